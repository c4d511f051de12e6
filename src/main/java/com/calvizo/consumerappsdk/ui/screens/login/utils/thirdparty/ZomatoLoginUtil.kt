package com.calvizo.consumerappsdk.ui.screens.login.utils.thirdparty

import android.content.Context
import android.net.Uri
import com.calvizo.calvizoCommonsKit.utils.extensions.runOnBoolean
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.screens.login.utils.thirdparty.base.BaseThirdPartyLoginUtil
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

class ZomatoLoginUtil :
    BaseThirdPartyLoginUtil<Boolean>() {

    override fun canQuery() =
        ConsumerAppSdkInit.getCallback().loginCallback.buildZomatoLoginConfig().isEnabled

    var token: String? = null
        private set

    var canLogin: Boolean = false

    private val lazyValue = lazy {
        "content://in.zomato.consumer.contentprovider.CustomerAccountProvider/login_token"
    }

    val usableToken
        get() = lazyValue.value

    /**
     * The client id this app is registered under for the partner login, from the host's login
     * config.
     */
    val clientId: String
        get() = ConsumerAppSdkInit.getCallback().loginCallback.buildZomatoLoginConfig().clientId

    suspend fun canFetchToken(
        context: Context?,
        onTrue: () -> Unit,
        onFalse: () -> Unit
    ) {
        if (context == null) {
            onFalse()
            return
        }

        // Once a token has been captured, later calls report success without querying the provider
        // again.
        token?.let {
            onTrue()
            return
        }

        coroutineScope {
            try {
                suspend fun checkIfCanLoginWithZomato(): Boolean =
                    performWithTimeout(
                        context,
                        getCursor = { it.query(Uri.parse(usableToken), null, null, null, null) },
                        mapCursor = { cursor ->
                            // The provider's first row holds the login token in its first column.
                            cursor.moveToFirst().also { found ->
                                if (found) token = cursor.getString(0)
                            }
                        },
                        onException = onFalse
                    ) ?: false

                // If the query returns null it counts as false, so onFalse runs; onFalse may then
                // also have run from onException.
                return@coroutineScope (token != null || checkIfCanLoginWithZomato()).runOnBoolean(
                    onTrue,
                    onFalse
                )
            } catch (t: Throwable) {
                Timber.tag("ZOMATO_LOGIN")
                    .d(t)
                onFalse()
            }
        }
    }

    companion object {
        private const val DEFAULT_INT = 0
    }
}
