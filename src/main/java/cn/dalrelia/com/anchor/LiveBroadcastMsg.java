package cn.dalrelia.com.anchor;

/**
 * A broadcast of a live room, or its refusal (anchor-info push types 6 and 7). The push's data is
 * read into it; no field of it is read in this build.
 */
public class LiveBroadcastMsg {
}
