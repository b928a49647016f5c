/*
 * Error handler holding a ScopeCallback. onError passes it with the ErrorInfo to
 * InfoHttpApi.onInfoError, and both accept overloads give this handler and their argument to
 * ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.http.InfoHttpApi;

public final class InfoScopeErrorHandler4 implements OnError {

  /**
   * Set once in the constructor, with no null check.
   */
  public final ScopeCallback callback;
  public InfoScopeErrorHandler4(ScopeCallback callback) {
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
InfoHttpApi.onInfoError( callback, errorInfo );
};
}
