package cn.dalrelia.com.user.ui.member.bean;

/**
 * The answer to a ticket-to-diamond exchange; the screens only look at whether it succeeded.
 */
public class MemberQiupiaoChangeQiuzuanResultiBean {
}
