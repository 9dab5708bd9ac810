package com.peltenia.video.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The state of the settings screen; its requests go through the request view models. */
class SettingViewModel : BaseViewModel()
