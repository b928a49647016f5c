/*
 * Shows a settings row whose switch starts switched on. Changes to the switch are received but not
 * acted on, and the title bar's back action closes the screen. The static startActivity helper
 * opens the screen with an explicit intent.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.common.widget.SuperTextView;
import cn.dalrelia.com.user.R;

public class ClockInCardListActivity extends SystemBarActivity {
    SuperTextView superTextView;
    CommonTitleBar commonTitleBar;

    /**
     * No task flags are added, so callers should pass an Activity context, because Android refuses
     * to start an activity this way from a non-activity context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ClockInCardListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        // bindEvent uses the views looked up in initView, so those must be found first.
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });
        // The switch is checked before its listener is attached, so the initial state does not
        // reach the listener.
        superTextView.setSwitchIsChecked(true);
        superTextView.setSwitchCheckedChangeListener((switchView, isChecked) -> {

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.knk;
    }

    @Override
    protected void initView() {
        superTextView = findViewById(R.id.w3g);
        commonTitleBar = findViewById(R.id.l5);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }
}
