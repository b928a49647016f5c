/*
 * Draws one VipData from the arguments bundle and marks it when the user's rank matches it.
 * getIntentData reads the VipData and initView draws it. The user's rank arrives separately
 * through setUserVipInfo. Both paths end in showOwn, so the mark is right whichever comes first.
 */
package cn.dalrelia.com.main.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;

import cn.dalrelia.com.baselib.data.live.UserVipInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.VipData;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.main.R;

/**
 * One noble rank of the VIP home: its name, price and privileges, marked when it is the user's own.
 */
public class VipDataFragment extends BaseFragment {

    private VipData vipData;
    private UserVipInfo userVipInfo;

    public static VipDataFragment newInstance(VipData data) {
        VipDataFragment fragment = new VipDataFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("vipData", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_vip_data;
    }

    @Override
    protected void getIntentData() {
        if (getArguments() != null) {
            // With no arguments vipData stays null, and initView leaves every view untouched.
            vipData = (VipData) getArguments().getSerializable("vipData");
        }
    }

    @Override
    protected void initView() {
        // Once VipData is set, the price gets a suffix: "100" shows "100球钻/月", while a null or
        // empty price shows nothing.
        if (vipData == null) {
            return;
        }
        ((TextView) findView(R.id.live_vip_name)).setText(vipData.getName());
        ((TextView) findView(R.id.live_vip_price)).setText(
                TextUtils.isEmpty(vipData.getPrice()) ? "" : vipData.getPrice() + "球钻/月");
        // Privileges are shown one per line; a null list gives empty text.
        List<String> privileges = vipData.getPrivileges();
        ((TextView) findView(R.id.live_vip_privileges)).setText(
                privileges == null ? "" : TextUtils.join("\n", privileges));
        // Calling showOwn here covers a rank that was set before the views were filled.
        showOwn();
    }

    @Override
    protected void initData() {
    }

    /** The user's rank, to mark this page when it is the user's. */
    public void setUserVipInfo(UserVipInfo userVipInfo) {
        this.userVipInfo = userVipInfo;
        showOwn();
    }

    private void showOwn() {
        // Returns without a change when the view is not found or no VipData is set.
        TextView own = findView(R.id.live_vip_own);
        if (own == null || vipData == null) {
            return;
        }
        // The match is made by rank name: the user must be a VIP, and the names must be equal
        // (TextUtils.equals also treats two nulls as equal). A VIP user named "Knight" on the
        // "Knight" page gets the mark.
        boolean isOwn = userVipInfo != null && userVipInfo.isVip() && TextUtils.equals(userVipInfo.getName(), vipData.getName());
        own.setText(isOwn ? "当前身份" : "");
    }
}
