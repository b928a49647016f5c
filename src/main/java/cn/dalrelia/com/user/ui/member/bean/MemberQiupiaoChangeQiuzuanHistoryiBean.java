package cn.dalrelia.com.user.ui.member.bean;

import java.util.List;

/**
 * One page of the member's ticket-to-diamond exchange history.
 */
public class MemberQiupiaoChangeQiuzuanHistoryiBean {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** One exchange. */
    public static class ListBean {
    }
}
