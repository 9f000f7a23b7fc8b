/*
 * Checked exception that carries only a message string and no cause.
 */
package com.velsavik.unitymob.bubblemonster.billing;

public class IllegalStateCheckException extends Exception {
	public IllegalStateCheckException(String message) {
		super(message);
	}
}
