/*
 * Binds message-type rows by picking an icon from the numeric type and showing the content. A date
 * header appears only where a row's differText starts a new group compared with the row above, so
 * consecutive rows sharing a value sit under one header.
 */
package cn.dalrelia.com.user.ui.account.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.dalrelia.com.baselib.utils.ViewUtils;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.MesTypeListBeen;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SystemMesListAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {

    public SystemMesListAdapter(@Nullable List<MesTypeListBeen> data) {
        super(R.layout.knc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MesTypeListBeen item, int position) {
        // Types 9, 10 and 11 share the k7e icon, while type 12 and any unlisted type, such as 7 or
        // 8, use k5r, the same as type 1.
        switch (item.getType()){
            case 1:
                helper.setImageResource(R.id.l5v, R.drawable.k5r);
                break;
            case 2:
                helper.setImageResource(R.id.l5v, R.drawable.k5u);
                break;
            case 3:
                helper.setImageResource(R.id.l5v, R.drawable.k5j);
                break;
            case 4:
                helper.setImageResource(R.id.l5v, R.drawable.k5e);
                break;
            case 5:
                helper.setImageResource(R.id.l5v, R.drawable.k5c);
                break;
            case 6:
                helper.setImageResource(R.id.l5v, R.drawable.k5h);
                break;
            case 9:
                helper.setImageResource(R.id.l5v, R.drawable.k7e);
                break;
            case 10:
                helper.setImageResource(R.id.l5v, R.drawable.k7e);
                break;
            case 11:
                helper.setImageResource(R.id.l5v, R.drawable.k7e);
                break;
            case 12:
                helper.setImageResource(R.id.l5v, R.drawable.k5r);
                break;
            default:
                helper.setImageResource(R.id.l5v, R.drawable.k5r);
                break;
        }
        // 相同日期赛选
        if(position == 0 || TextUtils.isEmpty(item.getDifferText())
                ||  (!TextUtils.isEmpty(item.getDifferText()) && !item.getDifferText().equals(mData.get(position-1).getDifferText()))){
            // This branch is reached for row 0, for an empty differText, or when the value differs
            // from the previous row's. Testing position 0 first keeps mData.get(position - 1) from
            // reading index -1. For differText values A, A, B the header shows on rows 0 and 2.
            TextView textView = (TextView) helper.getView(R.id.wqf);
            textView.setText(item.getDifferText());
            ViewUtils.setVisibility(textView,View.VISIBLE);
        }else{
            // A row whose differText matches the row above hides its header. This is set to GONE
            // explicitly because a recycled holder may still show one.
            TextView textView = (TextView) helper.getView(R.id.wqf);
            ViewUtils.setVisibility(textView,View.GONE);
        }
        helper.setText(R.id.w3o,item.getContent());

    }
}
