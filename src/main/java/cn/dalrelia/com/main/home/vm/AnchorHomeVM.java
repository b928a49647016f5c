/*
 * Holds the anchor home screen's LiveData and fills each holder from one LiveHttpApi request. Each
 * public method issues its request with a ScopeCallback bound to this VM and posts either data or
 * an error into its own field. Null or empty responses are mostly routed to onFailed, so observers
 * see them on the error path, not as empty data. isLoadding is raised when load or getAnchorHome
 * starts and cleared in both callbacks. getLiveHotSearch and getAdvertising hand the api's return
 * value to onScopeStart; postReadNotifications chains into getUnreadNotificationCount.
 */
package cn.dalrelia.com.main.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.baselib.data.RegisterMoneyActivities;
import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.Anchor;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorGroup;
import cn.dalrelia.com.baselib.data.live.data.entity.LiveSearchPopular;
import cn.dalrelia.com.baselib.data.live.data.entity.Notification;
import cn.dalrelia.com.baselib.data.live.data.entity.NotificationCount;
import cn.dalrelia.com.baselib.data.live.data.entity.NotificationEntity;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.config.anchor.AnchorConfig;
import cn.dalrelia.com7.loglib.Logan;

import java.util.List;

public class AnchorHomeVM extends BaseViewModel {
    /**
     * One client shared by every request in this VM.
     */
    private LiveHttpApi api = new LiveHttpApi();
    /**
     * True while a load or getAnchorHome response is pending.
     */
    private boolean isLoadding;

    public AnchorHomeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Filled by load with the Anchor or with an error.
     */
    public MutableLiveData<LiveDataResult<Anchor>> homeData=new MutableLiveData<>();

    /**
     * Filled by getAnchorHome with the group list or with an error.
     */
    public MutableLiveData<LiveDataResult<List<AnchorGroup>>> homeTitle=new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<List<LiveSearchPopular>>> hotSearchData = new MutableLiveData<>();

    public LiveDataWrap<RegisterMoneyActivities> registerMoney = new LiveDataWrap<>();

    public LiveDataWrap<List<CommonBannerInfo>> advertisingData = new LiveDataWrap<>();

    public LiveDataWrap<List<Notification>> notificationData = new LiveDataWrap<>();
    public LiveDataWrap<Integer> notificationCountData = new LiveDataWrap<>();

