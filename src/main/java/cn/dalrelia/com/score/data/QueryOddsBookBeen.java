package cn.dalrelia.com.score.data;

public class QueryOddsBookBeen {
}
