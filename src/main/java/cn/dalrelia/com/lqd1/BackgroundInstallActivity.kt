/*
 * Shows a tap-through sequence of images picked by the launching intent's "type" extra. Each tap
 * advances one image, and a tap on the last image closes the activity. The current position is
 * kept as text in the ImageView's tag.
 */
package cn.dalrelia.com.lqd1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import cn.dalrelia.com.common.base.SystemBarActivity
import com.github.skin.support.content.res.SkinCompatResources

class BackgroundInstallActivity : SystemBarActivity() {
    /**
     * Default sequence, kept for type 1. initView may swap in one of the other two arrays before
     * the first image is drawn.
     */
    var imgArrayList: Array<Int> = arrayOf(R.drawable.lza, R.drawable.lzx, R.drawable.lzk)
    var imgArrayList2: Array<Int> = arrayOf(R.drawable.lzw, R.drawable.lzq)
    var imgArrayList3: Array<Int> = arrayOf(R.drawable.lz3, R.drawable.lzg, R.drawable.lzf)

    companion object {
        fun start(bundle: Bundle, context: Context) {
            var intent = Intent()
            intent.putExtras(bundle)
            intent.setClass(context, BackgroundInstallActivity::class.java!!)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.af
    }

    override fun initView() {
                val intent = getIntent()
                // A bundle without "type" reads as 1 and keeps the default set. A null bundle
                // yields null, which equals neither 1 nor 3, so it gets the two-image set.
                if (intent?.getExtras()?.getInt("type", 1) == 1) {

                } else if ( intent?.getExtras()?.getInt("type", 1) == 3) {
                    imgArrayList = imgArrayList3
                } else {
                    imgArrayList = imgArrayList2
                }

                var ivImg = findViewById<ImageView>(R.id.l2m)!!
                ivImg.setTag("0")
                ivImg.setImageDrawable(SkinCompatResources.getDrawable(getContext(), imgArrayList[0]))
                ivImg.setOnClickListener(View.OnClickListener { view ->
                    if (view!!.getTag().toString().toInt() < imgArrayList!!.size - 1) {
                        view!!.setTag(view!!.getTag().toString().toInt() + 1)
                        ivImg.setImageDrawable(SkinCompatResources.getDrawable(getContext(), imgArrayList[view!!.getTag().toString().toInt()]))
                    } else {
                        finish()
                    }
                })
            }

    override fun bindEvent() {

    }

    override fun initData() {
    }

}
