/*
 * Declares an empty utility class with no fields or methods.
 */
package cn.dalrelia.com.lqd2.util;

public class ViewScreenUtil {

}
