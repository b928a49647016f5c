/*
 * Loads images from URLs into the left, top, right and bottom drawable slots of a PowerTextView
 * through Glide. Each load method reads the slot's current Drawables to get its width and height
 * and builds fresh RequestOptions with that size and an optional placeholder. It then starts a
 * request whose anonymous Target writes the result back into the same slot. placeholderId is the
 * only shared state, read at the start of every load.
 */
package cn.dalrelia.com.widget;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 描    述：图片加载，使用 Glide
 */
public class PowerImageLoader implements PowerTextView.ImageLoader {

    /**
     * Placeholder resource id; the default 0 means no placeholder is added to any request.
     */
    private int placeholderId;

    @Override
    public void loadLeftDrawable(String url, PowerTextView textView) {
        // The slot's configured size drives the decode size, so the loaded image is requested at
        // the dimensions the slot will draw it at, e.g. a 48x48 slot requests a 48x48 override.
        PowerTextView.Drawables drawables = textView.getDrawablesLeft();
        RequestOptions requestOptions = new RequestOptions().override(drawables.width, drawables.height);
        // Zero is treated as "unset", so a placeholder is only attached when setPlaceholderId was
        // given a nonzero id.
        if (placeholderId != 0) {
            requestOptions.placeholder(placeholderId);
        }
        // The request is bound to textView, and the Target writes to getView(), which is that same
        // view passed to its constructor.
        Glide.with(textView)
                .load(url)
                .apply(requestOptions)
                .into(new Target(textView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Success path: the decoded drawable replaces whatever the left slot held.
                        getView().setDrawableLeft(resource);
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        // When Glide clears this request, the loaded drawable is swapped for the
                        // placeholder, which is null when no placeholder id was set, so the slot
                        // is emptied.
                        getView().setDrawableLeft(placeholder);
                    }

                });
    }

    @Override
    public void loadBottomDrawable(String url, PowerTextView textView) {
        // Same steps as the left slot, but sized from and written to the bottom slot.
        PowerTextView.Drawables drawables = textView.getDrawablesBottom();
        RequestOptions requestOptions = new RequestOptions().override(drawables.width, drawables.height);
        if (placeholderId != 0) {
            requestOptions.placeholder(placeholderId);
        }
        Glide.with(textView)
                .load(url)
                .apply(requestOptions)
                .into(new Target(textView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        getView().setDrawableBottom(resource);
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        getView().setDrawableBottom(placeholder);
                    }

                });
    }

    @Override
    public void loadRightDrawable(String url, PowerTextView textView) {
        // Same steps as the left slot, applied to the right slot.
        PowerTextView.Drawables drawables = textView.getDrawablesRight();
        RequestOptions requestOptions = new RequestOptions().override(drawables.width, drawables.height);
        if (placeholderId != 0) {
            requestOptions.placeholder(placeholderId);
        }
        Glide.with(textView)
                .load(url)
                .apply(requestOptions)
                .into(new Target(textView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        getView().setDrawableRight(resource);
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        getView().setDrawableRight(placeholder);
                    }

        });
    }

    @Override
    public void loadTopDrawable(String url, PowerTextView textView) {
        // Same steps as the left slot, applied to the top slot.
        PowerTextView.Drawables drawables = textView.getDrawablesTop();
        RequestOptions requestOptions = new RequestOptions().override(drawables.width, drawables.height);
        if (placeholderId != 0) {
            requestOptions.placeholder(placeholderId);
        }
        Glide.with(textView)
                .load(url)
                .apply(requestOptions)
                .into(new Target(textView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        getView().setDrawableTop(resource);
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        getView().setDrawableTop(placeholder);
                    }

                });
    }

    /**
     * Takes effect only for loads started after this call, because each load builds its options at
     * call time.
     */
    public void setPlaceholderId(int placeholderId) {
        this.placeholderId = placeholderId;
    }

    /**
     * Shared target for all four slots. On failure it only logs, so the slot keeps whatever
     * drawable it already had. When the request is cleared, each slot's target replaces the loaded
     * drawable with the placeholder.
     */
    abstract static class Target extends CustomViewTarget<PowerTextView, Drawable> {

        public Target(@NonNull PowerTextView view) {
            // Holds the PowerTextView that getView() returns in the slot callbacks.
            super(view);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            Log.e("PowerTextView", "图片加载 onLoadFailed: ");
        }

        @Override
        protected void onResourceCleared(@Nullable Drawable placeholder) {
        }
    }

}
