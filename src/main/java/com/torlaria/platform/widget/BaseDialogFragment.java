/*
 * DialogFragment base class that hides the host activity's system bars when the app enters
 * multi-window mode. It uses the same API-level tiers as BaseDialog.
 */
package com.torlaria.platform.widget;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * 进入多窗口模式时隐藏系统栏
 */
public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);

        int SDK_INT_version = Build.VERSION.SDK_INT;
        // Only entering multi-window triggers this; leaving it applies no flags, so the activity
        // keeps whatever visibility it already had.
        if (isInMultiWindowMode && SDK_INT_version >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            if(SDK_INT_version >= Build.VERSION_CODES.JELLY_BEAN){
                uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
                if(SDK_INT_version >= Build.VERSION_CODES.KITKAT){//沉浸式
                    uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                }
            }

            // The flags are set on the activity's decor view, not on the dialog's own window.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }
}
