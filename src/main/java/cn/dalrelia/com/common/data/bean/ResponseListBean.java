package cn.dalrelia.com.common.data.bean;

import java.util.List;

/**
 * The data of an answer that is a list of T.
 */
public class ResponseListBean<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
