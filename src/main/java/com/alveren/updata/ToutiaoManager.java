package com.alveren.updata;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.alveren.updata.bean.ToutiaoUpBean;
import com.alveren.updata.util.MesUtil;
import com.scorenet.sncomponent.loglib.Logan;

/*****
 * 头条
 */
class ToutiaoManager {
    private static String Tag = "上传数据 回传数据  toutiao 头条 ";

    public static void init(Context context, ToutiaoUpBean toutiaoUpBean, String channel) {
        // Both the appId and a non-empty channel are required; otherwise AppLog is never
        // initialised.
        if (toutiaoUpBean == null || TextUtils.isEmpty(toutiaoUpBean.appId) || TextUtils.isEmpty(channel)) {
            Logan.e(Tag, " 因为必传字段为空中断请求" + channel + "  appId: "
                    + (toutiaoUpBean == null ? null : toutiaoUpBean.appId));
            return;
        }
        Logan.d(Tag, " 初始化 " + toutiaoUpBean.appId);
        InitConfig config = new InitConfig(toutiaoUpBean.appId, channel);
        config.setUriConfig(0);
        config.setEnablePlay(true);
        config.setImeiEnable(false);
        config.setAutoTrackEnabled(true);
        config.setLogEnable(true);
// 启动BDConvert服务
        BDConvert.getInstance().init(context, AppLog.getInstance());
        // 在需要确保隐私安全的模式下前传false以关闭压缩和加密
        AppLog.setEncryptAndCompress(true);
        // All config setters run before this call, which consumes the config.
        AppLog.init(context, config);
    }

    /*****
     * 头条实体
     *
     * @param context
     * @return
     */
    public static ToutiaoUpBean createToutiao(Context context) {
        ToutiaoUpBean toutiaoUpBean = new ToutiaoUpBean();
        // Read from the "toutiao_appId" manifest metadata; an empty value makes init abort.
        toutiaoUpBean.appId= MesUtil.getValueFormMetaData("toutiao_appId", context);
        return toutiaoUpBean;
    }

}
