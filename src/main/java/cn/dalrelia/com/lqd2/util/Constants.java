/*
 * Declares a constants holder whose nested ViewType class has no members.
 */
package cn.dalrelia.com.lqd2.util;

public class Constants {
    public static final class ViewType {

    }
}
