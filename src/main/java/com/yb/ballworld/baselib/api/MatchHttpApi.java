package com.yb.ballworld.baselib.api;

import com.google.gson.Gson;
import com.yb.ballworld.common.api.BaseHttpApi;

/**
 * Holds the relative request paths for match and score data. Most are PREFIX followed by a
 * versioned path. A few are written out in full and do not move when PREFIX changes: the emulator
 * report, search, anchor and esport live info, esport tournament data and the letter index. The
 * letter index repeats PREFIX's text as a literal. Private paths can only be read inside this
 * class.
 */
public class MatchHttpApi extends BaseHttpApi {

    private Gson gson = new Gson();
    /**
     * 赛事
     */
    static final String PREFIX = "/qiutx-score";
    /**
     * PREFIX is a static final String with a literal value, so each PREFIX + "..." here is a
     * compile-time constant. Classes that read these constants get the value copied in when they
     * are compiled, so after changing PREFIX or any final path, those classes must be recompiled
     * too.
     */
    public static final String RELATE_LEAGUE_LIST = PREFIX + "/v2/app/getLeagueList";

    //app模拟器模拟数据上报接口
    private static final String EMULATOR_REPORT = "/qiutx-support/android/emulator/live/data/report";

    public static final String MATCH_PLAY = PREFIX + "/v5/match/match";


