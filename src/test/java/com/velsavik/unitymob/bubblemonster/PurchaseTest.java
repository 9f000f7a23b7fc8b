/*
 * Runs the purchase path against a local pay-check server named by verify.url and a store that
 * starts each test empty and unpaid. Purchases held in the store are replayed when AppActivity
 * starts. A purchase the server accepts reaches native code with the server's data, is recorded in
 * DataProvider, consumed and reported. A refused or unanswered check delivers nothing, and an
 * order already recorded is consumed without a check.
 */
package com.velsavik.unitymob.bubblemonster;

import static com.velsavik.unitymob.bubblemonster.TestSupport.logs;
import static com.velsavik.unitymob.bubblemonster.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.android.vending.billing.InAppBilling;
import com.velsavik.unitymob.bubblemonster.billing.DataProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private TestSupport.Server server;
    private InAppBilling store;

    @Before
    public void serve() throws Exception {
        server = new TestSupport.Server("verify.url", "/pay/payCheck");
        // This connection and the activity's read the same held purchases, so what is added here
        // is replayed at start.
        store = InAppBilling.connect(MonsterApplication.getApp());
    }

    @After
    public void stop() {
        // The paying flag is static and outlives the test, so it is switched back off here.
        InAppBilling.setPaying(false);
        server.stop();
    }

    private static String orderId(String purchase) throws Exception {
        return new JSONObject(purchase).getString("orderId");
    }

    @Test
    public void checkedPurchaseIsDeliveredRecordedConsumedAndReported() throws Exception {
        server.answer("/pay/payCheck", 200, "{\"code\":0,\"data\":\"gems=100\"}");
        String purchase = store.addPurchase("gem_pack");
        Robolectric.buildActivity(AppActivity.class).setup();

        waitFor(() -> !logs("AppJniHelper").isEmpty());
        assertEquals(Collections.singletonList("nativeBuyItemFinished gem_pack gems=100"), logs("AppJniHelper"));
        // Requests are recorded as the path, a space and the body. Stripping that prefix leaves
        // the JSON sent, whose signedData must be the purchase JSON unchanged.
        JSONObject sent = new JSONObject(server.requests().get(0).substring("/pay/payCheck ".length()));
        assertEquals("com.velsavik.unitymob.bubblemonster", sent.getString("packageName"));
        assertEquals(purchase, sent.getString("signedData"));
        assertTrue(DataProvider.getDP().isExist(orderId(purchase)));
        assertTrue(store.getPurchases().isEmpty());
        assertTrue(logs("FirebaseAnalytics").contains("purchase {order_id=" + orderId(purchase) + ", sku=gem_pack}"));
    }

    @Test
    public void purchaseRefusedByTheServerIsNeitherDeliveredNorConsumed() throws Exception {
        server.answer("/pay/payCheck", 200, "{\"code\":1,\"data\":\"\",\"errorMsg\":\"bad signature\"}");
        String purchase = store.addPurchase("gem_pack");
        Robolectric.buildActivity(AppActivity.class).setup();

        // The refusal arrives asynchronously. Idling afterwards lets any delivery still posted run
        // before the test asserts that none happened.
        waitFor(() -> logs("wtest").contains("  onVerifyFinished errorType = SERVER_VERIFY_ERROR"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ArrayList<String>(), logs("AppJniHelper"));
        assertFalse(DataProvider.getDP().isExist(orderId(purchase)));
        assertEquals(1, store.getPurchases().size());
    }

    @Test
    public void serverDownBringsTheVerifyErrorAlert() throws Exception {
        // The property still points at the stopped server, so the check fails. A TIMEOUT error and
        // the verify error alert are expected.
        server.http.stop(0);
        store.addPurchase("gem_pack");
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        waitFor(() -> logs("wtest").contains("  onVerifyFinished errorType = TIMEOUT"));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.purchase_verify_error_message), shadowOf(alert).getMessage().toString());
        assertEquals(new ArrayList<String>(), logs("AppJniHelper"));
    }

    @Test
    public void recordedOrderIsOnlyConsumed() throws Exception {
        // The order is recorded before start, so the replayed purchase is consumed with no server
        // request and no delivery.
        DataProvider.getDP().add(orderId(store.addPurchase("gem_pack")));
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(store.getPurchases().isEmpty());
        assertEquals(new ArrayList<String>(), server.requests());
        assertEquals(new ArrayList<String>(), logs("AppJniHelper"));
    }

    @Test
    public void boughtItemIsDeliveredOnlyWhenTheStorePays() throws Exception {
        server.answer("/pay/payCheck", 200, "{\"code\":0,\"data\":\"gems=5\"}");
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // While unpaid, the flow returns null, so onActivityResult sees RESULT_CANCELED and no
        // check is sent. After setPaying(true), the same call adds a held purchase and delivers
        // it.
        activity.buyItem("gem_pack");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ArrayList<String>(), server.requests());

        InAppBilling.setPaying(true);
        activity.buyItem("gem_pack");
        waitFor(() -> !logs("AppJniHelper").isEmpty());
        assertEquals(Collections.singletonList("nativeBuyItemFinished gem_pack gems=5"), logs("AppJniHelper"));
    }
}
