package cn.dalrelia.com.common.api;

/**
 * Text pieces the screens join into labels, toasts and request paths. A value comes from how its
 * uses and their comments read (for example C0 in "C0到支付宝，平台代缴20%个税" is 提现); where
 * nothing shows the text, the constant holds its own name.
 */
public class StringChartConstant {

    // Wallet: withdrawing and exchanging.
    /** 提现: "可提现球钻数量", "提现到支付宝，平台代缴20%个税", "立即提现". */
    public static final String C0 = "提现";
    /** 提现: "确认提现", "佣金提现", "提现方式". */
    public static final String WITHDRAW = "提现";
    /** 提现: "已提现", "提现记录". */
    public static final String WITHDRAW_LABEL = "提现";
    /** The hint that the same view later gets as "请选择" + WITHDRAW + "方式". */
    public static final String WITHDRAW_WAY_HINT = "请选择" + WITHDRAW + "方式";
    /** 兑换: "立即兑换", "兑换成功", "兑换数量", "兑换类型". */
    public static final String P = "兑换";
    /** 兑换: "不满足条件，暂时不能兑换", "兑换数量必须是10的倍数" (球票兑换球钻). */
    public static final String EXCHANGE_LABEL = "兑换";
    /** 兑换: "兑换结果", "兑换时间", "兑换球钻数量/个" on the 球票兑换球钻 history. */
    public static final String TEXT_PREFIX = "兑换";
    /** 兑换: the title "兑换历史" of the 球票兑换球钻 history. */
    public static final String PRIZE_EXCHANGE = "兑换";
    /** 流水: "当前会员有效球票流水", compared with the member's limitFlow. */
    public static final String FLOW_LABEL = "流水";
    /** 买球: the hint "请输入购买球钻数量（min-max）". */
    public static final String E0 = "买球";
    public static final String F0 = "F0";
    public static final String S = "S";
    public static final String T = "T";
    public static final String G0 = "G0";
    /** 兑换: the exchange panel's title "快速兑换". */
    public static final String QUICK_ACTION_TEXT = "兑换";
    /** 流水: the exchange panel's " 需球票流水/当前 " (the flow needed and reached). */
    public static final String REQUIRED_TICKETS_TEXT = "流水";

    // Guessing game (竞猜) and its bets.
    /** 竞猜: "直播竞猜", "可以参与当前赛事结果竞猜游戏". */
    public static final String L1 = "竞猜";
    /** 赢取球钻: "可以参与当前赛事结果竞猜游戏，赢取球钻！". */
    public static final String R = "赢取球钻";
    /** 投注: "快速投注", "最小投注额100", "投注方式". */
    public static final String BET_TEXT = "投注";
    /** 赔率: "系统自动接受赔率变更". */
    public static final String ODDS_TEXT = "赔率";
    /** Must equal GsBtManager.PLAY_TYPE_HANDICAP, the play type a handicap item is tagged with. */
    public static final String PLAY_TYPE_HANDICAP = "PLAY_TYPE_HANDICAP";
    /** Must equal GsBtManager.PLAY_TYPE_OVER_UNDER, the play type an over/under item is tagged with. */
    public static final String PLAY_TYPE_OVER_UNDER = "PLAY_TYPE_OVER_UNDER";
    /** The middle (draw) label of European odds, beside 主胜 and 客胜. */
    public static final String DRAW = "平";
    /** The home label of over/under odds. */
    public static final String OVER = "大";
    /** The away label of over/under odds. */
    public static final String UNDER = "小";
    /** 结算: the guessing records' "已结算" / "未结算". */
    public static final String F1 = "结算";
    /** settle: the records' filter parameter "settleStatus". */
    public static final String G1 = "settle";

    // Odds (指数) names.
    /** 指数: the match detail tab (page "AJ_match_index"), "亚盘指数". */
    public static final String u = "指数";
    /** 指数: the index tab of basketball and baseball live scores. */
    public static final String INDEX_TAB_TITLE = "指数";
    /** 指数: "欧洲指数", "总分指数", "指数显示" (an odds type's name). */
    public static final String ODD_LABEL = "指数";
    /** 让分: odds type 1 of basketball, beside 欧洲 (2) and 总分 (3). */
    public static final String ODD_TYPE_ONE = "让分";
    /** 欧赔: the row of typeId 2 (commented 欧赔), beside "亚盘指数" and "大小指数". */
    public static final String V = "欧赔";
    /** 让球: football's handicap filter (MatchOdsRqFilterFragment) and column. */
    public static final String j = "让球";
    /** 大小: football's over/under filter (MatchOdsDxFilterFragment) and column. */
    public static final String t = "大小";
    /** 让分: basketball's first column, beside 胜负 and 总分. */
    public static final String s = "让分";
    public static final String r = "r";
    public static final String i = "i";

    // Results by sign (AnaSelector).
    /** 胜: a positive result. */
    public static final String e1 = "胜";
    /** 平: a zero result. */
    public static final String f1 = "平";
    /** 负: a negative result. */
    public static final String g1 = "负";
    /** 走: an over/under result of zero (the other two are 大 and 小). */
    public static final String y = "走";
    public static final String z = "z";
    public static final String F = "F";

    // Experts.
    /** 连红: "3连红" (commented 连红). */
    public static final String y2 = "连红";
    /** 连红: an expert's winning streak, "3连红". */
    public static final String CONTINUOUS_RED_SUFFIX = "连红";
    /**
     * The hall of fame's rankings 1 to 3, each shown as name + "榜": WIN (the row shows the win
     * rate), RESPONSE (the response rate) and STREAK (the winning streak, "3连红").
     */
    public static final String FIRST_EXPERT_TYPE_NAME = "胜率";
    public static final String SECOND_EXPERT_TYPE_NAME = "回报率";
    public static final String THIRD_EXPERT_TYPE_NAME = "连红";

    // E-sports team info.
    /** 奖金: "总奖金" beside the team's totalEarnings. */
    public static final String E1 = "奖金";

    // Request paths and hosts.
    /** The service prefix of request paths: SERVICE_PREFIX + "-usercenter/..." like "/qiutx-score/...". */
    public static final String SERVICE_PREFIX = "/qiutx";
    /** The same prefix for the "-news" service paths. */
    public static final String q1 = "/qiutx";
    public static final String DOMAIN = "DOMAIN";
    public static final String w1 = "w1";
    public static final String x1 = "x1";

    // Other screens' texts.
    public static final String T0 = "T0";
    public static final String HIGHLIGHT_KEYWORD = "HIGHLIGHT_KEYWORD";
    public static final String MATCH_INFO_CHANGED = "MATCH_INFO_CHANGED";
    public static final String SELECT_ODD_TIP = "SELECT_ODD_TIP";
    public static final String V0 = "V0";
    public static final String W0 = "W0";
    public static final String Y0 = "Y0";
    public static final String o2 = "o2";
    public static final String r2 = "r2";
    public static final String s2 = "s2";
    public static final String t2 = "t2";
    public static final String u2 = "u2";

    private static final String FILTER_KEYWORD = "FILTER_KEYWORD";

    /** 大小: the typeId 3 row (commented 大小盘) is a() + "指数". */
    public static String a() {
        return "大小";
    }

    public static String getBetText() {
        return BET_TEXT;
    }

    /** Circles whose name contains this are left out of the circle list. */
    public static String getFilterKeyword() {
        return FILTER_KEYWORD;
    }
}
