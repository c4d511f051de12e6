package com.calvizo.consumerappsdk.ui.screens.support.utils

import com.calvizo.consumerappsdk.ui.screens.support.CustomerSupportRepo
import com.calvizo.consumerappsdk.ui.screens.support.models.ZomatoChatAuthResponse
import com.calvizo.consumerappsdk.ui.screens.support.models.ZomatoChatPayloadResponse
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorStates
import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchPayloadTokenData
import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchTokenData
import com.zomato.chatsdk.chatcorekit.init.ChatSdkUserAuthData
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.init.ChatSdkTokenProvider
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.config.response.PrimaryConfigResponse
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import java.io.Serializable

class ZomatoChatSdkImpl(
    private val debugMode: Boolean
) : ChatSdkTokenProvider {

    val colors = ChatColors
    val defaults = SupportDefaults

    /**
     * Maps every repository outcome to a token result instead of throwing; a failed fetch carries
     * a null auth data and the status code that explains it.
     */
    override suspend fun fetchAccessToken(): ChatSdkFetchTokenData =
        when (val result = CustomerSupportRepo.fetchChatSdkAuthToken()) {
            is ApiResult.HttpError -> {
                // An HTTP error keeps the server's status code so the chat SDK can tell it apart
                // from a network failure.
                ChatSdkFetchTokenData(
                    httpCode = result.response.code(),
                    userAuthData = null
                )
            }
            is ApiResult.NetworkFailure -> ChatSdkFetchTokenData(
                httpCode = -1,
                userAuthData = null
            )
            is ApiResult.Success -> {
                // A successful response can still have a null body; each field then falls through
                // to null via the safe calls below.
                val response: ZomatoChatAuthResponse? = result.response.body()
                ChatSdkFetchTokenData(
                    httpCode = result.response.code(),
                    userAuthData = ChatSdkUserAuthData(
                        accessToken = response?.accessToken?.token,
                        clientId = response?.accessToken?.payload?.clientId,
                        userId = response?.accessToken?.payload?.userId,
                        userName = response?.accessToken?.payload?.displayName,
                        null,
                        tokenExpiryTime = response?.accessToken?.payload?.tokenExpiryTime
                    )
                )
            }
        }

    /**
     * The cast is unchecked because only the outer HashMap type is tested at runtime; a payload of
     * any other type becomes null before conversion.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchPayloadToken(payload: Serializable?): ChatSdkFetchPayloadTokenData =
        when (val result = CustomerSupportRepo.fetchChatSdkPayloadToken(ChatSdkJsonUtils.toStringMap(payload as? HashMap<String, Any?>))) {
            is ApiResult.HttpError -> {
                // A null token here pairs with the real status code, so callers must check the
                // token, not only the code.
                ChatSdkFetchPayloadTokenData(
                    httpCode = result.response.code(),
                    payloadToken = null
                )
            }
            is ApiResult.NetworkFailure -> ChatSdkFetchPayloadTokenData(
                httpCode = -1,
                payloadToken = null
            )
            is ApiResult.Success -> {
                val response: ZomatoChatPayloadResponse? = result.response.body()
                ChatSdkFetchPayloadTokenData(
                    httpCode = result.response.code(),
                    payloadToken = response?.token
                )
            }
        }

    override val chatTheme: Int?
        get() = colors.getChatTheme()

    override fun getErrorImageRes(type: ChatSdkErrorStates): Int =
        colors.getErrorImageRes(type)

    override fun getRetryTextRes(type: ChatSdkErrorStates): Int =
        colors.getRetryTextRes(type)

    override fun getPlatformName(): String =
        defaults.getPlatformName()

    override fun isInHostApp(): Boolean =
        defaults.isInHostApp()

    /**
     * The user's city as the chat's "city_id" header; the app stores no place id or type, so
     * those headers are not sent, and no stored city sends none.
     */
    override val supportDefaults: Map<String, String>?
        get() {
            val cityId = PreferencesManager.getInstance().getLong("city_id", 0L)
            return if (cityId > 0L) mapOf("city_id" to cityId.toString()) else null
        }

    /**
     * Whether the chat may run against its debug (preprod) setup; the chat network settings also
     * require the stored preprod toggle.
     */
    fun isDebugBuild(): Boolean = debugMode

    /**
     * The network client type of the support chat's calls: its repositories use the network
     * kit's "normal" client, not the "third_party" one.
     */
    fun getClientType(): String = "normal"

    /**
     * The app's primary config, which the chat network settings read their values from; null
     * until the app's config call has succeeded.
     */
    val appConfig: PrimaryConfigResponse?
        get() = QuickDeliveryLib.appConfig

    /**
     * Refreshing reuses the full access-token fetch, so it has the same outcomes: error codes, -1
     * or fresh auth data.
     */
    override suspend fun refreshSdkToken(): ChatSdkFetchTokenData =
        fetchAccessToken()
}
