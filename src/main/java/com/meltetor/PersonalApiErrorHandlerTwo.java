/*
 * Error handler holding an ApiCallback. onError passes it and the ErrorInfo to
 * PersonalHttpApi.onPersonalErrorSecond, and each accept overload hands this handler and its
 * argument to ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd1.http.PersonalHttpApi;

public final class PersonalApiErrorHandlerTwo implements OnError {

  /**
   * Stored without a null check and never reassigned.
   */
  public final ApiCallback callback;
  public PersonalApiErrorHandlerTwo(ApiCallback callback) {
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
PersonalHttpApi.onPersonalErrorSecond( callback, errorInfo );
};
}
