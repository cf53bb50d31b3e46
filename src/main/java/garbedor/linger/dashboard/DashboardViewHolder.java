/*
 * Holds the views of one dashboard tile and turns a tap into an action chosen by the tile's
 * adapter position: opening one of several screens, opening the store page, showing a share
 * dialog, or returning to the dashboard with an exit flag. The store page tries the market scheme
 * first, falls back to the web address, and reports failure with a toast. The share path first
 * shows a confirmation dialog whose OK button opens the system chooser.
 */
package garbedor.linger.dashboard;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import garbedor.linger.DashboardActivity;
import garbedor.linger.FavoritesActivity;
import garbedor.linger.InAppActivity;
import garbedor.linger.MainActivity;
import garbedor.linger.R;
import garbedor.linger.SettingsActivity;
import garbedor.linger.theme.ThemeSettings;

public class DashboardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public TextView description;
    public ImageView photo;
    public View gradient;
    private Context context;

    /**
     * The whole item view is the click target, so a tap anywhere on the tile reaches onClick.
     */
    public DashboardViewHolder(View v, Context context) {
        super(v);

        this.context = context;
        v.setOnClickListener(this);
        this.description = (TextView) v.findViewById(R.id.dash_desc);
        this.photo = (ImageView) v.findViewById(R.id.dash_photo);
        this.gradient = v.findViewById(R.id.dash_view_gradient);
    }

    /**
     * Only ActivityNotFoundException is caught and turned into false; any other exception still
     * propagates to the caller.
     */
    private boolean startActivitySafely(Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private void openMarketPage() {
        String theAppID = context.getString(R.string.appID);
        String errMarketStr = context.getString(R.string.errMarket);

        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=" + theAppID));
        // When no app handles the market scheme, the same intent is reused with the web address
        // before giving up.
        if (!startActivitySafely(marketIntent)) {

            marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + theAppID));
            if (!startActivitySafely(marketIntent)) {
                Toast.makeText(context, errMarketStr, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void shareApp() {
        Intent tellAFriendIntent = new Intent();
        tellAFriendIntent.setAction(Intent.ACTION_SEND);
        tellAFriendIntent.putExtra(Intent.EXTRA_SUBJECT, this.context.getResources().getText(R.string.tellAFriendSubject));
        tellAFriendIntent.putExtra(Intent.EXTRA_TEXT, this.context.getResources().getText(R.string.app_link));

        tellAFriendIntent.setType("text/plain");
        // Wrapping the intent in a chooser shows the app picker each time instead of using a
        // remembered default.
        this.context.startActivity(Intent.createChooser(tellAFriendIntent, this.context.getResources().getText(R.string.share_via)));
    }

    // Tell a Friend: popup dialog box with message, ok and cancel buttons
    private void showTellAFriendDialog() {
        ThemeSettings prefs = new ThemeSettings(context);

        String ok = context.getString(R.string.tellafriend_OK);
        String cancel = context.getString(R.string.tellafriend_CANCEL);
        String content = context.getString(R.string.tellafriend_text);
        String title = context.getString(R.string.tellafriend_title);
        TextView messageText = new TextView(context);
        messageText.setText(content);
        // all mask bits set: link every recognised pattern
        messageText.setAutoLinkMask(-1);
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        // setPadding takes pixels, so this spacing changes with screen density.
        messageText.setPadding(30, 10, 30, 10);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);

        // Not cancelable, so back or an outside tap does not close it; only the two buttons
        // dismiss it.
        alertDialogBuilder.setView(messageText)
                .setCancelable(false)
                .setIcon(prefs.getThemeAboutIcon())
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        shareApp();
                        dialog.cancel();
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        // Positions must match the order of the adapter's item list; getAdapterPosition returns
        // NO_POSITION (-1) when the position is unknown, which falls to default and does nothing.
        switch (getAdapterPosition()) {
            case 0:
                intent = new Intent();
                intent.setClass(this.context, MainActivity.class);
                break;
            case 1:
                intent = new Intent();
                intent.setClass(this.context, FavoritesActivity.class);
                break;
            case 2:
                intent = new Intent();
                intent.setClass(this.context, SettingsActivity.class);
                break;
            // Cases 3 to 5 start their own action and return, skipping the shared startActivity
            // below.
            case 3:
                openMarketPage();
                return;
            case 4:
                this.context.startActivity(new Intent(context, InAppActivity.class));
                return;
            case 5:
                showTellAFriendDialog();
                return;
            case 6:
                intent = new Intent();
                intent.setClass(this.context, DashboardActivity.class);
                // CLEAR_TOP removes activities above an existing DashboardActivity in the task,
                // and the EXIT extra is left for that activity to read.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXIT", true);
                break;
            default:
                return;
        }

        this.context.startActivity(intent);
    }
}
