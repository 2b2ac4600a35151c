/*
 * Stand-in for the Facebook SDK's share dialog: show starts the share screen (an image ACTION_SEND)
 * for a result under the request code that registerCallback was given.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {
    public enum Mode {
        AUTOMATIC
    }

    private final Activity activity;
    private int requestCode;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback, int requestCode) {
        this.requestCode = requestCode;
        callbackManager.registerCallback(requestCode, callback);
    }

    /**
     * Content and mode are ignored and no photo goes with the intent, whereas the Facebook SDK's
     * ShareDialog shares the given content.
     */
    public void show(SharePhotoContent content, Mode mode) {
        Log.i("ShareDialog", "show " + mode);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
