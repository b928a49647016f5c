package cn.dalrelia.com.baselib.repository;

import java.util.ArrayList;
import java.util.List;

/**
 * What the current user holds in the app, kept in memory: the ids of the matches booked
 * (appointments).
 */
public class UserResourceRepository {

    public static UserResourceRepository instance = new UserResourceRepository();

    private final List<Integer> bookMatchIds = new ArrayList<>();

    public List<Integer> getBookMatchIds() {
        return bookMatchIds;
    }
}
