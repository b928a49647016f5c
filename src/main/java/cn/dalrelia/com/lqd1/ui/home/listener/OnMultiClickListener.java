package cn.dalrelia.com.lqd1.ui.home.listener;

/**
 * The click listener that drops repeated taps (see cn.dalrelia.com.common.utils.OnMultiClickListener),
 * under the name the information and material pages import.
 */
public abstract class OnMultiClickListener extends cn.dalrelia.com.common.utils.OnMultiClickListener {
}
