package cn.dalrelia.com.baselib.data.event;

/**
 * Posted on LiveEventBus key "KEY_MatchBGEvent1" when a screen goes into or out of full screen;
 * the main screen reacts by re-checking its full-screen state.
 */
public class MatchBGEvent1 {
}
