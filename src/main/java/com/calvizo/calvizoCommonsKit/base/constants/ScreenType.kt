/*
 * Represents app screens as singleton objects keyed by a string type, with JSON handled by
 * ScreenTypeDeserializer. fromType, curate and Others.get write url or error details onto the
 * object and return it, so these mutable fields are shared by every holder of that screen and the
 * latest write wins. pageName derives a name from type and url using two flags from the kit
 * callback and hands it to ScreenNameHelper.
 */
package com.calvizo.calvizoCommonsKit.base.constants

import com.calvizo.calvizoCommonsKit.base.constants.deserializer.ScreenTypeDeserializer
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.google.gson.annotations.JsonAdapter
import com.daldelia.quickdelivery.config.helper.ScreenNameHelper
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import java.io.Serializable

@JsonAdapter(ScreenTypeDeserializer::class)
sealed class ScreenType : Serializable {
    data object AddAddress : ScreenType() {
        override val type: String  = "ADD_ADDRESS"
    }

    data object Wallet : ScreenType() {
        override val type: String  = "WALLET"
    }

    data object ImportAddress : ScreenType() {
        override val type: String  = "IMPORT_ADDRESS"
    }

    data object HomeActivity : ScreenType() {
        override val type: String  = "HOME_ACTIVITY"
    }

    data object CommonWidgetized : ScreenType() {
        override val type: String  = "COMMON_WIDGETIZED"
    }

    data object Filters : ScreenType() {
        override val type: String  = "FILTERS"
    }

    data object Cart : ScreenType() {
        override val type: String  = "CART"
        /**
         * Cart replaces the derived name with a fixed string, so the callback flags and url never
         * affect it.
         */
        override val pageName: String  = "cart"
    }

    data object Profile : ScreenType() {
        override val type: String  = "PROFILE"

    }

    data object PrintPreview : ScreenType() {
        override val type: String  = "PRINT_PREVIEW"
    }

    data object SearchAddress : ScreenType() {
        override val type: String  = "SEARCH_ADDRESS"
    }
    data object Others : ScreenType() {
        override val type: String  = "OTHERS"

        /**
         * Stores the url on the shared Others object, so a later get or fromType call replaces
         * what earlier callers see.
         */
        fun get(url: String) : Others {
            this.url = url
            return this
        }
    }

    data object Crystal : ScreenType() {
        override val type: String  = "CRYSTAL"
    }

    companion object {
        // Maps a type key to its screen; unknown keys fall back to Others. The url is always cleared.
        fun fromType(type: String): ScreenType {
            return when (type) {
                "ADD_ADDRESS" -> AddAddress
                "WALLET" -> Wallet
                "IMPORT_ADDRESS" -> ImportAddress
                "HOME_ACTIVITY" -> HomeActivity
                "COMMON_WIDGETIZED" -> CommonWidgetized
                "FILTERS" -> Filters
                "CART" -> Cart
                "PROFILE" -> Profile
                "PRINT_PREVIEW" -> PrintPreview
                "SEARCH_ADDRESS" -> SearchAddress
                "CRYSTAL" -> Crystal
                else -> Others
            }.apply { url = null }
        }
    }

    /**
     * Copies the throwable's message and its cause's message, and passing null clears both fields.
     */
    fun curate(throwable: Throwable? = null): ScreenType {
        errorMessage = throwable?.message
        stackTrace = throwable?.cause?.message
        return this
    }

    /**
     * Sets url before delegating, so a null url clears any url set earlier.
     */
    fun curate(url: String? = null, throwable: Throwable? = null): ScreenType {
        this.url = url
        curate(throwable)
        return this
    }

    abstract val type: String
    var url: String? = null
    open val pageName: String get() {
        // Both branches read the same two flags from the configured callback: the first is the
        // widget flag and the second is the url flag.
        val (useWidgetUrlForScreenName,useUrlForScreenName) = when{
            CommonsKitConfig.getCalvizoCommonsKitCallback() is QuickDeliveryLib -> {
                val callback = CommonsKitConfig.getCalvizoCommonsKitCallback() as? QuickDeliveryLib
                val cbFromLibObject = callback?.getQuickDeliverySDKCallback()
                val cb =  CommonsKitConfig.getCalvizoCommonsKitCallback()
                    cb.useWidgetUrlForScreenName() to cb.useUrlForScreenName()
                }
            else -> {
                val cb =  CommonsKitConfig.getCalvizoCommonsKitCallback()
                    cb.useWidgetUrlForScreenName() to cb.useUrlForScreenName()
                }
            }
        val newScreenName =  when {
            // This flag is checked before the widget flag, so url "shop/x" gives the name
            // "shop/x", while a null url falls back to type.
            useUrlForScreenName -> {
                url ?: type
            }

            useWidgetUrlForScreenName -> {
                // Only Others and CommonWidgetized use the page name parsed from url, falling back
                // to type when parsing gives null; every other screen keeps its type.
                CwWidgetUtils.getPageNameFromUrl(url).let {
                    when (this) {
                        is Others, is CommonWidgetized -> {
                            it ?: type
                        }

                        else -> {
                            type
                        }
                    }
                }
            }

            else -> {
                type
            }
        }
        // The raw url is passed along with the chosen name, so ScreenNameHelper receives it even
        // when type was chosen.
        return ScreenNameHelper.buildPageName(newScreenName,url)
    }

    /**
     * These can be set only through curate, and stackTrace holds the cause's message.
     */
    var errorMessage: String? = null
        private set
    var stackTrace: String? = null
        private set
}
