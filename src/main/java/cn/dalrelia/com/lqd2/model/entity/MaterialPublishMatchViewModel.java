package cn.dalrelia.com.lqd2.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A match on the publish screen: the match, the market being picked on (playType, playOdd)
 * and the outcomes of that market (odds), some of them picked.
 */
public class MaterialPublishMatchViewModel {

    private final MatchInfoBean match;
    private String playType;
    private OddInfoBean playOdd;
    private final List<MaterialOddViewModel> odds = new ArrayList<>();

    /**
     * Starts on the match's first market, nothing picked.
     */
    public MaterialPublishMatchViewModel(MatchInfoBean match) {
        this.match = match;
        List<OddInfoBean> list = match.getOdds();
        if (list != null && !list.isEmpty()) {
            setPlayOdd(list.get(0));
        }
    }

    public MatchInfoBean getMatch() {
        return match;
    }

    public String getPlayType() {
        return playType;
    }

    public OddInfoBean getPlayOdd() {
        return playOdd;
    }

    /**
     * Switches to the market oddInfo; its outcomes replace the former ones, none picked. The
     * draw is offered only where the market has one ("2" European, "5" handicap 1X2).
     */
    public void setPlayOdd(OddInfoBean oddInfo) {
        playOdd = oddInfo;
        playType = oddInfo.getTypeId();
        odds.clear();
        odds.add(new MaterialOddViewModel(MaterialOddViewModel.TYPE_HOST, oddInfo.getValueForType1()));
        if ("2".equals(playType) || "5".equals(playType)) {
            odds.add(new MaterialOddViewModel(MaterialOddViewModel.TYPE_DRAW, oddInfo.getValueForTypeX()));
        }
        odds.add(new MaterialOddViewModel(MaterialOddViewModel.TYPE_GUEST, oddInfo.getValueForType2()));
    }

    /**
     * The outcomes of the current market, in the order home, (draw,) away.
     */
    public List<MaterialOddViewModel> getOdds() {
        return odds;
    }

    /**
     * The picked outcomes, in the order home, (draw,) away.
     */
    public List<MaterialOddViewModel> getSelectOdd() {
        List<MaterialOddViewModel> selected = new ArrayList<>();
        for (MaterialOddViewModel odd : odds) {
            if (odd.isSelected()) {
                selected.add(odd);
            }
        }
        return selected;
    }
}
