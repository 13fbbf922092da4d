/*
 * Hosts a screen whose whole behavior comes from a BeldelinActivityControl. onCreate takes a
 * control registered with BeldelinActivityUtil under the long "callback" extra, or builds a
 * default one, and hands it this activity before forwarding onCreate. Each later lifecycle, input,
 * result and permission callback is passed on to the same control. Resources and assets come from
 * the control when it supplies them, with the platform's own as fallback.
 */
package com.torlaria.platform.android;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.torlaria.platform.android.common.BeldelinActivityControl;
import com.torlaria.platform.android.common.BeldelinActivityUtil;

public class BeldelinActivity extends Activity {

    private static final String TAG = "com.beldelin.platform.android.BeldelinActivity";

    protected Activity activity = this;
    private BeldelinActivityControl mBeldelinActivityControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        {
            long code = getIntent().getLongExtra("callback", 0);
            // An id of 0, the default when the extra is absent, skips the lookup; removeCallback
            // takes the control out of the registry, and a null result also falls through to a new
            // default control.
            if(code>0){
                mBeldelinActivityControl=(BeldelinActivityControl)BeldelinActivityUtil.removeCallback(code);
            }

            if(mBeldelinActivityControl==null){
                mBeldelinActivityControl=new BeldelinActivityControl();
            }
        }

        BeldelinUtil.logd(TAG,"mBeldelinActivityControl:"+mBeldelinActivityControl);
        mBeldelinActivityControl.setActivity(this);
        mBeldelinActivityControl.onCreate(savedInstanceState);

    }

    @Override
    public void onStart(){
        super.onStart();
        mBeldelinActivityControl.onStart();

    }


    @Override
    public void onRestart(){
        super.onRestart();
        mBeldelinActivityControl.onRestart();
    }
    @Override
    public void onResume() {
        super.onResume();
        mBeldelinActivityControl.onResume();
    }

    @Override
    public void onPause() {
        // Start and resume reach the control after super, while pause, stop and destroy reach it
        // before super, so the control runs while the activity is still in its earlier state.
        mBeldelinActivityControl.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mBeldelinActivityControl.onStop();
        super.onStop();


    }

    @Override
    public void onDestroy() {
        mBeldelinActivityControl.onDestroy();
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The platform handler runs only when the control returns true; otherwise false is
        // returned and super is skipped, so the control can veto the event. onTouchEvent and
        // onKeyUp follow the same rule.
        if(mBeldelinActivityControl.onKeyDown(keyCode,event)){
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mBeldelinActivityControl.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode,resultCode,data);
    }
    @Override
    public void onNewIntent(Intent intent) {
        mBeldelinActivityControl.onNewIntent(intent);
        super.onNewIntent(intent);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        mBeldelinActivityControl.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mBeldelinActivityControl.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(mBeldelinActivityControl.onTouchEvent(event)){
            return super.onTouchEvent(event);
        }
        return false;
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(mBeldelinActivityControl.onKeyUp(keyCode,event)){
            return super.onKeyUp(keyCode, event);
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mBeldelinActivityControl.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key finishes the activity only if the control does so
        // itself.
        mBeldelinActivityControl.onBackPressed();
    }

    @Override
    public Resources getResources() {
        // The null check covers calls made before onCreate assigns the control; a null from the
        // control also falls back to super.
        Resources r = mBeldelinActivityControl == null ? null : mBeldelinActivityControl.getResources();
        if(r==null){
            r=super.getResources();
        }
        return r;
    }

    @Override
    public AssetManager getAssets() {
        AssetManager am=mBeldelinActivityControl == null ? null : mBeldelinActivityControl.getAssets();
        if(am==null){
            am=super.getAssets();
        }
        return am;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the control sees permission results; super is not called.
        mBeldelinActivityControl.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
}
