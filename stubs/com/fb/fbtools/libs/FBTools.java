/*
 * Stand-in for the vendor's Facebook tools and its activities server, which no registry serves. It
 * keeps three activities in memory (type "1" share, "2" like, "3" invite), fresh at each
 * initFacebook; a share, like or invite marks its activity done, a claimed award marks it awarded,
 * and each answer goes to the IFBReslut it was given. Calls are logged under the tag "FBTools".
 */
package com.fb.fbtools.libs;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public enum FBTools {
    FB_TOOLS;

    public static final String TAG = "FBTools";
    private static final int STATUS_DONE = 1;
    private static final int STATUS_AWARDED = 2;

    private IFBReslut ifbReslut;
    private final List<ActivityBean> activities = new ArrayList<>();

    public void initFacebook(Application application, String appId, boolean isLog) {
        Log.i(TAG, "initFacebook " + isLog);
        activities.clear();
        activities.add(new ActivityBean("1001", "1", "https://example.com/share/1001", "https://example.com/page"));
        activities.add(new ActivityBean("1002", "2", "https://example.com/share/1002", "https://example.com/page"));
        activities.add(new ActivityBean("1003", "3", "https://example.com/share/1003", "https://example.com/page"));
    }

    public void setIfbReslut(IFBReslut reslut) {
        ifbReslut = reslut;
    }

    public void setRoleBean(RoleBean roleBean) {
        Log.i(TAG, "setRoleBean " + roleBean);
    }

    public void onRestart() {
        Log.i(TAG, "onRestart");
    }

    public void getActivityList(String type, Context context) {
        Log.i(TAG, "getActivityList " + type);
        ifbReslut.reslutActivityList(new ArrayList<>(activities));
    }

    public void shareContent(String shareUrl, Context context, String id) {
        Log.i(TAG, "shareContent " + shareUrl);
        setStatus(id, STATUS_DONE);
        ifbReslut.reslutFacebookShareSuccess();
    }

    public void openLike(Context context, String fbLink, String shareUrl, String id) {
        Log.i(TAG, "openLike " + fbLink);
        setStatus(id, STATUS_DONE);
        ifbReslut.reslutFacebookLikeSuccess();
    }

    /**
     * The listener has no invite success of its own: a sent invite answers as a share.
     */
    public void openInvitableFriends(Context context, String shareUrl, String id) {
        Log.i(TAG, "openInvitableFriends " + shareUrl);
        setStatus(id, STATUS_DONE);
        ifbReslut.reslutFacebookShareSuccess();
    }

    public void getAward(String id, Context context) {
        Log.i(TAG, "getAward " + id);
        setStatus(id, STATUS_AWARDED);
        ifbReslut.reslutAwardSuccess();
    }

    private void setStatus(String id, int status) {
        for (ActivityBean bean : activities) {
            if (bean.getId().equals(id)) {
                bean.status = status;
            }
        }
    }
}
