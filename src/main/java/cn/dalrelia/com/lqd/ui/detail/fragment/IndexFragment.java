package cn.dalrelia.com.lqd.ui.detail.fragment;

import android.os.Bundle;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd.data.IndexParams;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.score.data.MatchIndex;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The "指数" tab of a match: the odds of the match (MatchHttpApi.getIndex). The answer's data is
 * an object keyed by odds type, each a list of odds; one line per odds as
 * "type  initial → current".
 * Arguments: "params" (IndexParams: match id and sport type) and "matchItem".
 */
public class IndexFragment extends MatchRowsFragment {

    private final MatchHttpApi matchHttpApi = new MatchHttpApi();
    private IndexParams params;

    public static IndexFragment newInstance(IndexParams params, MatchItemBean matchItemBean) {
        IndexFragment fragment = new IndexFragment();
        Bundle args = matchArgs(matchItemBean);
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle args = getArguments();
        if (args != null) {
            params = (IndexParams) args.getSerializable("params");
        }
        if (params == null) {
            params = new IndexParams();
        }
    }

    @Override
    protected void loadRows() {
        onScopeStart(matchHttpApi.getIndex(params.getMatchId(), new BaseHttpApi().loadUserId(),
                json -> new Gson().fromJson(json, new TypeToken<Map<String, List<MatchIndex>>>() {
                }.getType()),
                new ScopeCallback<Map<String, List<MatchIndex>>>(this) {
                    @Override
                    public void onSuccess(Map<String, List<MatchIndex>> data) {
                        List<String> rows = new ArrayList<>();
                        if (data != null) {
                            for (Map.Entry<String, List<MatchIndex>> type : data.entrySet()) {
                                if (type.getValue() == null) {
                                    continue;
                                }
                                for (MatchIndex index : type.getValue()) {
                                    rows.add(type.getKey() + "  " + index.getOvalue0Slash() + " → " + index.getOvalueSlash());
                                }
                            }
                        }
                        showRows(rows);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showLoadError(msg);
                    }
                }));
    }
}
