/*
 * Outcomes of a purchase verification request; NONE means the server accepted the purchase.
 */
package com.velsavik.unitymob.bubblemonster.billing;

enum ErrorType {
	NONE,
	SERVER_VERIFY_ERROR,
	TIMEOUT,
	UNKNOWN;
}
