/*
 * Robolectric tests of the dashboard. Each of the seven tiles and each toolbar menu item opens its
 * screen, store or web page, or shows its dialog. The rate and privacy actions fall back to a
 * toast when no activity resolves their intents. The last tile sends an EXIT intent, and a fresh
 * dashboard started with it finishes at once.
 */
package garbedor.linger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// A tall screen, so that all seven tiles are laid out.
@Config(qualifiers = "w360dp-h1400dp")
public class DashboardTest extends AppTest {

    /**
     * setup() runs the lifecycle up to resume, and idle() then drains the main looper. That way
     * posted work, such as the logged sign-in result, has run before any assertion.
     */
    private DashboardActivity startDashboard() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        return dashboard;
    }

    private static void tapTile(DashboardActivity dashboard, int position) {
        RecyclerView tiles = dashboard.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for a tile that is not laid out; the
        // tall-screen qualifier keeps all seven bound.
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void tilesOpenTheirScreensAndExitFinishes() {
        DashboardActivity dashboard = startDashboard();
        assertTrue(ShadowLog.getLogsForTag("DashboardActivity").stream()
                .anyMatch(log -> log.msg.equals("signInAnonymously: success")));
        assertEquals(7, ((RecyclerView) dashboard.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        ShadowActivity shadow = shadowOf(dashboard);

        tapTile(dashboard, 0);
        assertEquals(MainActivity.class.getName(), startedClass(dashboard));
        tapTile(dashboard, 1);
        assertEquals(FavoritesActivity.class.getName(), startedClass(dashboard));
        tapTile(dashboard, 2);
        assertEquals(SettingsActivity.class.getName(), startedClass(dashboard));
        tapTile(dashboard, 3);
        // Without checkActivities, Robolectric records any started intent, so the market address
        // appears even though no store is installed.
        assertEquals("market://details?id=garbedor.linger", shadow.getNextStartedActivity().getDataString());
        tapTile(dashboard, 4);
        assertEquals(InAppActivity.class.getName(), startedClass(dashboard));

        tapTile(dashboard, 5);
        AlertDialog tell = dialogTitled(dashboard.getString(R.string.tellafriend_title));
        tell.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The chooser wraps the real send intent in EXTRA_INTENT, and its text must be the app
        // link string.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(dashboard.getString(R.string.app_link), send.getStringExtra(Intent.EXTRA_TEXT));

        tapTile(dashboard, 6);
        // The exit tile restarts the dashboard with EXIT set; feeding that same intent to a new
        // instance shows that it finishes during creation.
        Intent exit = shadow.getNextStartedActivity();
        assertTrue(exit.getBooleanExtra("EXIT", false));
        assertTrue(startFrom(DashboardActivity.class, exit).isFinishing());
    }

    @Test
    public void rateFallsBackFromTheStoreToTheWebPageToAToast() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // With nothing registered, both the market intent and the web fallback fail, which leaves
        // the error toast.
        shadowOf(app).checkActivities(true);
        DashboardActivity dashboard = startDashboard();

        tapTile(dashboard, 3);
        assertEquals(dashboard.getString(R.string.errMarket), ShadowToast.getTextOfLatestToast());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=garbedor.linger"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "example.browser";
        browser.activityInfo.name = "example.browser.Main";
        // Registering a handler only for the web address lets the second tap fail on the market
        // intent and then stop at the browser fallback.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        tapTile(dashboard, 3);
        assertEquals(web.getData(), shadowOf(dashboard).getNextStartedActivity().getData());
    }

    @Test
    public void optionsMenuItemsOpenTheirScreensAndDialogs() {
        DashboardActivity dashboard = startDashboard();
        Menu menu = ((Toolbar) dashboard.findViewById(R.id.anim_toolbar)).getMenu();
        assertEquals(R.id.help, menu.getItem(0).getItemId());
        // getCreatedFromResId shows that the first item's icon was inflated from the help mipmap.
        assertEquals(R.mipmap.help, shadowOf(menu.getItem(0).getIcon()).getCreatedFromResId());
        ShadowActivity shadow = shadowOf(dashboard);

        // clickMenuItem runs the item handler at once, so getNextStartedActivity and the dialog
        // lookup see its result without idling the looper.
        shadow.clickMenuItem(R.id.help);
        Intent help = shadow.getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("DashboardActivity", help.getStringExtra("HOME"));
        shadow.clickMenuItem(R.id.RemoveAds);
        assertEquals(InAppActivity.class.getName(), startedClass(dashboard));
        shadow.clickMenuItem(R.id.settings);
        assertEquals(SettingsActivity.class.getName(), startedClass(dashboard));
        shadow.clickMenuItem(R.id.privacy);
        assertEquals("http://developer.example/privacy-policy/", shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(R.id.rate);
        assertEquals("market://details?id=garbedor.linger", shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(R.id.tellafriend);
        // These items show a dialog rather than start an activity, so they are checked by finding
        // the dialog through its title.
        assertNotNull(dialogTitled(dashboard.getString(R.string.tellafriend_title)));
        shadow.clickMenuItem(R.id.about_us);
        assertNotNull(dialogTitled(dashboard.getString(R.string.about_us)));
    }

    @Test
    public void menuFallsBackToToastsWithoutABrowserOrStore() {
        // Again no activity resolves, so privacy and rate each end in their own error toast.
        shadowOf(app).checkActivities(true);
        DashboardActivity dashboard = startDashboard();
        shadowOf(dashboard).clickMenuItem(R.id.privacy);
        assertEquals(dashboard.getString(R.string.errPrivacy), ShadowToast.getTextOfLatestToast());
        shadowOf(dashboard).clickMenuItem(R.id.rate);
        assertEquals(dashboard.getString(R.string.errMarket), ShadowToast.getTextOfLatestToast());
    }
}
