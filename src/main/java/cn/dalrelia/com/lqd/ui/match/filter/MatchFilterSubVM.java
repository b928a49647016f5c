/*
 * Fetches the choices of one filter kind, turns each response into Choice rows and keeps them in
 * one list that the page edits in place. load picks one of three requests by kind: leagues and
 * countries become choices that carry leagueIds, and odds lines become choices that carry
 * matchIds. show replaces the list and posts it through choicesResult; toggle, allSelect and
 * invertSelect only flip flags, and the counts, name and id lists are worked out from those flags
 * each time they are asked for. A failed request reaches choicesResult as an error through the
 * inner Callback.
 */
package cn.dalrelia.com.lqd.ui.match.filter;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.score.data.FilterOddsAllBean;
import cn.dalrelia.com.score.data.MatchCountryResponse;
import cn.dalrelia.com.score.data.MatchEventFilterResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The choices of one filter page (leagues, countries or odds lines of a score list) and which of
 * them are chosen; all are chosen when they load.
 */
public class MatchFilterSubVM extends BaseViewModel {

    /** What a page filters by. */
    public static final int KIND_LEAGUE = 0;
    public static final int KIND_COUNTRY = 1;
    /**
     * Any kind other than league or country takes the odds branch of load, so 2 and 3 both go to
     * getOddsFilter and differ only in which line list is read.
     */
    public static final int KIND_ODDS_RQ = 2;
    public static final int KIND_ODDS_DX = 3;

    private final MatchHttpApi httpApi = new MatchHttpApi();
    /**
     * A single list for the VM's lifetime: show clears and refills it, so getChoices and each
     * posted result are this same object.
     */
    private final List<Choice> choices = new ArrayList<>();
    public final LiveDataWrap<List<Choice>> choicesResult = new LiveDataWrap<>();

    public MatchFilterSubVM(@NonNull Application application) {
        super(application);
    }

    /** One choice: its name, how many matches it has, and the leagues or matches it keeps. */
    public static class Choice {
        public String name;
        public int count;
        public List<Integer> leagueIds;
        public List<Integer> matchIds;
        /**
         * Starts true, so every freshly loaded choice counts as chosen.
         */
        public boolean selected = true;
    }

