/*
 * Fills rows of a second marquee style from BarrageViewBean entries. The user name, a short
 * withdrawn-amount line and a longer payout line go into three separate TextViews, and Glide loads
 * the avatar. createItemView supplies the empty row and convert binds one position into it.
 */
package com.peltenia.video.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.yhtl.video.cgnr.R
import com.peltenia.video.data.model.bean.BarrageViewBean
import com.peltenia.video.ui.widget.CircleCropTransform
import com.peltenia.video.ui.widget.CustomMarqueeView

class MineMarqueeAdapter(datas: List<BarrageViewBean>?) :
    BaseMarqueeAdapter<BarrageViewBean>(datas) {
    override fun createItemView(parent: CustomMarqueeView?): View? {
        return LayoutInflater.from(parent?.context).inflate(R.layout.item_mine_marquee_view, null)
    }

    override fun convert(parent: View?, itemView: View?, position: Int) {
        val tvContent = itemView?.findViewById<TextView>(R.id.tv_marquee_content)
        // This id comes from the com.vallaria.ad resource package, not the app's own R, so it must
        // exist in that module's ids.
        val name = itemView?.findViewById<TextView>(com.vallaria.ad.R.id.tv_name)
        val result = itemView?.findViewById<TextView>(R.id.tv_result)
        val imgHead = itemView?.findViewById<ImageView>(R.id.img_marquee_head)
        val userName = "${datas?.get(position)?.userName}"
        val amount = "${datas?.get(position)?.amount}"
        // The three text views use safe calls, so a row missing any of them is left unset; a
        // missing img_marquee_head instead throws at the !! below.
        name?.text = userName
        tvContent?.text = "已提现$amount"
        result?.text = "获得${amount}现金，微信打款已到账"
        // This request matches the check-in row: full disk caching, no animation, a 100 by 100
        // pixel decode, the default head for both placeholder and error, then CircleCropTransform.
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
