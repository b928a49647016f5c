package cn.dalrelia.com.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import cn.dalrelia.com.baselib.R;

/**
 * Image loading through Glide: urls, files, uris and drawable resources into ImageViews.
 * Avatars and logos are cut to a circle and show a round grey placeholder while loading and when
 * the load fails; plain images show a grey box unless the caller gives its own placeholder
 * (0 means none).
 */
public class ImgLoadUtil {

    /** The image at url, with a grey box while loading and on failure. */
    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, new RequestOptions()
                .placeholder(R.drawable.utils_image_placeholder)
                .error(R.drawable.utils_image_placeholder));
    }

    /** model is url text, a File or a Uri; placeholderRes shows while loading and on failure. */
    public static void loadImage(Context context, Object model, ImageView imageView, int placeholderRes) {
        load(context, model, imageView, placeholder(placeholderRes));
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholderRes) {
        load(context, url, imageView, placeholder(placeholderRes));
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeholderRes) {
        load(context, url, imageView, placeholder(placeholderRes));
    }

    /** The image at width x height pixels, with placeholderRes (0: none). */
    public static void loadImageWithSize(Context context, String url, ImageView imageView,
                                         int placeholderRes, int width, int height) {
        load(context, url, imageView, placeholder(placeholderRes).override(width, height));
    }

    /** The image at width x height pixels. */
    public static void loadSizedImage(Context context, String url, ImageView imageView, int width, int height) {
        load(context, url, imageView, new RequestOptions()
                .placeholder(R.drawable.utils_image_placeholder)
                .error(R.drawable.utils_image_placeholder)
                .override(width, height));
    }

    /** The caller's options, with placeholderRes (0: none) added as placeholder and error image. */
    public static void loadImageWithOptions(Context context, String url, ImageView imageView,
                                            int placeholderRes, RequestOptions options) {
        load(context, url, imageView, placeholder(placeholderRes).apply(options));
    }

    /** As loadImageWithOptions, fading the image in when crossFade is set. */
    public static void loadImageWithOptions(Context context, String url, ImageView imageView,
                                            int placeholderRes, RequestOptions options, boolean crossFade) {
        RequestOptions all = placeholder(placeholderRes).apply(options);
        if (crossFade) {
            Glide.with(context).load(url).apply(all)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        } else {
            load(context, url, imageView, all);
        }
    }

    /** A drawable resource; animated GIF resources play. */
    public static void loadDrawable(Context context, int drawableRes, ImageView imageView) {
        Glide.with(context).load(drawableRes).into(imageView);
    }

    /** A user's avatar, cut to a circle. */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        load(context, url, imageView, round());
    }

    /** A user's avatar at width x height pixels, cut to a circle. */
    public static void loadAvatar(Context context, String url, ImageView imageView, int width, int height) {
        load(context, url, imageView, round().override(width, height));
    }

    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, round());
    }

    /** The signed-in user's avatar, cut to a circle, with placeholderRes while loading and on failure. */
    public static void loadUserHeader(Context context, String url, ImageView imageView, int placeholderRes) {
        load(context, url, imageView, placeholder(placeholderRes).circleCrop());
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, round());
    }

    /** A small icon (circle, team logo) as it is, with the round placeholder. */
    public static void loadIcon(Context context, String url, ImageView imageView) {
        load(context, url, imageView, new RequestOptions()
                .placeholder(R.drawable.utils_round_placeholder)
                .error(R.drawable.utils_round_placeholder));
    }

    public static void loadTeamLogo(Context context, String url, ImageView imageView) {
        loadIcon(context, url, imageView);
    }

    public static void loadLeagueLogo(Context context, String url, ImageView imageView) {
        loadIcon(context, url, imageView);
    }

    private static RequestOptions round() {
        return new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.utils_round_placeholder)
                .error(R.drawable.utils_round_placeholder);
    }

    private static RequestOptions placeholder(int placeholderRes) {
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes);
        }
        return options;
    }

    private static void load(Context context, Object model, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(model).apply(options).into(imageView);
    }
}
