/*
 * Hosts the Flutter questionnaire screen. The window opens and closes with the platform dialog
 * animation. When the engine is configured, the activity stamps the time and registers the
 * generated plugins, then QuestionnairPlugin with this activity.
 */
package com.beldelin.platform.android.questionnair;

import android.os.Bundle;
import android.view.WindowManager;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class QuestionnairActivity extends FlutterActivity {
    /**
     * Null until the first engine configuration, then holds that moment in milliseconds; onDestroy
     * clears it again.
     */
    public Long time = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取Window的LayoutParam对象
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        //设置对话框动画
        layoutParams.windowAnimations = android.R.style.Animation_Dialog;
        // The edited attributes take effect only once they are handed back to the window here.
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // Keeps the earliest stamp if the engine is configured again before destroy.
        if(time == null){
            time = System.currentTimeMillis();
        }
        /** * 注册插件. */
        GeneratedPluginRegistrant.registerWith(flutterEngine); /** * 注册插件,输入activity和flutter插件engine */
        // Runs after the generated registrations, so the custom plugin is added last and also
        // receives the activity.
        QuestionnairPlugin.registerWith(this,flutterEngine);

    }

    @Override
    protected void onDestroy() {
        if(time != null){
            time = null;
        }
        super.onDestroy();
    }



}
