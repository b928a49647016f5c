/*
 * Sends a GET for the news page path to the AppServer, which holds no data for it, and checks that
 * the failure reaches the callback's onFailed through InfoApiErrorHandler with code 404 and a
 * message containing Not Found.
 */
package com.meltetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;
import cn.dalrelia.com1.AppServer;
import rxhttp.RxHttp;

@RunWith(RobolectricTestRunner.class)
public class ErrorHandlersTest {

    @Rule
    public AppServer server = new AppServer();

    private Object loaded;
    /**
     * Boxed so that null means onFailed has not run, which keeps even a code of 0 distinct.
     */
    private Integer failedCode;
    private String failedMsg;

    /** The server holds no news page, so it answers 404; the handler hands that to onFailed. */
    @Test
    public void failedRequestReachesTheCallbacksOnFailedThroughItsHandler() throws Exception {
        ApiCallback<String> callback = new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                loaded = data;
            }

            @Override
            public void onFailed(int code, String msg) {
                failedCode = code;
                failedMsg = msg;
            }
        };
        new BaseHttpApi().getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + InforMationHttpApi.URL_NEWS_PAGE))
                .asResponse(String.class)
                .subscribe(callback::onSuccess, new InfoApiErrorHandler(callback));
        // Polls up to 500 times, each time sleeping 10 ms and then idling the main looper so
        // posted callbacks run, about 5 s in all.
        for (int i = 0; i < 500 && failedCode == null && loaded == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertNull(loaded);
        assertEquals(Integer.valueOf(404), failedCode);
        assertTrue(failedMsg, failedMsg.contains("Not Found"));
    }
}
