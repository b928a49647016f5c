package cn.dalrelia.com.wrap;

import android.net.Uri;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of {@link AlbumVideoWrap}: the picked images.
 */
public interface AlbumVideoCall {

    /**
     * The picked images, in the order picked: local file paths (copies readable by the app), their
     * content uris, and the items.
     */
    void a(ArrayList<String> toPathList, ArrayList<Uri> list, List<Item> itemList);

    /** Nothing was picked. */
    void cancel();
}
