package cn.dalrelia.com.lqd3.ui.activity;

import cn.dalrelia.com.main.ui.activity.XYSparkSimpleDemoActivity;

/**
 * The anchors the user follows, opened from the e-sports notification settings: the same screen
 * as "my reservations" with its followed-anchors page (XYSparkSimpleDemoActivity).
 */
public class MAnchorActivity extends XYSparkSimpleDemoActivity {
}
