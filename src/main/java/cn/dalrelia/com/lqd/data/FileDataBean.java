package cn.dalrelia.com.lqd.data;

/**
 * The answer to an image upload: the address the uploaded image is served from.
 */
public class FileDataBean {

    public String imgUrl;
}
