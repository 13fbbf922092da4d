// Drives and queries the kchat native library's stand-in (stubs/kchat/kchat_stub.c): what the library
// does on its own side (making a player, recording audio) and what it kept from the app's calls.
package com.beldelin.kchat.stub;

import android.content.Context;

import com.beldelin.kchat.KAudioTrack;

public class KChatNative {

    // A KAudioTrack bound to a new native player, made by the library.
    public static native KAudioTrack newAudioTrack(Context context);

    // The library records length bytes of 16-bit PCM into the recognizer's buffer and writes them.
    public static native void recordAudio(int length);

    public static native String appKey();

    public static native String dataDir();

    public static native String lastResult();

    // "code: description" of the recognizer's last error.
    public static native String lastError();

    public static native long framesPulled();
}
