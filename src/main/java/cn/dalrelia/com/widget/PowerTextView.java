/*
 * Extends an AppCompat text view so its background and compound drawables can be described
 * entirely by XML attributes. The constructor reads the background attributes into fields, keeping
 * app resource ids so they can be resolved again later and literal values otherwise, then calls
 * applySkin. applySkin rebuilds the background and then the compound drawables. The background is
 * a GradientDrawable from createBg, wrapped by createBgSelector in a StateListDrawable when any
 * state drawable is set. Compound drawables get fixed bounds from the shared per-side drawables
 * array, which the side setters and the URL loaders also use.
 */
package cn.dalrelia.com.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import cn.dalrelia.com.baselib.R;

import com.github.skin.support.content.res.SkinCompatResources;
import com.github.skin.support.widget.SkinCompatSupportable;
import com.github.skin.supportappcompat.content.res.SkinCompatVectorResources;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView改版，支持更多功能
 */
public class PowerTextView extends AppCompatTextView implements SkinCompatSupportable {

    public static final String TAG = "PowerTextView";

    /**
     * Zero doubles as "no size given" for the per-side width and height, so a configured size of
     * 0px cannot be told apart from an unset one.
     */
    public static final int INVALID_ID = 0;

    /**
     * The indices follow the left, top, right, bottom order of getCompoundDrawables and
     * setCompoundDrawables, so both arrays can be walked with the same index.
     */
    static final int LEFT = 0;
    static final int TOP = 1;
    static final int RIGHT = 2;
    static final int BOTTOM = 3;

    /**
     * Integer.toHexString drops leading zeros, so a framework id such as 0x01060000 becomes
     * "1060000" and starts with this prefix.
     */
    protected static final String SYSTEM_ID_PREFIX = "1";

    /**
     * Each entry holds one side's configured size in pixels and its current drawable.
     * initDrawables fills all four entries in the constructor, and the side setters and applySkin
     * dereference them without null checks.
     */
    private final PowerTextView.Drawables[] drawables = new PowerTextView.Drawables[4];
    /**
     * Null when the skin helper could not be created or initialised; every lookup below then falls
     * back to plain ContextCompat resources.
     */
    private SkinCompatPowerTextHelper compatPowerTextHelper;



    //BEGIN_导入的图片加载器

    /**
     * 导入的图片加载器
     */
    public interface ImageLoader {
        /**
         * The URL setters near the end of the class route to the matching side method, passing
         * this view along.
         */
        void loadLeftDrawable(String url, PowerTextView textView);
        void loadBottomDrawable(String url, PowerTextView textView);
        void loadRightDrawable(String url, PowerTextView textView);
        void loadTopDrawable(String url, PowerTextView textView);
    }

    /**
     * 导入的图片加载器的工厂
     */
    public interface ImageLoaderFactory {
        ImageLoader createImageLoader();
    }

    private ImageLoaderFactory imageLoaderFactory;
    /**
     * Created on first use and then kept, so changing the factory afterwards does not replace a
     * loader that already exists.
     */
    private ImageLoader imageLoader;

    //END_导入的图片加载器



    //BEGIN_背景

    private int mBackgroundResId;

    //设置背景形状样式
    private int bgShapeType;//矩形：GradientDrawable.RECTANGLE，椭圆：GradientDrawable.OVAL，线条：GradientDrawable.LINE，环形：GradientDrawable.RING

    //设置背景圆角弧度
    private float bgRadius;
    //设置背景左上角圆角弧度
    private float bgTopLeftRadius;
    //设置背景右上角圆角弧度
    private float bgTopRightRadius;
    //设置背景左下角圆角弧度
    private float bgBottomLeftRadius;
    //设置背景右下角圆角弧度
    private float bgBottomRightRadius;

    //设置背景的纯色填充颜色
    private int bgSolidResId;
    /**
     * Holds a literal color read in the constructor, or is overwritten by createBg from
     * bgSolidResId on each call.
     */
    private ColorStateList bgSolid;

