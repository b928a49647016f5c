package cn.dalrelia.com.lqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.dalrelia.com.lqd2.model.entity.SelectorFilter;

/**
 * The sort choice of the material list: by win rate (sortType "1", the default) or by response
 * rate ("2"). setBasket tells which sport the list shows.
 */
public class CommonFilterView extends RadioGroup {

    private static final String[] SORT_NAMES = {"胜率", "回报率"};
    private static final String[] SORT_TYPES = {"1", "2"};

    private boolean isBasket;

    public CommonFilterView(Context context) {
        this(context, null);
    }

    public CommonFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds the sort choices, the first one checked.
     */
    public void init() {
        removeAllViews();
        for (int i = 0; i < SORT_NAMES.length; i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(i + 1);
            button.setText(SORT_NAMES[i]);
            addView(button);
        }
        check(1);
    }

    public void setBasket(boolean isBasket) {
        this.isBasket = isBasket;
    }

    public boolean isBasket() {
        return isBasket;
    }

    /**
     * A new filter holding the chosen sort type and the sport.
     */
    public SelectorFilter getCurrentSelect() {
        SelectorFilter filter = new SelectorFilter();
        int index = getCheckedRadioButtonId() - 1;
        filter.setSortType(index >= 0 && index < SORT_TYPES.length ? SORT_TYPES[index] : SORT_TYPES[0]);
        filter.setSportType(isBasket ? "2" : "1");
        return filter;
    }
}
