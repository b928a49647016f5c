// Stand-in for the RongCloud IM SDK (io.rong.imlib, not served by any registry): the body of a
// message, carrying the sender's user info.
package io.rong.imlib.model;

public abstract class MessageContent {

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
