package cn.dalrelia.com.user.data;

/**
 * The answer to a file upload: the address the uploaded image is served from.
 */
public class FileDataBean {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
