package com.alveren.updata.bean;

import java.util.Map;

/*****
 * 有道 回传数据
 */
public class YouDaoUpBean {
    /** 上报类型 (激活、注册、留存) */
    public String convType;
    /** 上报所需要的特征数据, 作为请求头发送 */
    public Map<String, String> headMap;
}
