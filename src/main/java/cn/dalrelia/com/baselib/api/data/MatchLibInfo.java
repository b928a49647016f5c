/*
 * Declares a class with no fields or methods; instances carry no data.
 */
package cn.dalrelia.com.baselib.api.data;

public class MatchLibInfo {
}
