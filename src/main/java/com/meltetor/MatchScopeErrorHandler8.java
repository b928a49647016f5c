/*
 * Error handler holding a ScopeCallback. onError hands it and the ErrorInfo to
 * MatchHttpApi.onMatchError, and both accept overloads pass this handler and their argument to
 * ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ScopeCallback;

public final class MatchScopeErrorHandler8 implements OnError {

  /**
   * Set once by the constructor and never reassigned.
   */
  public final ScopeCallback callback;
  public MatchScopeErrorHandler8(ScopeCallback callback) {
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
MatchHttpApi.onMatchError( callback, errorInfo );
};
}
