/*
 * Member level screen: a looping scaled gallery of level cards, a benefits list for the selected
 * level, a level image and a progress message toward the next level, with a daily task fragment
 * below. initVM creates the view model that bindEvent and initData dereference, so it must run
 * before both. initView injects the route flag, places the task fragment and sets an empty
 * benefits adapter. initData starts two requests whose results arrive in observers registered by
 * bindEvent. The privileges result builds mGallyBeans and the level-to-benefits map, then calls
 * handleGally, toGetCurrentLevelQuanyi and tojumpCorrespodLevel in that order, all sharing
 * currentLevel.
 */
package cn.dalrelia.com.user.ui.member.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.manager.RouteManager;
import cn.dalrelia.com.skin.SkinUpdateManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.databinding.MyMemberBinding;
import cn.dalrelia.com.user.ui.member.adapter.MemberBenefisAdapter;
import cn.dalrelia.com.user.ui.member.adapter.MemberGllayLoopAdapter;
import cn.dalrelia.com.user.ui.member.bean.GallyBean;
import cn.dalrelia.com.user.ui.member.bean.MemberLevelBean;
import cn.dalrelia.com.user.ui.member.bean.MemberQuanYiBean;
import cn.dalrelia.com.user.ui.member.fragment.MyMemberTaskFragment;
import cn.dalrelia.com.user.ui.member.vm.MemberVM;
import cn.dalrelia.com.user.ui.member.weight.gally.GalleryLayoutManager;
import cn.dalrelia.com.user.ui.member.weight.gally.ScaleTransformer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/USER/MyMemberActivity")
public class UniversalPreviewTestActivity extends BaseRefreshActivity {
    /**
     * Read from the launch intent and handed to MyMemberTaskFragment in initView.
     */
    @Autowired
    public boolean ischangeDailyTask = false;
    private MemberVM mViewModel;
    /**
     * Ten level images indexed by level number 0 to 9, matching the cap of ten privilege entries
     * applied in the privileges observer.
     */
    private int[] mPics = {R.drawable.member_level_image_0,R.drawable.member_level_image_1,R.drawable.member_level_image_2,R.drawable.member_level_image_3,R.drawable.member_level_image_4,R.drawable.member_level_image_5,R.drawable.member_level_image_6,R.drawable.member_level_image_7,R.drawable.member_level_image_8,R.drawable.member_level_image_9};
    private List<MemberQuanYiBean.PrivilegeDetailsBean> mPrivilegeDetails;
    /**
     * Shared selected level, written by the level info observer, by both helpers when given a
     * bean, and by gallery selection.
     */
    private int currentLevel = 0;
    private MemberBenefisAdapter mMemberBenefisAdapter;
    /**
     * Level number to that level's benefit rows; a repeated level overwrites the earlier entry and
     * entries are never removed.
     */
    HashMap<Integer, List<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean>> integerListHashMap = new HashMap<>();

    private MyMemberBinding mMRootBinding;
    private MemberGllayLoopAdapter mMemberGllayAdapter;
    private List<GallyBean> mGallyBeans;

