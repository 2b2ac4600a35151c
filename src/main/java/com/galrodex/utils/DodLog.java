/*
 * Routes info-level log lines to android.util.Log under the caller's tag.
 */
package com.galrodex.utils;

import android.util.Log;

public class DodLog {
    public final static String TAG = "DodLog";

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
