// Stand-in for the DKVideoPlayer fork's live components (com.dueeeke.videocontroller.component.anchor,
// in no release): the note over the live video that it switched to another definition.
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ControlComponentView;

public class ResolutionPromptView extends ControlComponentView {

    private final TextView prompt;

    public ResolutionPromptView(Context context) {
        super(context);
        prompt = new TextView(context);
        prompt.setTextColor(Color.WHITE);
        prompt.setVisibility(GONE);
        addView(prompt, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public void show(String definition) {
        prompt.setText("已切换至" + definition);
        prompt.setVisibility(VISIBLE);
        removeCallbacks(hide);
        postDelayed(hide, 3000);
    }

    private final Runnable hide = this::hidePrompt;

    private void hidePrompt() {
        prompt.setVisibility(GONE);
    }
}
