/*
 * Binds banner pages that each show one match with a featured anchor. onBindView picks one anchor
 * from the match's anchor list by its countIndex and loads that anchor's avatar. It stores the
 * choice back on the item as currentAnchor and makes the avatar open that anchor's live room. It
 * also shortens long team and league names to five characters plus "...". BannerViewHolder looks
 * up the page's views once, and onBindView reuses them on each bind.
 */
package cn.dalrelia.com.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.dalrelia.com.anchor.AnchorHotInfoItem
import cn.dalrelia.com.common.utils.ImgLoadUtil
import cn.dalrelia.com.common.widget.STCircleImageView
import cn.dalrelia.com.launcher.LiveLauncher
import cn.dalrelia.com.launcher.entity.LiveParams
import cn.dalrelia.com.main.R

import com.youth.banner.adapter.BannerAdapter

import rxhttp.wrapper.utils.LogUtil

class AnchorLiveFlipperAdapter(datas: MutableList<AnchorHotInfoItem>) :
    BannerAdapter<AnchorHotInfoItem, AnchorLiveFlipperAdapter.BannerViewHolder>(
        datas
    ) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val convertView: View =
            LayoutInflater.from(parent?.context).inflate(R.layout.fr, parent, false)
        return BannerViewHolder(convertView)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        anchorLiveMatch: AnchorHotInfoItem?,
        position: Int,
        size: Int
    ) {
        if (holder == null || anchorLiveMatch == null) {
            return
        }
        val anchorList = anchorLiveMatch.anchorList

        if (anchorList != null) {
            if (!anchorList.isEmpty()) {

                // Cycles through anchors by taking the remainder of countIndex, for example
                // countIndex 7 with three anchors picks index 1. A negative countIndex gives a
                // negative remainder, which the checks below clamp to 0.
                var index = (anchorLiveMatch!!.countIndex % anchorList!!.size).toInt()

                if (index < 0) {
                    index = 0;
                }

                if (index > anchorList!!.size - 1) {
                    index = anchorList!!.size - 1;
                }

                LogUtil.log("======onBindView===index=${index}==countIndex=${anchorLiveMatch!!.countIndex}==size=${anchorList!!.size}==postion=${position}")

                ImgLoadUtil.loadAvatar(holder.iv_photo.context, anchorList[index].headImageUrl, holder.iv_photo)

                // Records on the item which anchor is currently shown.
                anchorLiveMatch.currentAnchor = anchorList[index]

                // The listener captures this bind's list and index, so a tap opens the anchor
                // whose avatar was loaded here.
                holder.iv_photo.setOnClickListener { view ->
                    val params = LiveParams()
                    params.anchorId = anchorList[index].anchorId.toString() + ""
                    params.flag = 131072
                    LiveLauncher.startLive(view.context, params)
                }
            } else {
                // An empty list shows the placeholder avatar instead.
                holder.iv_photo.setImageResource(R.drawable.k7j)
            }
        }

        // The shortened name is written back into the item, yet rebinding gives the same result:
        // "Manchester" becomes "Manch...", whose length 8 again exceeds 5 and cuts back to
        // "Manch...".
        anchorLiveMatch.hostTeamName?.let {
            if (it.length > 5) {
                anchorLiveMatch.hostTeamName = it.substring(0, 5) + "..."
            }
        }

        anchorLiveMatch.guestTeamName?.let {
            if (it.length > 5) {
                anchorLiveMatch.guestTeamName = it.substring(0, 5) + "..."
            }
        }

        // String concatenation turns a null team name into the text "null".
        holder.tv_content.text = anchorLiveMatch.hostTeamName + " vs " + anchorLiveMatch.guestTeamName

        val lname = anchorLiveMatch.leagueName + ""
        if (lname!!.length > 5) {
            holder.tv_teamName.text = lname.substring(0, 5) + "..."
        } else {
            holder.tv_teamName.text = lname
        }

    }


    class BannerViewHolder(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        var tv_teamName: TextView
        var iv_photo: STCircleImageView

        var tv_content: TextView
        var rl_container: RelativeLayout

        init {
            tv_teamName =
                convertView.findViewById<View>(R.id.kdx) as TextView
            iv_photo =
                convertView.findViewById<View>(R.id.kdk) as STCircleImageView //  主播头像
            tv_content = convertView.findViewById<View>(R.id.bn) as TextView //  主客队名称

            rl_container =
                convertView.findViewById<View>(R.id.kht) as RelativeLayout

        }
    }
}
