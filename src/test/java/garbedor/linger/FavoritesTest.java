/*
 * Checks the favourites list end to end. Rows are seeded straight into the user database, one more
 * favourite is added through the main screen, and FavoritesActivity is then started over them. The
 * first test checks the order, the thumbnails, a recycled row, the banner, and the intent a tapped
 * row sends back to MainActivity with its pending question. The second checks the empty view and
 * the missing banner for premium users.
 */
package garbedor.linger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import garbedor.linger.db.UserDatabaseHelper;

public class FavoritesTest extends AppTest {

    /**
     * Builds the activity through create, start and resume, then idles so the list is filled
     * before any assertion reads it.
     */
    private static FavoritesActivity startFavorites() {
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        idle();
        return favorites;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
     * throws for rows off screen.
     */
    private static String rowText(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvCity)).getText().toString();
    }

    @Test
    public void listsFavouritesNewestFirstWithThumbnailsAndHandsOneBack() {
        // An older favourite, and one that is no longer a favourite.
        SQLiteDatabase db = new UserDatabaseHelper(app).getWritableDatabase();
        // The last value is the question id and the third is the favourite flag. Question 2 is a
        // favourite whose add date, in the year*1000+day-of-year form, is older than today's.
        // Question 5 is not a favourite, so the list must leave it out.
        db.execSQL("INSERT INTO MAIN_USER VALUES (?, ?, ?, 0, 0, ?)", new Object[]{120000, 2020001, 1, 2});
        db.execSQL("INSERT INTO MAIN_USER VALUES (?, ?, ?, 0, 0, ?)", new Object[]{120000, 2020002, 0, 5});
        db.close();
        // Question 1 becomes the shown question and the favourites button adds it today, so it
        // must sort before question 2.
        handOver(1, " ", " ", 0);
        startMain().findViewById(R.id.action_favorites).performClick();

        FavoritesActivity favorites = startFavorites();
        RecyclerView list = favorites.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(QUESTIONS[1], rowText(list, 0));
        assertEquals(QUESTIONS[2], rowText(list, 1));
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        ImageView thumbnail = first.itemView.findViewById(R.id.list_image);
        assertNotEquals(DEFAULT_LOGO_WIDTH, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
        // Recycled for question 2, which has no picture, the row shows the default logo again.
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(first, 1);
        idle();
        assertEquals(DEFAULT_LOGO_WIDTH, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, favorites.findViewById(R.id.empty_view).getVisibility());
        // A non-premium user gets the banner view inside the ads container.
        assertEquals(favorites.findViewById(R.id.adView).getParent(), favorites.findViewById(R.id.adsContainer));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(favorites).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(2, app.getPendingQuestionId());
        assertEquals(QUESTIONS[2], app.getPendingQuestion());
        assertEquals(1, app.getPendingFavorite());
    }

    @Test
    public void noFavouritesShowTheEmptyViewAndPremiumUsersGetNoBanner() {
        app.setPremium(true);
        FavoritesActivity favorites = startFavorites();
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.empty_view).getVisibility());
        assertEquals(0, ((LinearLayout) favorites.findViewById(R.id.adsContainer)).getChildCount());
    }
}
