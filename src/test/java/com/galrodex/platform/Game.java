/*
 * Test helper that plays the host. It launches MainActivity through Robolectric's full
 * create-start-resume sequence, then registers the game's callback object. It reads back messages
 * and platform effects from Robolectric's captured logs, by tag. Meta-data overrides must come
 * before launch, since ThirdPlatform reads its settings during onCreate.
 */
package com.galrodex.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The test's side of the host: launches the main activity as Android does, and reads what the
 * game and the stand-ins got from their logs.
 */
public final class Game {
    public static final String OBJECT = "Game";

    public static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlatformInterface.SetCallbackObject(OBJECT);
        return activity;
    }

    /** Replaces a manifest meta-data value for this test, before the activity reads it. */
    public static void setMeta(String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(key, value);
    }

    /** Sends the game's role data, messages 1 to 9, in order. */
    public static void setRole(String... values) {
        for (int i = 0; i < values.length; i++) {
            // Value i goes to message type i + 1, so nine values cover types 1 to 9 in PDT order.
            PlatformInterface.DealMessage(i + 1, values[i]);
        }
    }

    public static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** The messages the game object got, as "method json". */
    public static List<String> got() {
        List<String> lines = new ArrayList<>();
        for (String line : logs("UnityPlayer")) {
            // Drops everything up to and including the first dot; since OBJECT has none, a line
            // "Game.onPayCancel {...}" becomes "onPayCancel {...}".
            lines.add(line.substring(line.indexOf('.') + 1));
        }
        return lines;
    }

    /** The last message's JSON that the game got for this method, or null. */
    public static JSONObject got(String method) throws JSONException {
        JSONObject last = null;
        for (String line : got()) {
            // Matching the method plus a space keeps onLogin from matching onLoginSuccess, and the
            // last match wins.
            if (line.startsWith(method + " ")) {
                last = new JSONObject(line.substring(method.length() + 1));
            }
        }
        return last;
    }
}
