package cn.dalrelia.com.common.api.httpapi;

import cn.dalrelia.com.common.api.BaseHttpApi;

/**
 * Requests of the live-streaming side.
 */
public class LiveHttpApi extends BaseHttpApi {

    /** Sport id of the match whose detail was loaded last. */
    public static int liveType;
}
