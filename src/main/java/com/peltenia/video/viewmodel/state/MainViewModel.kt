package com.peltenia.video.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The state of the main screen and the account pages; its requests go through the request view models. */
class MainViewModel : BaseViewModel()
