/*
 * Drives an expandable list of hot matches. Each group row shows the league, teams, score and
 * current anchor. Its children are either a title row counting live anchors or a content row
 * holding a four-column grid of anchors. Data comes from setDatas, which swaps the list and
 * refreshes everything; the count, type and bind callbacks all index into that same list by group
 * and child position. The expand callback only rotates the arrow and leaves row content to the
 * bind methods.
 */
package cn.dalrelia.com.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.anchor.AnchorHotInfoItem;
import cn.dalrelia.com.anchor.ChildAnchor;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.widget.STCircleImageView;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.widget.expand.ExpandableAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HotTeamAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {

    private List<AnchorHotInfoItem> data;
    /**
     * View type codes. Groups use one fixed code, and children are split into title and content
     * codes, which onCreateChildViewHolder compares against.
     */
    private static final int GROUP_ITEM = 11111;
    private static final int TITLE_ITEM = -11111;
    private static final int CONTENT_ITEM = -22222;
    /**
     * Holds only the most recently created inner grid adapter, which is replaced on each
     * content-row bind.
     */
    private OnlineAnchorAdapter adapter = null;

    @Override
    public int getGroupItemViewType(int groupPosition) {
        return GROUP_ITEM;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // The child entry is cast to ChildAnchor, and its isTitle flag picks the title layout over
        // the anchor grid layout.
        if (((ChildAnchor) data.get(groupPosition).getChildAnchors().get(childPosition)).isTitle()) {
            return TITLE_ITEM;
        }
        return CONTENT_ITEM;
    }

    @Override
    public boolean isGroup(int groupPosition) {
        if (groupPosition > 0) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public int getGroupCount() {
        // A null list, before setDatas is first called, yields zero groups, so nothing binds.
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Missing data, a null group entry or a null child list all count as zero children.
        if (data == null || data.get(groupPosition) == null || data.get(groupPosition).getChildAnchors() == null) {
            return 0;
        } else {
            return data.get(groupPosition).getChildAnchors().size();
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateGroupViewHolder(@NonNull ViewGroup parent, int viewType) {
        View groupView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ft, parent, false);
        return new GroupVH(groupView);
    }

    @Override
    protected void onBindGroupViewHolder(@NonNull ViewHolder holder, int position, boolean expand, @NonNull List<?> payloads) {
        AnchorHotInfoItem groupItem = data.get(position);
        final View rootView = holder.itemView;
        Context context = rootView.getContext();
        // Only a full bind with no payloads redraws the row; partial updates carrying payloads
        // leave it as it is.
        if (payloads.isEmpty()) {
            if (holder instanceof GroupVH) {
                GroupVH groupH = (GroupVH) holder;
                STCircleImageView ivLeagueLogo = groupH.rootView.findViewById(R.id.kj6);
                STCircleImageView ivHost = groupH.rootView.findViewById(R.id.kj8);
                STCircleImageView ivGuest = groupH.rootView.findViewById(R.id.kjy);
                STCircleImageView ivAnchorHead = groupH.rootView.findViewById(R.id.kj9);
                TextView tvLeagueName = groupH.rootView.findViewById(R.id.kdx);
                TextView tvHostName = groupH.rootView.findViewById(R.id.kj7);
                TextView tvScore = groupH.rootView.findViewById(R.id.kj4);
                TextView tvGuestName = groupH.rootView.findViewById(R.id.kjb);
                ImgLoadUtil.loadCircleImage(context, groupItem.getLeagueLogo(), ivLeagueLogo);
                ImgLoadUtil.loadCircleImage(context, groupItem.getHostTeamLogo(), ivHost);
                ImgLoadUtil.loadCircleImage(context, groupItem.getGuestTeamLogo(), ivGuest);
                tvLeagueName.setText(groupItem.getLeagueName());
                tvHostName.setText(groupItem.getHostTeamName());
                tvGuestName.setText(groupItem.getGuestTeamName());
                // The score reads host first; for example, 2 and 1 gives "2-1".
                tvScore.setText(groupItem.getHostTeamScore() + "-" + groupItem.getGuestTeamScore());
                // With no current anchor, the avatar is cleared, so a reused row shows no image.
                if (groupItem.getCurrentAnchor() != null) {
                    ImgLoadUtil.loadCircleImage(context, groupItem.getCurrentAnchor().getHeadImageUrl(), ivAnchorHead);
                } else {
                    ivAnchorHead.setImageDrawable(null);
                }
            }
        }
    }

    /**
     * Rotates the arrow to 180 degrees when expanding and back to 0 when collapsing, animating
     * from its current angle.
     */
    @Override
    protected void onGroupViewHolderExpandChange(@NonNull ViewHolder holder, int position, long animateLength, boolean toExpand) {
        if (holder instanceof GroupVH) {
            GroupVH groupH = (GroupVH) holder;
            View arrow = groupH.rootView.findViewById(R.id.kjs);
            if (toExpand) {
                arrow.animate().rotation(180f).start();
            } else {
                arrow.animate().rotation(0f).start();
            }
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than the content code, including the title code, inflates the title
        // layout.
        if (viewType == CONTENT_ITEM) {
            View childView = inflater.inflate(R.layout.fq, parent, false);
            return new ChildVH(childView);
        }
        View childTitleView = inflater.inflate(R.layout.s2, parent, false);
        return new ChildTitleVH(childTitleView);
    }


    @Override
    protected void onBindChildViewHolder(@NonNull ViewHolder holder, final int groupPosition, final int childPosition, @NonNull List<?> payloads) {
        // The child entry is fetched before the payload check, so the group and child positions
        // must be valid even for partial updates.
        ChildAnchor childData = (ChildAnchor) data.get(groupPosition).getChildAnchors().get(childPosition);
        if (payloads.isEmpty()) {
            if (holder instanceof ChildTitleVH) {
                ChildTitleVH groupH = (ChildTitleVH) holder;
                TextView textView = groupH.rootView.findViewById(R.id.e);
                // Shows the size of the child's anchor list followed by the Chinese phrase for
                // anchors currently live; for example, 3 gives 3位主播在播.
                textView.setText(childData.getAnchorList().size() + "位主播在播");
            }
            if (holder instanceof ChildVH) {
                ChildVH groupH = (ChildVH) holder;
                RecyclerView list = groupH.rootView.findViewById(R.id.krk);
                // Every bind builds a fresh four-column grid manager and a fresh inner adapter
                // loaded with this child's anchors, so a recycled row never keeps another match's
                // grid.
                GridLayoutManager manager = new GridLayoutManager(groupH.itemView.getContext(), 4);
                list.setLayoutManager(manager);
                adapter = new OnlineAnchorAdapter();
                adapter.setNewInstance(childData.getAnchorList());
                list.setAdapter(adapter);
            }
        }
    }

    /**
     * Stores the caller's list as given and redraws everything; later changes to that list show
     * only after another refresh.
     */
    public void setDatas(@NotNull List<AnchorHotInfoItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Group holder that keeps its root view for lookups during bind and the expand animation.
     */
    class GroupVH extends ExpandableAdapter.ViewHolder {
        public final View rootView;

        GroupVH(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }

    /**
     * Holder for a content row whose root contains the inner anchor grid.
     */
    class ChildVH extends ExpandableAdapter.ViewHolder {
        public final View rootView;

        ChildVH(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }

    /**
     * Holder for a title row whose root contains the live-count text.
     */
    class ChildTitleVH extends ExpandableAdapter.ViewHolder {
        public final View rootView;

        ChildTitleVH(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }

}
