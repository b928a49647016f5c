package com.alveren.updata.http;

import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.wrapper.entity.ErrorInfo;

/*****
 * 趣头条 回传接口: no channel reports to it (ThirdDataReturnManager has no type for it); only its
 * com.meltetor error handler names it.
 */
public class QuTouTiaoHttpApi {
    private static final String TAG = "上传数据 回传数据 趣头条 api";

    public static void handleError(QuTouTiaoHttpApi api, ErrorInfo error) {
        Logan.e(TAG, " 上报失败 " + error.getErrorCode() + " " + error.getErrorMsg());
    }
}
