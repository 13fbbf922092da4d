// Stand-in for the iFlytek speech SDK's SpeechRecognizer (no speech service here): takes the 16-bit PCM
// written while listening and, when listening stops, answers through the listener with a text that says
// how much audio it heard and how loud it was, or with an error when it heard none.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private static final int ERROR_NO_AUDIO = 1;
    private static final int ERROR_NOT_LISTENING = 2;

    private final Map<String, String> mParams = new HashMap<>();
    private RecognizerListener mListener;
    private long mBytes;
    private int mPeak;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(0);
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        mParams.put(key, value);
        return true;
    }

    public synchronized boolean isListening() {
        return mListener != null;
    }

    public synchronized int startListening(RecognizerListener listener) {
        mListener = listener;
        mBytes = 0;
        mPeak = 0;
        listener.onBeginOfSpeech();
        return 0;
    }

    public synchronized int writeAudio(byte[] data, int offset, int length) {
        if (mListener == null) {
            return ERROR_NOT_LISTENING;
        }
        int peak = 0;
        for (int i = offset; i + 1 < offset + length; i += 2) {
            int sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            peak = Math.max(peak, Math.abs(sample));
        }
        mBytes += length;
        mPeak = Math.max(mPeak, peak);
        mListener.onVolumeChanged(peak * 30 / 32768, data);
        return 0;
    }

    /**
     * Stopping answers at once on the calling thread with a text that describes the audio rather
     * than recognized speech, unlike the iFlytek SDK, whose result arrives later from its service.
     */
    public void stopListening() {
        RecognizerListener listener;
        long bytes;
        int peak;
        synchronized (this) {
            listener = mListener;
            mListener = null;
            bytes = mBytes;
            peak = mPeak;
        }
        if (listener == null) {
            return;
        }
        listener.onEndOfSpeech();
        if (bytes == 0) {
            listener.onError(new SpeechError(ERROR_NO_AUDIO, "no audio was heard"));
            return;
        }
        String rate = mParams.get("sample_rate");
        long ms = rate == null ? 0 : bytes / 2 * 1000 / Integer.parseInt(rate);
        listener.onResult(new RecognizerResult("heard " + ms + " ms of audio (" + bytes + " bytes, peak "
                + peak + ", language " + mParams.get("language") + ")"), true);
    }

    public synchronized void cancel() {
        mListener = null;
    }
}
