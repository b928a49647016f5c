/*
 * Fetches the skin list, marks which entry is in use from SkinUpdateManager's current state, and
 * publishes the list on mSkinLd. A failure publishes the code, with string vc when the server
 * gives no message.
 */
package cn.dalrelia.com.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.skin.SkinInfo;
import cn.dalrelia.com.skin.SkinUpdateManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.service.UserHttpApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The skins the user may choose (MatLibTeamDetailTransActivity). The skin in use is marked
 * enabled: the chosen skin pack while one is loaded, else the app's own look (isDefault).
 */
public class SkinManagerVm extends BaseViewModel {

    private final UserHttpApi api = new UserHttpApi();

    public final LiveDataWrap<List<SkinInfo>> mSkinLd = new LiveDataWrap<>();

    public SkinManagerVm(@NonNull Application application) {
        super(application);
    }

    public void httpSkinListInfo() {
        onScopeStart(api.getSkinList(new ApiCallback<List<SkinInfo>>() {
            @Override
            public void onSuccess(List<SkinInfo> data) {
                // A null body becomes an empty list, so observers always get a list on success.
                List<SkinInfo> skins = data == null ? new ArrayList<>() : data;
                SkinInfo chosen = SkinUpdateManager.getInstance().getSkinInfo();
                // A pack counts as in use only when one is applied and its info is known, which
                // also keeps chosen from being read as null in the loop.
                boolean applied = SkinUpdateManager.getInstance().isSkinApplied() && chosen != null;
                for (SkinInfo skin : skins) {
                    // With a pack named "x" applied, only the entries that have i false and
                    // skinName "x" are enabled, even entries with i true are not. With none
                    // applied, exactly the entries with i true are enabled. TextUtils.equals
                    // treats two null names as equal.
                    skin.enabled = applied ? !skin.i && TextUtils.equals(skin.skinName, chosen.skinName) : skin.i;
                }
                mSkinLd.setData(skins);
            }

            @Override
            public void onFailed(int code, String msg) {
                mSkinLd.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vc) : msg);
            }
        }));
    }
}
