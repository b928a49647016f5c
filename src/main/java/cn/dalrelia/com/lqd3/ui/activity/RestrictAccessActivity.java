package cn.dalrelia.com.lqd3.ui.activity;

import android.widget.TextView;

import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.base.BaseESportsActivity;

/**
 * A notice of the score settings, by the extra "type": 1 the viewing restrictions (限制观看), 2
 * the statement (声明). "sportType" (the settings' sport) does not change the text.
 */
public class RestrictAccessActivity extends BaseESportsActivity {

    private CommonTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.esports_notice;
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    protected void initView() {
        titleBar = findView(R.id.esports_title_bar);
        boolean restrict = getIntent().getIntExtra("type", 1) == 1;
        titleBar.setCenterTitle(getString(restrict ? R.string.esports_restrict_title : R.string.esports_statement_title));
        ((TextView) findView(R.id.esports_notice_text)).setText(getString(restrict ? R.string.esports_restrict_text : R.string.esports_statement_text));
    }

    @Override
    protected void setListener() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
