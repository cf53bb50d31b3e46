/*
 * Builds the options menu for whichever activity extends this class and acts on its entries. It
 * opens the ads, settings and help screens, views the privacy page, rates the app in the store,
 * and shows the about and tell-a-friend dialogs. A ThemeSettings object made in onCreate supplies
 * the icon for the first menu item and for both dialogs. Entries that open screens compare the
 * running class's simple name with the target. Intents that may have no handler go through
 * tryStartActivity, and a failure ends in a short toast.
 */
package garbedor.linger;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import garbedor.linger.theme.ThemeSettings;

public class MenuActivity extends AppCompatActivity {

    private ThemeSettings themeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // themeHelper is set first because onCreateOptionsMenu and both dialogs read icons from
        // it.
        themeHelper = new ThemeSettings(MenuActivity.this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        // Only the first item of the inflated main menu gets the theme's help icon; its position,
        // not its id, selects it.
        menu.getItem(0).setIcon(ContextCompat.getDrawable(MenuActivity.this,themeHelper.getThemeHelpIcon()));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent;
        Context context = MenuActivity.this;
        // getSimpleName reports the runtime class, so an activity extending this one sees its own
        // name here, e.g. "SettingsActivity" skips starting another SettingsActivity.
        String activeActivity = getClass().getSimpleName();
        switch(item.getItemId()) {

            case R.id.RemoveAds:

                if (!activeActivity.equals("InAppActivity")){

                    intent = new Intent(context , InAppActivity.class);
                    context.startActivity(intent);
                }

                break;
            case R.id.settings:

                if (!activeActivity.equals("SettingsActivity")){

                    intent = new Intent(context, SettingsActivity.class);
                    context.startActivity(intent);
                }
                break;

            case R.id.tellafriend:

                showTellAFriendDialog();
                break;

            case R.id.help:

                if (!activeActivity.equals("HelpActivity")) {

                    // The help entry opens WelcomeActivity and passes the calling activity's
                    // simple name under the "HOME" extra.
                    intent = new Intent(context, WelcomeActivity.class);
                    intent.putExtra("HOME", activeActivity);
                    context.startActivity(intent);
                }
                break;

            case R.id.privacy:

                String err = getString(R.string.errPrivacy);
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://developer.example/privacy-policy/"));

                // With no app able to view the page, startActivity would throw; tryStartActivity
                // turns that into false and the toast shows the errPrivacy text.
                if (!tryStartActivity(intent)) {
                    Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.rate:

                rateApp(context);
                break;

            case R.id.about_us:

                showAboutDialog();
                break;

        }

        // Every branch, handled or not, still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    private void showAboutDialog(){

        String ok = getString(R.string.ok);
        String content = getString(R.string.about_text);
        String title = getString(R.string.about_us);

        TextView message = new TextView(MenuActivity.this);
        final SpannableString s = new SpannableString(content);
        // Only e-mail addresses in the about text are turned into link spans before the text is
        // set.
        Linkify.addLinks(s, Linkify.EMAIL_ADDRESSES);

        message.setText(s);
        message.setAutoLinkMask(-1);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setPadding(30, 10, 30, 10);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MenuActivity.this);
        alertDialogBuilder.setTitle(title);
        // Back presses and outside touches do not dismiss the dialog, so the OK button is the way
        // to close it.
        alertDialogBuilder
                .setView(message)
                .setCancelable(false)
                .setIcon(themeHelper.getThemeAboutIcon())
                .setNegativeButton(ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Returns false only when no activity handles the intent; any other exception from
     * startActivity still propagates.
     */
    private boolean tryStartActivity(Intent i) {
        try {
            startActivity(i);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Tries the store app through a market: link first, then the same intent with an https store
     * page, and shows the errMarket toast only if both fail. The app id comes from the appID
     * string resource.
     */
    private void rateApp(Context ctx){

        String appName = getString(R.string.appID);
        String errMsg = getString(R.string.errMarket);

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData (Uri.parse ("market://details?id=" + appName));
        if (!tryStartActivity(i))
        {
            i.setData (Uri.parse ("https://play.google.com/store/apps/details?id=" + appName));

            if (!tryStartActivity(i))
            {
                Toast.makeText (ctx, errMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void shareApp(){

        // Sends the subject and link strings as plain text through a chooser, so the user picks
        // the target app each time.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                getResources().getText(R.string.tellAFriendSubject));
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                getResources().getText(R.string.app_link));
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent,
                getResources().getText(R.string.share_via)));
    }

    private void showTellAFriendDialog(){

        String ok = getString(R.string.tellafriend_OK);
        String cancel = getString(R.string.tellafriend_CANCEL);
        String content = getString(R.string.tellafriend_text);
        String title = getString(R.string.tellafriend_title);

        TextView message = new TextView(MenuActivity.this);
        message.setText(content);
        message.setAutoLinkMask(-1);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setPadding(30, 10, 30, 10);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MenuActivity.this);
        alertDialogBuilder.setTitle(title);
        // Non-cancelable like the about dialog: only the share or cancel button closes it.
        alertDialogBuilder
                .setView(message)
                .setCancelable(false)
                .setIcon(themeHelper.getThemeAboutIcon())
                .setPositiveButton(ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int id) {

                                // The chooser is started before the dialog is cancelled.
                                shareApp();
                                dialog.cancel();
                            }
                        })
                .setNegativeButton(cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int id) {

                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
