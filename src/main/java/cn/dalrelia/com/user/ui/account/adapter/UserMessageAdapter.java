/*
 * Binds message-type rows inflated from knh, writing the same title string into both w3z and wqf
 * and the content into w3o.
 */
package cn.dalrelia.com.user.ui.account.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.MesTypeListBeen;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserMessageAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {

    private Context context;
    public UserMessageAdapter( Context context,@Nullable List<MesTypeListBeen> data) {
        super(R.layout.knh, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MesTypeListBeen item, int position) {
        helper.setText(R.id.w3z, item.getTitle());
        helper.setText(R.id.wqf, item.getTitle());
        helper.setText(R.id.w3o,item.getContent());
    }
}
