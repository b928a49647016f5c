/*
 * Builds a full-width dialog in code, anchored at the bottom of the screen, with a "取消" text above
 * a list backed by the banks field. The ArrayAdapter reads banks directly, so setBanks refills
 * that same list and notifies the adapter instead of creating a new one. The cancel text and a tap
 * on a bank both dismiss the dialog first and then call the listener, if one is set.
 */
package cn.dalrelia.com.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The banks a card may be bound from, at the bottom of the screen: a tap on one hands it to the
 * listener and closes the dialog; "取消" closes it and calls onCancel.
 */
public class WdBindBankCardDialog extends Dialog {

    /** Told the bank picked, or that none was. */
    public interface onSelectListener {
        void a(String bank);

        void onCancel();
    }

    /**
     * The adapter holds this exact list, so it is never reassigned, only cleared and refilled.
     */
    private final List<String> banks = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private onSelectListener listener;

    public WdBindBankCardDialog(@NonNull Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 12dp in pixels, truncated: a density of 3 gives 36 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setGravity(Gravity.END);
        root.addView(cancel);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, banks);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        // getWindow can return null. Bottom gravity with full width and wrap-content height makes
        // the dialog a sheet along the bottom edge.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        // position indexes banks directly, because the adapter shows that same list in the same
        // order.
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (listener != null) {
                listener.a(banks.get(position));
            }
        });
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    public void setBanks(List<String> banks) {
        this.banks.clear();
        // A null list leaves the dialog empty rather than failing.
        if (banks != null) {
            this.banks.addAll(banks);
        }
        adapter.notifyDataSetChanged();
    }
}
