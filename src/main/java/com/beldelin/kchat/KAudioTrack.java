package com.beldelin.kchat;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import java.nio.ByteBuffer;

/**
 * Plays 16-bit mono PCM pulled from a native object. One instance serves one track at a time:
 * initPlay, then startPlay, then stopPlay before the next initPlay.
 */
public class KAudioTrack {
    /**
     * Audio playout implementation
     */

    private static final boolean DEBUG = true;
    private static final String TAG = "KChat";

    // Stream type | Represents the audio stream type that the AudioManager manages.
    private static final int    STREAM_TYPE     = AudioManager.STREAM_MUSIC;
    // Channel configuration.
    public static final int     AUDIO_OUT_CHANNEL  = AudioFormat.CHANNEL_OUT_MONO;

    // Handle to the java audio-track object.
    private AudioTrack          mAudioTrack = null;
    private AudioTrackThread    mAudioThread = null;

    // Direct buffer to share the data to java.
    private ByteBuffer          mByteBuffer;

    // Context
    private final Context       mContext;
    // Handle to the native object within whose context this instance is used
    private final long          mNativeAudioTrack;

    private final AudioManager  mAudioManager;   // Android audio manager APIs.

    // Init audio-track context.
    KAudioTrack(Context context, long nativeAudioTrack) {
        mContext = context;
        mNativeAudioTrack = nativeAudioTrack;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Init AudioTrack object.
     */
    public boolean initPlay(int sampleRate, int channels) {
        Log.d(TAG, "initPlayout(sampleRate=" + sampleRate + ", channels=" + channels + ")");

        // The shared buffer holds 10 ms of audio. At 48000 Hz and 1 channel, 480 frames of 2 bytes
        // give 960 bytes, and each loop pass pulls and writes that amount.
        int frameCount          = sampleRate / 100;
        int bytesPerFrame       = channels * 2;
        mByteBuffer             = ByteBuffer.allocateDirect(bytesPerFrame * frameCount);
        Log.d(TAG, "byteBuffer.capacity: " + mByteBuffer.capacity());

        // Get required minimum buffer size in bytes.
        final int minBufferSize = AudioTrack.getMinBufferSize(
                sampleRate,                // sample rate, specified in Hertz
                AUDIO_OUT_CHANNEL,         // CHANNEL_OUT_MONO and CHANNEL_OUT_STEREO are guaranteed to be supported by devices
                AudioFormat.ENCODING_PCM_16BIT);                    // PCM encoding with 16-bit per sample
        Log.d(TAG, "AudioTrack.getMinBufferSize: " + minBufferSize);

        // getMinBufferSize returns a negative error code on failure, which this check also
        // catches. The track's buffer must also hold at least one 10 ms chunk.
        if (minBufferSize < mByteBuffer.capacity()) {
            Log.e(TAG, "AudioTrack.getMinBufferSize returns an invalid value.");
            return false;
        }

        // Ensure that prev audio session was stopped correctly before trying
        // to create a new AudioTrack.
        if (mAudioTrack != null) {
            Log.e(TAG, "Conflict with existing AudioTrack.");
            return false;
        }
        // Each failure path below leaves mAudioTrack null, so a later initPlay is not refused as a
        // conflict.
        try {
            // Create an AudioTrack object and initialize its associated audio buffer.
            // The size of this buffer determines how long an AudioTrack can play
            // before running out of data.
            mAudioTrack = new AudioTrack(STREAM_TYPE,       // AudioManager.STREAM_MUSIC, AudioManager.STREAM_VOICE_CALL..
                    sampleRate,                              // sample rate, specified in Hertz
                    AUDIO_OUT_CHANNEL,                     // CHANNEL_OUT_MONO and CHANNEL_OUT_STEREO are guaranteed to be supported by devices
                    AudioFormat.ENCODING_PCM_16BIT,                // PCM encoding with 16-bit per sample.
                    minBufferSize,                  // the minimum buffer size
                    AudioTrack.MODE_STREAM);        // MODE_STREAM: Data is written to the audio sink using a write method.
        } catch (IllegalArgumentException e) {
            Log.d(TAG, e.getMessage());
            return false;
        }

        // Check playout audio state.
        if (mAudioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            Log.e(TAG, "Initialization of audio track failed.");
            mAudioTrack.release();
            mAudioTrack = null;
            return false;
        }

        // Check settings for the created AudioTrack object.
        if (!areParametersValid(sampleRate, channels)) {
            Log.e(TAG, "At least one audio track parameter is invalid.");
            mAudioTrack.release();
            mAudioTrack = null;
            return false;
        }

        // Set the audio buffer direct address to native.
        nativeCacheDirectBufferAddress(mNativeAudioTrack, mByteBuffer);

        // Log sample rate and other properties for debugging purposes.
        Log.d(TAG, "AudioTrack: "
                + "session ID: " + mAudioTrack.getAudioSessionId() + ", "
                + "channels: " + mAudioTrack.getChannelCount() + ", "
                + "sample rate: " + mAudioTrack.getSampleRate() + ", "
                + "stream volume: " + getStreamVolume() + ", "
                + "max gain: "+ AudioTrack.getMaxVolume());

        // The native side gets the buffer address only after every check has passed. startPlay
        // depends on this, since the thread fills the buffer through that address.
        return true;
    }

    public boolean startPlay() {
        Log.d(TAG, "startPlay");
        // Both asserts throw AssertionError: initPlay must have succeeded, and no playout thread
        // may already be running.
        assertTrue(mAudioTrack != null);
        assertTrue(mAudioThread == null);
        // Ensure that the AudioTrack has been initialized.
        if (mAudioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            Log.e(TAG, "Audio track is not successfully initialized.");
            return false;
        }

        // Starts the playback of the audio stream.
        mAudioThread = new AudioTrackThread("AudioTrackJavaThread");
        mAudioThread.start();
        return true;
    }

    public boolean stopPlay() {
        Log.d(TAG, "stopPlay");
        // Throws unless startPlay created a thread.
        assertTrue(mAudioThread != null);
        // Stops playback return true.
        mAudioThread.joinThread();
        mAudioThread = null;
        if (mAudioTrack != null) {
            mAudioTrack.release();
            mAudioTrack = null;
        }
        return true;
    }

    // Sets volume as high as possible.
    private void setMaxVolume() {
        float maxLevel = AudioTrack.getMaxVolume();
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mAudioTrack.setVolume(maxLevel);
        } else {
            mAudioTrack.setStereoVolume(maxLevel, maxLevel);
        }
    }

