package cn.dalrelia.com.anchor;

/**
 * The anchor's thanks for a gift (anchor-info push type 5). The push's data is read into it; no
 * field of it is read in this build.
 */
public class LiveGiftFeedback {
}
