package com.alveren.updata.bean;

/*****
 * 头条 sdk 初始化数据
 */
public class ToutiaoUpBean {
    public String appId;
}
