/*
 * Shows each remittance record as one list row: a fixed prefix label, a masked account, the
 * creation time cut at its last colon, the amount divided by 100 with a minus sign, and a status
 * label. The status label and its color are looked up in two parallel arrays by the record's
 * status index. The static getStarAccount does the masking and does not depend on the adapter's
 * state.
 */
package cn.dalrelia.com.user.ui.account.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.RemittanceRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WdRecordAdapter extends BaseQuickAdapter<RemittanceRecord.RecordsBean, BaseViewHolder> {


    /**
     * Indexed by item.getStatus() together with statusColor, so the two arrays must keep the same
     * length and order (0, 1 and 2 are the only valid indexes).
     */
    private String[] status = new String[] {"待审核", "已受理", "已完成"};
    private String[] statusColor = new String[] {"#CB9A66", "#333333", "#89db89"};

    public WdRecordAdapter(@Nullable List<RemittanceRecord.RecordsBean> data) {
        super(R.layout.knn, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemittanceRecord.RecordsBean item, int position) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.kbk, StringChartConstant.C0 + "到");
        helper.setText(R.id.w30, getStarAccount(item.getAccount()));
        String createTime = item.getCreateTime();
        // Cuts the last colon and everything after it, so "10:30:15" shows as "10:30". A null or
        // empty time is passed through unchanged.
        String subTime = TextUtils.isEmpty(createTime) ? item.getCreateTime() : item.getCreateTime().substring(0, item.getCreateTime().lastIndexOf(":"));
        helper.setText(R.id.b, subTime);
        helper.setText(R.id.yw, "-" + item.getMoney() / 100);
        // A status outside 0..2 throws out of bounds here, and the catch clears the status text so
        // a recycled row shows no stale status.
        try {
            helper.setText(R.id.kha, status[item.getStatus()]);
            helper.setTextColor(R.id.kha, Color.parseColor(statusColor[item.getStatus()]));
        }catch (Exception e) {
            helper.setText(R.id.kha, "");
        }
    }

    /**
     * Keeps the first and last characters and puts one star in place of each character between
     * them, so "abcde" becomes "a***e". An account shorter than 3 characters is returned
     * unchanged, and null or empty returns "".
     */
    public static String getStarAccount(String account) {
        if (!TextUtils.isEmpty(account) && account.length() >= 3) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < account.length(); i++) {
                if (i == 0) {
                    sb.append(account.substring(0, 1));
                } else if (i == account.length() - 1) {
                    sb.append(account.substring(account.length() - 1, account.length()));
                } else {
                    sb.append("*");
                }
            }
            return sb.toString();
        }
        return TextUtils.isEmpty(account) ? "" : account;
    }
}
