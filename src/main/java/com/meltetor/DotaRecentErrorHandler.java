/*
 * Error handler tied to one DotaDataRecentVM. onError calls DotaDataRecentVM.onRecentDataError
 * with that view model and the ErrorInfo, and each accept overload forwards this handler and its
 * argument to ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.lqd3.vm.dota.DotaDataRecentVM;

public final class DotaRecentErrorHandler implements OnError {

  /**
   * Final field, assigned only by the constructor.
   */
  public final DotaDataRecentVM viewModel;
  public DotaRecentErrorHandler(DotaDataRecentVM viewModel) {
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
DotaDataRecentVM.onRecentDataError( viewModel, errorInfo );
};
}
