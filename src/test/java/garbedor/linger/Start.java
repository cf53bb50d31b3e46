/*
 * Prints what a user sees on launch. It resolves the launcher activity from the manifest and runs
 * the splash screen. It then follows the intent the splash screen starts to the dashboard and
 * lists each tile's description and picture resource name.
 */
package garbedor.linger;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garbedor.linger.dashboard.DashboardViewHolder;

/**
 * Starts the app as Android would: the manifest's launcher activity, then the screen it opens,
 * whose tiles it prints. Run by name (see the README); not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity returns null if no activity matches the launcher intent, so this throws.
        launch.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).getComponentInfo().getComponentName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("Launched " + launch.getComponent().getShortClassName());
        // Five seconds of idle main-looper time covers the splash delay, which LaunchTest shows
        // elapses within two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));

        // This is null, and the next line fails, if the splash screen started nothing.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("It opened " + next.getComponent().getShortClassName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        RecyclerView tiles = dashboard.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<DashboardViewHolder> adapter = (RecyclerView.Adapter<DashboardViewHolder>) tiles.getAdapter();
        System.out.println("Dashboard tiles:");
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each tile gets a fresh holder of view type 0, bound by hand, so every item prints
            // and not only those laid out on screen.
            DashboardViewHolder holder = adapter.createViewHolder(tiles, 0);
            adapter.bindViewHolder(holder, i);
            int image = shadowOf(((ImageView) holder.photo).getDrawable()).getCreatedFromResId();
            // trim drops the leading space when a description is empty, so " [picture: x]" becomes
            // "[picture: x]".
            System.out.println("  " + (i + 1) + ". " + (holder.description.getText() + " [picture: "
                    + dashboard.getResources().getResourceEntryName(image) + "]").trim());
        }
    }
}
