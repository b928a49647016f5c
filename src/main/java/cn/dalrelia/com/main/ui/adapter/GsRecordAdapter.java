package cn.dalrelia.com.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import cn.dalrelia.com.baselib.data.live.data.entity.BtingInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.ChatSearchSettingActivity;
import cn.dalrelia.com.main.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The user's bets: the match, what was bet on at which odds, the amount, the settle status and
 * when. An unsettled bet of a match not started yet has a cancel button, which carries its bet
 * under tag_first to the listener set with setOnCanOrderListener.
 */
public class GsRecordAdapter extends BaseQuickAdapter<BtingInfo, BaseViewHolder> {

    private View.OnClickListener onCanOrderListener;

    public GsRecordAdapter() {
        super(R.layout.liveroom_gs_record_item, new ArrayList<>());
    }

    public void setOnCanOrderListener(View.OnClickListener listener) {
        onCanOrderListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BtingInfo item, int position) {
        ChatSearchSettingActivity match = item.getMatch();
        helper.setText(R.id.liveroom_record_match, match == null ? ""
                : match.getLeagueName() + "  " + match.getHostTeamName() + " vs " + match.getGuestTeamName());
        String odIndex = TextUtils.isEmpty(item.getOdIndex()) ? "" : " " + item.getOdIndex();
        helper.setText(R.id.liveroom_record_item, item.getBttingItem() + odIndex + " @" + item.getOd());
        helper.setText(R.id.liveroom_record_amount, amount(item));
        helper.setText(R.id.liveroom_record_status, status(item));
        helper.setText(R.id.liveroom_record_time, item.getCreateTime());
        View cancel = helper.getView(R.id.liveroom_record_cancel);
        boolean cancellable = "1".equals(item.getSettleStatus()) && "1".equals(item.getMatchStatus());
        cancel.setVisibility(cancellable ? View.VISIBLE : View.GONE);
        cancel.setTag(R.id.tag_first, item);
        cancel.setOnClickListener(onCanOrderListener);
    }

    /** Diamonds are sent and kept in hundredths; tickets as they are. */
    private static String amount(BtingInfo item) {
        String amount = item.getBttingAmount();
        if (item.getBttingType() == 1) {
            try {
                amount = new BigDecimal(amount).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN).toPlainString();
            } catch (RuntimeException ignored) {
                // shown as sent
            }
            return amount + "球钻";
        }
        return amount + "球票";
    }

    private static String status(BtingInfo item) {
        if ("2".equals(item.getSettleStatus())) {
            return "已结算 " + (TextUtils.isEmpty(item.getWinAmount()) ? "" : "+" + item.getWinAmount());
        }
        if ("3".equals(item.getSettleStatus())) {
            return "已取消";
        }
        return "未结算";
    }
}
