/*
 * Error handler holding an ApiCallback. onError gives it and the ErrorInfo to
 * UserHttpApi.onUserApiError, and both accept overloads pass this handler and their argument to
 * ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.user.service.UserHttpApi;

public final class UserApiErrorHandler5 implements OnError {

  /**
   * Final, and set once without a null check.
   */
  public final ApiCallback callback;
  public UserApiErrorHandler5(ApiCallback callback) {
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
UserHttpApi.onUserApiError( callback, errorInfo );
};
}
