// Stand-in for the GsonFactory library, relocated by the app to util.json.gson.factory, which the
// registry does not serve: written from the app's calls. One shared Gson for the app's JSON.
package util.json.gson.factory

import com.google.gson.Gson

object GsonFactory {

    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson
}
