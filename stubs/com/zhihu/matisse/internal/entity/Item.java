// Stand-in for the Matisse library (not served by any registry): one picked media item. The app
// only passes lists of it along; here it holds the item's content uri and mime type.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {

    public final String mimeType;
    public final Uri uri;

    public Item(String mimeType, Uri uri) {
        this.mimeType = mimeType;
        this.uri = uri;
    }
}
