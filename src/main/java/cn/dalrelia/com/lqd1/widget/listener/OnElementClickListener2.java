package cn.dalrelia.com.lqd1.widget.listener;

import java.util.List;

/**
 * A tap on an element of a row (an image of a post): the row's item, the element's tag, the row,
 * the element's index within the row and, for images, all image urls of the row.
 */
public interface OnElementClickListener2<T> {

    void a(T data, String tag, int position, int subPosition, List<String> imgList);
}
