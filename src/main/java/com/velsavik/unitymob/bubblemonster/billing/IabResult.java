/*
 * Holder for a store response code and message; only the message has a getter.
 */
package com.velsavik.unitymob.bubblemonster.billing;

/**
 * The store's response code with its message.
 */
public class IabResult {
	int mResponse;
	String mMessage;

	public IabResult(int response, String message) {
		mResponse = response;
		mMessage = message;
	}

	public String getMessage() { return mMessage; }
}
