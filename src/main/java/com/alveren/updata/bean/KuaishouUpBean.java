/*
 * Plain holder of two public string fields, which toString renders on one line.
 */
package com.alveren.updata.bean;

/*****
 * 快手 sdk 初始化数据
 */
public class KuaishouUpBean {
    public String appId_pls;
    public String appName;

    @Override
    public String toString() {
        // String concatenation prints a null field as null, inside the quotes.
        return "KuaishouUpBean{appId_pls='" + appId_pls + "', appName='" + appName + "'}";
    }
}
