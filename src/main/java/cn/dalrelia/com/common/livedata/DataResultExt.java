package cn.dalrelia.com.common.livedata;

/**
 * The outcome of an item-template page's load (see ItemTemplateVM): the data of a success, or the
 * code and message of a failure.
 */
public class DataResultExt<T> extends LiveDataResult<T> {

    public DataResultExt() {
    }
}
