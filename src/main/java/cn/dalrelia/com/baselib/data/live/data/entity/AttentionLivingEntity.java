package cn.dalrelia.com.baselib.data.live.data.entity;

import java.util.List;

/**
 * The followed anchors who are on air now (LiveHttpApi.getAttentionLivingList): {"list":[AttentionEntity...]}.
 */
public class AttentionLivingEntity {

    private List<AttentionEntity> list;

    public List<AttentionEntity> getList() {
        return list;
    }
}
