package cn.dalrelia.com.user.data;

/**
 * A wallet record's detail, as the order page's view model publishes it (the page reads nothing of
 * it).
 */
public class WRDetail {
}
