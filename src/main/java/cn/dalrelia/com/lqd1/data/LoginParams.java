package cn.dalrelia.com.lqd1.data;

import java.io.Serializable;

/**
 * What the login screen was opened for, handed to it as the extra "params" and sent on with a
 * sign-in by SMS code. Nothing in the app fills it yet.
 */
public class LoginParams implements Serializable {
}