    public static final String MATCH_LIST_FOLLOW_EVENTS = PREFIX + "/v1/app/match/follow/events";
    public static final String MATCH_TENNIS_STATICS = PREFIX + "/match/contrast/tennis/statics";
    /**
     * This path is public static but not final, so any class can reassign it while the app runs.
     * It is also not a compile-time constant, so readers always see its current value rather than
     * a copied one.
     */
    public static String MATCH_DATA_TRACKING = PREFIX + "/app/teams/continuous/statics/group";
    public static final String MATCH_LIST_STATIC_INFO = PREFIX + "/v1/app/match/list/info";
    public static final String MATCH_LIST_EXTENDS = PREFIX + "/v1/app/match/list/extends";
    public static final String MATCH_LIST_PERIOD = PREFIX + "/v1/app/match/list/period";
    public static final String MATCH_LIST_ODDS = PREFIX + "/v1/app/match/list/odds";
    /**查询比赛列表*/
    public static final String MATCH_QUERY_ALL_BY_STATUS_V10 = PREFIX + "/v10/queryAllByStatus";
    public static final String MATCH_QUERY_ALL_BY_STATUS_V11 = PREFIX + "/v11/recoup/queryAllByStatus";
    /**
     * This is a String.format template. Upper-case %S turns the argument into upper case, e.g. an
     * argument of "abc" gives PREFIX + "/v1/tips/list/ABC". If it is used without formatting, the
     * literal "%S" is sent as part of the path.
     */
    public static final String MATCH_TIPS_LIST = PREFIX + "/v1/tips/list/%S";
    private static final String MATCH_SEASONS_LIST = PREFIX + "/v4/league/seasons";
    public static final String MATCH_QUERY_ODDS_BOOK = PREFIX + "/v9/queryOddsBook";
    /**
     * This is a String.format template with lower-case %s, so the argument goes in unchanged, e.g.
     * "abc" gives PREFIX + "/v1/tips/abc". Compare MATCH_TIPS_LIST, which upper-cases its
     * argument.
     */
    public static final String MATCH_HAS_TIPS = PREFIX + "/v1/tips/%s";
    private static final String MATCH_INDEX_HISTORY_BET = PREFIX + "/v10/historySameOdd";
    private static final String MATCH_INDEX_HISTORY_BET_TATOL = PREFIX + "/v10/historySameOdd/info";
    private static final String MATCH_PHRASEvent = PREFIX + "/v1/match/event/prase";
    /**
     * URL_MATCH_LIB_Rank_extend holds the same path. The two are separate constants, so editing
     * one does not change the other.
     */
    private static final String GET_INTEGRAL_CURRENT_TAB_APPEND_INFO = PREFIX + "/data/bank/soccer/season/extend";
    private static final String GET_INTEGRAL_CURRENT_TAB_DATA_LIST = PREFIX + "/data/bank/soccer/integral/integralRank";
    private static final String GET_INTEGRAL_TABS = PREFIX + "/data/bank/soccer/integral/seasonStage";
    private static final String GET_INTEGRAL_PROMOTION_LIST = PREFIX + "/data/bank/soccer/integral/promotionChart";
    private static final String MATCH_TOURNAMENT_MATCH = PREFIX + "/v9/tournamentMatch/getAll";
    private static final String MATCH_COUNTRY_LIST = PREFIX + "/v4/league/getLeagueByCountry";
    private static final String MATCH_COUNTRY_FILTER_LIST = PREFIX + "/v2/queryCountryLeft";
    private static final String SCORE_BOARD_LIST = PREFIX + "/v4/league/teamRank";
    private static final String MATCH_PLAYER_SHOOTER_RANK = PREFIX + "/v5/player/shooterRank";
    private static final String MATCH_PLAYER_BALL_RANK = PREFIX + "/v6/match/queryTeamRank";
    private static final String MATCH_SEARCH_LEAGUE_AND_COUNTRY = PREFIX + "/v4/league/queryLeagueAndCountry";
    private static final String MATCH_LEAGUE_COUNTRY_LIST = PREFIX + "/v4/league/getLeagueAndCountry";
    private static final String MATCH_DETAIL_SCHEDULE_ROUND = PREFIX + "/v4/league/round";
    //设置
    public static final String SETTING_QUERY_PUSH_LIST = PREFIX + "/v1/match/push/set/list";
    public static final String SETTING_SET_CANCEL_PUSH = PREFIX + "/v1/set/match/push";
    //足球事件轨迹
    private static final String MATCH_EVENT_ALL = PREFIX + "/soccer/match/events";
    //足球阵容
    private static final String MATCH_LINE_UP = PREFIX + "/soccer/match/lineup/new";
    //比赛事件进度条
    private static final String MATCH_EVENT_PROGRESS_BAR = PREFIX + "/v8/queryMatchEventProgressBar";
    /**
     * The v8 path, this v9 path and the trendChart path are three separate endpoints for the
     * progress bar. Callers choose one by name, so renaming or merging them changes which endpoint
     * is hit.
     */
    private static final String MATCH_EVENT_PROGRESS_BAR_1 = PREFIX + "/v9/queryMatchEventProgressBar";
    private static final String MATCH_EVENT_PROGRESS_BAR_2 = PREFIX + "/app/soccer/match/trendChart";
    //网球事件统计
    private static final String MATCH_TENNIS_EVENT = PREFIX + "/match/tennis/event";
    //网球数据统计
    private static final String MATCH_TENNIS_CONTRAST6 = PREFIX + "/v6/match/contrast/tennis/stat";
    private static final String MATCH_TENNIS_CONTRAST = PREFIX + "/v5/match/contrast/tennis/stat";
    //网球比分
    private static final String MATCH_TENNIS_SCORE = PREFIX + "/v5/match/contrast/tennis";
    //足球事件统计
    private static final String MATCH_CONTRAST_SOCCER = PREFIX + "/v5/match/contrast/soccer";
    //篮球事件统计
    private static final String MATCH_BASKETBALL_CONTRAST = PREFIX + "/v6/match/contrast/basketball";
    private static final String MATCH_FILTER_TAB = PREFIX + "/v9/filter";
    //篮球球员数据统计
    private static final String MATCH_BASKETBALL_PLAYER_STAT = PREFIX + "/v7/queryBasketballPlayerStat";
    private static final String MATCH_BASKETBALL_TEAM_STAT = PREFIX + "/v7/queryBasketballTeamStat";
    private static final String MATCH_BASKETBALL_TEAM_STAT_DETAIL = PREFIX + "/v9/info/match/player/stat/detail";
    //棒球比分
    private static final String MATCH_BASEBALL_SCORE = PREFIX + "/v5/match/baseball/score";
    private static final String MATCH_BASKETBALL_SCORE_DIFF = PREFIX + "/query/score/diff/basketball";
    private static final String MATCH_PHRASE = PREFIX + "/v7/queryMatchPhrase";
    private static final String MATCH_PHRASE_V8 = PREFIX + "/v8/queryMatchPhrase";
    //文字直播
    private static final String MATCH_PHRASE_INCREASE = PREFIX + "/v1/increment/queryMatchPhrase";
    public static final String API_GET_FB_FEATURE_MATCH = PREFIX + "/v4/team/uncoming3";
    //足球技术分析--历史交锋
    public static final String API_GET_FB_HISTORY_MATCH = PREFIX + "/v4/team/hostAndGuest";
    //足球技术分析--近期战绩
    public static final String API_GET_FB_RECENT_MATCH = PREFIX + "/v4/team/recentRecords";
    //篮球技术分析--近期战绩
    public static final String API_GET_BB_RECENT_MATCH = PREFIX + "/v4/team/recentRecords/basketball";
    //联赛积分
    public static final String API_GET_FB_LEAGUE_POINT = PREFIX + "/v8/queryMatchLeagueRank";
    public static final String API_GET_BB_LEAGUE_POINT = PREFIX + "/v8/queryMatchLeagueRank/basketball";

