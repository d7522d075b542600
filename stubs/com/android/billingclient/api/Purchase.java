// Stand-in for Google Play Billing, a store service not rebuilt here.
package com.android.billingclient.api;

public class Purchase {
    private final String productId;

    Purchase(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
