/*
 * Screen where the user chooses which matches to show. It builds one filter page per tab from the
 * filter type and the config flags, and drives a shared bottom bar with select all, invert,
 * confirm and a selected count. The launchers pack the filter type, status, date and an optional
 * tip or filter id into the Intent, and initView reads them back to create the pages. Pages report
 * their counts on the "KEY_MATCH_FILTER" LiveEventBus channel. Switching pages moves
 * currentPosition and asks the new page for fresh counts, and confirm stores a flag and the page's
 * filters before closing.
 */
package cn.dalrelia.com.lqd.ui.match.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.utils.TimeUtils;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseFragmentStateAdapter;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.config.match.MatchBasketballConfig;
import cn.dalrelia.com.config.match.MatchFootballConfig;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.common.MatchFilterConstants;
import cn.dalrelia.com.lqd.common.event.MatchFilterEvent;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.skin.SkinUpdateManager;
import cn.dalrelia.com7.loglib.Logan;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.skin.support.content.res.SkinCompatResources;
import com.google.android.material.widget.XViewPager;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

/**
 * The activity itself is the click listener for the bottom bar and the page-change listener for
 * the pager, so both paths read the same currentPosition.
 */
public class SBasketBSActivity extends SystemBarActivity implements ViewPager.OnPageChangeListener {

    private View statusbar;
    // 已选，
    private TextView bottombarMatchCount;
    /**
     * Kept in the same order as the tab titles built in initView. Every entry is later cast to
     * BaseMatchFilterFragment, so each page added here must be one.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the visible page, changed only in onPageSelected. It starts at 0 so the first page
     * counts as current before any swipe.
     */
    private int currentPosition = 0;
    // 赛事筛选类型，1 足球，2 篮球
    private int filterType = 1;
    // 比赛状态
    private int status = 0;
    // 指定筛选赛事id
    private int specifyFilterId = 0;
    // 日期
    private String date = TimeUtils.today();
    private SlidingTabLayout infoTabLayout;
    private XViewPager viewPager;
    private ImageView backIv;
    // 全选按钮
    private TextView bottombarAllSlt;
    // 反选按钮
    private TextView bottombarAllUnslt;
    // 确定
    private TextView bottombarOkBtn;
    /**
     * True when the last accepted event had every match selected, for example 5 of 5. With 0
     * selected and 0 unselected it is also true, because 0 == 0.
     */
    private boolean isFull = true;
    // toast提示语
    private String toastTip = "";

    /**
     * The confirm button is enabled only when at least one match is selected. Select all and
     * invert are enabled, and get the skin color instead of grey, only when the page has any match
     * at all. initView calls this with (0, 0), so the bar starts disabled and grey until the first
     * event arrives.
     */
    private void checkStatus(int selectCount, int allSelect) {
        bottombarOkBtn.setEnabled(selectCount > 0);
        bottombarAllSlt.setEnabled(allSelect > 0);
        bottombarAllSlt.setTextColor(SkinCompatResources.getColor(getContext(), allSelect <= 0 ? R.color.color_7E8792 : R.color.skin_67B6FF_A4D3FF));

        bottombarAllUnslt.setEnabled(allSelect > 0);
        bottombarAllUnslt.setTextColor(SkinCompatResources.getColor(getContext(), allSelect <= 0 ? R.color.color_7E8792 : R.color.skin_67B6FF_A4D3FF));
    }

