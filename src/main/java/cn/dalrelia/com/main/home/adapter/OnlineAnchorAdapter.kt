/*
 * Shows online anchors as a list of avatar and nickname rows, where tapping a row opens that
 * anchor's live room.
 */
package cn.dalrelia.com.main.home.adapter

import android.view.View
import android.widget.ImageView

import cn.dalrelia.com.anchor.Anchor
import cn.dalrelia.com.common.utils.CommondUtil
import cn.dalrelia.com.common.utils.ImgLoadUtil
import cn.dalrelia.com.launcher.LiveLauncher
import cn.dalrelia.com.launcher.entity.LiveParams
import cn.dalrelia.com.main.R

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapternew.base.BaseQuickAdapter
import com.chad.library.adapternew.base.viewholder.BaseViewHolder

class OnlineAnchorAdapter : BaseQuickAdapter<Anchor, BaseViewHolder>(R.layout.f3) {
    override fun convert(holder: BaseViewHolder, item: Anchor) {
        val view = holder.getView<View>(R.id.kj9) as ImageView
        // Loads the avatar resized to 32 dp, with R.drawable.k7j as the placeholder image.
        ImgLoadUtil.loadImageWithOptions(
            context,
            item.headImageUrl,
            view,
            R.drawable.k7j,
            RequestOptions().override(CommondUtil.dp2px(32)),
            false
        )
        holder.setText(R.id.qb, item.nickname)
        // Starts the live room with the same anchor id text and flag as the avatar tap in the
        // match banner adapter.
        holder.itemView.setOnClickListener {
            val params = LiveParams()
            params.anchorId = item.anchorId.toString() + ""
            params.flag = 131072
            LiveLauncher.startLive(context, params)
        }
    }
}
