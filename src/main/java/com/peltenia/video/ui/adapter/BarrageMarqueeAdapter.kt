/*
 * Builds each row of a scrolling marquee from a list of BarrageViewBean entries. createItemView
 * inflates an empty row, then convert fills it for one position with a highlighted congratulation
 * sentence and an avatar loaded through Glide.
 */
package com.peltenia.video.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.yhtl.video.cgnr.R
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.data.model.bean.BarrageViewBean
import com.peltenia.video.ui.widget.CircleCropTransform
import com.peltenia.video.ui.widget.CustomMarqueeView

class BarrageMarqueeAdapter(datas: List<BarrageViewBean>?) :
    BaseMarqueeAdapter<BarrageViewBean>(datas) {
    override fun createItemView(parent: CustomMarqueeView?): View? {
        // Because the parent is null, the XML layout_ attributes on the row root are not applied.
        return LayoutInflater.from(parent?.context).inflate(R.layout.item_marquee_view, null)
    }

    override fun convert(parent: View?, itemView: View?, position: Int) {
        val tvContent = itemView?.findViewById<TextView>(R.id.tv_marquee_content)
        val name = "${datas?.get(position)?.userName}"
        val amount = "${datas?.get(position)?.amount}"
        // The whole sentence goes to MoneyFormatter, along with a colour and the name and amount
        // substrings it contains.
        val content = "恭喜${name}抽中${amount}，10分钟前成功提现!"
        if (name.isNotEmpty() && amount.isNotEmpty()) {
            tvContent?.let {
                it.text = MoneyFormatter.format(content, "#FFEA7B", name, amount)
            }
        }

        val imgHead = itemView?.findViewById<ImageView>(R.id.img_marquee_head)
        // Both parent and the head image are force-unwrapped, so a null parent or a row without
        // img_marquee_head throws before any image load.
        Glide.with(parent!!.context)
            .load(datas?.get(position)?.headPictureId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .placeholder(R.drawable.wx_default_head_view)
            .error(R.drawable.wx_default_head_view)
            .transform(CircleCropTransform())
            .into(imgHead!!)
    }
}
