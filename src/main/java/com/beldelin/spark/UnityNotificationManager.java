package com.beldelin.spark;

import android.app.Activity;

/**
 * Holds the game's main activity for the notification side of the Unity bridge; MobpalActivity
 * sets it in onCreate.
 */
public class UnityNotificationManager {
	public static Activity m_Activity;
}
