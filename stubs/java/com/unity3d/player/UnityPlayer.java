// Stand-in for Unity's UnityPlayer (Unity's classes.jar is not served here): UnitySendMessage
// prints each message and keeps it in MESSAGES, where a test or the start example reads what
// would have reached the game's scripts.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {

    /** Each message sent, as {gameObject, method, message}, oldest first. */
    public static final List<String[]> MESSAGES = Collections.synchronizedList(new ArrayList<String[]>());

    public static void UnitySendMessage(String gameObject, String method, String message) {
        MESSAGES.add(new String[]{gameObject, method, message});
        System.out.println("[Unity] " + gameObject + "." + method + ": " + message);
    }
}
