package cn.dalrelia.com.common.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * The load-more footer of the app's lists: the classic footer whose "no more data" line can be
 * set per list.
 */
public class CustomClassicsFooter extends ClassicsFooter {

    private String noMoreDataText;

    public CustomClassicsFooter(Context context) {
        this(context, null);
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The line shown once all rows are loaded (null for the library's default). */
    public void setNoMoreDataText(String text) {
        noMoreDataText = text;
        if (mNoMoreData && text != null) {
            mTitleText.setText(text);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        boolean shown = super.setNoMoreData(noMoreData);
        if (noMoreData && noMoreDataText != null) {
            mTitleText.setText(noMoreDataText);
        }
        return shown;
    }
}
