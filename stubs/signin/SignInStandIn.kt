// Stand-in for the WeChat and Alipay sign-in services, which cannot be had here:
// each request is answered on the main thread with a fresh auth code, as the services answer
// after the user agrees; the server stand-in turns any code into an account.
package signin

import android.os.Handler
import android.os.Looper
import java.util.UUID

object SignInStandIn {
    private val main = Handler(Looper.getMainLooper())

    /** A WeChat authorisation: answers a fresh code. */
    fun wechat(onCode: (String) -> Unit) {
        main.post { onCode("wx-" + UUID.randomUUID()) }
    }

    /** An Alipay authorisation for the signed request: answers a fresh code and the account's user id. */
    fun alipay(signedRequest: String, onResult: (authCode: String, userId: String) -> Unit) {
        main.post { onResult("ali-" + UUID.randomUUID(), "2088" + (signedRequest.hashCode().toLong() and 0xFFFFFFFFL)) }
    }
}
