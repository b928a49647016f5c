// Stand-in for android-gif-drawable (pl.droidsonroids.gif): the served AAR decodes GIFs only through its
// Android native library, which the JVM host cannot load. GifImageView is an ImageView; GIF sources are
// shown as ordinary drawables (first frame), as Glide or setImageResource give them.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
