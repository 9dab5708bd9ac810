/*
 * Builds a new VideoPlayAdapter over an empty mutable list on every invocation.
 */
package com.peltenia.video.ui.fragment.home

import com.peltenia.video.home.play.adapter.VideoPlayAdapter

internal val ArticleAdapterFactory = { VideoPlayAdapter(mutableListOf()) }
