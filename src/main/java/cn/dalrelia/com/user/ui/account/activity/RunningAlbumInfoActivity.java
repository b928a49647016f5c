/*
 * Full-screen host for MyAnchorAttentionListFragment, created with mode 2 and the logged-in user's
 * uid as text. The view tree comes from K23Binding, inflated in viewBindRootView. bindEvent reads
 * the title bar from that binding, so it depends on viewBindRootView having run first. initView
 * injects routing fields, then replaces the container with the fragment, and the title bar's
 * action 2 finishes the screen.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.manager.RouteManager;
import cn.dalrelia.com.skin.SkinUpdateManager;
import cn.dalrelia.com.user.adapter.MyAnchorsHorAdapter;
import cn.dalrelia.com.user.databinding.K23Binding;
import cn.dalrelia.com.user.ui.account.fragment.MyAnchorAttentionListFragment;
import cn.dalrelia.com.user.ui.presenter.MyAnchorVM;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/USER/RunningAlbumInfoActivity")
public class RunningAlbumInfoActivity extends BaseRefreshActivity {
  private MyAnchorVM mViewModel;
  private K23Binding mMRootBinding;

  @Override
  protected void bindEvent() {
    mMRootBinding.l5.setListener((view, action, content) -> {
      if (2 == action) {
        finish();
      }
    });
  }

  private MyAnchorsHorAdapter mMemberBenefisAdapter;

  @Override
  protected boolean openAsyncLoadLayout() {
    // The layout is built synchronously.
    return false;
  }

  @Override
  public int getLayoutId() {
    // No layout resource id is given here; the root view comes from the binding in
    // viewBindRootView.
    return 0;
  }

  @Override
  protected void initImmersionBar() {
    // Dark skins get light status-bar text, and both branches end with transparent status and
    // navigation bars.
    if (SkinUpdateManager.getInstance().isDarkSkin()) {
      ImmersionBar.with(this)
        .statusBarDarkFont(false, 0.5f)
        .statusBarColor(cn.dalrelia.com.user.R.color.transparent)
        .navigationBarColor(R.color.transparent)
        .init();
    } else {
      ImmersionBar.with(this)
        .statusBarColor(getStatusBarColor())
        .statusBarColor(cn.dalrelia.com.user.R.color.transparent)
        .navigationBarColor(R.color.transparent)
        .init();
    }
  }

  @Override
  public View viewBindRootView() {
    mMRootBinding = K23Binding.inflate(getLayouInflater());
    return mMRootBinding.getRoot();
  }

  @Override
  protected void initView() {
    RouteManager.INSTANCE.inject(this);
    UserInfo user = LoginManager.getUserInfo();
    FragmentManager fm = getSupportFragmentManager();
    // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
    // cost of possibly losing it on restore.
    fm.beginTransaction()
      .replace(cn.dalrelia.com.user.R.id.kds, MyAnchorAttentionListFragment.Instance(2, user.getUid() + ""))
      .commitAllowingStateLoss();
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initVM() {
    mViewModel = getViewModel(MyAnchorVM.class);
  }
}
