/*
 * Stand-in for the kchat voice chat native library (the vendor's library is not served here).
 * It binds the natives of com.beldelin.kchat.{KChat,KRecognizer,KAudioTrack}: keeps the app key and
 * data directory from KChat.nativeInit, fills a KAudioTrack's play buffer with 16-bit mono PCM (a
 * triangle tone) on nativeGetPlayData and counts the frames pulled, and keeps the recognizer's last
 * result and error. It calls back as the library does: `new KAudioTrack(Context, long)` and
 * KRecognizer.writeAudio(int) after putting audio in the recognizer's buffer. The natives of
 * com.beldelin.kchat.stub.KChatNative drive and query it. Built by the pom with gcc into
 * target/native/libkchat.so.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define AMPLITUDE 8000
#define PERIOD 64

typedef struct {
    unsigned char *buf;
    jlong cap;
    int phase;
} play_track;

static char *app_key;
static char *data_dir;
static char *last_result;
static char *last_error;
static long long frames_pulled;
static unsigned char *rec_buf;
static jlong rec_cap;
static int rec_phase;

static char *keep(JNIEnv *env, char *old, jstring s) {
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *copy = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    free(old);
    return copy;
}

static jstring give(JNIEnv *env, const char *s) {
    return s ? (*env)->NewStringUTF(env, s) : NULL;
}

/* Writes n bytes of the tone as little-endian 16-bit samples, going on from *phase. */
static void fill_tone(unsigned char *buf, jlong n, int *phase) {
    for (jlong i = 0; i + 1 < n; i += 2) {
        int p = *phase;
        int v = p < PERIOD / 2 ? -AMPLITUDE + p * (4 * AMPLITUDE / PERIOD)
                               : AMPLITUDE - (p - PERIOD / 2) * (4 * AMPLITUDE / PERIOD);
        buf[i] = (unsigned char) (v & 0xff);
        buf[i + 1] = (unsigned char) ((v >> 8) & 0xff);
        *phase = (p + 1) % PERIOD;
    }
}

JNIEXPORT void JNICALL Java_com_beldelin_kchat_KChat_nativeInit(JNIEnv *env, jclass cls, jobject context,
        jstring appkey, jstring path) {
    app_key = keep(env, app_key, appkey);
    data_dir = keep(env, data_dir, path);
}

JNIEXPORT void JNICALL Java_com_beldelin_kchat_KRecognizer_nativeCacheDirectBufferAddress(JNIEnv *env, jclass cls,
        jobject buffer) {
    rec_buf = (*env)->GetDirectBufferAddress(env, buffer);
    rec_cap = (*env)->GetDirectBufferCapacity(env, buffer);
}

JNIEXPORT void JNICALL Java_com_beldelin_kchat_KRecognizer_nativeOnResult(JNIEnv *env, jclass cls, jstring text) {
    last_result = keep(env, last_result, text);
}

JNIEXPORT void JNICALL Java_com_beldelin_kchat_KRecognizer_nativeOnError(JNIEnv *env, jclass cls, jint error,
        jstring desc) {
    const char *c = (*env)->GetStringUTFChars(env, desc, NULL);
    size_t size = strlen(c) + 16;
    free(last_error);
    last_error = malloc(size);
    snprintf(last_error, size, "%d: %s", (int) error, c);
    (*env)->ReleaseStringUTFChars(env, desc, c);
}

JNIEXPORT void JNICALL Java_com_beldelin_kchat_KAudioTrack_nativeCacheDirectBufferAddress(JNIEnv *env, jclass cls,
        jlong handle, jobject buffer) {
    play_track *track = (play_track *) (intptr_t) handle;
    track->buf = (*env)->GetDirectBufferAddress(env, buffer);
    track->cap = (*env)->GetDirectBufferCapacity(env, buffer);
}

/* Called on the playout thread; sizeInBytes 0 is KAudioTrack's signal that playout has stopped. */
JNIEXPORT jint JNICALL Java_com_beldelin_kchat_KAudioTrack_nativeGetPlayData(JNIEnv *env, jclass cls,
        jlong handle, jint size) {
    play_track *track = (play_track *) (intptr_t) handle;
    if (size == 0)
        return 0;
    jlong n = size < track->cap ? size : track->cap;
    fill_tone(track->buf, n, &track->phase);
    frames_pulled += n / 2;
    return (jint) n;
}

/* Makes a KAudioTrack bound to a new native track, as the library does: new KAudioTrack(Context, long). */
JNIEXPORT jobject JNICALL Java_com_beldelin_kchat_stub_KChatNative_newAudioTrack(JNIEnv *env, jclass cls,
        jobject context) {
    jclass track_class = (*env)->FindClass(env, "com/beldelin/kchat/KAudioTrack");
    if (track_class == NULL)
        return NULL;
    jmethodID init = (*env)->GetMethodID(env, track_class, "<init>", "(Landroid/content/Context;J)V");
    if (init == NULL)
        return NULL;
    play_track *track = calloc(1, sizeof(play_track));
    return (*env)->NewObject(env, track_class, init, context, (jlong) (intptr_t) track);
}

/* Puts length bytes of audio in the recognizer's buffer and hands them on with KRecognizer.writeAudio(length). */
JNIEXPORT void JNICALL Java_com_beldelin_kchat_stub_KChatNative_recordAudio(JNIEnv *env, jclass cls, jint length) {
    jclass rec_class = (*env)->FindClass(env, "com/beldelin/kchat/KRecognizer");
    if (rec_class == NULL)
        return;
    jmethodID write = (*env)->GetStaticMethodID(env, rec_class, "writeAudio", "(I)V");
    if (write == NULL)
        return;
    if (rec_buf == NULL || length > rec_cap) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"),
                "no recognizer buffer for this length");
        return;
    }
    fill_tone(rec_buf, length, &rec_phase);
    (*env)->CallStaticVoidMethod(env, rec_class, write, length);
}

JNIEXPORT jstring JNICALL Java_com_beldelin_kchat_stub_KChatNative_appKey(JNIEnv *env, jclass cls) {
    return give(env, app_key);
}

JNIEXPORT jstring JNICALL Java_com_beldelin_kchat_stub_KChatNative_dataDir(JNIEnv *env, jclass cls) {
    return give(env, data_dir);
}

JNIEXPORT jstring JNICALL Java_com_beldelin_kchat_stub_KChatNative_lastResult(JNIEnv *env, jclass cls) {
    return give(env, last_result);
}

JNIEXPORT jstring JNICALL Java_com_beldelin_kchat_stub_KChatNative_lastError(JNIEnv *env, jclass cls) {
    return give(env, last_error);
}

JNIEXPORT jlong JNICALL Java_com_beldelin_kchat_stub_KChatNative_framesPulled(JNIEnv *env, jclass cls) {
    return (jlong) frames_pulled;
}
