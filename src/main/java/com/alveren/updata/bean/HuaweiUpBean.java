package com.alveren.updata.bean;

/*****
 * Upload data of a platform that no channel reports to (only its error handler names it).
 */
public class HuaweiUpBean {
}
