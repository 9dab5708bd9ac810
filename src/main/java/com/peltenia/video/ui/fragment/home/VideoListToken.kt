/*
 * Gives Gson the type ArrayList<HomeVideoEntity.RespData> for turning a JSON array into that list.
 */
package com.peltenia.video.ui.fragment.home

import com.google.gson.reflect.TypeToken
import com.peltenia.video.home.play.entity.HomeVideoEntity

class VideoListToken : TypeToken<ArrayList<HomeVideoEntity.RespData>>()
