/*
 * Error handler bound to a CommonMatchVM and a boolean. onError passes both, then the ErrorInfo,
 * to CommonMatchVM.onCommonMatchError, and the accept overloads hand this handler and their
 * argument to ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.vm.CommonMatchVM;

public final class CommonMatchErrorHandler6 implements OnError {

  public final CommonMatchVM viewModel;
  /**
   * Fixed per instance, so every error this handler forwards carries the same flag value.
   */
  public final boolean flag;
  public CommonMatchErrorHandler6(CommonMatchVM viewModel, boolean flag) {
    this.viewModel = viewModel;
    this.flag = flag;
  }
  
  @Override
  public void accept(Object value) throws Exception { ErrorDispatch.forwardAccept(this, value); }
  
  @Override
  public void accept(Throwable throwable) throws Exception {
    ErrorDispatch.forwardError(this,throwable);
  }
  @Override
  public final void onError(ErrorInfo errorInfo){
CommonMatchVM.onCommonMatchError( viewModel, flag, errorInfo );
};
}
