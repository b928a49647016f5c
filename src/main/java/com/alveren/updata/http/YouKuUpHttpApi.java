package com.alveren.updata.http;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alveren.updata.bean.YouKuBean;
import com.meltetor.YouKuUploadErrorHandler;
import com.rxjava.rxlife.RxLife;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Map;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

/*****
 * 优酷 回传接口: POST appKey + UP_PATH with JSON {"actType": type}, the bean's headMap as headers;
 * the answer is the app's envelope {"code":200,"msg":"...","data":...}.
 */
public class YouKuUpHttpApi {
    private static final String TAG = "上传数据 回传数据 优酷 api";
    public static final String UP_PATH = "/qiutx-support/app/updata/youku";

    /*****
     * @param context the screen the request lives with (a LifecycleOwner)
     * @param appKey  the domain the report goes to
     */
    public void upStart(Context context, String appKey, YouKuBean bean) {
        RxHttp http = RxHttp.postJson(appKey + UP_PATH).add("actType", bean.actType);
        for (Map.Entry<String, String> entry : bean.headMap.entrySet()) {
            http.addHeader(entry.getKey(), entry.getValue());
        }
        http.asResponse(String.class)
                .as(RxLife.asOnMain((LifecycleOwner) context))
                .subscribe(msg -> Logan.d(TAG, " 上报成功 " + bean.actType), new YouKuUploadErrorHandler(bean));
    }

    public static void handleUploadError(YouKuBean bean, ErrorInfo error) {
        Logan.e(TAG, " 上报失败 " + error.getErrorCode() + " " + error.getErrorMsg() + " " + bean.actType);
    }
}
