/*
 * Shows five ranking lists as tabs over a ViewPager: football and basketball rankings plus three
 * match-ranking types. Tab beans from createTab and pages from createFragment are paired by index,
 * so the two lists must keep the same order and length. initView sets up the selector and its
 * adapter. bindEvent builds the pages, links tab clicks to the pager and page changes back to the
 * selector, and later raises the offscreen limit through a Handler whose pending work is dropped
 * in onDestroyView.
 */
package cn.dalrelia.com.main.home.fragment;

import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.common.widget.TabSelector;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.home.adapter.RankTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnchorRankFragment extends BaseFragment {
    private TabSelector rankTabSelecor;
    private ViewPager viewPager;
    private RankTabAdapter rankTabAdapter;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructs it, and
     * its queue is emptied in onDestroyView.
     */
    private Handler handler = new Handler();
    private List<Fragment> fragmentList;

    private void createFragment(){
        fragmentList = new ArrayList<>();
        fragmentList.add(FootRankingFragment.newInstance("football"));
        fragmentList.add(FootRankingFragment.newInstance("basketball"));
        fragmentList.add(MatchRankingFragmet.newInstance(MatchRankingFragmet.RankType.fifaRank));
        fragmentList.add(MatchRankingFragmet.newInstance(MatchRankingFragmet.RankType.clubRank));
        fragmentList.add(MatchRankingFragmet.newInstance(MatchRankingFragmet.RankType.fibaRank));

    }

    /**
     * Only the first bean starts selected, because the pager opens on item 0.
     */
    private List<RankTabAdapter.SelectorBean> createTab(){
        List<RankTabAdapter.SelectorBean> selectorBeans = new ArrayList<>();
        selectorBeans.add(new RankTabAdapter.SelectorBean("足球榜",true));
        selectorBeans.add(new RankTabAdapter.SelectorBean("篮球榜",false));
        selectorBeans.add(new RankTabAdapter.SelectorBean("FIFA榜",false));
        selectorBeans.add(new RankTabAdapter.SelectorBean("俱乐部榜",false));
        selectorBeans.add(new RankTabAdapter.SelectorBean("FIBA榜",false));
        return selectorBeans;
    }

    @Override
    protected void bindEvent() {

        rankTabSelecor.setOnItemClickListener(new TabSelector.OnItemClickListener() {
            @Override
            public void onItem(Object item, int pos) {
               Log.e("position-------",pos+"");
               rankTabAdapter.selected(pos);
                 viewPager.setCurrentItem(pos);
            }
        });


        createFragment();

        viewPager.setAdapter(new CommonFragmentStateAdapter(getChildFragmentManager(),fragmentList));
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("position-------",position+"");
                rankTabAdapter.selected(position);
                // Page swipes update the selector through its NoAction setter, unlike the
                // tab-click path, which moves the pager directly.
                rankTabSelecor.setSelectItemNoAction(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The offscreen limit is raised to all five pages only 500 ms after binding, so at first
        // only ViewPager's default neighbouring pages are built. The posted runnable reads
        // viewPager and fragmentList, which is why it must not run after the view is destroyed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setOffscreenPageLimit(fragmentList.size());
            }
        },500L);



    }

    @Override
    protected int getLayoutId() {
        return R.layout.z8;
    }

    @Override
    protected void initView() {
        rankTabSelecor = findView(R.id.p7);
        rankTabAdapter = new RankTabAdapter();
        rankTabAdapter.setData(createTab());
        rankTabSelecor.setAdapter(rankTabAdapter);
        viewPager = findView(R.id.pg);


    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        // Removing every callback (null token) cancels the delayed offscreen-limit update if the
        // view goes away within 500 ms.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public static AnchorRankFragment newInstance(){
        return new AnchorRankFragment();
    }

}
