package cn.dalrelia.com.common.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.common.api.bean.NewLableBean;
import cn.dalrelia.com.common.utils.SpUtil;
import rxhttp.RxHttp;

/**
 * The extra labels (web-page tabs) of the information home page. The list is the one the server
 * last gave (kept in the app's preferences across restarts); the manager asks the server for it
 * again when it is created, and the answer is used from the next {@link #getLableList()} on.
 * <p>
 * GET /qiutx-news/app/index/lable/list; data = [{"lableName":"..","url":"https://.."}, ...].
 */
public class NewLableDataManager {

    public static final String URL_LABLE_LIST = "/qiutx-news/app/index/lable/list";
    private static final String KEY_LABLE_LIST = "SP_NEW_LABLE_LIST";

    private static volatile NewLableDataManager instance;

    private final BaseHttpApi httpApi = new BaseHttpApi();
    private List<NewLableBean> lableList;

    private NewLableDataManager() {
        lableList = readCache();
        loadLableList();
    }

    public static NewLableDataManager getInstance() {
        if (instance == null) {
            synchronized (NewLableDataManager.class) {
                if (instance == null) {
                    instance = new NewLableDataManager();
                }
            }
        }
        return instance;
    }

    /** The labels last known; empty when the server never gave any. */
    public synchronized List<NewLableBean> getLableList() {
        return new ArrayList<>(lableList);
    }

    private synchronized void setLableList(List<NewLableBean> list) {
        lableList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        SpUtil.putString(KEY_LABLE_LIST, new Gson().toJson(lableList));
    }

    private List<NewLableBean> readCache() {
        String json = SpUtil.getString(KEY_LABLE_LIST);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<NewLableBean> list = new Gson().fromJson(json, new TypeToken<List<NewLableBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** Asks the server for the labels; a failure keeps the list known so far. */
    private void loadLableList() {
        httpApi.getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_LABLE_LIST))
                .asResponseList(NewLableBean.class)
                .subscribe(this::setLableList, throwable -> {
                });
    }
}
