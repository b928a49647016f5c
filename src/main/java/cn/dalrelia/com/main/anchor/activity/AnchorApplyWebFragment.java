package cn.dalrelia.com.main.anchor.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import cn.dalrelia.com.common.base.BaseWebFragment;

/**
 * The H5 anchor application form inside {@link CreateNewCheckInActivity}. The page reaches the
 * screen through the JavaScript object of {@link AnchorApplyJsInterface}; the argument
 * "KEY_WEB_TITLE" is the title shown until the page sets its own.
 */
public class AnchorApplyWebFragment extends BaseWebFragment {

    @Override
    protected void initView() {
        super.initView();
        FragmentActivity activity = getActivity();
        if (activity instanceof CreateNewCheckInActivity) {
            AnchorApplyJsInterface jsInterface = (AnchorApplyJsInterface) ARouter.getInstance()
                    .build("/LIVE/AnchorApplyJsInterface").navigation();
            jsInterface.attach(baseWebView, (CreateNewCheckInActivity) activity);
        }
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        FragmentActivity activity = getActivity();
        if (arguments != null && activity != null) {
            LiveEventBus.get(AnchorApplyJsInterface.titleKey(activity), String.class)
                    .post(arguments.getString("KEY_WEB_TITLE"));
        }
        super.initData();
    }
}
