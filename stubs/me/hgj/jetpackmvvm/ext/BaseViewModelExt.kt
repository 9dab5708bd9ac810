// Stand-in for JetpackMvvm's request helpers (see base/Ktx.kt): run a call in the view model's
// scope, show the loading dialog while it runs if asked, and hand the data or the error on.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse

/** A response whose isSucces() is false reaches error() with its code and message. */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = requestNoCheck({
    val response = block()
    if (!response.isSucces()) {
        throw AppException(response.getResponseCode(), response.getResponseMsg())
    }
    response.getResponseData()
}, success, error, isShowDialog, loadingMessage)

fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    val result = runCatching { block() }
    if (isShowDialog) loadingChange.dismissDialog.value = false
    // What success() throws goes to error() too, so a bad response cannot crash the screen.
    result.mapCatching { success(it) }.onFailure { error(AppException.of(it)) }
}
