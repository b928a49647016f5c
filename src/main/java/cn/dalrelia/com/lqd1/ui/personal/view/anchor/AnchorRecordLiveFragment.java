/*
 * Shows an anchor's past broadcasts as a paged list. A refresh loads page 1 and a load-more loads
 * pageNum + 1, both through load. load calls AnchorZoneHttpApi with the anchor id, the page and a
 * pageCallback carrying the page size, the adapter, the empty-list text and an action that records
 * the page in pageNum. Each row shows the title and a time line.
 */
package cn.dalrelia.com.lqd1.ui.personal.view.anchor;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.BaseRcvFragment;
import cn.dalrelia.com.information.data.AnchorZoneParams;

/**
 * The 直播记录 tab of an anchor's zone ("/LIVEzone/AnchorRecordFragment"; argument "params" =
 * {@link AnchorZoneParams}): the anchor's past broadcasts, newest first, a page at a time.
 */
@Route(path = "/LIVEzone/AnchorRecordFragment")
public class AnchorRecordLiveFragment extends BaseRcvFragment {

    private final AnchorZoneHttpApi httpApi = new AnchorZoneHttpApi();
    /**
     * Uses the same row layout as the dynamic tab, filling the same text and time views.
     */
    private final RecordAdapter recordAdapter = new RecordAdapter();
    private AnchorZoneParams params;
    private int pageNum = 1;

    @Override
    protected void getIntentData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            params = (AnchorZoneParams) arguments.getSerializable("params");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setFooterNoMoreDataMsg(getString(R.string.smallgrp_no_more));
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return recordAdapter;
    }

    @Override
    protected void refreshData() {
        load(1);
    }

    @Override
    protected void loadMoreData() {
        // For example, after the action has recorded page 2, this asks for page 3.
        load(pageNum + 1);
    }

    private void load(int page) {
        // Without arguments, params is null and the request carries a null anchorId.
        String anchorId = params == null ? null : params.getAnchorId();
        httpApi.getAnchorRecordList(anchorId, page, pageCallback(page, AnchorZoneHttpApi.PAGE_SIZE, recordAdapter, getString(R.string.smallgrp_record_empty), () -> pageNum = page));
    }

    private static class RecordAdapter extends BaseQuickAdapter<AnchorLiveRecord, BaseViewHolder> {

        RecordAdapter() {
            super(R.layout.smallgrp_zone_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, AnchorLiveRecord item, int position) {
            helper.setText(R.id.smallgrp_zone_text, item.getTitle());
            // Start time and duration are passed as the two arguments of one format string, for
            // example 2021-06-01 20:00 and 02:10:00.
            helper.setText(R.id.smallgrp_zone_time, helper.itemView.getContext().getString(
                    R.string.smallgrp_record_time, item.getStartTime(), item.getDuration()));
        }
    }
}
