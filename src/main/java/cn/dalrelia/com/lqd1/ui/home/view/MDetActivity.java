package cn.dalrelia.com.lqd1.ui.home.view;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.lqd1.data.MaterialDetailParams;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;
import cn.dalrelia.com.lqd2.model.entity.MaterialData;
import cn.dalrelia.com.lqd2.model.entity.MaterialDetail;
import io.reactivex.disposables.Disposable;

/**
 * A material's detail page ("/INFORMATION/MDetActivity"; extra "params" = {@link MaterialDetailParams},
 * the material's id): title, author, price / views / time and the text, loaded through
 * {@link MaterialApi#getMaterialDetail}. A failed load shows the error page; tapping it loads again.
 */
@Route(path = "/INFORMATION/MDetActivity")
public class MDetActivity extends SystemBarActivity {

    private final MaterialApi httpApi = new MaterialApi();
    private MaterialDetailParams params;
    private Disposable request;

    private CommonTitleBar titleBar;
    private PlaceholderView placeholder;
    private TextView tvTitle;
    private TextView tvAuthor;
    private TextView tvMeta;
    private TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.info5_material_detail;
    }

    @Override
    protected void getIntentData() {
        params = (MaterialDetailParams) getIntent().getSerializableExtra("params");
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.info5_mdet_title_bar);
        placeholder = findViewById(R.id.info5_mdet_placeholder);
        tvTitle = findViewById(R.id.info5_mdet_title);
        tvAuthor = findViewById(R.id.info5_mdet_author);
        tvMeta = findViewById(R.id.info5_mdet_meta);
        tvContent = findViewById(R.id.info5_mdet_content);
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        setPageErrorRetryListener(v -> initData());
    }

    @Override
    protected void initData() {
        showPageLoading();
        String id = params == null ? null : params.getId();
        request = httpApi.getMaterialDetail(id, new ApiCallback<MaterialDetail>() {
            @Override
            public void onSuccess(MaterialDetail data) {
                hidePageLoading();
                if (data == null) {
                    showPageEmpty(getString(R.string.info5_material_empty));
                } else {
                    show(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hidePageLoading();
                showPageError(msg);
            }
        });
    }

    private void show(MaterialDetail detail) {
        tvTitle.setText(detail.getTitle());
        MaterialData.AuthorVo author = detail.getAuthorVo();
        tvAuthor.setText(author == null ? "" : author.getNickname());
        String price = TextUtils.isEmpty(detail.getPrice()) ? "0" : detail.getPrice();
        String views = TextUtils.isEmpty(detail.getViews()) ? "0" : detail.getViews();
        String date = detail.getCreatedDate() == null ? "" : detail.getCreatedDate();
        tvMeta.setText(getString(R.string.info5_material_meta, price, views, date));
        tvContent.setText(detail.getContent());
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }
}
