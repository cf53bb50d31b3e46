/*
 * Starts the splash screen and checks its logo and the daily tip alarm it schedules. It also
 * checks that the screen opens the dashboard only after a delay and then finishes.
 */
package garbedor.linger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import garbedor.linger.alarms.DailyTipReceiver;

public class LaunchTest extends AppTest {

    @Test
    public void launcherShowsTheLogoSchedulesTheTipAndOpensTheDashboard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        ImageView logo = splash.findViewById(R.id.splash_logo);
        assertEquals(R.drawable.logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertEquals(DailyTipReceiver.class.getName(), nextAlarmReceiver());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Nothing has started before this point; after two seconds of idle time the dashboard has
        // been launched.
        idleFor(2000);
        assertEquals(DashboardActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }
}
