package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.manager.ChannelInfoManager;

/**
 * ChannelInfoManager 错误回调转发类
 */
public final class ChannelErrorHandler implements OnError {
    /**
     * Holds no state, so one instance can serve any request; every failure goes to
     * ChannelInfoManager.INSTANCE.
     */
    @Override
    public void accept(Object o) throws Exception {
        ErrorConsumerHelper.forwardAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorConsumerHelper.forwardError(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ChannelInfoManager.a(errorInfo);
    }
}
