// Part of the stand-in for the app's backend (see ReplacementServer): the request paths answered by a Rule.
package server;

import java.util.HashMap;
import java.util.Map;

final class Rules {

    private static final Map<String, Rule> BY_PATH = new HashMap<>();

    static {
        AccountRules.register(BY_PATH);
        RankRules.register(BY_PATH);
        BY_PATH.put("qiutx-integral/integral/exchange", new MemberRules());
        BY_PATH.put("qiutx-support/app/inspection/check", new InspectionRules());
        WalletRules.register(BY_PATH);
        LiveRules.register(BY_PATH);
        GuessRules.register(BY_PATH);
        EsportsRules.register(BY_PATH);
        UserRestRules.register(BY_PATH);
        ImRules.register(BY_PATH);
        MaterialRules.register(BY_PATH);
        InfoRules.register(BY_PATH);
        HomepageRules.register(BY_PATH);
        MatchRules.register(BY_PATH);
        TeamRules.register(BY_PATH);
    }

    private Rules() {
    }

    /** The rule of a path (without its leading slash), or null. */
    static Rule find(String path) {
        return BY_PATH.get(path);
    }
}
