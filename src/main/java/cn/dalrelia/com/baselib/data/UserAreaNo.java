package cn.dalrelia.com.baselib.data;

import com.google.gson.annotations.SerializedName;

/**
 * A phone area of the area-code pickers, read from the raw list R.raw.area_no (whose entries name
 * the area "countryName" and its code "areaCode").
 */
public class UserAreaNo {

    @SerializedName(value = "zhName", alternate = "countryName")
    private String zhName;
    @SerializedName(value = "stateCode", alternate = "areaCode")
    private String stateCode;

    public String getZhName() {
        return zhName;
    }

    /** The calling code without "+", such as "86". */
    public String getStateCode() {
        return stateCode;
    }
}
