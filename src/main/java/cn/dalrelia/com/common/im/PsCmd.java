package cn.dalrelia.com.common.im;

/**
 * A command pushed in the IM switch room: {"cmdType":0}; 0 updates the app's domain.
 */
public class PsCmd {

    public Integer cmdType;
}
