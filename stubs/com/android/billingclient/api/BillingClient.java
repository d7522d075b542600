// Stand-in for Google Play Billing, a store service not rebuilt here: every purchase answers
// unpaid (BILLING_UNAVAILABLE); only a test's own call to answerPaidForTest makes it answer paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

public class BillingClient {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;

    private static boolean answerPaid;

    private final PurchasesUpdatedListener listener;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the answer every later purchase gets. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public void launchBillingFlow(Activity activity, String productId) {
        if (answerPaid) {
            listener.onPurchasesUpdated(OK, Collections.singletonList(new Purchase(productId)));
        } else {
            listener.onPurchasesUpdated(BILLING_UNAVAILABLE, null);
        }
    }
}
