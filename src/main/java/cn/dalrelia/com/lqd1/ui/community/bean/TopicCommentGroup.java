package cn.dalrelia.com.lqd1.ui.community.bean;

import cn.dalrelia.com.lqd1.data.CommunityPost;

/**
 * A loaded post (the parent of the comments that are loaded for it).
 */
public class TopicCommentGroup {

    private final CommunityPost parent;

    public TopicCommentGroup(CommunityPost parent) {
        this.parent = parent;
    }

    public CommunityPost getParent() {
        return parent;
    }
}
