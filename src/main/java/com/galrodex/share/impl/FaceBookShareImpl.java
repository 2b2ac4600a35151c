/*
 * Shares a local image file through the Facebook share dialog and reports the outcome to a Unity
 * game object as JSON. Init stores the activity and callback name and builds the result callback.
 * It then initialises the SDK on the UI thread and registers the dialog with a CallbackManager
 * under SHARE_REQUEST_CODE. ShowShare parses the request and opens the dialog. The dialog's result
 * comes back through OnActivityResult, which hands it to the CallbackManager, and that calls the
 * registered callback.
 */
package com.galrodex.share.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.galrodex.share.IDodShare;
import com.galrodex.utilities.DodBaseContext;
import com.galrodex.utils.DodLog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import org.json.JSONObject;

public class FaceBookShareImpl implements IDodShare {
    private Activity mActivity;
    private String mCallbackGoName;
    private String TAG = "FaceBookShareImpl";
    /**
     * Result codes sent to the game in the "ret" field: 0 means success and negative values mean
     * failures.
     */
    private final static int BuildShareInfoErr = -1;
    private final static int ShareError = -2;
    private final static int ShareCancel = -3;
    private final static int ShareSuccess = 0;

    /**
     * Used both in registerCallback and in the check in OnActivityResult, so only results carrying
     * this code reach the callback manager.
     */
    public static final int SHARE_REQUEST_CODE = 273;
    private ShareDialog shareDialog;
    private FacebookCallback<Sharer.Result> facebookCallback;
    private CallbackManager callbackManager;

    @Override
    public void Init(Activity activity, String callBackGameName) {
        mActivity = activity;
        mCallbackGoName = callBackGameName;
        DodLog.i(DodLog.TAG, " ShareImpl Init");

        // A cancel is only logged; errors and successes are forwarded to the game through
        // NotifyGame.
        facebookCallback = new FacebookCallback<Sharer.Result>() {
            @Override
            public void onCancel() {
                Log.e("Facebook", "Canceled");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.e("Facebook", String.format("Error: %s", exception.toString()));
                NotifyGame(ShareError, exception.toString());
            }

            @Override
            public void onSuccess(Sharer.Result result) {
                Log.e("HelloFacebook", "Success!");
                NotifyGame(ShareSuccess, result.toString());
            }
        };

        // SDK setup and dialog creation are posted to the UI thread, so they finish after Init
        // returns. ShowShare and OnActivityResult use shareDialog and callbackManager, so they
        // rely on this runnable having already run.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FacebookSdk.sdkInitialize(mActivity);
                callbackManager = CallbackManager.Factory.create();
                shareDialog = new ShareDialog(mActivity);
                shareDialog.registerCallback(callbackManager, facebookCallback,SHARE_REQUEST_CODE);
            }
        });
    }

    @Override
    public void ShowShare(String strInfo) {
        DodLog.i(DodLog.TAG, " ShareImpl ShowShare  " + strInfo);
        //{"ShareType":"FB","ImgPath":"/data/data/com.DodImageTest/cache/tmp712472208695410953.jpg"}
        try {
            // Expects an object with the string fields "ShareType" and "ImgPath". Bad JSON or a
            // missing field throws into the catch, and any ShareType other than "FB" also reports
            // BuildShareInfoErr.
            JSONObject obj = new JSONObject(strInfo);
            String strShareType = obj.getString("ShareType");
            String strImgPath = obj.getString("ImgPath");
            if (strShareType.equals("FB")) {
                FBShare(strImgPath);
            }else{
                NotifyGame(BuildShareInfoErr,"build Share info failed : "+strInfo);
            }
        } catch (Exception e) {
            NotifyGame(BuildShareInfoErr,"build Share info failed : "+strInfo);
        }
    }

    /**
     * Sends {"ret": code as a string, "msg": text} to the "OnMessage" method of the game object
     * named at Init; for example, a success sends ret "0" with the result's text.
     */
    private void NotifyGame(int iRet, String strMsg) {
        try {
            Log.e("Unity","on share failed ret:"+iRet+" msg "+strMsg);
            JSONObject json = new JSONObject();
            json.put("ret", String.valueOf(iRet));
            json.put("msg", strMsg);
            DodBaseContext.UnitySendMessage(mCallbackGoName, "OnMessage", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
        private void FBShare(final String strImgPath) {
            // The file is decoded into a bitmap here and attached as a single photo to the share
            // content.
            Bitmap bitmap = BitmapFactory.decodeFile(strImgPath);
            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(bitmap)
                    .build();
            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();

            // In AUTOMATIC mode the Facebook SDK chooses how the dialog is presented.
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    @Override
    public void OnActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("unity", "FB onActivityResult requestCode" + requestCode + " resultCode:" + resultCode);
        // Results with other request codes are logged but not passed on.
        if (SHARE_REQUEST_CODE == requestCode) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
