package cn.dalrelia.com.baselib.entity;

/**
 * Posted on LiveEventBus key "KEY_LogoutEvent" after the user has signed out.
 */
public class LogoutEvent {
}
