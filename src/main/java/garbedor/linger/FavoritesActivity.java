/*
 * Lists the user's saved questions. On every resume it reads the ids flagged as favorite from the
 * user database, newest first, and looks up each question's text through QuoteLoader. It builds
 * one map per row with ID, Question, Answer, Link and Image keys, then shows them in a
 * RecyclerView, or shows an empty-state text when there are none. Tapping a row copies that row
 * into the pending fields of GlobalClass and brings MainActivity forward. A banner ad is shown
 * unless the app reports premium, and a right swipe or the Up button closes the screen.
 */
package garbedor.linger;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import garbedor.linger.common.GlobalClass;
import garbedor.linger.db.DatabaseManager;
import garbedor.linger.db.MainDatabaseHelper;
import garbedor.linger.db.UserDatabaseHelper;
import garbedor.linger.theme.ThemeSettings;
import garbedor.linger.utls.SwipeDetector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FavoritesActivity extends MenuActivity implements OnItemClickListener, SwipeDetector.OnSwipeListener {
        private GlobalClass app;
        private boolean adsRemoved = false;
        private SwipeDetector touchTracker;
        private RecyclerView list;
        private TextView emptyView;
        private AdView adView;
        private LinearLayout adsContainer;
        private QuoteLoader questionRepository;
        /**
         * Rebuilt on every resume. Click positions index straight into it, so it must stay in step
         * with the adapter built from it.
         */
        List<HashMap<String, String>> favorites;
        @Override
        public boolean onSupportNavigateUp() {
            // The ad view is destroyed after the back navigation is requested.
            onBackPressed();
            if (adView != null) {
                adView.destroy();
            }
            return true;
        }
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // The swipe detector sees each touch first, and the event is still passed on to normal
            // dispatch.
            touchTracker.onTouchEvent(event);
            return super.dispatchTouchEvent(event);
        }
        @Override
        public void onItemClick(View view, final int position) {
            // The keys read here must match the ones written in `onResume`. ID always parses
            // because it was written from an int.
            app.setPendingQuestionId(Integer.parseInt(favorites.get(position).get("ID")));
            app.setPendingQuestion(favorites.get(position).get("Question"));
            app.setPendingAnswer(favorites.get(position).get("Answer"));
            app.setPendingLink(favorites.get(position).get("Link"));
            app.setPendingImageCredit(favorites.get(position).get("Image"));
            app.setPendingFavorite(1);

            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the back stack and
            // removes the activities above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

        }
        @Override
        public void onNavigationEvent(int direction) {
            // A swipe right closes the screen; other swipes are ignored.
            if (direction == SwipeDetector.SWIPE_RIGHT) {
                if (adView != null) {
                    adView.destroy();
                }
                finish();
            }
        }
        @Override
        public void onRefresh() {
        }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            ThemeSettings themeManager = new ThemeSettings(this);
            setTheme(themeManager.getThemeStyle());

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_favorites);

            // Must exist before any touch arrives, because `dispatchTouchEvent` calls it without a
            // null check.
            touchTracker = new SwipeDetector(this, this);

            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
            collapsingToolbar.setTitleEnabled(false);

            Toolbar toolbar = (Toolbar) findViewById(R.id.anim_toolbar);

            this.setSupportActionBar(toolbar);

            // Throws if the toolbar did not become the support action bar.
            Objects.requireNonNull(this.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

            this.getSupportActionBar().setDisplayShowHomeEnabled(true);

            app = (GlobalClass) getApplicationContext();
            questionRepository = new QuoteLoader(this);

            list = (RecyclerView) findViewById(R.id.list);
            list.setLayoutManager(new LinearLayoutManager(this));

            emptyView = (TextView) findViewById(R.id.empty_view);

            adView = (AdView) findViewById(R.id.adView);

            adsContainer = (LinearLayout) findViewById(R.id.adsContainer);

            // An ad is requested only for non-premium users. Otherwise the ad view is taken out of
            // its container.
            adsRemoved = app.isPremium();

            if (!adsRemoved) {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                adView.loadAd(adRequest);
                adView.setVisibility(View.VISIBLE);
            } else {
                adsContainer.removeView(adView);
            }
        }

        @Override
        public void onDestroy() {

            if (adView != null) {
                adView.destroy();
            }

            super.onDestroy();
        }

        @Override
        public void onPause() {

            if (adView != null) {
                adView.pause();
            }

            super.onPause();
        }

        @Override
        public void onResume() {
            super.onResume();

            // Premium is checked again because a purchase on another screen may have changed it
            // since `onCreate`. The ad view stays referenced, so `resume()` is still called on it.
            adsRemoved = app.isPremium();

            if (adsRemoved && adsContainer != null) {
                adsContainer.removeView(adView);
            }

            if (adView != null) {
                adView.resume();
            }

            favorites = new ArrayList<HashMap<String, String>>();
            try {
                UserDatabaseHelper userDbHelper = new UserDatabaseHelper(getApplicationContext());
                MainDatabaseHelper mainDbHelper = new MainDatabaseHelper(getApplicationContext());
                // db keeps the handle opened through the user helper. The second
                // initialize-and-open pair uses the main helper, and its returned handle is not
                // stored.
                DatabaseManager.initializeInstance(userDbHelper);
                SQLiteDatabase db = DatabaseManager.getInstance().openReadDatabase();
                DatabaseManager.initializeInstance(mainDbHelper);
                DatabaseManager.getInstance().openReadDatabase();
                // Only favorite rows are read, newest by date first and then by time.
                Cursor c = db.rawQuery("SELECT * FROM MAIN_USER where is_favorite = 1 ORDER BY fav_add_date DESC, fav_add_time DESC", null);
                if (c != null) {
                    if (c.moveToFirst()) {
                        do {
                            int id = c.getInt(c.getColumnIndex("id"));
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("ID", id + "");
                            // The looked-up quote array is read at indices 1 to 4; index 0 is not
                            // used here.
                            String[] cols = questionRepository.getQuoteById(id);
                            map.put("Question", cols[1]);
                            map.put("Answer", cols[2]);
                            map.put("Link", cols[3]);
                            map.put("Image", cols[4]);
                            favorites.add(map);

                        } while (c.moveToNext());
                    }
                    c.close();
                }
            }catch (SQLiteException SQLE){
                Log.e(getClass().getSimpleName(), "Could not create or Open the database") ;

            }finally{
                // close the database
                DatabaseManager.getInstance().releaseDatabase();
            }
            // A new adapter is built on each resume. The empty view is hidden first and shown only
            // when no rows were loaded.
            final ItemAdapter adapter = new ItemAdapter(favorites, this);
            emptyView.setVisibility(View.GONE);
            if (adapter.getItemCount() == 0){
                emptyView.setVisibility(View.VISIBLE);
            }
            list.setAdapter(adapter);
            // Row clicks from this adapter are routed to `onItemClick` above.
            adapter.setOnItemClickListener(this);
        }
}
