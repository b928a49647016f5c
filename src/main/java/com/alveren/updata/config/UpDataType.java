package com.alveren.updata.config;

/*****
 * 回传渠道类型
 */
public enum UpDataType {
    XIAOMI,
    VIVO,
    OPPO,
    WEIBO,
    KUAISHOU,//快手 sdk
    KUAISHOU_API,//快手 api
    UC_HUICHUAN,//uc 汇川 api
    UC_HUICHUAN_SDK,//uc 汇川 sdk
    TOUTIAO_DOUYIN,//头条 抖音
    YIXIAO_WANGYI,//易效玩一
    RONGYAO_HONOR,//荣耀
    YOUDAO,//有道
    YOU_KU,//优酷
    XI_MA_LA_YA,//喜马拉雅
    AI_QI_YI,//爱奇艺
    OTHER
}
