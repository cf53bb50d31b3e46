/*
 * Stand-in for the in-app billing library's SkuDetails (billing service stand-in, see
 * BillingProcessor): a product listing's price text and currency.
 */
package com.anjlab.android.iab.v3;

public class SkuDetails {
    public String priceText;
    public String currency;
}
