/*
 * Hands out fixed numeric ids as strings through static getters, so callers compare and pass ids
 * as text rather than as numbers. Almost every getter returns one string literal. getDefaultId and
 * getFallbackId hold no literal of their own: they delegate to getId350 and getId349, so editing
 * either of those literals also moves the default or the fallback. The class keeps no state, so
 * the getters need no instance and no call order. anchorAuto and anchorRanking step outside the
 * getIdN naming and return "390" and "391".
 */
package cn.dalrelia.com.config;

public class ConfigId {

    /**
     * The value is a compile-time literal, so Java interns it and each call hands back the same
     * String instance. Still compare ids with equals rather than ==, because an id built by
     * parsing or concatenation is a different instance with the same characters.
     */
    public static String getId371() {
        return "371";
    }

    /**
     * Ids are text, so a match is exact on characters: "3" equals getId3(), but "03" or " 3" does
     * not, even though both parse to the number 3.
     */
    public static String getId3() {
        return "3";
    }

    /**
     * Sorting these values as strings is lexicographic, not numeric: "24" sorts before "3" because
     * '2' comes before '3'. Parse with Integer.parseInt first when numeric order matters.
     */
    public static String getId24() {
        return "24";
    }

    /**
     * Resolved on each call through getId350, so the default is "350" and follows any edit to that
     * getter's literal.
     */
    public static String getDefaultId() {
        return getId350();
    }

    /**
     * Resolved through getId349, so the fallback is "349", a different string from the "350" that
     * getDefaultId returns.
     */
    public static String getFallbackId() {
        return getId349();
    }

    /**
     * The getters are not in numeric order (325 sits between the fallback getter and 20), so find
     * an id by its method name, not by its position in the class.
     */
    public static String getId325() {
        return "325";
    }

    public static String getId20() {
        return "20";
    }

    public static String getId252() {
        return "252";
    }

    public static String getId265() {
        return "265";
    }

    public static String getId296() {
        return "296";
    }

    public static String getId27() {
        return "27";
    }

    public static String getId309() {
        return "309";
    }

    public static String getId317() {
        return "317";
    }

    public static String getId352() {
        return "352";
    }

    public static String getId268() {
        return "268";
    }

    public static String getId314() {
        return "314";
    }

    public static String getId315() {
        return "315";
    }

    public static String getId376() {
        return "376";
    }

    public static String getId378() {
        return "378";
    }

    public static String getId266() {
        return "266";
    }

    public static String getId270() {
        return "270";
    }

    public static String getId310() {
        return "310";
    }

    public static String getId285() {
        return "285";
    }

    public static String getId267() {
        return "267";
    }

    public static String getId19() {
        return "19";
    }

    public static String getId327() {
        return "327";
    }

    public static String getId15() {
        return "15";
    }

    public static String getId339() {
        return "339";
    }

    public static String getId71() {
        return "71";
    }

    public static String getId308() {
        return "308";
    }

    public static String getId313() {
        return "313";
    }

    public static String getId329() {
        return "329";
    }

    public static String getId312() {
        return "312";
    }

    public static String getId12() {
        return "12";
    }

    public static String getId311() {
        return "311";
    }

    public static String getId337() {
        return "337";
    }

    public static String getId336() {
        return "336";
    }

    public static String getId13() {
        return "13";
    }

    public static String getId316() {
        return "316";
    }

    public static String getId14() {
        return "14";
    }

    public static String getId287() {
        return "287";
    }

    public static String getId330() {
        return "330";
    }

    public static String getId332() {
        return "332";
    }

    public static String getId17() {
        return "17";
    }

    public static String getId11() {
        return "11";
    }

    public static String getId8() {
        return "8";
    }

    public static String getId273() {
        return "273";
    }

    public static String getId333() {
        return "333";
    }

    public static String getId277() {
        return "277";
    }

    public static String getId335() {
        return "335";
    }

