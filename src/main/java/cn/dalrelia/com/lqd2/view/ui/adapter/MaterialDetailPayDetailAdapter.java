/*
 * Lists purchase records, showing each buyer's nickname, price and created date exactly as
 * received. The icon is chosen by one adapter-wide payType, not by each record, so setPayType
 * changes the icon for every row bound afterwards.
 */
package cn.dalrelia.com.lqd2.view.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.model.entity.MaterialBuy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.skin.support.content.res.SkinCompatResources;

import java.util.List;

public class MaterialDetailPayDetailAdapter extends BaseQuickAdapter<MaterialBuy, BaseViewHolder> {

    private String payType = "1";

    public MaterialDetailPayDetailAdapter(@Nullable List<MaterialBuy> data) {
        super(R.layout.uk, data);
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }


    @Override
    protected void convert(BaseViewHolder helper, MaterialBuy s, int position) {
        TextView createDate =  helper.getView(R.id.b);
        TextView nickName =  helper.getView(R.id.l1o);
        TextView price = helper.getView(R.id.fy);
        ImageView ivIsRemove = helper.getView(R.id.luu);

        nickName.setText(s.getNickName());
        price.setText(s.getPrice());
        createDate.setText(s.getCreatedDate());

        // Pay type "1" selects drawable ka0; any other value, including null, selects ka5.
        ivIsRemove.setImageDrawable(SkinCompatResources.getDrawable(mContext,
                "1".equals(payType) ?
                        R.drawable.ka0 : R.drawable.ka5));
    }
}
