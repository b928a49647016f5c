/*
 * The RecyclerView is built in code inside onCreate, and the adapter reads the list it was given
 * directly. Each row is a 50dp TextView. Its click handler works out the row's current position
 * when tapped and passes that item and index to the listener. Nothing here closes the sheet, so
 * the listener must dismiss it.
 */
package cn.dalrelia.com.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.dalrelia.com.common.widget.DialogInterface;

/**
 * A sheet at the bottom of the screen listing text choices; tapping one hands its text and
 * position to the listener (which dismisses the dialog when it wants to).
 */
public class RecyclerViewDialog extends Dialog {

    private final List<String> items;
    private DialogInterface<String> listener;

    /**
     * items must not be null, because getItemCount reads its size as soon as the list lays out.
     */
    public RecyclerViewDialog(Context context, List<String> items) {
        super(context);
        this.items = items;
    }

    public void setOnItemClickListener(DialogInterface<String> listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(new ItemAdapter());
        // WRAP_CONTENT height makes the sheet only as tall as its rows.
        setContentView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            // The transparent background removes the default dialog frame, so the white list spans
            // the full width at the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Converts dp to pixels and truncates: 50dp at density 3.0 gives 150 px, and at density 1.5 it
     * gives 75 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // ViewHolder is abstract, so an empty anonymous subclass is needed to create one.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String value = items.get(position);
            ((TextView) holder.itemView).setText(value);
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time instead of reusing the bound position, which
                // can be stale after the list changes. NO_POSITION means the row is no longer
                // bound, so that tap is ignored.
                int index = holder.getBindingAdapterPosition();
                if (listener != null && index != RecyclerView.NO_POSITION) {
                    // Taps do nothing while no listener is set. The sheet stays open until the
                    // listener dismisses it.
                    listener.onItemClick(items.get(index), index);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
