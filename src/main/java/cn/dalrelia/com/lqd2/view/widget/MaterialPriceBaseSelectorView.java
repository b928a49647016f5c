package cn.dalrelia.com.lqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.dalrelia.com.lqd2.model.entity.MaterialPublishPrice;
import cn.dalrelia.com.lqd2.view.ui.adapter.MaterialPublishPriceAdapter;

/**
 * The price choices of the publish screen, three a row; tapping an enabled choice picks it (and
 * only it). Subclasses give the choices shown before a rule arrives and build them from a rule.
 */
public abstract class MaterialPriceBaseSelectorView extends FrameLayout {

    protected final MaterialPublishPriceAdapter adapter;

    public MaterialPriceBaseSelectorView(Context context) {
        this(context, null);
    }

    public MaterialPriceBaseSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceBaseSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MaterialPublishPriceAdapter(buildDefaultPrices());
        adapter.setOnItemClickListener((quickAdapter, view, position) -> select(position));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The choices shown until a rule is set.
     */
    protected abstract List<MaterialPublishPrice> buildDefaultPrices();

    private void select(int position) {
        List<MaterialPublishPrice> data = adapter.getData();
        MaterialPublishPrice item = data.get(position);
        if (!item.isEnable()) {
            return;
        }
        for (MaterialPublishPrice price : data) {
            price.setSelected(price == item);
        }
        adapter.notifyDataSetChanged();
    }

    private MaterialPublishPrice getSelected() {
        for (MaterialPublishPrice price : adapter.getData()) {
            if (price.isSelected()) {
                return price;
            }
        }
        return null;
    }

    /**
     * The picked price ("0" free); "" when none is picked.
     */
    public String getPrice() {
        MaterialPublishPrice selected = getSelected();
        return selected == null ? "" : selected.getPrice();
    }

    /**
     * The pay type of the picked price; "" when none is picked.
     */
    public String getPayType() {
        MaterialPublishPrice selected = getSelected();
        return selected == null ? "" : selected.getType();
    }
}
