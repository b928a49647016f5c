/*
 * Binds price option rows. A price of "0" is shown as "免费" with its icon hidden, and the icon
 * background is chosen by whether the type is "QZ". The container mirrors the item's selected
 * state, and a disabled item is dimmed to half opacity and set as not enabled.
 */
package cn.dalrelia.com.lqd2.view.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishPrice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MaterialPublishPriceAdapter extends BaseQuickAdapter<MaterialPublishPrice, BaseViewHolder> {

	public MaterialPublishPriceAdapter(List<MaterialPublishPrice> datas) {
		super(R.layout.uv, datas);
	}

	@Override
	protected void convert(BaseViewHolder helper, MaterialPublishPrice item, int position) {
		ViewGroup container = helper.getView(R.id.li9);
		ImageView lightIcon = helper.getView(R.id.lie);
		TextView priceView = helper.getView(R.id.fy);

		String priceStr = item.getPrice();

		container.setVisibility(View.VISIBLE);
		container.setSelected(item.isSelected());
		// Any type other than "QZ", including null, uses the vv background.
		lightIcon.setBackgroundResource("QZ".equals(item.getType()) ? R.drawable.ro : R.drawable.vv);
		priceView.setText("0".equals(priceStr) ? "免费" : priceStr);
		lightIcon.setVisibility("0".equals(priceStr) ? View.GONE : View.VISIBLE);
		boolean isEnable = item.isEnable();
		container.setEnabled(isEnable);
		// Alpha is set on both branches, because a reused view may still carry the other value.
		if (isEnable) {
			container.setAlpha(1);
		} else {
			container.setAlpha(0.5f);
		}
	}
}
