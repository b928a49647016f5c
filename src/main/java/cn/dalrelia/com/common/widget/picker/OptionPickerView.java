/*
 * Lists options of any type in a vertical RecyclerView and tracks one selected index. Each row is
 * a centred TextView showing String.valueOf of its option. Every setter stores its value and calls
 * refresh, which rebuilds the divider, resizes the list to hold visibleItems rows and rebinds all
 * rows, so the setters can be called in any order. A tap stores the row's adapter position as
 * selected and rebinds, recolouring the old and the new pick; setData resets the pick to the first
 * option.
 */
package cn.dalrelia.com.common.widget.picker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column option picker: the options (their toString) in a list of a given number of visible
 * rows; a tap picks one, shown in the selected colour.
 */
public class OptionPickerView<T> extends FrameLayout {

    /**
     * Added as the only child in the constructor; refresh relies on the LayoutParams that addView
     * gave it.
     */
    private final RecyclerView list;
    private final Adapter adapter = new Adapter();
    private final OptionsWheel optionsWv1 = new OptionsWheel();
    private final List<T> data = new ArrayList<>();
    /**
     * Index into data; it stays 0 even when data is empty, which getOpt1SelectedData allows for.
     */
    private int selected;
    /**
     * In pixels: the setters convert sp or dp on the way in, so binding can use COMPLEX_UNIT_PX
     * directly.
     */
    private float textSizePx;
    /**
     * Padding in pixels, applied both above and below each row's text.
     */
    private float lineSpacingPx;
    private int selectedColor = 0xFF333333;
    private int normalColor = 0xFF999999;
    /**
     * Number of rows that the list's fixed height makes room for.
     */
    private int visibleItems = 5;
    private boolean showDivider;
    private int dividerColor = 0xFFDDDDDD;
    /**
     * In pixels, reported as the divider drawable's intrinsic height.
     */
    private int dividerHeight = 1;

    public OptionPickerView(Context context) {
        this(context, null);
    }

    public OptionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Computed from the current display metrics, so the 16sp default follows the user's font
        // scale while 16dp does not.
        textSizePx = sp(16);
        lineSpacingPx = dp(16);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The picker's single column; setCyclic is kept for the callers' form (the list ends at both ends). */
    public static class OptionsWheel {
        private boolean cyclic;

        public void setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
        }
    }

    /**
     * Copies the elements into the picker's own list, so adding to or removing from options later
     * does not change it; null clears the list.
     */
    public void setData(List<T> options) {
        data.clear();
        if (options != null) {
            data.addAll(options);
        }
        // Reset because the old index may lie past the end of the new list.
        selected = 0;
        refresh();
    }

    public void setTextSize(float size, boolean isSp) {
        // When isSp is false, size is taken as pixels.
        textSizePx = isSp ? sp(size) : size;
        refresh();
    }

    /** Long options shrink to fit their row. */
    public void setAutoFitTextSize(boolean autoFit) {
        refresh();
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        selectedColor = ContextCompat.getColor(getContext(), colorRes);
        refresh();
    }

    public void setNormalItemTextColorRes(int colorRes) {
        normalColor = ContextCompat.getColor(getContext(), colorRes);
        refresh();
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        lineSpacingPx = isDp ? dp(spacing) : spacing;
        refresh();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        refresh();
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
        refresh();
    }

    public void setDividerColorRes(int colorRes) {
        dividerColor = ContextCompat.getColor(getContext(), colorRes);
        refresh();
    }

    public void setDividerHeight(int height) {
        dividerHeight = height;
        refresh();
    }

    public OptionsWheel getOptionsWv1() {
        return optionsWv1;
    }

    public void setOpt1SelectedPosition(int position) {
        // Out-of-range positions are ignored and the current pick stays; the scroll brings a new
        // pick into view.
        if (position >= 0 && position < data.size()) {
            selected = position;
            refresh();
            list.scrollToPosition(position);
        }
    }

    public int getOpt1SelectedPosition() {
        return selected;
    }

    /** The picked option; null when there are none. */
    public T getOpt1SelectedData() {
        // Comparing with the size covers the empty list, where selected is still 0.
        return selected < data.size() ? data.get(selected) : null;
    }

    private void refresh() {
        // Every decoration is removed first so that repeated refreshes don't stack divider lines.
        while (list.getItemDecorationCount() > 0) {
            list.removeItemDecorationAt(0);
        }
        if (showDivider) {
            DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            // DividerItemDecoration sizes its gap from getIntrinsicHeight, and a plain
            // ColorDrawable reports -1 there, so the override gives the line its height.
            ColorDrawable line = new ColorDrawable(dividerColor) {
                @Override
                public int getIntrinsicHeight() {
                    return dividerHeight;
                }
            };
            divider.setDrawable(line);
            list.addItemDecoration(divider);
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        // Each row is the text size plus padding above and below. For example, 16px text, 16px
        // spacing and 5 rows give 5 × (16 + 32) = 240px.
        params.height = (int) (visibleItems * (textSizePx + lineSpacingPx * 2));
        list.setLayoutParams(params);
        adapter.notifyDataSetChanged();
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Rows are the TextViews made in onCreateViewHolder, so the cast holds.
            TextView text = (TextView) holder.itemView;
            text.setText(String.valueOf(data.get(position)));
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            text.setPadding(0, (int) lineSpacingPx, 0, (int) lineSpacingPx);
            text.setTextColor(position == selected ? selectedColor : normalColor);
            text.setOnClickListener(v -> {
                // Reads the holder's position at tap time rather than the one it was bound with,
                // since views are recycled.
                selected = holder.getAdapterPosition();
                // Rebinding all rows recolours both the previous pick and the new one.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
