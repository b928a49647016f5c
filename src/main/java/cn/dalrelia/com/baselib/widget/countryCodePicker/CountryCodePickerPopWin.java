/*
 * The builder collects texts, colours, the cancelable flag and the listener, and build hands
 * itself to the private constructor, which inflates the layout and wires everything once. The
 * current pick lives in one field shared by the row click handler, the adapter's binding of each
 * row and the confirm button. Each row click replaces that field and redraws the list so only the
 * matching row shows selected.
 */
package cn.dalrelia.com.baselib.widget.countryCodePicker;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.data.UserAreaNo;
import cn.dalrelia.com.user.ui.areacode.AreaCodeAdapter;
import cn.dalrelia.com.user.ui.areacode.AreaCodeItem;
import cn.dalrelia.com.user.ui.areacode.AreaNoSource;

/**
 * The phone area picker shown from the bottom of a sign-in screen: the areas of R.raw.area_no by
 * name, a cancel and a confirm button. Tapping a row selects it; confirm hands the selected area to
 * the listener and closes the picker, cancel closes it.
 */
public class CountryCodePickerPopWin extends PopupWindow {

    private final Activity activity;
    /**
     * Null until a row is tapped; compared by identity with each row's data, so it only matches
     * objects from this picker's own list.
     */
    private UserAreaNo selected;

    private CountryCodePickerPopWin(Builder builder) {
        // The final true makes the popup focusable, so it receives key events and back closes it.
        super(LayoutInflater.from(builder.activity).inflate(R.layout.country_code_picker, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activity = builder.activity;
        View content = getContentView();
        TextView cancel = content.findViewById(R.id.country_code_picker_cancel);
        TextView confirm = content.findViewById(R.id.country_code_picker_confirm);
        cancel.setText(builder.cancelText);
        confirm.setText(builder.confirmText);
        // A colour of 0 counts as unset and keeps the colour from the layout.
        if (builder.cancelTextColor != 0) {
            cancel.setTextColor(builder.cancelTextColor);
        }
        if (builder.confirmTextColor != 0) {
            confirm.setTextColor(builder.confirmTextColor);
        }
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            // Confirm with nothing tapped only closes the picker; the listener is not called.
            if (selected != null) {
                builder.listener.onCodePicked(selected);
            }
            dismiss();
        });

        RecyclerView list = content.findViewById(R.id.country_code_picker_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The area list is loaded and turned into rows each time a picker is built.
        List<AreaCodeItem> items = AreaNoSource.buildItems(AreaNoSource.loadAreaNos(activity));
        AreaCodeAdapter adapter = new AreaCodeAdapter(items) {
            @Override
            protected void convert(BaseViewHolder helper, AreaCodeItem item, int position) {
                super.convert(helper, item, position);
                // A recycled row shows the mark of the area it now holds.
                helper.itemView.setSelected(item.data == selected);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            selected = items.get(position).data;
            // Rebinding every row lets the previous pick lose its mark as the new one gains it.
            a.notifyDataSetChanged();
        });
        list.setAdapter(adapter);

        // Setting a background drawable lets the popup draw on white and, with outside touch
        // enabled, close on a touch outside it.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(builder.cancelable);
    }

    /** Shows the picker at the bottom of the activity's window. */
    public void showPopWin(Activity parent) {
        // Anchored to the decor view, the picker sits at the window's bottom edge over any
        // content.
        showAtLocation(parent.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface OnCodePickedListener {
        void onCodePicked(UserAreaNo bean);
    }

    public static class Builder {
        private final Activity activity;
        private final OnCodePickedListener listener;
        private int cancelTextColor;
        private int confirmTextColor;
        private String cancelText;
        private String confirmText;
        /**
         * Defaults to true, so a touch outside closes the picker unless cancelable(false) is
         * called.
         */
        private boolean cancelable = true;

        public Builder(Activity activity, OnCodePickedListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public Builder cancelTextColor(int color) {
            cancelTextColor = color;
            return this;
        }

        public Builder confirmTextColor(int color) {
            confirmTextColor = color;
            return this;
        }

        public Builder cancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder confirmText(String text) {
            confirmText = text;
            return this;
        }

        /** Whether a touch outside the picker closes it. */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CountryCodePickerPopWin build() {
            return new CountryCodePickerPopWin(this);
        }
    }
}
