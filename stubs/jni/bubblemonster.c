/*
 * Stand-in for the game's native library (cocos2d-x and the Lua game are not rebuilt here).
 * It holds only what the Java layer calls, and writes each call to android.util.Log under the
 * tag AppJniHelper.
 */
#include <jni.h>
#include <stdio.h>

static void log_info(JNIEnv *env, const char *msg) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "AppJniHelper"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_com_velsavik_unitymob_bubblemonster_AppJniHelper_nativeBuyItemFinished(
        JNIEnv *env, jclass clazz, jstring productId, jstring signatureMsg) {
    const char *sku = productId ? (*env)->GetStringUTFChars(env, productId, NULL) : NULL;
    const char *data = signatureMsg ? (*env)->GetStringUTFChars(env, signatureMsg, NULL) : NULL;
    char msg[4096];
    snprintf(msg, sizeof msg, "nativeBuyItemFinished %s %s", sku ? sku : "null", data ? data : "null");
    if (sku) (*env)->ReleaseStringUTFChars(env, productId, sku);
    if (data) (*env)->ReleaseStringUTFChars(env, signatureMsg, data);
    log_info(env, msg);
}
