/*
 * Backs a followed-anchors screen. Each method fires a LiveHttpApi request whose ScopeCallback
 * writes the success value or the error into one of three LiveDataWrap holders that the UI
 * observes. attention and deleteAttention both write into the same holder, which attentionDelete()
 * returns, so one observer receives both follow and unfollow outcomes and tells them apart only by
 * the message text.
 */
package cn.dalrelia.com.user.ui.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.data.live.data.entity.AttentionEntity;
import cn.dalrelia.com.baselib.data.live.data.entity.AttentionLivingEntity;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

import java.util.List;

public class MyAnchorVM extends BaseViewModel {
    private LiveHttpApi httpApi = new LiveHttpApi();
    private LiveDataWrap<List<AttentionEntity>> anchorList = new LiveDataWrap<>();
    public LiveDataWrap<AttentionLivingEntity> anchorList_living = new LiveDataWrap<>();
    /**
     * Shared result for follow and unfollow; success posts a fixed confirmation text, and failure
     * posts the server message or a fixed fallback text.
     */
    private LiveDataWrap<String> attention = new LiveDataWrap<>();

    public MyAnchorVM(@NonNull Application application) {
        super(application);
    }

    public void attention(long liangUserId, String liangRoomId) {
        httpApi.addAttention(liangRoomId,new ScopeCallback(this){
            @Override
            public void onFailed(int code, String message) {
                // An empty or null server message is replaced with the fixed follow-failed text,
                // so observers always get non-empty error text here.
                attention.setError(code,TextUtils.isEmpty(message) ? "关注失败" : message);
            }

            @Override
            public void onSuccess(Object data) {
                attention.setData("关注成功");
            }
        });
    }

    public LiveDataWrap<String> attentionDelete() {
        return attention;
    }

    public void deleteAttention(long liangUserId,String liangRoomId){
        httpApi.deleteAttention(liangRoomId,new ScopeCallback(this){
            @Override
            public void onFailed(int code, String message) {
                // Same fallback rule as for following, using the fixed unfollow-failed text when
                // the server gives no message.
                attention.setError(code,TextUtils.isEmpty(message) ? "取消关注失败" : message);
            }

            @Override
            public void onSuccess(Object data) {
                attention.setData("取消关注成功");
            }
        });
    }

    public void getAnchorHorLivingList(){
        //查询头部主播直播数据
        onScopeStart(httpApi.getAttentionLivingList(new ScopeCallback<AttentionLivingEntity>(this) {
            @Override
            public void onSuccess(AttentionLivingEntity data) {
                anchorList_living.setData(data);
            }

            @Override
            public void onFailed(int code, String error) {
                // The error text is passed on as received, unlike the follow calls, so it can be
                // empty or null.
                anchorList_living.setError(code,error);
            }
        }));
    }

    public LiveDataWrap<List<AttentionEntity>> getAnchorList() {
        return anchorList;
    }

    /**
     * The list posted on success is passed through unchecked, so observers may receive null or an
     * empty list.
     */
    public void loadAnchorList(long userId) {
        onScopeStart(httpApi.getAttentionAnchorList(userId,new ScopeCallback<List<AttentionEntity>>(this) {
            @Override
            public void onFailed(int code, String message) {
                anchorList.setError(code, message);
            }

            @Override
            public void onSuccess(List<AttentionEntity> livingInfo) {
                anchorList.setData(livingInfo);
            }
        }));
    }

}
