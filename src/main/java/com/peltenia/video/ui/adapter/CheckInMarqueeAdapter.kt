/*
 * Builds each row of the check-in marquee from CheckInBarrageBean entries. convert turns the
 * bean's day into a Chinese numeral and builds a partly coloured sentence with SpanUtils. It then
 * loads the avatar through Glide into the row that createItemView inflated.
 */
package com.peltenia.video.ui.adapter

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.yhtl.video.cgnr.R
import com.peltenia.video.data.model.bean.CheckInBarrageBean
import com.peltenia.video.ui.widget.CircleCropTransform
import com.peltenia.video.ui.widget.CustomMarqueeView

class CheckInMarqueeAdapter(datas: List<CheckInBarrageBean>?) :
    BaseMarqueeAdapter<CheckInBarrageBean>(datas) {

    /**
     * The bean's day value is used directly as the index. Only days 0 through 8 are valid: day 2
     * picks the third entry, 三, and 9 or more throws ArrayIndexOutOfBoundsException.
     */
    private val chineseDigits = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九")

    override fun createItemView(parent: CustomMarqueeView?): View? {
        return LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_check_in_marquee_view, null)
    }

    override fun convert(parent: View?, itemView: View?, position: Int) {
        val tvContent = itemView?.findViewById<TextView>(R.id.tv_marquee_content)
        val imgHead = itemView?.findViewById<ImageView>(R.id.img_marquee_head)
        val name = "${datas?.get(position)?.userName}"
        val amount = "${datas?.get(position)?.amount}"

        tvContent?.let { view ->
            val spanUtils = SpanUtils()
            spanUtils.append("恭喜$name")
            // A null bean or null day throws NullPointerException at the !! before the array
            // lookup.
            spanUtils.append("第${chineseDigits[datas?.get(position)?.day!!]}天")
            // SpanUtils applies setSpans to the segment appended just before it. Only the day text
            // and, further down, the amount are coloured, while the name and 获得 keep the
            // TextView's default colour.
            spanUtils.setSpans(ForegroundColorSpan(Color.parseColor("#FFFFEB1E")))
            spanUtils.append("获得")
            spanUtils.append(amount)
            spanUtils.setSpans(ForegroundColorSpan(Color.parseColor("#FFFFEB1E")))

            view.text = spanUtils.create()
        }
        Glide.with(parent!!.context)
            .load(datas?.get(position)?.headPictureId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .override(100, 100)
            .placeholder(R.drawable.wx_default_head_view)
            .error(R.drawable.wx_default_head_view)
            .transform(CircleCropTransform())
            .into(imgHead!!)
    }

}
