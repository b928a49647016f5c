/*
 * Error handler holding an OnUICallback. onError passes it and the ErrorInfo to
 * ImHttpApi.onImRequestError, and each accept overload hands this handler and its argument to
 * ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.common.im.ImHttpApi;

public final class ImUiErrorHandler2 implements OnError {

  /**
   * Stored without a null check and passed on unchanged.
   */
  public final OnUICallback callback;
  public ImUiErrorHandler2(OnUICallback callback) {
    this.callback = callback;
  }
  
  @Override
  public void accept(Object value) throws Exception { ErrorDispatch.forwardAccept(this, value); }
  
  @Override
  public void accept(Throwable throwable) throws Exception {
    ErrorDispatch.forwardError(this,throwable);
  }
  @Override
  public final void onError(ErrorInfo errorInfo){
ImHttpApi.onImRequestError( callback, errorInfo );
};
}
