/*
 * Builds the two sport tabs and the play-type radio group, and adds the child list once into its
 * container. Each change of tab or filter first updates currentTab or currentFilter, then posts on
 * an event key made of KEY_TAB_SWITCH plus this fragment's hashCode. The same hashCode is handed
 * to the child as parentHashCode, so a listener keyed on it receives only this parent's switches.
 * Only the tab index is posted; the filter has to be read through getCurrentFilter.
 */
package cn.dalrelia.com.lqd2.view.ui.fragemnt;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.data.MaterialParams;
import cn.dalrelia.com.lqd1.data.PersonalInfo;
import cn.dalrelia.com.lqd2.view.ui.home.MaterialPublishListFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The material a user published (the "有料" page of a user's profile), given as the argument
 * "personalInfo". A sport tab (足球 / 篮球) and a play type filter (全部, 胜平负, 让球, 大小球)
 * narrow the child MaterialPublishListFragment, which reads them through getCurrentTab() and
 * getCurrentFilter() and reloads on "KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + this fragment's hash
 * code.
 */
@Route(path = "/INFORMATION/MaterialPublishFragment")
public class MaterialPublishFragment extends BaseFragment {

    private static final String KEY_TAB_SWITCH = "KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH";

    private PersonalInfo personalInfo;
    /** 0 football, 1 basketball */
    private int currentTab = 0;
    /** 0 all, 1 胜平负, 2 让球, 3 大小球 */
    private int currentFilter = 0;

    /**
     * The info is stored as a Serializable argument, so it is still there when the fragment is
     * recreated from its arguments.
     */
    public static MaterialPublishFragment newInstance(PersonalInfo personalInfo) {
        MaterialPublishFragment fragment = new MaterialPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getCurrentFilter() {
        return currentFilter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.material_publish_fragment;
    }

    @Override
    protected void getIntentData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            personalInfo = (PersonalInfo) arguments.getSerializable("personalInfo");
        }
        // A missing argument falls back to an empty PersonalInfo, so the getUserId call in
        // initView needs no null check.
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected void initView() {
        TabLayout sportTabs = findView(R.id.material_publish_sport_tabs);
        // Football is added already selected, before the listener is attached, so no switch event
        // is posted for this first selection.
        sportTabs.addTab(sportTabs.newTab().setText(R.string.info4_sport_football), true);
        sportTabs.addTab(sportTabs.newTab().setText(R.string.info4_sport_basketball));
        sportTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match the currentTab codes: 0 is football, 1 is basketball.
                currentTab = tab.getPosition();
                notifySwitch();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        RadioGroup playTypes = findView(R.id.material_publish_play_types);
        // Any id other than the three play buttons, the 全部 button included, maps to 0 (all).
        playTypes.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.material_publish_play_1x2) {
                currentFilter = 1;
            } else if (checkedId == R.id.material_publish_play_handicap) {
                currentFilter = 2;
            } else if (checkedId == R.id.material_publish_play_over_under) {
                currentFilter = 3;
            } else {
                currentFilter = 0;
            }
            notifySwitch();
        });

        // The child is added only when the container holds none, so a fragment restored with its
        // child does not stack a second list.
        Fragment list = getChildFragmentManager().findFragmentById(R.id.material_publish_list_container);
        if (list == null) {
            MaterialParams params = new MaterialParams();
            params.setUserId(personalInfo.getUserId());
            // This is the hash code the child needs to build the same event key that notifySwitch
            // posts on.
            params.setParentHashCode(hashCode());
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.material_publish_list_container, MaterialPublishListFragment.newInstance(params))
                    .commit();
        }
    }

    /** The child list reloads with the new tab and filter. */
    private void notifySwitch() {
        // Posts only currentTab; a filter change posts the unchanged tab index too, so a listener
        // must read getCurrentFilter rather than rely on the value.
        LiveEventBus.get(KEY_TAB_SWITCH + hashCode(), Integer.class).post(currentTab);
    }

    @Override
    protected void initData() {
    }
}
