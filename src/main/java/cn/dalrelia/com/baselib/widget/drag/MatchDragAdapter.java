/*
 * Binds each MatchLib into a grid cell with its name and logo, and reports presses that may start
 * a drag to an OnDragAdapterListener. Edit mode, set by setEditMode, decides whether the remove
 * button R.id.si shows for items whose isEdit is 1. It also decides whether a finger-down on a
 * cell reports onPress, while a long press reports onLongPress in either mode. Changing the mode
 * rebinds every cell, so both take effect at once.
 */
package cn.dalrelia.com.baselib.widget.drag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.entity.MatchLib;
import cn.dalrelia.com.common.utils.ImgLoadUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * The followed leagues as a grid of logos and names. In edit mode each removable league
 * (isEdit 1) shows its remove button (a child click on R.id.si), and a press starts a drag; a long
 * press starts one at any time.
 */
public class MatchDragAdapter extends BaseQuickAdapter<MatchLib, BaseViewHolder> {

    private boolean editMode;
    private OnDragAdapterListener dragAdapterListener;

    public MatchDragAdapter(Context context) {
        super(R.layout.scoregrp2_item_match_drag, new ArrayList<MatchLib>());
        // mContext is inherited from the base adapter and is read by convert to load logos.
        mContext = context;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setDragAdapterListener(OnDragAdapterListener dragAdapterListener) {
        this.dragAdapterListener = dragAdapterListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(final BaseViewHolder helper, MatchLib item, int position) {
        helper.setText(R.id.scoregrp2_tv_drag_name, item.getShowName());
        ImageView logo = helper.getView(R.id.scoregrp2_iv_drag_logo);
        // Uses logoUrl and falls back to logo only when logoUrl is null.
        ImgLoadUtil.loadImage(mContext, item.getLogoUrl() != null ? item.getLogoUrl() : item.getLogo(), logo);
        helper.setVisible(R.id.si, editMode && item.getIsEdit() == 1);
        // Registered for every item whether the button shows or not; its taps go to the adapter's
        // child click listener.
        helper.addOnClickListener(R.id.si);

        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (dragAdapterListener != null) {
                    // The position is read at press time, not bind time, so it stays right after
                    // drag moves that did not rebind the cell.
                    dragAdapterListener.onLongPress(helper, helper.getAdapterPosition());
                }
                // Consuming the long press keeps a plain click from firing after it.
                return true;
            }
        });
        helper.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (editMode && event.getAction() == MotionEvent.ACTION_DOWN && dragAdapterListener != null) {
                    dragAdapterListener.onPress(helper, helper.getAdapterPosition());
                }
                // Returning false leaves the event to the view's own click and long-click
                // handling, so the long press above still fires.
                return false;
            }
        });
    }
}
