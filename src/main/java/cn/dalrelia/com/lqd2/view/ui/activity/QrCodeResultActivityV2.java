/*
 * Shows a portrait-only screen whose top block sits 44 dp below the status bar, fills five text
 * views from StringChartConstant, and closes when the back view is tapped. Other screens open it
 * through lunch, passing either a Fragment or an Activity.
 */
package cn.dalrelia.com.lqd2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.common.utils.ScreenUtils;
import cn.dalrelia.com.lqd1.R;

public class QrCodeResultActivityV2 extends SystemBarActivity {

    /**
     * Starts this screen from a Fragment (using its host activity as the Intent context) or from
     * an Activity. A null owner, or any other LifecycleOwner type, starts nothing.
     */
    public static void lunch(LifecycleOwner owner) {
        if (owner == null) {
            return;
        }
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            fragment.startActivity(new Intent(fragment.getActivity(), QrCodeResultActivityV2.class));
        } else if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            activity.startActivity(new Intent(activity, QrCodeResultActivityV2.class));
        }
    }

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        // A failure to lock portrait is printed and ignored, so screen setup still goes on.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.td;
    }

    @Override
    protected void initView() {

        // The top margin is the 44 dp offset plus the status bar height. For example, if dp2px
        // returns 132 px and the status bar is 75 px, the margin is 207 px. The cast requires the
        // view's parent to be a FrameLayout. If any step throws, the exception is printed, the
        // margin stays as laid out, and the text setup below still runs.
        try {
            //设置距离顶部距离
            float item = 44.0F;
            int topHeight = ScreenUtils.dp2px(getContext(), item);
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);

            View topLayout = findView(R.id.lu9);
            FrameLayout.LayoutParams frp = (FrameLayout.LayoutParams) topLayout.getLayoutParams();
            frp.topMargin = topHeight + statusBarHeight;
            topLayout.setLayoutParams(frp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 返回
        findViewById(R.id.luq).setOnClickListener(v -> finish());

        // 内容
        ((TextView) findView(R.id.luw)).setText(StringChartConstant.o2);

        ((TextView) findView(R.id.lus)).setText(StringChartConstant.r2);

        ((TextView) findView(R.id.lua)).setText(StringChartConstant.s2);

        ((TextView) findView(R.id.lux)).setText(StringChartConstant.t2);

        ((TextView) findView(R.id.luk)).setText(StringChartConstant.u2);
    }

    /**
     * There is nothing to do here, because the only click listener, the back view, is set in
     * initView.
     */
    @Override
    protected void bindEvent() {}

    @Override
    protected void initData() {}

    @Override
    protected void processClick(View v) {}

}
