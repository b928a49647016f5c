/*
 * Binds league filter entries into a caller-supplied layout. Each entry is filled only when the
 * item is non-null and the row's root view is a TextView; otherwise the row is left as inflated.
 * Skinned text colors and background are set on every bind so the current skin is applied.
 */
package cn.dalrelia.com.lqd2.view.ui.adapter;

import android.view.View;
import android.widget.TextView;

import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.model.entity.MaterialFilter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.skin.support.content.res.SkinCompatResources;

import java.util.ArrayList;

public class MaterialFilterAdapter extends BaseQuickAdapter<MaterialFilter, BaseViewHolder> {

    public MaterialFilterAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<MaterialFilter>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialFilter item, int position) {

        if (item != null) {
            View itemView = helper.itemView;
            if (itemView instanceof TextView) {

                ((TextView) itemView).setTextColor(
                        SkinCompatResources.getColorStateList(mContext, R.color.bg_material_sub_tab_layout_text));
                ((TextView) helper.itemView).setBackground(
                        SkinCompatResources.getDrawable(mContext,R.drawable.r6));

                // Setting the selected state lets the color state list and background drawable
                // show the selected look for this league.
                helper.itemView.setSelected(item.isSelected());
                ((TextView) helper.itemView).setText(item.getLeagueName());
            }
        }
    }
}
