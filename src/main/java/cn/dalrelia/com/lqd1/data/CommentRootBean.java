package cn.dalrelia.com.lqd1.data;

/**
 * The heading row of a comment block: the comment count and whether the sort switch
 * (time / heat) is shown next to it, which it is unless the block was built with no comments.
 */
public class CommentRootBean extends RootBean {

    private boolean showSort = true;

    public CommentRootBean(int itemType, int state, int count) {
        super(itemType, state, count);
    }

    public CommentRootBean(int itemType, int state, int count, boolean showSort) {
        super(itemType, state, count);
        this.showSort = showSort;
    }

    public boolean isShowSort() {
        return showSort;
    }
}
