/*
 * Holds the application context statically so any code can read the manifest's application
 * meta-data. Init must run first; otherwise GetMetaData dereferences a null context.
 */
package com.galrodex.platform;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * The application's manifest meta-data. MainActivity hands in the context before anything reads it.
 */
public class PlatformConfig {
    private static Context mContext;

    public static void Init(Context context) {
        // The application context is kept rather than the activity, so the static field doesn't
        // keep the activity alive.
        mContext = context.getApplicationContext();
    }

    /**
     * An unreadable application info gives an empty Bundle, so every key reads as missing.
     */
    public static Bundle GetMetaData() {
        try {
            return mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("PlatformConfig", "no meta-data: " + e);
        }
        return new Bundle();
    }
}
