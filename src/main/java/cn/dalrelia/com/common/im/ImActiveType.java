package cn.dalrelia.com.common.im;

/**
 * Content of an IM switch push: {"imType":"1","otherImType":"0"}: a() the IM the chat rooms run on
 * (GrayImHelper's gray status), b() the type kept beside it.
 */
public class ImActiveType {

    private String imType;
    private String otherImType;

    public String a() {
        return imType;
    }

    public String b() {
        return otherImType;
    }
}
