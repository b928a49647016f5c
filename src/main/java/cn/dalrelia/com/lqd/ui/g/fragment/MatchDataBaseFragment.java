/*
 * An abstract subclass of BaseRefreshFragment that adds no members of its own.
 */
package cn.dalrelia.com.lqd.ui.g.fragment;

import cn.dalrelia.com.common.base.BaseRefreshFragment;

public abstract class MatchDataBaseFragment extends BaseRefreshFragment {
}
