/*
 * Base activity for store purchases. initPurchase connects and replays unconsumed purchases, and
 * buyItem runs a purchase flow and feeds its result through onActivityResult. Both paths end in
 * deliver, which parses the intent into a Purchase for the subclass's buyItemFinished. Subclasses
 * decide when to call confirmPurchase, which consumes the token, and logPurchase, which sends an
 * analytics event.
 */
package com.velsavik.unitymob.bubblemonster.billing;

import android.content.Intent;

import com.android.vending.billing.InAppBilling;
import com.velsavik.unitymob.bubblemonster.analytics.AnalyticsImpl;
import com.velsavik.unitymob.bubblemonster.analytics.EventConst;
import com.velsavik.unitymob.bubblemonster.base.CommonLog;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * Talks to the store: hands each purchase it reports to buyItemFinished and consumes it when
 * confirmed.
 */
public abstract class PurchaseActivity extends Cocos2dxActivity {
	private final String _iabPublicKey;
	private final int _requestCode;
	private InAppBilling _billing = null;

	public PurchaseActivity(String iabPublicKey, int requestCode) {
		_iabPublicKey = iabPublicKey;
		_requestCode = requestCode;
	}

	/**
	 * Connects to the store and hands on each purchase that it still holds unconsumed.
	 */
	protected void initPurchase() {
		// Must run before buyItem or confirmPurchase; until it does, _billing is null and those
		// calls throw NullPointerException.
		_billing = InAppBilling.connect(this);
		for (Intent data : _billing.getPurchases()) {
			deliver(data);
		}
	}

	/**
	 * The store answers its purchase flow with the result for this request code.
	 */
	public void buyItem(String sku) {
		Intent data = _billing.launchPurchaseFlow(sku);
		// The flow's answer is routed through onActivityResult, so a direct result and a
		// system-delivered one take the same path. A null intent counts as cancelled and delivers
		// nothing.
		onActivityResult(_requestCode, data == null ? RESULT_CANCELED : RESULT_OK, data);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == _requestCode && resultCode == RESULT_OK && data != null) {
			deliver(data);
		}
	}

	private void deliver(Intent data) {
		String json = data.getStringExtra(InAppBilling.PURCHASE_DATA);
		try {
			buyItemFinished(new Purchase(json, data.getStringExtra(InAppBilling.DATA_SIGNATURE)));
		} catch (JSONException e) {
			CommonLog.w("unreadable purchase " + json);
		}
	}

	public abstract void buyItemFinished(Purchase purchase);

	public void confirmPurchase(Purchase purchase) {
		_billing.consumePurchase(purchase.getToken());
	}

	public void logPurchase(String sku, String orderId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put(EventConst.PARAM_SKU, sku);
		params.put(EventConst.PARAM_ORDER_ID, orderId);
		AnalyticsImpl.sendEvent(EventConst.EVENT_PURCHASE, params);
	}
}
