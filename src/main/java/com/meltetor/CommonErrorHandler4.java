/*
 * Error handler bound to one CommonVM. onError forwards that view model with the ErrorInfo to
 * CommonVM.onCommonError, and each accept overload passes this handler and its argument to
 * ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.vm.CommonVM;

public final class CommonErrorHandler4 implements OnError {

  /**
   * Final, and set only in the constructor.
   */
  public final CommonVM viewModel;
  public CommonErrorHandler4(CommonVM viewModel) {
    this.viewModel = viewModel;
  }
  
  @Override
  public void accept(Object value) throws Exception { ErrorDispatch.forwardAccept(this, value); }
  
  @Override
  public void accept(Throwable throwable) throws Exception {
    ErrorDispatch.forwardError(this,throwable);
  }
  @Override
  public final void onError(ErrorInfo errorInfo){
CommonVM.onCommonError( viewModel, errorInfo );
};
}
