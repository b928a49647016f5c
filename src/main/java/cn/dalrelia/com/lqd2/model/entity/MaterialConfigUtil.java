package cn.dalrelia.com.lqd2.model.entity;

import cn.dalrelia.com.baselib.R;

/**
 * Display texts of material codes: the play type of a prediction and the icon of its result.
 */
public class MaterialConfigUtil {

    /** Football play types: "1" 胜平负, "2" 让球胜平负, "3" 亚盘, "4" 大小球. */
    public static String getPlayTypeStr(String playType) {
        if ("1".equals(playType)) {
            return "胜平负";
        } else if ("2".equals(playType)) {
            return "让球胜平负";
        } else if ("3".equals(playType)) {
            return "亚盘";
        } else if ("4".equals(playType)) {
            return "大小球";
        }
        return "";
    }

    /** Basketball play types: "1" 胜负, "2" 让分胜负, "3" 大小分. */
    public static String getBasketballPlayTypeStr(String playType) {
        if ("1".equals(playType)) {
            return "胜负";
        } else if ("2".equals(playType)) {
            return "让分胜负";
        } else if ("3".equals(playType)) {
            return "大小分";
        }
        return "";
    }

    /**
     * The stamp of a settled prediction: "1" won (红), "2" lost (黑), "3" void (走); 0 for other
     * codes.
     */
    public static int getProphecyResultIcon(String result) {
        if ("1".equals(result)) {
            return R.drawable.materialtab_result_win;
        } else if ("2".equals(result)) {
            return R.drawable.materialtab_result_lose;
        } else if ("3".equals(result)) {
            return R.drawable.materialtab_result_void;
        }
        return 0;
    }
}
