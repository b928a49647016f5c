package cn.dalrelia.com.user.data;

/**
 * The body of a request that binds or unbinds a withdrawal account (bankType 1 Alipay, 2 bank
 * card; code is the SMS code of a bind).
 */
public class WdAccountReqBody {

    private String id;
    private String account;
    private String bankName;
    private String bankType;
    private String idCard;
    private String name;
    private String code;

    public void setId(String id) {
        this.id = id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
