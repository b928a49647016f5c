// Stand-in for the DKVideoPlayer fork's live components (com.dueeeke.videocontroller.component.anchor,
// in no release): the back button over the live video's top left corner.
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ControlComponentView;

public class AnchorBackView extends ControlComponentView {

    private final TextView back;

    public AnchorBackView(Context context) {
        super(context);
        back = new TextView(context);
        back.setText("\u2190");
        back.setTextColor(Color.WHITE);
        back.setPadding(16, 16, 16, 16);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        back.setOnClickListener(listener);
    }
}
