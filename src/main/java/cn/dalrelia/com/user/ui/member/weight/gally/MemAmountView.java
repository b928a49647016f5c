/*
 * A ConstraintLayout that inflates the KpnBinding layout into itself and hands that binding out
 * through root(). The one- and two-argument constructors both chain down to the three-argument
 * one.
 */
package cn.dalrelia.com.user.ui.member.weight.gally;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dalrelia.com.user.databinding.KpnBinding;

public class MemAmountView extends ConstraintLayout {

    private KpnBinding binding;

    public KpnBinding root(){
        return binding;
    }

    public MemAmountView(@NonNull Context context) {
        this(context, null);
    }

    public MemAmountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemAmountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation uses the Activity's layout inflater, so when the context is not an Activity
        // nothing is inflated and root() returns null.
        if(context instanceof Activity){
            binding = KpnBinding.inflate(((Activity) context).getLayoutInflater(), this, true);
        }
    }
}
