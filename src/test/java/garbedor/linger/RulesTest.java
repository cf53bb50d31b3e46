/*
 * Unit-checks rules the app relies on: splitting credit text at its markers, which ids have an
 * image, the ad counter threshold, reference-counted database closing, and that random picks reach
 * every question id.
 */
package garbedor.linger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;

import java.util.Set;
import java.util.TreeSet;

import garbedor.linger.db.DatabaseManager;
import garbedor.linger.db.MainDatabaseHelper;

public class RulesTest extends AppTest {

    @Test
    public void creditMarkersSplitTheTextFromItsSource() {
        assertEquals("Picture of a river", app.extractBeforeMarker("Picture of a river [https://example.org/river]"));
        assertEquals("https://example.org/river", app.extractBetweenMarkers("Picture of a river [https://example.org/river]"));
        // Text without markers is returned whole and yields an empty source.
        assertEquals("Picture of a leaf", app.extractBeforeMarker("Picture of a leaf"));
        assertEquals("", app.extractBetweenMarkers("Picture of a leaf"));
    }

    @Test
    public void onlyPositiveQuestionIdsHaveAnImage() {
        assertEquals(4, app.getImageNumber(4));
        assertEquals(0, app.getImageNumber(0));
        assertEquals(0, app.getImageNumber(-2));
    }

    @Test
    public void anAdIsDueAtTheThresholdUntilTheCounterIsReset() {
        // Two increments stay below the threshold; the third reaches it.
        app.incrementAdsCounter();
        app.incrementAdsCounter();
        assertFalse(app.shouldShowAd());
        app.incrementAdsCounter();
        assertTrue(app.shouldShowAd());
        app.resetAdsCounter();
        assertFalse(app.shouldShowAd());
    }

    @Test
    public void databaseClosesOnlyWhenTheLastOpenIsReleased() {
        // The manager counts opens, so read and write share one connection, and only the release
        // that balances the last open closes it.
        DatabaseManager.initializeInstance(new MainDatabaseHelper(app));
        SQLiteDatabase first = DatabaseManager.getInstance().openReadDatabase();
        assertSame(first, DatabaseManager.getInstance().openWriteDatabase());
        DatabaseManager.getInstance().releaseDatabase();
        assertTrue(first.isOpen());
        DatabaseManager.getInstance().releaseDatabase();
        assertFalse(first.isOpen());
    }

    @Test
    public void randomPickCoversEveryQuestionId() {
        QuoteLoader loader = new QuoteLoader(app);
        Set<Integer> picked = new TreeSet<>();
        // If picks are uniform over six ids, the chance that 300 draws miss any one id is at most
        // 6*(5/6)^300, about 1e-23. A missing id therefore means it cannot be picked.
        for (int i = 0; i < 300; i++) {
            picked.add(loader.pickRandomId());
        }
        assertEquals(Set.of(1, 2, 3, 4, 5, 6), picked);
    }
}
