/*
 * The screen for buying ad removal through the anjlab BillingProcessor. `onCreate` builds the
 * processor with a key, ids and SKU taken from GlobalClass, then initializes it. Its callbacks,
 * the activity result, consume clicks and `onResume` all end in `refreshPurchaseState`. That
 * method updates the status text and purchase button, and writes the premium flag into
 * GlobalClass, where other screens read it. Clicks are refused until `onBillingInitialized` has
 * run, and the processor is released in `onDestroy`.
 */
package garbedor.linger;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import garbedor.linger.common.GlobalClass;
import garbedor.linger.theme.ThemeSettings;
import garbedor.linger.utls.SwipeDetector;

public class InAppActivity extends AppCompatActivity implements SwipeDetector.OnSwipeListener {
    /**
     * Static, so it is shared by every instance. It is set in `onCreate` before the processor is
     * created, and the callbacks depend on it.
     */
    private static String productId;
    private GlobalClass app;
    private BillingProcessor billingProcessor;
    private Button purchaseButton;
    private Button consumeButton;
    private TextView statusText;
    private ThemeSettings themeManager;
    private Animation fadeAnimation;
    private boolean billingReady = false;
    private SwipeDetector touchTracker;

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void refreshPurchaseState() {
        // Owned shows the removed-ads text and hides the purchase button; not owned shows the
        // offer and the button.
        if (billingProcessor.isPurchased(productId)) {
            statusText.setText(getString(R.string.removed_ads_text));
            findViewById(R.id.purchaseButton).setVisibility(View.GONE);
        } else {
            statusText.setText(getString(R.string.remove_ads_text));
            findViewById(R.id.purchaseButton).setVisibility(View.VISIBLE);
        }

        // Other screens, such as the favorites list, read this flag to decide whether to show ads.
        app.setPremium(billingProcessor.isPurchased(productId));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return true;
    }

    @Override
    public void onNavigationEvent(int direction) {
        if (direction == SwipeDetector.SWIPE_RIGHT) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        touchTracker.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The processor gets the first chance at purchase results. Anything it does not handle
        // goes to the default handling, and the state is refreshed in both cases.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        refreshPurchaseState();
    }

    public void onClick(View v) {
        // billingReady is set only in the onBillingInitialized() callback; until then every click only shows a toast.
        if (!billingReady) {
            showToast("Service is unavailable, please grand permission to Google Play Store via settings");
            return;
        }
        switch (v.getId()) {
            case R.id.purchaseButton:
                purchaseButton.startAnimation(fadeAnimation);
                // Checked again at click time, since the service can become unavailable after
                // initialization.
                if (BillingProcessor.isIabServiceAvailable(this) && billingProcessor.isInitialized()) {
                    billingProcessor.purchase(this, productId);
                } else {
                    showToast("In-app billing service is unavailable, please upgrade Android Market/Play");
                }
                break;
            case R.id.consumeButton:
                // After consuming, the refresh updates the status text and clears the premium flag
                // if the item is no longer owned.
                Boolean consumePurchase = billingProcessor.consumePurchase(productId);
                refreshPurchaseState();
                if (consumePurchase)
                    showToast("Successfully consumed");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        themeManager = new ThemeSettings(this);
        setTheme(themeManager.getThemeStyle());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app);

        touchTracker = new SwipeDetector(this, this);

        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitleEnabled(false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.anim_toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        ((ImageView) findViewById(R.id.border_image)).setImageResource(themeManager.getThemeLogo());

        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);

        purchaseButton = ((Button) findViewById(R.id.purchaseButton));
        purchaseButton.setBackgroundResource(themeManager.getThemeButtonDrawable());

        consumeButton = ((Button) findViewById(R.id.consumeButton));
        // The consume button starts hidden.
        consumeButton.setVisibility(View.GONE);

        statusText = (TextView) findViewById(R.id.productIDtext);

        app = (GlobalClass) getApplicationContext();
        final String key = app.getPublicKey();
        final String merchantId = app.getProductId();
        productId = app.getRemoveAdsSku();

        // The processor is only built here; `initialize()` below starts the connection that later
        // calls `onBillingInitialized`.
        billingProcessor = BillingProcessor.newBillingProcessor(this, key, merchantId, new BillingProcessor.IBillingHandler() {
            @Override
            public void onBillingError(int errorCode, Throwable error) {
                // Errors only refresh the display, from whatever purchase state the processor
                // already holds.
                refreshPurchaseState();
            }

            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                showToast("onProductPurchased: " + productId);
                refreshPurchaseState();
            }

            @Override
            public void onPurchaseHistoryRestored() {
                showToast("onPurchaseHistoryRestored");
                for (String purchasedProductId : billingProcessor.listOwnedProducts()) {
                    Log.d("iabv3", "Owned Managed Product: " + purchasedProductId);
                }
                for (String purchasedProductId : billingProcessor.listOwnedSubscriptions()) {
                    Log.d("iabv3", "Owned Subscription: " + purchasedProductId);
                }
                refreshPurchaseState();
            }

            @Override
            public void onBillingInitialized() {
                // If the lookup throws, the toast is shown and the button text is still extended,
                // using whatever price and currency were read before the failure.
                String priceValue = "";
                String currency = "";
                try {
                    billingProcessor.loadOwnedPurchasesFromGoogle();

                    // retrieve the product details from Google Play
                    priceValue = billingProcessor.getPurchaseListingDetails(productId).priceText;
                    currency = billingProcessor.getPurchaseListingDetails(productId).currency;
                } catch (Exception e) {
                    showToast("Cannot connect to the Google Play server. Please try again later.");
                }
                String currentText = purchaseButton.getText().toString();
                // The price is appended to the existing button text on each initialization
                // callback.
                purchaseButton.setText(currentText + " " + currency + " " + priceValue);
                // Clicks are allowed from here on, even when the price lookup failed.
                billingReady = true;

                refreshPurchaseState();
            }
        });

        billingProcessor.initialize();

        billingProcessor.loadOwnedPurchasesFromGoogle();
    }

    @Override
    public void onDestroy() {
        if (billingProcessor != null) {
            // The null check covers a destroy that happens before `onCreate` created the
            // processor.
            billingProcessor.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshPurchaseState();
    }
}
