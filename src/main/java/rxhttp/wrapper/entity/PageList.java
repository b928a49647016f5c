package rxhttp.wrapper.entity;

import java.util.List;

/**
 * One page of a paged answer's data: {"totalCount":57,"totalPage":3,"list":[...]}.
 * a() is the page's items, b() the total number of items, c() the total number of pages.
 */
public class PageList<T> {

    private int totalCount;
    private int totalPage;
    private List<T> list;

    public List<T> a() {
        return list;
    }

    public int b() {
        return totalCount;
    }

    public int c() {
        return totalPage;
    }
}
