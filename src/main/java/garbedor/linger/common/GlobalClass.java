package garbedor.linger.common;

import android.app.Application;
import android.content.res.Configuration;

import com.facebook.FacebookSdk;

import garbedor.linger.R;

/**
 * The application object. Hands a preloaded question from one screen to the next, keeps the
 * remove-ads state and the interstitial counter, and holds the small screen-size helpers.
 */
public class GlobalClass extends Application {

    /** An interstitial may show once this many new questions have been requested. */
    private static final int ADS_THRESHOLD = 3;
    /** Dashboard tile heights in dp, by grid position, so the staggered grid has uneven tiles. */
    private static final int[] DASH_HEIGHTS_DP = {180, 140, 140, 180, 120, 160, 120};

    private int pendingQuestionId;
    // A single space is the "nothing pending" marker that MainActivity tests.
    private String pendingQuestion = " ";
    private String pendingAnswer = " ";
    private String pendingLink = " ";
    private String pendingImageCredit = " ";
    private int pendingFavorite;
    private boolean premium;
    private int adsCounter;

    @Override
    public void onCreate() {
        super.onCreate();
        // The share button inflates only once the SDK is initialized.
        FacebookSdk.sdkInitialize(this);
    }

    public int getPendingQuestionId() {
        return pendingQuestionId;
    }

    public void setPendingQuestionId(int pendingQuestionId) {
        this.pendingQuestionId = pendingQuestionId;
    }

    public String getPendingQuestion() {
        return pendingQuestion;
    }

    public void setPendingQuestion(String pendingQuestion) {
        this.pendingQuestion = pendingQuestion;
    }

    public String getPendingAnswer() {
        return pendingAnswer;
    }

    public void setPendingAnswer(String pendingAnswer) {
        this.pendingAnswer = pendingAnswer;
    }

    public String getPendingLink() {
        return pendingLink;
    }

    public void setPendingLink(String pendingLink) {
        this.pendingLink = pendingLink;
    }

    public String getPendingImageCredit() {
        return pendingImageCredit;
    }

    public void setPendingImageCredit(String pendingImageCredit) {
        this.pendingImageCredit = pendingImageCredit;
    }

    public int getPendingFavorite() {
        return pendingFavorite;
    }

    public void setPendingFavorite(int pendingFavorite) {
        this.pendingFavorite = pendingFavorite;
    }

    /**
     * The image number of a question: images are numbered by question id, so a positive id gives
     * itself and anything else 0 (no image).
     */
    public int getImageNumber(int questionId) {
        return questionId > 0 ? questionId : 0;
    }

    /** The credit text before the "[" marker of "credit text [source url]", trimmed. */
    public String extractBeforeMarker(String credit) {
        int start = credit.indexOf('[');
        return (start < 0 ? credit : credit.substring(0, start)).trim();
    }

    /** The source between the "[" and "]" markers, or "" when there are none. */
    public String extractBetweenMarkers(String credit) {
        int start = credit.indexOf('[');
        int end = credit.indexOf(']', start + 1);
        return (start < 0 || end < 0) ? "" : credit.substring(start + 1, end).trim();
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void incrementAdsCounter() {
        adsCounter++;
    }

    public boolean shouldShowAd() {
        return adsCounter >= ADS_THRESHOLD;
    }

    public void resetAdsCounter() {
        adsCounter = 0;
    }

    public String getPublicKey() {
        return getString(R.string.billing_license_key);
    }

    public String getProductId() {
        return getString(R.string.merchant_id);
    }

    public String getRemoveAdsSku() {
        return getString(R.string.remove_ads_sku);
    }

    /** The bottom-bar icon size in dp: larger on large and extra-large screens. */
    public int getBottomIconSizeDp() {
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (size == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            return 40;
        }
        return size == Configuration.SCREENLAYOUT_SIZE_LARGE ? 32 : 24;
    }

    /** The height in pixels of the dashboard tile at this position. */
    public int getDashTileHeight(int position) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(DASH_HEIGHTS_DP[position % DASH_HEIGHTS_DP.length] * density);
    }
}
