package cn.dalrelia.com.lqd2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.lqd2.model.entity.MaterialMatchSelectParams;

/**
 * The match picker of the material pages (matches that have material, or, with publish, the
 * match to publish material on). Stand-in: only the page shell (title bar with back) is written;
 * the match list is not part of the app yet. Extra: "params" (MaterialMatchSelectParams).
 */
public class MineRecentEditActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;

    public static void start(Activity activity, MaterialMatchSelectParams params) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MineRecentEditActivity.class);
        intent.putExtra("params", params);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.materialtab_match_select;
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.materialtab_match_select_title);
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
    }
}
