package cn.dalrelia.com.baselib.api;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import androidx.collection.SimpleArrayMap;
import capture.utils.SchedulersUtils;
import cn.dalrelia.com.anchor.MatchAnchorGroup;
import cn.dalrelia.com.baselib.api.data.AttentionResultBean;
import cn.dalrelia.com.baselib.api.data.BasketBallExendBean;
import cn.dalrelia.com.baselib.api.data.BasketBallPlayerCareerStat;
import cn.dalrelia.com.baselib.api.data.BasketBallPlayerInfo;
import cn.dalrelia.com.baselib.api.data.BasketBallPlayerMatch;
import cn.dalrelia.com.baselib.api.data.BasketballPlayerStatBean;
import cn.dalrelia.com.baselib.api.data.BasketballPromotionChart;
import cn.dalrelia.com.baselib.api.data.BasketballScoreDiff;
import cn.dalrelia.com.baselib.api.data.FifaRankData;
import cn.dalrelia.com.baselib.api.data.FootballMatchEventProgress;
import cn.dalrelia.com.baselib.api.data.FootballMatchEventProgressBarBean;
import cn.dalrelia.com.baselib.api.data.FootballPlayerAbility;
import cn.dalrelia.com.baselib.api.data.FootballPlayerListBean;
import cn.dalrelia.com.baselib.api.data.FootballPlayerTransferRecord;
import cn.dalrelia.com.baselib.api.data.FootballPromotionChart;
import cn.dalrelia.com.baselib.api.data.HotScoreBottomData;
import cn.dalrelia.com.baselib.api.data.IntegralAppendInfo;
import cn.dalrelia.com.baselib.api.data.IntegralTabBean;
import cn.dalrelia.com.baselib.api.data.LeagueInfo;
import cn.dalrelia.com.baselib.api.data.MatchHalfFullInfoBean;
import cn.dalrelia.com.baselib.api.data.MatchLibBest;
import cn.dalrelia.com.baselib.api.data.MatchLibData;
import cn.dalrelia.com.baselib.api.data.MatchLibDataTab;
import cn.dalrelia.com.baselib.api.data.MatchLibInfo;
import cn.dalrelia.com.baselib.api.data.MatchLibInfoBarStat;
import cn.dalrelia.com.baselib.api.data.MatchLibInfoSeasonTeamStat;
import cn.dalrelia.com.baselib.api.data.MatchLibRankData;
import cn.dalrelia.com.baselib.api.data.MatchLibSeasonResponse;
import cn.dalrelia.com.baselib.api.data.MatchLibTeamSeason;
import cn.dalrelia.com.baselib.api.data.MatchLineup;
import cn.dalrelia.com.baselib.api.data.MatchPhraseBean;
import cn.dalrelia.com.baselib.api.data.MatchPhraseEventBean;
import cn.dalrelia.com.baselib.api.data.MatchPlanBean;
import cn.dalrelia.com.baselib.api.data.MatchSearch;
import cn.dalrelia.com.baselib.api.data.MatchTipsBean;
import cn.dalrelia.com.baselib.api.data.RoundInfoResponse;
import cn.dalrelia.com.baselib.api.data.ScheduleMatch;
import cn.dalrelia.com.baselib.api.data.ScheduleMatchResponse;
import cn.dalrelia.com.baselib.api.data.ScoreBasketballData;
import cn.dalrelia.com.baselib.api.data.ScoreData;
import cn.dalrelia.com.baselib.api.data.SeasonStageGroup;
import cn.dalrelia.com.baselib.api.data.SelectItem;
import cn.dalrelia.com.baselib.api.data.SoccerSurveyDigital;
import cn.dalrelia.com.baselib.api.data.SoccerSurveyInfo;
import cn.dalrelia.com.baselib.api.data.TeamArchive;
import cn.dalrelia.com.baselib.api.data.TeamDataTracking;
import cn.dalrelia.com.baselib.api.data.TennisMatchEventBean;
import cn.dalrelia.com.baselib.api.data.WorldCupBean;
import cn.dalrelia.com.baselib.api.entity.AnalysisFbHistory;
import cn.dalrelia.com.baselib.api.entity.AnalysisHistory;
import cn.dalrelia.com.baselib.api.entity.BaseGoalInfo;
import cn.dalrelia.com.baselib.api.entity.BasketFenChaBean;
import cn.dalrelia.com.baselib.api.entity.Bodan;
import cn.dalrelia.com.baselib.api.entity.ComitBookBean;
import cn.dalrelia.com.baselib.api.entity.ComitBookReqBody;
import cn.dalrelia.com.baselib.api.entity.CusDataBean;
import cn.dalrelia.com.baselib.api.entity.CusResDataBean;
import cn.dalrelia.com.baselib.api.entity.Distribution;
import cn.dalrelia.com.baselib.api.entity.HotSchedule;
import cn.dalrelia.com.baselib.api.entity.LeaguePointGroup;
import cn.dalrelia.com.baselib.api.entity.MatchTeamInfo;
import cn.dalrelia.com.baselib.api.entity.RecentHistory;
import cn.dalrelia.com.baselib.api.entity.SingleScoreBean;
import cn.dalrelia.com.baselib.api.entity.TennisMatchStatisticsBean;
import cn.dalrelia.com.baselib.api.entity.Trend;
import cn.dalrelia.com.baselib.data.SettingData;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.LiveSearch;
import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import cn.dalrelia.com.baselib.data.match.SearchScheduleListItemBean;
import cn.dalrelia.com.baselib.entity.FollowedEntity;
import cn.dalrelia.com.baselib.entity.MatchListItemEntity;
import cn.dalrelia.com.baselib.repository.FollowedRepository;
import cn.dalrelia.com.baselib.repository.MatchListItemRepository;
import cn.dalrelia.com.baselib.repository.UserResourceRepository;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.DebugUtils;
import cn.dalrelia.com.baselib.utils.DefaultV;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.entity.MatchLib;
import cn.dalrelia.com.baselib.entity.MatchLibGroup;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.baselib.api.data.PtMatchBean;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.Action1;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.data.bean.FootballCoachInfo;
import cn.dalrelia.com.common.data.bean.FootballJudgeInfo;
import cn.dalrelia.com.common.data.bean.FootballPlayerInfo;
import cn.dalrelia.com.common.data.bean.FootballPlayerInfoDetail;
import cn.dalrelia.com.common.im.entity.BaseballAllScore;
import cn.dalrelia.com.common.im.entity.BasketballScore;
import cn.dalrelia.com.common.im.entity.BasketballStatic;
import cn.dalrelia.com.common.im.entity.EventPhraseBean;
import cn.dalrelia.com.common.im.entity.FootballStatisticsSoccer;
import cn.dalrelia.com.common.im.entity.TennisMatchScore;
import cn.dalrelia.com.common.im.entity.TennisStat;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.utils.AppendFile;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.vm.LiveSearchNewsHandler;
import cn.dalrelia.com.material.entity.BarInfo;
import cn.dalrelia.com.rxjava.RxJavaUtils;
import cn.dalrelia.com.rxjava.task.RxAsyncTask;
import cn.dalrelia.com.score.data.CompanyMatchOdd;
import cn.dalrelia.com.score.data.FilterConfig;
import cn.dalrelia.com.score.data.FilterOddsAllBean;
import cn.dalrelia.com.score.data.HotMatchScoreBean;
import cn.dalrelia.com.score.data.IndexHistoryData;
import cn.dalrelia.com.score.data.IndexHistoryItem;
import cn.dalrelia.com.score.data.IndexHistoryTotal;
import cn.dalrelia.com.score.data.MatchCountryResponse;
import cn.dalrelia.com.score.data.MatchDetailBallRankBeanItemBean;
import cn.dalrelia.com.score.data.MatchDetailShooterRankBean;
import cn.dalrelia.com.score.data.MatchEventFilterResponse;
import cn.dalrelia.com.lqd.data.MatchIndex;
import cn.dalrelia.com.score.data.MatchItemBean;
import cn.dalrelia.com.score.data.QueryOddsBookBeen;
import cn.dalrelia.com.score.utils.Constants;
import cn.dalrelia.com.lqd.utils.YPanTransformation;
import cn.jmessage.support.google.gson.internal.LinkedTreeMap;
import cn.jmessage.support.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;
import rxhttp.RxHttp;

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

    /**
     * Builds a new map on every call, keyed by request path with a short description as the value.
     * Paths containing a format placeholder are templates, not literal URLs.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("/qiutx-score/v5/match/match", "获取比赛信息数据");
        map.put("/qiutx-score/v4/league/seasons", "获取赛事赛季列表");
        map.put("/qiutx-score/v4/league/queryLeagueAndCountry", "获取赛程搜索结果");
        map.put("/qiutx-score/v4/league/getLeagueAndCountry", "获取赛事列表");
        map.put("/qiutx-score/v4/league/getLeagueByCountry", "获取国家赛事列表");
        map.put("/qiutx-score/v4/league/teamRank", "获取积分榜");
        map.put("/qiutx-score/v9/queryOddsBook", "获取赔率公司");
        map.put("/qiutx-score/v10/queryAllByStatus", "获取赛事列表");
        map.put("/qiutx-score/v9/tournamentMatch/getAll", "获取赛事筛选列表");
        map.put("/qiutx-score/v5/player/shooterRank", "获取射手排行榜");
        map.put("/qiutx-score/v6/match/queryTeamRank", "球队榜");
        map.put("/qiutx-score/v5/match/baseball/score", "查询棒球每盘分数");
        map.put("/qiutx-score/v5/match/contrast/tennis", "查询网球每盘分数");
        map.put("/qiutx-score/v5/match/contrast/tennis/stat", "查询网球统计数据");
        map.put("/qiutx-score/soccer/match/lineup/new", "根据比赛ID查询阵容信息");
        map.put("/qiutx-score/v7/queryBasketballTeamStat", "篮球比赛球队统计信息");
        map.put("/qiutx-score/v9/info/match/player/stat/detail", "篮球比赛球员的详细技术统计");
        map.put("/qiutx-score/v7/queryMatchPhrase", "查询比赛文字直播");
        map.put("/qiutx-score/v8/queryMatchPhrase", "查询比赛文字直播");
        map.put("/qiutx-score/v6/match/contrast/basketball", "查询篮球四节比分");
        map.put("/qiutx-score/v7/queryBasketballPlayerStat", "查询篮球球员技术最高统计");
        // Same key and value as an earlier entry; put replaces it, so the map still holds one
        // entry for this path.
        map.put("/qiutx-score/v6/match/contrast/basketball", "查询篮球四节比分");
        map.put("/qiutx-score/query/score/diff/basketball", "篮球赛况追踪");
        map.put("/qiutx-score/v1/tips/%s", "是否有情报数据");
        map.put("/qiutx-score/v1/tips/list/%S", "情报数据列表");
        map.put("/qiutx-score/v9/queryTeamSeasonStat4ListWithMatchId", "查询队伍本场比赛的球员统计");
        map.put("/qiutx-score/v9/queryTeamSeasonStat4List", "查询队伍赛季球员统计");
        map.put("/qiutx-score/v9/queryGoalStat", "足球进球时间分布");
        map.put("/qiutx-score/v10/queryGoalStatRate", "足球进球数分布");
        map.put("/qiutx-score/v9/queryCornerKicksRate", "足球进球数分布");
        map.put("/qiutx-score/v9/queryCorrectScoreStat", "足球进球数分布");
        map.put("/qiutx-score/v9/queryMatchOddTrend", "足球进球数分布");
        map.put("/qiutx-score/v4/team/recentRecords/basketball", "篮球走势");
        map.put("/qiutx-score/v8/queryMatchLeagueRank/basketball", "篮球积分排名");
        map.put("/qiutx-score/v5/odds/getOdds", "新的指数接口");
        map.put("/qiutx-score/v5/odds/getOddsLog", "公司获取指数详情");

        map.put("/qiutx-score/query/user/book", "我的定制");
        map.put("/qiutx-score/reset/user/book", "我的定制-恢复默认");
        map.put("/qiutx-score/query/my/book", "更多公司");
        map.put("/qiutx-score/update/user/book", "添加定制");
        map.put("/qiutx-score/lable/list/letter", "获取我的定制");
        map.put("/qiutx-score/v2/odds/filter/search", "获取盘口筛选");
        return map;
    }

    /*******************************************************************************************************************************
     *******************************************************************************************************************************
     * 比分 赛事统计接口
     */

    /**
     * 赛事统计
     */
    public Observable<MatchItemBean> getMatchPlayInfo(int matchId ) {
        // Millisecond timestamp that tags every log line of this request. Two requests started in
        // the same millisecond share the tag.
        String reqId = "" + System.currentTimeMillis();
        AppendFile.writeToMatchDetailFile("["+reqId+"]," + "start: --------------------------\n");
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v5/match/match"))
                .add("id",matchId)
                .add("userId",loadUserId())
                .asResponse(MatchItemBean.class)
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        /*首先判断比赛集合中是否有登录用户的关注集合*/
                        Object item = null;
                        // Followed state comes from the local repository. It is keyed by user id
                        // when someone is logged in and by device id otherwise, so the same match
                        // can show different focus values before and after login.
                        UserInfo userInfo = LoginManager.getUserInfo();
                        if (userInfo != null){
                            /*userId存在*/
                            String userId = String.valueOf(userInfo.getUid());
                            item = FollowedRepository.findFollowed4User(matchItemBean.getMatchId(),matchItemBean.sportId,userId);
                        }else {
                            /*userId不存在*/
                            String deviceId = BaseHttpApi.getDeviceId();
                            item = FollowedRepository.findFollowed4Device(matchItemBean.getMatchId(),matchItemBean.sportId,deviceId);
                        }
                        /*如果集合中有对应关注，就将对象的focus赋值为1，否则为0*/
                        if (item != null){
                            /*关注*/
                            matchItemBean.setFocus(1);
                        }else {
                            /*未关注*/
                            matchItemBean.setFocus(0);
                        }
                        // Every successful detail load writes this match's sport into the shared
                        // static LiveHttpApi.liveType, so whatever reads it later follows the last
                        // loaded match.
                        LiveHttpApi.liveType = matchItemBean.getSportId();
                        return matchItemBean;
                    }
                })
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        if (matchItemBean == null){
                            AppendFile.writeToMatchDetailFile("["+reqId+"]," + "matchItemBean: is null\n");
                        }else {
                            // A new Gson instance is built for each response, and the whole bean
                            // is written to the match detail log.
                            AppendFile.writeToMatchDetailFile("["+reqId+"]," + "matchItemBean: " + new Gson().toJson(matchItemBean) + "\n");
                        }
                        return matchItemBean;
                    }
                });
    }


    public Disposable getMatchPlayInfo(int matchId, ScopeCallback<MatchItemBean> callback) {
        // asOnMain delivers results on the main thread and binds the subscription to the lifecycle
        // of the callback's owner.
        return getMatchPlayInfo(matchId).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(matchItemBean -> {
                    /*上报模拟器信息*/
                    sendEmulatorReport(matchItemBean.getRoomId());
                    // The emulator report goes out before the caller's onSuccess, using the room
                    // id of the loaded match.
                    callback.onSuccess(matchItemBean); }
                        , (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                );
    }

    public Disposable getMatchEventFilterTournamentMatchResult(HashMap<String, String> params, ScopeCallback<MatchEventFilterResponse> callback){
        // The caller's params are added unchanged as query parameters, so their names must match
        // what the endpoint expects.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v9/tournamentMatch/getAll"))
                .add(params)
                .asResponse(MatchEventFilterResponse.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((MatchEventFilterResponse response) -> callback.onSuccess(response), (OnError) info -> {
                    /*code 200 without data is delivered as an empty result*/
                    if (info.getErrorCode() == 200) {
                        // Callers must therefore accept onSuccess(null). Every other error code
                        // goes to onFailed.
                        callback.onSuccess(null);
                        return;
                    }
                    callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                });
    }

    /**
     * The bookId and matchId strings are sent unchanged as query parameters.
     */
    public Disposable getBookDataById(String matchId, String bookId, ScopeCallback<CompanyMatchOdd> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v5/odds/match-id/book-id"))
                .add("bookId",bookId)
                .add("matchId",matchId)
                .asResponse(CompanyMatchOdd.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((CompanyMatchOdd odd) -> callback.onSuccess(odd), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public Disposable getMatchEventFilterCountryResult(HashMap<String, String> params, ScopeCallback<MatchCountryResponse> callback){
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v2/queryCountryLeft"))
                .add(params)
                .asResponse(MatchCountryResponse.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((MatchCountryResponse response) -> callback.onSuccess(response), (OnError) info -> {
                    /*code 200 without data is delivered as an empty result*/
                    if (info.getErrorCode() == 200) {
                        // As with the tournament filter, callers must accept onSuccess(null) here.
                        // Any other error code reaches onFailed.
                        callback.onSuccess(null);
                        return;
                    }
                    callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                });
    }


    public Disposable getMatchEventFilterTab(int type, ScopeCallback<List<FilterConfig>> callback){
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v9/filter"))
                .add("type",type)
                .asResponseList(FilterConfig.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((List<FilterConfig> list) -> callback.onSuccess(list), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }


    /**
     * Returns the larger of the current period's score and the stored match total for one side, so
     * a lagging period value never lowers the shown score. For example, period team1 = 3 with
     * hostTeamScore = 5 gives 5, while period team1 = 6 gives 6. A null match gives 0, and a
     * missing period or current score falls back to the stored total alone.
     */
    private int getScore(boolean isHomeTeam, MatchScheduleListItemBean tempMatch) {
        int score = 0;
        if (tempMatch != null) {
            if (tempMatch.period != null && tempMatch.period.getCurrent() != null) {
                MatchScheduleTodayPeriodItemScoreBean pointScore = tempMatch.period.getCurrent();
                if (isHomeTeam) {
                    score = pointScore.getTeam1();
                } else {
                    score = pointScore.getTeam2();
                }
            }
            // This comparison also runs when no period was found, so the result then starts at 0
            // and ends at the stored total.
            if (score < (isHomeTeam ? tempMatch.hostTeamScore : tempMatch.guestTeamScore)) {
                score = (isHomeTeam ? tempMatch.hostTeamScore : tempMatch.guestTeamScore);
            }
        }
        return score;
    }


    /**
     * Only sportType 2 is rewritten; every other sport keeps its scores untouched. Unlike
     * getScore, this needs a non-null match, since sportType is read before any check.
     */
    private void getCurrentScore(MatchScheduleListItemBean tempMatch) {
        if (tempMatch.sportType == 2) {
            // Each side reads only its own stored field, so writing the guest score first does not
            // change the host result.
            tempMatch.guestTeamScore = getScore(false, tempMatch);
            tempMatch.hostTeamScore = getScore(true, tempMatch);
        }
    }

    /*******************************************************************************************************************************
     *******************************************************************************************************************************
     * 足球数据统计接口
     */

    /**
     * 获取积分排名
     */
    public Disposable getIntegralList(String seasonId, int type, ScopeCallback<List<ScoreData>> callback){
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v4/league/teamRank"))
                .add("seasonId",seasonId)
                .add("type",type)
                .asResponseList(ScoreData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((List<ScoreData> list) -> callback.onSuccess(list), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 球队追踪数据 多选
     */
    public Disposable getFootballDataTracking(boolean isAdd,List<Integer> ids, ScopeCallback<TeamDataTracking> callback){
        // When isAdd is false, the tracking request posts an empty JSON body. When it is true, the
        // given ids are sent with all set to false.
        if (!isAdd){
            return getApi(RxHttp.postJson(getBaseUrl() + MATCH_DATA_TRACKING))
                    .asResponse(TeamDataTracking.class)
                    .as(RxLife.asOnMain(callback.getOwner()))
                    .subscribe(
                            (TeamDataTracking trackingFavoriteIds) -> callback.onSuccess(trackingFavoriteIds),
                            (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                    );
        }else {
            return getApi(RxHttp.postJson(getBaseUrl() + MATCH_DATA_TRACKING))
                    .add("favoriteMatchIds", ids)
                    .add("all", false)
                    .asResponse(TeamDataTracking.class)
                    .as(RxLife.asOnMain(callback.getOwner()))
                    .subscribe(
                            (TeamDataTracking trackingFavoriteIds) -> callback.onSuccess(trackingFavoriteIds),
                            (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg())
                    );
        }
    }

    /**
     * 获取球队积分榜 Tab
     *
     * @param seasonId 赛季id
     */
    public Disposable getIntegralTabList(String seasonId, ScopeCallback<List<IntegralTabBean>> callback){
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/integral/seasonStage"))
                .add("seasonId",seasonId)
                .asResponseList(IntegralTabBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((List<IntegralTabBean> list) -> callback.onSuccess(list), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 获取积分榜当前Tab数据
     *
     * @param groupId  分组ID
     */
    public Disposable getIntegralCurrentTabData(String groupId, long seasonId, int type,ScopeCallback<List<ScoreData>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/integral/integralRank"))
                .add("groupId",groupId)
                .add("seasonId",seasonId)
                .add("type",type)
                .asResponseList(ScoreData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((List<ScoreData> list) -> callback.onSuccess(list), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 获取积分榜下方额外数据
     */
    public Disposable getIntegralCurrentTabData(long seasonId,ScopeCallback<IntegralAppendInfo> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/season/extend"))
                .add("seasonId",seasonId)
                .asResponse(IntegralAppendInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((IntegralAppendInfo info) -> callback.onSuccess(info), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 获取积分榜升降级数据
     *
     * @param groupId  分组ID
     */
    public Disposable getIntegralPromotionDataList(String groupId, long seasonId,ScopeCallback<List<FootballPromotionChart>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/integral/promotionChart"))
                .add("groupId",groupId)
                .add("seasonId",seasonId)
                .asResponseList(FootballPromotionChart.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((List<FootballPromotionChart> list) -> callback.onSuccess(list), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 获取热比数据统计
     */
    public Disposable getHotScoreBottomList(Map<String,String> map, ScopeCallback<List<HotScoreBottomData>> callback){
        // Every entry of the map is sent unchanged as a query parameter.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/match/bestStat"))
                .add(map)
                .asResponseList(HotScoreBottomData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe((List<HotScoreBottomData> list) -> callback.onSuccess(list), (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Each method sends one GET request and binds it to the callback owner's lifecycle through
     * RxLife.asOnMain. The result goes to callback.onSuccess on the main thread, and any error goes to
     * callback.onFailed with its code and message. The returned Disposable lets a caller cancel the
     * request early.
     */



    /**
     * Used only to parse the per-set tennis event lists. It is shared across calls of this
     * instance.
     */

    /**
     * The odds trend is delivered as an unparsed String, so the caller decides how to read it.
     */
    public Disposable getPLMath(Map<String, String> map, ScopeCallback<String> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v9/queryMatchOddTrend"))
                .add(map).asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 篮球节数比分
     */
    public Disposable getBasketSingleScoreData(Map<String, String> map, ScopeCallback<List<SingleScoreBean>> callback) {
        // The map's entries are sent unchanged as query parameters. Which keys the endpoint needs
        // is decided by the caller.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/match/quarterStat"))
                .add(map).asResponseList(SingleScoreBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<SingleScoreBean>>() {
                               @Override
                               public void accept(List<SingleScoreBean> it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 篮球分差趋势
     */
    public Disposable getBasketFenChaData(Map<String, String> map, ScopeCallback<List<BasketFenChaBean>> callback) {
        // Same parameter handling as the quarter score call: the caller's map becomes the query as
        // is.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/match/gapStat"))
                .add(map).asResponseList(BasketFenChaBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<BasketFenChaBean>>() {
                               @Override
                               public void accept(List<BasketFenChaBean> it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    public Disposable getPlayerShooterRank(Integer seasonId, int page, int pageSize, int action
            , LifecycleCallback<MatchDetailShooterRankBean> callback) {
        RxHttp tmp = getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v5/player/shooterRank"));
        // Without a season, none of seasonId, limit or page is sent. Paging only takes effect
        // together with a seasonId.
        if (seasonId != null) {
            tmp.add("seasonId", seasonId)
                    .add("limit", pageSize)
                    .add("page", page);
        }
        // A zero action leaves statType out of the query entirely.
        if (action != 0) {
            tmp.add("statType", action);
        }
        return tmp.asResponse(MatchDetailShooterRankBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<MatchDetailShooterRankBean>() {
                    @Override
                    public void accept(MatchDetailShooterRankBean matchDetailShooterRankBean) throws Exception {
                        callback.onSuccess(matchDetailShooterRankBean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        // An error whose code is 200 is reported through onSuccess with a null
                        // bean rather than through onFailed. Callers of this method must therefore
                        // accept a null result as a normal, empty answer.
                        if (errorInfo.getErrorCode() == 200) callback.onSuccess(null);
                        else callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }

    public Disposable getPlayerBallRank(Integer seasonId, int page, int pageSize, int action
            , LifecycleCallback<List<MatchDetailBallRankBeanItemBean>> callback) {
        RxHttp tmp = getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v6/match/queryTeamRank"));
        if (seasonId != null) {
            tmp.add("seasonId", seasonId)
                    .add("limit", pageSize)
                    .add("page", page);
        }
        // statType is always sent here, including when action is 0. This differs from
        // getPlayerShooterRank, which leaves it out for 0.
        tmp.add("statType", action);
        return tmp.asResponseList(MatchDetailBallRankBeanItemBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<MatchDetailBallRankBeanItemBean>>() {
                    @Override
                    public void accept(List<MatchDetailBallRankBeanItemBean> matchDetailShooterRankBean) throws Exception {
                        callback.onSuccess(matchDetailShooterRankBean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }

    public Disposable scoreBoardList(Integer seasonId, LifecycleCallback<List<ScoreData>> callback) {
        RxHttp tmp = getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v4/league/teamRank"));
        // seasonId is added with no null check, unlike the two rank calls above.
        tmp.add("seasonId", seasonId);
        return tmp.asResponseList(ScoreData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<ScoreData>>() {
                    @Override
                    public void accept(List<ScoreData> scoreBoardActivityBean) throws Exception {
                        callback.onSuccess(scoreBoardActivityBean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }

    /**
     * 足球事件进度条
     */
    public Disposable getMatchEventProgressBar(int matchId, ScopeCallback<List<FootballMatchEventProgressBarBean>> callback) {
        // Returns the per-event markers for the progress bar of one football match.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v8/queryMatchEventProgressBar"))
                .add("matchId", matchId)
                .asResponseList(FootballMatchEventProgressBarBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<FootballMatchEventProgressBarBean>>() {
                               @Override
                               public void accept(List<FootballMatchEventProgressBarBean> bean) throws Exception {
                                   callback.onSuccess(bean);
                               }
                           }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 足球事件走势图
     */
    public Disposable getMatchEventProgressBar1(int matchId, ScopeCallback<FootballMatchEventProgress> callback) {
        // This is the trend chart endpoint. It returns one FootballMatchEventProgress object, not
        // a list like the progress bar call above.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/app/soccer/match/trendChart"))
                .add("matchId", matchId)
                .asResponse(FootballMatchEventProgress.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<FootballMatchEventProgress>() {
                               @Override
                               public void accept(FootballMatchEventProgress it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 足球技术统计
     */
    public Disposable getMatchContrastSoccer(int matchId, ScopeCallback<FootballStatisticsSoccer> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v5/match/contrast/soccer"))
                .add("matchId", matchId)
                .asResponse(FootballStatisticsSoccer.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<FootballStatisticsSoccer>() {
                               @Override
                               public void accept(FootballStatisticsSoccer it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 足球事件
     */
    public Disposable getMatchEvent(int matchId, ScopeCallback<List<EventPhraseBean>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/soccer/match/events"))
                .add("matchId", matchId)
                .asResponseList(EventPhraseBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<EventPhraseBean>>() {
                               @Override
                               public void accept(List<EventPhraseBean> bean) throws Exception {
                                   callback.onSuccess(bean);
                               }
                           }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 棒球比分
     */
    public Disposable getMatchBaseballScore(int matchId, ScopeCallback<BaseballAllScore> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v5/match/baseball/score"))
                .add("matchId", matchId)
                .asResponse(BaseballAllScore.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<BaseballAllScore>() {
                               @Override
                               public void accept(BaseballAllScore it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 网球比赛详情现况，局分
     */
    public Disposable getMatchTennisScore(int matchId, ScopeCallback<TennisMatchScore> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v5/match/contrast/tennis"))
                .add("matchId", matchId)
                .asResponse(TennisMatchScore.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<TennisMatchScore>() {
                               @Override
                               public void accept(TennisMatchScore it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * This fetches the tennis technical statistics. The score call above uses a different path and
     * bean for the same matchId.
     */
    public Disposable getMatchTennisContrast(int matchId, ScopeCallback<TennisStat> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v6/match/contrast/tennis/stat"))
                .add("matchId", matchId)
                .asResponse(TennisStat.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<TennisStat>() {
                               @Override
                               public void accept(TennisStat it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * Unlike the typed calls, this one asks for the data as a raw String. It then splits the
     * set-numbered JSON object itself into a map from set number to that set's events.
     */
    public Disposable getMatchTennisEvent(int matchId, ScopeCallback<Map<String, List<TennisMatchEventBean>>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/match/tennis/event"))
                .add("matchId", matchId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(it->{
                    JSONObject object=new JSONObject(it);
                    Type type=new TypeToken<List<TennisMatchEventBean>>(){}.getType();
                    // Gson's LinkedTreeMap iterates in insertion order. Because the loop inserts
                    // keys in ascending numeric order, the map yields "1", "2", … "10" in set
                    // order, not the string order that would put "10" before "2".
                    Map<String, List<TennisMatchEventBean>> dataList=new LinkedTreeMap<>();
                    // 按盘号 1..99 取出各盘事件
                    for (int i = 1; i < 100; i++) {
                        // Sets absent from the response are skipped, so gaps are kept as gaps. For
                        // example, a body with keys "1" and "3" gives a map of two entries. Keys
                        // outside 1..99 or non-numeric keys are never read.
                        if (object.has(i + "")) {
                            // getString hands the set's JSON text back to Gson, which parses it
                            // with the list type built above. The TypeToken comes from a different
                            // Gson package, but getType yields a plain java.lang.reflect.Type,
                            // which this Gson accepts.
                            List<TennisMatchEventBean> sets = gson.fromJson(object.getString(i + ""),type);
                            dataList.put(i + "", sets);
                        }
                    }
                    // This is called even when no set key was found, so callers can receive an
                    // empty map rather than a failure.
                    callback.onSuccess(dataList);
                }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 足球阵容 （新接口）
     */
    public Disposable getMatchLineup(int matchId, ScopeCallback<MatchLineup> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/soccer/match/lineup/new"))
                .add("matchId", matchId)
                .asResponse(MatchLineup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<MatchLineup>() {
                               @Override
                               public void accept(MatchLineup it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    public Disposable getMatchHalfFullInfo(Map<String, String> map, ScopeCallback<List<MatchHalfFullInfoBean>> callback) {
        // Uses the football half/full path constant, so changing that field changes the endpoint
        // at run time.
        Disposable disposable = getApi(RxHttp.get(getBaseUrl() + DATA_FOOTBALL_ANALYZE_HALF_Full))
                .add(map)
                .asResponseList(MatchHalfFullInfoBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<MatchHalfFullInfoBean>>() {
                               @Override
                               public void accept(List<MatchHalfFullInfoBean> list) throws Exception {
                                   callback.onSuccess(list);
                               }
                           }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
        return disposable;
    }

    public Disposable getMatchBBHalfFullInfo(Map<String, String> map, ScopeCallback<List<MatchHalfFullInfoBean>> callback) {
        // Uses the basketball half/full path constant, and the result is parsed into the same bean
        // type as the football version.
        Disposable disposable = getApi(RxHttp.get(getBaseUrl() + DATA_BBBALL_ANALYZE_HALF_Full))
                .add(map)
                .asResponseList(MatchHalfFullInfoBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<MatchHalfFullInfoBean>>() {
                               @Override
                               public void accept(List<MatchHalfFullInfoBean> list) throws Exception {
                                   callback.onSuccess(list);
                               }
                           }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
        return disposable;
    }

    /**
     * 获取球员列表 （本赛季）
     */
    public Disposable getPlayerListThisSeason(String teamId, int seasonId, ScopeCallback<FootballPlayerListBean> callback) {
        // teamId is sent as given, as a String, while seasonId is always sent as an int.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v9/queryTeamSeasonStat4List"))
                .add("teamId", teamId)
                .add("seasonId", seasonId)
                .asResponse(FootballPlayerListBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        new Consumer<FootballPlayerListBean>() {
                            @Override
                            public void accept(FootballPlayerListBean bean) throws Exception {
                                callback.onSuccess(bean);
                            }
                        },
                        new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 篮球技术统计
     */
    public Disposable getBasketballTeamStat(int matchId, ScopeCallback<BasketballStatic> callback) {
        // Without a period, the request carries only matchId. Use the overload below to ask for a
        // single period.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v7/queryBasketballTeamStat"))
                .add("matchId", matchId)
                .asResponse(BasketballStatic.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<BasketballStatic>() {
                               @Override
                               public void accept(BasketballStatic it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    //篮球球队球员数据
    public Disposable getBasketballTeamStatDetail(int matchId,String teamId,boolean aggr, ScopeCallback<String> callback) {
        // The aggr flag is sent as a boolean query value alongside matchId and teamId.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v9/info/match/player/stat/detail"))
                .add("matchId", matchId)
                .add("teamId",teamId)
                .add("aggr",aggr)
                .asObject(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 篮球技术统计
     */
    public Disposable getBasketballTeamStat(int matchId, int period, ScopeCallback<BasketballStatic> callback) {
        // Same endpoint and bean as the overload above, plus the period parameter.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v7/queryBasketballTeamStat"))
                .add("matchId", matchId)
                .add("period", period)
                .asResponse(BasketballStatic.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<BasketballStatic>() {
                               @Override
                               public void accept(BasketballStatic it) throws Exception {
                                   callback.onSuccess(it);
                               }
                           }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * 获取比赛精彩瞬间  全部数据，为空时改取比赛事件
     */
    public Disposable getMatchPhrase(int matchId, int size, int period, ScopeCallback<List<MatchPhraseBean>> callback) {
        // Only matchId is sent with this request. The size and period arguments do not reach the
        // query.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v7/queryMatchPhrase"))
                .add("matchId", matchId)
                .asResponseList(MatchPhraseBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<MatchPhraseBean>>() {
                               @Override
                               public void accept(List<MatchPhraseBean> it) throws Exception {
                                   // A null or empty list is not passed to the callback. Instead,
                                   // a second request to getMatchPhraseEvent is made with the same
                                   // callback, so the caller gets one result from either source. A
                                   // request error does not trigger this fallback; it goes
                                   // straight to onFailed.
                                   if (it == null || it.size() == 0) {
                                       // The fallback request is started inside this consumer, and
                                       // its Disposable is not the one this method returns.
                                       getMatchPhraseEvent(matchId, callback, 2);
                                   } else {
                                       callback.onSuccess(it);
                                   }
                               }
                           }
                        , new OnError() {
                            @Override
                            public void onError(ErrorInfo it) throws Exception {
                                callback.onFailed(it.getErrorCode(), it.getErrorMsg());
                            }
                        });
    }

    /**
     * Network calls for match data. Each call ties its result to the callback owner's lifecycle
     * through RxLife and delivers it on the main thread. Server errors go to onFailed with the error
     * code and message.
     */
    //事件接口
    public Disposable getMatchPhraseEvent(int matchId, ScopeCallback<List<MatchPhraseBean>> callback, int sportId) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v1/match/event/prase"))
                .add("matchId", matchId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(matchPhraseBeanString -> RxJavaUtils.executeAsyncSingleTask(
                                new RxAsyncTask<String, List<MatchPhraseBean>>(matchPhraseBeanString) { // 传入异步线程使用的数据
                                    @Override
                                    public void doInUIThread(List<MatchPhraseBean> result) {
                                        // 子线程任务完成后的回调，相当于 UI 线程回调
                                        callback.onSuccess(result);
                                    }

                                    @Override
                                    public List<MatchPhraseBean> doInThread(String s) {

                                        // 耗时任务执行区域
                                        List<MatchPhraseBean> list = new ArrayList<>();
                                        try {
                                            // Any failure here, such as a missing "events" array,
                                            // leaves the list empty. The empty list is still
                                            // delivered through onSuccess, not onFailed.
                                            JSONObject jsonObject = new JSONObject(s);
                                            for (int i = 0; i < jsonObject.getJSONArray("events").length(); i++) {
                                                // Each event is parsed in its own try, so one
                                                // malformed event is logged and skipped while the
                                                // rest are kept.
                                                try {
                                                    MatchPhraseEventBean bean = new Gson().fromJson(jsonObject.getJSONArray("events").get(i).toString(), MatchPhraseEventBean.class);
                                                    MatchPhraseBean matchPhraseBean = new MatchPhraseBean();
                                                    matchPhraseBean.setId((int) bean.eventId);
                                                    // occurTime is in seconds. For example, 754 gives
                                                    // minute 12 and seconds 34.
                                                    int minute = bean.occurTime / 60;
                                                    int seconds = bean.occurTime - (minute * 60);
                                                    // Only sportId 2 gets a zero-padded "mm:ss" label,
                                                    // so 65 seconds becomes "01:05". Other sports show
                                                    // whole minutes only, so 754 becomes "12".
                                                    if (sportId == 2) {
                                                        matchPhraseBean.setTime((minute < 10 ? ("0" + minute) : ("" + minute)) + ":" + (seconds < 10 ? ("0" + seconds) : ("" + seconds)));
                                                    } else {
                                                        matchPhraseBean.setTime("" + (minute));
                                                    }
                                                    matchPhraseBean.setOccurTime(bean.occurTime);
                                                    matchPhraseBean.setCnText(bean.content);
                                                    matchPhraseBean.setSection(bean.statusName);
                                                    matchPhraseBean.setTeam(bean.team);
                                                    // When scores is null, the host and guest scores are
                                                    // left unset instead of being set to "0".
                                                    if (bean.scores != null) {
                                                        String scores[] = bean.scores.split("-");
                                                        // Scores are expected as "host-guest". A value
                                                        // without a dash shows as 0 and 0.
                                                        if (scores.length > 1) {
                                                            matchPhraseBean.setHostScore(scores[0]);
                                                            matchPhraseBean.setGuestScore(scores[1]);
                                                        } else {
                                                            matchPhraseBean.setHostScore("0");
                                                            matchPhraseBean.setGuestScore("0");
                                                        }
                                                    }
                                                    matchPhraseBean.setOverTime(bean.overTime);
                                                    matchPhraseBean.setGoalType("" + bean.goalType);
                                                    matchPhraseBean.setTypeId("" + bean.typeId);
                                                    // Events with a null statusName are never added to
                                                    // the list.
                                                    if (bean.statusName != null) {
                                                        // The checks run in order and the first match wins.
                                                        // The numbered "加时1".."加时4" tests must stay ahead of
                                                        // the bare "加时" test, which falls back to 7.
                                                        // Periods: 1–4 quarters, 5–6 halves, 7–10 extra
                                                        // time, 101 finished, 0 anything else.
                                                        if (bean.statusName.contains("一")) {
                                                            matchPhraseBean.setPeriod(1);
                                                        } else if (bean.statusName.contains("二")) {
                                                            matchPhraseBean.setPeriod(2);
                                                        } else if (bean.statusName.contains("三")) {
                                                            matchPhraseBean.setPeriod(3);
                                                        } else if (bean.statusName.contains("四")) {
                                                            matchPhraseBean.setPeriod(4);
                                                        } else if (bean.statusName.contains("上半场")) {
                                                            matchPhraseBean.setPeriod(5);
                                                        } else if (bean.statusName.contains("下半场")) {
                                                            matchPhraseBean.setPeriod(6);
                                                        } else if (bean.statusName.contains("加时1")) {
                                                            matchPhraseBean.setPeriod(7);
                                                        } else if (bean.statusName.contains("加时2")) {
                                                            matchPhraseBean.setPeriod(8);
                                                        } else if (bean.statusName.contains("加时3")) {
                                                            matchPhraseBean.setPeriod(9);
                                                        } else if (bean.statusName.contains("加时4")) {
                                                            matchPhraseBean.setPeriod(10);
                                                        } else if (bean.statusName.contains("加时")) {
                                                            matchPhraseBean.setPeriod(7);
                                                        } else if (bean.statusName.contains("完场")) {
                                                            matchPhraseBean.setPeriod(101);
                                                        } else {
                                                            matchPhraseBean.setPeriod(0);
                                                        }
                                                        list.add(matchPhraseBean);
                                                    }
                                                } catch (Exception e) {
                                                    Log.d("MatchEventParse", e.getMessage());
                                                }
                                            }
                                            // For sportId 1 every pair compares equal, so the
                                            // stable sort keeps the server's order. Otherwise a
                                            // higher period comes first, and within a period an
                                            // earlier occurTime comes first. For example, a
                                            // period-2 event at 30s comes before a period-2 event
                                            // at 90s, and both come before any period-1 event.
                                            Collections.sort(list, (o1, o2) -> {
                                                if (sportId == 1) {
                                                    return 0;
                                                }

                                                if (o1.getPeriod() > o2.getPeriod()) {
                                                    return -1;
                                                } else if (o1.getPeriod() < o2.getPeriod()) {
                                                    return 1;
                                                }
                                                if (o1.getOccurTime() > o2.getOccurTime()) {
                                                    return 1;
                                                } else if (o1.getOccurTime() < o2.getOccurTime()) {
                                                    return -1;
                                                }
                                                return 0;
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return list;
                                    }
                                }), (OnError) throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    //增量文字直播
    public Disposable getMatchPhraseIncrease(int matchId, int id, ScopeCallback<List<MatchPhraseBean>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v1/increment/queryMatchPhrase"))
                .add("matchId", matchId)
                .add("id", id)
                .asResponseList(MatchPhraseBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(matchPhraseBeans -> {
                    callback.onSuccess(matchPhraseBeans);
                }, (OnError) throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    //文字直播列表
    public Disposable getMatchPhraseV8(int matchId, int page, int pageSize, ScopeCallback<List<MatchPhraseBean>> callback) {
        // A null or empty result falls back to the event endpoint with sportId 1, and the same
        // callback receives that list instead. The fallback's own Disposable is not returned here.
        // It stays bound to the callback owner through RxLife.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v8/queryMatchPhrase"))
                .add("matchId", matchId)
                .asResponseList(MatchPhraseBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(matchPhraseBeans -> {
                    if (matchPhraseBeans == null || matchPhraseBeans.size() == 0) {
                        //请求事件接口
                        getMatchPhraseEvent(matchId, callback, 1);
                    } else {
                        callback.onSuccess(matchPhraseBeans);
                    }
                }, (OnError) throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public Disposable getBasketballContrast(int matchId, ScopeCallback<BasketballScore> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v6/match/contrast/basketball"))
                .add("matchId", matchId)
                .asResponse(BasketballScore.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(scoreBean -> {
                    callback.onSuccess(scoreBean);
                }, (OnError) throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public Disposable getBasketballPlayerStat(int matchId, ScopeCallback<BasketballPlayerStatBean> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v7/queryBasketballPlayerStat"))

                .add("matchId", matchId)
                .asResponse(BasketballPlayerStatBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(statBean -> {
                    callback.onSuccess(statBean);
                }, (OnError) throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public Disposable getBasketballScoreDiff(int matchId, ScopeCallback<BasketballScoreDiff> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/query/score/diff/basketball"))
                .add("matchId", matchId)
                .asResponse(BasketballScoreDiff.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(diffBean -> {
                    callback.onSuccess(diffBean);
                }, (OnError) throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public Disposable getMatchItemWithTip(int matchId, LifecycleCallback<Integer> callback) {
        // The match id goes into the path, not into a query parameter.
        return getApi(RxHttp.get(getBaseUrl() + String.format("/qiutx-score/v1/tips/%s", matchId)))
                .asResponse(Integer.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(integer -> {
                    callback.onSuccess(integer);
                }, (OnError) throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public <T> Disposable getMatchTipsList(int matchId, ScopeCallback<List<MatchTipsBean>> callback) {
        // %S upper-cases the formatted text. For an int this gives the same digits as %s.
        return getApi(RxHttp.get(getBaseUrl() + String.format("/qiutx-score/v1/tips/list/%S", matchId)))
                .asResponseList(MatchTipsBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(tipsBeans -> {
                    callback.onSuccess(tipsBeans);
                }, (OnError) throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public Disposable getMyBook(ScopeCallback<List<CusDataBean>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/query/user/book"))
                .asResponseList(CusDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public Disposable resetBook(ScopeCallback<List<CusDataBean>> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/reset/user/book"))
                .asResponseList(CusDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public Disposable getMoreCompany(ScopeCallback<CusResDataBean> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/query/my/book"))
                .asResponse(CusResDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }


    /**
     * Sends {"list":[{bookId, isTop, addTime, isDefault}, ...]} and reports the raw string
     * response.
     */
    public Disposable comitBook(ComitBookReqBody bookReqBody, ScopeCallback<String> callback) {
        JSONObject rootObject = new JSONObject();
        List<ComitBookBean> comitBookList = bookReqBody.getComitBookList();
        try {
            JSONArray comitArray = new JSONArray();
            // A null list throws inside the try and is caught. The request then goes out with "{}"
            // as its body.
            for (ComitBookBean bean : comitBookList) {
                JSONObject childObject = new JSONObject();
                String bookId = bean.getBookId();
                boolean top = bean.isTop();
                // bookId is held as a String but sent through StringParser.toInt.
                childObject.put("bookId", StringParser.toInt(bookId));
                // isTop is sent as 1 or 0, not as a JSON boolean.
                childObject.put("isTop", top ? 1 : 0);
                childObject.put("addTime", bean.getAddTime());
                childObject.put("isDefault", bean.getIsDefault());
                comitArray.put(childObject);
            }
            rootObject.put("list", comitArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jonsString = rootObject.toString();
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/update/user/book"))
                .setJsonParams(jonsString)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    public Disposable getOddsFilter(String date, int type, int filterType, ScopeCallback<FilterOddsAllBean> callback) {

        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v2/odds/filter/search"))
                .add("status", type == 0 ? "" : "" + type)
                .add("date", date)
                .add("bookId", String.valueOf(Constants.ScoreSetConstant.Companion.getFootball_odds_company_id()))
                .asResponse(FilterOddsAllBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) throwable -> callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    /**
     * Cache-first lookup of the odds companies. On a cache hit, callback1 receives the cached list
     * synchronously and callback is never called. On a miss, or when the cache is empty or
     * unparseable, only callback receives the network result and callback1 is not called.
     */
    public <T> void queryOddsBook(CompositeDisposable compositeDisposable, LifecycleCallback<List<QueryOddsBookBeen>> callback, Action1<List<QueryOddsBookBeen>> callback1) {
        String fAllCompanyName = SpUtil.getString("f_all_company_name");
        List<QueryOddsBookBeen> daobeen = null;
        try {
            // Gson returns null for null input, so a missing cache value ends up on the network
            // path, the same as a parse failure.
            daobeen = new Gson().fromJson(fAllCompanyName, new TypeToken<List<QueryOddsBookBeen>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (daobeen == null || daobeen.size() <= 0) {
            // The network Disposable is added to the caller's composite so that clearing the
            // composite disposes it.
            compositeDisposable.add(queryOddsBook(callback));
        } else {
            if (null != callback1) {
                callback1.call(daobeen);
            }
        }
    }

    /**
     * Unlike the other calls, this one is not bound through RxLife. Its lifetime depends only on
     * the returned Disposable. Both callbacks are null-checked, so passing null just refreshes the
     * cache.
     */
    public <T> Disposable queryOddsBook(LifecycleCallback<List<QueryOddsBookBeen>> callback) {
        return getApi(RxHttp.get(String.format("/qiutx-score/v9/queryOddsBook")))
                .asResponseList(QueryOddsBookBeen.class)
                .map(new Function<List<QueryOddsBookBeen>, List<QueryOddsBookBeen>>() {
                    @Override
                    public List<QueryOddsBookBeen> apply(List<QueryOddsBookBeen> badmintonHot) throws Exception {
                        // The list is cached before it is delivered, so the next cache-first call
                        // can skip the network. A failed cache write does not stop delivery.
                        try {
                            // 先将数据全部缓存起来
                            SpUtil.put("f_all_company_name", new Gson().toJson(badmintonHot));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return badmintonHot;
                    }
                })
                // The callbacks touch the screen (texts, toasts), so they run on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (null != callback) {
                        callback.onSuccess(it);
                    }
                }, (OnError) throwable -> {
                    if (null != callback) {
                        callback.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
                    }
                });
    }

    public Disposable getHotSearchKey(final ScopeCallback<List<String>> callBack) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/followTournament/hot"))
                .asResponseList(String.class)
                .as(RxLife.asOnMain(callBack.getOwner()))
                .subscribe(callBack::onSuccess, (OnError) throwable -> callBack.onFailed(throwable.getErrorCode(), throwable.getErrorMsg()));
    }

    /**
     * Searches through the live base URL rather than the score base URL, sending keyword and
     * searchType as a JSON body.
     */
    public Disposable postLiveSearch(String content, String type, LiveSearchNewsHandler handler, final ScopeCallback<LiveSearch> callBack){
        return getApi(RxHttp.postJson(getLiveBaseUrl() + "/anonymous/v1/search"))
                .add("keyword", content)
                .add("searchType", type)
                .asResponse(LiveSearch.class)
                .map(new Function<LiveSearch, LiveSearch>() {
                    @Override
                    public LiveSearch apply(LiveSearch response) throws Exception {
                        // The handler rebuilds the news list inside map, before the switch to the
                        // main thread. With no handler, the list stays as the server sent it.
                        if (response!=null&&handler != null) {
                            response.setNewsList(handler.handle(response));
                        }
                        return response;
                    }
                })
                .as(RxLife.asOnMain(callBack.getOwner()))
                .subscribe(it -> {
                    callBack.onSuccess(it);
                }, (OnError) throwable -> {
                    callBack.onFailed(throwable.getErrorCode(), throwable.getErrorMsg());
                });
    }

    /**
     * Match-library requests. Each method builds its request through getApi and binds the result with
     * RxLife.asOnMain to the callback's owner. Results and errors therefore arrive on the main thread,
     * and the returned Disposable ends with the owner's lifecycle. Errors always reach onFailed as an
     * error code and message.
     */

    /**
     * 搜索
     *
     * @param key 搜索关键字
     */
    public Disposable search(final String key, final ScopeCallback<List<MatchSearch>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/followTournament/key"))
                .add("key", key)
                .asResponseList(MatchSearch.class)
                .map(new Function<List<MatchSearch>, List<MatchSearch>>() {
                    @Override
                    public List<MatchSearch> apply(List<MatchSearch> matchSearches) throws Exception {
                        // Highlighting runs only when the list is non-null and key is non-empty.
                        // Otherwise the list passes through with tint names untouched, and null
                        // entries are skipped.
                        if (matchSearches != null && !TextUtils.isEmpty(key)) {
                            for (final MatchSearch matchSearch : matchSearches) {
                                if (matchSearch != null) {
                                    // 联赛名
                                    final String cnName = matchSearch.getCnName();
                                    // If highlight throws for any reason, the entry falls back to
                                    // the plain league name, so one bad key never fails the whole
                                    // search.
                                    try {
                                        matchSearch.setTintName(highlight(cnName, key));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        matchSearch.setTintName(cnName);
                                    }
                                }
                            }
                        }
                        return matchSearches;
                    }
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 获取球员详情信息
     *
     * @param playerId
     * @param isBasketball
     * @param callback
     * @return
     */
    public Disposable getBasketBallPlayerInfo(String playerId, boolean isBasketball, ScopeCallback<BasketBallPlayerInfo> callback) {
        // isBasketball false selects the soccer endpoint. The BasketBallPlayerInfo type is used
        // for both sports.
        return getApi(RxHttp.get(getBaseUrl() + (isBasketball ? "/qiutx-score/app/data/bank/basketball/player/detail" : "/qiutx-score/app/data/bank/soccer/player/detail")))
                .add("playerId", playerId)
                .asResponse(BasketBallPlayerInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 获取球员能力值
     *
     * @param playerId
     * @param callback
     * @return
     */
    public Disposable getFootballPlayerability(String playerId, ScopeCallback<FootballPlayerAbility> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/app/data/bank/soccer/player/ability"))
                .add("playerId", playerId)
                .asResponse(FootballPlayerAbility.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 查询球员职业生涯时间选择
     *
     * @param playerId
     * @param callback
     * @return
     */
    public Disposable getPlayerCarrerTimeSelect(String playerId, boolean isBasketBall, ScopeCallback<List<MatchLibTeamSeason>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + (isBasketBall ? "/qiutx-score/app/data/bank/basketball/player/recent/match/timeSelect" : "/qiutx-score/app/data/bank/soccer/player/recent/match/timeSelect")))
                .add("playerId", playerId)
                .asResponseList(MatchLibTeamSeason.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 获取球员转会记录
     *
     * @param playerId
     * @param callback
     * @return
     */
    public Disposable getFootballPlayerTransfer(String playerId, ScopeCallback<FootballPlayerTransferRecord> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/app/data/bank/soccer/player/transfer"))
                .add("playerId", playerId)
                .asResponse(FootballPlayerTransferRecord.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }


    /**
     * 获取球员生涯数据
     * @param playerId
     * @param isBasketBall
     * @param callback
     */
    public Disposable getBasketBallPlayerCareerStat(String playerId, boolean isBasketBall,int stageType, ScopeCallback<List<BasketBallPlayerCareerStat>> callback) {
        // The same stageType value goes out under a different parameter name per sport. Basketball
        // sends "stageType" and soccer sends "tournamentType". The third argument of add decides
        // whether that parameter is included.
        return getApi(RxHttp.get(getBaseUrl() + (isBasketBall ? "/qiutx-score/app/data/bank/basketball/player/career/stat" : "/qiutx-score/app/data/bank/soccer/player/career/stat")))
                .add("playerId", playerId)
                .add("stageType", stageType,  isBasketBall)
                .add("tournamentType", stageType,  !isBasketBall)
                .asResponseList(BasketBallPlayerCareerStat.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 查询近期比赛列表
     * @param playerId
     * @param seasonIdArray
     * @param callback
     * @return
     */
    public Disposable getBasketBallPlayerMatch(String playerId,String seasonIdArray,boolean isBasketBall, ScopeCallback<List<BasketBallPlayerMatch>> callback) {
        // seasonIdArray is passed through as one string. Its format is whatever the caller builds.
        return getApi(RxHttp.get(getBaseUrl() + (isBasketBall ? "/qiutx-score/app/data/bank/basketball/player/recent/match" : "/qiutx-score/app/data/bank/soccer/player/recent/match")))
                .add("playerId", playerId)
                .add("seasonIdArray", seasonIdArray)
                .asResponseList(BasketBallPlayerMatch.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * Highlights the name one character at a time, not as a substring. Every character of key that
     * occurs anywhere in s is coloured wherever it appears. Example: s = "Premier League", key =
     * "le" colours every "l"/"L" and every "e"/"E". Empty s gives an empty builder, and empty key
     * gives s with no colour.
     */
    private static SpannableStringBuilder highlight(String s, String key) {
        if (TextUtils.isEmpty(s)) {
            return new SpannableStringBuilder();
        }
        final SpannableStringBuilder ss = new SpannableStringBuilder(s);
        if (TextUtils.isEmpty(key)) {
            return ss;
        }
        final char[] chars = key.toCharArray();
        // The set removes repeated characters, and upper-casing merges 'a' and 'A' into one
        // pattern. Key "aA b" yields the three patterns "A", " " and "B", so no span is added
        // twice for the same character.
        final HashSet<String> hashSet = new HashSet<>();
        for (int i = 0; i < chars.length; i++) {
            hashSet.add(("" + chars[i]).toUpperCase());
        }
        for (String s1 : hashSet) {
            // The character is quoted, so it is matched literally. "(?i)" makes it match
            // both cases of a letter in s.
            final Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(s1));
            final Matcher matcher = pattern.matcher(s);
            while (matcher.find()) {
                try {
                    // Spans from different characters may touch or overlap. Each span covers
                    // exactly one matched character, and EXCLUSIVE_EXCLUSIVE keeps it from growing
                    // over text inserted at its edges.
                    ss.setSpan(new ForegroundColorSpan(AppUtils.getColor(com.yb.ballworld.baselib.R.color.color_67B6FF)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ss;
    }

    /**
     * 赛事库接口
     *
     * @param type
     * @param sportId  1足球2篮球
     * @param callback
     * @return
     */
    public Disposable getMatchLib(String type, String sportId, ScopeCallback<List<MatchLibGroup>> callback) {
        // The type argument is sent as the "continent" parameter.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/followTournament/all")).add("continent", type)
                .add("sportId", sportId)
                .asResponseList(MatchLibGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }


    public Disposable getMatchTournamentList(final int sportId, String type, ScopeCallback<List<MatchLibGroup>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/dqiu-esport-score/data/api/v1/game/tournament/data/list"))
                .add("sportId", sportId)
                .add("type", type)
                .asResponseList(MatchLibGroup.class)
                .map(matchLibGroups -> {
                    if (matchLibGroups != null && !matchLibGroups.isEmpty()) {
                        List<MatchLibGroup> list = new ArrayList<>();
                        for (MatchLibGroup group : matchLibGroups) {
                            group.isESport = true;
                            list.add(group);
                        }
                        return list;
                    }
                    return matchLibGroups;
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    public Disposable getMatchLibFollow(String userId, ScopeCallback<List<MatchLib>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/followTournament/list")).add("userId", userId)
                .asResponseList(MatchLib.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 获取近期赛事
     *
     * @param sportId  1 足球 2 篮球
     * @param callback
     * @return
     */
    public Disposable getMatchLibNearMatch(String sportId, ScopeCallback<List<MatchLib>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/recentTournament/list")).add("sportId", sportId)
                .asResponseList(MatchLib.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * Sent as a JSON body (postJson). The list is placed in the body as a JSON array beside
     * userId.
     */
    public Disposable saveMatchLibFollow(String userId, JSONArray list, ScopeCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/v10/followTournament/set"))
                .add("userId", userId)
                .add("list", list)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 赛事库完整数据档案接口
     *
     * @param type 类型
     */
    public Disposable getMatchLibArchiveList(int type, int sportType, ScopeCallback<List<TeamArchive>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/bestStat/type"))
                .add("type", type)
                .add("sportType", sportType)
                .asResponseList(TeamArchive.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }


    /**
     * 赛事库榜单数据
     *
     * @param seasonId 赛季id
     * @param statType 统计类型
     * @param type     类型
     */
    public Disposable getMatchLibBestList(String seasonId, int statType, int sportType, int type, ScopeCallback<List<MatchLibBest>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/bestStat"))
                .add("seasonId", seasonId)
                .add("statType", statType)
                .add("sportType", sportType)
                .add("type", type)
                .add("page", 1)
                .add("limit", 50)
                .asResponseList(MatchLibBest.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 获取赛季列表
     */
    public Disposable getSeasonList(String leagueId, ScopeCallback<MatchLibSeasonResponse> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v4/league/seasons"))
                .add("leagueId", leagueId)
                .asResponse(MatchLibSeasonResponse.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 获取联赛详情
     */
    public Disposable getLeagueDetail(String leagueId, String userId, ScopeCallback<LeagueInfo> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v9/league/info"))
                .add("leagueId", leagueId)
                .add("userId", userId)
                .asResponse(LeagueInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 全表-轮次下拉接口
     *
     * @param seasonId
     * @param callback
     * @return
     */
    public Disposable getRoundList(String seasonId, int sportType, ScopeCallback<RoundInfoResponse> callback) {
        String bankUrl = "";
        // sportType 1 selects the soccer round list and 2 the basketball one.
        if (sportType == 1) {
            bankUrl = "/qiutx-score/data/bank/soccer/schedule/round/select";
        } else if (sportType == 2) {
            bankUrl = "/qiutx-score/data/bank/basketball/schedule/round/select";
        }
        return getApi(RxHttp.get(getBaseUrl() + bankUrl))
                .add("seasonId", seasonId)
                .asResponse(RoundInfoResponse.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 全表-赛程列表
     *
     * @param seasonId
     * @param groupId
     * @param round
     * @param sportType
     * @param callback
     * @return
     */
    public Disposable getScheduleMatchList(String seasonId, String groupId, String round, String bo, int sportType,
                                           ScopeCallback<ScheduleMatchResponse> callback) {
        String bankUrl;
        // Only sportType 1 selects the soccer path. Every other value, not just 2, goes to the
        // basketball path.
        if (sportType == 1) {
            bankUrl = "/qiutx-score/data/bank/soccer/schedule/round/detail";
        } else {
            bankUrl = "/qiutx-score/data/bank/basketball/schedule/round/detail";
        }
        return getApi(RxHttp.get(getBaseUrl() + bankUrl))
                .add("seasonId", seasonId)
                .add("bo", bo)
                .add("groupId", groupId)
                .add("round", round)
                .asResponse(ScheduleMatchResponse.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<ScheduleMatchResponse>() {
                    @Override
                    public void accept(ScheduleMatchResponse scheduleMatchResponse) throws Exception {
                        // This runs after asOnMain, so the rate strings are rewritten on the main
                        // thread just before delivery. Both the full-time and second-half Asian
                        // rates are converted through YPanTransformation, so the callback only
                        // ever sees converted values.
                        for (int i = 0; i < scheduleMatchResponse.getMatches().size(); i++) {
                            ScheduleMatch scheduleMatch = scheduleMatchResponse.getMatches().get(i);
                            scheduleMatch.setAsiaRateStr(YPanTransformation.getValue(scheduleMatch.getAsiaRateStr()));
                            scheduleMatch.setAsiaRate2ndStr(YPanTransformation.getValue(scheduleMatch.getAsiaRate2ndStr()));
                        }
                        callback.onSuccess(scheduleMatchResponse);
                    }
                }, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 添加热门赛事关注
     *
     * @param leagueId
     * @param userId
     * @param sportType
     * @return
     */
    public Disposable addLeagueAttention(String leagueId, String userId, int sportType, ScopeCallback<AttentionResultBean> callback) {
        // leagueId is sent under the name "tournamentId". This must stay in step with
        // removeLeagueAttention, which uses the same body shape.
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/add/follow/hot/tournament"))
                .add("tournamentId", leagueId)
                .add("userId", userId)
                .add("sportType", sportType)
                .asResponse(AttentionResultBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * 取消热门赛事关注
     *
     * @param leagueId
     * @param userId
     * @param sportType
     * @return
     */
    public Disposable removeLeagueAttention(String leagueId, String userId, int sportType, ScopeCallback<AttentionResultBean> callback) {
        // Mirrors addLeagueAttention with the same fields, so a follow can be undone with
        // identical arguments.
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/remove/follow/hot/tournament"))
                .add("tournamentId", leagueId)
                .add("userId", userId)
                .add("sportType", sportType)
                .asResponse(AttentionResultBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(),info.getErrorMsg()));
    }

    /**
     * Every request here is a single GET whose result is bound to the callback owner's lifecycle
     * through RxLife and delivered on the main thread; any error is reported as callback.onFailed with
     * its code and message. The returned Disposable cancels the request.
     */

    // 基础数据
    public Disposable getMatchDataList(Map<String, String> params, int statType, ScopeCallback<List<MatchLibData>> callback) {
        // statType is sent as a string next to the caller's params.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/data/stat"))
                .add(params)
                .add("statType", statType + "")
                .asResponseList(MatchLibData.class)
                .map(list -> {
                    if (list != null && !list.isEmpty()) {
                        // This runs only when the response has at least one row; a null or empty
                        // list skips it.
                        MatchDataParamsUtils.getHeaderList(statType);
                    }
                    return DefaultV.listV(list);
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * sportType is sent as an int; the path segment stays "soccer" whatever value is passed.
     */
    public Disposable getMatchDataTab(int sportType, ScopeCallback<List<MatchLibDataTab>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/data/type"))
                .add("sportType", sportType)
                .asResponseList(MatchLibDataTab.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getMatchLibDetailInfo(String seasonId, ScopeCallback<MatchLibInfo> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/V10/survey/info"))
                .add("seasonId", seasonId)
                .asResponse(MatchLibInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getMatchLibDetailInfoBarStat(String seasonId, BaseMatchLibInfoVM.MatchTask task, ScopeCallback<List<List<BarInfo>>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/V10/survey/stat"))
                .add("seasonId", seasonId)
                .asResponse(MatchLibInfoBarStat.class)
                .map(stat -> {
                    List<List<BarInfo>> barInfoList = new ArrayList<>();
                    // A missing task or body yields an empty list, so the callback still gets
                    // onSuccess rather than onFailed.
                    if (task == null || stat == null) return barInfoList;
                    // The bar rows come entirely from task.doTask; this method does no shaping of
                    // its own.
                    barInfoList = task.doTask(stat);
                    return barInfoList;
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getMatchLibDetailInfoSeasonSurveyBest(String seasonId, ScopeCallback<MatchLibInfoSeasonTeamStat> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/V10/survey/best"))
                .add("seasonId", seasonId)
                .asResponse(MatchLibInfoSeasonTeamStat.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // 赛事主播
    public Disposable getMatchAnchors(String matchId, ScopeCallback<MatchAnchorGroup> callback) {
        // Anchor lookups go to the live base URL, not the score base URL used by the other calls.
        return getApi(RxHttp.get(getLiveBaseUrl() + "/anonymous/app/match/live"))
                .add("matchId", matchId)
                .asResponse(MatchAnchorGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * This mirrors getMatchAnchors with the esport path; the response type is the same.
     */
    public Disposable getESportMatchAnchors(String matchId, ScopeCallback<MatchAnchorGroup> callback) {
        return getApi(RxHttp.get(getLiveBaseUrl() + "/anonymous/app/esport/match/live"))
                .add("matchId", matchId)
                .asResponse(MatchAnchorGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }


    // 获取指数历史
    public Disposable getIndexHistory(Map<String, String> params, ScopeCallback<IndexHistoryData> callback) {
        // Params must contain "type". Without it typeId is null, the equals calls below throw
        // inside map, and the stream ends in onFailed rather than onSuccess.
        String typeId = params.get("type");
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/historySameOdd"))
                .add(params)
                .asResponse(IndexHistoryData.class)
                .map(h -> {
                    // A null body, or one with no list, is passed through with no value
                    // conversion.
                    if (h == null) return h;
                    List<IndexHistoryItem> allList = h.getList();
                    if (allList == null || allList.isEmpty()) return h;
                    // Only the first item receives a reference back to the whole result; other
                    // items are left untouched.
                    IndexHistoryItem first = allList.get(0);
                    if (first != null) {
                        first.setIndexHistory(h);
                    }
                    // The top-level valuex is converted for types 1, 121, 13 and 132, but the
                    // per-item ovalue below is converted only for type 1. Changing one set does
                    // not change the other.
                    if (typeId.equals("1") || typeId.equals("121") || typeId.equals("13") || typeId.equals("132")) {
                        h.setValuex(YPanTransformation.getValue(h.getValuex()));
                    }
                    // Null items are skipped so one missing entry does not stop the others being
                    // converted.
                    for (int i = 0; i < h.getList().size(); i++) {
                        if (h.getList().get(i) == null) {
                            continue;
                        }
                        if (typeId.equals("1")) {
                            h.getList().get(i).setOvalue(YPanTransformation.getValue(h.getList().get(i).getOvalue()));
                        }
                    }
                    return h;
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // 获取指数历史综合的
    public Disposable getIndexHistoryAll(String matchId, String bookId, String type, ScopeCallback<List<IndexHistoryTotal>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v10/historySameOdd/info"))
                .add("matchId", matchId)
                .add("bookId", bookId)
                .add("type", type)
                .asResponseList(IndexHistoryTotal.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // 指数详情
    public Disposable getIndexDetail(String matchId, String bookId, String oddsType, ScopeCallback<List<MatchIndex>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v5/odds/getOddsLog"))
                .add("matchId", matchId)
                .add("bookId", bookId)
                .add("typeId", oddsType)
                .asResponseList(MatchIndex.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(list -> {
                    for (int i = 0; i < list.size(); i++) {
                        MatchIndex matchIndex = list.get(i);
                        // Each entry and its typeId must be non-null. Only types 1 and 121 have
                        // both slash values converted here; types 13 and 132 are passed through as
                        // received.
                        if (matchIndex.getTypeId().equals("1") || matchIndex.getTypeId().equals("121")) {
                            matchIndex.setOvalueSlash(YPanTransformation.getValue(matchIndex.getOvalueSlash()));
                            matchIndex.setOvalue0Slash(YPanTransformation.getValue(matchIndex.getOvalue0Slash()));
                        }
                    }
                    callback.onSuccess(list);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // 综合指数
    public Disposable getIndex(String matchId, String userId, Function<String, Map<String, List<MatchIndex>>> oddsFun, ScopeCallback<Map<String, List<MatchIndex>>> callback) {
        // The body is read as a raw String and parsed by the caller-supplied oddsFun. Anything
        // oddsFun throws ends the stream in onFailed.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v5/odds/getOdds"))
                .add("matchId", matchId)
                .add("userId", userId)
                .asResponse(String.class)
                .map(oddsFun)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }


    // 近期战绩
    public Disposable getFBRecent(Map<String, String> params, ScopeCallback<RecentHistory> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v4/team/recentRecords"))
                .add(params)
                .asResponse(RecentHistory.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(h -> {
                    for (int i = 0; i < h.getMatches().size(); i++) {
                        if (h.getMatches().get(i) != null) {
                            if (h.getMatches().get(i).getRateDetail() != null) {
                                if (h.getMatches().get(i).getRateDetail().get_$1() != null) {
                                    MatchTeamInfo.WanfaBean $1 = h.getMatches().get(i).getRateDetail().get_$1();
                                    // Only these four type ids have their values converted; any
                                    // other type is delivered as received.
                                    if ($1.getTypeId() == 1 || $1.getTypeId() == 121 || $1.getTypeId() == 13 || $1.getTypeId() == 132) {
                                        $1.setOvalueNum(YPanTransformation.getValue($1.getOvalueNum()));
                                        $1.setOvalue0Slash(YPanTransformation.getValue($1.getOvalue0Slash()));
                                    }
                                }
                            }
                        }
                    }
                    callback.onSuccess(h);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getBBRecent(Map<String, String> params, ScopeCallback<AnalysisHistory> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v4/team/recentRecords/basketball"))
                .add(params)
                .asResponse(AnalysisHistory.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(h -> {
                    for (int i = 0; i < h.getMatches().size(); i++) {
                        if (h.getMatches().get(i) != null) {
                            if (h.getMatches().get(i).getRateDetail() != null) {
                                if (h.getMatches().get(i).getRateDetail().get_$1() != null) {
                                    MatchTeamInfo.WanfaBean $1 = h.getMatches().get(i).getRateDetail().get_$1();
                                    if ($1.getTypeId() == 1 || $1.getTypeId() == 121 || $1.getTypeId() == 13 || $1.getTypeId() == 132) {
                                        $1.setOvalueNum(YPanTransformation.getValue($1.getOvalueNum()));
                                        $1.setOvalue0Slash(YPanTransformation.getValue($1.getOvalue0Slash()));
                                    }
                                }
                            }
                        }
                    }
                    callback.onSuccess(h);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // 对戦历史
    public Disposable getFBHistory(Map<String, String> params, ScopeCallback<AnalysisFbHistory> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v4/team/hostAndGuest"))
                .add(params)
                .asResponse(AnalysisFbHistory.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(h -> {
                    for (int i = 0; i < h.getMatches().size(); i++) {
                        if (h.getMatches().get(i) != null) {
                            if (h.getMatches().get(i).getRateDetail() != null) {
                                if (h.getMatches().get(i).getRateDetail().get_$1() != null) {
                                    MatchTeamInfo.WanfaBean $1 = h.getMatches().get(i).getRateDetail().get_$1();
                                    if ($1.getTypeId() == 1 || $1.getTypeId() == 121 || $1.getTypeId() == 13 || $1.getTypeId() == 132) {
                                        $1.setOvalueNum(YPanTransformation.getValue($1.getOvalueNum()));
                                        $1.setOvalue0Slash(YPanTransformation.getValue($1.getOvalue0Slash()));
                                    }
                                }
                            }
                        }
                    }
                    callback.onSuccess(h);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getBBHistory(Map<String, String> params, ScopeCallback<AnalysisHistory> callback) {
        // This is the same endpoint as getFBHistory, but the body is read as AnalysisHistory, so
        // both response shapes must match it.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v4/team/hostAndGuest"))
                .add(params)
                .asResponse(AnalysisHistory.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(h -> {
                    for (int i = 0; i < h.getMatches().size(); i++) {
                        if (h.getMatches().get(i) != null) {
                            if (h.getMatches().get(i).getRateDetail() != null) {
                                if (h.getMatches().get(i).getRateDetail().get_$1() != null) {
                                    MatchTeamInfo.WanfaBean $1 = h.getMatches().get(i).getRateDetail().get_$1();
                                    if ($1.getTypeId() == 1 || $1.getTypeId() == 121 || $1.getTypeId() == 13 || $1.getTypeId() == 132) {
                                        $1.setOvalueNum(YPanTransformation.getValue($1.getOvalueNum()));
                                        $1.setOvalue0Slash(YPanTransformation.getValue($1.getOvalue0Slash()));
                                    }
                                }
                            }
                        }
                    }
                    callback.onSuccess(h);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // 未来赛事
    public Disposable getFBFeature(Map<String, String> params, ScopeCallback<AnalysisHistory> callback) {
        // The conversion is the same as for the recent-records and history calls: types 1, 121, 13
        // and 132, with null entries skipped.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v4/team/uncoming3"))
                .add(params)
                .asResponse(AnalysisHistory.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(h -> {
                    for (int i = 0; i < h.getMatches().size(); i++) {
                        if (h.getMatches().get(i) != null) {
                            if (h.getMatches().get(i).getRateDetail() != null) {
                                if (h.getMatches().get(i).getRateDetail().get_$1() != null) {
                                    MatchTeamInfo.WanfaBean $1 = h.getMatches().get(i).getRateDetail().get_$1();
                                    if ($1.getTypeId() == 1 || $1.getTypeId() == 121 || $1.getTypeId() == 13 || $1.getTypeId() == 132) {
                                        $1.setOvalueNum(YPanTransformation.getValue($1.getOvalueNum()));
                                        $1.setOvalue0Slash(YPanTransformation.getValue($1.getOvalue0Slash()));
                                    }
                                }
                            }
                        }
                    }
                    callback.onSuccess(h);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // 赛制积分
    public Disposable getFBRank(Map<String, String> params, ScopeCallback<LeaguePointGroup> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v8/queryMatchLeagueRank"))
                .add(params)
                .asResponse(LeaguePointGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getBBRank(Map<String, String> params, ScopeCallback<LeaguePointGroup> callback) {
        // This is the basketball variant of the league rank path; it returns the same
        // LeaguePointGroup type as football.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v8/queryMatchLeagueRank/basketball"))
                .add(params)
                .asResponse(LeaguePointGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // 进球数分类
    public Disposable getFBDistribution(Map<String, String> params, ScopeCallback<List<Distribution>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v9/queryGoalStat"))
                .add(params)
                .asResponseList(Distribution.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Request wrappers for match, score, lineup and push-setting endpoints. Most methods bind the
     * request to the callback owner's lifecycle through RxLife.asOnMain, so results arrive on the main
     * thread and the request is dropped when the owner's lifecycle ends.
     */

    /**
     * Caller-supplied query parameters are passed through unchanged, and the body is parsed
     * directly into BaseGoalInfo.
     */
    public Disposable getFBGoalNum(Map<String, String> map, ScopeCallback<BaseGoalInfo> scopeCallback) {
        return getApi(
                RxHttp.get(getBaseUrl() + "/qiutx-score/v10/queryGoalStatRate"))
                .add(map)
                .asResponse(BaseGoalInfo.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(info -> scopeCallback.onSuccess(info),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * The body is taken as a raw string and handed to the caller's function for parsing. An
     * exception thrown by that function ends the stream and reaches onFailed instead of onSuccess.
     */
    public Disposable getFBTrends(Map<String, String> map, Function<String, List<Trend>> function,
                                  ScopeCallback<List<Trend>> callback) {
        return getApi(
                RxHttp.get(getBaseUrl() + "/qiutx-score/v9/queryMatchOddTrend"))
                .add(map)
                .asResponse(String.class)
                .map(function)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data),
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * This works like getFBTrends: parsing into rows of Bodan is left to the caller's function,
     * and a parse exception is delivered to onFailed.
     */
    public Disposable getFBHostScoreTopData(Map<String, String> map,
                                            Function<String, List<List<Bodan>>>
                                                    function, ScopeCallback<List<List<Bodan>>> callback) {
        return getApi(
                RxHttp.get(getBaseUrl() + "/qiutx-score/v9/queryCorrectScoreStat"))
                .add(map)
                .asResponse(String.class)
                .map(function)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(b -> callback.onSuccess(b),
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 获取热门比赛数据列表
     */
    public Disposable getMatchHotScheduleList(ApiCallback<List<HotSchedule>> callback) {
        // The list is cleaned and reordered off the main thread, and only the callback runs on the
        // main thread. This method has no lifecycle binding, so the caller must dispose the
        // returned Disposable.
        return getApi(RxHttp.postForm(getBaseUrl() + "/qiutx-score/v1/app/match/hotTag"))
                .asResponseList(HotSchedule.class)
                .map(new Function<List<HotSchedule>, List<HotSchedule>>() {
                    @Override
                    public List<HotSchedule> apply(List<HotSchedule> hotSchedules) throws Exception {
                        // A null body yields an empty list, and in that case the synthetic "all"
                        // tag is not added either.
                        if (hotSchedules == null) {
                            return new ArrayList<>();
                        }
                        // non-editable tags are moved to the front, keeping their order
                        List<HotSchedule> unEdit = new ArrayList<>();
                        // The loop walks backwards so that remove(i) never shifts an element that
                        // has not been visited yet.
                        for (int i = hotSchedules.size() - 1; i >= 0; i--) {
                            HotSchedule hotSchedule = hotSchedules.get(i);
                            // Tags with an empty id or name are dropped before any reordering.
                            if (TextUtils.isEmpty(hotSchedule.getId())
                                    || TextUtils.isEmpty(hotSchedule.getName())) {
                                hotSchedules.remove(i);
                                continue;
                            }
                            if (hotSchedule.getUnEditableFlag() == 1) {
                                unEdit.add(hotSchedule);
                                hotSchedules.remove(i);
                            }
                        }
                        // The loop collected non-editable tags from last to first, so they are
                        // reversed back to server order. For example, server order A,B gives
                        // unEdit = B,A, which becomes A,B again.
                        Collections.reverse(unEdit);
                        hotSchedules.addAll(0, unEdit);
                        // The synthetic "all" entry is inserted last, so it always ends up at
                        // index 0, ahead of the non-editable tags.
                        hotSchedules.add(0, new HotSchedule("0", "全部热门", -1, 1, 1));
                        return hotSchedules;
                    }
                }).subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hotSchedules -> {
                    // The callback may be null here, so both paths check it before use.
                    if (callback != null) {
                        callback.onSuccess(hotSchedules);
                    }
                }, (OnError) apiError -> {
                    if (callback != null) {
                        callback.onFailed(apiError.getErrorCode(), apiError.getErrorMsg());
                    }
                });
    }

    public Disposable getHotSearch(String keywords, ApiCallback<List<HotMatchScoreBean>> callback) {
        // The server results are enriched with team names from the local match cache and follow
        // state from the local follow table, then sorted by match time.
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/v1/app/searchMatch"))
                .add("key", keywords)
                .asResponseList(SearchScheduleListItemBean.class)
                .map(new Function<List<SearchScheduleListItemBean>, Object>() {
                    @Override
                    public Object apply(List<SearchScheduleListItemBean> bean) {
                        try {
                            // HotMatchScoreBean objects are built before the merge step below runs
                            // on the same source beans.
                            List<HotMatchScoreBean> result = new ArrayList<>();
                            ArrayList<Integer> matchIds = new ArrayList<>();

                            if (bean != null) {

                                for (SearchScheduleListItemBean itemBean : bean) {
                                    result.add(new HotMatchScoreBean(itemBean));
                                    // matchIds is used for both local lookups, the match cache and
                                    // the follow table.
                                    matchIds.add(Integer.valueOf(itemBean.matchId));
                                }

                                MatchHttpApi.mergeDataResponse(bean,
                                        MatchListItemRepository.findMatchListItem(matchIds));
                            }

                            String userId = null;
                            String deviceId = null;
                            // A logged-in user's follows are looked up by uid. Otherwise they are
                            // looked up by device id.
                            if (LoginManager.getUserInfo() != null) {
                                userId = getUidStr();
                            } else {
                                deviceId = getDeviceId();
                            }

                            HashMap<Integer, FollowedEntity> followedEntityHashMap = null;

                            if (!TextUtils.isEmpty(userId)) {
                                followedEntityHashMap = FollowedRepository.findFollowed4User(matchIds, userId);
                            } else {
                                followedEntityHashMap = FollowedRepository.findFollowed4Device(matchIds, deviceId);
                            }

                            // Entries without a match object keep their focus value as it is.
                            // Every other entry is set to exactly 0 or 1.
                            for (HotMatchScoreBean data : result) {
                                if (data.match != null) {
                                    FollowedEntity followedEntity = followedEntityHashMap.get(data.match.matchId);
                                    if (followedEntity != null) {
                                        data.match.focus = 1;
                                    } else {
                                        data.match.focus = 0;
                                    }
                                }
                            }
                            // Results are sorted in ascending order of match time.
                            Collections.sort(result, new Comparator<HotMatchScoreBean>() {
                                @Override
                                public int compare(HotMatchScoreBean o1, HotMatchScoreBean o2) {
                                    return Long.compare(o1.getMatchTime(), o2.getMatchTime());
                                }
                            });
                            return result;
                        } catch (Exception e) {
                            Log.d("HotSearch", "e:" + e.toString());
                            return null;
                        }

                    }
                })
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> callback.onSuccess((List<HotMatchScoreBean>) o),
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * items2 maps a matchId to the locally stored list entry. Search items that have no stored
     * entry are left unchanged.
     */
    public static void mergeDataResponse(List<SearchScheduleListItemBean> items, HashMap<Integer, MatchListItemEntity> items2) {
        if (items != null && items2 != null && items != null) {
            for (SearchScheduleListItemBean item : items) {
                if (item != null) {
                    MatchListItemEntity matchListItemEntity = items2.get(item.getMatchId());
                    if (matchListItemEntity != null) {
                        fillDataToMatchItem(matchListItemEntity, item);

                        continue;
                    }
                }
            }

        }
    }

    /**
     * Team full names are copied only when both objects refer to the same matchId. Otherwise the
     * search bean is left untouched.
     */
    public static void fillDataToMatchItem(MatchListItemEntity matchListItem, SearchScheduleListItemBean matchItemBean) {
        if (matchListItem != null && matchItemBean != null) {
            if (matchListItem.matchId != matchItemBean.matchId) {
                return;
            }
            matchItemBean.guestTeamFullName = matchListItem.getGuestTeamFullName();
            matchItemBean.hostTeamFullName = matchListItem.getHostTeamFullName();
        }
    }

    /**
     * 查询推送设置列表
     */
    public Disposable querySettingPushList(int sportId, ScopeCallback<List<SettingData>> scopeCallback) {
        // Guests are identified by Android ID instead of a uid. setPush uses the same rule, so
        // reads and writes refer to the same settings owner.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v1/match/push/set/list"))
                .add("sportId", sportId)
                .add("userId", LoginManager.isLogin() ? LoginManager.getUid() : AppUtils.getAndroidId())
                .asResponseList(SettingData.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(data -> scopeCallback.onSuccess(data),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 推送开关设置
     */
    public Disposable setPush(int sportId, SimpleArrayMap<String, SettingData> dataList, ScopeCallback<String> scopeCallback) {
        // The map keys are not sent. Each entry contributes only its eventType and isSelect value
        // to the "sets" array.
        JSONObject jsonObject = new JSONObject();

        try {
            JSONArray jsonArr_toDB = new JSONArray();
            // A SimpleArrayMap is walked by index, and keyAt followed by get returns the value
            // stored at that position.
            for (int i = 0; i < dataList.size(); i++) {
                String key = dataList.keyAt(i);
                SettingData data = dataList.get(key);
                JSONObject object = new JSONObject();
                object.put("eventType", data.getEventType());
                object.put("isSelect", data.getIsSelect());
                jsonArr_toDB.put(object);
            }
            jsonObject.put("sets", jsonArr_toDB);
            jsonObject.put("sportId", sportId);
            // This must pick the same identity as querySettingPushList, otherwise the saved
            // switches would not appear in the next query.
            jsonObject.put("userId", LoginManager.isLogin() ? LoginManager.getUid() : AppUtils.getAndroidId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body is sent as a raw JSON string, so the field names here must match what the
        // server expects.
        String param = jsonObject.toString();
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/v1/set/match/push"))
                .setJsonParams(param)//json参数
                .asResponse(String.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(data -> scopeCallback.onSuccess(data),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * 获取FBPlayerInfo
     */
    public Disposable getPlayerInfo(int matchId, int playerId, int teamId, int number,
                                    ScopeCallback<FootballPlayerInfo> scopeCallback) {

        // The number argument is sent to the server as the "position" parameter.
        return getApi(
                RxHttp.get(getBaseUrl() + "/qiutx-score/v4/matchLineup/getMatchLineup/getPlayerInfo"))
                .add("matchId", matchId)
                .add("playerId", playerId)
                .add("teamId", teamId)
                .add("position", number)
                .asResponse(FootballPlayerInfo.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(data -> scopeCallback.onSuccess(data),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));

    }

    /**
     * 获取获取本场比赛中球员信息
     */
    public Disposable getCurrentMatchPlayerInfo(int matchId, int playerId, int teamId, int number,
                                                ScopeCallback<FootballPlayerInfoDetail> scopeCallback) {

        // This takes the same parameters as getPlayerInfo, with number sent as "position", but it
        // returns match-specific details.
        return getApi(
                RxHttp.get(getBaseUrl() + "/qiutx-score/v4/matchLineup/getMatchLineup/getMatchInfoDetails"))
                .add("matchId", matchId)
                .add("playerId", playerId)
                .add("teamId", teamId)
                .add("position", number)
                .asResponse(FootballPlayerInfoDetail.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(data -> scopeCallback.onSuccess(data),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));

    }

    /**
     * Football
     * 获取教练相关信息
     */
    public Disposable getCoachInfo(int coachId, int matchId, int teamId, ScopeCallback<FootballCoachInfo> scopeCallback) {
        return getApi(
                RxHttp.get(getBaseUrl() + "/qiutx-score/v4/matchLineup/getMatchLineup/getCoachInfo"))
                .add("coachId", coachId)
                .add("matchId", matchId)
                .add("teamId", teamId)
                .asResponse(FootballCoachInfo.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(data -> scopeCallback.onSuccess(data),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));

    }

    /**
     * 获取裁判信息
     */
    public Disposable getJudgeInfo(int matchId, int refereeId, int teamId, ScopeCallback<FootballJudgeInfo> scopeCallback) {

        return getApi(
                RxHttp.get(getBaseUrl() + "/qiutx-score/v4/matchLineup/getMatchLineup/getRefereeInfo"))
                .add("matchId", matchId)
                .add("refereeId", refereeId)
                .add("teamId", teamId)
                .asResponse(FootballJudgeInfo.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(data -> scopeCallback.onSuccess(data),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));

    }

    /*获取联赛列表*/
    public Disposable getRelateLeagueList(String leagueId, ScopeCallback<String> scopeCallback) {

        //查询关联的联赛列表
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v2/app/getLeagueList"))
                .add("leagueId", leagueId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(data -> scopeCallback.onSuccess(data),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));

    }

    //获取比赛信息
    public Disposable getMatchPlayPlaceInfo(String matchId, ScopeCallback<MatchItemBean> callback) {
        // The request timestamp serves as a tag that links log lines written for this request.
        String reqFunTag = "" + System.currentTimeMillis();
        return getApi(RxHttp.get("/qiutx-score/v5/match/match"))
                .add("id", matchId)
                .add("userId", loadUserId())
                .asResponse(MatchItemBean.class)
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        // Follow state comes from the local table and is checked against both the
                        // user id and the device id, overriding whatever the server returned.
                        if (FollowedRepository.findFollowed(matchItemBean.getMatchId(), matchItemBean.sportId, loadUserId(), getDeviceId())) {
                            matchItemBean.setFocus(1);
                        } else {
                            matchItemBean.setFocus(0);
                        }
                        int lpg = matchItemBean.getSportId();
                        // This sets a static field in LiveHttpApi to the match's sport id, so code
                        // that reads LiveHttpApi.liveType afterwards sees this match's sport.
                        LiveHttpApi.liveType = lpg;
                        return matchItemBean;
                    }
                })
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        // The response is written to the match-detail log file only when the
                        // release-log switch is on.
                        if (AppendFile.openReleaseLog) {
                            if (matchItemBean == null) {
                                AppendFile.writeToMatchDetailFile(reqFunTag + ", end matchItemBean: is null" + "\n");
                            } else {
                                AppendFile.writeToMatchDetailFile(reqFunTag + ", end matchItemBean:" + new Gson().toJson(matchItemBean) + "\n");
                            }
                        }
                        return matchItemBean;
                    }
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(o -> callback.onSuccess(o),
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    private void sendEmulatorReport(String matchId) {
        if (DebugUtils.isSuspectDevice) {
            Map<String, String> params = new HashMap<>();
            params.put("anchorId", matchId);
            params.put("liveType", "1");
            params.put("deviceId", AppUtils.getDeviceId32());
            params.put("nickname", LoginManager.getUserInfo() != null ? LoginManager.getUserInfo().getNickName() : "");
            params.put("userId", String.valueOf(LoginManager.getUid()));
            Log.d("EmulatorReport", "开始上报模拟器设备");
            getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-support/android/emulator/live/data/report"))
                    .add(params)
                    .asResponseList(CommonBannerInfo.class)
                    .subscribeOn(SchedulersUtils.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                                Log.d("EmulatorReport", "进入直播间时开始上报模拟器设备");
                            }, (OnError) throwable -> {
                                Log.d("EmulatorReport", "进入直播间上报模拟器信息失败" + throwable.getErrorMsg());
                            }
                    );
        }

    }

    //获取计划
    public Disposable getMatchPlanList(String mSeasonId, ScopeCallback<List<MatchPlanBean>> callback) {
        // The season id is passed through as given, and an empty list is delivered as a normal
        // success.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/survey/schedule"))
                .add("seasonId", mSeasonId)
                .asResponseList(MatchPlanBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(o -> callback.onSuccess(o),
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Network calls for the match data bank. Most methods bind the result to the callback's owner with
     * RxLife.asOnMain, so callbacks arrive on the main thread and the request is disposed with that
     * owner. Server errors reach the callback as an error code plus message.
     */
    /**
     * Shared parser, used only by the tennis statistics call.
     */

    /**
     * 足球比赛描述数据
     */
    public Disposable getMatchData(String seasonId, ScopeCallback<SoccerSurveyDigital> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/survey/digital"))
                .add("seasonId", seasonId)
                .asResponse(SoccerSurveyDigital.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 足球比赛资料数据
     */
    public Disposable getMatchZiLiao(String seasonId, ScopeCallback<SoccerSurveyInfo> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/survey/info"))
                .add("seasonId", seasonId)
                .asResponse(SoccerSurveyInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(s -> {
                    callback.onSuccess(s);
                }, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 篮球赛事赛程，已预约的比赛会被标记
     */
    public Disposable getBasketballSurveySchedule(String seasonId, ScopeCallback<List<MatchPlanBean>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/survey/schedule"))
                .add("seasonId", seasonId)
                .asResponseList(MatchPlanBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(dataList -> {
                    // Marks matches the user has booked. If the repository instance or its booked
                    // id list is null, the list is passed on unmarked.
                    if (UserResourceRepository.instance != null && UserResourceRepository.instance.getBookMatchIds() != null) {
                        for (MatchPlanBean data : dataList) {
                            // Booked ids are ints but match ids are strings, so each id is turned
                            // into text before comparing. With n matches and m booked ids this
                            // loop makes n × m comparisons, for example 50 × 20 = 1000.
                            for (int id : UserResourceRepository.instance.getBookMatchIds()) {
                                // A flag is only ever set to true here, never cleared, so a flag
                                // already true in the response stays true.
                                if ((id + "").equals(data.getMatchId()))
                                    data.setUserIsAppointment(true);
                            }
                        }
                    }
                    callback.onSuccess(dataList);
                }, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 赛事情报
     */
    public Disposable getBasketballSurveyDigital(String seasonId, ScopeCallback<SoccerSurveyDigital> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/survey/digital"))
                .add("seasonId", seasonId)
                .asResponse(SoccerSurveyDigital.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 获取赛前资料
     */
    public Disposable getBasketballSurveyInfo(String seasonId, ScopeCallback<SoccerSurveyInfo> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/survey/info"))
                .add("seasonId", seasonId)
                .asResponse(SoccerSurveyInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(s -> {
                    callback.onSuccess(s);
                }, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 预约/取消
     */
    public Disposable postAppointmentCancel(String matchId, ApiCallback<String> callback) {
        // Unlike the add call, this one has no lifecycle binding. The callback still runs on the
        // main thread after the screen is gone, unless the caller disposes the returned
        // Disposable.
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/anonymous/v1/app/appointment/cancel"))
                .add("userId", getUid())
                .add("matchId", matchId)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 预约/添加
     */
    public Disposable postAppointmentAdd(String matchId, LifecycleCallback<String> callback) {
        // Bound to the owner's lifecycle, so no callback is made once the owner is destroyed.
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/anonymous/v1/app/appointment/add"))
                .add("userId", getUid())
                .add("matchId", matchId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 获取晋级图表
     *
     * @param groupId  分组ID
     * @param seasonId 赛季ID
     * @param callback 回调
     * @return Disposable
     */
    public Disposable getBasketballBankPromotionChart(String groupId, String seasonId,
                                                      ScopeCallback<List<BasketballPromotionChart>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/rank/promotionChart"))
                .add("groupId", groupId)
                .add("seasonId", seasonId)
                .asResponseList(BasketballPromotionChart.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 获取赛季阶段列表
     *
     * @param seasonId 赛季ID
     * @param callback 回调
     * @return Disposable
     */
    public Disposable getBasketballBankSeasonStage(String seasonId, ScopeCallback<List<SeasonStageGroup>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/rank/seasonStage"))
                .add("seasonId", seasonId)
                .asResponseList(SeasonStageGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 获取球队排名
     *
     * @param groupId  分组ID
     * @param seasonId 赛季ID
     * @param tabType  类型
     * @param callback 回调
     * @return Disposable
     */
    public Disposable getBasketballTeamRank(String groupId, String seasonId, int tabType,
                                            ScopeCallback<List<ScoreBasketballData>> callback) {
        // tabType is sent under the query name "type".
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/team/rank"))
                .add("groupId", groupId)
                .add("seasonId", seasonId)
                .add("type", tabType)
                .asResponseList(ScoreBasketballData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 足球赛事球员/球队统计
     */
    public Disposable getFootballBankBest(int type, ScopeCallback<List<TeamArchive>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/best/type/new"))
                .add("type", type)
                .asResponseList(TeamArchive.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 足球赛事球员/球队统计—球员
     */
    public Disposable getFootballStatBest(String seasonId, int statType, int type, int hostGuestType, ScopeCallback<List<MatchLibBest>> callback) {
        // Only the football stat call sends hostGuestType; the basketball one does not.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/best/stat/new"))
                .add("type", type)
                .add("seasonId", seasonId)
                .add("statType", statType)
                .add("hostGuestType", hostGuestType)
                .asResponseList(MatchLibBest.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 球员-球队统计榜
     */
    public Disposable getBasketballBankBest(int type, ScopeCallback<List<TeamArchive>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/best/type"))
                .add("type", type)
                .asResponseList(TeamArchive.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 球员-球队统计榜-球员明细列表
     */
    public Disposable getBasketballStatBest(String seasonId, int statType, int type, ScopeCallback<List<MatchLibBest>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/best/stat"))
                .add("type", type)
                .add("seasonId", seasonId)
                .add("statType", statType)
                .asResponseList(MatchLibBest.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 足球联赛页面统计头部数据
     */
    public Disposable getRankExtend(String seasonId, ScopeCallback<MatchLibRankData.Extend> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/season/extend"))
                .add("seasonId", seasonId)
                .asResponse(MatchLibRankData.Extend.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 篮球联赛页面统计头部数据
     */
    public Disposable getBasketBallExtend(String seasonId, ScopeCallback<BasketBallExendBean> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/basketball/season/extend"))
                .add("seasonId", seasonId)
                .asResponse(BasketBallExendBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * Football player value ranking for one season.
     */
    public Disposable getRankPlayer(String seasonId, ScopeCallback<List<MatchLibRankData.PlayerRank>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/info/valueRank"))
                .add("seasonId", seasonId)
                .asResponseList(MatchLibRankData.PlayerRank.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * FIFA ranking list for one season.
     */
    public Disposable getRankFifa(String seasonId, ScopeCallback<List<MatchLibRankData.FifaRank>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/info/fifaRank"))
                .add("seasonId", seasonId)
                .asResponseList(MatchLibRankData.FifaRank.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * type 1 asks for the club ranking, 2 for the football country ranking and 3 for the
     * basketball country ranking. The maps entries are all sent as query parameters.
     */
    public Disposable getRankAllData(Map<String, Object> maps, int type, ScopeCallback<List<FifaRankData>> callback) {
        if (type == 1) {
            // The club ranking returns early and takes a different parsing path from the country
            // rankings below.
            return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/worldRank/clubRank"))
                    .add(maps)
                    .asResponse(com.alibaba.fastjson.JSONObject.class)
                    .as(RxLife.asOnMain(callback.getOwner()))
                    .subscribe(jsonAllData -> {
                        // The club ranking wraps its rows in the "list" field of an object rather
                        // than returning a bare list.
                        com.alibaba.fastjson.JSONArray jsonArray = jsonAllData.getJSONArray("list");
                        List<FifaRankData> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            // Each row is written back out as JSON text and parsed again with
                            // Gson, so FifaRankData is filled by Gson field mapping, the same as
                            // in the country rankings.
                            FifaRankData fifaRankData = new Gson().fromJson(jsonArray.getString(i), FifaRankData.class);
                            list.add(fifaRankData);
                        }
                        callback.onSuccess(list);
                    }, (OnError) e -> {
                        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                    });
        }
        // Only types 2 and 3 set a path; any other value leaves the base URL with no path.
        String url="";
        if (type ==3){
            url= "/qiutx-score/data/bank/basketball/worldRank/countryRank";
        }else if (type==2){
            url= "/qiutx-score/data/bank/soccer/worldRank/countryRank";
        }
        return getApi(RxHttp.get(getBaseUrl() + url))
                .add(maps)
                .asResponseList(FifaRankData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /**
     * 足球世界排名全部数据筛选列表
     */
    public Disposable getRankAllDataSelect(ScopeCallback<List<SelectItem>> callback) {
        // Takes no query parameters; returns the filter options for the club ranking.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/data/bank/soccer/worldRank/clubRank/select"))
                .asResponseList(SelectItem.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /****--------------------网球----------------------------------****/
    public Disposable getTenisMatchStatis(Map<String, Object> querys, LiveDataWrap<List<TennisMatchStatisticsBean>> dataWrap) {
       // Not bound to any lifecycle. The result goes into the LiveData wrapper, and the returned
       // Disposable is the only way to stop the request.
       return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/match/contrast/tennis/statics"))
                .add(querys)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson->{
                    // The body is an object keyed "0" to "6" rather than an array. If the body is
                    // not valid JSON, the exception thrown here is passed by RxJava to the error
                    // consumer below.
                    JSONObject jsonObject=new JSONObject(resultJson);
                    List<TennisMatchStatisticsBean> tennisMatchStatisticsBeans=new LinkedList<>();
                    // Keys are read in order from "0" to "6" and missing keys are skipped. List
                    // positions therefore do not always match the keys: if only "2" and "5" are
                    // present, they become items 0 and 1.
                    if (jsonObject.has("0")){
                        tennisMatchStatisticsBeans.add(gson.fromJson(jsonObject.getString("0"),TennisMatchStatisticsBean.class));
                    }
                    if (jsonObject.has("1")){
                        tennisMatchStatisticsBeans.add(gson.fromJson(jsonObject.getString("1"),TennisMatchStatisticsBean.class));
                    }
                    if (jsonObject.has("2")){
                        tennisMatchStatisticsBeans.add(gson.fromJson(jsonObject.getString("2"),TennisMatchStatisticsBean.class));
                    }
                    if (jsonObject.has("3")){
                        tennisMatchStatisticsBeans.add(gson.fromJson(jsonObject.getString("3"),TennisMatchStatisticsBean.class));
                    }
                    if (jsonObject.has("4")){
                        tennisMatchStatisticsBeans.add(gson.fromJson(jsonObject.getString("4"),TennisMatchStatisticsBean.class));
                    }
                    if (jsonObject.has("5")){
                        tennisMatchStatisticsBeans.add(gson.fromJson(jsonObject.getString("5"),TennisMatchStatisticsBean.class));
                    }
                    if (jsonObject.has("6")){
                        tennisMatchStatisticsBeans.add(gson.fromJson(jsonObject.getString("6"),TennisMatchStatisticsBean.class));
                    }
                   // If none of the keys are present, the list handed out is empty, not null.
                   dataWrap.setData(tennisMatchStatisticsBeans);
                },(OnError) erro->{
                    // The server's message is replaced by a fixed network-error text; only the
                    // error code is passed through.
                    dataWrap.setError(erro.getErrorCode(),"网络异常，请重试！");
                });
    }

    /**
     * Returns nothing and applies no scheduler or lifecycle operator, so the caller cannot cancel
     * this request or choose which thread the callback runs on.
     */
    public void getMatchLableList(int type, ApiCallback<List<WorldCupBean>> callback) {
        getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/lable/matchLableList"))
                .add("type",type)
                .asResponseList(WorldCupBean.class)
                .subscribe(callback::onSuccess, (OnError) e -> {
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                });
    }

    /* Scores: the AI score prediction of a match. The code names no paths; these follow the v1 match paths. */

    /** Whether the user may see the prediction of matchId (code 133000: members only); data is the prediction. */
    public Disposable getCanOpenAi(String matchId, ScopeCallback<PtMatchBean> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v1/match/ai/check"))
                .add("matchId", matchId)
                .asResponse(PtMatchBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /** The AI prediction of matchId. */
    public Disposable getPtResult(String matchId, ScopeCallback<PtMatchBean> callback) {
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/v1/match/ai/predict"))
                .add("matchId", matchId)
                .asResponse(PtMatchBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /** Marks the prediction of matchId as seen. */
    public Disposable modPtStatus(String matchId, ScopeCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-score/v1/match/ai/status"))
                .add("matchId", matchId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /*
     * Error forwards for the com.meltetor handlers: each hands the error to the failure method of the
     * callback, as the inline handlers above do.
     */
    public static void handleMatchApiCallbackError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleMatchFifthError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void notifyApiError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchApiError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void a2(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleLifecycleCallbackError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLifecycleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchLifecycleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void notifyLiveDataError(LiveDataWrap<?> liveData, ErrorInfo info) { liveData.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void consumeScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void deliverScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void dispatchScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void E2(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void f0(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void f2(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void forwardScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleBaseError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleInfoError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleLiveError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleMatchFourthError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleMatchScopeAltError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleMatchScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleMatchScopeFourthError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleMatchScopeSecondaryError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleMatchScopeThirdError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleMatchSecondaryError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleMatchThirdError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleRankError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleScheduleError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleScopeCallbackError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleScopeFlowError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleScopePlayError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleStatusError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void J(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void L0(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void m0(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void M0(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void n2(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void N2(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void notifyScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void O3(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onCancelError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onFetchError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLoadError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchAltScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchCompetitionError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchDetailError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchErrorFifth(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchErrorFourth(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchErrorSecond(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchErrorThird(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchFetchError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchHttpScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchLoadError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchPollError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchQueryError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchRefreshError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchReportError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchRequestError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchScopeErrorD2(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchScopeErrorP(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchScopeErrorQ(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchScopeErrorX(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchScopeErrorX2(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchScopeErrorY(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchSessionError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchStatusError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchSubmitError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMatchSyncError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onQueryError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onRefreshError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onReportError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onRetryError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onSyncError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUpdateError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onUploadError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void p2(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void p3(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void passScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void propagateScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void q0(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void relayScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void reportScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void s0(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void s2(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void v(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void X1(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
}