    // Gets the maximum volume of a volume level from AudioManager
    public int getStreamMaxVolume() {
        Log.d(TAG, "getStreamMaxVolume");
        assertTrue(mAudioManager != null);
        return mAudioManager.getStreamMaxVolume(STREAM_TYPE);
    }

    // Sets the current audio level from AudioManager
    public boolean setStreamVolume(int volume) {
        Log.d(TAG, "setStreamVolume(" + volume + ")");
        assertTrue(mAudioManager != null);
        // Refused on fixed-volume devices. Flags 0 set the level without showing the volume UI.
        if (isVolumeFixed()) {
            Log.e(TAG, "The device implements a fixed volume policy.");
            return false;
        }
        mAudioManager.setStreamVolume(STREAM_TYPE, volume, 0);
        return true;
    }

    private boolean isVolumeFixed() {
        // isVolumeFixed exists from API 21; older releases are treated as adjustable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return false;
        return mAudioManager.isVolumeFixed();
    }

    // Get player stream volume.
    private int getStreamVolume() {
        assertTrue(mAudioManager != null);
        return mAudioManager.getStreamVolume(STREAM_TYPE);
    }

    // Verifies the current audio track settings.
    private boolean areParametersValid(int sampleRate, int channels) {
        // AUDIO_OUT_CHANNEL is always mono, so only channels == 1 passes the channel count check.
        // From API 26 a track built from a stream type reports STREAM_DEFAULT (-1) as its stream type.
        final int streamType = mAudioTrack.getStreamType();
        return (mAudioTrack.getAudioFormat() == AudioFormat.ENCODING_PCM_16BIT &&
                mAudioTrack.getChannelConfiguration() == AUDIO_OUT_CHANNEL &&
                (streamType == STREAM_TYPE || streamType == -1) &&
                mAudioTrack.getSampleRate() == sampleRate &&
                mAudioTrack.getChannelCount() == channels);
    }

