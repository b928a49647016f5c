/*
 * Holds a list of ComitBookBean entries that can be read through a getter; no setter is shown.
 */
package cn.dalrelia.com.baselib.api.entity;

import java.util.List;

public class ComitBookReqBody {
    private List<ComitBookBean> comitBookList;

    public List<ComitBookBean> getComitBookList() {
        return comitBookList;
    }
}
