package com.alveren.updata.http;

import com.alveren.updata.bean.HuaweiUpBean;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.wrapper.entity.ErrorInfo;

/*****
 * 华为 回传接口: no channel reports to it (ThirdDataReturnManager has no type for it); only its
 * com.meltetor error handler names it.
 */
public class HuaweiUpHttpApi {
    private static final String TAG = "上传数据 回传数据 华为 api";

    public static void onUploadError(HuaweiUpHttpApi api, HuaweiUpBean bean, ErrorInfo error) {
        Logan.e(TAG, " 上报失败 " + error.getErrorCode() + " " + error.getErrorMsg());
    }
}
