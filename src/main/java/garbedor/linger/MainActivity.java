/*
 * Shows one question and its answer at a time, with an image, a "read more" link and an
 * image-credit button, and lets the user favorite, share or replace it. Each load runs on a
 * background task. The task takes either the pending question held by the application object or a
 * random row from the quote loader. It then resolves the image from the local cache or from
 * Firebase Storage, and hands off to showQuestion. questionLoaded and the enabled state of the
 * three bottom menu items form a guard. New loads and favorite writes clear the guard, and only
 * showQuestion or a finished favorite write sets it again. Interstitial ads are counted before
 * each new load. A hide-answers setting swaps the answer card for a reveal card, which a tap
 * bursts with a particle effect.
 */
package garbedor.linger;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.particles.ParticleOverlay;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import garbedor.linger.common.GlobalClass;
import garbedor.linger.common.ImageCache;
import garbedor.linger.common.PrefsStore;
import garbedor.linger.db.DatabaseManager;
import garbedor.linger.db.UserDatabaseHelper;
import garbedor.linger.theme.ThemeSettings;
import garbedor.linger.utls.ShareUtils;
import garbedor.linger.utls.SwipeDetector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Every touch is routed through dispatchTouchEvent into the swipe detector, which calls back
 * onNavigationEvent with a direction.
 */
public class MainActivity extends MenuActivity implements SwipeDetector.OnSwipeListener {

    /**
     * Starts false, so refresh and swipe requests are ignored until the first showQuestion sets
     * it.
     */
    boolean questionLoaded;
    /**
     * Refreshed from app.isPremium() in onCreate and maybeShowAd; the ad listener reads it to
     * decide whether to request another ad.
     */
    private boolean adFree;

    private ThemeSettings themeManager;
    private ImageCache imageCache;

    private StorageReference storageRef;
    /**
     * Set by the background task and read later by the download callback, which uses it as the
     * cache key.
     */
    private int imageNumber;
    /**
     * True only while a storage download started by the current load is pending, so onPostExecute
     * leaves the showQuestion call to the download callback.
     */
    private Boolean imageDownloading = Boolean.FALSE;

    private SwipeDetector swipeDetector;
    private BottomNavigationView bottomNavigation;
    private BottomNavigationMenuView bottomMenuView;

    private FrameLayout frameLayout;
    private Animation rotateForward;
    private Animation rotateBackward;

    /**
     * Supplies random ids and six-string rows; the load tasks read each row by fixed index.
     */
    private QuoteLoader questionRepository;

    //ads
    private InterstitialAd interstitialAd;

    //gafiti effect
    private ParticleOverlay revealAnimator;
    /**
     * Mirrors themeManager.getHideAnswers(), re-read in onCreate, at every load and in onResume.
     */
    private Boolean answerHidden;

    ScrollView scrollView;
    TextView questionView;
    TextView answerView;
    TextView linkView;
    ImageButton fabButton;
    /**
     * Written on the background thread and in the download callback, and read by showQuestion.
     */
    Bitmap image = null;
    /**
     * Created in each task's onPreExecute; showQuestion dismisses it and sets it back to null.
     */
    ProgressDialog progressDialog;

    private CardView answerCardView;
    private CardView revealCardView;
    private TextView revealAnswerView;

    Typeface myFont;
    /**
     * Built in onCreate from linkList as a word-bounded alternation.
     */
    String linkPattern;
    List<String> linkList;
    MenuItem favoriteItem;
    MenuItem shareItem;
    MenuItem newQuestionItem;
    GlobalClass app;

    /**
     * wikiLink and imageCredit use a single space to mean "none", which showQuestion checks to
     * hide the link and the credit button.
     */
    String wikiLink;
    String imageCredit;
    /**
     * 0 means not a favorite; the favorites action toggles it between 0 and 1.
     */
    int favorite;
    int questionId;
    String question;
    String answer;

