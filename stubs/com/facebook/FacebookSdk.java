/*
 * Stand-in for the Facebook SDK's entry, whose androidx dependencies no registry serves here.
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
        // Only logs the package name, whereas the Facebook SDK's sdkInitialize sets the SDK up for
        // the app.
        Log.i("FacebookSdk", "sdkInitialize " + context.getPackageName());
    }
}
