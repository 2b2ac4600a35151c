/*
 * Stand-in for the vendor's Facebook tools result listener.
 */
package com.fb.fbtools.libs;

import java.util.List;

public interface IFBReslut {
    void reslutFacebookShareSuccess();

    void reslutFacebookShareFail();

    void reslutFacebookLikeSuccess();

    void relutFacebookLikeFail();

    void reslutFacebookInviteFail();

    void reslutActivityList(List<ActivityBean> listArray);

    void reslutAwardSuccess();

    void reslutAwardFail();
}
