/*
 * Lets the user pick one of three plan cards and buy it. The cards share select, which keeps one
 * card highlighted and remembers its product name. The buy button hands that name to the billing
 * client, whose listener reports the outcome.
 */
package com.renrevan.freecall.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.renrevan.freecall.R;
import com.renrevan.freecall.data.SessionApp;

import java.util.List;

/**
 * The premium plans. A paid purchase is kept with SessionApp.setKeySaveInApp, which every gate
 * reads; any other answer leaves the key empty and tells the user.
 */
public class InAppActivity extends AppCompatActivity {
    /**
     * Product name sent to the billing flow: weekly, monthly or yearly.
     */
    private String product;
    private View selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app);
        BillingClient billingClient = new BillingClient(this, new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
                // Success needs an OK code and at least one purchase; a null or empty list counts
                // as failure even with OK.
                if (responseCode == BillingClient.OK && purchases != null && !purchases.isEmpty()) {
                    // Only the first purchase's product id is kept. Finishing on success returns
                    // the user to the screen they came from.
                    SessionApp.getDatabaseInstance().setKeySaveInApp(purchases.get(0).getProductId());
                    Toast.makeText(InAppActivity.this, "Premium unlocked", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(InAppActivity.this, "The purchase did not go through", Toast.LENGTH_SHORT).show();
                }
            }
        });
        choosePlan(R.id.cardWeek, "weekly");
        choosePlan(R.id.cardMonth, "monthly");
        choosePlan(R.id.cardYear, "yearly");
        // Week is preselected so that product is already set before buy can be pressed.
        select(findViewById(R.id.cardWeek), "weekly");
        findViewById(R.id.btnBuyNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billingClient.launchBillingFlow(InAppActivity.this, product);
            }
        });
        findViewById(R.id.rlClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void choosePlan(int cardId, String plan) {
        findViewById(cardId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(v, plan);
            }
        });
    }

    /**
     * The previous card goes back to grey before the new one turns accent, so after the first pick
     * exactly one card is highlighted.
     */
    private void select(View card, String plan) {
        if (selected != null) {
            selected.setBackgroundResource(R.color.colorGrey);
        }
        card.setBackgroundResource(R.color.colorAccent);
        selected = card;
        product = plan;
    }
}
