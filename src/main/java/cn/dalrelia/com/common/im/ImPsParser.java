package cn.dalrelia.com.common.im;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.json.JSONObject;

import cn.dalrelia.com.common.im.entity.PsScore;
import cn.dalrelia.com.common.im.entity.PsStatus;
import cn.dalrelia.com.common.utils.JsonUtil;

/**
 * Parser of the score push messages. It keeps the sport type of the page in front, which the push
 * handling reads to pick its room, and turns a match push into the LiveEventBus event of its sport
 * ("score_<sport>_single" with a PsScore, "status_<sport>_single" with a PsStatus).
 */
public class ImPsParser {

    private static int sportType = 1;

    public static void setSportType(int type) {
        sportType = type;
    }

    /**
     * Reads a match push of a push room (topic): {"type":"score","sportId":1,"matchId":7,
     * "hostTeamScore":2,"guestTeamScore":1} or {"type":"status","sportId":2,"matchId":8,"status":2,
     * "statusCode":3,"statusDesc":"第二节","timePlayed":1260,...}. Pushes of other types or sports are
     * dropped.
     */
    public static void parseMatchPush(String topic, String content) {
        try {
            JSONObject push = new JSONObject(content);
            String sport = sportName(push.optInt("sportId"));
            if (sport == null) {
                return;
            }
            String type = push.optString("type");
            if ("score".equals(type)) {
                LiveEventBus.get(scoreKey(sport), PsScore.class).post(JsonUtil.c(content, PsScore.class));
            } else if ("status".equals(type)) {
                LiveEventBus.get("status_" + sport + "_single", PsStatus.class).post(JsonUtil.c(content, PsStatus.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The detail screen of a match of sportType is in front: its sport picks the push room. */
    public static void onMatchDetailShown(int sportType, int matchId) {
        setSportType(sportType);
    }

    /** The event a pushed score of sportType is posted on; null for a sport without one. */
    public static String scoreKey(int sportType) {
        String sport = sportName(sportType);
        return sport == null ? null : scoreKey(sport);
    }

    private static String scoreKey(String sport) {
        return "score_" + sport + "_single";
    }

    private static String sportName(int sportType) {
        switch (sportType) {
            case 1:
                return "football";
            case 2:
                return "basketball";
            case 3:
                return "baseball";
            case 5:
                return "tennisball";
            default:
                return null;
        }
    }
}
