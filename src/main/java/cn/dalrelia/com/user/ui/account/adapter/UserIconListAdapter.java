/*
 * Binds avatar choices: each row loads its image into yzb and shows a marker when the item is
 * flagged as clicked.
 */
package cn.dalrelia.com.user.ui.account.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.UserIconData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserIconListAdapter extends BaseQuickAdapter<UserIconData, BaseViewHolder> {

    public UserIconListAdapter(@Nullable List<UserIconData> data) {
        super(R.layout.k1t, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserIconData item, int position) {
        ImageView imageView = (ImageView) helper.getView(R.id.yzb);
        // The target width and height both come from dp_56, converted from the dimension resource
        // to whole pixels.
        ImgLoadUtil.loadAvatar(mContext, item.getStrImage(),imageView ,(int)AppUtils.getDimension(R.dimen.dp_56),(int)AppUtils.getDimension(R.dimen.dp_56));
        // INVISIBLE, unlike GONE, keeps the marker's space, so the row does not shift when the
        // flag changes.
        helper.getView(R.id.yzt).setVisibility(item.isClick()? View.VISIBLE:View.INVISIBLE);
    }
}
