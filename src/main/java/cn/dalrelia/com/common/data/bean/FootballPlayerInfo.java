/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package cn.dalrelia.com.common.data.bean;

/**
 * Has only the default constructor and the members inherited from Object.
 */
public class FootballPlayerInfo {
}
