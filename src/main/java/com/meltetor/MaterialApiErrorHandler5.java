/*
 * Error handler holding an ApiCallback. onError passes it and the ErrorInfo to
 * MaterialApi.onMaterialError, and each accept overload hands this handler and its argument to
 * ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

public final class MaterialApiErrorHandler5 implements OnError {

  /**
   * Stored without a null check and never reassigned.
   */
  public final ApiCallback callback;
  public MaterialApiErrorHandler5(ApiCallback callback) {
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
MaterialApi.onMaterialError( callback, errorInfo );
};
}
