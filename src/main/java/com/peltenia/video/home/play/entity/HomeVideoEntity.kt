/*
 * Models one video item with its cover, play address, question, three answer fields and a mutable
 * submit flag; duplicate builds a new item from every field.
 */
package com.peltenia.video.home.play.entity

import java.io.Serializable

/**
 * Has no members of its own; it only scopes RespData.
 */
class HomeVideoEntity {
    /**
     * isSubmit starts at 0 and is the only mutable field, so a duplicate keeps its own copy of it.
     */
    data class RespData(
            //封面
            val coverUrl: String?,
            //创建时间
            val createTime: String?,
            //答案
            val errorAnswer1: String?,
            val errorAnswer2: String?,
            val errorAnswer3: String?,

            val id: Int,
            val other: String?,
            //视频地址
            val playUrl: String?,
            val question: String?, val remark: Any?,
            val subjectName: String?,
            val updateTime: String?,
            val vid: String?,
            val videoType: Int,
            //是否已经提交答案
            var isSubmit :Int=0
    ) : Serializable {
        //复制一份当前数据
        fun duplicate(): RespData = RespData(coverUrl, createTime, errorAnswer1, errorAnswer2, errorAnswer3, id,
                other, playUrl, question, remark, subjectName, updateTime, vid, videoType, isSubmit)
    }
}
