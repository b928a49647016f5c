/*
 * Implements the updata OnError interface over rxhttp's ErrorInfo for YouDao uploads. Both accept
 * overloads hand this handler to ErrorConsumers. onError gives the captured YouDaoUpBean and the
 * ErrorInfo to YouDaoHttpApi.onYouDaoError.
 */
package com.meltetor;

import com.alveren.updata.bean.YouDaoUpBean;
import com.alveren.updata.call.OnError;
import com.alveren.updata.http.YouDaoHttpApi;

import rxhttp.wrapper.entity.ErrorInfo;

public final class YouDaoErrorHandler implements OnError {

    /**
     * Set once in the constructor, so every error refers to this same bean.
     */
    public final YouDaoUpBean upBean;

    public YouDaoErrorHandler(YouDaoUpBean youDaoUpBean) {
        this.upBean = youDaoUpBean;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumers.forwardThrowable(this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorConsumers.forwardError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        YouDaoHttpApi.onYouDaoError(this.upBean, errorInfo);
    }
}
