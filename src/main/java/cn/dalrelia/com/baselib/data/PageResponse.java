package cn.dalrelia.com.baselib.data;

import java.util.List;

/**
 * One page of a paged answer (server JSON, parsed with Gson):
 * {"pageNum":1,"pageSize":10,"totalPage":3,"totalCount":25,"list":[...]}.
 */
public class PageResponse<T> {

    public int pageNum;
    public int pageSize;
    public int totalPage;
    public int totalCount;
    public List<T> list;

    /** Whether pages follow this one. */
    public boolean hasMore() {
        return pageNum < totalPage;
    }
}
