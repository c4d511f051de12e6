/*
 * Builds screen view models from an integer chosen at construction, and also serves as a failure
 * listener for Google Play services tasks. The companion object holds static helpers, mostly ones
 * that append a fixed sequence of values to a StringBuilder, plus a few small numeric and
 * comparison helpers. None of the helpers reads or changes an instance or its type. get() builds a
 * fresh view model and repository on every call and keeps nothing between calls. onFailure only
 * logs and does not feed back into get().
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base

import android.content.res.Resources
import androidx.core.util.Supplier
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.consumerappsdk.ui.screens.address.common.LocationRepo
import com.calvizo.consumerappsdk.ui.screens.address.importAddress.ImportAddressRepo
import com.calvizo.consumerappsdk.ui.screens.address.importAddress.ImportAddressViewModel
import com.calvizo.consumerappsdk.ui.screens.address.map.SaveAddressViewModel
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.SearchAddressViewModel
import com.calvizo.consumerappsdk.ui.screens.address.userAddresses.UserAddressesViewModel
import com.calvizo.consumerappsdk.ui.screens.feedingindia.FeedingIndiaReceiptRepository
import com.calvizo.consumerappsdk.ui.screens.feedingindia.FeedingIndiaReceiptViewModel
import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivity
import com.calvizo.consumerappsdk.ui.screens.login.api.LoginRepo
import com.calvizo.consumerappsdk.ui.screens.login.viewmodel.LoginViewModel
import com.calvizo.consumerappsdk.ui.screens.profile.api.ProfileRepository
import com.calvizo.consumerappsdk.ui.screens.profile.viewmodel.ProfileViewModel
import com.calvizo.consumerappsdk.ui.screens.wallet.WalletRepository
import com.calvizo.consumerappsdk.ui.screens.wallet.WalletViewModel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.jvm.internal.Intrinsics
import timber.log.Timber
import java.util.Locale

/**
 * type is fixed at construction and is the only value get() looks at, so one instance always
 * yields the same kind of view model.
 */
class ViewModelSupplier(val type: Int) : OnFailureListener, Supplier<Any?> {
    companion object {
        @JvmStatic
        fun resolveDimensionOffset(companion: ZTextView.Companion, value: Int, resources: Resources): Int =
            resources.getDimensionPixelOffset(companion.getTextSizeRes(value))

        @JvmStatic
        fun buildColorString(sb: StringBuilder, head: ColorData?, separator: String, tail: ColorData?, suffix: String) =
            sb.append(head).append(separator).append(tail).append(suffix).toString()

        @JvmStatic
        fun emptyWidgetList(widget: WidgetModel<*>?, key: String): ArrayList<Any?> {
            // Throws when widget is null, with key used as the parameter name in the message.
            // Otherwise it returns a new empty list on each call.
            Intrinsics.checkNotNullParameter(widget, key)
            return arrayListOf()
        }

        @JvmStatic
        fun appendImageAndAction(sb: StringBuilder, image: ImageData?, separator: String, action: ActionItemData?, suffix: String) {
            sb.append(image).append(separator).append(action).append(suffix)
        }

        @JvmStatic
        fun equalsUpperCase(input: String, locale: Locale, expressionName: String, expected: String?) = expected == input.uppercase(locale)

        @JvmStatic
        fun normalizeFloat(value: Float?): Float? = ViewUtils2.normalizeFloat(value)

        @JvmStatic
        fun combineHash(data: LayoutConfigData, offset: Int, multiplier: Int) = (data.hashCode() + offset) * multiplier

        @JvmStatic
        fun appendTagPair(sb: StringBuilder, first: TagData?, separator: String, second: TagData?, suffix: String) {
            sb.append(first).append(separator).append(second).append(suffix)
        }

        @JvmStatic
        fun appendColorAndInteger(sb: StringBuilder, prefix: ColorData?, separator: String, suffix: Int?, end: String) {
            // A null suffix is appended as the text "null" rather than skipped.
            sb.append(prefix).append(separator).append(suffix).append(end)
        }

        @JvmStatic
        fun buildTextColorString(stringBuilderArg: String?, start: TextData?, mid: String?, end: ColorData?, finalSeparator: String?) =
            StringBuilder(stringBuilderArg).append(start).append(mid).append(end).append(finalSeparator)

        @JvmStatic
        fun appendColorAndAction(sb: StringBuilder, prefix: ColorData?, separator: String, value: ActionItemData?, suffix: String) {
            sb.append(prefix).append(separator).append(value).append(suffix)
        }

        @JvmStatic
        fun appendTextAndAction(sb: StringBuilder, text: TextData?, separator: String?, action: ActionItemData?, end: String?) {
            sb.append(text).append(separator).append(action).append(end)
        }

        @JvmStatic
        fun appendActionItem(action: ActionItemData?, first: String?, second: String?, third: String?, sb: StringBuilder) {
            // Unlike its siblings, this one takes the builder last and appends action first, then
            // the three strings in order.
            sb.append(action).append(first).append(second).append(third)
        }

        @JvmStatic
        fun buildTextIconString(stringBuilderArg: String?, start: TextData?, mid: String?, end: IconData?, finalSeparator: String?) =
            StringBuilder(stringBuilderArg).append(start).append(mid).append(end).append(finalSeparator)

        @JvmStatic
        fun buildZTextString(stringBuilderArg: String?, start: ZTextData?, mid: String?, end: ZTextData?, finalSeparator: String?) =
            StringBuilder(stringBuilderArg).append(start).append(mid).append(end).append(finalSeparator)

        @JvmStatic
        fun appendTextAndTag(sb: StringBuilder, text: TextData?, separator: String?, tag: TagData?, suffix: String?) {
            sb.append(text).append(separator).append(tag).append(suffix)
        }
    }

    // Each type value creates the view model of one screen.
    override fun get(): Any? {
        // A type with no branch, including any negative value, falls through to the wallet view
        // model.
        return when (type) {
            16 -> ImportAddressViewModel(ImportAddressRepo())
            // 17, 18 and 20 build what the map, search and saved-address screens' factories build.
            17 -> SaveAddressViewModel(
                LocationRepo(),
                CalvizoSnippetInteractionProvider(CalvizoInteractionSources.CONFIRM_LOCATION),
            )
            18 -> SearchAddressViewModel(LocationRepo())
            // Builds the same view model as 18.
            19 -> SearchAddressViewModel(LocationRepo())
            20 -> UserAddressesViewModel(LocationRepo())
            // Builds the same view model as 20.
            21 -> UserAddressesViewModel(LocationRepo())
            22 -> FeedingIndiaReceiptViewModel(FeedingIndiaReceiptRepository())
            23 -> BaseHomeActivity.createHomeViewModel()
            24 -> LoginViewModel(LoginRepo())
            // 24, 25 and 26 all build the same login view model.
            25 -> LoginViewModel(LoginRepo())
            26 -> LoginViewModel(LoginRepo())
            27 -> ProfileViewModel(ProfileRepository())
            else -> WalletViewModel(
                WalletRepository(),
                CalvizoSnippetInteractionProvider(CalvizoInteractionSources.WALLET)
            )
        }
    }

    override fun onFailure(e: Exception) {
        // Only ApiException is logged. Any other exception reaches this listener and is dropped
        // without a trace.
        if (e is ApiException) {
            val statusCode: Int = e.statusCode
            // Wraps e in a new Throwable so the status code shows in the message and e is kept as
            // the cause in the logged stack trace.
            Timber.d(Throwable("Place not found: $statusCode", e))
        }
    }
}
