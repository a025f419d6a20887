/*
 * Stand-in for the game's native engine (libgame.so), which is not part of this project.
 * Every JNI method that the Java side declares `native` is here: each prints one line
 * "engine: Name(args)" through Java's System.out (looked up at each call, so a test can
 * capture it with System.setOut) and returns a neutral value. mainRend returns a frame
 * rate of 60; WebViewSelectLink returns false (the link is not handled by the engine).
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define PKG(name) Java_com_galnetra_tolink_1www_##name

static void say(JNIEnv *env, const char *fmt, ...)
{
	char buf[4096];
	va_list ap;
	va_start(ap, fmt);
	vsnprintf(buf, sizeof buf, fmt, ap);
	va_end(ap);
	jclass sys = (*env)->FindClass(env, "java/lang/System");
	jfieldID outId = (*env)->GetStaticFieldID(env, sys, "out", "Ljava/io/PrintStream;");
	jobject out = (*env)->GetStaticObjectField(env, sys, outId);
	jclass ps = (*env)->GetObjectClass(env, out);
	jmethodID println = (*env)->GetMethodID(env, ps, "println", "(Ljava/lang/String;)V");
	jstring line = (*env)->NewStringUTF(env, buf);
	(*env)->CallVoidMethod(env, out, println, line);
	(*env)->DeleteLocalRef(env, line);
}

/* A Java string as "text" (null as null); the caller frees the result. */
static char *str(JNIEnv *env, jstring s)
{
	if (s == NULL)
		return strdup("null");
	const char *c = (*env)->GetStringUTFChars(env, s, NULL);
	char *r = malloc(strlen(c) + 3);
	sprintf(r, "\"%s\"", c);
	(*env)->ReleaseStringUTFChars(env, s, c);
	return r;
}

static int len(JNIEnv *env, jbyteArray a)
{
	return a == NULL ? -1 : (*env)->GetArrayLength(env, a);
}

static const char *b(jboolean v) { return v ? "true" : "false"; }

/* ActivityGroupActivity */
JNIEXPORT void JNICALL PKG(ActivityGroupActivity_setTouch)(JNIEnv *env, jobject o, jint t, jint x, jint y)
{ say(env, "engine: setTouch(%d, %d, %d)", t, x, y); }
JNIEXPORT void JNICALL PKG(ActivityGroupActivity_SetMainTouchOn)(JNIEnv *env, jobject o)
{ say(env, "engine: SetMainTouchOn()"); }
JNIEXPORT void JNICALL PKG(ActivityGroupActivity_SetActivityJavaObject)(JNIEnv *env, jobject o)
{ say(env, "engine: SetActivityJavaObject()"); }

/* SubViewActivity */
JNIEXPORT void JNICALL PKG(SubViewActivity_SetViewActivityJavaObject)(JNIEnv *env, jobject o)
{ say(env, "engine: SetViewActivityJavaObject()"); }
JNIEXPORT void JNICALL PKG(SubViewActivity_setTouch)(JNIEnv *env, jobject o, jint t, jint x, jint y)
{ say(env, "engine: setTouch(%d, %d, %d)", t, x, y); }
JNIEXPORT void JNICALL PKG(SubViewActivity_LobiReturn)(JNIEnv *env, jobject o)
{ say(env, "engine: LobiReturn()"); }
JNIEXPORT void JNICALL PKG(SubViewActivity_OnWebViewCancel)(JNIEnv *env, jobject o)
{ say(env, "engine: OnWebViewCancel()"); }
JNIEXPORT void JNICALL PKG(SubViewActivity_TextViewEdit)(JNIEnv *env, jobject o, jint id, jstring text, jboolean decide)
{
	char *t = str(env, text);
	say(env, "engine: TextViewEdit(%d, %s, %s)", id, t, b(decide));
	free(t);
}
JNIEXPORT jboolean JNICALL PKG(SubViewActivity_WebViewSelectLink)(JNIEnv *env, jobject o, jstring url, jboolean cancel)
{
	char *u = str(env, url);
	say(env, "engine: WebViewSelectLink(%s, %s)", u, b(cancel));
	free(u);
	return JNI_FALSE;
}
JNIEXPORT void JNICALL PKG(SubViewActivity_sendGashResponse)(JNIEnv *env, jobject o, jstring key, jstring value)
{
	char *k = str(env, key), *v = str(env, value);
	say(env, "engine: sendGashResponse(%s, %s)", k, v);
	free(k);
	free(v);
}

/* GLRenderer */
JNIEXPORT void JNICALL PKG(GLRenderer_mainInit)(JNIEnv *env, jobject o, jint w, jint h, jstring patch)
{
	char *p = str(env, patch);
	say(env, "engine: mainInit(%d, %d, %s)", w, h, p);
	free(p);
}
JNIEXPORT jfloat JNICALL PKG(GLRenderer_mainRend)(JNIEnv *env, jobject o)
{
	say(env, "engine: mainRend()");
	return 60.0f;
}

