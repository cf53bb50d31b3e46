/*
 * Plain stand-in for the in-app billing library's BillingProcessor. The app store's billing
 * service is absent here, so it answers unpaid: it initializes, lists no product, buys nothing
 * (purchase() reports a billing error) and owns nothing unless a test marks a product owned with
 * markOwned().
 */
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BillingProcessor {
    /** The response code of the store's billing API for "billing unavailable". */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    private static final Set<String> owned = new LinkedHashSet<>();
    private final IBillingHandler handler;
    private boolean initialized;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private BillingProcessor(IBillingHandler handler) {
        this.handler = handler;
    }

    public static BillingProcessor newBillingProcessor(Context context, String licenseKey, String merchantId,
                                                       IBillingHandler handler) {
        return new BillingProcessor(handler);
    }

    /** For tests only: no call of the app's own sets a product owned. */
    public static void markOwned(String productId, boolean isOwned) {
        if (isOwned) {
            owned.add(productId);
        } else {
            owned.remove(productId);
        }
    }

    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    public void initialize() {
        initialized = true;
        handler.onBillingInitialized();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Nothing to load: the store is absent. */
    public boolean loadOwnedPurchasesFromGoogle() {
        return false;
    }

    public boolean isPurchased(String productId) {
        return owned.contains(productId);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean purchase(Activity activity, String productId) {
        handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
        return false;
    }

    public boolean consumePurchase(String productId) {
        return owned.remove(productId);
    }

    /** No listing: the store is absent. */
    public SkuDetails getPurchaseListingDetails(String productId) {
        return null;
    }

    public List<String> listOwnedProducts() {
        return new ArrayList<>(owned);
    }

    public List<String> listOwnedSubscriptions() {
        return new ArrayList<>();
    }

    public void release() {
        initialized = false;
    }
}
