/*
 * A frame layout that shows best posts as a paged banner. setBannerData cuts the list into pages
 * of eight, and each BestBannerHolder lays its page out as a two-column grid. Child clicks reach
 * the listener from setOnItemClickListener with the post and its index within the page. Each
 * holder captures mListener when the banner creates it, so a later listener misses holders already
 * made.
 */
package cn.dalrelia.com.lqd1.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dalrelia.com.baselib.utils.ListUtil
import cn.dalrelia.com.lqd1.R
import cn.dalrelia.com.lqd1.ui.community.CommunityBestPost
import cn.dalrelia.com.lqd1.ui.community.adapter.CommunityBestPostAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.skin.supportappcompat.widget.SkinCompatFrameLayout
import com.pingerx.banner.BannerView
import com.pingerx.banner.holder.BannerHolderCreator
import com.pingerx.banner.holder.BaseBannerHolder

class BestPostsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SkinCompatFrameLayout(context, attrs, defStyleAttr) {
    var bannerViewBest: BannerView<List<CommunityBestPost>>? = null
    var mListener: BestItemChildClickListener? = null
    /**
     * Eight posts fill the two-column grid as four rows per page.
     */
    val onePageSize: Int = 8

    fun setBannerData(list: List<CommunityBestPost>) {
        bannerViewBest?.setPages(
                splitIntoPages(list),
                object : BannerHolderCreator<List<CommunityBestPost>, BaseBannerHolder<List<CommunityBestPost>>> {
                    override fun onCreateBannerHolder(): BaseBannerHolder<List<CommunityBestPost>> {
                        return BestBannerHolder(this@BestPostsItemView.mListener)
                    }
                }

        )
    }

    /**
     * Empty input gives no pages. For 17 posts, (17 + 7) / 8 = 3 pages holding 8, 8 and 1.
     */
    fun splitIntoPages(list: List<CommunityBestPost>): List<List<CommunityBestPost>> {
        val listPage = ArrayList<List<CommunityBestPost>>()
        if (ListUtil.isEmpty(list)) {
            return emptyList()
        }
        // 向上取整，避免数量恰为整页时多出空白页
        for (i in 0 until ((list.size + onePageSize - 1) / onePageSize)) {
            val subList: MutableList<CommunityBestPost> = ArrayList()
            var j = 0
            // Stops at eight items or at the list end, so only the last page can be short.
            while (j < onePageSize && onePageSize * i + j < list.size) {
                subList.add(list.get(onePageSize * i + j))
                j++
            }
            listPage.add(subList)

        }

        return listPage
    }

    /**
     * Initializers and init blocks run in textual order. Placed above bannerViewBest, its null
     * initializer would overwrite the view found here.
     */
    init {
        initView()
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.vf, this, true)
        bannerViewBest = findViewById(R.id.l6u);
    }

    fun setOnItemClickListener(listener: BestItemChildClickListener) {
        this.mListener = listener
    }

    class BestBannerHolder(private var listener: BestItemChildClickListener?) : BaseBannerHolder<List<CommunityBestPost>> {
        override fun getHolderResId(): Int {
            return R.layout.wl
        }

        override fun onBindData(itemView: View, listBean: List<CommunityBestPost>) {
            val rv = itemView.findViewById<RecyclerView>(R.id.jh)!!
            rv.layoutManager = GridLayoutManager(itemView.context, 2)
            val adapter = CommunityBestPostAdapter(listBean)
            rv.adapter = adapter
            // i counts within this page's list, so pos is page-relative, not an index into the
            // full list.
            adapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int ->
                if (listener != null) {
                    listener!!.onItemChildClick(listBean[i], i)
                }
            }
        }

        /**
         * Page clicks are ignored. Only grid child clicks are reported.
         */
        override fun onPageClick(view: View, i: Int, bean: List<CommunityBestPost>) {
        }
    }

}
