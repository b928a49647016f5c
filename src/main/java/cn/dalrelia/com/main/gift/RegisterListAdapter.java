/*
 * Binds each login-gift entry into a row: it loads the entry's image, shows its copy, and styles a
 * claim button from the entry's status and the current login state. The button container is
 * registered as a child click target, so taps reach whoever listens on the adapter; the row itself
 * performs no claim.
 */
package cn.dalrelia.com.main.gift;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.dalrelia.com.baselib.data.live.data.itemdata.LoginGift;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.main.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 注册领取福利
 */
public class RegisterListAdapter extends BaseQuickAdapter<LoginGift, BaseViewHolder> {
    public RegisterListAdapter(@Nullable List<LoginGift> data) {
        super(R.layout.gr, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginGift item, int position) {
        ImageView ivLogo = helper.getView(R.id.k6i);
        ImgLoadUtil.loadImage(mContext, item.getAppImg(), ivLogo);
        TextView tvRegisterGrift = (TextView) helper.getView(R.id.k67);
        tvRegisterGrift.setText(item.getCopywriting());
        //根据不同的status 来刷新按钮外观和文案
        RelativeLayout rlGetRgisterGift = (RelativeLayout) helper.getView(R.id.k65);
        TextView tvGetRegisterGrift = (TextView) helper.getView(R.id.k66);
        helper.addOnClickListener(R.id.k65);

        // Only status 1 counts as claimed; 0 or any other value gets the unclaimed background and
        // a label that depends on login.
        if(item.getStatus() == 1){
            //已领取
            rlGetRgisterGift.setBackgroundResource(R.drawable.kco);
            tvGetRegisterGrift.setText("已领取");
        }else{
            //未领取
            rlGetRgisterGift.setBackgroundResource(R.drawable.kuv);
            //根据是否登录  决定文字显示
            if(LoginManager.isLoggedIn()){
                // The label is read from the login state on each bind, so the list has to be
                // rebound after logging in for the label to change.
                tvGetRegisterGrift.setText("立即领取");
            }else{
                //游客态
                tvGetRegisterGrift.setText("注册领取");
            }
        }
    }
}
