package cn.dalrelia.com.anchor;

/**
 * A user opened the emperor VIP (anchor-info push type 2). The push's data is read into it; no
 * field of it is read in this build.
 */
public class VipOpenEmperor {
}
