package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * One page of a paged list.
 */
class ApiPagerResponse<T> : Serializable
