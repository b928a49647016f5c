package cn.dalrelia.com.anchor;

/**
 * A change of a user's wealth level (anchor-info push type 4). The push's data is read into it; no
 * field of it is read in this build.
 */
public class LiveWealthLevel {
}
