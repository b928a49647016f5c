/*
 * Declares a public class with no fields or methods, so it holds no values.
 */
package cn.dalrelia.com.config;

public class SpConstant {
}
