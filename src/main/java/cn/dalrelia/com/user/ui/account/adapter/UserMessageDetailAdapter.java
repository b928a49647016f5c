/*
 * Lists String items in rows inflated from knj; convert binds nothing, so each string only adds
 * one row with the layout's default content.
 */
package cn.dalrelia.com.user.ui.account.adapter;

import androidx.annotation.Nullable;

import cn.dalrelia.com.user.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserMessageDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UserMessageDetailAdapter(@Nullable List<String> data) {
        super(R.layout.knj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {

    }
}
