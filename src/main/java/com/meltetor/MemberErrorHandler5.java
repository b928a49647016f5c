/*
 * Error handler bound to one MemberVM. onError calls MemberVM.onMemQuanYiError with that view
 * model and the ErrorInfo, and both accept overloads forward this handler and their argument to
 * ErrorDispatch.
 */
package com.meltetor;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.user.ui.member.vm.MemberVM;

public final class MemberErrorHandler5 implements OnError {

  /**
   * Final, and assigned only in the constructor.
   */
  public final MemberVM viewModel;
  public MemberErrorHandler5(MemberVM viewModel) {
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
MemberVM.onMemQuanYiError( viewModel, errorInfo );
};
}
