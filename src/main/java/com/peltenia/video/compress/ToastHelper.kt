/*
 * Shows centered custom toasts through the Toaster library. A numeric type picks the layout and
 * decides whether the plain text or the styled text is shown. The companion lazily creates a
 * single instance and forwards its call to that instance.
 */
package com.peltenia.video.compress

import android.text.SpannableString
import android.view.Gravity

import com.yhtl.video.cgnr.R
import com.hjq.toast.Toaster

/**
 * 消息弹窗
 */
class ToastHelper private constructor() {

    companion object {
        val instance : ToastHelper by lazy { ToastHelper() }

        fun showCustomToast(first: String?, second: SpannableString?, type: Int) =
            instance.showCustomToast(first, second, type)
    }

    //自定义提示
    fun showCustomToast(first:String?,second: SpannableString?,type:Int){
        // Gravity is set before every show, so each toast is centered whatever the type.
        Toaster.setGravity(Gravity.CENTER)
        // Types 1 and 2 show first, and types 3 to 8 show second. Any other type shows nothing.
        when(type){
            1-> { //任务中心 奖励
                Toaster.setView(R.layout.custom_center_toast_task_award) //绝对居中弹窗
                Toaster.show(first) //传值进去
            }
            2-> { // 看视频 双倍
                Toaster.setView(R.layout.custom_center_toast_video_double) //绝对居中弹窗
                Toaster.show(first) //传值进去
            }
            3,5,6-> {
                Toaster.setView(R.layout.custom_center_toast_video_withdraw) //绝对居中弹窗
                Toaster.show(second) //传值进去
            }
            // Types 4, 7 and 8 all use the same layout and the same styled text.
            4-> {
                Toaster.setView(R.layout.custom_center_toast_more_withdraw)
                Toaster.show(second) //传值进去
            }
            7-> {
                Toaster.setView(R.layout.custom_center_toast_more_withdraw)
                Toaster.show(second) //传值进去
            }
            8-> {
                Toaster.setView(R.layout.custom_center_toast_more_withdraw)
                Toaster.show(second) //传值进去
            }
        }
    }
}
