package com.alveren.updata.http;

import com.alveren.updata.bean.BaiduUpBean;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.wrapper.entity.ErrorInfo;

/*****
 * 百度 回传接口: no channel reports to it (ThirdDataReturnManager has no type for it); only its
 * com.meltetor error handler names it.
 */
public class BaiduUpHttpApi {
    private static final String TAG = "上传数据 回传数据 百度 api";

    public static void onBaiduUpError(BaiduUpHttpApi api, BaiduUpBean bean, ErrorInfo error) {
        Logan.e(TAG, " 上报失败 " + error.getErrorCode() + " " + error.getErrorMsg());
    }
}
