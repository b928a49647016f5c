package cn.dalrelia.com.common.im.iminterface;

import cn.dalrelia.com.common.im.ThirdImClient;
import cn.dalrelia.com.common.im.ry.RyImClient;

/**
 * Which IM the app uses for its chat rooms: the RongCloud IM, the only one in this build.
 */
public class IMUtils {

    private static final IMUtils INSTANCE = new IMUtils();

    public static IMUtils getInstance() {
        return INSTANCE;
    }

    public ThirdImClient getImClient() {
        return RyImClient.getInstance();
    }
}
