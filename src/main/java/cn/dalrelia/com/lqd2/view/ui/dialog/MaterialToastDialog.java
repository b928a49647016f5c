/*
 * Wraps ComInfoDialog around the given content and, after onCreate, shows or hides the inherited
 * cancel view and divider together from a single flag; the two-argument constructor leaves that
 * flag false, so both end up hidden.
 */
package cn.dalrelia.com.lqd2.view.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import cn.dalrelia.com.lqd1.ui.home.widget.ComInfoDialog;

/**
 * @describe 素材弹窗
 */
public class MaterialToastDialog extends ComInfoDialog {

    /**
     * 取消按钮及分割线是否可见
     */
    private boolean infoVisible;

    public MaterialToastDialog(@NonNull Context context, String content) {
        super(context,content);
    }

    public MaterialToastDialog(@NonNull Context context, String content, boolean infoVisible) {
        this(context, content);
        // Set after the delegated constructor returns; it is read only when onCreate runs, so it
        // must be set before the dialog is created.
        this.infoVisible = infoVisible;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateVisibility();
    }

    private void updateVisibility() {
        if (infoVisible) {
            cancelView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        } else {
            cancelView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
    }
}
