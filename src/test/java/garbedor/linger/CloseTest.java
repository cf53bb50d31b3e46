/*
 * Checks that the question, favourites and remove-ads screens each finish on a rightward fling and
 * on the toolbar's up button.
 */
package garbedor.linger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CloseTest extends AppTest {

    /**
     * Builds fresh activities on every call, so each test starts from screens that are not yet
     * finishing. startMain also drains the main looper first.
     */
    private static Activity[] closableScreens() {
        return new Activity[]{startMain(),
                Robolectric.buildActivity(FavoritesActivity.class).setup().get(),
                Robolectric.buildActivity(InAppActivity.class).setup().get()};
    }

    @Test
    public void swipeRightClosesTheQuestionFavoritesAndRemoveAdsScreens() {
        for (Activity screen : closableScreens()) {
            assertFalse(screen.isFinishing());
            fling(screen, true);
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void toolbarUpGoesBack() {
        for (Activity screen : closableScreens()) {
            // android.R.id.home is the id that an up-button press delivers to
            // onOptionsItemSelected.
            shadowOf(screen).clickMenuItem(android.R.id.home);
            idle();
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }
}