    //设置背景渐变颜色角度
    private GradientDrawable.Orientation bgGradientAngle;

    //设置背景渐变颜色开始颜色
    private int bgStartColorResId;
    /**
     * Null when the attribute is absent, which leaves that color out of the gradient; a framework
     * color reference is stored here as its value instead of as an id.
     */
    private Integer bgStartColor;
    //设置背景渐变颜色中间颜色
    private int bgCenterColorResId;
    private Integer bgCenterColor;
    //设置背景渐变颜色结束颜色
    private int bgEndColorResId;
    private Integer bgEndColor;

    //设置背景的边框线宽
    private int bgStroke;

    //设置背景边框线的颜色
    private int bgStrokeColorResId;
    private ColorStateList bgStrokeColor;

    //设置背景边框线虚线实线的宽度
    private int bgStrokeDash;

    //设置背景边框两条虚线间的间隙宽度
    private int bgStrokeGap;

    //设置背景环形内部半径
    private int bgInnerRadius;
    //设置背景环形厚度
    private int bgThickness;

    //设置背景环形内部半径占的比例
    private float bgInnerRadiusRatio;
    //设置背景环形厚度占比例
    private float bgThicknessRatio;

    //设置按压背景
    private int bgPressedResId;
    /**
     * For each state, an app resource id is resolved again in createBgSelector on every call,
     * while any other value is read once into the drawable field.
     */
    private Drawable bgPressed;

    //设置选中背景
    private int bgCheckedResId;
    private Drawable bgChecked;

    //设置checkable背景
    private int bgCheckableResId;
    private Drawable bgCheckable;

    //设置选择背景
    private int bgSelectedResId;
    private Drawable bgSelected;

    //设置聚焦背景
    private int bgFocusedResId;
    private Drawable bgFocused;

    //设置可用状态背景
    private int bgEnabledResId;
    private Drawable bgEnabled;

    //END_背景


    public PowerTextView(@NonNull Context context) {
        this(context, null);
    }

