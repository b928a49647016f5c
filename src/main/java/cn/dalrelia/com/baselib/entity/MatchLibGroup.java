package cn.dalrelia.com.baselib.entity;

import java.util.List;

/**
 * A group of leagues of the match library (server JSON, parsed with Gson): a country or region and
 * its leagues, e.g. {"name":"英格兰","logo":"...","list":[MatchLib, ...]}.
 */
public class MatchLibGroup {

    private String name;
    private String logo;
    private List<MatchLib> list;

    /** Set by the client when the group came from the e-sports tournament list. */
    public boolean isESport;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public List<MatchLib> getList() {
        return list;
    }
}
