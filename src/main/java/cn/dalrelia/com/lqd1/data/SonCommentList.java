package cn.dalrelia.com.lqd1.data;

/**
 * A comment with one page of the replies under it.
 */
public class SonCommentList {

    private CommitBean parent;
    private CommitBeanList sonComments;

    public CommitBean getParent() {
        return parent;
    }

    public CommitBeanList getSonComments() {
        return sonComments;
    }
}
