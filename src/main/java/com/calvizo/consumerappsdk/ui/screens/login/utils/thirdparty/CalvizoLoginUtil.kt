/*
 * Reads a user's phone number and access token from the content providers of two companion apps,
 * for use in third-party login. fetchUserData returns cached data if it has any. Otherwise it
 * queries the main app's provider and then, if that gave nothing, the lit app's provider, using
 * performWithTimeout from the base class. Data it finds is cached in userData and passed to
 * onTrue; otherwise onFalse runs. canQuery follows the host's login config, which is read once
 * when the instance is created.
 */
package com.calvizo.consumerappsdk.ui.screens.login.utils.thirdparty

import android.content.Context
import android.net.Uri
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterCallbackDispatcher
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.screens.login.utils.thirdparty.base.BaseThirdPartyLoginUtil
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.commons.helpers.ResourceUtils
import java.io.Serializable
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

class CalvizoLoginUtil :
    BaseThirdPartyLoginUtil<CalvizoLoginUtil.CalvizoUserData?>() {

    /**
     * Only maskedPhoneNumber is public, so the raw number stays inside the class. For example,
     * "9876543210" gives "XXXXXX3210", and a number of exactly six characters gives an empty
     * string.
     */
    data class CalvizoUserData(
        private val phoneNumber: String,
        val accessToken: String
    ) : Serializable {

        // Masks the first six digits; empty when the number is too short to mask
        val maskedPhoneNumber =
            (
                phoneNumber
                    .takeIf { it.length > 6 }
                    ?.substring(6)
                    ?.let { stringWithSuffix -> "XXXXXX$stringWithSuffix" }
                    .orEmpty()
                )
    }

    /**
     * This is read once at construction, so later changes to the host config do not affect
     * canQuery on this instance.
     */
    private val isLoginEnabled = ConsumerAppSdkInit
        .getCallback()
        .loginCallback
        .calvizoLoginConfig
        .isEnabled

    override fun canQuery() = isLoginEnabled

    /**
     * This is set only after a successful fetch, so a failed fetch queries the providers again on
     * the next call.
     */
    private var userData: CalvizoUserData? = null

    suspend fun fetchUserData(
        context: Context?,
        onTrue: (CalvizoUserData) -> Unit,
        onFalse: () -> Unit
    ) {

        if (context == null) {
            onFalse()
            return
        }

        userData?.let {
            onTrue(it)
            return
        }

        coroutineScope {
            try {
                var tempUserData: CalvizoUserData? = null

                // Each provider is queried only when its package is installed; otherwise
                // tempUserData stays null for that step.
                if (DeviceDetails.isPackageInstalled(DeviceDetails, ResourceUtils.getString(R.string.package_name_calvizo))) {
                    tempUserData = performWithTimeout(
                        context = context,
                        getCursor = { it.query(Uri.parse(CALVIZO_URI), null, null, null, null) },
                        mapCursor = { cursor -> ItemUpdaterCallbackDispatcher(15)(cursor) as CalvizoUserData? },
                        onException = {}
                    )
                }

                // Falls back to the lit app only when the main app gave no data
                if (DeviceDetails.isPackageInstalled(DeviceDetails, ResourceUtils.getString(R.string.package_name_calvizo_lit))) {
                    tempUserData = tempUserData ?: performWithTimeout(
                        context = context,
                        getCursor = { it.query(Uri.parse(CALVIZO_LIT_URI), null, null, null, null) },
                        mapCursor = { cursor -> ItemUpdaterCallbackDispatcher(15)(cursor) as CalvizoUserData? },
                        onException = {}
                    )
                }

                tempUserData?.also {
                    userData = it
                    onTrue(it)
                } ?: run {
                    onFalse()
                }
            } catch (t: Throwable) {
                // Any throwable from the queries, the mapping or the cast is logged at debug level
                // and reported through onFalse.
                Timber.tag("CALVIZO_LOGIN")
                    .d(t)
                onFalse()
            }
        }
    }

    companion object {
        private const val CALVIZO_URI = "content://com.daldelia.customerapp.CalvizoUserDataContentProvider/get_user_data"
        private const val CALVIZO_LIT_URI = "content://com.daldelia.customerapp.lit.CalvizoUserDataContentProvider/get_user_data"
        private const val DEFAULT_INT = 0
    }
}
