package cn.dalrelia.com.lqd.ui.g.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dalrelia.com.common.base.SystemBarActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The panel screen of the route /SCORE/RnPanelActivity. Nothing in the app opens it and nothing
 * says what it shows: it is a plain screen that says the panel is not available.
 */
@Route(path = "/SCORE/RnPanelActivity")
public class RnPanelActivity extends SystemBarActivity {

    private TextView tvMessage;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View viewBindRootView() {
        tvMessage = new TextView(this);
        tvMessage.setGravity(Gravity.CENTER);
        return tvMessage;
    }

    @Override
    protected void initView() {
        tvMessage.setText("该页面暂不可用");
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData() {
    }
}
