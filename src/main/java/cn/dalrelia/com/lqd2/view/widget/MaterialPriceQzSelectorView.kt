/*
 * Builds the QZ price options for a price selector. The base view gets three default options from
 * buildDefaultPrices. setNewData rebuilds the options from a MaterialPublishRule: a zero-price
 * option first, then one option per rule entry, capped at six items. Each option is enabled by
 * comparing its entry's labels with the rule's own labels. The last displayed option then gets its
 * price rewritten before the adapter redraws.
 */
package cn.dalrelia.com.lqd2.view.widget

import android.content.Context
import android.util.AttributeSet

import cn.dalrelia.com.lqd2.model.entity.MaterialPublishPrice
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishRule

class MaterialPriceQzSelectorView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    MaterialPriceBaseSelectorView(context, attrs, defStyleAttr) {
    /**
     * Gives the base selector three identical enabled zero-price QZ options as its default set.
     */
    override fun buildDefaultPrices(): List<MaterialPublishPrice> {
        val data: MutableList<MaterialPublishPrice> =
            ArrayList()
        var item: MaterialPublishPrice = MaterialPublishPrice()
        item.price = "0"
        item.isEnable = true
        item.type = "QZ"
        var item2: MaterialPublishPrice = MaterialPublishPrice()
        item2.price = "0"
        item2.isEnable = true
        item2.type = "QZ"
        var item3: MaterialPublishPrice = MaterialPublishPrice()
        item3.price = "0"
        item3.isEnable = true
        item3.type = "QZ"
        data.add(item)
        data.add(item2)
        data.add(item3)
        return data
    }

    fun setNewData(rule: MaterialPublishRule) {
        val data: MutableList<MaterialPublishPrice> =
            ArrayList()
        val item: MaterialPublishPrice = MaterialPublishPrice()
        item.price = "0"
        item.isEnable = true
        item.type = "QZ"
        val appProphecyRuleDTOList = rule.appProphecyRuleDTOList
        var userQzEntity: MaterialPublishRule.QzEntity?
        val userMap: MutableMap<String, MaterialPublishRule.QzEntity> =
            LinkedHashMap()
        // Indexes entries by platform label as text; when two entries share a label, the later one
        // wins, and a null list leaves the map empty.
        for (i in appProphecyRuleDTOList.orEmpty()) {
            userMap[i.platformLabel.toString()] = i
        }
        data.add(item)
        if (rule.appProphecyRuleDTOList != null) {
            var hh3: Int = 0
            for (i in 0 until rule.appProphecyRuleDTOList.size) {
                val qzEntity = rule.appProphecyRuleDTOList[i]!!
                val item: MaterialPublishPrice = MaterialPublishPrice()
                item.price = qzEntity.qzLimit.toString() + ""
                item.type = "QZ"
                item.entity = qzEntity
                item.isEnable =
                    qzEntity.platformLabel <= rule.platformLabel.toInt()
                // With rule platform label 0, only entries with platform label 0 are enabled, and
                // only if their level label is at most the rule's: rule level "2" enables a level
                // 1 entry but not a level 3 one. Any other rule platform label enables every
                // entry.
                if (rule.platformLabel.toInt() == 0) {
                    if (qzEntity.platformLabel == 0) {
                        item.isEnable =
                            qzEntity.levelLabel <= rule.levelLabel.toInt()
                    } else {
                        item.isEnable = false
                    }
                } else {
                    item.isEnable = true
                }
                // Keeps the limit of the last entry with platform label 3, or 0 if there is none.
                if (qzEntity.platformLabel == 3) {
                    hh3 = qzEntity.qzLimit
                }
                data.add(item)
            }
            // The leading zero option plus the first five entries fill the cap: eight entries give
            // nine items, of which indices 0 to 5 are shown.
            if (data.size >= 6) {
                adapter.setNewData(
                    data.subList(
                        0,
                        6
                    )
                )
            } else {
                adapter.setNewData(data)
            }
            // 最后一项：不可用时显示等级3的限额，否则显示当前平台等级对应的限额
            val item6: MaterialPublishPrice =
                adapter.data[adapter.data.size - 1]
            if (!item6.isEnable) {
                item6.price = hh3.toString()
            } else {
                // The lookup uses the rule's platform label, not the option's own; with no
                // matching entry the ?. call yields null and the price becomes the text "null".
                if (item6.entity.platformLabel != 0) {
                    userQzEntity =
                        userMap[rule.platformLabel]
                    item6.price = (userQzEntity?.qzLimit).toString()
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
}
