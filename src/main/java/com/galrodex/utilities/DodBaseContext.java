/*
 * Static pass-through that delivers a text message to a named Unity game object's method.
 */
package com.galrodex.utilities;

import com.unity3d.player.UnityPlayer;

public class DodBaseContext {
    /**
     * Hands the message to the Unity game object's method.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        UnityPlayer.UnitySendMessage(gameObject, method, message);
    }
}
