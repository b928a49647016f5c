/*
 * Binds visitor records, showing a masked mobile number, a creation time with its last
 * colon-separated field cut off, and a commission divided by 100 with a "+ " prefix.
 */
package cn.dalrelia.com.user.ui.account.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.VisitorRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VisitorRecordAdapter extends BaseQuickAdapter<VisitorRecord.RecordsBean, BaseViewHolder> {

    public VisitorRecordAdapter(@Nullable List<VisitorRecord.RecordsBean> data) {
        super(R.layout.ke3,data);
    }

    public static String getStarMobile(String mobile){
        if(!TextUtils.isEmpty(mobile)){
            // A number of 8 or more characters keeps its first three characters and everything
            // from index 7, with four asterisks between, so 12345678901 becomes 123****8901.
            // Shorter numbers come back unchanged, and an empty or null value gives an empty
            // string.
            if (mobile.length() >= 8) {
                return mobile.substring(0, 3) + "****" + mobile.substring(7,mobile.length());
            }
            return mobile;
        }
        return "";
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorRecord.RecordsBean item, int position) {
        if(item == null){
            return;
        }
        helper.setText(R.id.wsw,getStarMobile(item.getMobile()));
        helper.setText(R.id.b,TextUtils.isEmpty(item.getCreateTsStr()) ?
                item.getCreateTsStr() : item.getCreateTsStr().substring(0,item.getCreateTsStr().lastIndexOf(":")));
        helper.setText(R.id.kj4,"+ " + item.getCommiss() / 100);
    }
}
