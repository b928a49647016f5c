/*
 * Error handler tied to one CsMatchDetailVM. onError calls CsMatchDetailVM.onMatchDetailError with
 * that view model and the ErrorInfo, and both accept overloads forward this handler and their
 * argument to ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.cs.CsMatchDetailVM;

public final class CsMatchDetailErrorHandler2 implements OnError {

  /**
   * Assigned once and never reassigned.
   */
  public final CsMatchDetailVM viewModel;
  public CsMatchDetailErrorHandler2(CsMatchDetailVM viewModel) {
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
CsMatchDetailVM.onMatchDetailError( viewModel, errorInfo );
};
}