    public static final String API_GET_FB_BO_DAN = PREFIX + "/v9/queryCorrectScoreStat";
    //全场入球分布
    public static final String API_GET_FB_GOAL_DISTRIBUTION = PREFIX + "/v9/queryGoalStat";
    //全场入球数
    public static final String API_GET_FB_GOAL_NUM = PREFIX + "/v10/queryGoalStatRate";
    //全场角球
    public static final String API_GET_FB_GOAL_CCRNER = PREFIX + "/v9/queryCornerKicksRate";
    //大小趋势
    public static final String API_GET_FB_TREND_MATCH = PREFIX + "/v9/queryMatchOddTrend";

    //赛事--指数
    public static final String API_ODDS_FILTER_SEARCH = PREFIX + "/v2/odds/filter/search";
    //获取指数数据
    public static final String API_GET_FB_INDEX = PREFIX + "/v5/odds/getOdds";
    //获取指数详情数据
    public static final String API_GET_FB_INDEX_DETAIL = PREFIX + "/v5/odds/getOddsLog";
    //获取我的公司
    public static final String API_GET_FB_INDEX_MY_BOOK = PREFIX + "/query/user/book";
    //重置我的公司
    public static final String API_GET_FB_INDEX_RESET_MY_BOOK = PREFIX + "/reset/user/book";
    //更多指数
    public static final String API_GET_FB_INDEX_MORE_COMPANY = PREFIX + "/query/my/book";
    //更多指数提交
    public static final String API_GET_FB_INDEX_MORE_COMIT_BOOK = PREFIX + "/update/user/book";
    public static final String MATCH_ODD_BY_BOOK = PREFIX + "/v5/odds/match-id/book-id";

    //赛事--单节单双
    public static final String API_GET_BB_SINGLE_SCORE = PREFIX + "/v10/match/quarterStat";
    //赛事--分差
    private static final String API_GET_BB_FEN_CHA = PREFIX + "/v10/match/gapStat";
    //赛事--最热得分（底部）
    public static final String API_GET_FB_HOT_SCORE_BOTTOM = PREFIX + "/v10/match/bestStat";

    /**赛事库赛事切换*/
    public static final String MATCH_LABLE_LIST = PREFIX+"/lable/matchLableList";

