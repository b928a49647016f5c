package com.alveren.updata.bean;

import java.util.Map;

/*****
 * uc 汇川: sdk 初始化数据 (appId, appName) 和 api 回传数据 (convType, headMap)
 */
public class UcHuichuanUpBean {
    public String appId;
    public String appName;
    /** 上报类型 (激活、注册、留存) */
    public String convType;
    /** 上报所需要的特征数据, 作为请求头发送 */
    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "UcHuichuanUpBean{appId='" + appId + "', appName='" + appName + "', convType='" + convType + "'}";
    }
}
