/*
 * Shows either a common-problems page or a feedback page in a one-page ViewPager, chosen by the
 * type extra. toActivity puts the type, getIntentData reads it into showType, and initView and
 * initData use showType for the title and the single fragment. Any value other than IS_PROBLEM
 * gives the feedback page.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.common.base.BaseFragmentAdapter;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.widget.ProblemFragment;
import cn.dalrelia.com.user.widget.ReportFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助反馈-常见问题
 */
public class CapaAiTemplateActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;
    private ViewPager vpFeedback;
    /**
     * Starts as IS_PROBLEM and is overwritten from the intent; initView reads it, so getIntentData
     * must run before initView for the title to match the page.
     */
    private int showType = IS_PROBLEM;

    /**
     * Launch types passed to toActivity; the intent default of 1 equals IS_PROBLEM.
     */
    public static final int IS_PROBLEM = 0x01;
    public static final int IS_FEEDBACK = 0x02;

    public static void toActivity(FragmentActivity activity, int type){
        Intent intent = new Intent();
        intent.putExtra("type",type);

        intent.setClass(activity, CapaAiTemplateActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener(){
            @Override
            public void onClicked(View v, int action, String extra) {
                // Both action 1 and action 2 close the screen.
                if (action == 2 || action == 1){
                    finish();
                }
            }
        });
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent() != null) {
            // A missing extra gives 1, which is the problems page.
            showType = getIntent().getIntExtra("type", 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.kn1;
    }

    @Override
    protected void initData() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Exactly one title and one fragment go to the adapter; for example type 2 gives the
        // feedback title and a ReportFragment.
        if (showType == IS_PROBLEM) {
            titles.add("常见问题");
            fragments.add(new ProblemFragment());
        } else {
            titles.add("意见反馈");
            fragments.add(new ReportFragment());
        }
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(),fragments,titles);
        vpFeedback.setAdapter(fragmentAdapter);
    }

    @Override
    protected void initView() {
        commonTitleBar = this.findViewById(R.id.l5);
        commonTitleBar.setCenterTitle(showType == IS_PROBLEM ? "常见问题" : "意见反馈");
        vpFeedback = findViewById(R.id.w3i);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
