/*
 * Shows a match's odds as text lines and opens the odds detail for a tapped line. loadRows fetches
 * the odds with the current user id, parses the raw JSON into a map of type to odds list, and
 * flattens it into rows. Two lists kept parallel to the rows remember each row's odds and type.
 * onRowClick reads those lists by row position, fills the static map of
 * PersonalizationSettingActivity with all fetched odds and starts that activity.
 */
package cn.dalrelia.com.lqd.ui.detail.fragment;

import android.os.Bundle;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd.data.IndexParams;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.lqd.data.MatchIndex;
import cn.dalrelia.com.lqd.ui.detail.activity.PersonalizationSettingActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The "指数" tab of a match: the odds of the match (MatchHttpApi.getIndex). The answer's data is
 * an object keyed by odds type, each a list of odds; one line per odds as
 * "type  company  initial → current". A tapped row opens the odds detail of its company and type,
 * with the companies of that type to pick from (PersonalizationSettingActivity.map, keyed by type).
 * Arguments: "params" (IndexParams: match id and sport type) and "matchItem".
 */
public class IndexFragment extends MatchRowsFragment {

    private final MatchHttpApi matchHttpApi = new MatchHttpApi();
    private IndexParams params;
    /**
     * The last fetched answer, kept for onRowClick; null until the first success.
     */
    private Map<String, List<MatchIndex>> odds;
    /**
     * Kept in the same order as the shown rows: entry i belongs to row i, both here and in
     * shownTypes.
     */
    private final List<MatchIndex> shown = new ArrayList<>();
    private final List<String> shownTypes = new ArrayList<>();

    public static IndexFragment newInstance(IndexParams params, MatchItemBean matchItemBean) {
        IndexFragment fragment = new IndexFragment();
        Bundle args = matchArgs(matchItemBean);
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        // Super runs first, so matchItemBean is read before the params.
        super.getIntentData();
        Bundle args = getArguments();
        if (args != null) {
            params = (IndexParams) args.getSerializable("params");
        }
        if (params == null) {
            // An empty IndexParams keeps loadRows and onRowClick from failing on a missing
            // argument.
            params = new IndexParams();
        }
    }

    @Override
    protected void loadRows() {
        // The parser receives the raw JSON; the anonymous TypeToken subclass keeps the full
        // generic type for Gson.
        onScopeStart(matchHttpApi.getIndex(params.getMatchId(), new BaseHttpApi().loadUserId(),
                json -> new Gson().fromJson(json, new TypeToken<Map<String, List<MatchIndex>>>() {
                }.getType()),
                new ScopeCallback<Map<String, List<MatchIndex>>>(this) {
                    @Override
                    public void onSuccess(Map<String, List<MatchIndex>> data) {
                        List<String> rows = new ArrayList<>();
                        odds = data;
                        // Cleared on every answer so the parallel lists restart at row 0 along
                        // with the new rows.
                        shown.clear();
                        shownTypes.clear();
                        if (data != null) {
                            for (Map.Entry<String, List<MatchIndex>> type : data.entrySet()) {
                                // A type whose list is null adds no rows.
                                if (type.getValue() == null) {
                                    continue;
                                }
                                for (MatchIndex index : type.getValue()) {
                                    // e.g. the answer {"A": [x, y], "B": [z]} gives rows 0 and 1
                                    // of type A and row 2 of type B.
                                    rows.add(type.getKey() + "  " + index.getBookName() + "  " + index.getOvalue0Slash() + " → " + index.getOvalueSlash());
                                    shown.add(index);
                                    shownTypes.add(type.getKey());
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

    @Override
    protected void onRowClick(int position) {
        // position is a row index; it is valid because shown was rebuilt together with the rows.
        MatchIndex index = shown.get(position);
        IndexParams detail = new IndexParams();
        detail.setMatchId(params.getMatchId());
        detail.setMatchType(params.getMatchType());
        detail.setMatchTime(params.getMatchTime());
        if (matchItemBean != null) {
            detail.setHostName(matchItemBean.getHostTeamFullName());
            detail.setGuestName(matchItemBean.getGuestTeamFullName());
        }
        detail.setBookName(index.getBookName());
        detail.setTypeId_ori(index.getTypeId());
        detail.setOdsType(index.getTypeId());
        // The static map is emptied before it is filled, so odds of an earlier match do not
        // remain. The detail screen also gets only the list of the tapped row's type.
        PersonalizationSettingActivity.map.clear();
        PersonalizationSettingActivity.map.putAll(odds);
        PersonalizationSettingActivity.start(requireActivity(), detail, odds.get(shownTypes.get(position)));
    }
}
