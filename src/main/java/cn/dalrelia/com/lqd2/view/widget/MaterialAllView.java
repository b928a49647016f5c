/*
 * Shows one check box per entry of a filter group and collects the ids of the checked ones.
 * setSubFilter rebuilds both the boxes and the kept filter list; each box writes its state into
 * its own MaterialFilter, and getCurrentSelects reads those objects back, so the group's entities
 * hold the selection, not the views.
 */
package cn.dalrelia.com.lqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.lqd2.model.entity.MaterialFilter;
import cn.dalrelia.com.lqd2.model.entity.MaterialFilterGroup;

/**
 * The league choice of the football material list: one check box per league of the sub-filter
 * (setSubFilter); getCurrentSelects gives the checked league ids (empty = all leagues).
 */
public class MaterialAllView extends LinearLayout {

    /**
     * Filters behind the shown boxes, in the same order; null entries of the group are skipped in
     * both.
     */
    private final List<MaterialFilter> filters = new ArrayList<>();
    private boolean filterLoaded;

    public MaterialAllView(Context context) {
        this(context, null);
    }

    public MaterialAllView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        setOrientation(VERTICAL);
        removeAllViews();
        filters.clear();
        // Back to the state before any answer, so isFilterLoaded reads false until the next
        // non-null group arrives.
        filterLoaded = false;
    }

    /** true once a sub-filter answer was shown. */
    public boolean isFilterLoaded() {
        return filterLoaded;
    }

    public void setSubFilter(MaterialFilterGroup group) {
        removeAllViews();
        filters.clear();
        // A null group still clears the old boxes and filters but leaves filterLoaded as it was.
        if (group == null) {
            return;
        }
        filterLoaded = true;
        for (MaterialFilter filter : group.getList()) {
            if (filter == null) {
                continue;
            }
            filters.add(filter);
            CheckBox box = new CheckBox(getContext());
            box.setText(filter.getLeagueName());
            box.setChecked(filter.isSelected());
            box.setOnCheckedChangeListener((button, checked) -> filter.setSelected(checked));
            addView(box);
        }
    }

    public List<String> getCurrentSelects() {
        List<String> ids = new ArrayList<>();
        for (MaterialFilter filter : filters) {
            if (filter.isSelected()) {
                ids.add(filter.getLeagueId());
            }
        }
        return ids;
    }
}