    public static final String URL_MATCH_LIB_LIST = PREFIX + "/v10/followTournament/all";
    public static final String MATCH_HOT_SEARCH = PREFIX + "/v1/app/searchMatch";
    //赛事库--最近赛事
    public static final String URL_MATCH_LIB_NEAR_LIST = PREFIX + "/recentTournament/list";
    //赛事库--赛事列表
    private static final String URL_SCHEDULE_MATCH_LIST = PREFIX + "/data/bank/soccer/schedule/round/detail";
    private static final String URL_SCHEDULE_MATCH_LIST_Basketball = PREFIX + "/data/bank/basketball/schedule/round/detail";
    //赛事库--赛程赛季选择
    private static final String URL_MATCH_LIB_ROUND_LIST = PREFIX + "/data/bank/soccer/schedule/round/select";
    private static final String URL_MATCH_LIB_ROUND_LIST_BASKETBALL = PREFIX + "/data/bank/basketball/schedule/round/select";
    //赛事库--榜单
    private static final String URL_MATCH_LIB_BEST_LIST = PREFIX + "/v10/bestStat";
    private static final String URL_MATCH_LIB_ARCHIVE_LIST = PREFIX + "/v10/bestStat/type";
    //赛事库--数据
    private static final String URL_MATCH_LIB_DATA_LIST = PREFIX + "/v11/dataStat";
    private static final String URL_MATCH_LIB_DATA_LIST2 = PREFIX + "/data/bank/soccer/data/stat";
    //赛事库--数据--
    private static final String URL_MATCH_LIB_DATA_TAB = PREFIX + "/v10/dataStat/type";
    private static final String URL_MATCH_LIB_DATA_TAB2 = PREFIX + "/data/bank/soccer/data/type";
    //赛事库--关注列表
    public static final String URL_MATCH_LIB_FOLLOW_LIST = PREFIX + "/v10/followTournament/list";
    //赛事库--保存关注列表
    public static final String URL_MATCH_LIB_SAVE_FOLLOW_LIST = PREFIX + "/v10/followTournament/set";
    //赛事库--热门搜索
    public static final String URL_HOT_SEARCH = PREFIX + "/v10/followTournament/hot";
    //赛事库--关键字搜索
    public static final String URL_KEY_SEARCH = PREFIX + "/v10/followTournament/key";
    //赛事库赛季概况
    private static final String URL_MATCH_LIB_SEASON_SURVEY_BEST = PREFIX + "/V10/survey/best";
    /**
     * Like the survey "best" path above and the info path below, this uses an upper-case "V10"
     * where the other paths use "v10". Servers can match paths case-sensitively, so the case must
     * stay as written.
     */
    private static final String URL_MATCH_LIB_INFO_STAT = PREFIX + "/V10/survey/stat";
    private static final String URL_MATCH_LIB_INFO = PREFIX + "/V10/survey/info";

    //赛事库赛季信息
    private static final String URL_MATCH_LIB_SEASON_DETAIL = PREFIX + "/v9/league/info";
    private static final String URL_MATCH_LIB_basketball_extend = PREFIX + "/data/bank/basketball/season/extend";
    /**
     * Same path as GET_INTEGRAL_CURRENT_TAB_APPEND_INFO. The soccer season-extend request can come
     * from either constant, so a change to one must be matched in the other.
     */
    private static final String URL_MATCH_LIB_Rank_extend = PREFIX + "/data/bank/soccer/season/extend";
    private static final String URL_MATCH_LIB_Rank_Player = PREFIX + "/data/bank/soccer/info/valueRank";
    private static final String URL_MATCH_LIB_Rank_Fifa = PREFIX + "/data/bank/soccer/info/fifaRank";
    //赛事库赛事关互关注
    private static final String URL_MATCH_LIB_REMOVE_LEAGUE_ATTENTION = PREFIX + "/remove/follow/hot/tournament";
    private static final String URL_MATCH_LIB_ADD_LEAGUE_ATTENTION = PREFIX + "/add/follow/hot/tournament";
    //联赛排名
    public static final String URL_MATCH_FOOTBALL_THIS_SEASON = PREFIX + "/v9/queryTeamSeasonStat4List";
    public static final String URL_MATCH_FOOTBALL_THIS_MATCH = PREFIX + "/v9/queryTeamSeasonStat4ListWithMatchId";

    //足球选手
    public static final String DATA_FOOTBALL_PLAYER_INFO = PREFIX + "/app/data/bank/soccer/player/detail";
    public static final String DATA_FOOTBALL_PLAYER_TRANSFER = PREFIX + "/app/data/bank/soccer/player/transfer";
    public static final String DATA_FOOTBALL_PLAYER_ABILITY = PREFIX + "/app/data/bank/soccer/player/ability";
    public static final String DATA_FOOTBALL_PLAYER_CAREER_STAT = PREFIX + "/app/data/bank/soccer/player/career/stat";
    public static final String DATA_FOOTBALL_PLAYER_MATCH_TIME_SELECT = PREFIX + "/app/data/bank/soccer/player/recent/match/timeSelect";

