/*
 * Calls DailyTipReceiver directly, then inspects the posted notification, the next scheduled alarm
 * and the NotifSplashActivity that the tip's tap intent opens. One test follows the tip end to
 * end, through both buttons of that screen. The other turns notifications off in the preferences
 * and expects no notification, but still a new alarm.
 */
package garbedor.linger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;

import garbedor.linger.alarms.DailyTipReceiver;

public class DailyTipTest extends AppTest {

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** Clicks a button whose handler ends the process, with the process's exit stopped. */
    @SuppressWarnings("removal")
    private static void clickStoppingExit(View button) {
        SecurityManager before = System.getSecurityManager();
        // Throwing from checkExit turns System.exit into a SecurityException, so the test JVM
        // keeps running. The empty checkPermission lets installing this manager, and every other
        // checked action, go ahead.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            button.performClick();
        } catch (SecurityException expected) {
            // System.exit ends the handler here.
        } finally {
            // The previous manager is restored in finally, so it comes back even when the click
            // throws something other than SecurityException.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void alarmPostsATipWhoseIntentOpensNotifSplash() {
        new DailyTipReceiver().onReceive(app, new Intent());

        assertEquals(1, notifications().size());
        Notification tip = notifications().get(0);
        assertEquals("Did you know?", tip.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(tip.contentIntent).getSavedIntent();
        assertEquals(NotifSplashActivity.class.getName(), open.getComponent().getClassName());
        String question = open.getStringExtra("QUE");
        // The exact question is not asserted, only that it is one of the known plain texts.
        assertTrue(Arrays.asList(QUESTIONS).contains(question));
        // Handling the alarm must also schedule the next one back to the same receiver.
        assertEquals(DailyTipReceiver.class.getName(), nextAlarmReceiver());

        NotifSplashActivity splash = startFrom(NotifSplashActivity.class, open);
        assertEquals(question, ((TextView) splash.findViewById(R.id.question_text)).getText().toString());
        assertEquals(open.getStringExtra("ANS"), ((TextView) splash.findViewById(R.id.answer_text)).getText().toString());

        // The assertions after the click rely on the SplashActivity start and the finish having
        // happened before the exit call that ends the handler.
        clickStoppingExit(splash.findViewById(R.id.btnopen));
        assertEquals(SplashActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());

        // A second instance is needed for the cancel button, because the first one is already
        // finishing.
        NotifSplashActivity other = startFrom(NotifSplashActivity.class, open);
        clickStoppingExit(other.findViewById(R.id.btncancel));
        assertTrue(other.isFinishing());
    }

    @Test
    public void withNotificationsOffNoTipIsPostedButTheNextIsScheduled() {
        // The receiver reads the default shared preferences, so the key must be written there and
        // committed before the broadcast.
        setPreference(R.string.notifications_key, false);
        new DailyTipReceiver().onReceive(app, new Intent());
        assertTrue(notifications().isEmpty());
        assertEquals(DailyTipReceiver.class.getName(), nextAlarmReceiver());
    }
}
