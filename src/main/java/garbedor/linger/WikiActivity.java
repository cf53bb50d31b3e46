package garbedor.linger;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.linger.theme.ThemeSettings;

/**
 * Shows the question's read-more address, passed in the LINK extra, in a web view.
 */
public class WikiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(new ThemeSettings(this).getThemeStyle());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wiki);

        WebView webView = (WebView) findViewById(R.id.web_view);
        // Links followed on the page open here rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("LINK"));
    }
}
