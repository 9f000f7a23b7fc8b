/*
 * One shared instance answers whether an order id is recorded and records new ones. It reopens the
 * prefs file through ContextHelper on every call.
 */
package com.velsavik.unitymob.bubblemonster.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.velsavik.unitymob.bubblemonster.ContextHelper;

/**
 * The order ids already delivered, kept in SharedPreferences so that an order is delivered once,
 * across restarts too.
 */
public class DataProvider {
	private static final String DATA_FILE_NAME = "purchase_orders";
	private static final DataProvider _dp = new DataProvider();

	public static DataProvider getDP() {
		return _dp;
	}

	private SharedPreferences prefs() {
		return ContextHelper.getContext().getSharedPreferences(DATA_FILE_NAME, Context.MODE_PRIVATE);
	}

	public boolean isExist(String orderId) {
		return prefs().contains(orderId);
	}

	public void add(String orderId) {
		// commit writes synchronously, so the record is stored before the caller goes on. Only the
		// key's presence is ever read, never the value.
		prefs().edit().putBoolean(orderId, true).commit();
	}
}
