package cn.dalrelia.com.lqd1.ui.home.bean;

import java.util.List;

/**
 * The labels the server offers the tag picker (GET /qiutx-score/lable/list/letter):
 * {"list":[{"id":1,"name":".."}, ...]}; IndexStringUtil groups them by initial letter.
 */
public class OutSideLableGroupBean {

    private List<IndexLableDetailBean> list;

    public List<IndexLableDetailBean> getList() {
        return list;
    }
}
