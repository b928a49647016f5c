package cn.dalrelia.com.lqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishPrice;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishRule;

/**
 * The price selector of the publish screen for paid material (pay type "1"): free first, then
 * one choice per level limit of the author's rule.
 */
public class MaterialPriceSelectorView extends MaterialPriceBaseSelectorView {

    public static final String PAY_TYPE_FREE = "0";
    public static final String PAY_TYPE_PAID = "1";

    public MaterialPriceSelectorView(Context context) {
        super(context);
    }

    public MaterialPriceSelectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialPriceSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only free, until the rule arrives.
     */
    @Override
    protected List<MaterialPublishPrice> buildDefaultPrices() {
        List<MaterialPublishPrice> data = new ArrayList<>();
        data.add(freePrice());
        return data;
    }

    /**
     * Rebuilds the choices from rule, nothing picked. An author of platform 0 may use the
     * platform-0 limits up to the own level; authors of another platform may use every limit.
     */
    public void setPublishRule(MaterialPublishRule rule) {
        List<MaterialPublishPrice> data = new ArrayList<>();
        data.add(freePrice());
        int platformLabel = StringParser.parseInt(rule.getPlatformLabel());
        int levelLabel = StringParser.parseInt(rule.getLevelLabel());
        List<MaterialPublishRule.QzEntity> entities = rule.getAppProphecyRuleDTOList();
        if (entities != null) {
            for (MaterialPublishRule.QzEntity entity : entities) {
                MaterialPublishPrice item = new MaterialPublishPrice();
                item.setPrice(String.valueOf(entity.getQzLimit()));
                item.setType(PAY_TYPE_PAID);
                item.setEntity(entity);
                if (platformLabel == 0) {
                    item.setEnable(entity.getPlatformLabel() == 0 && entity.getLevelLabel() <= levelLabel);
                } else {
                    item.setEnable(true);
                }
                data.add(item);
            }
        }
        adapter.setNewData(data);
    }

    private static MaterialPublishPrice freePrice() {
        MaterialPublishPrice item = new MaterialPublishPrice();
        item.setPrice("0");
        item.setType(PAY_TYPE_FREE);
        item.setEnable(true);
        return item;
    }
}
