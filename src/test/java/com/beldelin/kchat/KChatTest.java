/*
 * Runs the voice-chat classes against the native library in target/native. Init hands the library
 * the app key and the data folder, the audio track pulls frames from it while playing, and the
 * recognizer passes recorded audio to it and reports results and errors through it.
 */
package com.beldelin.kchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.beldelin.kchat.stub.KChatNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class KChatTest {

    // Loaded from this class, which Robolectric's sandbox class loader loads, so the natives of the
    // kchat classes (loaded by the same loader) bind to it.
    static {
        System.load(new File("target/native/libkchat.so").getAbsolutePath());
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void initPassesTheDataFolder() {
        KChat.init(context, "game-7");

        assertEquals("game-7", KChatNative.appKey());
        assertEquals(context.getFilesDir().getAbsolutePath() + "/", KChatNative.dataDir());
    }

    @Test
    public void trackPlaysFramesPulledUntilStopped() throws Exception {
        KAudioTrack track = KChatNative.newAudioTrack(context);
        // framesPulled is a running total, so the checks below use the difference from this value.
        long before = KChatNative.framesPulled();

        assertTrue(track.initPlay(16000, 1));
        assertTrue(track.startPlay());
        Thread.sleep(100);
        assertTrue(track.stopPlay());
        long pulled = KChatNative.framesPulled() - before;
        // The pause after stop gives the track time to pull more frames, which the next check
        // rules out.
        Thread.sleep(50);

        // Frames are pulled in blocks of 160, which is 10 ms at 16000 Hz, so any positive multiple
        // of 160 passes.
        assertTrue(pulled > 0 && pulled % 160 == 0);
        assertEquals(before + pulled, KChatNative.framesPulled());
    }

    @Test
    public void recognizedAudioReachesTheLibrary() {
        KRecognizer.initRecognizer(context, "app-1");
        KRecognizer.createRecognizer(context, 16000, "en_us");

        assertTrue(KRecognizer.start());
        // 6400 + 3200 = 9600 bytes. At two bytes per sample and 16000 Hz mono that is 32000 bytes
        // a second, which gives the 300 ms expected below.
        KChatNative.recordAudio(6400);
        KChatNative.recordAudio(3200);
        KRecognizer.stop();
        assertEquals("heard 300 ms of audio (9600 bytes, peak 8000, language en_us)", KChatNative.lastResult());

        // A start and stop with no audio in between must end in error code 1, not a result.
        KRecognizer.start();
        KRecognizer.stop();
        assertEquals("1: no audio was heard (code 1)", KChatNative.lastError());
    }
}
