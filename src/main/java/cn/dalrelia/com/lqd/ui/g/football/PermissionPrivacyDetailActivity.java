/*
 * Shows a data-tracking settings screen: one switch persisted under "FOOTBALL_DATA_TRACKING" and a
 * list of the items saved in DataTrackingProvider. initView finds the views, restores the switch
 * and wires the click handlers. initData then fills the list. initData uses rvTeamAnalysis, which
 * only initView assigns, so initView has to run first.
 */
package cn.dalrelia.com.lqd.ui.g.football;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.api.data.DataTrackingBean;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.ui.g.adapter.DatatrackingAdapter;
import cn.dalrelia.com.lqd.ui.i.ui.football.DataTrackingProvider;
import cn.dalrelia.com.lqd.utils.Constants;
import cn.dalrelia.com.manager.VibratorManager;

import java.util.List;

public class PermissionPrivacyDetailActivity extends SystemBarActivity {

    RecyclerView rvTeamAnalysis;
    LinearLayout ll_content;
    private DatatrackingAdapter datatrackingAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.kmr;
    }

    @Override
    protected void initData() {
        // The adapter gets the provider's saved list directly, so the list shows whatever
        // getSaveData returns at this moment.
        List<DataTrackingBean>  dataTrackingBeans = DataTrackingProvider.INSTANCE.getSaveData();

        datatrackingAdapter = new DatatrackingAdapter(dataTrackingBeans);

        rvTeamAnalysis.setLayoutManager(new LinearLayoutManager(this));
        rvTeamAnalysis.setAdapter(datatrackingAdapter);
    }

    @Override
    protected void initView() {
        View mTooBarRoot = findViewById(R.id.h2);
        findViewById(R.id.h5).setVisibility(View.GONE);
        TextView mBtnTitle = findViewById(R.id.h1);
        mBtnTitle.setText("数据跟踪设置");
        // The h2 view's height is set to the status bar height before it is made visible.
        mTooBarRoot.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        mTooBarRoot.setVisibility(View.VISIBLE);

        rvTeamAnalysis = findView(R.id.lu2);
        CheckBox checkBox = findView(R.id.lvl);
        // Defaults to true when nothing has been saved yet, so tracking starts switched on.
        boolean football_datatracking = SpUtil.getBoolean("FOOTBALL_DATA_TRACKING", true);
        checkBox.setChecked(football_datatracking);
        // Each toggle updates the in-memory flag in Constants and the persisted value under the
        // same key, so both stay in step without a restart.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            VibratorManager.INSTANCE.vibrate();
            Constants.ScoreSetConstant.Companion.setFootball_datatracking(isChecked);
            SpUtil.putBoolean("FOOTBALL_DATA_TRACKING", isChecked);
        });

        ll_content = findView(R.id.gn);
        // ll_content hides itself when tapped, and only the lvq view shows it again.
        ll_content.setOnClickListener(v -> ll_content.setVisibility(View.GONE));
        findView(R.id.lvq).setOnClickListener(v -> ll_content.setVisibility(View.VISIBLE));
    }

    @Override
    protected void bindEvent() {

    }



}
