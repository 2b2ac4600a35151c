/*
 * Stand-in for the QuickGame SDK's bind flags of the signed-in account. They are set where the user
 * binds an account in the user center.
 */
package com.quickgame.android.sdk.bean;

public class QGUserBindInfo {
    public boolean bindEmail;
    public boolean bindFacebook;
    public boolean bindGameCenter;
    public boolean bindGoogle;
    public boolean bindLine;
    public boolean bindNaver;
    public boolean bindTwitter;
    public boolean bindVk;

    public boolean isBindEmail() {
        return bindEmail;
    }

    public boolean isBindFacebook() {
        return bindFacebook;
    }

    public boolean isBindGameCenter() {
        return bindGameCenter;
    }

    public boolean isBindGoogle() {
        return bindGoogle;
    }

    public boolean isBindLine() {
        return bindLine;
    }

    public boolean isBindNaver() {
        return bindNaver;
    }

    public boolean isBindTwitter() {
        return bindTwitter;
    }

    public boolean isBindVk() {
        return bindVk;
    }
}
