/*
 * Error handler bound to one BaseAnchorRecommendVM. onError passes that view model and the
 * ErrorInfo to BaseAnchorRecommendVM.forwardMyFocusError, and both accept overloads pass this
 * handler and their argument to ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.main.home.vm.BaseAnchorRecommendVM;

public final class AnchorRecommendErrorHandler implements OnError {

  /**
   * Stored without a null check, so a null view model reaches the static call unchanged.
   */
  public final BaseAnchorRecommendVM viewModel;
  public AnchorRecommendErrorHandler(BaseAnchorRecommendVM viewModel) {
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
BaseAnchorRecommendVM.forwardMyFocusError( viewModel, errorInfo );
};
}