    //全场．半场
    public static String DATA_FOOTBALL_ANALYZE_HALF_Full = PREFIX + "/match/soccer/analyze/halfFull";
    /**
     * Like the soccer half/full path above it, this is public static but not final. Any class can
     * reassign it at runtime, and it is not inlined into callers.
     */
    public static String DATA_BBBALL_ANALYZE_HALF_Full = PREFIX + "/match/basketball/analyze/halfFullStat";

    //赛事库—年度世界队排名
    private static final String URL_MATCH_LIB_Activity_Rank_Club = PREFIX + "/data/bank/soccer/worldRank/clubRank";
    private static final String URL_MATCH_LIB_Activity_Rank_Select = PREFIX + "/data/bank/soccer/worldRank/clubRank/select";
    private static final String URL_MATCH_LIB_Activity_Rank_Country_Football = PREFIX + "/data/bank/soccer/worldRank/countryRank";
    private static final String URL_MATCH_LIB_Activity_Rank_Country_baskiball = PREFIX + "/data/bank/basketball/worldRank/countryRank";

    //足球内切名人堂  近期赛程
    public static final String DATA_BASKETBALL_FOOTBALL_RECENT_MATCH =
            PREFIX + "/app/data/bank/soccer/player/recent/match";

    //篮球选手
    public static final String DATA_BASKETBALL_PLAYER_INFO = PREFIX + "/app/data/bank/basketball/player/detail";
    public static final String DATA_BASKETBALL_PLAYER_CAREER_STAT = PREFIX + "/app/data/bank/basketball/player/career/stat";
    public static final String DATA_BASKETBALL_PLAYER_MATCH_TIME_SELECT = PREFIX + "/app/data/bank/basketball/player/recent/match/timeSelect";
    public static final String DATA_BASKETBALL_PLAYER_RECENT_MATCH = PREFIX + "/app/data/bank/basketball/player/recent/match";

    //搜索
    public static final String ANCHOR_POST_SEARCH = "/anonymous/v1/search";

    //主播预约发起
    public static final String ANCHOR_POST_APPOINTMENT_ADD = PREFIX + "/anonymous/v1/app/appointment/add";

    //主播取消预约
    public static final String ANCHOR_POST_APPOINTMENT_CANCEL = PREFIX + "/anonymous/v1/app/appointment/cancel";
    //最佳统计
    public static final String FOOTBALL_BANK_BEST = PREFIX + "/data/bank/soccer/best/type/new";
    //最热数据
    public static final String FOOTBALL_STAT_BEST = PREFIX + "/data/bank/soccer/best/stat/new";
    public static final String MATCH_HOT_SCHEDULE_LIST = PREFIX+"/v1/app/match/hotTag";


    //篮球--最佳统计
    public static final String BASKETBALL_BANK_BEST = PREFIX + "/data/bank/basketball/best/type";

    //篮球--最热数据
    public static final String BASKETBALL_STAT_BEST = PREFIX + "/data/bank/basketball/best/stat";

    /***-------------篮球首页盘面----（基本信息、数字盘面）------***/
    //基本信息
    private static final String BASKETBALL_HOMEPAGE_MATCH_INFO = PREFIX + "/data/bank/basketball/survey/info";

    //数字盘面
    private static final String BASKETBALL_HOMEPAGE_DIGITAL = PREFIX + "/data/bank/basketball/survey/digital";

    //赛程
    private static final String BASKETBALL_HOMEPAGE_SCHEDULE_MATCH = PREFIX + "/data/bank/basketball/survey/schedule";
    public static final String DATA_BANK_BASKETBALL_TEAM_LINEUP_PLAYER = PREFIX + "/data/bank/basketball/team/lineup/player";
    public static final String BASKETBALL_RANK_SEASONSTAGE = PREFIX + "/data/bank/basketball/rank/seasonStage";
    public static final String BASKETBALL_RANK_PROMOTION_CHART = PREFIX + "/data/bank/basketball/rank/promotionChart";
    public static final String BASKETBALL_TEAM_RANK = PREFIX + "/data/bank/basketball/team/rank";

