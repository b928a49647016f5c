/*
 * Feeds an expandable list with MatchLibGroup rows and their MatchLib children. Taps on a child's
 * follow check go to an OnChildSelectClickListener, together with the list view given to the
 * constructor. setNewData replaces the whole group list and setEditMode shows or hides the checks,
 * and both redraw the list. A group whose child list is null counts as having no children. A child
 * asked for out of range comes back null, which the id and view code turn into the position and
 * blank text.
 */
package cn.dalrelia.com.baselib.widget.drag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.entity.MatchLib;
import cn.dalrelia.com.baselib.entity.MatchLibGroup;
import cn.dalrelia.com.baselib.widget.StickyExpandListview;
import cn.dalrelia.com.common.utils.ImgLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * All leagues of a sport and region, grouped by country: a group row (name, arrow R.id.s9) and a
 * row per league (logo, name, follow check R.id.s7). In edit mode the check shows, and a tap on it
 * goes to the OnChildSelectClickListener.
 */
public class MatchLibExpandAdapter extends BaseExpandableListAdapter {

    /** A tap on a league's follow check. */
    public interface OnChildSelectClickListener {
        /**
         * expandable is the list view given to the constructor, v is the whole child row, and id
         * is the value of getChildId.
         */
        void onClick(ExpandableListView expandable, View v, int groupPosition, int childPosition, long id);
    }

    private final StickyExpandListview listView;
    /**
     * setNewData replaces this reference rather than copying into it, and getData hands out this
     * same list.
     */
    private List<MatchLibGroup> data = new ArrayList<>();
    private boolean editMode;
    private OnChildSelectClickListener onChildSelectClickListener;

    public MatchLibExpandAdapter(StickyExpandListview listView) {
        this.listView = listView;
    }

    public List<MatchLibGroup> getData() {
        return data;
    }

    public void setNewData(List<MatchLibGroup> data) {
        // A null list becomes an empty one, so the counts never meet null.
        this.data = data == null ? new ArrayList<MatchLibGroup>() : data;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setOnChildSelectClickListener(OnChildSelectClickListener listener) {
        this.onChildSelectClickListener = listener;
    }

    private List<MatchLib> children(int groupPosition) {
        List<MatchLib> list = data.get(groupPosition).getList();
        // A fresh empty list stands in when the group has none; it is not stored, so adding to it
        // changes nothing.
        return list == null ? new ArrayList<MatchLib>() : list;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public MatchLibGroup getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public MatchLib getChild(int groupPosition, int childPosition) {
        List<MatchLib> list = children(groupPosition);
        return childPosition >= 0 && childPosition < list.size() ? list.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        MatchLib lib = getChild(groupPosition, childPosition);
        // The league's tournament id, or the child position when no league is there; this is also
        // the id passed to the check's listener.
        return lib == null ? childPosition : lib.getTournamentId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.scoregrp2_item_match_lib_group, parent, false);
        MatchLibGroup group = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.scoregrp2_tv_lib_group_name)).setText(group.getName() == null ? "" : group.getName());
        ImgLoadUtil.loadImage(parent.getContext(), group.getLogo(), (ImageView) view.findViewById(R.id.scoregrp2_iv_lib_group_logo));
        // The arrow is turned half round while the group is open.
        view.findViewById(R.id.s9).setRotation(isExpanded ? 180 : 0);
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled row keeps its old contents and listener, so every view below is set again on
        // each call.
        final View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.scoregrp2_item_match_lib_child, parent, false);
        MatchLib lib = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.scoregrp2_tv_lib_child_name)).setText(lib == null ? "" : lib.getShowName());
        ImgLoadUtil.loadImage(parent.getContext(), lib == null ? null : lib.getLogoUrl(),
                (ImageView) view.findViewById(R.id.scoregrp2_iv_lib_child_logo));
        View check = view.findViewById(R.id.s7);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Selected marks the league as followed; a missing league shows as not followed.
        check.setSelected(lib != null && lib.isFollow());
        // A new listener is set on each bind so it holds this row's positions, not those of the
        // row the view was recycled from.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildSelectClickListener != null) {
                    // Passes the whole row, not the check itself, as the view.
                    onChildSelectClickListener.onClick(listView, view, groupPosition, childPosition,
                            getChildId(groupPosition, childPosition));
                }
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
