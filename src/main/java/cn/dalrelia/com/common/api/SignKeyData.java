package cn.dalrelia.com.common.api;

import android.text.TextUtils;

/**
 * The backend's key for the chat messages' signatures: {"signKey":"<Base64 X.509 RSA public key>",
 * "expireTime":60000}; a message is checked only within expireTime ms of its push.
 */
public class SignKeyData {

    private String signKey;
    private long expireTime;

    public String getSignKey() {
        return signKey;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(signKey);
    }
}
