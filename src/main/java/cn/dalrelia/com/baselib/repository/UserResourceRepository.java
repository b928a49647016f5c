package cn.dalrelia.com.baselib.repository;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.data.live.data.entity.AnchorHotMatch;
import cn.dalrelia.com.baselib.utils.StringParser;

/**
 * What the current user holds in the app, kept in memory: the ids of the matches booked
 * (appointments).
 */
public class UserResourceRepository {

    public static UserResourceRepository instance = new UserResourceRepository();

    private final List<Integer> bookMatchIds = new ArrayList<>();

    /** Ids of the leagues whose own live rooms the app lists (their rooms keep their room image). */
    private final List<String> leagueIds = new ArrayList<>();

    public List<Integer> getBookMatchIds() {
        return bookMatchIds;
    }

    /** Records a match the user booked. */
    public static void addAppointment(long matchId) {
        if (!instance.bookMatchIds.contains((int) matchId)) {
            instance.bookMatchIds.add((int) matchId);
        }
    }

    /** Forgets a match booking the user cancelled. */
    public static void removeAppointment(long matchId) {
        instance.bookMatchIds.remove(Integer.valueOf((int) matchId));
    }

    /** Sets each match's booked state from the bookings kept here. */
    public static void updateAppointmentState(List<AnchorHotMatch> matches) {
        if (matches == null) {
            return;
        }
        for (AnchorHotMatch match : matches) {
            if (match != null) {
                match.setUserIsAppointment(instance.bookMatchIds.contains(StringParser.parseInt(match.getMatchId())));
            }
        }
    }

    public static boolean containsLeague(String leagueId) {
        return leagueId != null && instance.leagueIds.contains(leagueId);
    }
}
