package com.alveren.updata.http;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alveren.updata.bean.ComDataUpBean;
import com.meltetor.VivoErrorHandler;
import com.rxjava.rxlife.RxLife;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Map;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

/*****
 * vivo 回传接口: POST appKey + UP_PATH with JSON {"convType": type}, the bean's headMap as headers;
 * the answer is the app's envelope {"code":200,"msg":"...","data":...}.
 */
public class VivoHttpApi {
    private static final String TAG = "上传数据 回传数据 vivo api";
    public static final String UP_PATH = "/qiutx-support/app/updata/vivo";

    /*****
     * @param context the screen the request lives with (a LifecycleOwner)
     * @param appKey  the domain the report goes to
     */
    public void upStart(Context context, String appKey, ComDataUpBean bean) {
        RxHttp http = RxHttp.postJson(appKey + UP_PATH).add("convType", bean.convType);
        for (Map.Entry<String, String> entry : bean.headMap.entrySet()) {
            http.addHeader(entry.getKey(), entry.getValue());
        }
        http.asResponse(String.class)
                .as(RxLife.asOnMain((LifecycleOwner) context))
                .subscribe(msg -> Logan.d(TAG, " 上报成功 " + bean.convType), new VivoErrorHandler(this));
    }

    public static void onVivoError(VivoHttpApi api, ErrorInfo error) {
        Logan.e(TAG, " 上报失败 " + error.getErrorCode() + " " + error.getErrorMsg());
    }
}