    public static String getId276() {
        return "276";
    }

    public static String getId16() {
        return "16";
    }

    public static String getId274() {
        return "274";
    }

    public static String getId18() {
        return "18";
    }

    public static String getId338() {
        return "338";
    }

    public static String getId334() {
        return "334";
    }

    public static String getId328() {
        return "328";
    }

    public static String getId275() {
        return "275";
    }

    public static String getId295() {
        return "295";
    }

    public static String getId49() {
        return "49";
    }

    public static String getId59() {
        return "59";
    }

    public static String getId60() {
        return "60";
    }

    public static String getId278() {
        return "278";
    }

    public static String getId307() {
        return "307";
    }

    public static String getId298() {
        return "298";
    }

    public static String getId366() {
        return "366";
    }

    public static String getId48() {
        return "48";
    }

    public static String getId58() {
        return "58";
    }

    public static String getId4() {
        return "4";
    }

    public static String getId229() {
        return "229";
    }

    public static String getId303() {
        return "303";
    }

    public static String getId305() {
        return "305";
    }

    public static String getId56() {
        return "56";
    }

    public static String getId55() {
        return "55";
    }

    public static String getId369() {
        return "369";
    }

    public static String getId299() {
        return "299";
    }

    public static String getId302() {
        return "302";
    }

    public static String getId373() {
        return "373";
    }

    public static String getId51() {
        return "51";
    }

    public static String getId297() {
        return "297";
    }

    public static String getId375() {
        return "375";
    }

    public static String getId368() {
        return "368";
    }

    public static String getId78() {
        return "78";
    }

    public static String getId370() {
        return "370";
    }

    /**
     * This is the only value here with a minus sign, and the sign is part of the text.
     * Integer.parseInt turns it into -11800003, which fits in an int, but any check that allows
     * only digits would reject it.
     */
    public static String getIdMinus11800003() {
        return "-11800003";
    }

    public static String getId52() {
        return "52";
    }

    public static String getId2() {
        return "2";
    }

    public static String getId290() {
        return "290";
    }

    public static String getId76() {
        return "76";
    }

    public static String getId301() {
        return "301";
    }

    public static String getId41() {
        return "41";
    }

    public static String getId53() {
        return "53";
    }

    public static String getId367() {
        return "367";
    }

    public static String getId306() {
        return "306";
    }

    public static String getId379() {
        return "379";
    }

    public static String getId54() {
        return "54";
    }

    public static String getId300() {
        return "300";
    }

    public static String getId38() {
        return "38";
    }

    /**
     * String keys in a HashMap hash by content, so getId380() and a "380" built at runtime select
     * the same entry.
     */
    public static String getId380() {
        return "380";
    }

    public static String getId6() {
        return "6";
    }

    public static String getId79() {
        return "79";
    }

    public static String getId238() {
        return "238";
    }

    public static String getId39() {
        return "39";
    }

    public static String getId73() {
        return "73";
    }

    public static String getId256() {
        return "256";
    }

    public static String getId57() {
        return "57";
    }

    /**
     * A String is immutable, so no caller can change the id that other callers receive from this
     * getter.
     */
    public static String getId68() {
        return "68";
    }

    public static String getId260() {
        return "260";
    }

    public static String getId77() {
        return "77";
    }

    public static String getId37() {
        return "37";
    }

    public static String getId259() {
        return "259";
    }

    public static String getId30() {
        return "30";
    }

    public static String getId236() {
        return "236";
    }

    public static String getId36() {
        return "36";
    }

    public static String getId257() {
        return "257";
    }

    public static String getId46() {
        return "46";
    }

    public static String getId31() {
        return "31";
    }

    public static String getId258() {
        return "258";
    }

    public static String getId365() {
        return "365";
    }

    public static String getId44() {
        return "44";
    }

    public static String getId29() {
        return "29";
    }

    public static String getId50() {
        return "50";
    }

