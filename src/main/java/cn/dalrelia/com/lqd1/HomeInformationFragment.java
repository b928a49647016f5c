/*
 * Builds a tabbed top screen. It shows content tabs chosen by IndexConfig, then one tab per label
 * from NewLableDataManager (or a single fallback label), through a ViewPager bound to a
 * SlidingTabLayout. Label tabs hold BlankFragment placeholders: selecting one opens its URL in
 * WebActivity and sends the pager back to page 0. titles and fragments are parallel lists filled
 * together in intTabAndFragment. The page listener, the tab listener and the collect button all
 * find the current page by its index into titles.
 */
package cn.dalrelia.com.lqd1;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.web.WebActivity;
import cn.dalrelia.com.common.api.NewLableDataManager;
import cn.dalrelia.com.common.api.bean.NewLableBean;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.base.BlankFragment;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.common.baseapp.AppContext;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.common.thirdparty.umeng.UmengUtil;
import cn.dalrelia.com.common.utils.OnMultiClickListener;
import cn.dalrelia.com.config.index.IndexConfig;
import cn.dalrelia.com.config.index.IndexInfoConfig;
import cn.dalrelia.com.lqd1.ui.community.view.CommunityHomeFragment;
import cn.dalrelia.com.lqd1.ui.home.utils.NavigateToDetailUtil;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.skin.ServiceSettingManager;
import cn.dalrelia.com7.chartlib.view.utils.DensityUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/INFORMATION/HomeInformationFragment")
public class HomeInformationFragment extends BaseFragment {

    private FrameLayout fl_top;
    private SlidingTabLayout xTabLayout;
    private ImageView iv_search;
    private ViewPager viewPager;
    private CommonFragmentStateAdapter adapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewGroup tabContaner;
    private ImageView rlRightCollect;
    /**
     * Labels whose tab titles open a web page instead of showing a fragment. The field is set in
     * intTabAndFragment and replaced by a one-item list in the fallback case.
     */
    private List<NewLableBean> newLableBeans;

    private ArrayList<String> titles = new ArrayList<>();
    int selectPosition;


