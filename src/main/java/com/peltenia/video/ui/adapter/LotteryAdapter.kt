/*
 * Fills each lottery cell with its prize image, loaded by Glide from prizeMaterial with disk
 * caching of both the source and the transformed result. The same default drawable shows while
 * loading and when loading fails. Both the whole item and its image source are logged on each
 * bind.
 */
package com.peltenia.video.ui.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yhtl.video.cgnr.R
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.data.model.bean.AnswerExtractConfig

/**
 * 抽奖列表的适配器
 */
class LotteryAdapter(mData: ArrayList<AnswerExtractConfig>) :
    BaseQuickAdapter<AnswerExtractConfig,
            BaseViewHolder>(R.layout.item_lottery_view, mData) {

    override fun convert(holder: BaseViewHolder, item: AnswerExtractConfig) {
        LogUtils.i("TraceLog", "class = LotteryAdapter,method = convert item.prizeMaterial = " + item)

        LogUtils.i("TraceLog", "class = LotteryAdapter,method = convert item.prizeMaterial = " + item.prizeMaterial)

        val imgLottery = holder.getView<ImageView>(R.id.img_lottery)
        // Using the application context ties the request to the app's lifecycle, so it is not
        // cancelled when the hosting screen stops.
        Glide.with(YoYoApplication.appContext()).load(item.prizeMaterial).diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .placeholder(R.drawable.dialog_lottery_default_view)
            .error(R.drawable.dialog_lottery_default_view)
            .into(imgLottery)
    }
}