    //篮球球员数据
    public static final String DATA_BANK_BASKETBALL_TEAM_PLAYER_DATA_STAT = PREFIX + "/data/bank/basketball/team/player/data/stat";
    public static final String DATA_BANK_BASKETBALL_TEAM_SURVEY_PLAYERLINEUP_SIZE = PREFIX + "/data/bank/basketball/team/survey/playerLineupSize";
    public static final String DATA_BANK_BASKETBALL_TEAM_SURVEY_PLAYERLINEUP = PREFIX + "/data/bank/basketball/team/survey/playerLineup";

    /***-------------足球首页概况----（数字盘面、赛程、基本信息）------***/
    private static final String FootBall_HomePage_GaiKuang_MatchData = PREFIX + "/data/bank/soccer/survey/digital";
    private static final String FootBall_HomePage_GaiKuang_MatchList = PREFIX + "/data/bank/soccer/survey/schedule";
    private static final String FootBall_HomePage_GaiKuang_Match_ZiLiao = PREFIX + "/data/bank/soccer/survey/info";
    //足球
    public static final String DATA_BANK_SOCCER_TEAM_SURVEY_INFO = PREFIX + "/data/bank/soccer/team/survey/info";
    public static final String DATA_BANK_SOCCER_TEAM_SURVEY_DIGITAL = PREFIX + "/data/bank/soccer/team/survey/digital";
    public static final String DATA_BANK_SOCCER_TEAM_SURVEY_SCHEDULE = PREFIX + "/data/bank/soccer/team/survey/schedule";
    public static final String DATA_BANK_SOCCER_TEAM_SURVEY_PLAYERTRANSFER = PREFIX + "/data/bank/soccer/team/survey/playerTransfer";
    public static final String DATA_BANK_SOCCER_TEAM_TABSELECT = PREFIX + "/data/bank/soccer/team/tabSelect";
    public static final String DATA_BANK_SOCCER_TEAM_TIMESELECT = PREFIX + "/data/bank/soccer/team/timeSelect";
    public static final String DATA_BANK_SOCCER_TEAM_ADDENDUM_PLAYERTRANSFER = PREFIX + "/data/bank/soccer/team/addendum/playerTransfer";
    //足球阵容
    public static final String DATA_BANK_SOCCER_TEAM_LINEUP_PLAYER = PREFIX + "/data/bank/soccer/team/lineup/player";
    public static final String DATA_BANK_SOCCER_TEAM_LINEUP_COACH = PREFIX + "/data/bank/soccer/team/lineup/coach";
    //足球数据
    public static final String DATA_BANK_SOCCER_TEAM_DATA_STAT = PREFIX + "/data/bank/soccer/team/data/stat";
    public static final String DATA_BANK_SOCCER_TEAM_LINEUP_SELECT = PREFIX + "/data/bank/soccer/team/lineupSelect";
    public static final String DATA_BANK_SOCCER_TEAM_SCHEDULE_DETAL = PREFIX + "/data/bank/soccer/team/schedule/detail";
    public static final String DATA_BANK_SOCCER_TEAM_BASEINFO = PREFIX + "/data/bank/soccer/team/baseInfo";
    public static final String DATA_BANK_SOCCER_TEAM_ADDENDUM_PLAYERTRANSFER_SELECT = PREFIX + "/data/bank/soccer/team/addendum/playerTransfer/select";

    //信息集合字母首页
    public static final String INFO_INDEX_LABLE_LIST_LETTER = "/qiutx-score/lable/list/letter";

    //关注战队
    public static final String DATA_BANK_SOCCER_TEAM_TEAMFOLLOW = PREFIX + "/data/bank/soccer/team/teamFollow";
    public static final String DATA_BANK_SOCCER_TEAM_TEAMUNFOLLOW = PREFIX + "/data/bank/soccer/team/teamUnFollow";

    /***赛事直播间数据***/
    public static final String URL_MATCH_TOURNAMENT_DATA_LIST = "/dqiu-esport-score/data/api/v1/game/tournament/data/list";
    //比赛主播信息
    private static final String MATCH_ANCHOR_INFO_LIST = "/anonymous/app/match/live";

    //电竞比赛主播信息
    private static final String ESPORT_MATCH_ANCHOR_INFO_LIST = "/anonymous/app/esport/match/live";

}
