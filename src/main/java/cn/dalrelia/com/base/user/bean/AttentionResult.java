package cn.dalrelia.com.base.user.bean;

/**
 * Answer of a follow / unfollow request: {"isAttention":true}, the follow state afterwards.
 */
public class AttentionResult {

    private boolean isAttention;

    public boolean isIsAttention() {
        return isAttention;
    }
}
