/*
 * Shows a single ranking chosen by the "tabIndex" extra. Index 0 gives the celebrity list and 1 to
 * 3 give expert types 1 to 3, each with its own title and indicator backgrounds. Any other index
 * adds no fragment, so the pager is empty and both views keep their layout backgrounds. There is
 * no tab strip. The header back button and the system back both post the same refresh event as
 * CapaTextActivity.
 */
package cn.dalrelia.com.lqd2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.common.base.BaseFragmentStateAdapter;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.view.ui.fragemnt.CelebrityFragment;
import cn.dalrelia.com.lqd2.view.ui.fragemnt.ExpertCelebrityFragment;

import com.github.skin.support.content.res.SkinCompatResources;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

/**
 * 名人堂单个榜单页面
 */
public class CustomTabActivity extends SystemBarActivity {

    /**
     * Holds at most one fragment, picked in initView.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int tabIndex;
    private TextView title;

    /**
     * Uses the same "tabIndex" extra and index meaning as CapaTextActivity's launcher; a null
     * activity is ignored.
     */
    public static void toMaterialExpertListActivity(Activity activity, int index) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CustomTabActivity.class);
        intent.putExtra("tabIndex", index);
        activity.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        // With no intent, tabIndex stays 0 and the celebrity list is shown.
        if (intent == null) {
            return;
        }
        tabIndex = intent.getIntExtra("tabIndex", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rq;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The status bar is transparent and does not fit system windows, so content draws under
        // it; the spacer sized in initView makes up for that. The status bar font is dark only on
        // the default skin, and the navigation bar color comes from the current skin.
        ImmersionBar.with(this).statusBarDarkFont(SkinCompatResources.getInstance().isDefaultSkin()).fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .navigationBarColorInt(SkinCompatResources.getColor(this, R.color.color_skin_navigationbar))
                .init();
    }

    @Override
    protected void initView() {
        View statusBarSpace = findView(R.id.t);
        View indicator = findView(R.id.l41);
        findViewById(R.id.p5).setOnClickListener(this);

        // Pushes the content below the transparent status bar set up in initImmersionBar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusBarSpace.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBarSpace.setLayoutParams(layoutParams);

        title = (TextView) findView(R.id.oy);
        ViewPager viewPager = (ViewPager) findViewById(R.id.t1);

        // Each case sets the title background, the single fragment and the indicator background
        // together, so they always match.
        if (tabIndex == 0) {
            title.setBackgroundResource(R.drawable.ldo);
            fragments.add(CelebrityFragment.newInstance());
            indicator.setBackgroundResource(R.drawable.ldz);

        } else if (tabIndex == 1) {
            title.setBackgroundResource(R.drawable.ll8);
            fragments.add(ExpertCelebrityFragment.newInstance(1));
            indicator.setBackgroundResource(R.drawable.ll4);

        } else if (tabIndex == 2) {
            title.setBackgroundResource(R.drawable.k2y);
            fragments.add(ExpertCelebrityFragment.newInstance(2));
            indicator.setBackgroundResource(R.drawable.k2b);

        } else if (tabIndex == 3) {
            title.setBackgroundResource(R.drawable.kv4);
            fragments.add(ExpertCelebrityFragment.newInstance(3));
            indicator.setBackgroundResource(R.drawable.kvy);

        }

        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        // The limit equals the fragment count: 1 for a valid index, 0 when nothing was added.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);

    }


    @Override
    public void onBackPressed() {
        // Posts the refresh key before finishing, as CapaTextActivity does.
        LiveEventBus.get("KEY_REFRESH_SUBSCRIBE_ACTIVITY")
                .post("");
        super.onBackPressed();
    }

    @Override
    protected void initData() {
    }


    @Override
    public void initVM() {

    }

    @Override
    protected void processClick(View v) {
        // Only the back button is registered, so it is the only id handled.
        int i = v.getId();
        if (R.id.p5 == i) {
            onBackPressed();
        }
    }

    @Override
    protected void bindEvent() {

    }
}
