/*
 * Connects native code to the iFlytek speech recognizer through static state shared by all
 * methods. initRecognizer and then createRecognizer must run before start, stop, cancel or
 * writeAudio, because those use mSpeechRecognizer without a null check. Native code fills the
 * shared direct buffer and calls writeAudio with a byte count. The listener gathers text results
 * and hands them to native code once per session, and it forwards errors as they arrive.
 */
package com.beldelin.kchat;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;

import java.nio.ByteBuffer;

public class KRecognizer {

    private static final String TAG = "KChat";

    private static SpeechRecognizer mSpeechRecognizer = null;
    private static RecognizerListener mRecognizerListener = null;
    private static ByteBuffer mByteBuffer;

    private static boolean mWorking = false;
    private static String mText = "";

    public static void initRecognizer(Context context, String appid) {
        Log.d(TAG, "Recognizer init, appid: " + appid);
        SpeechUtility.createUtility(context, "appid=" + appid);
    }

    public static void createRecognizer(Context context, int samplerate, String lang) {
        Log.d(TAG, "Recognizer create, samplerate: " + samplerate + ", lang: " + lang);

        mSpeechRecognizer = SpeechRecognizer.createRecognizer(context, null);
        mSpeechRecognizer.setParameter("domain", "iat");
        mSpeechRecognizer.setParameter("asr_nbest", "1");
        mSpeechRecognizer.setParameter("asr_wbest", "1");
        mSpeechRecognizer.setParameter("asr_ptt", "0");
        mSpeechRecognizer.setParameter("vad_enable", "0");
        mSpeechRecognizer.setParameter("audio_source", "-1"); // push stream
        mSpeechRecognizer.setParameter("result_type", "plain");
        mSpeechRecognizer.setParameter("language", lang);
        mSpeechRecognizer.setParameter("sample_rate", "" + samplerate);

        mRecognizerListener = new RecognizerListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] data) {
            }

            @Override
            public void onBeginOfSpeech() {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onResult(RecognizerResult result, boolean isLast) {
                String text = result.getResultString();
                Log.d(TAG, text);
                if (text.length() > 0) {
                    // Non-empty partial results are joined with ", ", so "hello" then "world"
                    // becomes "hello, world". Clearing mText after the last result makes the next
                    // session start empty.
                    if (mText.length() > 0) {
                        mText += ", ";
                    }
                    mText += text;
                }
                if (isLast) {
                    nativeOnResult(mText);
                    mText = "";
                }
            }

            @Override
            public void onError(SpeechError error) {
                nativeOnError(error.getErrorCode(), error.getPlainDescription(true));
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle extras) {
            }
        };

        // Capacity is samplerate/5*2 bytes, so 16000 gives 3200*2 = 6400 bytes. The address is
        // handed to native code once, and later createRecognizer calls replace the buffer.
        mByteBuffer = ByteBuffer.allocateDirect(samplerate/5*2);
        nativeCacheDirectBufferAddress(mByteBuffer);
    }

    public static boolean start() {
        // A session that is still listening is left alone, and its collected text is not cleared.
        if (mSpeechRecognizer.isListening()) {
            return false;
        }

        mWorking = true;
        mText = "";

        mSpeechRecognizer.startListening(mRecognizerListener);
        return true;
    }

    public static void stop() {
        // Clearing mWorking first makes writeAudio drop any audio that arrives after this point.
        mWorking = false;

        if (mSpeechRecognizer.isListening()) {
            mSpeechRecognizer.stopListening();
        }
    }

    public static void cancel() {
        // Does nothing after stop(), because stop() has already cleared mWorking.
        if (mWorking) {
            mWorking = false;

            if (mSpeechRecognizer.isListening()) {
                mSpeechRecognizer.cancel();
            }
        }
    }

    public static void writeAudio(int length) {
        if (mWorking) {
            byte[] data = new byte[length];
            // duplicate() reads from the start of the buffer without moving mByteBuffer's own
            // position, so each call sees the newest data at offset 0. A length above the capacity
            // throws BufferUnderflowException.
            mByteBuffer.duplicate().get(data);
            mSpeechRecognizer.writeAudio(data, 0, length);
        }
    }

    private static native void nativeCacheDirectBufferAddress(ByteBuffer byteBuffer);
    private static native void nativeOnResult(String text);
    private static native void nativeOnError(int error, String desc);
}
