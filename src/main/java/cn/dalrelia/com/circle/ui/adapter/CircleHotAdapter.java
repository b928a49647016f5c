/*
 * Binds each hot circle to a row that shows its name in fake bold and its icon, then sets equal
 * left and right margins on the row. The screen width is read once in the constructor, and every
 * row's margin is computed from that stored value.
 */
package cn.dalrelia.com.circle.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.base.ScreenUtils;
import cn.dalrelia.com.circle.model.entity.CircleHotItemBean;
import cn.dalrelia.com.common.utils.DisplayUtil;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.lqd1.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class CircleHotAdapter extends BaseQuickAdapter<CircleHotItemBean, BaseViewHolder> {
    /**
     * Pixel width captured at construction; a later change in width, such as after rotation, is
     * not picked up by this adapter.
     */
    private int screenWidth;

    public CircleHotAdapter(@Nullable List<CircleHotItemBean> data) {
        super(R.layout.oo, data);
        screenWidth = ScreenUtils.getScreenWidth();
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleHotItemBean item, int position) {
        TextView textView = helper.getView(R.id.lna);
        textView.setText(item.circleName);
        // The bold is set again on every bind, because recycled views reach convert with the Paint
        // state of earlier rows.
        textView.getPaint().setFakeBoldText(true);
        ImgLoadUtil.loadImage(mContext, item.icon, (ImageView)helper.getView(R.id.lns));
        // Each of five slots is (screenWidth - dp2px(14)) / 5 wide; subtracting
        // DensityUtil.dp2px(54.0f) and halving gives the margin on each side. Example: a 1080px screen
        // with 42 and 162 from those calls gives (1080 - 42) / 5 = 207.6, minus 162 = 45.6, halved
        // and truncated = 22px.
        int leftRightMargin = (int) (((screenWidth - DisplayUtil.dp2px(14.0f)) * 1.0f / 5 - DensityUtil.dp2px(54.0f)) / 2);
        // Margins are applied only when the item view's params are RecyclerView.LayoutParams;
        // otherwise the row keeps the margins it already has.
        if (helper.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.rightMargin = leftRightMargin;
            layoutParams.leftMargin = leftRightMargin;
            helper.itemView.setLayoutParams(layoutParams);
        }
    }
}
