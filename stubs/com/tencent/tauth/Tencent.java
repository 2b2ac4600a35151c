/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves. shareToQQ checks the
 * share as QQ would take it: an image share (req_type 5) of a readable local file; it answers the
 * listener with onComplete, or with onError saying what was wrong.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final String TAG = "Tencent";
    private static final int SHARE_TO_QQ_TYPE_IMAGE = 5;
    private static final int ERROR_PARAM = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Answers the listener at once and never opens QQ, whereas the QQ open SDK hands the share to
     * the QQ app and answers later through onActivityResultData.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Log.i(TAG, "shareToQQ " + appId + " " + params);
        String imageLocalUrl = params.getString("imageLocalUrl");
        if (params.getInt("req_type") != SHARE_TO_QQ_TYPE_IMAGE) {
            listener.onError(new UiError(ERROR_PARAM, "not an image share", String.valueOf(params.getInt("req_type"))));
        } else if (imageLocalUrl == null || !new File(imageLocalUrl).canRead()) {
            listener.onError(new UiError(ERROR_PARAM, "image not readable", imageLocalUrl));
        } else {
            JSONObject response = new JSONObject();
            try {
                response.put("ret", 0);
            } catch (JSONException e) {
                Log.e(TAG, "response: " + e);
            }
            listener.onComplete(response);
        }
    }
}
