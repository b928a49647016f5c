/*
 * Declares the selection and filter hooks that subclasses of this refreshable base fragment must
 * implement.
 */
package cn.dalrelia.com.lqd2.view.ui.fragemnt;

import cn.dalrelia.com.common.base.BaseRefreshFragment;

public abstract class MaterialBaseSelectFragment extends BaseRefreshFragment {

    public abstract void setAdapterEnableSelect();

    public abstract void onFilterButtonClick();
}
