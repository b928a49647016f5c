/*
 * Turns request failures into calls on the static CommonVM.handleRequestError and keeps no state,
 * so instances are interchangeable. Both accept overloads defer to OnErrorDefaults, passing this
 * handler along with the value or throwable.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.vm.CommonVM;

/** Forwards errors to {@code CommonVM.handleRequestError}. */
public final class CommonErrorHandler implements OnError {
    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptValue(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.acceptThrowable(this, e);
    }

    @Override
    public final void onError(ErrorInfo error) {
        CommonVM.handleRequestError(error);
    }
}
