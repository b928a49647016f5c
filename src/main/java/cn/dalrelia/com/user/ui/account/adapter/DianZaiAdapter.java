package cn.dalrelia.com.user.ui.account.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.MesTypeListBeen;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The likes and follows of a message category (C2CChatActivity, types 2 and 6): who did it (title)
 * and on what (content), in the rows of the category lists.
 */
public class DianZaiAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {

    public DianZaiAdapter(Context context, @Nullable List<MesTypeListBeen> data) {
        super(R.layout.knh, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MesTypeListBeen item, int position) {
        helper.setText(R.id.w3z, item.getTitle());
        helper.setText(R.id.wqf, item.getDifferText());
        helper.setText(R.id.w3o, item.getContent());
    }
}