    public PowerTextView(@NonNull final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PowerTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A failure of the skin helper is swallowed so the view still inflates, just without skin
        // support.
        try {
            compatPowerTextHelper = new SkinCompatPowerTextHelper(this);
            compatPowerTextHelper.init(attrs, defStyleAttr);
        } catch (Throwable ignored) {
            compatPowerTextHelper = null;
        }

        // The per-side sizes must be read before applySkin runs, because
        // applyCompoundDrawablesRelativeResource indexes every entry of the drawables array.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PowerTextView);
        //BEGIN_获取图片的宽高
        initDrawables(LEFT, ta,
                R.styleable.PowerTextView_drawableLeft_width,
                R.styleable.PowerTextView_drawableLeft_height);
        initDrawables(RIGHT, ta,
                R.styleable.PowerTextView_drawableRight_width,
                R.styleable.PowerTextView_drawableRight_height);
        initDrawables(TOP, ta,
                R.styleable.PowerTextView_drawableTop_width,
                R.styleable.PowerTextView_drawableTop_height);
        initDrawables(BOTTOM, ta,
                R.styleable.PowerTextView_drawableBottom_width,
                R.styleable.PowerTextView_drawableBottom_height);
        //END_获取图片的宽高

        //获取背景drawable
        int attr = R.styleable.PowerTextView_android_background;
        // Only set when present, so mBackgroundResId stays 0 and getBackground falls through to
        // the framework background otherwise.
        if (ta.hasValue(attr)) {
            mBackgroundResId = ta.getResourceId(attr, 0);
        }

        //获取背景形状类型
        bgShapeType = ta.getInt(R.styleable.PowerTextView_bgShapeType, -1);
        //获取背景圆角弧度
        bgRadius = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_radius, -1);
        // -1 marks an unset radius; getCorners and createBg test for exactly that value.
        bgTopLeftRadius = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_topLeftRadius, -1);
        bgTopRightRadius = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_topRightRadius, -1);
        bgBottomLeftRadius = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_bottomLeftRadius, -1);
        bgBottomRightRadius = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_bottomRightRadius, -1);
        //获取背景的单色填充
        attr = R.styleable.PowerTextView_bg_solid;
        bgSolidResId = ta.getResourceId(attr, 0);
        // An app or framework color reference keeps its id for later lookup; only a literal color
        // or an absent attribute falls into getColorStateList, which yields null when absent.
        if (bgSolidResId == 0) {
            bgSolid = ta.getColorStateList(attr);
        }
        //获取背景渐变方向
        bgGradientAngle = getBgGradientAngle(ta.getInt(R.styleable.PowerTextView_bg_gradientAngle, 0));
        //获取背景渐变颜色
        attr = R.styleable.PowerTextView_bgStartColor;
        // A resource reference is kept as an id so createBg can look it up again on every skin
        // apply, while a literal or framework color is read only once here; null when unset.
        bgStartColorResId = ta.getResourceId(attr, 0);
        if (checkResourceId(bgStartColorResId) == 0) {
            bgStartColor = ta.hasValue(attr) ? ta.getColor(attr, 0) : null;
        }
        attr = R.styleable.PowerTextView_bgCenterColor;
        bgCenterColorResId = ta.getResourceId(attr, 0);
        if (checkResourceId(bgCenterColorResId) == 0) {
            bgCenterColor = ta.hasValue(attr) ? ta.getColor(attr, 0) : null;
        }
        attr = R.styleable.PowerTextView_bgEndColor;
        bgEndColorResId = ta.getResourceId(attr, 0);
        if (checkResourceId(bgEndColorResId) == 0) {
            bgEndColor = ta.hasValue(attr) ? ta.getColor(attr, 0) : null;
        }
        //获取背景边框
        bgStroke = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_stroke, -1);
        attr = R.styleable.PowerTextView_bg_strokeColor;
        bgStrokeColorResId = ta.getResourceId(attr, 0);
        if (bgStrokeColorResId == 0) {
            bgStrokeColor = ta.getColorStateList(attr);
        }
        // A dash width of 0 gives GradientDrawable a solid stroke line.
        bgStrokeDash = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_strokeDash, 0);
        bgStrokeGap = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_strokeGap, 0);
        //获取背景环形配置
        bgInnerRadius = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_innerRadius, -1);
        bgThickness = ta.getDimensionPixelSize(R.styleable.PowerTextView_bg_thickness, -1);
        // The ratios default to -1 and are applied in createBg only when positive.
        bgInnerRadiusRatio = ta.getFloat(R.styleable.PowerTextView_bg_innerRadiusRatio, -1);
        bgThicknessRatio = ta.getFloat(R.styleable.PowerTextView_bg_thicknessRatio, -1);

        //获取背景特殊状态drawable
        attr = R.styleable.PowerTextView_bg_pressed;
        bgPressedResId = ta.getResourceId(attr, 0);
        if (bgPressedResId == 0) {
            bgPressed = ta.getDrawable(attr);
        }
        attr = R.styleable.PowerTextView_bg_checked;
        bgCheckedResId = ta.getResourceId(attr, 0);
        if (bgCheckedResId == 0) {
            bgChecked = ta.getDrawable(attr);
        }
        attr = R.styleable.PowerTextView_bg_checkable;
        bgCheckableResId = ta.getResourceId(attr, 0);
        if (bgCheckableResId == 0) {
            bgCheckable = ta.getDrawable(attr);
        }
        attr = R.styleable.PowerTextView_bg_selected;
        bgSelectedResId = ta.getResourceId(attr, 0);
        if (bgSelectedResId == 0) {
            bgSelected = ta.getDrawable(attr);
        }
        attr = R.styleable.PowerTextView_bg_focused;
        bgFocusedResId = ta.getResourceId(attr, 0);
        if (bgFocusedResId == 0) {
            bgFocused = ta.getDrawable(attr);
        }
        attr = R.styleable.PowerTextView_bg_enabled;
        bgEnabledResId = ta.getResourceId(attr, 0);
        if (bgEnabledResId == 0) {
            bgEnabled = ta.getDrawable(attr);
        }

        ta.recycle();

        // Must come last, since createBg, createBgSelector and the compound-drawable sizing read
        // every field set above.
        applySkin();
    }

    /**
     * Returns 0 for 0 and for any id whose hex form starts with "1", so only app resources are
     * looked up again through the skin-aware getters. For example, 0x7f060012 gives "7f060012" and
     * is returned unchanged.
     */
    private int checkResourceId(int resourceId) {
        String resourceIdStr = Integer.toHexString(resourceId);
        if (resourceIdStr.startsWith(SYSTEM_ID_PREFIX)) {
            return 0;
        }
        return resourceId;
    }

    /**
     * Matches the attribute value against enum ordinals, so 0 gives TOP_BOTTOM, the first
     * constant. A value with no matching ordinal, such as 42, also falls back to TOP_BOTTOM.
     */
    private GradientDrawable.Orientation getBgGradientAngle(int angle) {
        GradientDrawable.Orientation[] orientations = GradientDrawable.Orientation.values();
        for (GradientDrawable.Orientation orientation : orientations) {
            if (orientation.ordinal() == angle) {
                return orientation;
            }
        }
        return GradientDrawable.Orientation.TOP_BOTTOM;
    }

    /**
     * Builds the 8-value x/y radius array that setCornerRadii expects, ordered top-left,
     * top-right, bottom-right, bottom-left. Corners left unset stay 0, so only a top-left of 8px
     * gives [8,8,0,0,0,0,0,0]. Returns null only when all four are -1.
     */
    private float[] getCorners() {
        float[] corners = null;

        if (bgTopLeftRadius != -1) {
            corners = new float[8];
            corners[0] = bgTopLeftRadius;
            corners[1] = bgTopLeftRadius;
        }

        if (bgTopRightRadius != -1) {
            if (corners == null) {
                corners = new float[8];
            }
            corners[2] = bgTopRightRadius;
            corners[3] = bgTopRightRadius;
        }

        if (bgBottomRightRadius != -1) {
            if (corners == null) {
                corners = new float[8];
            }
            corners[4] = bgBottomRightRadius;
            corners[5] = bgBottomRightRadius;
        }

        if (bgBottomLeftRadius != -1) {
            if (corners == null) {
                corners = new float[8];
            }
            corners[6] = bgBottomLeftRadius;
            corners[7] = bgBottomLeftRadius;
        }

        return corners;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Returns the plain background when no shape type was configured. Otherwise it builds a new
     * GradientDrawable on each call, re-resolving resource colors so a skin change is picked up.
     */
    public Drawable createBg() {
        if (bgShapeType == -1) {
            return getBackground();
        }
        GradientDrawable bg;
        // Colors are collected in start, center, end order and missing ones are skipped. Setting
        // only start and end gives a two-color gradient, and setting none gives an uncolored
        // drawable.
        List<Integer> bgGradientColors = new ArrayList<>(4);
        if (checkResourceId(bgStartColorResId) != 0) {
            bgGradientColors.add(getColor(bgStartColorResId));
        } else {
            if (bgStartColor != null) {
                bgGradientColors.add(bgStartColor);
            }
        }
        if (checkResourceId(bgCenterColorResId) != 0) {
            bgGradientColors.add(getColor(bgCenterColorResId));
        } else {
            if (bgCenterColor != null) {
                bgGradientColors.add(bgCenterColor);
            }
        }
        if (checkResourceId(bgEndColorResId) != 0) {
            bgGradientColors.add(getColor(bgEndColorResId));
        } else {
            if (bgEndColor != null) {
                bgGradientColors.add(bgEndColor);
            }
        }
        int count = bgGradientColors.size();
        if (count != 0) {
            int colors[] = new int[count];
            for (int index = 0; index < count; index++) {
                colors[index] = bgGradientColors.get(index);
            }
            bg = new GradientDrawable(bgGradientAngle, colors);
        } else {
            bg = new GradientDrawable();
        }

        bg.setShape(bgShapeType);
        // Per-corner radii win over bg_radius: if any single corner is set, bg_radius is ignored
        // and the other corners are square.
        float[] corners = getCorners();
        if (corners != null) {
            bg.setCornerRadii(corners);
        } else if (bgRadius != -1) {
            bg.setCornerRadius(bgRadius);
        }

        // setColor switches the drawable to a single color, so a solid fill replaces any gradient
        // built above.
        if (bgSolidResId != 0) {
            bgSolid = getColorStateList(bgSolidResId);
        }
        if (bgSolid != null) {
            bg.setColor(bgSolid);
        }

        // getBackground is overridden below, so for an app background resource this copies the
        // filter from a freshly resolved drawable rather than from the one attached to the view.
        if (getBackground() != null) {
            bg.setColorFilter(getBackground().getColorFilter());
        }

        // The -1 default fails this test, so no stroke is drawn unless a positive width is given;
        // the color may still be null.
        if (bgStroke > 0) {
            if (bgStrokeColorResId != 0) {
                bgStrokeColor = getColorStateList(bgStrokeColorResId);
            }
            bg.setStroke(bgStroke, bgStrokeColor, bgStrokeDash, bgStrokeGap);
        }

        // The ring thickness and inner radius setters used here exist only from API 29, so on
        // older devices a ring keeps GradientDrawable's defaults.
        if (bgShapeType == GradientDrawable.RING
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (bgThicknessRatio > 0) {
                bg.setThicknessRatio(bgThicknessRatio);
            }
            bg.setThickness(bgThickness);
            bg.setInnerRadius(bgInnerRadius);
            if (bgInnerRadiusRatio > 0) {
                bg.setInnerRadiusRatio(bgInnerRadiusRatio);
            }
        }
        return bg;
    }

    /**
     * Wraps bg in a selector only when at least one state drawable exists; otherwise bg is
     * returned as is.
     */
    public Drawable createBgSelector(Drawable bg) {

        StateListDrawable bgSelector = null;

        // StateListDrawable uses the first entry that matches, so the order of adding sets
        // priority: pressed, focused, selected, checkable, checked, then enabled.
        if (checkResourceId(bgPressedResId) != 0) {
            bgPressed = getDrawableCompat(bgPressedResId);
        }
        if (bgPressed != null) {
            bgSelector = new StateListDrawable();
            bgSelector.addState(new int[]{android.R.attr.state_pressed}, bgPressed);
        }

        if (checkResourceId(bgFocusedResId) != 0) {
            bgFocused = getDrawableCompat(bgFocusedResId);
        }
        if (bgFocused != null) {
            if (bgSelector == null) {
                bgSelector = new StateListDrawable();
            }
            bgSelector.addState(new int[]{android.R.attr.state_focused}, bgFocused);
        }

        if (checkResourceId(bgSelectedResId) != 0) {
            bgSelected = getDrawableCompat(bgSelectedResId);
        }
        if (bgSelected != null) {
            if (bgSelector == null) {
                bgSelector = new StateListDrawable();
            }
            bgSelector.addState(new int[]{android.R.attr.state_selected}, bgSelected);
        }

        if (checkResourceId(bgCheckableResId) != 0) {
            bgCheckable = getDrawableCompat(bgCheckableResId);
        }
        if (bgCheckable != null) {
            if (bgSelector == null) {
                bgSelector = new StateListDrawable();
            }
            bgSelector.addState(new int[]{android.R.attr.state_checkable}, bgCheckable);
        }

        if (checkResourceId(bgCheckedResId) != 0) {
            bgChecked = getDrawableCompat(bgCheckedResId);
        }
        if (bgChecked != null) {
            if (bgSelector == null) {
                bgSelector = new StateListDrawable();
            }
            bgSelector.addState(new int[]{android.R.attr.state_checked}, bgChecked);
        }

        if (checkResourceId(bgEnabledResId) != 0) {
            bgEnabled = getDrawableCompat(bgEnabledResId);
        }
        if (bgEnabled != null) {
            if (bgSelector == null) {
                bgSelector = new StateListDrawable();
            }
            // Any enabled view matches this entry, so when bg_enabled is set the base background
            // below shows only while the view is disabled.
            bgSelector.addState(new int[]{android.R.attr.state_enabled}, bgEnabled);
        }

        if (bgSelector != null) {
            // The empty state set matches every state, so it must be added last to act as the
            // fallback.
            bgSelector.addState(new int[]{}, bg);
        }

        return bgSelector != null ? bgSelector : bg;
    }

    /**
     * Recording the id makes the skin-aware getBackground return this resource, and
     * applyBackground then rebuilds the shape and state layers over it.
     */
    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);

        mBackgroundResId = resId;
        applyBackground();
    }

    /**
     * For an app resource id, this resolves the drawable again through the skin-aware getter
     * instead of returning the attached one. It also resets a framework id to 0 so later calls use
     * the framework background.
     */
    @Override
    public Drawable getBackground() {
        mBackgroundResId = checkResourceId(mBackgroundResId);
        if (mBackgroundResId != 0) {
            return getDrawableCompat(mBackgroundResId);
        } else {
            return super.getBackground();
        }
    }

    /**
     * Builds the shape background and its state selector in order; nothing is set when both return
     * null.
     */
    private void applyBackground() {
        Drawable bg = createBg();
        bg = createBgSelector(bg);
        if (bg != null) {
            // The padding is saved and restored because setting a background can apply the
            // drawable's own padding in place of the view's.
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int paddingRight = getPaddingRight();
            int paddingBottom = getPaddingBottom();
            ViewCompat.setBackground(this, bg);
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * Reapplies the compound drawables with fixed bounds taken from the per-side sizes.
     */
    private void applyCompoundDrawablesRelativeResource() {
        Drawable[] drawables;
        if (compatPowerTextHelper != null) {
            // In layout preview the skin helper is bypassed and the view's current compound
            // drawables are used instead.
            if (isInEditMode()) {
                drawables = getCompoundDrawables();
            } else {
                drawables = compatPowerTextHelper.getCompoundDrawables();
            }
        } else {
            drawables = getCompoundDrawables();
        }

        if (drawables == null) {
            return;
        }

        for (int index = 0; index < 4; index++) {
            Drawable drawable = drawables[index];
            if (drawable != null) {
                // A side with no configured size takes the drawable's intrinsic size and keeps it.
                // A 24x24 icon with no width attribute sets width to 24, and later drawables on
                // that side are also sized 24.
                if (this.drawables[index].width == 0) {
                    this.drawables[index].width = drawable.getIntrinsicWidth();
                }
                if (this.drawables[index].height == 0) {
                    this.drawables[index].height = drawables[index].getIntrinsicHeight();
                }
                drawables[index].setBounds(0, 0,
                        this.drawables[index].width, this.drawables[index].height);
            }
            this.drawables[index].drawable = drawables[index];
        }
        // The non-relative setter is used so the explicit bounds set above are kept as they are.
        setCompoundDrawables(this.drawables[LEFT].drawable,
                this.drawables[TOP].drawable,
                this.drawables[RIGHT].drawable,
                this.drawables[BOTTOM].drawable);
    }

    /**
     * Rebuilds the background first, then the compound drawables, then lets the helper apply its
     * own skin attributes. It runs once at the end of the constructor.
     */
    @Override
    public void applySkin() {
        applyBackground();
        applyCompoundDrawablesRelativeResource();

        if (compatPowerTextHelper != null) {
            compatPowerTextHelper.applySkin();
        }
    }

    /**
     * Forwards the appearance to the skin helper so it can apply it again on a skin change.
     */
    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);

        if (compatPowerTextHelper != null) {
            compatPowerTextHelper.onSetTextAppearance(context, resId);
        }
    }

    /**
     * Below API 23 the one-argument framework method is not available, so the call goes to the
     * two-argument overload, which notifies the helper itself.
     */
    @Override
    public void setTextAppearance(int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.setTextAppearance(resId);
            if (compatPowerTextHelper != null) {
                compatPowerTextHelper.onSetTextAppearance(getContext(), resId);
            }
        } else {
            setTextAppearance(getContext(), resId);
        }
    }

    /**
     * Goes through skin resources only when the helper exists, so colors follow the active skin;
     * otherwise it uses the app's own resources.
     */
    public int getColor(int resId) {
        if (compatPowerTextHelper != null) {
            return SkinCompatResources.getColor(getContext(), resId);
        } else {
            return ContextCompat.getColor(getContext(), resId);
        }
    }

    /**
     * Returns null for 0 and for framework ids, which checkResourceId maps to 0. With bg_solid or
     * bg_strokeColor set to a framework color, createBg therefore gets no color.
     */
    public ColorStateList getColorStateList(int resId) {
        if (checkResourceId(resId) == 0) {
            return null;
        }
        if (compatPowerTextHelper != null) {
            return SkinCompatResources.getColorStateList(getContext(), resId);
        } else {
            return ContextCompat.getColorStateList(getContext(), resId);
        }
    }

    /**
     * Like getColor, this picks skin-aware lookup only when the helper exists.
     */
    public Drawable getDrawableCompat(int resId) {
        if (compatPowerTextHelper != null) {
            return SkinCompatVectorResources.getDrawableCompat(getContext(), resId);
        } else {
            return ContextCompat.getDrawable(getContext(), resId);
        }
    }

    /**
     * Reads one side's width and height in pixels, with 0 when the attribute is absent, into a new
     * Drawables entry.
     */
    private void initDrawables(int which, TypedArray ta, int useIntrinsicWidth, int useIntrinsicHeight) {
        PowerTextView.Drawables dr = new PowerTextView.Drawables();
        dr.width = ta.getDimensionPixelSize(useIntrinsicWidth, INVALID_ID);
        dr.height = ta.getDimensionPixelSize(useIntrinsicHeight, INVALID_ID);
        drawables[which] = dr;
    }

    //BEGIN_获取、设置左图片

    public PowerTextView.Drawables getDrawablesLeft() {
        return drawables[LEFT];
    }

    /**
     * Uses the configured size or else the drawable's intrinsic size for its bounds, stores it,
     * and reapplies all four sides so the others are kept. A null drawable just clears the left
     * side.
     */
    public void setDrawableLeft(Drawable drawable) {
        if (drawable != null) {
            int width = this.drawables[0].width == INVALID_ID ?
                    drawable.getIntrinsicWidth() : this.drawables[0].width;
            int height = this.drawables[0].height == INVALID_ID ?
                    drawable.getIntrinsicHeight() : this.drawables[0].height;
            drawable.setBounds(0, 0, width, height);
        }
        drawables[LEFT].drawable = drawable;
        setCompoundDrawables(drawable, drawables[TOP].drawable,
                drawables[RIGHT].drawable, drawables[BOTTOM].drawable);
    }

    //END_获取、设置左图片



    //BEGIN_获取、设置上图片

    public PowerTextView.Drawables getDrawablesTop() {
        return drawables[TOP];
    }

    /**
     * Same sizing and storing as setDrawableLeft, for the top entry.
     */
    public void setDrawableTop(Drawable drawable) {
        if (drawable != null) {
            int width = this.drawables[1].width == INVALID_ID ?
                    drawable.getIntrinsicWidth() : this.drawables[1].width;
            int height = this.drawables[1].height == INVALID_ID ?
                    drawable.getIntrinsicHeight() : this.drawables[1].height;
            drawable.setBounds(0, 0, width, height);
        }
        drawables[TOP].drawable = drawable;
        setCompoundDrawables(drawables[LEFT].drawable, drawable,
                drawables[RIGHT].drawable, drawables[BOTTOM].drawable);
    }

    //END_获取、设置上图片



    //BEGIN_获取、设置右图片

    public PowerTextView.Drawables getDrawablesRight() {
        return drawables[RIGHT];
    }

    /**
     * Same sizing and storing as setDrawableLeft, for the right entry.
     */
    public void setDrawableRight(Drawable drawable) {
        if (drawable != null) {
            int width = this.drawables[2].width == INVALID_ID ?
                    drawable.getIntrinsicWidth() : this.drawables[2].width;
            int height = this.drawables[2].height == INVALID_ID ?
                    drawable.getIntrinsicHeight() : this.drawables[2].height;
            drawable.setBounds(0, 0, width, height);
        }
        drawables[RIGHT].drawable = drawable;
        setCompoundDrawables(drawables[LEFT].drawable, drawables[TOP].drawable,
                drawable, drawables[BOTTOM].drawable);
    }

    //END_获取、设置右图片



    //BEGIN_获取、设置下图片

    public PowerTextView.Drawables getDrawablesBottom() {
        return drawables[BOTTOM];
    }

    /**
     * Same sizing and storing as setDrawableLeft, for the bottom entry.
     */
    public void setDrawableBottom(Drawable drawable) {
        if (drawable != null) {
            int width = this.drawables[3].width == INVALID_ID ?
                    drawable.getIntrinsicWidth() : this.drawables[3].width;
            int height = this.drawables[3].height == INVALID_ID ?
                    drawable.getIntrinsicHeight() : this.drawables[3].height;
            drawable.setBounds(0, 0, width, height);
        }
        drawables[BOTTOM].drawable = drawable;
        setCompoundDrawables(drawables[LEFT].drawable, drawables[TOP].drawable,
                drawables[RIGHT].drawable, drawable);
    }

    //END_获取、设置下图片



    //BEGIN_设置图片的URL

    public void setImageLoaderFactory(ImageLoaderFactory imageLoaderFactory) {
        this.imageLoaderFactory = imageLoaderFactory;
    }

    /**
     * The factory is consulted only while no loader is cached. If there is no factory, or it
     * returns null, a PowerImageLoader is created and cached instead.
     */
    private ImageLoader getImageLoader() {
        if (imageLoaderFactory != null && imageLoader == null) {
            imageLoader = imageLoaderFactory.createImageLoader();
        }
        if (imageLoader == null) {
            imageLoader = new PowerImageLoader();
        }
        return imageLoader;
    }

    /**
     * Loading is handed to the loader; this method itself sets no drawable.
     */
    public void setDrawableLeft(String url) {
        getImageLoader().loadLeftDrawable(url, this);
    }

    public void setDrawableTop(String url) {
        getImageLoader().loadTopDrawable(url, this);
    }

    public void setDrawableRight(String url) {
        getImageLoader().loadRightDrawable(url, this);
    }

    public void setDrawableBottom(String url) {
        getImageLoader().loadBottomDrawable(url, this);
    }
    
    //END_设置图片的URL

    public static class Drawables {
        /**
         * Width and height are in pixels, with 0 meaning "use the drawable's intrinsic size";
         * drawable is the side's current compound drawable, or null.
         */
        int width;
        int height;
        Drawable drawable;
    }
}
