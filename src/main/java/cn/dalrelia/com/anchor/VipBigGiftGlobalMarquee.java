package cn.dalrelia.com.anchor;

/**
 * A big gift shown in every room's marquee (anchor-info push type 3). The push's data is read into
 * it; no field of it is read in this build.
 */
public class VipBigGiftGlobalMarquee {
}
