package cn.dalrelia.com.circle.model.entity;

/**
 * A community circle as the circle lists show it: {"id":"5","circleName":"..","icon":"https://.."}.
 */
public class CircleHotItemBean {

    public String id;
    public String circleName;
    public String icon;
}
