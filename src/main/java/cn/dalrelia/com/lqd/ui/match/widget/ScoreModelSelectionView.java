/*
 * Builds the model drop-down entirely in code as a frame holding a panel of rows. Clicking a row
 * runs select, which compares the choice with the current model held in
 * Constants.ScoreSetConstant, stores the new one in memory and in SpUtil, updates the highlight
 * and then calls the listener. The highlight is always read back from Constants, so the rows
 * reflect the stored model and not their own state. The caller decides when to hide the drop-down.
 */
package cn.dalrelia.com.lqd.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd.utils.Constants;

/**
 * Drop-down of the football score models (0-2) over the score tab. Hidden until {@link #show()};
 * choosing a model saves it (preference "f_score_model") and tells the listener, with resort true
 * when the model changed.
 */
public class ScoreModelSelectionView extends FrameLayout {

    /**
     * The array index is the model number that is saved and passed to the listener, so the order
     * here must stay model 0, 1, 2.
     */
    private static final int[] MODEL_NAMES = {
            R.string.scoretab_score_model_0, R.string.scoretab_score_model_1, R.string.scoretab_score_model_2};

    private final TextView[] items = new TextView[MODEL_NAMES.length];
    private OnScoreModeSelectionListener listener;

    public ScoreModelSelectionView(Context context) {
        this(context, null);
    }

    public ScoreModelSelectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds a full-size tinted frame with a white vertical panel at its top, holding one centred
     * row per model with 12dp padding.
     */
    public ScoreModelSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0x66000000);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < MODEL_NAMES.length; i++) {
            // Each row's click lambda needs an effectively final copy of its own index.
            final int mode = i;
            TextView item = new TextView(context);
            item.setText(MODEL_NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> select(mode));
            items[i] = item;
            panel.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setVisibility(GONE);
    }

    private void select(int mode) {
        // Compared before the new model is stored, so picking the model already in use gives
        // resort false.
        boolean changed = Constants.ScoreSetConstant.Companion.getScore_model() != mode;
        Constants.ScoreSetConstant.Companion.setScore_model(mode);
        SpUtil.putInt("f_score_model", mode);
        markSelected();
        // Selecting does not hide the drop-down; calling hide() is left to the listener or the
        // caller.
        if (listener != null) {
            listener.onScoreModeSelection(new ScoreModeSelection(mode), changed);
        }
    }

    /**
     * Highlights the row whose index equals the current model. For example, model 2 marks the
     * third row, and a model outside 0 to 2 leaves every row plain.
     */
    private void markSelected() {
        int current = Constants.ScoreSetConstant.Companion.getScore_model();
        for (int i = 0; i < items.length; i++) {
            items[i].setSelected(i == current);
            items[i].setTextColor(i == current ? 0xFFE84B3C : 0xFF333333);
        }
    }

    /**
     * Refreshes the highlight first, so a model changed elsewhere since the last show is marked
     * correctly.
     */
    public void show() {
        markSelected();
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setOnScoreModeSelectionListener(OnScoreModeSelectionListener listener) {
        this.listener = listener;
    }

    /** The chosen model. */
    public static class ScoreModeSelection {
        public final int scoreMode;

        public ScoreModeSelection(int scoreMode) {
            this.scoreMode = scoreMode;
        }
    }

    public interface OnScoreModeSelectionListener {
        void onScoreModeSelection(ScoreModeSelection scoreModeSelection, boolean resort);
    }
}