    /** Loads the choices of kind for the list of sportType, status and date. */
    public void load(int kind, int sportType, int status, String date) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sportType", String.valueOf(sportType));
        params.put("status", String.valueOf(status));
        // A null date is sent as an empty string; the odds request below does not use these
        // params.
        params.put("date", date == null ? "" : date);
        if (kind == KIND_LEAGUE) {
            onScopeStart(httpApi.getMatchEventFilterTournamentMatchResult(params, new Callback<MatchEventFilterResponse>() {
                @Override
                public void onSuccess(MatchEventFilterResponse data) {
                    List<Choice> list = new ArrayList<>();
                    if (data != null && data.leagueList != null) {
                        for (MatchEventFilterResponse.League league : data.leagueList) {
                            // One choice per league, with that league's match count and its id as
                            // the only league id.
                            list.add(leagueChoice(league.leagueName, league.matchCount, Collections.singletonList(league.leagueId)));
                        }
                    }
                    show(list);
                }
            }));
        } else if (kind == KIND_COUNTRY) {
            onScopeStart(httpApi.getMatchEventFilterCountryResult(params, new Callback<MatchCountryResponse>() {
                @Override
                public void onSuccess(MatchCountryResponse data) {
                    List<Choice> list = new ArrayList<>();
                    if (data != null && data.countryList != null) {
                        for (MatchCountryResponse.Country country : data.countryList) {
                            List<Integer> ids = new ArrayList<>();
                            int count = 0;
                            if (country.leagueList != null) {
                                for (MatchEventFilterResponse.League league : country.leagueList) {
                                    ids.add(league.leagueId);
                                    // A country's count is the sum of its leagues' counts; for
                                    // example leagues with 3 and 5 matches give count 8 and
                                    // leagueIds of both.
                                    count += league.matchCount;
                                }
                            }
                            list.add(leagueChoice(country.countryName, count, ids));
                        }
                    }
                    show(list);
                }
            }));
        } else {
            // The odds request gets date, status and kind directly; sportType is not part of it.
            onScopeStart(httpApi.getOddsFilter(date, status, kind, new Callback<FilterOddsAllBean>() {
                @Override
                public void onSuccess(FilterOddsAllBean data) {
                    List<Choice> list = new ArrayList<>();
                    // KIND_ODDS_RQ reads the rq lines; any other kind reaching here reads dx.
                    List<FilterOddsAllBean.Line> lines = data == null ? null : kind == KIND_ODDS_RQ ? data.rq : data.dx;
                    if (lines != null) {
                        for (FilterOddsAllBean.Line line : lines) {
                            Choice choice = new Choice();
                            choice.name = line.name;
                            choice.matchIds = line.matchIds == null ? new ArrayList<>() : line.matchIds;
                            // The count is the number of match ids, and leagueIds stays null,
                            // which is how the id getters tell odds choices apart.
                            choice.count = choice.matchIds.size();
                            list.add(choice);
                        }
                    }
                    show(list);
                }
            }));
        }
    }

    private static Choice leagueChoice(String name, int count, List<Integer> leagueIds) {
        Choice choice = new Choice();
        choice.name = name;
        choice.count = count;
        // Copied into a new ArrayList, so each choice owns its own list of ids.
        choice.leagueIds = new ArrayList<>(leagueIds);
        return choice;
    }

    private void show(List<Choice> list) {
        choices.clear();
        choices.addAll(list);
        choicesResult.setData(choices);
    }

    public List<Choice> getChoices() {
        return choices;
    }

    /**
     * Changes only the flag; the caller redraws and reports the counts.
     */
    public void toggle(int position) {
        choices.get(position).selected = !choices.get(position).selected;
    }

    public void allSelect() {
        for (Choice choice : choices) {
            choice.selected = true;
        }
    }

    public void invertSelect() {
        for (Choice choice : choices) {
            choice.selected = !choice.selected;
        }
    }

    public int selectedCount() {
        int count = 0;
        for (Choice choice : choices) {
            if (choice.selected) {
                count++;
            }
        }
        return count;
    }

    public int unSelectedCount() {
        // For example five choices with two unchosen give 3 chosen and 2 unchosen.
        return choices.size() - selectedCount();
    }

    /** "全部" while every choice is chosen, else "筛选". */
    public String getName() {
        return unSelectedCount() == 0 ? "全部" : "筛选";
    }

    /** The leagues the chosen choices keep; null when the choices name matches instead. */
    public List<Integer> selectedLeagueIds() {
        List<Integer> ids = new ArrayList<>();
        for (Choice choice : choices) {
            // Returns null as soon as any choice lacks leagueIds, so odds choices yield null; an
            // empty choice list yields an empty list. With A [1] chosen and B [2, 3] not chosen,
            // the result is [1].
            if (choice.leagueIds == null) {
                return null;
            }
            if (choice.selected) {
                ids.addAll(choice.leagueIds);
            }
        }
        return ids;
    }

    /** The matches the chosen odds lines keep; null when the choices name leagues. */
    public List<Integer> selectedMatchIds() {
        List<Integer> ids = new ArrayList<>();
        for (Choice choice : choices) {
            // The same rule as for leagues: league and country choices yield null here, and odds
            // choices yield the joined match ids of the chosen lines.
            if (choice.matchIds == null) {
                return null;
            }
            if (choice.selected) {
                ids.addAll(choice.matchIds);
            }
        }
        return ids;
    }

    /** Hands a failed load to the page as an error. */
    private abstract class Callback<T> extends ScopeCallback<T> {
        Callback() {
            super(MatchFilterSubVM.this);
        }

        @Override
        public void onFailed(int code, String msg) {
            // The page's observer shows this as its error page, and the previous choices stay in
            // the list.
            choicesResult.setError(code, msg);
        }
    }
}
