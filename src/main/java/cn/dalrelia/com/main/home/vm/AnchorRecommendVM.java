/*
 * Requests recommendation data through LiveHttpApi and publishes the outcomes into public
 * MutableLiveData fields. Each value is a LiveDataResult that carries either data or an error code
 * and message. getRandomAnchorInfo fetches a random new-user anchor and publishes it directly for
 * logged-out users; for logged-in users, getAnchorRegisterGift decides from the login-gift list
 * whether to publish it. sortAndFilter merges two anchor lists by anchor id and orders the result
 * by descending hot value through hotComparator. postAppointment and isLogin hand off directly to
 * the API and LoginManager.
 */
package cn.dalrelia.com.main.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.anchor.AnchorInfo;
import cn.dalrelia.com.anchor.RandomAnchorInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.Anchor;
import cn.dalrelia.com.baselib.data.live.data.itemdata.LoginGift;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AnchorRecommendVM extends BaseViewModel {
    private LiveHttpApi api = new LiveHttpApi();

    public MutableLiveData<LiveDataResult<List<MultiItemEntity>>> recommendData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<RandomAnchorInfo>> randomAnchorInfoData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<Anchor>> matchRookieData = new MutableLiveData<>();

    public AnchorRecommendVM(@NonNull Application application) {
        super(application);
    }

    public void loadRookieData() {
    }

    private void onRookieResultBack(Anchor data, boolean success) {
        LiveDataResult<Anchor> result = new LiveDataResult<>();
        try {
            if (success) {
                result.setData(data);
            } else {
                result.setError(-1,
                        "网络异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.setError(-1,
                    "网络异常");
        }
        matchRookieData.setValue(result);
    }

    /**
     * Publishes info only if the gift list contains a gift with status 0, and publishes nothing
     * for a null or empty list or one with no status-0 gift. A failed gift request still publishes
     * info as data, so a gift error does not lose the anchor.
     */
    private void getAnchorRegisterGift(final RandomAnchorInfo info) {
        api.getLoginGifts(new ScopeCallback<List<LoginGift>>(this) {
            @Override
            public void onSuccess(List<LoginGift> data) {
                if (data == null || data.isEmpty()) {
                    return;
                }
                // 只有存在状态为0的礼物时才回调主播信息
                for (LoginGift gift : data) {
                    if (gift.getStatus() == 0) {
                        LiveDataResult<RandomAnchorInfo> result = new LiveDataResult<>();
                        result.setData(info);
                        randomAnchorInfoData.setValue(result);
                        break;
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                LiveDataResult<RandomAnchorInfo> result = new LiveDataResult<>();
                result.setData(info);
                randomAnchorInfoData.setValue(result);
            }
        });
    }

    public void getRandomAnchorInfo() {
        api.getNewUserAnchor(new ScopeCallback<RandomAnchorInfo>(this) {
            @Override
            public void onSuccess(RandomAnchorInfo data) {
                if (data != null) {
                    if (isLogin()) {
                        getAnchorRegisterGift(data);
                    } else {
                        LiveDataResult<RandomAnchorInfo> result = new LiveDataResult<>();
                        result.setData(data);
                        randomAnchorInfoData.setValue(result);
                    }
                } else {
                    // A null body goes through onFailed with an empty message, which becomes code
                    // -1 with the fallback text below.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                LiveDataResult<RandomAnchorInfo> result = new LiveDataResult<>();
                result.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "网络异常,请稍后再试" : errorMsg);
                randomAnchorInfoData.setValue(result);
            }
        });
    }

    public boolean isLogin() {
        return LoginManager.isLogin();
    }

    /**
     * cancel selects the cancel endpoint and false selects the add endpoint; the result goes only
     * to the caller's callback and nothing is stored here.
     */
    public void postAppointment(boolean cancel, String anchorId, LifecycleCallback<String> callback) {
        if (cancel) {
            api.postAppointmentCancel(anchorId, callback);
        } else {
            api.postAppointmentAdd(anchorId, callback);
        }
    }

    /**
     * Sorts by descending hot value. For parsed values 9 and 7 the difference is 2, so the
     * comparator returns -1 and the 9 anchor comes first. Equal values return 0 and keep their
     * order, because Collections.sort is stable.
     */
    private Comparator hotComparator = new Comparator<AnchorInfo>() {
        @Override
        public int compare(AnchorInfo o1, AnchorInfo o2) {
            long i = StringParser.parseLong(o1.getAnchorHot()) - StringParser.parseLong(o2.getAnchorHot());
            if (i > 0) {
                return -1;
            }else if (i < 0) {
                return 1;
            }
            return 0;
        }
    };

    /**
     * 排序且过滤相同主播数据
     */
    public List<AnchorInfo> sortAndFilter(List<AnchorInfo> list1, List<AnchorInfo> list2) {
        // list1 is copied unchanged, including nulls and repeated ids; only list2 entries are
        // filtered for null and empty ids.
        List<AnchorInfo> rs = new ArrayList<>();
        List<AnchorInfo> temp = new ArrayList<>();
        if (list1 != null && !list1.isEmpty()) {
            rs.addAll(list1);
        }
        if (list2 != null && !list2.isEmpty()) {
            temp.addAll(list2);
        }

        for (AnchorInfo anchorInfo : temp) {
            if (anchorInfo == null) {
                continue;
            }
            String anchorId = anchorInfo.getAnchorId();
            if (TextUtils.isEmpty(anchorId)) {
                continue;
            }
            boolean isHave = false;
            // The search also covers list2 entries that were already appended, so an id repeated
            // within list2 is merged rather than added twice.
            for (AnchorInfo rsAnchorInfo : rs) {
                if (rsAnchorInfo == null) {
                    continue;
                }
                if (!anchorId.equals(rsAnchorInfo.getAnchorId())) {
                    continue;
                }
                // A match keeps the existing object and takes only the newer hot value, which
                // writes into objects that came from list1. Example: list1 [A hot 5] and list2 [A
                // hot 9, B hot 7] set A to 9 and append B, and the sort gives A(9), B(7).
                rsAnchorInfo.setAnchorHot(anchorInfo.getAnchorHot());
                isHave = true;
                break;
            }
            if (!isHave) {
                rs.add(anchorInfo);
            }
        }
        Collections.sort(rs, hotComparator);
        return rs;
    }


}
