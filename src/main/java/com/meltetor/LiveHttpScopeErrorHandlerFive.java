/*
 * Error handler holding a ScopeCallback. onError passes it with the ErrorInfo to
 * LiveHttpApi.onScopeErrorFifth, and each accept overload hands this handler and its argument to
 * ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class LiveHttpScopeErrorHandlerFive implements OnError {

  /**
   * Final and stored unchecked, so a null callback is forwarded as is.
   */
  public final ScopeCallback callback;
  public LiveHttpScopeErrorHandlerFive(ScopeCallback callback) {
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
LiveHttpApi.onScopeErrorFifth( callback, errorInfo );
};
}
