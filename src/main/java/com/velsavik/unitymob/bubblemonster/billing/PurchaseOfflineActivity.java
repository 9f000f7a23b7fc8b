/*
 * Abstract purchase activity that checks each completed purchase with a server before granting it.
 * When a purchase finishes and its order id is not yet in DataProvider, a PurchaseVerifyTask runs
 * behind a blocking progress dialog. On success, the subclass's buyItemFinished(sku, orderId,
 * payload) and logPurchase run on the GL thread, then dealPurchase is called, the order id is
 * recorded and the purchase is confirmed. An order id that is already recorded is confirmed at
 * once without verification, so a repeated delivery is not granted twice.
 */
package com.velsavik.unitymob.bubblemonster.billing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.velsavik.unitymob.bubblemonster.R;
import com.velsavik.unitymob.bubblemonster.base.CommonLog;

public abstract class PurchaseOfflineActivity extends PurchaseActivity {
	
	private ProgressDialog _progressDialog = null;
	/**
	 * Endpoint returned by getVerifyUrl. onCreate overwrites it before initPurchase runs, so any
	 * code that reads it later sees the replaced value.
	 */
	protected String VERIFY_URL_DEFAULT = "http://172.31.0.239:9800/pay/payCheck";
	public PurchaseOfflineActivity(String iabPublicKey, int requestCode) {
		super(iabPublicKey, requestCode);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	VERIFY_URL_DEFAULT = "http://billing.example/pay/payCheck";
    	
    	// Comes after the URL assignment, so the endpoint is already set when purchasing is
    	// initialised.
    	initPurchase();
    }
    
    protected String getVerifyUrl() {
    	return VERIFY_URL_DEFAULT;
    }
	
	@Override
	public void buyItemFinished(final Purchase purchase) {
		final String orderId = purchase.getOrderId();
        CommonLog.i("wtest", "purchaseoffline buyItemFinished orderId = " + orderId + purchase.toString());
        // Order ids already in DataProvider were verified and granted before. They skip
        // verification and go straight to confirmPurchase below.
        if (!DataProvider.getDP().isExist(orderId)) {
            showLoading();
            CommonLog.i("wtest", " buyItemFinished verify url " + getVerifyUrl());
            PurchaseVerifyTask purchaseVerifyTask = new PurchaseVerifyTask(purchase, getVerifyUrl(),
                    new PurchaseVerifyTask.VerifyListener() {
                        @Override
                        public void onVerifyFinished(ErrorType errorType) {
                            CommonLog.i("wtest", "  onVerifyFinished errorType = " + errorType);
                            hideLoading();
                            if (errorType == ErrorType.NONE) {
                                Runnable r = new Runnable() {
                                    public void run() {
                                        String sku = purchase.getSku();
                                        buyItemFinished(sku, orderId, purchase.getDeveloperPayload());
                                        logPurchase(sku, orderId);
                                    }
                                };
                                // The grant callbacks go to the GL thread, not the UI thread that
                                // onVerifyFinished runs on.
                                runOnGLThread(r);
                                CommonLog.i("wtest", "dealPurchase 1");
                                dealPurchase(purchase);
                                // An empty or null order id is never recorded, so such a purchase
                                // is verified again if it is delivered again.
                                if (!"".equals(orderId) && orderId != null) {
                                    DataProvider.getDP().add(orderId);
                                }
                                CommonLog.i("wtest", "confirmPurchase 1");
                                confirmPurchase(purchase);
                            } else {
                                // SERVER_VERIFY_ERROR shows no dialog, while TIMEOUT and UNKNOWN
                                // show alertVerifyingError. In both cases the purchase is not
                                // confirmed.
                                if (errorType != ErrorType.SERVER_VERIFY_ERROR) {
                                    // otherwise it's a network or unknown error
                                    alertVerifyingError();
                                }
                            }
                        }
                    });
            purchaseVerifyTask.execute();

        } else {
            CommonLog.i("wtest", "confirmPurchase 2");
            confirmPurchase(purchase);
        }
	}
	
	protected abstract void buyItemFinished(String sku, String orderId, String payload);
	
	public void dealPurchase(final Purchase purchase) {
		
	}
   
    private void showLoading() {
		// Any dialog still open is dismissed first so only one is shown. The new dialog is
		// indeterminate and not cancelable, so it blocks input until hideLoading.
		if (_progressDialog != null) {
    		_progressDialog.dismiss();
    	}    	
    	_progressDialog = ProgressDialog.show(this, "", getString(R.string.purchase_verifying_tip), true, false);
	}
	
	private void hideLoading() {
		if (_progressDialog != null) {
			_progressDialog.dismiss();
			_progressDialog = null;
		}
	}
	
	void alertVerifyingError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.purchase_verify_error_message);
		builder.setCancelable(false);
		builder.setPositiveButton(android.R.string.ok, null);
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
}
