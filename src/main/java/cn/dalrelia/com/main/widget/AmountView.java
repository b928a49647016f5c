package cn.dalrelia.com.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.dalrelia.com.main.databinding.TextRowBinding;

/**
 * One balance of the exchange panel: its name, a word ("余票", "可换"), the amount and its unit, in
 * the row layout of TextRowBinding, which root() hands out.
 */
public class AmountView extends FrameLayout {

    private final TextRowBinding binding;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TextRowBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public TextRowBinding root() {
        return binding;
    }
}
