/*
 * Loads the login-gift list for the activity link taken from the banner info, claims a gift, and
 * preloads gift images with Glide. Each result is wrapped in a LiveDataResult carrying the
 * caller's tag, so observers can match an answer to its request. isReceive and preloadGift both
 * skip image URLs that end in ".svga" or "svg".
 */
package cn.dalrelia.com.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.baselib.data.live.data.itemdata.LoginGift;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;

import com.bumptech.glide.Glide;

import java.util.List;

public class LiveActivitesRegisterVM extends BaseViewModel {
    private LiveHttpApi liveHttpApi = new LiveHttpApi();

    public MutableLiveData<LiveDataResult<List<LoginGift>>> listData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> getResultData = new MutableLiveData<>();
    /**
     * getLoginGiftList reads its link, so setActivities must be called first; otherwise the link
     * of this empty default is used.
     */
    private CommonBannerInfo activities = new CommonBannerInfo();

    public LiveActivitesRegisterVM(@NonNull Application application) {
        super(application);
    }

    /**
     * On failure, an empty error text is replaced with a fixed network-error message before it is
     * posted with the tag.
     */
    public void getLoginGift(String receiveType ,String tag) {

        liveHttpApi.receiveLoginGift(receiveType ,tag, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                LiveDataResult<String> resultInfoLiveData = new LiveDataResult<>();
                resultInfoLiveData.setData(data);
                resultInfoLiveData.setTag(tag);
                getResultData.setValue(resultInfoLiveData);
            }

            @Override
            public void onFailed(int code, String error) {
                LiveDataResult<String> resultInfoLiveData = new LiveDataResult<>();
                resultInfoLiveData.setTag(tag);
                resultInfoLiveData.setError(code, TextUtils.isEmpty(error) ? "网络异常,请稍后再试" : error);
                getResultData.setValue(resultInfoLiveData);
            }
        });
    }

    public void getLoginGiftList(RegisterTag tag) {

        liveHttpApi.getLoginGiftList(activities.getLink(), new ScopeCallback<List<LoginGift>>(this) {
            @Override
            public void onFailed(int i, String s) {

                LiveDataResult<List<LoginGift>> listLiveDataResult = new LiveDataResult<>();
                listLiveDataResult.setError(i, s);
                listLiveDataResult.setTag(tag);
                listData.setValue(listLiveDataResult);

            }

            @Override
            public void onSuccess(List<LoginGift> data) {
                // A null or empty list is reported as a failure with code -1 and an empty message,
                // still tagged.
                if (data == null || data.isEmpty()) {
                    onFailed(-1, "");
                    return;
                }
                LiveDataResult<List<LoginGift>> listLiveDataResult = new LiveDataResult<>();
                listLiveDataResult.setData(data);
                listLiveDataResult.setTag(tag);
                listData.setValue(listLiveDataResult);
            }
        });
    }

    public boolean isLogin() {
        return LoginManager.getUserInfo() != null;
    }

    /**
     * Passed through unchanged as the tag of list results; neither flag is read in this class.
     */
    public static class RegisterTag {
        public boolean registerFlag = false;
        public boolean active = false;

        public RegisterTag(boolean registerFlag) {
            this.registerFlag = registerFlag;
        }

    }

    /**
     * Walks the gifts in order, preloading each eligible image, and returns true at the first gift
     * with status 0; gifts after that one are not preloaded. Errors are caught per gift, so one
     * bad URL does not stop the loop.
     */
    public boolean isReceive(List<LoginGift> data) {
        if (data == null || data.isEmpty()) {
            return false;
        }
        for (LoginGift loginGift : data) {
            try {
                String appOpenImg = loginGift.getAppOpenImg();
                if (!TextUtils.isEmpty(appOpenImg) && !appOpenImg.endsWith
                        (".svga")&&!appOpenImg.endsWith("svg")) {
                    if (getApplication() != null) {
                        Glide.with(getApplication()).asBitmap().load(appOpenImg).preload();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            if (loginGift.getStatus() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Preloads images only for gifts with status 0, covering every such gift in the list.
     */
    public void preloadGift(List<LoginGift> data){
        if (data == null || data.isEmpty()) {
            return ;
        }
        for (LoginGift loginGift : data) {
            try {
                String appOpenImg = loginGift.getAppOpenImg();
                if (loginGift.getStatus() == 0 && !TextUtils.isEmpty(appOpenImg) && !appOpenImg.endsWith
                        (".svga")&&!appOpenImg.endsWith("svg")) {
                    if (getApplication() != null) {
                        Glide.with(getApplication()).asBitmap().load(appOpenImg).preload();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void setActivities(CommonBannerInfo activities) {
        this.activities = activities;
    }
}
