package garbedor.linger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import garbedor.linger.common.GlobalClass;

/** What the tests share: the application, synchronous AsyncTasks, and touch and start helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The plain texts of the shipped questions database, by id. */
    static final String[] QUESTIONS = {null,
            "Which planet has the shortest day in the Solar System?",
            "What is the only metal that is liquid at room temperature?",
            "How many hearts does an octopus have?",
            "Which is the longest river in Europe?",
            "Which gas do plants take in to make their food?",
            "In which year did people first walk on the Moon?"};
    /** Ids whose image the storage folder holds (stubs/storage/img_height_280). */
    static final int[] STORED_IMAGES = {1, 3, 4};
    /** The width of the default logo; the stored images are wider. */
    static final int DEFAULT_LOGO_WIDTH = 160;

    GlobalClass app;

    @Before
    public void setUpApp() {
        app = (GlobalClass) RuntimeEnvironment.getApplication();
        // Background work runs at once on the calling thread; its results still go through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The shown alert dialog with this title, or null. */
    static android.app.AlertDialog dialogTitled(String title) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.AlertDialog
                    && title.equals(String.valueOf(shadowOf((android.app.AlertDialog) dialog).getTitle()))) {
                return (android.app.AlertDialog) dialog;
            }
        }
        return null;
    }

    /** The receiver that the next scheduled alarm reaches, or null when none is scheduled. */
    String nextAlarmReceiver() {
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(app.getSystemService(android.app.AlarmManager.class)).peekNextScheduledAlarm();
        return alarm == null ? null : shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
    }

    static String startedClass(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    void setPreference(int keyRes, Object value) {
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(app.getString(keyRes), (Boolean) value);
        } else {
            editor.putString(app.getString(keyRes), (String) value);
        }
        editor.commit();
    }

    /** Hands a question over through GlobalClass, as FavoritesActivity does. */
    void handOver(int id, String link, String credit, int favorite) {
        app.setPendingQuestionId(id);
        app.setPendingQuestion(QUESTIONS[id]);
        app.setPendingAnswer("Answer " + id);
        app.setPendingLink(link);
        app.setPendingImageCredit(credit);
        app.setPendingFavorite(favorite);
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static <T extends Activity> T startFrom(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A horizontal fling across the screen, to the right when toRight. */
    static void fling(Activity activity, boolean toRight) {
        long t = SystemClock.uptimeMillis();
        float from = toRight ? 50 : 450;
        float step = toRight ? 100 : -100;
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 300, 0));
        for (int i = 1; i <= 4; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, from + step * i, 300, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, from + step * 4, 300, 0));
        idle();
    }

    static void doubleTap(Activity activity) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 200, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 200, 300, 0));
        idle();
    }
}
