/*
 * convert runs for every bind of a page. It sets up the player and cover, then binds the two
 * AnswerItemViews to AnswerModule objects cached per video id. Because the cached modules are the
 * same objects on every rebind, a choice made by a tap (isSubmit, isItemSelect) survives scrolling
 * away and back. The click handler mutates those modules, redraws the tapped view, hides both hand
 * guides and reports a 1-based option number.
 */
package com.peltenia.video.home.play.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltenia.video.app.util.ViewAnimator
import com.peltenia.video.home.customview.AnswerItemView
import com.peltenia.video.home.play.VideoPlayer
import com.peltenia.video.home.play.entity.AnswerModule
import com.peltenia.video.home.play.entity.HomeVideoEntity.RespData
import com.yhtl.video.cgnr.R

/**
 * The home's video pages: each plays its video under its question, with two options, the right
 * answer and one of the wrong ones, in an order kept for the video. A tap on an option of a
 * question not yet answered marks it and tells the listener.
 */
class VideoPlayAdapter(data: MutableList<RespData> = mutableListOf()) :
    BaseQuickAdapter<RespData, BaseViewHolder>(R.layout.item_view_pager, data) {

    interface AnswerClickListener {
        fun onAnswerClick(position: Int, sort: Int, answerName: String)
    }

    private var answerClickListener: AnswerClickListener? = null
    /**
     * Keyed by RespData.id. Nothing in the adapter removes entries, so the shuffled order chosen
     * on the first bind is kept for the adapter's life.
     */
    private val options = HashMap<Int, List<AnswerModule>>()

    fun setAnswerClickListener(listener: AnswerClickListener) {
        answerClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: RespData) {
        val player = holder.getView<VideoPlayer>(R.id.video_layout)
        player.setUp(item.playUrl, "")
        Glide.with(player).load(item.coverUrl).into(player.posterImageView)
        holder.setText(com.vallaria.ad.R.id.tv_title, item.question)
        // optionsOf runs only the first time an id is bound. Later binds reuse the same list and
        // the same module instances.
        val modules = options.getOrPut(item.id) { optionsOf(item) }
        val guides = listOf(holder.getView<ImageView>(R.id.img_guide_item_1), holder.getView<ImageView>(R.id.img_guide_item_2))
        listOf(holder.getView<AnswerItemView>(R.id.item1), holder.getView<AnswerItemView>(R.id.item2)).forEachIndexed { index, view ->
            view.updateAnswerView(modules[index])
            guides[index].visibility = View.GONE
            view.setOnClickListener {
                // A question counts as answered if either the item or any of its modules is
                // already submitted, so a second tap on either option does nothing.
                if (item.isSubmit != 0 || modules.any { it.isSubmit != 0 }) return@setOnClickListener
                // The right option (wrongStatus 0) gets isSubmit 1 and the wrong one gets 2.
                // AnswerItemView draws 1 green and 2 red.
                modules[index].isSubmit = if (modules[index].wrongStatus == 0) 1 else 2
                modules[index].isItemSelect = true
                view.updateAnswerView()
                guides.forEach { guide -> ViewAnimator.stopAnimation(guide); guide.visibility = View.GONE }
                // The sort passed on is index + 1: 1 for item1 and 2 for item2.
                answerClickListener?.onAnswerClick(holder.bindingAdapterPosition, index + 1, modules[index].answerName)
            }
        }
    }

    private fun optionsOf(item: RespData): List<AnswerModule> {
        // Null and empty wrong answers are dropped. If none remain, the second option gets an
        // empty name.
        val wrong = listOfNotNull(item.errorAnswer1, item.errorAnswer2, item.errorAnswer3).filter { it.isNotEmpty() }
        val right = AnswerModule().apply { answerName = item.subjectName; wrongStatus = 0; videoId = item.vid }
        val other = AnswerModule().apply { answerName = wrong.randomOrNull().orEmpty(); wrongStatus = 1; videoId = item.vid }
        // With two options, shuffled puts the right answer first or second with equal chance.
        return listOf(right, other).shuffled()
    }

    /** Shows the hand guide next to an option. */
    fun showHandGuide(guide: ImageView?) {
        // A null guide is ignored.
        guide ?: return
        guide.visibility = View.VISIBLE
        ViewAnimator.pulseScale(guide)
    }
}
