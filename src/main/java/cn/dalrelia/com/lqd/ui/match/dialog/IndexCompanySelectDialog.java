/*
 * Shows a full-screen, bottom-aligned wheel of CompanyWheel entries and reports the confirmed
 * entry to a listener. The chained setters must run before initData, because initPickerView reads
 * the list and the preselected company only once. Cancel closes the dialog without a callback.
 */
package cn.dalrelia.com.lqd.ui.match.dialog;

import android.text.TextUtils;
import android.widget.TextView;

import cn.dalrelia.com.common.base.BaseDialogFragment;
import cn.dalrelia.com.common.widget.picker.OptionPickerView;
import cn.dalrelia.com.lqd.data.CompanyWheel;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.skin.SkinUpdateManager;

import java.util.List;

public class IndexCompanySelectDialog extends BaseDialogFragment {

    private OptionPickerView<CompanyWheel> pickerView;
    private TextView cancelTv;
    private TextView confirmTv;

    /**
     * The company to preselect, matched against the list by book id.
     */
    private CompanyWheel indexCompany;
    private List<CompanyWheel> list;
    private OnCompanySelectListener selectListener;

    @Override
    protected int getLayoutId() {
        return cn.dalrelia.com.lqd.R.layout.dialog_index_company_select;
    }

    @Override
    protected void initData() {
        initPickerView();
    }

    @Override
    protected void initView() {
        pickerView = findView(cn.dalrelia.com.lqd.R.id.picker_view);
        cancelTv = findView(cn.dalrelia.com.lqd.R.id.tv_cancel);
        confirmTv = findView(cn.dalrelia.com.lqd.R.id.tv_confirm);

        setBottom(true);
        setFullScreen(true);
    }

    /**
     * The list is kept as given. Without it the wheel is never filled.
     */
    public IndexCompanySelectDialog setList(List<CompanyWheel> list) {
        this.list = list;
        return this;
    }

    @Override
    protected void setListener() {
        cancelTv.setOnClickListener(v -> {
            dismiss();
        });
        confirmTv.setOnClickListener(v -> {
            // Confirm reports the wheel's current entry only when a listener is set, and the
            // dialog closes either way.
            if (selectListener != null) {
                CompanyWheel companyWheel = pickerView.getOpt1SelectedData();
                selectListener.onSelect(companyWheel);
            }

            dismiss();
        });
    }

    private void initPickerView() {
        if (list == null) {
            return;
        }

        pickerView.setData(list);

        pickerView.setTextSize(16F, true);
        pickerView.setAutoFitTextSize(true);
        // The dark skin uses one pair of selected and normal text colors, and other skins use
        // another.
        if (SkinUpdateManager.getInstance().isDarkSkin()) {
            pickerView.setSelectedItemTextColorRes(R.color.color_ccffffff);
            pickerView.setNormalItemTextColorRes(R.color.color_66ffffff);
        } else {
            pickerView.setSelectedItemTextColorRes(R.color.color_505B71);
            pickerView.setNormalItemTextColorRes(R.color.color_9BA7BD);
        }

        pickerView.setLineSpacing(16F, true);

        pickerView.setVisibleItems(7);
        pickerView.setShowDivider(true);
        pickerView.setDividerColorRes(cn.dalrelia.com.lqd.R.color.color_skin_match_line_top);
        pickerView.setDividerHeight(1);

        // Turns off wrap-around, so scrolling stops at the first and last entries.
        pickerView.getOptionsWv1().setCyclic(false);

        // Without a preselected company, the wheel keeps its default position.
        if (indexCompany == null) {
            return;
        }

        // The first entry with an equal book id is selected. TextUtils.equals also counts two null
        // ids as equal. If nothing matches, the position is unchanged.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getBookId(), indexCompany.getBookId())) {
                pickerView.setOpt1SelectedPosition(i);
                break;
            }
        }

    }

    public IndexCompanySelectDialog setOnCompanySelectListener(OnCompanySelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    public IndexCompanySelectDialog setSelectCompany(CompanyWheel indexCompany) {
        this.indexCompany = indexCompany;
        return this;
    }

    public interface OnCompanySelectListener {
        void onSelect(CompanyWheel selectCompany);
    }

}
