/*
 * Binds each LivePackData to an item showing a level label, a count and three images loaded from
 * the item's left, bottom and right URLs. The selected item also gets a highlight background.
 */
package cn.dalrelia.com.main.anchor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.dalrelia.com.baselib.data.match.LivePackData;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.main.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BarrageListAdapter extends BaseQuickAdapter<LivePackData, BaseViewHolder> {

    public BarrageListAdapter(@Nullable List<LivePackData> data) {
        super(R.layout.bh, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePackData item, int position) {
    View lanuchLyt  = (RelativeLayout) helper.getView(R.id.k0n);
    ImageView leftImg = helper.getView(R.id.k01);
    ImageView bottomImg = helper.getView(R.id.k0p);
    ImageView rightImg = helper.getView(R.id.k00);
    TextView levelTv = helper.getView(R.id.k05);
    TextView number = helper.getView(R.id.k0i);
        // The background is cleared for unselected items so a recycled view that was selected does
        // not keep the R.drawable.tr highlight.
        if (item.isSelected()){
            lanuchLyt.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tr));
        }else {
            lanuchLyt.setBackground(null);
        }
        // Labels are plain concatenations: getSorted() 3 shows "V3" and getCount() 5 shows "X5".
        levelTv.setText("V"+item.getSorted());
        ImgLoadUtil.loadImage(mContext,item.getColorBarrageLeftUrl(),leftImg,0);
        ImgLoadUtil.loadImage(mContext,item.getColorBarrageBottomUrl(),bottomImg,0);
        ImgLoadUtil.loadImage(mContext,item.getColorBarrageRightUrl(),rightImg,0);
        number.setText("X"+item.getCount());
    }
}
