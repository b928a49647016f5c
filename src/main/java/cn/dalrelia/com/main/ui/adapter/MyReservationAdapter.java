/*
 * Binds each booked AnchorHotMatch to an xyspark_reservation_item row. Null names fall back to
 * empty text, the start time is formatted from epoch milliseconds, and the button's look follows
 * isUserIsAppointment. The button is registered for item child clicks, so its taps reach the
 * adapter's item child click listener.
 */
package cn.dalrelia.com.main.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorHotMatch;
import cn.dalrelia.com.common.utils.ImgLoadUtil;

/**
 * The booked matches: league, start time, the two teams and a booking button (child view
 * R.id.xyspark_reservation_button, reported as an item child click).
 */
public class MyReservationAdapter extends BaseQuickAdapter<AnchorHotMatch, BaseViewHolder> {

    /**
     * One formatter per adapter, using the device locale. A match time such as 0 never reaches it,
     * because convert shows empty text for times that are not positive.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    public MyReservationAdapter(@Nullable List<AnchorHotMatch> data) {
        super(R.layout.xyspark_reservation_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorHotMatch item, int position) {
        // A null entry binds nothing.
        if (item == null) {
            return;
        }
        helper.setText(R.id.xyspark_reservation_league, item.getLeagueName() == null ? "" : item.getLeagueName());
        helper.setText(R.id.xyspark_reservation_time,
                item.getMatchTime() > 0 ? timeFormat.format(new Date(item.getMatchTime())) : "");
        helper.setText(R.id.xyspark_reservation_host_name, item.getHostTeamName() == null ? "" : item.getHostTeamName());
        helper.setText(R.id.xyspark_reservation_guest_name, item.getGuestTeamName() == null ? "" : item.getGuestTeamName());
        // Logo URLs are handed to loadTeamLogo as they are, even when null or empty.
        ImgLoadUtil.loadTeamLogo(mContext, item.getHostTeamLogo(), helper.getView(R.id.xyspark_reservation_host_logo));
        ImgLoadUtil.loadTeamLogo(mContext, item.getGuestTeamLogo(), helper.getView(R.id.xyspark_reservation_guest_logo));

        TextView button = helper.getView(R.id.xyspark_reservation_button);
        // Each state sets text, colour and background, so a recycled row does not keep the other
        // state's styling.
        if (item.isUserIsAppointment()) {
            button.setText(R.string.xyspark_reserved);
            button.setTextColor(ContextCompat.getColor(mContext, R.color.xyspark_text_sub));
            button.setBackgroundResource(R.drawable.xyspark_button_stroke);
        } else {
            button.setText(R.string.xyspark_reserve);
            button.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            button.setBackgroundResource(R.drawable.xyspark_button_solid);
        }
        // Registered on every bind, so the recycled row reports taps with its current position.
        helper.addOnClickListener(R.id.xyspark_reservation_button);
    }
}
