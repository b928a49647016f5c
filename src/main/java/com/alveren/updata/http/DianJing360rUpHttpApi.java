package com.alveren.updata.http;

import com.alveren.updata.bean.DianJing360UpBean;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.wrapper.entity.ErrorInfo;

/*****
 * 360 点睛 回传接口: no channel reports to it (ThirdDataReturnManager has no type for it); only its
 * com.meltetor error handler names it.
 */
public class DianJing360rUpHttpApi {
    private static final String TAG = "上传数据 回传数据 360 点睛 api";

    public static void onDianJing360Error(DianJing360rUpHttpApi api, DianJing360UpBean bean, ErrorInfo error) {
        Logan.e(TAG, " 上报失败 " + error.getErrorCode() + " " + error.getErrorMsg());
    }
}
