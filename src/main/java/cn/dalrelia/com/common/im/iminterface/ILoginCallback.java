package cn.dalrelia.com.common.im.iminterface;

/**
 * Result of an IM login: the IM user id and the token it logged in with, or the error code
 * (ThirdImClient's connection codes: 2 signed out, 4 token incorrect, 6 user blocked, ...).
 */
public interface ILoginCallback {

    void onSuccess(String userId, String token);

    void onFail(int errorCode);
}
