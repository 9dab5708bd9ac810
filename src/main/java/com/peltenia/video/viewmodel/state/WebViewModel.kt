package com.peltenia.video.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The state of the web page: the address it shows. */
class WebViewModel : BaseViewModel() {

    private var url = ""

    fun setUrl(url: String) {
        this.url = url
    }

    fun getUrl(): String = url
}
