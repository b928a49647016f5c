package cn.dalrelia.com.anchor;

/**
 * A lucky packet sent, or taken (anchor-info push types 8 and 9). The push's data is read into it;
 * no field of it is read in this build.
 */
public class LuckyPkgMsg {
}
