package cn.dalrelia.com.user.data;

import java.util.List;

/**
 * A page of the user's message categories (UserHttpApi.getMessageCategories).
 */
public class UserMessagerBean {

    private List<UserMessageListBeen> records;

    public List<UserMessageListBeen> getRecords() {
        return records;
    }
}
