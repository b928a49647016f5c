package cn.dalrelia.com.baselib.api.data;

/**
 * Posted on "KEY_MATCH_LIB_LEAGUE_ATTENTION" when the user follows or unfollows a league, so the
 * followed-leagues lists reload.
 */
public class LeagueAttentionEvent {
}
