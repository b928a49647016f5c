package cn.dalrelia.com.common.api;

import io.reactivex.schedulers.Schedulers;
import rxhttp.RxHttp;

/**
 * Keeps the backend's signing key of the chat messages. Until it has been loaded, getSignKeyData
 * gives null and asks the backend for it (one request at a time).
 */
public class SignKeyHelper extends BaseHttpApi {

    /** The signing key (no path in the code; named after the support service's app paths). */
    public static final String SIGN_KEY = "/qiutx-support/app/im/signKey";

    private static final SignKeyHelper INSTANCE = new SignKeyHelper();

    private volatile SignKeyData signKeyData;
    private volatile boolean loading;

    public static SignKeyHelper getInstance() {
        return INSTANCE;
    }

    public SignKeyData getSignKeyData() {
        if (signKeyData == null && !loading) {
            loading = true;
            getApi(RxHttp.get(SIGN_KEY))
                    .asResponse(SignKeyData.class)
                    .subscribeOn(Schedulers.io())
                    .subscribe(data -> {
                        signKeyData = data;
                        loading = false;
                    }, (OnError) error -> loading = false);
        }
        return signKeyData;
    }
}
