/*
 * Drives MainActivity, the question screen, through the ways a question is shown and acted on.
 * These are random and handed-over questions, the new-question gestures, the ad counter, the
 * hidden answer, favourites, sharing, the read-more link, the image credit and the image fallback.
 * Most tests hand a question over with AppTest's handOver and then start the screen. Favourite
 * state is checked by reading the user database directly. Images are told apart only by width,
 * against the default logo's width.
 */
package garbedor.linger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

import garbedor.linger.common.PrefsStore;
import garbedor.linger.db.UserDatabaseHelper;

public class QuestionScreenTest extends AppTest {
    /**
     * Passed as the question's link; the read-more test expects exactly this URL to be loaded.
     */
    private static final String LINK = "https://en.wikipedia.org/wiki/Jupiter";
    /**
     * Credit text followed by its source in square brackets; the image info dialog must show both
     * halves, split at the markers.
     */
    private static final String CREDIT = "Placeholder picture of a planet [https://example.org/images/planet]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * The cast fails if the image view holds anything but a bitmap drawable.
     */
    private static int imageWidth(MainActivity main) {
        return ((BitmapDrawable) ((ImageView) main.findViewById(R.id.image)).getDrawable()).getBitmap().getWidth();
    }

    private static int visibility(MainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    @Test
    public void showsADecryptedQuestionWithItsImageAndTheTipOnce() {
        MainActivity main = startMain();

        // The shown question is picked at random, so the checks are derived from whichever id was
        // picked.
        int id = main.questionId;
        assertEquals(QUESTIONS[id], text(main, R.id.question));
        boolean stored = Arrays.stream(STORED_IMAGES).anyMatch(i -> i == id);
        assertEquals(stored, imageWidth(main) != DEFAULT_LOGO_WIDTH);
        assertNull(main.progressDialog);
        // The tip dialog shows on the first question and clears the first-time flag, so it appears
        // only once.
        assertNotNull(dialogTitled(main.getString(R.string.slide_3_title)));
        assertFalse(new PrefsStore(app).isFirstTimeQuestion());
    }

    @Test
    public void newQuestionComesFromTheBottomBarASwipeLeftAndADoubleTap() {
        MainActivity main = startMain();

        // Each request shows the question loaded in advance, so the expected text is reread before
        // every gesture.
        String preloaded = app.getPendingQuestion();
        assertNotEquals(" ", preloaded);
        main.findViewById(R.id.action_new_question).performClick();
        idle();
        assertEquals(preloaded, text(main, R.id.question));

        preloaded = app.getPendingQuestion();
        fling(main, false);
        assertEquals(preloaded, text(main, R.id.question));

        preloaded = app.getPendingQuestion();
        doubleTap(main);
        assertEquals(preloaded, text(main, R.id.question));
        // Three requests by a non-premium user reach the interstitial threshold.
        assertTrue(app.shouldShowAd());
    }

    @Test
    public void premiumUsersAreNotCountedTowardsAnAd() {
        app.setPremium(true);
        MainActivity main = startMain();
        // The same three requests that make an ad due for a non-premium user in the test above.
        for (int i = 0; i < 3; i++) {
            main.findViewById(R.id.action_new_question).performClick();
            idle();
        }
        assertFalse(app.shouldShowAd());
    }

    @Test
    public void hiddenAnswerIsRevealedByATapWithTheExplosion() {
        // The preference is set before the screen starts, and the screen then shows the reveal
        // card in place of the answer.
        setPreference(R.string.hideans_key, true);
        handOver(2, " ", " ", 0);
        MainActivity main = startMain();
        assertEquals(View.VISIBLE, visibility(main, R.id.revealAnswerCardView));
        assertEquals(View.GONE, visibility(main, R.id.answerCardView));

        main.findViewById(R.id.revealAnswerCardView).performClick();
        // One second covers the explosion animation, after which the two cards have swapped.
        idleFor(1000);
        assertEquals(View.GONE, visibility(main, R.id.revealAnswerCardView));
        assertEquals(View.VISIBLE, visibility(main, R.id.answerCardView));
        assertEquals("Answer 2", text(main, R.id.answer));
        // The reveal text shrank and faded away with the explosion.
        assertEquals(0f, main.findViewById(R.id.revealAnswer).getAlpha(), 0.01f);
    }

    /**
     * Opens its own connection and asserts that the question has exactly one user row. It returns
     * that row's favourite flag and add date. The cursor closes before the finally block closes
     * the database.
     */
    private static int[] favoriteRow(int id) {
        SQLiteDatabase db = new UserDatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication()).getReadableDatabase();
        try (Cursor c = db.rawQuery("SELECT is_favorite, fav_add_date FROM MAIN_USER WHERE id = ?",
                new String[]{String.valueOf(id)})) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return new int[]{c.getInt(0), c.getInt(1)};
        } finally {
            db.close();
        }
    }

    @Test
    public void favouriteToggleFlipsTheIconAndWritesTheUserRow() {
        handOver(2, " ", " ", 0);
        MainActivity main = startMain();

        main.findViewById(R.id.action_favorites).performClick();
        assertEquals(main.getString(R.string.addedToFavorites), ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_favorite_white_24dp, shadowOf(main.favoriteItem.getIcon()).getCreatedFromResId());
        // The add date is stored as year*1000 + day of year, so day 45 of year Y is Y*1000+45.
        Calendar now = Calendar.getInstance();
        int[] row = favoriteRow(2);
        assertEquals(1, row[0]);
        assertEquals(now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR), row[1]);

        // A second tap unfavourites; the row stays, as favoriteRow asserts, with its flag cleared.
        main.findViewById(R.id.action_favorites).performClick();
        assertEquals(main.getString(R.string.deletedFromFavorites), ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_action_favorite_outline, shadowOf(main.favoriteItem.getIcon()).getCreatedFromResId());
        assertEquals(0, favoriteRow(2)[0]);
    }

    /**
     * Follows first children down from the popup's content view until it meets the ListView of
     * share targets. A leaf that is not a ViewGroup, met first, throws ClassCastException.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        return findList(((android.view.ViewGroup) view).getChildAt(0));
    }

    @Test
    public void sharePopupStartsEachTarget() {
        handOver(1, LINK, CREDIT, 0);
        MainActivity main = startMain();
        // There is one entry per popup position. The first is null, since it shares through the
        // layout's share button and starts nothing. The second is the chooser action, the third
        // the mailto scheme, and the rest are link hosts.
        String[] expected = {null, Intent.ACTION_CHOOSER, "mailto:", "twitter.com", "www.reddit.com", "www.tumblr.com"};
        for (int position = 0; position < expected.length; position++) {
            // The popup is opened again for every position, and the latest popup window is the one
            // searched.
            main.findViewById(R.id.action_social_share).performClick();
            ListView items = findList(shadowOf(app).getLatestPopupWindow().getContentView());
            items.performItemClick(null, position, position);
            Intent started = shadowOf(main).getNextStartedActivity();
            if (position == 0) {
                // Facebook: the layout's share button gets the question as a link share and is clicked.
                ShareLinkContent shared = (ShareLinkContent) ((ShareButton) main.findViewById(R.id.fb_share_button)).getShareContent();
                assertTrue(shared.getQuote().contains(QUESTIONS[1]));
                assertEquals("play.google.com", shared.getContentUrl().getHost());
                continue;
            }
            // An intent without data is identified by its action, a mailto one by its scheme, and
            // any other by its URI host.
            String seen = started.getData() == null ? started.getAction()
                    : "mailto".equals(started.getScheme()) ? "mailto:" : started.getData().getHost();
            assertEquals(expected[position], seen);
        }
    }

    @Test
    public void readMoreOpensTheLinkAndImageInfoShowsTheCredit() {
        handOver(1, LINK, CREDIT, 0);
        MainActivity main = startMain();

        main.findViewById(R.id.link).performClick();
        Intent wiki = shadowOf(main).getNextStartedActivity();
        assertEquals(WikiActivity.class.getName(), wiki.getComponent().getClassName());
        WebView web = startFrom(WikiActivity.class, wiki).findViewById(R.id.web_view);
        assertEquals(LINK, shadowOf(web).getLastLoadedUrl());

        main.findViewById(R.id.fab).performClick();
        // The credit is split at its markers, so both the text and the bracketed source appear in
        // the message.
        AlertDialog info = dialogTitled(main.getString(R.string.image_info));
        String message = ((TextView) shadowOf(info).getView()).getText().toString();
        assertTrue(message.contains("Placeholder picture of a planet"));
        assertTrue(message.contains("https://example.org/images/planet"));
    }

    @Test
    public void blankMarkersHideTheLinkAndTheImageInfo() {
        // A single space as link and credit counts as absent.
        handOver(2, " ", " ", 0);
        MainActivity main = startMain();
        assertEquals(View.GONE, visibility(main, R.id.link));
        assertEquals(View.GONE, visibility(main, R.id.fab));
    }

    @Test
    public void missingOrOversizedImagesFallBackToTheDefaultLogo() throws Exception {
        // The bucket holds a copy of a real image as question 3's picture and a zeroed file one
        // byte past 256 KiB as question 1's. It holds nothing for question 2. So question 1
        // (oversized) and question 2 (missing) must show the default logo, and question 3 shows
        // its own width.
        File bucket = folder.newFolder("bucket");
        new File(bucket, "img_height_280").mkdirs();
        Files.copy(new File("stubs/storage/img_height_280/1.jpg").toPath(), new File(bucket, "img_height_280/3.jpg").toPath());
        Files.write(new File(bucket, "img_height_280/1.jpg").toPath(), new byte[256 * 1024 + 1]);
        // Points storage at the bucket; the finally block clears the property so later tests read
        // the default directory.
        System.setProperty(FirebaseStorage.DIR_PROPERTY, bucket.getPath());
        try {
            handOver(1, LINK, CREDIT, 0);
            MainActivity main = startMain();
            assertEquals(DEFAULT_LOGO_WIDTH, imageWidth(main));

            handOver(2, " ", " ", 0);
            // onRefresh shows the newly handed-over question, and idle lets its loading finish.
            main.onRefresh();
            idle();
            assertEquals(QUESTIONS[2], text(main, R.id.question));
            assertEquals(DEFAULT_LOGO_WIDTH, imageWidth(main));

            handOver(3, " ", " ", 0);
            main.onRefresh();
            idle();
            assertNotEquals(DEFAULT_LOGO_WIDTH, imageWidth(main));
        } finally {
            System.clearProperty(FirebaseStorage.DIR_PROPERTY);
        }
    }
}
