package com.peltenia.video.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The state of the Task tab; its requests go through the request view models. */
class TaskViewModel : BaseViewModel()
