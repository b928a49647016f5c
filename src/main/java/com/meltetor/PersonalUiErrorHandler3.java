/*
 * Connects an OnUICallback to PersonalHttpApi.onPersonalUiError3: the accept overloads give this
 * handler and their argument to the OnErrorDefaults helpers, and onError passes the stored
 * callback with the ErrorInfo to that static method.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.lqd1.http.PersonalHttpApi;

/**
 * 个人中心 UI 错误回调适配器。
 */
public final class PersonalUiErrorHandler3 implements OnError {

    /**
     * Final and set only in the constructor, so all errors reach this callback.
     */
    public final OnUICallback callback;

    public PersonalUiErrorHandler3(OnUICallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws Exception {
        OnErrorDefaults.acceptValue(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnErrorDefaults.acceptError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo error) {
        PersonalHttpApi.onPersonalUiError3(this.callback, error);
    }
}
