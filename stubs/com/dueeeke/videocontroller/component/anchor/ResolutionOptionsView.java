// Stand-in for the DKVideoPlayer fork's live components (com.dueeeke.videocontroller.component.anchor,
// in no release): the list of the live video's definitions, the current one marked; a tap on another
// asks the listener to switch, and the list closes when it did.
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ControlComponentView;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the definitions and rebuilds one text row per entry on each setResolutionList or
 * setCurrentDefinition call, colouring the current one. A tap on a row hides the list only when
 * the listener returns true, and showResolutionOptions ignores its animate flag.
 */
public class ResolutionOptionsView extends ControlComponentView {

    private final LinearLayout list;
    private final List<String> definitions = new ArrayList<>();
    private String current;
    private OnDefinitionClickListener listener;

    public ResolutionOptionsView(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xCC000000);
        addView(list, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        list.setVisibility(GONE);
    }

    public void setResolutionList(List<String> definitions) {
        this.definitions.clear();
        if (definitions != null) {
            this.definitions.addAll(definitions);
        }
        fill();
    }

    public void setCurrentDefinition(String definition) {
        current = definition;
        fill();
    }

    public void setOnDefinitionClickListener(OnDefinitionClickListener listener) {
        this.listener = listener;
    }

    /** Opens the list (animated or at once). */
    public void showResolutionOptions(boolean animate) {
        list.setVisibility(VISIBLE);
    }

    private void fill() {
        list.removeAllViews();
        for (String definition : definitions) {
            TextView item = new TextView(getContext());
            item.setText(definition);
            item.setPadding(32, 16, 32, 16);
            item.setTextColor(definition.equals(current) ? 0xFF67B6FF : Color.WHITE);
            item.setOnClickListener(v -> {
                if (listener != null && listener.onChangeDefinition(definition)) {
                    list.setVisibility(GONE);
                }
            });
            list.addView(item);
        }
    }

    public interface OnDefinitionClickListener {
        boolean onChangeDefinition(String definition);
    }
}
