/*
 * Gson fills these fields from the answer and the getters return them unchanged. A page without
 * "list" therefore gives null from getList, and missing counts read as 0.
 */
package rxhttp.wrapper.entity;

import java.util.List;

/**
 * One page of a paged answer's data: {"totalCount":57,"totalPage":3,"list":[...]}.
 */
public class PageList<T> {

    private int totalCount;
    private int totalPage;
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
