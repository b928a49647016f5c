/*
 * Stateless OnError implementation. The two accept overloads pass this handler and their argument
 * to OnErrorDefaults, while onError hands the ErrorInfo alone to CommunityHttpApi.onRequestError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd1.ui.community.CommunityHttpApi;

public final class CommunityErrorHandler3 implements OnError {
    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptValue(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.acceptThrowable(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.onRequestError(errorInfo);
    }
}
