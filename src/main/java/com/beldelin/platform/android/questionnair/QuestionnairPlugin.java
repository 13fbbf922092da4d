package com.beldelin.platform.android.questionnair;

import android.app.Activity;
import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The questionnaire's own plugin, registered by QuestionnairActivity after the generated ones so
 * that it gets both the host activity and the engine that runs the questionnaire.
 */
public class QuestionnairPlugin {
    private static final String TAG = "QuestionnairPlugin";

    public static void registerWith(Activity activity, FlutterEngine flutterEngine) {
        Log.d(TAG, "registerWith " + activity.getClass().getName() + " engine " + flutterEngine);
    }
}
