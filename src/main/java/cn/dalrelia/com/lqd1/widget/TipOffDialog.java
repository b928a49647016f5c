package cn.dalrelia.com.lqd1.widget;

import android.content.Context;

import cn.dalrelia.com.baselib.R;

/**
 * The report sheet: the report reasons loaded from the server, under a "report" heading; a tap on
 * a reason goes to the listener, which sends the report.
 */
public class TipOffDialog extends TopicCommentDialog {

    public TipOffDialog(Context context) {
        super(context);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.info3_report_title);
    }
}
