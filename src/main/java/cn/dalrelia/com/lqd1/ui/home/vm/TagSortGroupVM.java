package cn.dalrelia.com.lqd1.ui.home.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd1.ui.home.bean.IndexLableDetailBean;
import cn.dalrelia.com.lqd1.ui.home.bean.OutSideIndexListLableLetterBean;
import cn.dalrelia.com.lqd1.ui.home.bean.OutSideLableGroupBean;
import cn.dalrelia.com.lqd1.ui.home.view.IMSearchDateActivity;
import io.reactivex.Observable;
import rxhttp.RxHttp;

/**
 * The tag picker's data: the labels offered (GET {@link MatchHttpApi#INFO_INDEX_LABLE_LIST_LETTER}
 * with type, and lableName when searching), and the labels chosen so far. The caller hands the
 * chosen ids in (extra {@link #KEY_IDS}) and gets them back with their names
 * ({@link #KEY_IDS}, {@link #KEY_NAMES}) when the user confirms.
 */
public class TagSortGroupVM extends BaseViewModel {

    public static final String KEY_IDS = "ids";
    public static final String KEY_NAMES = "names";
    /** Request code of the more-tags page; its answer comes back to onActivityResult. */
    public static final int REQUEST_MORE_TAGS = 1002;

    private final MutableLiveData<Boolean> reqLoading = new MutableLiveData<>();
    private final MutableLiveData<LiveDataResult<OutSideLableGroupBean>> mOutSideLableGroupBean = new MutableLiveData<>();
    public final LiveDataWrap<OutSideLableGroupBean> mOutSideLableList = new LiveDataWrap<>();

    /** Chosen label ids, in the order chosen, with their names once known. */
    private final Map<String, String> chosen = new LinkedHashMap<>();

    public TagSortGroupVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getReqLoading() {
        return reqLoading;
    }

    public MutableLiveData<LiveDataResult<OutSideLableGroupBean>> getmOutSideLableGroupBean() {
        return mOutSideLableGroupBean;
    }

    /** The ids the caller has chosen before (extra "ids"); never null. */
    public ArrayList<String> getIds(Intent intent) {
        ArrayList<String> ids = intent.getStringArrayListExtra(KEY_IDS);
        if (ids == null) {
            ids = new ArrayList<>();
        }
        for (String id : ids) {
            chosen.put(id, null);
        }
        return ids;
    }

    /** The labels the user can choose from, without a search key. */
    public void getLableGroupData(String type, String searchKey) {
        reqLoading.setValue(true);
        onScopeStart(request(type, searchKey).as(RxLife.asOnMain(this)).subscribe(data -> {
            LiveDataResult<OutSideLableGroupBean> result = new LiveDataResult<>();
            result.setData(data);
            reqLoading.setValue(false);
            mOutSideLableGroupBean.setValue(result);
        }, (OnError) error -> {
            LiveDataResult<OutSideLableGroupBean> result = new LiveDataResult<>();
            result.setError(error.getErrorCode(), error.getErrorMsg());
            reqLoading.setValue(false);
            mOutSideLableGroupBean.setValue(result);
        }));
    }

    /** The labels whose name holds searchKey. */
    public void getLableList(String type, String searchKey) {
        reqLoading.setValue(true);
        onScopeStart(request(type, searchKey).as(RxLife.asOnMain(this)).subscribe(data -> {
            reqLoading.setValue(false);
            mOutSideLableList.setData(data);
        }, (OnError) error -> {
            reqLoading.setValue(false);
            mOutSideLableList.setError(error.getErrorCode(), error.getErrorMsg());
        }));
    }

    private Observable<OutSideLableGroupBean> request(String type, String searchKey) {
        RxHttp http = getRxHttp(RxHttp.get(MatchHttpApi.INFO_INDEX_LABLE_LIST_LETTER)).add("type", type);
        if (!TextUtils.isEmpty(searchKey)) {
            http.add("lableName", searchKey);
        }
        return http.asResponse(OutSideLableGroupBean.class);
    }

    /**
     * Takes the choices made on the rows shown (shown) into the chosen set, marks the labels of the
     * new rows (fresh) that are chosen, and empties shown for the new rows to replace it.
     */
    public void handleIfContainsChoiceData(List<OutSideIndexListLableLetterBean> shown,
                                           List<OutSideIndexListLableLetterBean> fresh, ArrayList<String> ids) {
        takeChoices(shown);
        for (OutSideIndexListLableLetterBean row : fresh) {
            for (IndexLableDetailBean lable : row.getLables()) {
                String id = String.valueOf(lable.getId());
                lable.setCheck(chosen.containsKey(id));
                if (lable.isCheck()) {
                    chosen.put(id, lable.getName());
                }
            }
        }
        if (ids != null) {
            ids.clear();
            ids.addAll(chosen.keySet());
        }
        shown.clear();
    }

    private void takeChoices(List<OutSideIndexListLableLetterBean> shown) {
        for (OutSideIndexListLableLetterBean row : shown) {
            for (IndexLableDetailBean lable : row.getLables()) {
                String id = String.valueOf(lable.getId());
                if (lable.isCheck()) {
                    chosen.put(id, lable.getName());
                } else {
                    chosen.remove(id);
                }
            }
        }
    }

    /** Returns the chosen labels to the caller and closes the picker. */
    public void sureClickResultHandleData(Activity activity, List<OutSideIndexListLableLetterBean> shown) {
        takeChoices(shown);
        ArrayList<String> names = new ArrayList<>();
        for (String name : chosen.values()) {
            names.add(name == null ? "" : name);
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra(KEY_IDS, new ArrayList<>(chosen.keySet()));
        intent.putStringArrayListExtra(KEY_NAMES, names);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /** Opens the more-tags page (a picker over all labels) with the choices made so far. */
    public void clickToMoreTags(Activity activity, int position, List<OutSideIndexListLableLetterBean> shown) {
        takeChoices(shown);
        Intent intent = new Intent(activity, IMSearchDateActivity.class);
        intent.putStringArrayListExtra(KEY_IDS, new ArrayList<>(chosen.keySet()));
        activity.startActivityForResult(intent, REQUEST_MORE_TAGS);
    }

    /** Takes the more-tags page's choices: they replace the chosen set, and the rows shown follow. */
    public void onActivityResultHandleData(Intent data, List<OutSideIndexListLableLetterBean> shown) {
        ArrayList<String> ids = data.getStringArrayListExtra(KEY_IDS);
        ArrayList<String> names = data.getStringArrayListExtra(KEY_NAMES);
        if (ids == null) {
            return;
        }
        chosen.clear();
        for (int i = 0; i < ids.size(); i++) {
            chosen.put(ids.get(i), names != null && i < names.size() ? names.get(i) : null);
        }
        for (OutSideIndexListLableLetterBean row : shown) {
            for (IndexLableDetailBean lable : row.getLables()) {
                lable.setCheck(chosen.containsKey(String.valueOf(lable.getId())));
            }
        }
    }
}
