/*
 * Shows a title bar and one checkbox that mirrors the stored boolean "personalized_push". The
 * checkbox is filled from SpUtil when events are bound, and each click writes its new state back.
 * initView must run before bindEvent, which uses both views.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.hook.HookUtil;
import cn.dalrelia.com.user.R;

public class LandscapeFeedActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;
    private CheckBox floatPlayCb;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LandscapeFeedActivity.class));
    }


    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action code 2 closes this screen.
                if (action == 2) {
                    finish();
                }
            }
        });

        // The click listener fires only on user taps, after the checkbox has already toggled, so
        // isChecked gives the new value. setChecked below does not trigger this listener, so
        // loading the stored value does not write it back.
        floatPlayCb.setOnClickListener(view -> {
            SpUtil.putBoolean("personalized_push", floatPlayCb.isChecked());
        });
        floatPlayCb.setChecked(SpUtil.getBoolean("personalized_push"));
        HookUtil.hookCheckBox(floatPlayCb);
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.kem;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.l5);
        floatPlayCb = findView(R.id.wkl);
    }

}
