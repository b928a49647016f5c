/*
 * Shows each league search result as one line of text in scoregrp2_item_match_search_result,
 * filled in convert.
 */
package cn.dalrelia.com.lqd.ui.g.adapter;

import android.text.TextUtils;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.api.data.MatchSearch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Rows of the league search: the league name, with the searched keyword tinted.
 */
public class MatchSearchResultAdapter extends BaseQuickAdapter<MatchSearch, BaseViewHolder> {

    public MatchSearchResultAdapter() {
        super(R.layout.scoregrp2_item_match_search_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchSearch item, int position) {
        // The tinted name is a CharSequence so it can carry styling, and it is used when
        // non-empty. Otherwise the plain cnName is shown, and a null one becomes empty text.
        CharSequence name = TextUtils.isEmpty(item.getTintName()) ? item.getCnName() : item.getTintName();
        helper.setText(R.id.scoregrp2_tv_search_result_name, name == null ? "" : name);
    }
}
