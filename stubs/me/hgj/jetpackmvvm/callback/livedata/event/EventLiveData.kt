// Stand-in for JetpackMvvm's EventLiveData (see base/Ktx.kt): a LiveData for events, which gives an
// observer only the values set after it subscribed, never one set before.
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class EventLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val subscribedAt = version
        super.observe(owner, Observer { if (version > subscribedAt) observer.onChanged(it) })
    }

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) =
        observe(fragment.viewLifecycleOwner, observer)

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) =
        observe(activity, observer)
}
