/*
 * Shows the signed-in user's wealth level card and a fixed grid of six ways to gain wealth
 * experience. Views are bound in initView and the description toggle is wired in bindEvent.
 * initData fills the header from LoginManager and the grid from hard-coded items. The header may
 * build a ValueAnimator that grows the progress bar from 0 to the user's percentage. The showAni
 * argument decides whether that animator starts at once or waits for the first
 * setUserVisibleHint(true); each animator is started at most once because the field is nulled
 * right after starting.
 */
package cn.dalrelia.com.user.ui.account.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.UserWealth;
import cn.dalrelia.com.baselib.helper.span.TextSpanHelper;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.UserWealthItem;
import cn.dalrelia.com.user.ui.account.activity.CollectionManageActivity;
import cn.dalrelia.com.user.ui.account.adapter.WalletDescAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WalletFragment extends BaseFragment {

    /**
     * Read from the fragment arguments in getIntentData. True starts the progress animation as
     * soon as it is built, and false defers it to setUserVisibleHint.
     */
    private boolean showAni = false;
    private WalletDescAdapter adapter;
    /**
     * Holds an animation that has been built but not yet started. It is null once started or when
     * none was needed, so setUserVisibleHint never starts the same one twice.
     */
    private ValueAnimator animator;
    private ImageView ivIcon;
    private ImageView ivLevel;
    private ImageView ivGif;
    private TextView tvLevel;
    private ImageView ivNextLevel;
    private TextView tvLevelUp;
    private RelativeLayout rlProgress;
    private ImageView ivWenli;
    private RelativeLayout rlAnimation;
    private TextView tvProgress;
    private ImageView showDesc;
    private TextView tvDesc;
    private View vDescLayout;

    /**
     * Fills the avatar, level badges, level-up text and progress bar from LoginManager. User info
     * and wealth are null-checked separately, so either may be missing. It uses views bound in
     * initView and must run after it.
     */
    private void initHeader() {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            ImgLoadUtil.loadAvatar(mContext, userInfo.getImg(), ivIcon);
        }
        UserWealth userWealth = LoginManager.getUserWealth();
        // The moving image shown while the bar grows. It is replaced by the static one when the
        // animation ends, or straight away when no animation is built.
        ImgLoadUtil.loadDrawable(mContext, R.drawable.lcw, ivGif);
        String leftExperience = "";
        if (userWealth != null) {
            ImgLoadUtil.loadImage(mContext, userWealth.getWealthLevelImg(), ivLevel);
            ImgLoadUtil.loadImage(mContext, userWealth.getNextWealthLevelImg(), ivNextLevel);
            // Experience arrives scaled by 100, so 1234 becomes 12.34.
            float autoLeftExperience = userWealth.getNextWealthLevelDifferExperience() / 100f;
            try {
                BigDecimal tmp = new BigDecimal(autoLeftExperience);
                // Rounding mode 1 is BigDecimal.ROUND_DOWN, so the value is truncated to one
                // decimal: 12.34 and 12.39 both give 12.3.
                leftExperience = tmp.setScale(1, 1).floatValue() + "";
            } catch (Exception e) {
                // new BigDecimal throws for NaN or infinite floats. In that case the unrounded
                // quotient is shown as it is.
                leftExperience = (userWealth.getNextWealthLevelDifferExperience() / 100f) + "";
            }
            String levelUpText = "还需要" + leftExperience + "财富经验值达到" + (userWealth.getWealthLevel() + 1) + "级";

            // Level 0 users get an invitation text instead of the level-up line, and no progress
            // bar.
            if (userWealth.getWealthLevel() == 0) {
                levelUpText = "您目前财富经验值为0.0，再有"+leftExperience+"财富经验值就能获得直播间特有的财富等级及标识，等你哦！";
                rlProgress.setVisibility(View.GONE);
            } else {
                rlProgress.setVisibility(View.VISIBLE);
                // Above 10 percent the bar is animated. At or below 10, only the percentage text
                // changes, and the bar keeps the 8 percent stub width set in initView.
                if (userWealth.getExperiencePercentage() > 10) {
                    rlAnimation.setBackgroundResource(R.drawable.lnw);
                    setAnimation(userWealth.getExperiencePercentage());
                } else {
                    tvProgress.setText((int) (userWealth.getExperiencePercentage()) + "%");
                    ImgLoadUtil.loadDrawable(mContext, R.drawable.lck, ivGif);
                }
            }
            tvLevel.setText("V" + userWealth.getWealthLevel());
            tvLevelUp.setText(levelUpText);
        } else {
            rlProgress.setVisibility(View.GONE);
            ImgLoadUtil.loadDrawable(mContext, R.drawable.lck, ivGif);
        }
    }

    /**
     * Puts six fixed entries (title, slogan and icon) into the adapter, replacing its data. It
     * needs the adapter created in initView.
     */
    private void initWealthList() {
        List<UserWealthItem> userWealthItems = new ArrayList<>();
        userWealthItems.add(new UserWealthItem("赠送礼物", "狂刷礼物 飙升经验", R.drawable.kqi));
        userWealthItems.add(new UserWealthItem("充值球钻", "充值不停 快感不止", R.drawable.kyr));
        userWealthItems.add(new UserWealthItem("购买贵族", "贵族尊享 经验加倍", R.drawable.ktj));
        userWealthItems.add(new UserWealthItem("贵族礼物", "球钻礼物 增值经验", R.drawable.kt5));
        userWealthItems.add(new UserWealthItem("购买定制礼物", "贵族专属 无与伦比", R.drawable.kth));
        userWealthItems.add(new UserWealthItem("赠送定制礼物", "拉风炫酷 闪亮登场", R.drawable.kq0));
        adapter.setNewData(userWealthItems);
    }

    /**
     * Puts showAni into the arguments bundle; getIntentData reads it back with false as the
     * default.
     */
    public static Fragment newInstance(boolean showAni) {
        Fragment fragment = new WalletFragment();
        Bundle bundle = new Bundle();
        // 是否展示进度加载动画
        bundle.putBoolean("showAni", showAni);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 进度条加载动画
     *
     * @param progress 当前进度
     */
    private void setAnimation(float progress) {
        // Duration scales with the target, so the bar fills at a constant rate: 60 percent takes
        // 1500 ms and 100 percent takes 2500 ms.
        int during = (int) (2500.0f * (progress / 100.0f));
        animator = ValueAnimator.ofFloat(0.0f, progress)
                .setDuration(during);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames are applied only when the host is a CollectionManageActivity that is
                // neither finishing nor destroyed. In any other host the animation runs without
                // touching the views.
                if (mContext instanceof CollectionManageActivity) {
                    if (((CollectionManageActivity) mContext).isFinishing() || ((CollectionManageActivity) mContext).isDestroyed())
                        return;
                    float value = (float) animation.getAnimatedValue();
                    tvProgress.setText((int) value + "%");
                    setProgressView((int) value);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
            }

            // When the bar reaches its final width, swaps the gif for the static image. It uses
            // the same host check as the frame updates.
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                if (mContext instanceof CollectionManageActivity) {
                    if (((CollectionManageActivity) mContext).isFinishing() || ((CollectionManageActivity) mContext).isDestroyed())
                        return;
                    ImgLoadUtil.loadDrawable(mContext, R.drawable.lck, ivGif);
                }

            }
        });
        // With showAni false, the animator stays in the field until the fragment becomes visible.
        if (showAni) {
            animator.start();
            animator = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts a deferred animation on a visible callback and nulls the field, so later
        // visibility changes do not replay it. If the header has not built an animator yet,
        // nothing happens.
        if (!showAni && isVisibleToUser) {
            if (animator != null) {
                animator.start();
                animator = null;
            }
        }

    }

    /**
     * Sets the bar's width as a share of the dp_194 track, so 50 gives half the track. Values
     * below 10 are drawn at 8 percent with the texture hidden and the short-bar background, so
     * very small values stay visible.
     */
    private void setProgressView(int progress) {
        if (progress < 10) {
            progress = 8;
            ivWenli.setVisibility(View.INVISIBLE);
            rlAnimation.setBackgroundResource(R.drawable.lnq);
        } else {
            ivWenli.setVisibility(View.VISIBLE);
            rlAnimation.setBackgroundResource(R.drawable.lnw);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlAnimation.getLayoutParams();
        layoutParams.width = (int) (getResources().getDimension(R.dimen.dp_194) * (progress / 100.0f));
        rlAnimation.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k1v;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public void initVM() {

    }

    @Override
    protected void initData() {
        // A failure in either step is only printed, and whatever initView put on screen stays.
        try {
            initHeader();
            initWealthList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            showAni = getArguments().getBoolean("showAni", false);
        }
    }

    @Override
    protected void initView() {
        showDesc = (ImageView) findViewById(R.id.wff);
        tvProgress = (TextView) findViewById(R.id.zc);
        tvProgress.setTypeface(TextSpanHelper.getNumberTypeface());
        ivIcon = (ImageView) findViewById(R.id.wf9);
        ivLevel = (ImageView) findViewById(R.id.m3);
        ivGif = (ImageView) findViewById(R.id.wfx);
        tvLevel = (TextView) findViewById(R.id.wfq);
        ivNextLevel = (ImageView) findViewById(R.id.wf3);
        tvLevelUp = (TextView) findViewById(R.id.wfg);
        rlProgress = (RelativeLayout) findViewById(R.id.wfs);
        ivWenli = (ImageView) findViewById(R.id.wfw);
        rlAnimation = (RelativeLayout) findViewById(R.id.wfk);
        tvDesc = (TextView) findViewById(R.id.wws);
        vDescLayout = (View) findViewById(R.id.wwa);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.ww9);
        // Vertical scrolling is turned off, so the grid does not scroll on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new WalletDescAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        ImgLoadUtil.loadDrawable(mContext, R.drawable.lck, ivGif);
        // Starts in the empty-bar state: 8 percent stub, short background and "0%".
        setProgressView(8);
        rlAnimation.setBackgroundResource(R.drawable.lnq);
        tvProgress.setText("0%");
    }

    @Override
    protected void bindEvent() {
        showDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both views follow tvDesc's visibility as read before either one changes, so they
                // always toggle together.
                vDescLayout.setVisibility(tvDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tvDesc.setVisibility(tvDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        vDescLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the layout only closes an open description; it never opens one.
                if (tvDesc.getVisibility() == View.VISIBLE) {
                    tvDesc.setVisibility(View.GONE);
                    vDescLayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