/* FacebookManager (static) */
JNIEXPORT void JNICALL PKG(FacebookManager_FacebookLoginCallback)(JNIEnv *env, jclass c, jboolean ok, jlong k)
{ say(env, "engine: FacebookLoginCallback(%s, %lld)", b(ok), (long long)k); }
JNIEXPORT void JNICALL PKG(FacebookManager_FacebookRevokeCallback)(JNIEnv *env, jclass c, jboolean ok, jlong k)
{ say(env, "engine: FacebookRevokeCallback(%s, %lld)", b(ok), (long long)k); }

/* network.HTTPConnectActivity */
static void requestEnd(JNIEnv *env, const char *name, jint err, jstring result, jint id, jint status, jbyteArray data, jint size)
{
	char *r = str(env, result);
	say(env, "engine: %s(%d, %s, %d, %d, <%d bytes>, %d)", name, err, r, id, status, len(env, data), size);
	free(r);
}
JNIEXPORT void JNICALL PKG(network_HTTPConnectActivity_PostRequestEnd)(JNIEnv *env, jobject o, jint err, jstring result, jint id, jint status, jbyteArray data, jint size)
{ requestEnd(env, "PostRequestEnd", err, result, id, status, data, size); }
JNIEXPORT void JNICALL PKG(network_HTTPConnectActivity_GetRequestEnd)(JNIEnv *env, jobject o, jint err, jstring result, jint id, jint status, jbyteArray data, jint size)
{ requestEnd(env, "GetRequestEnd", err, result, id, status, data, size); }
JNIEXPORT void JNICALL PKG(network_HTTPConnectActivity_SetNetworkJavaObject)(JNIEnv *env, jobject o)
{ say(env, "engine: SetNetworkJavaObject()"); }
JNIEXPORT void JNICALL PKG(network_HTTPConnectActivity_setTouch)(JNIEnv *env, jobject o, jint x, jint y, jint phase)
{ say(env, "engine: setTouch(%d, %d, %d)", x, y, phase); }

/* network.DownloadService, network.DownloadProgressBroadcastReceiver */
JNIEXPORT void JNICALL PKG(network_DownloadService_FileReciveError)(JNIEnv *env, jobject o, jint id, jint type)
{ say(env, "engine: FileReciveError(%d, %d)", id, type); }
JNIEXPORT void JNICALL PKG(network_DownloadProgressBroadcastReceiver_FileReciveProgress)(JNIEnv *env, jobject o, jint per, jint size, jint fileSize, jint id, jint add)
{ say(env, "engine: FileReciveProgress(%d, %d, %d, %d, %d)", per, size, fileSize, id, add); }
JNIEXPORT void JNICALL PKG(network_DownloadProgressBroadcastReceiver_FileReciveComplete)(JNIEnv *env, jobject o, jint id)
{ say(env, "engine: FileReciveComplete(%d)", id); }

/* sound.SoundActivity */
JNIEXPORT void JNICALL PKG(sound_SoundActivity_SetSoundActivityJavaObject)(JNIEnv *env, jobject o)
{ say(env, "engine: SetSoundActivityJavaObject()"); }
JNIEXPORT void JNICALL PKG(sound_SoundActivity_PlayMovieEnd)(JNIEnv *env, jobject o)
{ say(env, "engine: PlayMovieEnd()"); }
JNIEXPORT void JNICALL PKG(sound_SoundActivity_setTouch)(JNIEnv *env, jobject o, jint a, jint x, jint y)
{ say(env, "engine: setTouch(%d, %d, %d)", a, x, y); }

/* purchase.UtilPurchaseActivity */
JNIEXPORT void JNICALL PKG(purchase_UtilPurchaseActivity_SetUtilPurchaseJavaObject)(JNIEnv *env, jobject o)
{ say(env, "engine: SetUtilPurchaseJavaObject()"); }
JNIEXPORT void JNICALL PKG(purchase_UtilPurchaseActivity_checkUtilRemainReceiptEnd)(JNIEnv *env, jobject o)
{ say(env, "engine: checkUtilRemainReceiptEnd()"); }
JNIEXPORT void JNICALL PKG(purchase_UtilPurchaseActivity_sendRemainReceiptToGameserver)(JNIEnv *env, jobject o,
		jstring receipt, jstring orderId, jstring price, jstring currency, jstring country, jstring signature)
{
	char *a[6] = { str(env, receipt), str(env, orderId), str(env, price), str(env, currency), str(env, country), str(env, signature) };
	say(env, "engine: sendRemainReceiptToGameserver(%s, %s, %s, %s, %s, %s)", a[0], a[1], a[2], a[3], a[4], a[5]);
	for (int i = 0; i < 6; i++)
		free(a[i]);
}
