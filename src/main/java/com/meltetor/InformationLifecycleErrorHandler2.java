/*
 * Error handler holding a LifecycleCallback. onError passes that callback and the ErrorInfo to
 * InforMationHttpApi.onInformationError, and both accept overloads hand this handler and their
 * argument to ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;

public final class InformationLifecycleErrorHandler2 implements OnError {

  /**
   * Assigned once, and the same callback is passed with every ErrorInfo this handler gets.
   */
  public final LifecycleCallback callback;
  public InformationLifecycleErrorHandler2(LifecycleCallback callback) {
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
InforMationHttpApi.onInformationError( callback, errorInfo );
};
}
