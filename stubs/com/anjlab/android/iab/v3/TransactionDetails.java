/*
 * Stand-in for the in-app billing library's TransactionDetails (billing service stand-in, see
 * BillingProcessor). The stand-in never completes a purchase, so none is ever made.
 */
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
