/*
 * Shows a static page whose one submit button sends the expert application. A loading dialog
 * covers the request and a toast reports its result. Only a success closes the screen, so after a
 * failure the user can submit again from the same page.
 */
package cn.dalrelia.com.lqd2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bfw.util.ToastUtils;

/**
 * The expert application ("/INFORMATION/QAdMultiPlatformRecommendActivity"): opened when a user
 * who is not an expert tries to publish material, and from the expert messages. It tells what the
 * application is and submits it through {@link MaterialApi#applyExpert}.
 */
@Route(path = "/INFORMATION/QAdMultiPlatformRecommendActivity")
public class QAdMultiPlatformRecommendActivity extends SystemBarActivity {

    private final MaterialApi httpApi = new MaterialApi();
    private CommonTitleBar titleBar;

    /**
     * Needs a non-null activity; no extras are passed.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, QAdMultiPlatformRecommendActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.info4_expert_apply;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.info4_expert_apply_title_bar);
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The submit button's clicks reach processClick, which tells them apart by view id.
        bindClick(R.id.info4_expert_apply_submit);
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.info4_expert_apply_submit) {
            apply();
        }
    }

    private void apply() {
        showDialogLoading();
        httpApi.applyExpert(new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String msg) {
                hideDialogLoading();
                // The server's message is shown when present; otherwise the local "done" string is
                // shown.
                ToastUtils.showShort(TextUtils.isEmpty(msg) ? getString(R.string.info4_expert_apply_done) : msg);
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                // The screen stays open, so the user can submit again.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Left empty because the page loads nothing until submit.
     */
    @Override
    protected void initData() {
    }
}
