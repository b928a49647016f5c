package cn.dalrelia.com.common.manager;

/**
 * The play addresses of an anchor's own stream (see BaseLiveVideoManager).
 */
public class LiveVideoManager extends BaseLiveVideoManager {
}
