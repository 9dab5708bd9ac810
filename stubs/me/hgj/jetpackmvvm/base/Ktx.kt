// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which the registry does not serve: written from
// this app's calls. The application context that the library's helpers use; the app sets it when
// it starts.
package me.hgj.jetpackmvvm.base

import android.app.Application

lateinit var appContext: Application
