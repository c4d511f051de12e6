/*
 * Drives a login screen by calling the repository's service and publishing each result to a
 * LiveData that the UI observes, so no method returns a value. It covers OTP request and check,
 * user lookup, user details, and token login for two token kinds, and it builds a country picker
 * page from a bundled asset. Most calls run in apiCoroutineContext. The two token logins first
 * show loadingState and then run in errorHandlerContext instead. Both error paths, ErrorHandler
 * and onErrorMain, set loading to true and hide the loading message.
 */
package com.calvizo.consumerappsdk.ui.screens.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.base.core.extensions.readAssetText
import com.calvizo.base.utility.extensions.toObject
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseApiVMImpl
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.BImageTextSnippetHeaderType
import com.calvizo.commonWidgetizedUiKit.models.actions.CountryCode
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.CwResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.CwPageLevelComponents
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.style.CwToolbarStyle
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.tracking.CwPageTrackingMeta
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.notification.deviceinfo.DeviceInfo
import com.calvizo.consumerappsdk.ui.aerobar.v3.DispatchingSupplier
import com.calvizo.consumerappsdk.ui.screens.login.api.LoginApi
import com.calvizo.consumerappsdk.ui.screens.login.api.LoginRepo
import com.calvizo.consumerappsdk.ui.screens.login.models.NumberVerification
import com.calvizo.consumerappsdk.ui.screens.login.models.UserDetailResponse
import com.calvizo.consumerappsdk.ui.screens.login.models.Verification
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.ui.snippets.data.BSnippetConfigSeparatorData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The one LoginRepo is handed to the base class and also reached through repository.service by
 * every request here.
 */
