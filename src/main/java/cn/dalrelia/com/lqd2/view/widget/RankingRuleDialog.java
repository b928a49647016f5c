package cn.dalrelia.com.lqd2.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.model.entity.MaterialRankRule;

/**
 * The rules text of a ranking (its title and content) in a dialog, closed by its button.
 */
public class RankingRuleDialog extends Dialog {

    public RankingRuleDialog(Context context) {
        super(context);
        setContentView(R.layout.materialgrp2_rank_rule);
        findViewById(R.id.materialgrp2_rule_close).setOnClickListener(v -> dismiss());
    }

    /** Shows rule; nothing for a null rule. */
    public void c(MaterialRankRule rule) {
        if (rule == null) {
            return;
        }
        ((TextView) findViewById(R.id.materialgrp2_rule_title)).setText(rule.getTitle());
        ((TextView) findViewById(R.id.materialgrp2_rule_content)).setText(rule.getContent());
        show();
    }
}
