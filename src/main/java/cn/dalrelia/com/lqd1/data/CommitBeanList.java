package cn.dalrelia.com.lqd1.data;

import java.util.List;

/**
 * One page of comments: the comments and the paging the server reports.
 */
public class CommitBeanList {

    private List<CommitBean> list;
    private int pageNum;
    private int totalPage;
    private int totalCount;

    public List<CommitBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
