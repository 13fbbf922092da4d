/*
 * Picks a data directory and passes it, with the context and app key, to native initialisation:
 * the app's external files directory when external storage is mounted, otherwise the internal
 * files directory.
 */
package com.beldelin.kchat;

import android.content.Context;
import android.os.Environment;

public class KChat {

    private static final String TAG = "KChat";

    public static void init(Context context, String appkey) {
        String data_path = "";
        boolean isAvailableSd = false;

        String state = Environment.getExternalStorageState();
        if (android.os.Environment.MEDIA_MOUNTED.equals(state)) {
            // 有存储的SDCard
            try {
                // Any exception here, including a null directory, leaves isAvailableSd false, so
                // the internal files directory below is used instead.
                data_path = context.getExternalFilesDir(null).getAbsolutePath();
                isAvailableSd = true;
            } catch (Exception e) {
            }
        }

        if (!isAvailableSd) {
            data_path = context.getFilesDir().getAbsolutePath();
        }

        if (data_path.length() != 0)
            data_path += "/";

        nativeInit(context, appkey, data_path);
    }

    private static native void nativeInit(Context context, String appkey, String data_path);
}
