/*
 * Loads one page at a time of invitee visit records and posts each outcome to matchData as a new
 * LiveDataResult. The page size is fixed at 50. Failures with a blank message get the R.string.vj
 * text.
 */
package cn.dalrelia.com.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.VisitorRecord;
import cn.dalrelia.com.user.service.UserHttpApi;

public class InviteRecordVM extends BaseViewModel {

    //api
    private UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * Every request asks for this many records, and subclasses can change it.
     */
    protected int pageSize = 50;

    public MutableLiveData<LiveDataResult<VisitorRecord>> matchData = new MutableLiveData<>();
    public InviteRecordVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取被邀请人进入app记录
     * @param page 页码
     */
    public void loadVisitRecord(int page, boolean isPaging) {
        // Only page and pageSize go into the request; isPaging is not passed on.
        onScopeStart(userHttpApi.getVisitorRecords(pageSize, page, new ApiCallback<VisitorRecord>() {
            @Override
            public void onSuccess(VisitorRecord visitorRecord) {
                // Both callbacks return early if matchData is null, so no result is posted then.
                if (matchData == null) return;
                LiveDataResult<VisitorRecord> liveDataResult = new LiveDataResult<>();
                liveDataResult.setData(visitorRecord);
                matchData.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int errCode, String message) {
                if (matchData == null) return;
                LiveDataResult<VisitorRecord> liveDataResult = new LiveDataResult<>();
                // The blank-message fallback here is R.string.vj, not the vc string the other view
                // models use.
                liveDataResult.setError(errCode, TextUtils.isEmpty(message) ? AppUtils.getString(R.string.vj) : message);
                matchData.setValue(liveDataResult);
            }
        }));
    }
}
