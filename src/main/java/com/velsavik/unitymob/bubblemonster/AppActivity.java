/*
 * Main game activity. It passes the store key and request code up to the purchase layer. On create
 * it starts the Facebook and Lua helpers and fetches the cloud configs, and on destroy it drops
 * the config cache. Each finished purchase goes to native code together with the pay-check
 * server's data.
 */
package com.velsavik.unitymob.bubblemonster;

import android.os.Bundle;

import com.velsavik.unitymob.bubblemonster.billing.PurchaseOfflineActivity;

public class AppActivity extends PurchaseOfflineActivity {
    // Placeholder, like the ids in AdConstants.
    private static final String IAB_PUBLIC_KEY = "YOUR_IAB_PUBLIC_KEY";
    private static final int PURCHASE_REQUEST_CODE = 10001;

    public AppActivity() {
        super(IAB_PUBLIC_KEY, PURCHASE_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookLuaHelper.init(this);
        UtilsLuaHelper.init(this);
        CloudConfigManager.updateCloudConfig(this);
        CloudConfigManager.updateCloudConfigForRecommend(this);
    }

    @Override
    protected void onDestroy() {
        CloudConfigManager.releaseConfigCache();
        super.onDestroy();
    }

    /**
     * The system property verify.url, when set, points the pay check at another server.
     */
    @Override
    protected String getVerifyUrl() {
        // Without the property, the parent's URL is kept.
        return System.getProperty("verify.url", super.getVerifyUrl());
    }

    @Override
    protected void buyItemFinished(String sku, String orderId, String payload) {
        // Only sku is passed on, and orderId and payload go unused. The data sent is whatever
        // MonsterApplication last stored, which is null if nothing has been set.
        AppJniHelper.nativeBuyItemFinished(sku, MonsterApplication.getApp().getVerifyData());
    }
}