    /**
     * A null Anchor is reported as failure code -1 with an empty message, which onFailed replaces
     * with the default network message.
     */
    private void load(){
        Logan.log("0xpre","主播首页从网络获取");
        isLoadding=true;
        api.getAnchorHomeData(new ScopeCallback<Anchor>(this) {
            @Override
            public void onSuccess(Anchor data) {
                isLoadding=false;
                if(data!=null){
                    Logan.log("0xpre","主播首页从网络获取成功");
                    LiveDataResult<Anchor> result=new LiveDataResult<>();
                    result.setData(data);
                    homeData.setValue(result);
                }else {
                    onFailed(-1,"");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                isLoadding=false;
                Logan.log("0xpre","主播首页从网络获取失败");
                LiveDataResult<Anchor> result=new LiveDataResult<>();
                result.setError(code,TextUtils.isEmpty(msg)?"网络异常,请稍后再试":msg);
                homeData.setValue(result);
            }
        });
    }

    /**
     * Same success/failure shape as load, but for the anchor group list; a null list becomes error
     * -1 with the default message.
     */
    public void getAnchorHome(){
        isLoadding=true;
        api.getAnchorGroups(new ScopeCallback<List<AnchorGroup>>(this) {
            @Override
            public void onSuccess(List<AnchorGroup> data) {
                isLoadding=false;
                if (data!=null){
                    Logan.log("0xpre","主播首页从网络获取成功");
                    LiveDataResult<List<AnchorGroup>> result=new LiveDataResult<>();
                    result.setData(data);
                    homeTitle.setValue(result);
                }else {
                    onFailed(-1,"");
                };
            }

            @Override
            public void onFailed(int code, String msg) {
                isLoadding=false;
                LiveDataResult<List<AnchorGroup>> result=new LiveDataResult<>();
                result.setError(code,TextUtils.isEmpty(msg)?"网络异常,请稍后再试":msg);
                homeTitle.setValue(result);
            }
        });
    }

    public void getLiveHotSearch() {
        // Unlike the other requests, failure passes msg through without a default, and a null list
        // is still posted as data.
        onScopeStart(api.getLiveHotSearch(new ScopeCallback<List<LiveSearchPopular>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<LiveSearchPopular>> result=new LiveDataResult<>();
                result.setError(code,msg);
                hotSearchData.setValue(result);
            }

            @Override
            public void onSuccess(List<LiveSearchPopular> list) {
                LiveDataResult<List<LiveSearchPopular>> result=new LiveDataResult<>();
                result.setData(list);
                hotSearchData.setValue(result);
            }
        }));
    }

    /**
     * When AnchorConfig is disabled, nothing is requested and registerMoney keeps its previous
     * value; the show flag is copied onto the received entity.
     */
    public void getMoneyRegister(boolean show) {
        if (!AnchorConfig.isEnabled()) {
            return;
        }
        api.getMoneyRegister(new ScopeCallback<RegisterMoneyActivities>(this) {
            @Override
            public void onSuccess(RegisterMoneyActivities entity) {
                if (entity != null) {
                    LiveDataResult<RegisterMoneyActivities> result = new LiveDataResult<>();
                    entity.setShow(show);
                    result.setData(entity);
                    registerMoney.setValue(result);
                } else {
                    // A null entity is reported with code 0.
                    onFailed(0, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<RegisterMoneyActivities> result = new LiveDataResult<>();
                RegisterMoneyActivities empty = new RegisterMoneyActivities();
                empty.setShow(false);
                result.setError(code, msg);
                registerMoney.setValue(result);
            }
        });
    }

    public void getAdvertising() {
        onScopeStart(api.getAdvertising("7", new ScopeCallback<List<CommonBannerInfo>>(this) {

            @Override
            public void onFailed(int code, String msg) {
                // An empty message is replaced with a fixed message so observers always get text.
                advertisingData.setError(code, TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
            }

            @Override
            public void onSuccess(List<CommonBannerInfo> list) {
                // A null or empty banner list counts as failure -1.
                if (list != null && list.size() > 0) {
                    advertisingData.setData(list);
                } else {
                    onFailed(-1, "");
                }
            }
        }));
    }

    public void getNotificationList() {
        api.getNotificationList(new ScopeCallback<NotificationEntity>(this) {
            @Override
            public void onFailed(int code, String msg) {
                // Every failure, including an empty or missing list forwarded from onSuccess,
                // posts code -1 with a fixed message regardless of code and msg.
                notificationData.setError(-1, "网络出了小差,连接失败~");
            }

            @Override
            public void onSuccess(NotificationEntity data) {
                if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                    notificationData.setData(data.getList());
                } else {
                    onFailed(-1, "");
                }
            }
        });
    }

    public void getUnreadNotificationCount() {
        api.getUnreadNotificationCount(new ScopeCallback<NotificationCount>(this) {
            @Override
            public void onSuccess(NotificationCount data) {
                // Zero unread, or a null response, is posted as error -1 with an empty message
                // rather than as the value 0.
                if (data != null && data.getUnreadCount() > 0) {
                    notificationCountData.setData(data.getUnreadCount());
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                notificationCountData.setError(-1, msg);
            }
        });
    }

    /**
     * Success and failure both refresh the unread count afterwards, so the count is refetched even
     * when marking as read fails.
     */
    public void postReadNotifications(List<String> ids) {
        api.postReadNotifications(ids, new ScopeCallback<String>(this) {
            @Override
            public void onFailed(int code, String msg) {
                // 总结调用一次获取新消息数接口
                getUnreadNotificationCount();
            }

            @Override
            public void onSuccess(String data) {
                getUnreadNotificationCount();
            }
        });
    }

}