    /**
     * Returns the first label whose name equals the given title. It returns null when the list is
     * unset or nothing matches. onPageSelected treats a non-null result as a web tab.
     */
    private NewLableBean containsName(String name) {
        if (newLableBeans != null) {
            for (NewLableBean newLableBean : newLableBeans) {
                if (newLableBean.getLableName().equals(name)) {
                    return newLableBean;
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.xo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void initView() {
        initViews();
    }


    private void initViews(){

        tabContaner = findView(R.id.k53);
        fl_top = findView(R.id.ler);
        xTabLayout = findView(R.id.kil);
        viewPager = findView(R.id.kiu);
        iv_search = findView(R.id.le2);
        iv_search.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/SCORE/CustomDialogActivity")
                        .navigation((Activity) mContext);
            }
        });
        rlRightCollect = findView(R.id.lej);
        // Sets only the starting visibility; onTabSelect overrides it whenever a tab is selected.
        rlRightCollect.setVisibility(IndexInfoConfig.isShowCollect() ? View.VISIBLE : View.INVISIBLE);

        int statusHeight = StatusBarUtils.getStatusBarHeight(mContext);


        // The bar grows by the status bar height, and the same amount becomes top padding, so its
        // 44dp of content sits below the status bar. For example, a 24px status bar adds 24px to
        // both.
        fl_top.getLayoutParams().height = AppUtils.getDimens(R.dimen.dp_44) + statusHeight;
        fl_top.setPadding(0, statusHeight, 0, 0);


        // Relies on viewPager, xTabLayout, tabContaner and iv_search having been found above,
        // because it binds to them and refers to them.
        intTabAndFragment();


    }

    @Override
    protected void bindEvent() {
        // Acts on the title of the current page. The R.string.mj tab opens collection type 0, the
        // R.string.bq tab opens type 1, and any other tab does nothing. rlRightCollect must
        // already have been found by initViews.
        rlRightCollect.setOnClickListener(v -> {
            int selectIndex = viewPager.getCurrentItem();
            if (titles.isEmpty()) return;
            if (AppUtils.getString(R.string.mj).equals(titles.get(selectIndex))) {
                NavigateToDetailUtil.toCollection(getActivity(), 0);
            } else if (AppUtils.getString(R.string.bq).equals(titles.get(selectIndex))) {
                NavigateToDetailUtil.toCollection(getContext(), 1);
            }
        });
    }

    private void intTabAndFragment() {

        // The first page is always a MatchLibFragment, so index 0 is the page that label tabs fall
        // back to.
        titles.add(AppUtils.getString(R.string.b3));
        fragments.add(MatchLibFragment.newInstance());

        if (IndexConfig.isShowInformation()) {
            titles.add(AppUtils.getString(R.string.mj));
            fragments.add(MainInformationFragment.newInstance());
        }

        if (IndexConfig.isShowCommunity()) {
            titles.add(AppUtils.getString(R.string.bq));
            fragments.add(CommunityHomeFragment.newInstance());
        }

        if (IndexConfig.isShowMatchLib()) {
            titles.add(AppUtils.getString(R.string.b3));
            fragments.add(MatchLibFragment.newInstance());
        }

        newLableBeans =
                NewLableDataManager.getInstance().getLableList();

        // Each label adds a title and a BlankFragment at the same index, which keeps the two lists
        // aligned.
        if (newLableBeans != null && newLableBeans.size() > 0) {
            for (NewLableBean name : newLableBeans) {
                titles.add(name.getLableName());
                fragments.add(BlankFragment.newInstance());
            }
        } else {

            // When there are no labels, a single fallback label is made only if showEuropeanCup is
            // on. Otherwise no label tabs exist and containsName finds nothing.
            if (AppContext.getInstance().showEuropeanCup()) {
                newLableBeans = new ArrayList<>();
                NewLableBean bean = new NewLableBean();
                bean.setLableName("欧洲杯");
                // Joins the H5 host and the path with exactly one slash. A host ending in "/" gets
                // the path appended as it is; otherwise a "/" is put between them.
                bean.setUrl("https://" + (ServiceSettingManager.getInstance().getH5Host().endsWith("/") ?
                        ServiceSettingManager.getInstance().getH5Host() + "event-project/home?templateId=12"
                        : ServiceSettingManager.getInstance().getH5Host() + "/event-project/home?templateId=12"));
                newLableBeans.clear();
                newLableBeans.add(bean);
                titles.add(bean.getLableName());
                fragments.add(BlankFragment.newInstance());
            }
        }


        adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page's fragment alive while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        xTabLayout.setViewPager(viewPager, titles);
        xTabLayout.setCurrentTab(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position < titles.size()) {
                    String title = titles.get(position);
                    final NewLableBean bean = containsName(title);
                    if (bean != null) {
                        try {
                            // URLs of this event page get a channelCode parameter and the longer
                            // WebActivity.start overload while showEuropeanCup is on. Other label
                            // URLs use the short overload.
                            if (bean.getUrl().contains("event-project/home?templateId=12")) {
                                String url = bean.getUrl();
                                if (AppContext.getInstance().showEuropeanCup()) {
                                    url = url + "&channelCode=" + AppUtils.getChannel();
                                    WebActivity.start(getContext(), url, "", true, true, 0, false);
                                } else {
                                    WebActivity.start( getContext(), url, "", true, 0);
                                }
                            } else {
                                WebActivity.start(getContext(), bean.getUrl(), "", true, 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Sends the pager back to page 0 without animation, so a web tab never
                        // stays selected. This fires onPageSelected again for page 0, which takes
                        // the normal path below. The return skips the pause and statistics
                        // handling for the web tab.
                        viewPager.setCurrentItem(0, false);
                        return;
                    }
                }


                Fragment fragment = fragments.get(position);
                // Selecting any page that is not a MainInformationFragment posts true on
                // KEY_INFO_PAUSE_PLAY.
                if (fragment != null && !(fragment instanceof MainInformationFragment))
                    LiveEventBus
                            .get("KEY_INFO_PAUSE_PLAY")
                            .post(true);
                // 统计
                UmengUtil.onEvent(mContext, AppUtils.getString(R.string.mr) + titles.get(position));
                try {

                    // indexOf gives -1 when no tab has the R.string.bf title, and then every page
                    // gets zero elevation. The matching page raises the tab container by 4dp.
                    if (position == titles.indexOf(AppUtils.getString(R.string.bf))) {
                        tabContaner.setTranslationZ(DensityUtil.dp2px(mContext, 4.0F));
                    } else {
                        tabContaner.setTranslationZ(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The last tab shows the search icon and hides the collect button, and every other
                // tab does the reverse. For example, with 4 pages only position 3 shows search.
                iv_search.setVisibility((position == fragments.size() - 1) ? View.VISIBLE : View.GONE);
                rlRightCollect.setVisibility((position == fragments.size() - 1) ? View.GONE : View.VISIBLE);
                selectPosition = position;

            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the current tab broadcasts its position on
                // KEY_INFO_TAB_BAR_SELECT_EVENT.
                LiveEventBus
                        .get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class)
                        .post(position);
            }
        });
        VibratorManager.INSTANCE.setupTabVibration(xTabLayout);
    }


}
