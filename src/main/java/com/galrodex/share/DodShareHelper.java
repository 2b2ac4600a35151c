/*
 * Picks one share backend from the "DodShareType" manifest meta-data value, then forwards share
 * requests and activity results to it. Init must run first: it builds the backend in
 * InitShareChannel and initialises it. Until then ShowShare and onActivityResult do nothing,
 * because mDodShare is still null. One shared instance is reached through getInstance.
 */
package com.galrodex.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galrodex.platform.PlatformConfig;
import com.galrodex.platform.PlatformInterface;
import com.galrodex.share.impl.FaceBookShareImpl;
import com.galrodex.share.impl.ShareImpl;

public class DodShareHelper {

    public interface IConstants {
        public final static String DodFBShareType = "DodFBShareType";    //FaceBook
        public final static String DodWX_QQ_ShareType = "DodWX_QQ_ShareType"; // QQ / WeChat
    }

    private IDodShare mDodShare;

    /**
     * Created on the first getInstance call and then reused for every later call.
     */
    private static DodShareHelper _instance = null;

    public static DodShareHelper getInstance() {
        if (_instance == null) {
            _instance = new DodShareHelper();
        }
        return _instance;
    }

    /**
     * Each call replaces mDodShare with a fresh backend, so calling Init again drops whatever the
     * earlier backend held.
     */
    public void Init(Activity activity, String callBackGameName) {
        InitShareChannel();
        if (null != mDodShare) {
            mDodShare.Init(activity, callBackGameName);
        }
    }

    public void ShowShare(String jsonData) {
        if (null != mDodShare) {
            mDodShare.ShowShare(jsonData);
        }
    }

    private void InitShareChannel() {
        Bundle metaData = PlatformConfig.GetMetaData();
        String strShareType = PlatformInterface.readMetaString(metaData, "DodShareType");
        // Only "DodFBShareType" selects the Facebook backend; "DodWX_QQ_ShareType" and any other
        // value fall back to ShareImpl.
        switch (strShareType) {
            case IConstants.DodFBShareType:
                mDodShare = new FaceBookShareImpl();
                break;
            case IConstants.DodWX_QQ_ShareType:
                mDodShare = new ShareImpl();
                break;
            default:
                mDodShare = new ShareImpl();
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(null != mDodShare){
            mDodShare.OnActivityResult(requestCode,resultCode,data);
        }
    }
}
