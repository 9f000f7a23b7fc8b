package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Google Play's in-app billing (a billing service, not rebuilt here), with only the
 * calls that the game makes. It answers unpaid: a purchase flow ends without payment unless a
 * test's own call has set it to pay, and it holds no purchase unless a test's own call puts one
 * there. It takes no key and signs nothing; the game's pay-check server checks each purchase.
 */
public class InAppBilling {
    public static final String PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
    private static final String HELD_FILE_NAME = "in_app_billing_stand_in";

    private static boolean sPaying = false;

    /** The purchases not consumed yet: token to purchase JSON. */
    private final SharedPreferences mHeld;

    private InAppBilling(Context context) {
        mHeld = context.getSharedPreferences(HELD_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static InAppBilling connect(Context context) {
        return new InAppBilling(context);
    }

    /** A test's own call: whether the next purchase flows are paid. */
    public static void setPaying(boolean paying) {
        sPaying = paying;
    }

    /** A test's own call: the store holds a paid purchase of sku, not consumed yet; its JSON. */
    public String addPurchase(String sku) {
        try {
            JSONObject purchase = new JSONObject();
            purchase.put("orderId", "GPA.STANDIN-" + UUID.randomUUID());
            purchase.put("productId", sku);
            purchase.put("purchaseTime", System.currentTimeMillis());
            purchase.put("purchaseToken", UUID.randomUUID().toString());
            purchase.put("developerPayload", "");
            mHeld.edit().putString(purchase.getString("purchaseToken"), purchase.toString()).commit();
            return purchase.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each held purchase, as the data of a purchase flow's result. */
    public List<Intent> getPurchases() {
        List<Intent> purchases = new ArrayList<Intent>();
        for (Object json : mHeld.getAll().values()) {
            purchases.add(resultData((String) json));
        }
        return purchases;
    }

    /** The result data of a paid flow, or null when it ends without payment. */
    public Intent launchPurchaseFlow(String sku) {
        // Returns at once instead of going through a purchase screen and onActivityResult as
        // Google Play does.
        return sPaying ? resultData(addPurchase(sku)) : null;
    }

    public void consumePurchase(String purchaseToken) {
        mHeld.edit().remove(purchaseToken).commit();
    }

    private static Intent resultData(String json) {
        // The signature is always empty in this stub, unlike Google Play, which signs each
        // purchase's JSON.
        return new Intent().putExtra(PURCHASE_DATA, json).putExtra(DATA_SIGNATURE, "");
    }
}