class LoginViewModel(val repository: LoginRepo) :
    BaseApiVMImpl<Verification?>(repository) {

    /**
     * It is built on first read, and the two token-login methods cast its value to
     * CoroutineContext when they launch, so that value must be a coroutine context element.
     */
    val errorHandlerContext = lazy(DispatchingSupplier(this, 10))
    /**
     * The first item says whether the loading message shows and the second is its text or null;
     * setLoadingMessage sets it directly, while ErrorHandler posts it.
     */
    val loadingState = MutableLiveData<Pair<Boolean, String?>>()
    var numberVerification = MutableLiveData<NumberVerification>()
    val userVerification = MutableLiveData<Verification>()

    val otpVerification = MutableLiveData<Verification>()

    /**
     * It is shared by verifyCalvizoLogin and verifyZomatoLogin, and the Verification is null when
     * the service returns null.
     */
    val loginVerification = MutableLiveData<Pair<String, Verification?>>()
    /**
     * It starts false and only the two error paths write it, always to true; nothing here sets it
     * back to false.
     */
    val loading = MutableLiveData<Boolean>(false)
    val userDetails = MutableLiveData<UserDetailResponse>()
    val countrySelectionPage = MutableLiveData<CwBasePageResponse>()

    fun fetchUserDetails(ztoken: String, clientId: String) {
        // It is set with .value before the launch, so the caller must be on the main thread; the
        // overlay stays at loading until the check below clears it.
        _loadingErrorOverlayDataType.value =
            LoadingErrorOverlayDataType.Companion.loading(screenType)
        viewModelScope.launch(apiCoroutineContext) {
            val res = repository.service.fetchUserDetails(
                mapOf(
                    "zomato_token" to ztoken,
                    "client_id" to clientId
                )
            )
            // The overlay is cleared only when both success and data.valid are true; otherwise it
            // keeps showing loading, yet userDetails is still posted, possibly as null.
            if (res?.success == true && res?.data?.valid == true) {
                _loadingErrorOverlayDataType.postValue(
                    LoadingErrorOverlayDataType.Companion.none(screenType))
            }
            userDetails.postValue(res)
        }
    }

    fun getCountrySelectionData(disabledCountries: List<Int>) {
        viewModelScope.launch(apiCoroutineContext) {
            // A missing asset or a failed parse leaves countries null, which becomes an empty
            // snippet list below; any ids in disabledCountries are dropped, and an empty list
            // keeps every country.
            val countries = ConsumerAppSdkInit.getCallback().context
                .readAssetText("login/login_code.json")
                ?.toObject<List<CountryCode>>()
                ?.filter { !disabledCountries.contains(it.id) }
            val toolbarConfig = CwToolbarConfig(
                title = TextData(
                    text = ResourceUtils.getString(R.string.select_your_country),
                    color = ColorData("black", "900"),
                    font = TextSizeData("extrabold", "500")
                ),
                style = CwToolbarStyle(
                    type = "DEFAULT",
                    theme = "DARK")
            )
                // Each country maps to a two-item list, a header and then a separator, and flatten
                // joins them, so four countries with one disabled yield six snippets alternating
                // header and separator.
                CwBasePageResponse(
                    true,
                    response = CwResponse(
                        snippets = (countries ?: emptyList()).map { sc ->
                            CwBaseSnippetModel(
                                type = "image_text_vr_type_header",
                                data = BImageTextSnippetHeaderType(
                                    imageData = ImageData(
                                        sc.url.orEmpty(),
                                        null,
                                        1.47f,
                                        22
                                    ),
                                    titleData = TextData(
                                        text = sc.displayName,
                                        color = ColorData("black", "900"),
                                        font = TextSizeData(
                                            "semibold",
                                            "300"
                                        )
                                    ),
                                    radius = 6f,
                                    bgColorHex = "#FFFFFF",
                                    clickAction = ActionItemData(
                                        actionType = "select_country_code",
                                        actionData = CountryCode(code = sc.code, url = sc.url)
                                    ),
                                    secondaryClickActions = listOf(
                                        ActionItemData(
                                            actionType = "dismiss_bottom_sheet"
                                        )
                                    )
                                ).apply {
                                    // The header and its separator both carry the country's
                                    // display name as identification data.
                                    identificationData =
                                        IdentificationData(sc.displayName, null)
                                },
                                layoutDetails = CwLayoutDetails("6,6,6,6"),
                                tracking = BaseTrackingData(
                                    metaInfo = hashMapOf(
                                        "event_name" to AnalyticsEvent.ImageClicked.event,
                                        "click_source" to sc.displayName,
                                        "id" to "country_selection"
                                    )
                                )
                            ).run {
                                listOf(
                                    this,
                                    CwBaseSnippetModel(
                                        type = "snippet_separator_vr",
                                        data = BSnippetConfigSeparatorData(
                                            "line",
                                            hexColor = "#E8E8E8",
                                        ).apply {
                                            this.identificationData =
                                                IdentificationData(sc.displayName, null)
                                        },
                                        layoutDetails = CwLayoutDetails("12,0,12,0")
                                    )
                                )
                            }
                        }.flatten(),
                        pageLevelComponents = CwPageLevelComponents(toolbarConfig = toolbarConfig),
                        pageTrackingData = CwPageTrackingMeta(eventName = "Country Selection Bottom Sheet Visit"),
                    ),
                ).let {
                    // It is assigned with .value, so this runs safely only while the coroutine is
                    // on the main thread, which is viewModelScope's default unless
                    // apiCoroutineContext changes the dispatcher.
                    countrySelectionPage.value = it
                }
        }
    }

    fun requestOtp(phone: String, countryCode: String, otpMode: String) {
        viewModelScope.launch(apiCoroutineContext) {
            // The plus sign is replaced by a space rather than removed, so "+91" is sent as " 91";
            // build_variant is always "release".
            val res = repository.service.requestVerificationCode(
                mapOf(
                    "user_phone" to phone,
                    "country_code" to countryCode.replace(
                        '+',
                        ' '
                    ),
                    "otp_mode" to otpMode,
                    "build_variant" to "release"
                )
            )
            // The result is posted even when null, and this request changes no loading state.
            numberVerification.postValue(res)
        }
    }


    /**
     * It writes with .value, so callers must be on the main thread.
     */
    fun setLoadingMessage(message: String?, visible: Boolean) {
        loadingState.value = Pair(visible, message)
    }

    fun verifyCalvizoLogin(token: String) {
        // The loading message is shown before the call, and this method never hides it on success.
        setLoadingMessage(null, true)
        // Failures here go to whatever errorHandlerContext holds and not to apiCoroutineContext.
        viewModelScope.launch(errorHandlerContext.value as CoroutineContext) {
            // adv_id is read from DeviceInfo at call time and added after the token.
            val res = repository.service.verifyCalvizoLogin(
                mutableMapOf(
                    "calvizo_token" to token
                )
                    .apply { put("adv_id", DeviceInfo.getAdvId()) }
            )
            // The first element of the pair names the login path ("calvizo" or "zomato"), so one
            // observer can handle both verification calls.
            loginVerification.postValue(
                Pair(
                    "calvizo",
                    res
                )
            )
        }
    }


    fun verifyOtp(
        requestCode: String,
        mPhoneNumber: String,
        countryCode: String,
        otpMode: String,
        source: String?
    ) {
        viewModelScope.launch(apiCoroutineContext) {
            // The country code gets the same plus-to-space change as in requestOtp, so both calls
            // send it in the same form.
            val res = repository.service.verifyPhone(
                mutableMapOf(
                    "verify_code" to requestCode,
                    "user_phone" to mPhoneNumber,
                    "country_code" to countryCode.replace(
                        '+',
                        ' '
                    ),
                    "otp_mode" to otpMode,
                ).apply {
                    put("adv_id", DeviceInfo.getAdvId())
                    // source is sent only when it is non-null, and otherwise the key is left out.
                    source?.let {
                        put("source", it)
                    }
                }
            )
            otpVerification.postValue(res)
        }

    }

    fun verifyZomatoLogin(token: String, clientId: String) {
        setLoadingMessage(null, true)
        viewModelScope.launch(errorHandlerContext.value as CoroutineContext) {
            val res = repository.service.verifyZomatoLogin(
                mutableMapOf(
                    "zomato_token" to token
                )
                    .apply {
                        // clientId is a non-null String, so client_id is always added.
                        clientId?.run { put("client_id", this) }
                    }
                    .apply { put("adv_id", DeviceInfo.getAdvId()) }
            )
            // The result is posted with "zomato" as the tag, even when res is null.
            loginVerification.postValue(
                Pair(
                    "zomato",
                    res
                )
            )
        }


    }


    /**
     * A coroutine exception handler tied to one model: for any uncaught exception it sets loading
     * to true and hides the loading message with an error text. It uses postValue, so it works
     * from whichever thread the failing coroutine ran on.
     */
    class ErrorHandler(key: CoroutineExceptionHandler.Key, private val model: LoginViewModel) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(
            key
        ) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.let {
                it.loading.postValue(true)
                it.loadingState.postValue(Pair(false, ResourceUtils.getString(R.string.error_try_again)))
            }
        }

    }


    fun verifyUser(phone: String, countryCode: String) {
        viewModelScope.launch(apiCoroutineContext) {
            val res = repository.service.verifyUser(
                phone,
                countryCode.replace('+', ' ')
            )
            // Unlike the other requests, this sets the result with .value, so it relies on the
            // coroutine resuming on the main thread.
            userVerification.value = res
        }
    }

    override suspend fun handleResult(requestType: ApiRequestType, params: ApiParams?, res: Verification?) {
        val res = res as Verification?

    }

    /**
     * The base handling runs first; then loading is set to true and the message hidden with no
     * text, whereas ErrorHandler also supplies an error message.
     */
    override fun onErrorMain(requestType: ApiRequestType, throwable: Throwable?) {
        super.onErrorMain(requestType, throwable)
        loading.value = true
        setLoadingMessage(null, false)
    }

}
