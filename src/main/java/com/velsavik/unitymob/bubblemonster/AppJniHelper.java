/*
 * Declares two static native methods that pass purchase and user strings into native code.
 */
package com.velsavik.unitymob.bubblemonster;

public class AppJniHelper {
    public static native void nativeBuyItemFinished(String productId, String signatureMsg);
    public static native void nativeVerifyFreeCrystal(String userId);

}
