/*
 * Shows league standings as swipeable tabs, with a tab strip above a ViewPager. The views come
 * from KciBinding rather than a layout id. After route injection fills sport_type, the value
 * "football" builds six football league tabs; any other value, including empty or null, builds the
 * NBA and CBA tabs. The title, header image and tab-strip width follow the same branch. Each page
 * change triggers a vibration.
 */
package cn.dalrelia.com.lqd.ui.g.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.common.utils.DisplayUtil;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.databinding.KciBinding;
import cn.dalrelia.com.lqd.ui.g.fragment.BaseketballRankFragment;
import cn.dalrelia.com.lqd.ui.g.fragment.FootRankFragment;
import cn.dalrelia.com.manager.RouteManager;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.skin.SkinUpdateManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 联赛积分排行列表，包含NBA，CBA，
 */
@Route(path = "/SCORE/FriendsListActivity")
public class FriendsListActivity extends BaseRefreshActivity {

    /**
     * Created in viewBindRootView; every view below is reached through it.
     */
    private KciBinding mMRootbind;

    @Autowired
    public String sport_type = "";

    /**
     * Never changed here, so the first tab always opens first.
     */
    private int tabIndex = 0;

    @Override
    public int getLayoutId() {
        // Returns 0 because viewBindRootView supplies the content root instead of a layout id.
        return 0;
    }

    @Override
    public View viewBindRootView() {
        mMRootbind = KciBinding.inflate(getLayouInflater());
        return mMRootbind.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must run before sport_type is read below and in initViewPager, or the default value
        // decides the branch.
        RouteManager.INSTANCE.inject(this);
        mMRootbind.keo.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                VibratorManager vibratorManager = VibratorManager.INSTANCE;
                vibratorManager.vibrate();
            }
        });

        // The cast requires the tab strip's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mMRootbind.k2v.getLayoutParams();

        if ("football".equals(sport_type)) {
            mMRootbind.oy.setText("足球积分排行榜");
            // Football's six tabs span the full width. Basketball's two tabs use a centred strip
            // 100dp wide.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            mMRootbind.k3n.setBackgroundColor(Color.parseColor("#242433"));
            mMRootbind.k3n.setImageResource(R.drawable.klm);
        } else {
            mMRootbind.k3n.setBackgroundColor(Color.parseColor("#363459"));
            mMRootbind.k3n.setImageResource(R.drawable.kdv);

            mMRootbind.oy.setText("篮球积分排行榜");
            layoutParams.width = DisplayUtil.dp2px(100.0F);
            layoutParams.gravity = Gravity.CENTER;
        }

        initViewPager();

        mMRootbind.xt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FriendsListActivity.this.finish();
            }
        });
    }

    @Override
    protected void bindEvent() {

    }

    private void initViewPager() {
        // Titles and fragments are paired by index, so each add to one list is followed by an add
        // to the other.
        List<String> barList = new ArrayList<>();
       List<Fragment> fragments = new ArrayList<>();

       if ("football".equals(sport_type)) {
           barList.add("英超");
           // Each tab passes its id string unchanged to the rank fragment.
           fragments.add(FootRankFragment.newInstance("9"));

           barList.add("意甲");
           fragments.add(FootRankFragment.newInstance("3"));

           barList.add("西甲");
           fragments.add(FootRankFragment.newInstance("3"));

           barList.add("德甲");
           fragments.add(FootRankFragment.newInstance("15"));

           barList.add("法甲");
           fragments.add(FootRankFragment.newInstance("20"));

           barList.add("中超");
           fragments.add(FootRankFragment.newInstance("227"));
       } else {
           barList.add("NBA");
           fragments.add(BaseketballRankFragment.newInstance("580"));

           barList.add("CBA");
           fragments.add(BaseketballRankFragment.newInstance("673"));
       }

       // Always true here because the lists grow in pairs. It guards the index pairing that
       // setViewPager relies on.
       if (barList.size() == fragments.size()) {
           mMRootbind.keo.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments));
           // Keeps every page alive, e.g. a limit of 6 for football and 2 for basketball.
           mMRootbind.keo.setOffscreenPageLimit(fragments.size());
           // Binds the strip after the adapter is set so it can read the pages.
           mMRootbind.k2v.setViewPager(mMRootbind.keo, barList);
           mMRootbind.keo.setCurrentItem(tabIndex);
       }

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mMRootbind.kez;
    }

    @Override
    protected boolean openAsyncLoadLayout() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        //初始化沉浸式
        if (SkinUpdateManager.getInstance().isDarkSkin()) {
            // With the dark skin, the status bar text stays light over a transparent bar.
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.5f)
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(cn.dalrelia.com.baselib.R.color.transparent)
                    .init();
        }else {
            // The later statusBarColor call sets the value used, so the bar is transparent.
            ImmersionBar.with(this)
                    .statusBarColor(getStatusBarColor())
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(cn.dalrelia.com.baselib.R.color.transparent)
                    .init();
        }

    }
}
