/*
 * Shows up to five report photo slots, each holding a picked image or a placeholder, and keeps a
 * parallel list of picker Items in step with them. setNewData supplies both lists so their indexes
 * line up, and the delete handler removes the same index from each.
 */
package cn.dalrelia.com.user.ui.account.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.dalrelia.com.baselib.utils.ViewUtils;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.ReportPhotoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhihu.matisse.internal.entity.Item;

import java.util.List;

public class ReportPhotoAdapter extends BaseQuickAdapter<ReportPhotoBean, BaseViewHolder> {

    List<Item>  photeItemList;

    public ReportPhotoAdapter() {
        super(R.layout.k18);
    }

    public void setNewData(@Nullable List<ReportPhotoBean> data,List<Item> list){
        super.setNewData(data);
        this.photeItemList= list;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportPhotoBean item, int position) {
        ImageView imageView = (ImageView) helper.getView(R.id.yzm);
        // A null URI shows the qw drawable stretched with FIT_XY, while a set URI is loaded
        // center-cropped, with qw also passed to the loader.
        if(item.getReportPhotoUri() == null){
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.qw);
        }else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImgLoadUtil.loadImage(mContext, item.getReportPhotoUri(), imageView, R.mipmap.qw);
        }
        // Every row but the last gets an enabled delete button, and the last row's button is
        // hidden and disabled.
        if(position < getItemCount()-1){
            helper.setVisible(R.id.yzd, true);
            helper.getView(R.id.yzd).setEnabled(true);
            helper.getView(R.id.yzd).setOnClickListener(v -> {
                if(photeItemList != null && photeItemList.size() > position){
                    photeItemList.remove(position);
                }
                remove(position);
                // After the removal, the row that is now last is rebound so its position-based
                // visibility is recomputed. For example, deleting one of six rows moves the old
                // index-5 row to index 4, which then passes the under-5 check and becomes visible.
                notifyItemChanged(mData.size()-1);
            });
        }else {
            helper.setVisible(R.id.yzd, false);
            helper.getView(R.id.yzd).setEnabled(false);
        }
        if(position < 5){
            ViewUtils.setVisibility(helper.itemView, View.VISIBLE);
        }else {
            ViewUtils.setVisibility(helper.itemView, View.GONE);
        }

    }
}
