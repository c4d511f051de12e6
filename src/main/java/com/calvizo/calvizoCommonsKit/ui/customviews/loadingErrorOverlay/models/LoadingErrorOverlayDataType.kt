/*
 * Describes one overlay row in a list: whether a screen is loading, failed, empty or showing
 * nothing, and whether that state belongs to a first request or to a paginated one. The companion
 * factories are the usual way to build it: each sets `state` and, for the paginated forms,
 * `apiRequestType`, leaving every other field null. Identity is narrowed to `state` and
 * `apiRequestType`, so two overlays with different messages, listeners or screen types compare
 * equal. The Gson annotations let the same type also be read from JSON.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models

import android.view.View
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class LoadingErrorOverlayDataType(
    @Expose
    @SerializedName("screen_type")
    var screenType: ScreenType? = null,
    @Expose
    @SerializedName("loading_error_state")
    var state: LoadingErrorState? = null,
    @Expose
    @SerializedName("api_request_type")
    var apiRequestType: ApiRequestType? = ApiRequestType.DEFAULT,
    @Expose
    @SerializedName("refresh_click_listener")
    var refreshClickListener: View.OnClickListener? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("loading_error_overlay_size_type")
    var loadingErrorOverlaySizeType: LoadingErrorOverlaySizeType? = null,
    @Expose
    @SerializedName("bg_color_data")
    var bgColorData: ColorData? = null,
    @Expose
    @SerializedName("bg_color_hex")
    var bgColorHex: String? = null,
    @Expose
    @SerializedName("image")
    var imageData: ImageData? = null,
    @Expose
    @SerializedName("heading")
    var heading: TextData? = null,
    @Expose
    @SerializedName("subheading")
    var subHeading: TextData? = null,
    @Expose
    @SerializedName("text_button_data")
    var textButtonData: ButtonData? = null,
    @Expose
    @SerializedName("overlay_type")
    var overlayType: LoadingErrorOverlayType? = null,
    @Expose
    @SerializedName("shimmer_res_id")
    var shimmerResId: String? = null,
    @Expose
    @SerializedName("corner_radius")
    override var cornerRadius: Int? = null,
    var shimmerLayoutId: Int? = null,
    var bgColorInt: Int? = null,
    @Expose
    @SerializedName("identity")
    override var identificationData: IdentificationData? = null
) : BaseTrackingData(), UniversalRvData, IdentificationDataHolder, ActionDataHolder, CuratedDataTransformer {

    // Upper-case factories build the object, and each lower-case one forwards its arguments
    // unchanged to its upper-case twin. Both spellings therefore give equal results, and a change
    // to the defaults belongs only in the upper-case versions.
    companion object {
        /**
         * Leaves `apiRequestType` at DEFAULT, so `EMPTY(a)` equals `EMPTY(b)` for any two screen
         * types, because equality never looks at `screenType`.
         */
        @JvmStatic
        fun EMPTY(screenType: ScreenType): LoadingErrorOverlayDataType = LoadingErrorOverlayDataType(
            screenType = screenType,
            state = LoadingErrorState.EMPTY
        )

        /**
         * Differs from EMPTY only in `apiRequestType` = PAGINATED, which is enough to make the two
         * unequal and give them different hash codes.
         */
        @JvmStatic
        fun EMPTY_PAGINATED(screenType: ScreenType): LoadingErrorOverlayDataType = LoadingErrorOverlayDataType(
            screenType = screenType,
            state = LoadingErrorState.EMPTY,
            apiRequestType = ApiRequestType.PAGINATED
        )

        /**
         * Only the listener is required, and it may be null. The message and size type default to
         * null, so a bare `ERROR(type, listener)` carries neither.
         */
        @JvmStatic
        fun ERROR(
            screenType: ScreenType,
            refreshClickListener: View.OnClickListener?,
            message: String? = null,
            loadingErrorOverlaySizeType: LoadingErrorOverlaySizeType? = null
        ): LoadingErrorOverlayDataType = LoadingErrorOverlayDataType(
            screenType = screenType,
            state = LoadingErrorState.ERROR,
            refreshClickListener = refreshClickListener,
            message = message,
            loadingErrorOverlaySizeType = loadingErrorOverlaySizeType
        )

        /**
         * `message` has no default here, so Kotlin callers must pass it, even if as null. There is
         * no size-type parameter, so that field always stays null in this form.
         */
        @JvmStatic
        fun ERROR_PAGINATED(
            screenType: ScreenType,
            refreshClickListener: View.OnClickListener?,
            message: String?
        ): LoadingErrorOverlayDataType = LoadingErrorOverlayDataType(
            screenType = screenType,
            state = LoadingErrorState.ERROR,
            apiRequestType = ApiRequestType.PAGINATED,
            refreshClickListener = refreshClickListener,
            message = message
        )

        @JvmStatic
        fun LOADING(
            screenType: ScreenType,
            shimmerLayoutId: Int? = null,
            loadingErrorOverlaySizeType: LoadingErrorOverlaySizeType? = null,
            overlayType: LoadingErrorOverlayType? = null
        ): LoadingErrorOverlayDataType = LoadingErrorOverlayDataType(
            screenType = screenType,
            state = LoadingErrorState.LOADING,
            loadingErrorOverlaySizeType = loadingErrorOverlaySizeType,
            overlayType = overlayType,
            shimmerLayoutId = shimmerLayoutId
        )

        /**
         * Unlike LOADING, none of the nullable parameters has a default, so every Kotlin call has
         * to name all four values.
         */
        @JvmStatic
        fun LOADING_PAGINATED(
            screenType: ScreenType,
            shimmerLayoutId: Int?,
            loadingErrorOverlaySizeType: LoadingErrorOverlaySizeType?,
            overlayType: LoadingErrorOverlayType?
        ): LoadingErrorOverlayDataType = LoadingErrorOverlayDataType(
            screenType = screenType,
            state = LoadingErrorState.LOADING,
            apiRequestType = ApiRequestType.PAGINATED,
            loadingErrorOverlaySizeType = loadingErrorOverlaySizeType,
            overlayType = overlayType,
            shimmerLayoutId = shimmerLayoutId
        )

        /**
         * NONE and EMPTY differ only in `state`. Both leave every display field null.
         */
        @JvmStatic
        fun NONE(screenType: ScreenType): LoadingErrorOverlayDataType = LoadingErrorOverlayDataType(
            screenType = screenType,
            state = LoadingErrorState.NONE
        )

        /**
         * Paginated form of NONE. It is unequal to NONE because `apiRequestType` differs.
         */
        @JvmStatic
        fun NONE_PAGINATED(screenType: ScreenType): LoadingErrorOverlayDataType = LoadingErrorOverlayDataType(
            screenType = screenType,
            state = LoadingErrorState.NONE,
            apiRequestType = ApiRequestType.PAGINATED
        )

        /** Lower-case form of [EMPTY]. */
        @JvmStatic
        fun empty(screenType: ScreenType): LoadingErrorOverlayDataType = EMPTY(screenType)

        /** Lower-case form of [EMPTY_PAGINATED]. */
        @JvmStatic
        fun emptyPaginated(screenType: ScreenType): LoadingErrorOverlayDataType = EMPTY_PAGINATED(screenType)

        /** Lower-case form of [ERROR]. */
        @JvmStatic
        fun error(
            screenType: ScreenType,
            refreshClickListener: View.OnClickListener?,
            message: String? = null,
            loadingErrorOverlaySizeType: LoadingErrorOverlaySizeType? = null
        ): LoadingErrorOverlayDataType = ERROR(screenType, refreshClickListener, message, loadingErrorOverlaySizeType)

        /**
         * An ERROR overlay for [screenType] that keeps the overlay's own defaults for everything it
         * is not given: the button re-runs [onButtonClick] when there is one, and [errorTitle], when
         * set, replaces the message the screen type would show.
         */
        @JvmStatic
        fun errorWithDefaults(
            screenType: ScreenType,
            onButtonClick: View.OnClickListener? = null,
            errorTitle: String? = null
        ): LoadingErrorOverlayDataType = ERROR(screenType, onButtonClick, errorTitle)

        /** Lower-case form of [ERROR_PAGINATED]. */
        @JvmStatic
        fun errorPaginated(
            screenType: ScreenType,
            refreshClickListener: View.OnClickListener?,
            message: String?
        ): LoadingErrorOverlayDataType = ERROR_PAGINATED(screenType, refreshClickListener, message)

        /** Lower-case form of [LOADING]. */
        @JvmStatic
        fun loading(
            screenType: ScreenType,
            shimmerLayoutId: Int? = null,
            loadingErrorOverlaySizeType: LoadingErrorOverlaySizeType? = null,
            overlayType: LoadingErrorOverlayType? = null
        ): LoadingErrorOverlayDataType = LOADING(screenType, shimmerLayoutId, loadingErrorOverlaySizeType, overlayType)

        /**
         * A LOADING overlay for [screenType] that keeps the overlay's own defaults for everything it
         * is not given: the shimmer layout, when set, replaces the one the screen type would show.
         */
        @JvmStatic
        fun loadingWithDefaults(
            screenType: ScreenType,
            shimmerLayoutId: Int? = null,
            loadingErrorOverlaySizeType: LoadingErrorOverlaySizeType? = null
        ): LoadingErrorOverlayDataType = LOADING(screenType, shimmerLayoutId, loadingErrorOverlaySizeType)

        /** Lower-case form of [LOADING_PAGINATED]. */
        @JvmStatic
        fun loadingPaginated(
            screenType: ScreenType,
            shimmerLayoutId: Int?,
            loadingErrorOverlaySizeType: LoadingErrorOverlaySizeType?,
            overlayType: LoadingErrorOverlayType?
        ): LoadingErrorOverlayDataType =
            LOADING_PAGINATED(screenType, shimmerLayoutId, loadingErrorOverlaySizeType, overlayType)

        /** Lower-case form of [NONE]. */
        @JvmStatic
        fun none(screenType: ScreenType): LoadingErrorOverlayDataType = NONE(screenType)

        /** Lower-case form of [NONE_PAGINATED]. */
        @JvmStatic
        fun nonePaginated(screenType: ScreenType): LoadingErrorOverlayDataType = NONE_PAGINATED(screenType)
    }

    // Overlays are treated as equal when they share the request type and state.
    override fun equals(other: Any?): Boolean = other is LoadingErrorOverlayDataType &&
            apiRequestType == other.apiRequestType &&
            state == other.state

    // Hashes exactly the two fields that `equals` compares, so overlays that are equal always land
    // in the same hash bucket, as hash-based collections require.
    override fun hashCode(): Int {
        // A null state contributes 0 instead of throwing, which matches `equals` treating two null
        // states as equal.
        var result = state?.hashCode() ?: 0
        // Standard 31-multiplier combine. With state hash s and request-type hash r, the result is
        // 31*s + r. If both are null, the result is 0.
        result = 31 * result + (apiRequestType?.hashCode() ?: 0)
        return result
    }

    // Returns the argument it was given, not `this`, so the transform leaves any row it is passed
    // unchanged.
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData = data
}
