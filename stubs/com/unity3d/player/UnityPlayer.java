/*
 * Stand-in for the Unity engine's UnityPlayer, which the game host provides. Unity is not rebuilt:
 * each message to the game is logged under the tag "UnityPlayer" as "object.method message".
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static final String TAG = "UnityPlayer";

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + " " + message);
    }
}
