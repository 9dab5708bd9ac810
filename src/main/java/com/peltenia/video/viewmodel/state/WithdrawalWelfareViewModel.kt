package com.peltenia.video.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The state of the WeChat withdraw welfare page; its requests go through the request view models. */
class WithdrawalWelfareViewModel : BaseViewModel()
