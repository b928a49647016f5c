package cn.dalrelia.com.user.ui.account.fragment;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.user.R;

/**
 * The anchor tab of the wealth-level page (shown to anchors only). The anchor record kept at
 * sign-in holds no level, so the tab shows its empty page.
 */
public class AnchorFragment extends BaseFragment {

    private PlaceholderView placeholder;

    public static AnchorFragment newInstance() {
        return new AnchorFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_fragment_anchor;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initView() {
        placeholder = findViewById(R.id.l4);
    }

    @Override
    protected void initData() {
        showPageEmpty(getString(R.string.vh));
    }
}
