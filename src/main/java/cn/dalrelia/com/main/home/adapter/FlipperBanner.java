/*
 * A banner view that adds the skin-support interface to the library banner. The one- and
 * two-argument constructors chain to the three-argument one with null attributes and style 0, and
 * setAdapter only delegates to the parent.
 */
package cn.dalrelia.com.main.home.adapter;

import android.content.Context;
import android.util.AttributeSet;

import com.github.skin.support.widget.SkinCompatSupportable;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

public class FlipperBanner extends Banner implements SkinCompatSupportable {

    public FlipperBanner(Context context) {
        this(context, null);
    }

    @Override
    public Banner setAdapter(BannerAdapter adapter) {
        return super.setAdapter(adapter);
    }

    public FlipperBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipperBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Empty, so a skin switch leaves the banner unchanged.
     */
    @Override
    public void applySkin() {

    }
}
