/*
 * Stand-in for the QuickGame SDK's login result: 1 is a sign-in, 2 a cancel.
 */
package com.quickgame.android.sdk.model;

public class QGUserHolder {
    private final int stateCode;

    public QGUserHolder(int stateCode) {
        this.stateCode = stateCode;
    }

    public int getStateCode() {
        return stateCode;
    }
}
