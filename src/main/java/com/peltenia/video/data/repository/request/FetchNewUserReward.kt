/*
 * Fetches the new-user reward from the API service, suspending until its single async request
 * finishes.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.NewUserRewardBean

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun newUserReward(): ApiResponse<NewUserRewardBean> = coroutineScope {
    val deferred = async {
        // A null service result throws NullPointerException here, which await rethrows.
        getApiService().getNewUserReward()!!
    }
    deferred.await()
}
