package cn.dalrelia.com.lqd1.ui.detail;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;

/**
 * Entrance to the expert rankings (名人堂): one entry per ranking (overall, win rate, response
 * rate, winning streak), each opening the rankings on its tab. Written from its name and route
 * (no first-commit code).
 */
@Route(path = "/INFORMATION/CapaEntranceActivity")
public class CapaEntranceActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.info3_capa_entrance;
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.info3_capa_title);
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        int[] entries = {R.id.info3_capa_overall, R.id.info3_capa_win_rate, R.id.info3_capa_response_rate,
                R.id.info3_capa_streak};
        for (int i = 0; i < entries.length; i++) {
            final int index = i;
            findViewById(entries[i]).setOnClickListener(v -> NavigateToDetailUtil.navigate(this, index));
        }
    }

    @Override
    protected void initData() {
    }
}
