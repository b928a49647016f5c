package cn.dalrelia.com.lqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The league choice of the basketball material list (same as the football one).
 */
public class MaterialBasketballView extends MaterialAllView {

    public MaterialBasketballView(Context context) {
        super(context);
    }

    public MaterialBasketballView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
