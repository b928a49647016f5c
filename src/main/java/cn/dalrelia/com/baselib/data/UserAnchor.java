package cn.dalrelia.com.baselib.data;

/**
 * The signed-in user's anchor record, kept by LoginManager; callers only pass it on.
 */
public class UserAnchor {
}
