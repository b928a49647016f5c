package cn.dalrelia.com.baselib.entity;

/**
 * Posted on the bus key "KEY_TASK_INTEGRAL_EVENT" when a points task sends the user to the
 * material tab; the tab then opens its "彩经" page.
 */
public class TaskIntegralEvent {
}