    /**
     * Every page that stays alive can post on the shared channel. This observer ignores any event
     * whose fragment hash or filter id does not match the page at currentPosition, so a page in
     * the background cannot overwrite the bar.
     */
    private Observer<MatchFilterEvent> matchCountObserver = new Observer<MatchFilterEvent>() {
        @Override
        public void onChanged(MatchFilterEvent filterEvent) {
            Fragment fragment = fragments.get(currentPosition);
            if (fragment != null && fragment.hashCode() == filterEvent.getFragmentHashCode() && getFitlerId() == filterEvent.getFitlerId()) {
                checkStatus(filterEvent.getSltCount(), filterEvent.getSltCount() + filterEvent.getUnsltCount());
                SpannableStringBuilder sp = new SpannableStringBuilder();
                sp.append("已选");
                sp.append(String.valueOf(filterEvent.getSltCount()));
                // Index 2 skips the two-character "已选" prefix, so only the selected number is
                // themed. The span is set before "/total场" is appended, and
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing over that suffix. Example: 3
                // selected and 2 unselected gives "已选3/5场" with only "3" colored.
                sp.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(mContext, R.color.color_theme_color)), 2, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.append("/").append(String.valueOf(filterEvent.getSltCount() + filterEvent.getUnsltCount())).append("场");
                isFull = filterEvent.getSltCount() == (filterEvent.getSltCount() + filterEvent.getUnsltCount());
                Logan.log("已选 = " + filterEvent.getSltCount() + ">>>>>isFull=" + isFull);
                bottombarMatchCount.setText(sp);
                // These colors override the ones checkStatus just set, while the enabled states
                // stay as checkStatus left them. With nothing to choose, both are grey. With all
                // selected, select all turns grey and invert stays colored. With none selected, it
                // is the reverse. With a mix, both are colored.
                if (filterEvent.getSltCount() == 0 && filterEvent.getUnsltCount() == 0) {
                    bottombarAllSlt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_7E8792));
                    bottombarAllUnslt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_7E8792));
                } else {
                    if (filterEvent.getUnsltCount() == 0) {//全部已选
                        bottombarAllUnslt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_67B6FF_A4D3FF));
                        bottombarAllSlt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_7E8792));
                    } else if (filterEvent.getSltCount() == 0) {//全部未选
                        bottombarAllUnslt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_7E8792));
                        bottombarAllSlt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_67B6FF_A4D3FF));
                    } else {
                        bottombarAllUnslt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_67B6FF_A4D3FF));
                        bottombarAllSlt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_67B6FF_A4D3FF));
                    }
                }
            }
        }
    };

    /**
     * Filter id of the page at currentPosition. The observer compares it with the event's id.
     */
    private int getFitlerId() {
        Fragment fragment = fragments.get(currentPosition);
        return ((BaseMatchFilterFragment) fragment).getFitlerId();
    }

    /**
     * An empty or null date falls back to TimeUtils.today(); a given date is trimmed.
     */
    public static void startToMatchFilter(Activity act, int sportType, int status, String date) {
        Intent intent = new Intent(act, SBasketBSActivity.class);
        intent.putExtra("filterType", MatchFilterConstants.covert2FilterType(sportType));
        intent.putExtra("status", status);
        intent.putExtra("date", TextUtils.isEmpty(date) ? TimeUtils.today() : date.trim());
        act.startActivity(intent);
    }

    /**
     * Same as the launcher above, and it also passes the trimmed tip text under "KEY_TOAST_TIP".
     */
    public static void startToMatchFilter(Activity act, int sportType, int status, String date, String toastTip) {
        Intent intent = new Intent(act, SBasketBSActivity.class);
        intent.putExtra("filterType", MatchFilterConstants.covert2FilterType(sportType));
        intent.putExtra("status", status);
        intent.putExtra("date", TextUtils.isEmpty(date) ? TimeUtils.today() : date.trim());
        intent.putExtra("KEY_TOAST_TIP", toastTip.trim());
        act.startActivity(intent);
    }

    /**
     * Adds "filterId", which initView hands to MatchFilterFragment as the specified filter id. As
     * in the other launchers, the sport type is converted with covert2FilterType, so the Intent
     * carries a filter type rather than the sport type.
     */
    public static void startToMatchFilter(Activity act, int sportType, int status, String date, int fitlerId) {
        Intent intent = new Intent(act, SBasketBSActivity.class);
        intent.putExtra("filterType", MatchFilterConstants.covert2FilterType(sportType));
        intent.putExtra("status", status);
        intent.putExtra("date", TextUtils.isEmpty(date) ? TimeUtils.today() : date.trim());
        intent.putExtra("filterId", fitlerId);
        act.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        // A dark skin gets a fixed color_181920 status bar with light icons. Otherwise the status
        // bar uses dark icons on getStatusBarColor().
        if (SkinUpdateManager.getInstance().isDarkSkin()) {
            ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.color_181920).navigationBarColor(getNavigationBarColor()).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(getStatusBarColor()).navigationBarColor(getNavigationBarColor()).init();
        }
    }

    @Override
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // The observer is bound to this activity's lifecycle, so no manual unregistering is needed
        // when the screen is destroyed.
        LiveEventBus
                .get("KEY_MATCH_FILTER", MatchFilterEvent.class)
                .observe(this, matchCountObserver);
    }

    @Override
    public int getLayoutId() {
        return R.layout.koz;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Intent values replace the field defaults. When an extra is missing, the defaults
            // passed here apply: filter type 1, status 0 and filter id 0.
            date = intent.getStringExtra("date");
            filterType = intent.getIntExtra("filterType", 1);
            status = intent.getIntExtra("status", 0);
            specifyFilterId = intent.getIntExtra("filterId", 0);
            toastTip = intent.getStringExtra("KEY_TOAST_TIP");
        }
        statusbar = (View) findViewById(R.id.l9a);
        ViewGroup.LayoutParams params = statusbar.getLayoutParams();
        // Sizes the placeholder view to the system status bar height so the content starts below
        // it.
        params.height = StatusBarUtils.getStatusBarHeight(this);
        statusbar.setVisibility(View.VISIBLE);

        bottombarAllSlt = (TextView) findViewById(R.id.l9x);
        bottombarAllUnslt = (TextView) findViewById(R.id.l9k);
        bottombarMatchCount = (TextView) findViewById(R.id.l9q);
        bottombarOkBtn = (TextView) findViewById(R.id.l93);
        infoTabLayout = (SlidingTabLayout) findViewById(R.id.kze);
        viewPager = (XViewPager) findViewById(R.id.lq);
        backIv = (ImageView) findView(R.id.hn);
        // Puts the bar into its empty state before any page has reported counts.
        checkStatus(0, 0);

        ArrayList<String> titles = new ArrayList<>();
        // Football builds between one and four tabs: the league tab if enabled, the two odds tabs
        // if enabled, and the country tab always. Basketball builds one tab only when league
        // filtering is enabled. Types 5 and 3 always build a single league tab, and any other type
        // builds none.
        if (1 == filterType) {
            if (MatchFootballConfig.isLeagueFilterEnabled()) {
                titles.add("赛事");
                fragments.add(MatchFilterFragment.getInstance(filterType, specifyFilterId, status, date));
            }
            if (MatchFootballConfig.isOddsFilterEnabled()) {
                titles.add(StringChartConstant.j);
                fragments.add(MatchOdsRqFilterFragment.getInstance(filterType, status, date, false));
                titles.add(StringChartConstant.t);
                fragments.add(MatchOdsDxFilterFragment.getInstance(filterType, status, date, false));
            }
            titles.add("国家/地区");
            fragments.add(MatchFilterCountryFragment.getInstance(filterType, status, date, false));
        } else if (2 == filterType) {
            if (MatchBasketballConfig.isLeagueFilterEnabled()) {
                titles.add("赛事筛选");
                fragments.add(MatchFilterFragment.getInstance(filterType, specifyFilterId, status, date));
            }
        } else if (5 == filterType) {
            titles.add("赛事筛选");
            fragments.add(MatchFilterFragment.getInstance(filterType, specifyFilterId, status, date));
        } else if (3 == filterType){
            titles.add("赛事筛选");
            fragments.add(MatchFilterFragment.getInstance(filterType, specifyFilterId, status, date));
        }
        BaseFragmentStateAdapter baseFragmentStateAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(baseFragmentStateAdapter);
        // The limit equals the page count, so every page stays alive and keeps its selection while
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        //设置自定义的tab切换
        infoTabLayout.setViewPager(viewPager, titles);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View view) {
        int i = view.getId();
        // All three actions apply to the page at currentPosition.
        if (i == R.id.l9x) {
            ((BaseMatchFilterFragment) fragments.get(currentPosition)).allSelect();

            // 反选
        } else if (i == R.id.l9k) {
            ((BaseMatchFilterFragment) fragments.get(currentPosition)).invertSelect();

            // 确定
        } else if (i == R.id.l93) {
            // The name defaults to "全部". Only a MatchFilterFragment page can change it: the name
            // comes from its sub view model and becomes "筛选" when any match is left unselected. On
            // other page types the cast throws, the exception is swallowed, and "全部" is kept.
            String name = "全部";
            try {
                BaseMatchFilterFragment fragment = (BaseMatchFilterFragment) fragments.get(currentPosition);
                name = ((MatchFilterFragment) fragment).filterSubFragment.matchFilterSubVM.getName();
                int unSelectCount = ((MatchFilterFragment) fragment).filterSubFragment.matchFilterSubVM.unSelectedCount();
                if (unSelectCount > 0) name = "筛选";
            } catch (Exception ignored) {
            }
            //更新筛选是否选中的标志位
            MatchFilterConstants.saveFullFlag(MatchFilterConstants.covert2SportType(filterType), status, name);
            ((BaseMatchFilterFragment) fragments.get(currentPosition)).saveFilters();
            // The screen closes only after the full flag and the page's filters have been stored.
            finish();
        }
    }

    @Override
    protected void bindEvent() {
        // The three bar buttons route to processClick through this activity.
        bottombarAllSlt.setOnClickListener(this);
        bottombarAllUnslt.setOnClickListener(this);
        bottombarOkBtn.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        // The back arrow closes the screen without saving, unlike confirm.
        backIv.setOnClickListener(view -> finish());
        // Attaches the confirm button to VibratorManager.
        VibratorManager.INSTANCE.attach(bottombarOkBtn);
    }

    /**
     * Only page selection matters here, so the scroll callbacks are left empty.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // currentPosition is updated before feedbackCount runs, because the observer accepts only
        // events that match the page at that index. feedbackCount asks the newly current page to
        // report its counts.
        currentPosition = position;
        ((BaseMatchFilterFragment) fragments.get(currentPosition)).feedbackCount();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