    public static String getId67() {
        return "67";
    }

    public static String getId261() {
        return "261";
    }

    public static String getId381() {
        return "381";
    }

    public static String getId45() {
        return "45";
    }

    public static String getId43() {
        return "43";
    }

    public static String getId374() {
        return "374";
    }

    public static String getId262() {
        return "262";
    }

    /**
     * This getter also supplies getDefaultId, so changing its literal changes the default id as
     * well.
     */
    public static String getId350() {
        return "350";
    }

    public static String getId351() {
        return "351";
    }

    public static String getId40() {
        return "40";
    }

    public static String getId263() {
        return "263";
    }

    /**
     * This getter also supplies getFallbackId, so changing its literal changes the fallback id as
     * well.
     */
    public static String getId349() {
        return "349";
    }

    public static String getId372() {
        return "372";
    }

    public static String getId293() {
        return "293";
    }

    /**
     * This name has no Id after get, unlike the numbered getters around it, so a search for
     * getId249 will not find it; it returns "249".
     */
    public static String get249() {
        return "249";
    }

    public static String getId353() {
        return "353";
    }

    public static String getId348() {
        return "348";
    }

    public static String getId246() {
        return "246";
    }

    public static String getId245() {
        return "245";
    }

    public static String getId75() {
        return "75";
    }

    public static String getId382() {
        return "382";
    }

    /**
     * The ids run from one to three digits, plus the eight-digit negative one, so code that pads,
     * slices or stores them must not assume a fixed width; "5" and "56" both occur.
     */
    public static String getId5() {
        return "5";
    }

    public static String getId70() {
        return "70";
    }

    public static String getId294() {
        return "294";
    }

    public static String getId377() {
        return "377";
    }

    public static String getId66() {
        return "66";
    }

    public static String getId33() {
        return "33";
    }

    public static String getId63() {
        return "63";
    }

    public static String getId247() {
        return "247";
    }

    public static String getId34() {
        return "34";
    }

    /**
     * "1" does not equal "01" or the Integer 1, because String.equals matches only another String
     * with the same characters.
     */
    public static String getId1() {
        return "1";
    }

    public static String getId318() {
        return "318";
    }

    public static String getId62() {
        return "62";
    }

    public static String getId32() {
        return "32";
    }

    public static String getId326() {
        return "326";
    }

    public static String getId279() {
        return "279";
    }

    public static String getId65() {
        return "65";
    }

    public static String getId69() {
        return "69";
    }

    public static String getId323() {
        return "323";
    }

    public static String getId283() {
        return "283";
    }

    public static String getId320() {
        return "320";
    }

    public static String getId64() {
        return "64";
    }

    public static String getId26() {
        return "26";
    }

    public static String getId282() {
        return "282";
    }

    public static String getId22() {
        return "22";
    }

    public static String getId280() {
        return "280";
    }

    public static String getId324() {
        return "324";
    }

    public static String getId281() {
        return "281";
    }

    public static String getId28() {
        return "28";
    }

    public static String getId321() {
        return "321";
    }

    public static String getId322() {
        return "322";
    }

    public static String getId23() {
        return "23";
    }

    public static String getId284() {
        return "284";
    }

    public static String getId319() {
        return "319";
    }

    public static String getId21() {
        return "21";
    }

    /**
     * Like the other getters, this one takes no arguments and has no side effects, so callers may
     * store its result instead of calling it again.
     */
    public static String getId7() {
        return "7";
    }

    /** The live room's 主播 tab (id chosen here: no other getter returns it). */
    public static String anchorAuto() {
        // Both tab ids, "390" here and "391" below, lie above 382, the largest value any numbered
        // getter returns.
        return "390";
    }

    /** The live room's 排行榜 tab (id chosen here: no other getter returns it). */
    public static String anchorRanking() {
        // Returns "391", one above anchorAuto's "390", so the two tab ids are different strings.
        return "391";
    }
}
