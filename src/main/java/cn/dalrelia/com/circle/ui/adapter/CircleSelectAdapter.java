/*
 * Binds each selectable circle's icon and name into a row and sets the row's divider margins, so
 * the last row's line runs full width while every other line is inset on the left.
 */
package cn.dalrelia.com.circle.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.dalrelia.com.circle.model.entity.CircleHotItemBean;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.lqd1.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleSelectAdapter extends BaseQuickAdapter<CircleHotItemBean, BaseViewHolder> {

    public CircleSelectAdapter(@Nullable List<CircleHotItemBean> data) {
        super(R.layout.om, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleHotItemBean item, int position) {
        ImgLoadUtil.loadIcon(mContext, item.icon, (ImageView) helper.getView(R.id.t5));
        helper.setText(R.id.t6, item.circleName);
        View line = helper.getView(R.id.g);
        // The cast requires the divider's params to be LinearLayout.LayoutParams; both branches
        // set all four margins because recycled rows keep their old params.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
        // Example: with 5 items, position 4 gets zero margins, and positions 0 to 3 get a left
        // inset of dp_14 in pixels, truncated to int.
        if (position == this.getItemCount() - 1) {
            params.setMargins(0, 0, 0, 0);
        } else {
            float margin = mContext.getResources().getDimension(R.dimen.dp_14);
            params.setMargins((int) margin, 0, 0, 0);
        }
        line.setLayoutParams(params);
    }
}
