/*
 * Shows a full-screen, non-cancelable dialog confirming a withdrawal of the given amount. It is
 * styled blue when isAlipay is true or the stored payType is 1, and green otherwise. onCreate sets
 * up the window, fills the views and then adds layout flags. initView reads the stored login info
 * for the name and avatar, and posts a banner animation that slides in after one second, holds for
 * two seconds, then slides back out. The confirm button writes 0 to withdrawConfirmEvent on the
 * app view model and closes the dialog.
 */
package com.peltenia.video.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeTextView
import com.yhtl.video.cgnr.R
import com.vallaria.ad.utils.DensityUtil
import com.vallaria.ad.utils.TimeUtils
import com.peltenia.video.app.getAppViewModel
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.data.model.bean.LoginUserInfoVo

class WithdrawSuccessDialog @JvmOverloads constructor(
    context: Context,
    private val amount: Double, private val isAlipay: Boolean = false

) : Dialog(context, R.style.BaseDialog) {


    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, or Android throws because content has already been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_withdrawa_suc)

        initDialog()
        initView()
        setFlags()
    }

    @SuppressLint("ResourceAsColor")
    private fun initDialog() {
        // The not-null assertion throws if the dialog has no window.
        val window = this.window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The back key and outside taps cannot close the dialog, so the confirm button is this
        // class's way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val windowLayoutParams = window.attributes
        // MATCH_PARENT on both axes makes the layout cover the screen, and the attributes are
        // assigned back so the change takes effect.
        windowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = windowLayoutParams
    }

    private fun initView() {
        val srlNotification = findViewById<ShapeRelativeLayout>(R.id.srl_notification)
        val tvSubtitle = findViewById<TextView>(R.id.tv_subtitle)
        // The Double goes through toString before formatting, so for example 1.5 reaches
        // MoneyFormatter as "1.5".
        tvSubtitle.text = "你有一笔来自商家的转账+${MoneyFormatter.format(amount.toString())}元"
        val rlContent = findViewById<RelativeLayout>(R.id.rl_content)
        val ivHead = findViewById<ImageView>(R.id.iv_head)
        val ivWechat = findViewById<ImageView>(R.id.iv_wechat)
        val ivWechatBig = findViewById<ImageView>(R.id.iv_wechat_big)
        val tvAmount = findViewById<TextView>(R.id.tv_amount)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvType = findViewById<TextView>(R.id.tv_withdraw_type_value)
        val tvBusiness = findViewById<TextView>(R.id.tv_withdraw_business_value)
        val tvTime = findViewById<TextView>(R.id.tv_withdraw_time_value)
        val stvConfirm = findViewById<ShapeTextView>(R.id.stv_confirm)
        val stvBg = findViewById<ShapeTextView>(R.id.stv_top_bg)
        val stvName = findViewById<ShapeTextView>(R.id.stv_name)
        // When nothing is stored, the default of 2 selects the green branch; isAlipay forces the
        // blue branch whatever is stored.
        val payType = SpHelper.getInt("payType", 2)
        if (isAlipay || payType == 1) {
            // 支付宝
            ivWechat.setImageResource(R.drawable.icon_withdraw_confirm_alipay)
            ivWechatBig.setImageResource(R.drawable.icon_withdraw_confirm_alipay)
            val bgBuilder = stvBg.shapeDrawableBuilder
            bgBuilder.setSolidColor(Color.parseColor("#FF1777FF"))
            bgBuilder.intoBackground()

            val confirmBuilder = stvConfirm.shapeDrawableBuilder
            confirmBuilder.setSolidColor(Color.parseColor("#FF1777FF"))
            confirmBuilder.intoBackground()
            tvTitle.text = "支付宝"
            tvType.text = "支付宝打款已到账"

        } else {
            // 微信
            ivWechat.setImageResource(R.drawable.icon_wechat_notification)
            ivWechatBig.setImageResource(R.drawable.icon_wechat_notification)
            val bgBuilder = stvBg.shapeDrawableBuilder
            bgBuilder.setSolidColor(Color.parseColor("#FF21C548"))
            bgBuilder.intoBackground()

            val confirmBuilder = stvConfirm.shapeDrawableBuilder
            confirmBuilder.setSolidColor(Color.parseColor("#FF21C548"))
            confirmBuilder.intoBackground()

            tvTitle.text = "微信支付"
            tvType.text = "微信打款已到账 "
        }
        // The merchant field shows the app's own name.
        tvBusiness.text = context.resources.getString(R.string.app_name)
        val date =
            TimeUtils.getDate(System.currentTimeMillis(), "yyyy年MM月dd日 HH:mm")
        tvTime.text = date
        tvAmount.text = MoneyFormatter.format(amount.toString())
        // This is null when nothing is stored under the key; the nickname is then empty, and Glide
        // gets a null model and shows the default head drawable.
        val userInfoVo = SpHelper.getObject("wx_login_info", LoginUserInfoVo::class.java)
        stvName.text = userInfoVo?.nickName
        Glide.with(context)
            .load(userInfoVo?.headImageUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .override(65, 65)
            .placeholder(R.drawable.wx_default_head_view)
            .error(R.drawable.wx_default_head_view)
            .transform(CircleCropTransform())
            .into(ivHead)

        stvConfirm.setOnClickListener {
            // Other screens are signalled through the shared app view model before the dialog
            // closes.
            getAppViewModel().withdrawConfirmEvent.value = 0
            dismiss()
        }

        // 延迟开始移动动画
        android.os.Handler().postDelayed({ slideIn(srlNotification) }, 1000L)
    }

    private fun setFlags() {
        // This applies only from API 22, because the check is strictly greater than LOLLIPOP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    private fun slideIn(rlContent: View) {
        // The banner may start hidden in the layout, so it is shown before it moves.
        rlContent.visibility = View.VISIBLE
        val location = IntArray(2)
        rlContent.getLocationOnScreen(location)
        // The banner starts shifted up by the DensityUtil value for 80 and moves down to its
        // layout position.
        val animator = ObjectAnimator.ofFloat(
            rlContent,
            View.TRANSLATION_Y,
            -DensityUtil.dp2px(context, 80f).toFloat(),
            0f
        )
        animator.duration = 500
        animator.interpolator = AccelerateInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            // Chaining the steps gives this timeline: 1000 ms delay, 500 ms in, 2000 ms hold, 500
            // ms out, so the banner has left about 4 seconds after initView.
            override fun onAnimationEnd(animation: Animator?) {
                // 动画结束后延迟2秒移出
                android.os.Handler().postDelayed({ slideOut(rlContent) }, 2000L)
            }
        })
        animator.start()
    }

    private fun slideOut(rlContent: View) {

        val location = IntArray(2)
        rlContent.getLocationOnScreen(location)
        // These values are the reverse of slideIn. The translation is not reset afterwards, so the
        // banner stays above its layout position while still VISIBLE.
        val animator = ObjectAnimator.ofFloat(
            rlContent,
            View.TRANSLATION_Y,
            0f,
            -DensityUtil.dp2px(context, 80f).toFloat()
        )
        animator.duration = 500
        animator.interpolator = AccelerateInterpolator()
        animator.start()
    }

}