    /**
     * Rebuilds the gallery layout manager and a new adapter over mGallyBeans on every privileges
     * result, scrolled to the current level.
     */
    private void handleGally(MemberQuanYiBean memberQuanYiBean) {

        if(memberQuanYiBean != null){
            currentLevel = memberQuanYiBean.getCurrentLevel();
        }

        final GalleryLayoutManager layoutManager = new GalleryLayoutManager(0);
        int pos;
        if(mPrivilegeDetails != null){
            // Starting far from zero lets the gallery scroll backward; because selection uses
            // position % size, the start maps back to currentLevel while it is below the size,
            // e.g. 10 entries and level 3 give 10003, and 10003 % 10 = 3.
            pos = mPrivilegeDetails.size() * 1000;
        }else{
            pos = 0;
        }
        layoutManager.attach(mMRootBinding.firstRecyclerView, pos + currentLevel);
        //设置缩放动画
        layoutManager.setItemTransformer(new ScaleTransformer());
        //设置滚动和点击事件
        layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                if(mPrivilegeDetails != null){
                    //滑动时，将当前会员等级回传
                    MemberQuanYiBean.PrivilegeDetailsBean privilegeDetailsBean = mPrivilegeDetails.get(position % mPrivilegeDetails.size());
                    if(privilegeDetailsBean != null){
                        currentLevel = privilegeDetailsBean.getLevel();
                    }
                }

                // flag starts false, so only the first selection callback skips the refresh; later
                // ones pass null, so the helpers use the level set above, swap the benefits and
                // image, and skip progress recalculation.
                if(flag){
                    toGetCurrentLevelQuanyi(null);
                    tojumpCorrespodLevel(null);
                }
                flag = true;

            }
        });



        // The adapter holds mGallyBeans, which tojumpCorrespodLevel then edits in place before
        // notifying it.
        mMemberGllayAdapter = new MemberGllayLoopAdapter(mContext, mGallyBeans);
        mMRootBinding.firstRecyclerView.setAdapter(mMemberGllayAdapter);

    }

    /**
     * The benefits list starts empty and must exist before toGetCurrentLevelQuanyi calls
     * setNewData on it.
     */
    private void initBeneFitsAdater() {

        mMRootBinding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMemberBenefisAdapter = new MemberBenefisAdapter(new ArrayList<>(), this);
        mMRootBinding.secondRecyclerView.setAdapter(mMemberBenefisAdapter);


    }

    /**
     * A null bean keeps currentLevel; a level with no map entry leaves the list showing its
     * previous rows.
     */
    private void toGetCurrentLevelQuanyi(MemberQuanYiBean memberQuanYiBean) {
        if(memberQuanYiBean != null){
            currentLevel = memberQuanYiBean.getCurrentLevel();
        }
        List<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean> privilegeNameToValuesBeans = integerListHashMap.get(currentLevel);
        if(privilegeNameToValuesBeans != null){
            mMemberBenefisAdapter.setNewData(privilegeNameToValuesBeans);
        }

    }

    private void tojumpCorrespodLevel(MemberQuanYiBean memberQuanYiBean) {
        if(memberQuanYiBean != null){
            currentLevel = memberQuanYiBean.getCurrentLevel();
        }
        // The bounds check skips the image for levels outside 0 to 9.
        if(currentLevel >= 0 && currentLevel < mPics.length){
            mMRootBinding.filterImage.setImageResource(mPics[currentLevel]);
        }


        int allProgress = 0;

        // Progress and card states are only recalculated from a fresh server bean, not on gallery
        // swipes.
        if(memberQuanYiBean != null){
            for (int i = 0; i < mGallyBeans.size(); i++) {
                // The list index is taken as the level: cards up to the current one get state 2
                // and full progress, later ones state 1 and zero, and the current card is
                // overwritten below.
                if(i <= currentLevel){
                    mGallyBeans.get(i).setGetThisLevel(2);
                    mGallyBeans.get(i).setCurrentProgress(100);
                }else{
                    mGallyBeans.get(i).setGetThisLevel(1);
                    mGallyBeans.get(i).setCurrentProgress(0);
                }
            }

            try {
                int currentLevelValue = memberQuanYiBean.getCurrentLevelValue();
                int currentLevelMinValue = memberQuanYiBean.getCurrentLevelMinValue();

                int nextLevelMinValue = memberQuanYiBean.getNextLevelMinValue();


                // Fraction of the way from this level's minimum to the next, e.g. value 150,
                // minimum 100, next minimum 300 gives 50 / 200 * 100 = 25.
                allProgress = (int) ((float) (currentLevelValue - currentLevelMinValue) / (float) (nextLevelMinValue - currentLevelMinValue) * 100);
            } catch (Exception e) {
                // If anything in the calculation throws, the bar shows as full.
                allProgress = 100;
            }

            // The current card gets the computed progress, the remaining value and state 0, so it
            // differs from both passed and locked cards.
            if(currentLevel >= 0 && currentLevel < mGallyBeans.size()){
                mGallyBeans.get(currentLevel).setCurrentProgress(allProgress);
                mGallyBeans.get(currentLevel).setToNextVlue(memberQuanYiBean.getRemainValue());
                mGallyBeans.get(currentLevel).setGetThisLevel(0);

                // The last card is treated as the top level: its bar is forced full and it shows a
                // top-level message instead of the points still needed.
                if(currentLevel == mGallyBeans.size() - 1){
                    mGallyBeans.get(currentLevel).setDwonString("您已是最高等级会员啦！！");
                    mGallyBeans.get(currentLevel).setCurrentProgress(100);
                }else{
                    mGallyBeans.get(currentLevel).setDwonString("加油! 还有"+memberQuanYiBean.getRemainValue()+"分升为更高级会员");
                }
            }

            // One refresh redraws all cards after the in-place edits.
            mMRootBinding.firstRecyclerView.getAdapter().notifyDataSetChanged();

        }


    }


    /**
     * Gate for the gallery selection listener; set true after the first callback and never reset.
     */
    private boolean flag = false;
    @Override
    public View viewBindRootView() {
        // All other methods reach views through this binding, so it has to be inflated before
        // initView and bindEvent use it.
        mMRootBinding = MyMemberBinding.inflate(getLayouInflater());
        return mMRootBinding.getRoot();
    }


    @Override
    protected boolean openAsyncLoadLayout() {
        return false;
    }

    @Override
    protected void bindEvent() {

        // Level info updates currentLevel and the shown level value but redraws neither gallery
        // nor benefits; exceptions are only logged.
        mViewModel.mem_level_info_result.observe(this, new Observer<LiveDataResult<MemberLevelBean>>() {
            @Override
            public void onChanged(LiveDataResult<MemberLevelBean> memberLevelBeanLiveDataResult) {

                if(memberLevelBeanLiveDataResult != null){
                    try {
                        MemberLevelBean memberLevelBean =  memberLevelBeanLiveDataResult.getData();
                        if(memberLevelBean != null){
                            currentLevel = memberLevelBean.getCurrentLevel();
                            mMRootBinding.firstText.setText(""+memberLevelBean.getCurrentLevelValue());
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            }
        });

        mViewModel.mem_quanyi_result.observe(this, new Observer<LiveDataResult<MemberQuanYiBean>>() {
            @Override
            public void onChanged(LiveDataResult<MemberQuanYiBean> memberQuanYiBeanLiveDataResult) {

                try {
                    // A fresh list on every result; a null result throws on the next line and is
                    // caught below, leaving it empty and the gallery unchanged.
                    mGallyBeans = new ArrayList<>();

                    MemberQuanYiBean memberQuanYiBean =  memberQuanYiBeanLiveDataResult.getData();
                    if(memberQuanYiBean != null){
                        List<MemberQuanYiBean.PrivilegeDetailsBean> privilegeDetails = memberQuanYiBean.getPrivilegeDetails();
                        if(privilegeDetails != null && privilegeDetails.size() > 0){

                            // Capped at ten entries to match the ten level images; subList is a
                            // view backed by the server's list.
                            if(privilegeDetails.size() > 10){
                                mPrivilegeDetails = privilegeDetails.subList(0,10);
                            }else{
                                mPrivilegeDetails = privilegeDetails;
                            }

                            // Each kept entry records its benefit rows by level and adds a locked
                            // card with zero progress, later adjusted by tojumpCorrespodLevel.
                            for (MemberQuanYiBean.PrivilegeDetailsBean privilegeDetails1 : mPrivilegeDetails) {
                                //记录不同等级对应的不同信息
                                integerListHashMap.put(privilegeDetails1.getLevel(), privilegeDetails1.getPrivilegeNameToValues());
                                GallyBean gallyBean = new GallyBean();
                                gallyBean.setLevel("V"+privilegeDetails1.getLevel());
                                gallyBean.setCurrentProgress(0);
                                gallyBean.setNeedValue(privilegeDetails1.getLevelMinValue());
                                gallyBean.setGetThisLevel(1);
                                mGallyBeans.add(gallyBean);
                            }


                            //画廊处理逻辑
                            handleGally(memberQuanYiBean);

                            //处理会员权益数值列表
                            toGetCurrentLevelQuanyi(memberQuanYiBean);

                            //处理进度数值
                            tojumpCorrespodLevel(memberQuanYiBean);

                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        });


        // The avatar image closes the screen.
        mMRootBinding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mMRootBinding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the route registered for AdvancedSearchActivity.
                RouteManager.navigate(UniversalPreviewTestActivity.this, "/USER/AdvancedSearchActivity");
            }
        });


    }

    @Override
    protected void initData() {
        // Both requests answer through the LiveData observers registered in bindEvent; the order
        // in which results arrive is not fixed here.
        mViewModel.getMemberLevelInfo();
        mViewModel.getMyMemQuanYI();
    }

    @Override
    protected void initImmersionBar() {
        // Night mode uses a light status bar font; both branches end with transparent status and
        // navigation bars.
        if (SkinUpdateManager.getInstance().isNightMode()) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.5f)
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(cn.dalrelia.com.baselib.R.color.transparent)
                    .init();
        } else {
            ImmersionBar.with(this).statusBarColor(getStatusBarColor())
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(cn.dalrelia.com.baselib.R.color.transparent)
                    .init();
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initVM() {
        mViewModel = getViewModel(MemberVM.class);
    }

    @Override
    protected void initView() {
        // Called before the fragment is built, which reads ischangeDailyTask.
        RouteManager.Companion.inject(this);
        // commitAllowingStateLoss lets the commit go through even after state is saved, at the
        // cost of losing it on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.member_task_container, MyMemberTaskFragment.newInstance(ischangeDailyTask)).commitAllowingStateLoss();
        initBeneFitsAdater();
    }
}
