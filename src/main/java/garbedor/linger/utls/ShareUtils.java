/*
 * Built through ShareBuilder, after which share() turns the text, link and target into an intent.
 * EMAIL gives a mailto compose, and the other three targets give a browser view of a share-page
 * address, with the text and link URL-encoded into its query. Any other target, including the
 * builder's default of 0, starts nothing.
 */
package garbedor.linger.utls;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares a text and a link by e-mail or on a site's share page.
 */
public class ShareUtils {
    public static final int TWITTER = 2;
    public static final int TUMBLR = 3;
    public static final int REDDIT = 6;
    public static final int EMAIL = 8;

    private final Context context;
    private final String text;
    private final String url;
    private final int target;

    private ShareUtils(ShareBuilder builder) {
        context = builder.context;
        text = builder.text;
        url = builder.url;
        target = builder.target;
    }

    public void share() {
        Intent intent;
        switch (target) {
            case EMAIL:
                // A bare mailto: leaves the recipient for the user to choose; the body is the
                // text, a newline, then the link.
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
                break;
            case TWITTER:
                // Uri.encode escapes spaces and reserved characters, so a text such as "A & B"
                // becomes A%20%26%20B and cannot break up the query.
                intent = view("https://twitter.com/intent/tweet?text=" + Uri.encode(text) + "&url=" + Uri.encode(url));
                break;
            case TUMBLR:
                intent = view("https://www.tumblr.com/share/link?url=" + Uri.encode(url) + "&description=" + Uri.encode(text));
                break;
            case REDDIT:
                intent = view("https://www.reddit.com/submit?url=" + Uri.encode(url) + "&title=" + Uri.encode(text));
                break;
            default:
                return;
        }
        // If no app handles the intent, startActivity throws ActivityNotFoundException up to the
        // caller.
        context.startActivity(intent);
    }

    private static Intent view(String address) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(address));
    }

    public static class ShareBuilder {
        private final Context context;
        /**
         * The text and link default to empty strings, so a value never set is shared as empty
         * rather than as "null".
         */
        private String text = "";
        private String url = "";
        private int target;

        public ShareBuilder(Context context) {
            this.context = context;
        }

        public ShareBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public ShareBuilder setTarget(int target) {
            this.target = target;
            return this;
        }

        public ShareBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public ShareUtils build() {
            return new ShareUtils(this);
        }
    }
}
