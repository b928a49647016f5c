/*
 * Routes request errors to HotMatchVM without any state: the accept overloads delegate to
 * OnErrorDefaults with this handler, and onError calls the static HotMatchVM.onHotMatchError.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd.ui.i.vm.HotMatchVM;

/**
 * {@link OnError} that passes errors on to {@link HotMatchVM}.
 */
public final class HotMatchErrorHandler implements OnError {

    public HotMatchErrorHandler() {
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptBridge(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.accept(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        // No view model or callback is stored, so only the error itself is passed on.
        HotMatchVM.onHotMatchError(error);
    }
}
