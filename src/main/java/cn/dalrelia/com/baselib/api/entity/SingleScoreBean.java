/*
 * Declares a type with no fields or methods, so instances hold no state.
 */
package cn.dalrelia.com.baselib.api.entity;

public class SingleScoreBean {
}
