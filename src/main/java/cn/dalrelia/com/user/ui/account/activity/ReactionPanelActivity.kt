/*
 * Shows the QQ and email service details stored in shared preferences. initView reads both values
 * with an empty default and hides each row whose value is empty. A non-empty value replaces the
 * row's text, while an empty one leaves the layout text in place. Title bar actions 1 and 2 both
 * close the screen.
 */
package cn.dalrelia.com.user.ui.account.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.dalrelia.com.common.base.SystemBarActivity
import cn.dalrelia.com.common.utils.AndroidSpUtils
import cn.dalrelia.com.common.widget.CommonTitleBar
import cn.dalrelia.com.user.R
import com.alibaba.android.arouter.utils.TextUtils
import com.gyf.immersionbar.ImmersionBar

class ReactionPanelActivity : SystemBarActivity() {

    private var commonTitleBar: CommonTitleBar? = null

    override fun getLayoutId(): Int {
        return R.layout.k2v
    }

    /**
     * White status and navigation bars with dark status-bar text, so the icons stay readable on
     * the white background.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .init()
    }

    override fun bindEvent() {
        // Throws if initView has not yet assigned commonTitleBar.
        commonTitleBar!!.setListener { view, action, extra ->
            if (action == 2 || action == 1) {
                finish()
            }
        }
    }

    override fun getCommonTitleBar(): CommonTitleBar {
        return commonTitleBar!!
    }

    /**
     * Nothing to load here, because initView reads everything from preferences.
     */
    override fun initData() {
    }

    override fun initView() {
        commonTitleBar = findViewById(R.id.l5)
        val qq_num = findViewById<TextView>(R.id.wxl)!!
        val email_num = findViewById<TextView>(R.id.wxm)!!
        val qq_rl = findViewById<FrameLayout>(R.id.wxd)!!
        val email_rl = findViewById<FrameLayout>(R.id.wxz)!!
        //QQ 服务信息
        val qqnumber = AndroidSpUtils.getString("SP_QQ_SERVICE", "")
        //邮箱
        val email = AndroidSpUtils.getString("SP_EMAIL_SERVICE", "")
        // Each row follows its own value; for example, a stored QQ value with an empty email shows
        // only the QQ row.
        if (TextUtils.isEmpty(qqnumber)) {
            qq_rl.visibility = View.GONE
        } else {
            qq_rl.visibility = View.VISIBLE
        }
        if (TextUtils.isEmpty(email)) {
            email_rl.visibility = View.GONE
        } else {
            email_rl.visibility = View.VISIBLE
        }
        // An empty value keeps the layout's text instead of blanking it, and that row is already
        // hidden.
        qq_num.text = if (TextUtils.isEmpty(qqnumber)) qq_num.text else qqnumber
        email_num.text = if (TextUtils.isEmpty(email)) email_num.text else email
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ReactionPanelActivity::class.java))
        }
    }
}
