/*
 * Stand-in for the QuickGame SDK's signed-in account.
 */
package com.quickgame.android.sdk.bean;

public class QGUserData {
    private final String uid;
    private final String userName;
    private final String displayUid;
    private final String token;
    private final String openType;
    private final boolean guest;

    public QGUserData(String uid, String userName, String displayUid, String token, String openType, boolean guest) {
        this.uid = uid;
        this.userName = userName;
        this.displayUid = displayUid;
        this.token = token;
        this.openType = openType;
        this.guest = guest;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getdisplayUid() {
        return displayUid;
    }

    public String getToken() {
        return token;
    }

    public String getOpenType() {
        return openType;
    }

    public boolean isGuest() {
        return guest;
    }
}
