package cn.dalrelia.com.lqd.ui.g.activity;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The screen of route /SCORE/AdPadSplitPageActivity. The first commit has neither its code nor a
 * caller, so it is a plain page: a title bar whose back button closes it, over an empty page.
 */
@Route(path = "/SCORE/AdPadSplitPageActivity")
public class AdPadSplitPageActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private PlaceholderView placeholder;

    @Override
    public int getLayoutId() {
        return R.layout.scoregrp1_split_page;
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.scoregrp1_title_bar);
        placeholder = findViewById(R.id.scoregrp1_split_placeholder);
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        showPageEmpty();
    }
}
