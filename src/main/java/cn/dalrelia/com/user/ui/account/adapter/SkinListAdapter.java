package cn.dalrelia.com.user.ui.account.adapter;

import cn.dalrelia.com.skin.SkinInfo;
import cn.dalrelia.com.user.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SkinListAdapter extends BaseQuickAdapter<SkinInfo, BaseViewHolder> {

    public SkinListAdapter() {
        super(R.layout.knu);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkinInfo item, int position) {
        helper.setText(R.id.wq3, item.skinName);
        // The same flag (enabled) drives the selected state of both wqg and wq3, so the two always match.
        helper.getView(R.id.wqg).setSelected(item.enabled);
        helper.getView(R.id.wq3).setSelected(item.enabled);
    }
}
