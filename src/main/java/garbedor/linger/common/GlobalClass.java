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

    private int sessionCounter;
    // A single space is the "nothing pending" marker that MainActivity tests.
    private String userName = " ";
    private String lastMessage = " ";
    private String serverKey = " ";
    private String imageCredit = " ";
    private int rating;
    private boolean premium;
    private int adsCounter;

    @Override
    public void onCreate() {
        super.onCreate();
        // The share button inflates only once the SDK is initialized.
        FacebookSdk.sdkInitialize(this);
    }

    public int getSessionCounter() {
        return sessionCounter;
    }

    public void setSessionCounter(int sessionCounter) {
        this.sessionCounter = sessionCounter;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getServerKey() {
        return serverKey;
    }

    public void setServerKey(String serverKey) {
        this.serverKey = serverKey;
    }

    /**
     * The image credit. Named apart from the device id getter that Context has since API 34, which
     * a String getter of the same name would clash with.
     */
    public String getImageCredit() {
        return imageCredit;
    }

    public void setImageCredit(String imageCredit) {
        this.imageCredit = imageCredit;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * The image number of a question: images are numbered by question id, so a positive id gives
     * itself and anything else 0 (no image).
     */
    public int canonicalizeCode(int questionId) {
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
    public int getScreenSizeDp() {
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (size == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            return 40;
        }
        return size == Configuration.SCREENLAYOUT_SIZE_LARGE ? 32 : 24;
    }

    /** The height in pixels of the dashboard tile at this position. */
    public int getDashValue(int position) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(DASH_HEIGHTS_DP[position % DASH_HEIGHTS_DP.length] * density);
    }
}