    /**
     * Loads the question shown when the activity starts. Unlike LoadNewQuestionTask, it can show
     * the first-use tip and does not reset the particle overlay.
     */
    private class LoadQuestionTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //grade game colors
            revealCardView.setVisibility(View.GONE);
            // Resets to the visible answer card first, then swaps to the reveal card when
            // hide-answers is on, so every load starts from a known card state.
            answerCardView.setVisibility(View.VISIBLE);
            answerHidden = themeManager.getHideAnswers();
            if (answerHidden) {
                revealCardView.setVisibility(View.VISIBLE);
                answerCardView.setVisibility(View.GONE);
            }

            // The tip appears only on the first load ever, because the flag is cleared right after
            // the dialog is shown.
            PrefsStore prefsStore = new PrefsStore(getApplicationContext());
            boolean firstTime = prefsStore.isFirstTimeQuestion();
            if (firstTime)  {
                showTipDialog();
                prefsStore.setFirstTimeQuestion(false);
            }

            // The dialog cannot be closed by an outside touch; showQuestion is the only place that
            // dismisses it.
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setTitle("Question");
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        }

        @Override
        protected Void doInBackground(Void... unused) {

            // Marks the start of the load, so the total can later be padded to at least 500 ms.
            long startTime = System.nanoTime();

            // A single space means no pending question. When one is present, its fields replace a
            // random pick and the marker is reset, so the next load falls back to a random row.
            if (!app.getPendingQuestion().equals(" ") && app.getPendingQuestion() != null) {

                //look for ready user question
                questionId = app.getPendingQuestionId();
                question = app.getPendingQuestion();
                answer = app.getPendingAnswer();
                wikiLink = app.getPendingLink();
                imageCredit = app.getPendingImageCredit();
                favorite = app.getPendingFavorite();

                app.setPendingQuestion(" ");
            } else {

                // The row is indexed as 0 id, 1 question, 2 answer, 3 link, 4 image credit and 5
                // favorite flag; ids and flags arrive as strings and are parsed to int.
                int nextRandomId = questionRepository.pickRandomId();
                String nextRandom[] = questionRepository.getQuoteById(nextRandomId);
                questionId = Integer.parseInt(nextRandom[0]);
                question = nextRandom[1];
                answer = nextRandom[2];
                wikiLink = nextRandom[3];
                imageCredit = nextRandom[4];
                favorite = Integer.parseInt(nextRandom[5]);
            }

            // Clears the image state left by the previous load before this question's image is
            // resolved.
            image = null;
            imageDownloading = false;

            // Only a positive image number has an image; 0 or less falls through to the default
            // logo.
            imageNumber = app.getImageNumber(questionId);
            if (imageNumber > 0) {
                // The cache key is the number as text, so image 42 is stored under "42".
                image = imageCache.loadImage(String.valueOf(imageNumber));
                if (image == null) {
                    // Set before the download starts, so onPostExecute, which runs after this
                    // method returns, skips its own showQuestion.
                    imageDownloading = true;
                    try {
                        // Image 42, for example, resolves to "img_height_280/42.jpg".
                        String imagePath = "img_height_280/" + imageNumber + ".jpg";
                        // getBytes fails the task if the file exceeds 262144 bytes (256 KiB).
                        // Binding the listener to the activity delivers onComplete on the main
                        // thread and drops it once the activity stops.
                        storageRef.child(imagePath).getBytes(262144L).addOnCompleteListener(MainActivity.this, new OnCompleteListener<byte[]>() {
                            @Override
                            public void onComplete(Task<byte[]> task) {
                                byte[] bytes = null;
                                // A successful download is decoded and written to the cache, so
                                // later loads of the same image skip the network.
                                if (task.isSuccessful()) {
                                    bytes = task.getResult();
                                    if (bytes != null) {
                                        image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                        if (image != null) {
                                            imageCache.saveImage(image, String.valueOf(imageNumber));
                                        }
                                    }
                                }
                                // If no bitmap is in place at this point, the default logo is
                                // used, so showQuestion never receives null.
                                if (image == null) {
                                    image = BitmapFactory.decodeResource(getResources(), R.mipmap.default_logo);
                                }
                                // This callback, not onPostExecute, displays the question and
                                // dismisses the dialog when a download was needed.
                                showQuestion();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Covers the no-image and cache-miss cases; while a download is pending, the callback
            // may replace this bitmap later.
            if (image == null) {
                image = BitmapFactory.decodeResource(getResources(), R.mipmap.default_logo);
            }

            long stopTime = System.nanoTime();
            // Converts nanoseconds to milliseconds. A 120 ms load, for example, sleeps 380 ms, so
            // the loading dialog stays up for at least about half a second.
            int elapsedMs = (int)((stopTime- startTime)/1000000);
            if (elapsedMs < 500) {
                try {
                    Thread.sleep(500 - elapsedMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {

            // When a download is pending, the download callback shows the question instead.
            if (!imageDownloading) {
                showQuestion();
            }
            // Runs on the main thread after every load, whether or not a download is still
            // pending.
            questionRepository.loadRandomQuote();
        }
    }

    /**
     * Used by onRefresh, a swipe left and the new-question item. It also clears the particle
     * overlay and restores the reveal view that a previous reveal burst, and it never shows the
     * tip.
     */
    private class LoadNewQuestionTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setTitle("New question");
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            //grade game colors
            revealCardView.setVisibility(View.GONE);
            answerCardView.setVisibility(View.VISIBLE);
            answerHidden = themeManager.getHideAnswers();
            if (answerHidden) {
                // Undoes the previous reveal. The overlay is cleared, the neutral background is
                // restored, and the view animates back to full scale and opacity after a 150 ms
                // delay, over 150 ms.
                revealAnimator.clear();
                revealAnswerView.setBackgroundColor(getResources().getColor(R.color.DayNightTextBackground));
                revealAnswerView.animate().setDuration(150).setStartDelay(150).scaleX(1f).scaleY(1f).alpha(1f).start();
                revealCardView.setVisibility(View.VISIBLE);
                answerCardView.setVisibility(View.GONE);
            }
        }

        @Override
        protected Void doInBackground(Void... unused) {

            long startTime = System.nanoTime();

            //look for ready user question
            if (!app.getPendingQuestion().equals(" ") && app.getPendingQuestion() != null) {
                questionId = app.getPendingQuestionId();
                question = app.getPendingQuestion();
                answer = app.getPendingAnswer();
                wikiLink = app.getPendingLink();
                imageCredit = app.getPendingImageCredit();
                favorite = app.getPendingFavorite();

                // Resets the pending marker, so the next load picks a random row.
                app.setPendingQuestion(" ");
            } else {
                int nextRandomId = questionRepository.pickRandomId();
                String nextRandom[] = questionRepository.getQuoteById(nextRandomId);
                questionId = Integer.parseInt(nextRandom[0]);
                question = nextRandom[1];
                answer = nextRandom[2];
                wikiLink = nextRandom[3];
                imageCredit = nextRandom[4];
                favorite = Integer.parseInt(nextRandom[5]);
            }

            image = null;
            imageDownloading = false;

            // Same cache-then-download path as LoadQuestionTask, with the same fallback to the
            // default logo.
            imageNumber = app.getImageNumber(questionId);
            if (imageNumber > 0) {
                image = imageCache.loadImage(String.valueOf(imageNumber));
                if (image == null) {
                    imageDownloading = true;
                    try {
                        String imagePath = "img_height_280/" + imageNumber + ".jpg";
                        storageRef.child(imagePath).getBytes(262144L).addOnCompleteListener(MainActivity.this, new OnCompleteListener<byte[]>() {
                            @Override
                            public void onComplete(Task<byte[]> task) {
                                byte[] bytes = null;
                                if (task.isSuccessful()) {
                                    bytes = task.getResult();
                                    if (bytes != null) {
                                        image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                        if (image != null) {
                                            imageCache.saveImage(image, String.valueOf(imageNumber));
                                        }
                                    }
                                }
                                if (image == null) {
                                    image = BitmapFactory.decodeResource(getResources(), R.mipmap.default_logo);
                                }
                                showQuestion();
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
            if (image == null) {
                image = BitmapFactory.decodeResource(getResources(), R.mipmap.default_logo);
            }

            long stopTime = System.nanoTime();
            int elapsedMs = (int)((stopTime- startTime)/1000000);
            // Pads the load to at least 500 ms, as in LoadQuestionTask.
            if (elapsedMs < 500) {
                try {
                    Thread.sleep(500 - elapsedMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {

            // Hands display to the download callback when an image is still downloading.
            if (!imageDownloading) {
                showQuestion();
            }
            questionRepository.loadRandomQuote();
        }
    }

    /**
     * Builds the message from two pieces of imageCredit, returned by the application's marker
     * helpers and separated by a blank line. Web URLs in it are linkified and made clickable
     * through LinkMovementMethod.
     */
    private void showImageInfoDialog() {

        String message;
        String ok = getString(R.string.ok);

        message = "\n" + app.extractBeforeMarker(imageCredit) + "\n\n" + app.extractBetweenMarkers(imageCredit);
        String title = getString(R.string.image_info);

        final TextView messageText = new TextView(this);
        final SpannableString s = new SpannableString(message);
        Linkify.addLinks(s, Linkify.WEB_URLS);
        messageText.setText(s);
        messageText.setAutoLinkMask(-1);
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        // Padding is given in pixels, not dp.
        messageText.setPadding(30, 10, 30, 10);

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        // The dialog is not cancelable, so only the OK button closes it.
        builder.setTitle(title)
                .setView(messageText)
                .setCancelable(false)
                .setIcon(themeManager.getThemeAboutIcon())
                .setNegativeButton(ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows the first-use tip from the slide_3 strings, with the same clickable-link layout as the
     * image info dialog.
     */
    private void showTipDialog() {

        String message;
        String ok = getString(R.string.ok);

        message = getString(R.string.slide_3_desc);
        String title = getString(R.string.slide_3_title);

        final TextView messageText = new TextView(this);
        final SpannableString s = new SpannableString(message);
        Linkify.addLinks(s, Linkify.WEB_URLS);
        messageText.setText(s);
        messageText.setAutoLinkMask(-1);
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        messageText.setPadding(30, 10, 30, 10);

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle(title)
                .setView(messageText)
                .setCancelable(false)
                .setIcon(themeManager.getThemeAboutIcon())
                .setNegativeButton(ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Counts a potential ad slot on each new-question request for non-premium users. An ad shows
     * only if one is loaded and app.shouldShowAd() agrees, and only then is the counter reset. If
     * no ad is loaded, the count keeps rising.
     */
    private void maybeShowAd()  {

        adFree = app.isPremium();
        if (!adFree) {
            app.incrementAdsCounter();
            if (interstitialAd.isLoaded()) {
                if (app.shouldShowAd()) {
                    interstitialAd.show();
                    app.resetAdsCounter();
                }
            }
        }
    }

    /**
     * Makes the toolbar's up arrow behave like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Opens the share menu anchored at the given view. The share icon, child 2 of the bottom menu,
     * rotates forward and the frame background dims to alpha 240 of 255; both revert when the menu
     * closes.
     */
    public void ShareSelection(View v) {

        bottomMenuView.getChildAt(2).findViewById(R.id.icon).startAnimation(rotateForward);
        frameLayout.getBackground().setAlpha(240);
        PopupMenuHelper popupMenu = new PopupMenuHelper(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.share_menu, popupMenu.getMenu());
        popupMenu.setOnCloseListener(new PopupMenuHelper.OnMenuCloseListener() {
            @Override
            public void onMenuClosed(PopupMenuHelper menu) {
                bottomMenuView.getChildAt(2).findViewById(R.id.icon).startAnimation(rotateBackward);
                frameLayout.getBackground().setAlpha(0);
            }
        });
        popupMenu.setOnItemClickListener(new PopupMenuHelper.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                Intent callIntent = new Intent();
                // Wraps the question in bold and the answer in small text. String.valueOf then
                // drops the formatting and keeps only the text, with paragraph breaks.
                Spanned spanned = Html.fromHtml("<p><b>" + question + "</b></p><small><p>" + answer + "</p></small>");

                String content = String.valueOf(spanned);
                String urlPlayStore = "https://play.google.com/store/apps/details?id=garbedor.linger";
                ShareUtils.ShareBuilder builder;

                switch(item.getItemId()) {

                    case R.id.share_facebook:
                        // Loads the layout's share button with the content and the store URL, then
                        // clicks it programmatically.
                        ShareButton shareButton = (ShareButton)findViewById(R.id.fb_share_button);
                        ShareLinkContent.Builder linkContent = new ShareLinkContent.Builder().setQuote(content).setContentUrl(Uri.parse(urlPlayStore));
                        shareButton.setShareContent(linkContent.build());
                        shareButton.performClick();
                        return(true);

                    case R.id.share_other:
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, question);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, content + "\n" + urlPlayStore);
                        sendIntent.setType("text/plain");
                        // The system chooser lets the user pick any app that accepts plain-text
                        // sends.
                        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_que_via)));
                        return(true);

                    case R.id.share_email:
                        // The email, Twitter, Reddit and Tumblr cases differ only in the
                        // ShareUtils target constant passed to the builder.
                        builder = new ShareUtils.ShareBuilder(MainActivity.this)
                                .setText(content)
                                .setTarget(ShareUtils.EMAIL);
                        builder.setUrl(urlPlayStore);
                        builder.build().share();
                        break;

                    case R.id.share_twitter:
                        builder = new ShareUtils.ShareBuilder(MainActivity.this)
                                .setText(content)
                                .setTarget(ShareUtils.TWITTER);
                        builder.setUrl(urlPlayStore);
                        builder.build().share();
                        break;

                    case R.id.share_reddit:
                        builder = new ShareUtils.ShareBuilder(MainActivity.this)
                                .setText(content)
                                .setTarget(ShareUtils.REDDIT);
                        builder.setUrl(urlPlayStore);
                        builder.build().share();
                        break;

                    case R.id.share_tumblr:
                        builder = new ShareUtils.ShareBuilder(MainActivity.this)
                                .setText(content)
                                .setTarget(ShareUtils.TUMBLR);
                        builder.setUrl(urlPlayStore);
                        builder.build().share();
                        break;

                    default:
                        break;
                }
                // Reports every item as handled, including unknown ids.
                return(true);
            }
        });
        popupMenu.show();
    }

    /**
     * Must run on the main thread. It is called from onPostExecute, or from the download callback
     * when an image had to be fetched.
     */
    public void showQuestion() {

        ImageView imageView = (ImageView) findViewById(R.id.image);
        questionView.setText(question);
        answerView.setText(answer);
        questionView.setTypeface(myFont);
        answerView.setTypeface(myFont);
        // Text sizes are applied as raw pixels from the theme settings.
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, themeManager.getTextSize());
        answerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, themeManager.getTextSize());
        linkView.setTextSize(TypedValue.COMPLEX_UNIT_PX, themeManager.getTextSize());
        imageView.setImageBitmap(image);

        // The credit button stays hidden when imageCredit is the single-space marker.
        fabButton.setVisibility(View.GONE);
        if(!imageCredit.equals(" ")) {
            fabButton.setVisibility(View.VISIBLE);
        }
        // The link view is cleared and hidden first, then shown with "read more" only when
        // wikiLink is not the marker.
        linkView.setText(" ");
        linkView.setVisibility(View.GONE);
        if (!wikiLink.equals(" ")) {
            linkView.setVisibility(View.VISIBLE);
            linkView.setText(R.string.read_more);
        }

        // Any nonzero favorite value shows the filled icon.
        if (favorite == 0) {
            favoriteItem.setIcon(R.mipmap.ic_action_favorite_outline);
        } else {
            favoriteItem.setIcon(R.mipmap.ic_favorite_white_24dp);
        }

        // This re-enables the actions that onRefresh, a swipe left and the new-question item
        // disabled, and makes questionLoaded true again.
        questionLoaded = true;
        newQuestionItem.setEnabled(true);
        favoriteItem.setEnabled(true);
        shareItem.setEnabled(true);

        //Dismiss loading
        if (progressDialog != null) {
            // Nulling the dialog after dismissing it makes a second showQuestion call skip the
            // dismissal.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onRefresh() {

        if (questionLoaded) {
            questionLoaded = false;
            newQuestionItem.setEnabled(false);
            favoriteItem.setEnabled(false);
            shareItem.setEnabled(false);
            // Scrolls back to the top, so the next question is read from its start.
            scrollView.smoothScrollTo(0, 0);
            maybeShowAd();
            new LoadNewQuestionTask().execute();
        }
    }

    /**
     * The detector sees every touch before the child views, and the super call keeps normal touch
     * handling, so swipes do not block taps and scrolling.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        swipeDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onNavigationEvent(int direction) {

        switch (direction) {

            // A swipe left starts the same guarded load as onRefresh; a swipe right closes the
            // activity.
            case SwipeDetector.SWIPE_LEFT:
                if (questionLoaded) {
                    questionLoaded = false;
                    newQuestionItem.setEnabled(false);
                    favoriteItem.setEnabled(false);
                    shareItem.setEnabled(false);
                    scrollView.smoothScrollTo(0, 0);
                    maybeShowAd();
                    new LoadNewQuestionTask().execute();
                }
                break;
            case SwipeDetector.SWIPE_RIGHT:
                finish();
                break;
            // Other directions are ignored.
            default:
        }
    }

    /**
     * The theme is chosen and applied before super.onCreate and setContentView, so the inflated
     * views pick up the selected style.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        themeManager = new ThemeSettings(this);
        themeManager.applyDayNightMode();
        setTheme(themeManager.getThemeStyle());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Limits download retries to 2.5 seconds, so a failing image falls back to the default
        // logo quickly.
        FirebaseStorage storage = FirebaseStorage.getInstance();
        storage.setMaxDownloadRetryTimeMillis(2500L);
        storageRef = storage.getReference();
        imageCache = new ImageCache(getApplicationContext());

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitleEnabled(false);
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.anim_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        // The overlay stays transparent until the share menu dims it.
        frameLayout.getBackground().setAlpha(0);

        rotateForward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
        rotateBackward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);

        swipeDetector = new SwipeDetector(this, this);
        app = (GlobalClass) getApplicationContext();
        adFree = app.isPremium();
        questionRepository = new QuoteLoader(this);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Fullbanner_ad_unit_id));

        // An ad is requested only for non-premium users. The listener requests a new one each time
        // onAdClosed() fires, under the same condition.
        if (!adFree) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(adRequest);
        }
        // After a closed ad, the listener requests a fresh one, but only for non-premium users.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (!adFree) {
                    AdRequest interstitialAdRequest = new AdRequest.Builder()
                            .build();
                    interstitialAd.loadAd(interstitialAdRequest);
                }
            }
        });

        questionView = (TextView) findViewById(R.id.question);
        answerView = (TextView) findViewById(R.id.answer);
        linkView = (TextView) findViewById(R.id.link);
        fabButton = (ImageButton) findViewById(R.id.fab);

        answerCardView = (CardView) findViewById(R.id.answerCardView);
        revealCardView = (CardView) findViewById(R.id.revealAnswerCardView);
        revealAnswerView = (TextView) findViewById(R.id.revealAnswer);
        // The card and its text share the same reveal action. The background takes the theme
        // color, the particle overlay bursts the view, and the answer card replaces the reveal
        // card.
        revealCardView.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              revealAnswerView.setBackgroundColor(getResources().getColor(themeManager.getThemeColor()));
                                              revealAnimator.explodeView(revealAnswerView);
                                              revealCardView.setVisibility(View.GONE);
                                              answerCardView.setVisibility(View.VISIBLE);
                                          }
                                      });
        revealAnswerView.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              revealAnswerView.setBackgroundColor(getResources().getColor(themeManager.getThemeColor()));
                                              revealAnimator.explodeView(revealAnswerView);
                                              revealCardView.setVisibility(View.GONE);
                                              answerCardView.setVisibility(View.VISIBLE);
                                          }
                                      });
        //grade game setting
        revealCardView.setVisibility(View.GONE);
        // Sets the initial card state from the hide-answers setting, as each load does again.
        answerCardView.setVisibility(View.VISIBLE);
        answerHidden = themeManager.getHideAnswers();
        if (answerHidden) {
            revealCardView.setVisibility(View.VISIBLE);
            answerCardView.setVisibility(View.GONE);
        }
        // Attaches the particle overlay to this activity, clears it and gives the reveal view its
        // neutral background.
        revealAnimator = ParticleOverlay.attachTo(this);
        revealAnimator.clear();
        revealAnswerView.setBackgroundColor(getResources().getColor(R.color.DayNightTextBackground));

        // The custom font is loaded once and applied to the question and answer in showQuestion.
        myFont = Typeface.createFromAsset(getAssets(),"fonts/Noir_medium.otf");

        linkList = new ArrayList<>();
        linkList.add("wikipedia");
        linkList.add("gaurdian");
        linkList.add("bbc");
        linkList.add("www.history.com");
        linkList.add("nationalgeographic");
        linkList.add("gilderlehrman");
        // Joins the list with "|" into a word-bounded alternation such as
        // \b(wikipedia|gaurdian|bbc|...)\b, then compiles it.
        linkPattern = "\\b(" + StringUtils.join(linkList, "|") + ")\\b";
        Pattern compiledPattern = Pattern.compile(linkPattern);

        linkView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens WikiActivity with the current wikiLink passed as the "LINK" extra.
                Intent wikiIntent = new Intent();
                wikiIntent.setClass(MainActivity.this, WikiActivity.class);
                wikiIntent.putExtra("LINK", wikiLink);
                startActivity(wikiIntent);
            }
        });

        fabButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                showImageInfoDialog();
            }
        });
        scrollView = (ScrollView)findViewById(R.id.ScrollView);

        bottomNavigation = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        bottomMenuView = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        // Resizes every bottom icon from dp to pixels; 30 dp at density 2.0, for example, becomes
        // 60 px.
        for (int i = 0; i < bottomMenuView.getChildCount(); i++) {
            View iconView = bottomMenuView.getChildAt(i).findViewById(R.id.icon);
            android.view.ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, app.getBottomIconSizeDp(), displayMetrics);
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, app.getBottomIconSizeDp(), displayMetrics);
            iconView.setLayoutParams(layoutParams);
        }

        // Items are taken by position, 0 favorite, 1 new question, 2 share, so the menu order must
        // match; ShareSelection also animates child 2.
        favoriteItem = bottomNavigation.getMenu().getItem(0);
        newQuestionItem = bottomNavigation.getMenu().getItem(1);
        shareItem = bottomNavigation.getMenu().getItem(2);

        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                SQLiteDatabase database;
                boolean success;

                switch (item.getItemId()) {
                    case R.id.action_favorites:
                        // Blocks new loads and other actions while the favorite row is written.
                        questionLoaded = false;
                        newQuestionItem.setEnabled(false);
                        favoriteItem.setEnabled(false);
                        shareItem.setEnabled(false);

                        UserDatabaseHelper helper = new UserDatabaseHelper(MainActivity.this);
                        // The in-memory flag, icon and toast change first, and the new value is
                        // then written to the user table.
                        if (favorite == 0) {
                            favorite = 1;
                            favoriteItem.setIcon(R.mipmap.ic_favorite_white_24dp);
                            Toast.makeText(MainActivity.this, R.string.addedToFavorites, Toast.LENGTH_SHORT).show();
                        } else {
                            favorite = 0;
                            favoriteItem.setIcon(R.mipmap.ic_action_favorite_outline);
                            Toast.makeText(MainActivity.this, R.string.deletedFromFavorites, Toast.LENGTH_SHORT).show();
                        }

                        try {
                            // The write database is always released in the finally block, even
                            // when a query throws.
                            DatabaseManager.initializeInstance(helper);
                            database = DatabaseManager.getInstance().openWriteDatabase();
                            success = false;
                            // Checks whether this question already has a row in MAIN_USER, to
                            // choose between update and insert.
                            String qqry = "Select id from MAIN_USER where id = " + questionId;
                            Cursor cur = database.rawQuery(qqry, null);
                            cur.moveToFirst();
                            if (cur.getCount() > 0) {
                                success = true;
                            }
                            cur.close();

                            Calendar calendar = Calendar.getInstance();
                            int year = calendar.get(Calendar.YEAR);
                            int day = calendar.get(Calendar.DAY_OF_YEAR);
                            int hrs = calendar.get(Calendar.HOUR_OF_DAY);
                            int min = calendar.get(Calendar.MINUTE);
                            int sec = calendar.get(Calendar.SECOND);
                            // Encodes the date as year digits followed by a three-digit day of
                            // year, so day 45 ends in "045". The time is encoded as HHMMSS, so
                            // 09:05:07 becomes "090507", parsed to 90507.
                            int dateAdded = Integer.parseInt(year + String.format("%03d", day));
                            int timeAdded = Integer.parseInt(String.format("%02d%02d%02d", hrs, min, sec));
                            // An existing row gets the new flag and timestamp; otherwise a row is
                            // inserted with values in table column order: time, date, favorite, 0,
                            // 0 and the question id.
                            if (success) {
                                String q = "UPDATE MAIN_USER SET is_favorite = " + favorite +
                                        ",fav_add_date = " + dateAdded +
                                        ",fav_add_time = " + timeAdded +
                                        " where id = " + questionId;
                                // moveToFirst makes the cursor execute the statement before it is
                                // closed.
                                cur = database.rawQuery(q, null);
                                cur.moveToFirst();
                                cur.close();
                            } else {
                                String q = "INSERT INTO MAIN_USER Values (" +
                                        timeAdded + "," +
                                        dateAdded + "," +
                                        favorite + "," +
                                        0 + "," +
                                        0 + "," +
                                        questionId + ")";
                                cur = database.rawQuery(q, null);
                                cur.moveToFirst();
                                cur.close();
                            }
                        } finally {
                            DatabaseManager.getInstance().releaseDatabase();
                        }

                        // Lifts the guard once the write is done, so loads and other actions work
                        // again.
                        questionLoaded = true;
                        newQuestionItem.setEnabled(true);
                        favoriteItem.setEnabled(true);
                        shareItem.setEnabled(true);
                        break;

                    case R.id.action_new_question:
                        questionLoaded = false;
                        newQuestionItem.setEnabled(false);
                        favoriteItem.setEnabled(false);
                        shareItem.setEnabled(false);
                        scrollView.smoothScrollTo(0, 0);
                        maybeShowAd();
                        new LoadNewQuestionTask().execute();
                        break;

                    case R.id.action_social_share:
                        ShareSelection(bottomMenuView.getChildAt(2));
                        break;
                }

                // Returning false keeps the bottom navigation from marking the tapped item as
                // selected.
                return false;
            }
        });
    }

    /**
     * Releases the image cache when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        imageCache.release();
    }

    /**
     * Reapplies the hide-answers card state and the text sizes, so settings changed while the
     * activity was hidden take effect on return.
     */
    @Override
    public void onResume() {
        super.onResume();

        //grade game setting
        revealCardView.setVisibility(View.GONE);
        answerCardView.setVisibility(View.VISIBLE);
        answerHidden = themeManager.getHideAnswers();
        if (answerHidden) {
            revealAnimator.clear();
            revealAnswerView.setBackgroundColor(getResources().getColor(R.color.DayNightTextBackground));
            revealAnswerView.animate().setDuration(150).setStartDelay(150).scaleX(1f).scaleY(1f).alpha(1f).start();
            revealCardView.setVisibility(View.VISIBLE);
            answerCardView.setVisibility(View.GONE);
        }

        questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, themeManager.getTextSize());
        answerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, themeManager.getTextSize());
        linkView.setTextSize(TypedValue.COMPLEX_UNIT_PX, themeManager.getTextSize());
    }

    /**
     * Runs each time the activity becomes visible, including after returning from WikiActivity. It
     * reapplies the theme and starts LoadQuestionTask, so every return loads a question.
     */
    @Override
    public void onStart() {
        super.onStart();
        themeManager.applyDayNightMode();
        setTheme(themeManager.getThemeStyle());

        new LoadQuestionTask().execute();
    }

    /**
     * Adds nothing beyond the default stop handling.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