    // Utility method that throws if the boolean condition is false.
    private static void assertTrue(boolean condition) {
        if (!condition) {
            throw new AssertionError("Expected condition to be true");
        }
    }

    // Playout thread that pulls data from native and writes it to the AudioTrack.
    private class AudioTrackThread extends Thread {
        // Keep alive handle.
        private volatile boolean mKeepAlive = true;

        public AudioTrackThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            // Set high priority.
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            Log.d(TAG, "AudioTrackThread begin ...");

            // Ensure that the AudioTrack has been playing.
            try {
                // play() throws IllegalStateException when the track is not initialized. The
                // thread then returns before any native pull.
                mAudioTrack.play();
            } catch (IllegalStateException e) {
                Log.e(TAG, "AudioTrack.play failed: " + e.getMessage());
                return;
            }
            assertTrue(mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING);

            // Every pull and write uses the full 10 ms buffer. bytesRead only matters as a stop
            // signal when it is 0.
            final int sizeInBytes = mByteBuffer.capacity();
            while (mKeepAlive) {
                // Read data from native through direct buffer.
                int bytesRead = nativeGetPlayData(mNativeAudioTrack, sizeInBytes);
                if (bytesRead == 0)
                    break;  // Stop play.

                // Holds because the buffer is rewound after each write, restoring position 0.
                assertTrue(sizeInBytes <= mByteBuffer.remaining());

                // Write the data to the audio sink.
                int bytesWrite;
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    bytesWrite = writeOnLollipop(mAudioTrack, mByteBuffer, sizeInBytes);
                } else {
                    bytesWrite = writePreLollipop(mAudioTrack, mByteBuffer, sizeInBytes);
                }
                // ERROR_INVALID_OPERATION ends the loop. Other short or failed writes are logged,
                // and playout goes on.
                if (bytesWrite != sizeInBytes) {
                    if (bytesWrite == AudioTrack.ERROR_INVALID_OPERATION) {
                        mKeepAlive = false;
                    } else {
                        Log.e(TAG, "AudioTrack.write failed: " + bytesWrite);
                    }
                }
                // write(ByteBuffer, ...) advances the position. Rewinding keeps the next chunk at
                // the start of the buffer, where the cached address points.
                mByteBuffer.rewind();
            }

            // Stops the playback of the audio.
            try {
                mAudioTrack.stop();
            } catch (IllegalStateException e) {
                Log.e(TAG, "AudioTrack.stop failed: " + e.getMessage());
            }
            assertTrue(mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_STOPPED);

            // Discards audio still queued in the track after stop.
            mAudioTrack.flush();
            // Comes last, once the track is stopped and flushed, so it follows all playout from
            // this thread.
            nativeGetPlayData(mNativeAudioTrack, 0);
        }

        private int writeOnLollipop(AudioTrack audioTrack, ByteBuffer audioData, int sizeInBytes) {
            return audioTrack.write(audioData, sizeInBytes, AudioTrack.WRITE_BLOCKING);
        }

        private int writePreLollipop(AudioTrack audioTrack, ByteBuffer audioData, int sizeInBytes) {
            return audioTrack.write(audioData.array(), audioData.arrayOffset(), sizeInBytes);
        }

        // Stops the inner thread loop which results in calling AudioTrack.stop()
        public void joinThread() {
            // The flag is read only between chunks, so this waits for the current native pull and
            // blocking write to return. Interrupts are swallowed, and the join is retried until
            // the thread has died.
            mKeepAlive = false;
            while (isAlive()) {
                try {
                    join();
                } catch (InterruptedException e) {}
            }
        }
    }

    // Caches a direct buffer address into C++ layer to ensure that we can
    // share the data to java byteBuffer directly.
    private static native void nativeCacheDirectBufferAddress(long nativeAudioTrack, ByteBuffer byteBuffer);

    // Get data from native. Called on the AudioTrackJavaThread thread.
    // param sizeInBytes How many bytes we shall copy to buffer.
    // return int Number of bytes we do copy.
    private static native int nativeGetPlayData(long nativeAudioTrack, int sizeInBytes);
}
