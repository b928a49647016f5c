package cn.dalrelia.com.lqd3.model;

import java.util.List;

/**
 * One game (局) of an e-sports match (server JSON, parsed with Gson), e.g.
 * {"battleId":"7001-1","index":1,"mapName":"Mirage","winnerName":"战队A","duration":"35:12",
 * "hostScore":16,"guestScore":12,"players":[...]}. The scores are kills, or rounds in CS:GO.
 */
public class EsportBattle {

    public String battleId;
    public int index;
    /** The map (CS:GO). */
    public String mapName;
    /** Empty while the game is played. */
    public String winnerName;
    public String duration;
    public int hostScore;
    public int guestScore;
    /** Both teams' players in this game. */
    public List<EsportPlayer> players;

    /** "第1局". */
    public String getTitle() {
        return "第" + index + "局";
    }
}
