/*
 * Turns one LoadingErrorOverlayDataType into the settings of a single NitroOverlay child, so the
 * view can show an error, loading, empty, custom or hidden state over other content. setData is
 * the only entry point. It resolves defaults for the request type, shimmer layout and background
 * colour and packs them into a LoadingErrorStateData. It then either reconfigures the NitroOverlay
 * already in the inflated container or builds a new child, choosing the settings by the request
 * type's ordinal and the state. The refresh lambda carried in the state data is the only route to
 * the optional clickListener. After either path, the view's visibility follows the state and its
 * corners are rounded from the data's cornerRadius.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.LoadingErrorOverlayBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.getShimmerLayoutRes
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.ErrorOverlayClickListener
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.LoadingErrorMapper
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.NitroOverlay
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.models.NitroOverlayData
import com.calvizo.consumerappsdk.utils.ConnectionStatusHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class LoadingErrorOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val clickListener: LoadingErrorOverlayClickListener? = null,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<LoadingErrorOverlayDataType> {

    /**
     * Holds the last non-null data passed to setData. It is stored before the screenType and state
     * checks, so it changes even when the bind then stops early. Only the corner-radius step at
     * the end reads it.
     */
    private var currentData: LoadingErrorOverlayDataType? = null

    /**
     * The two-argument inflate attaches the generated layout straight to this FrameLayout. Its
     * container frame is where the single overlay child is kept.
     */
    private val binding: LoadingErrorOverlayBinding =
        LoadingErrorOverlayBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A fun interface, so Kotlin callers can pass a lambda. It receives the data object of the
     * setData call whose overlay was tapped, captured at that call, not whatever currentData holds
     * later.
     */
    fun interface LoadingErrorOverlayClickListener {
        fun onLoadingErrorOverlayButtonClick(data: LoadingErrorOverlayDataType?)
    }

    /**
     * A null argument is ignored completely: the view keeps what it last showed, and currentData
     * is not cleared.
     */
    override fun setData(data: LoadingErrorOverlayDataType?) {
        if (data == null) return
        currentData = data
        // A missing screenType or state ends the bind before any view work. Child content,
        // visibility and corner radius all stay as before, even though currentData was just
        // replaced.
        val screenType = data.screenType ?: return
        val loadingErrorState = data.state ?: return
        // A missing request type falls back to ApiRequestType.DEFAULT. The branch taken below
        // depends on the ordinal of whatever constant ends up here.
        val apiType = data.apiRequestType ?: ApiRequestType.DEFAULT
        // Captures this call's data and is stored in LoadingErrorStateData. It is the only place
        // clickListener is invoked, and a null listener makes a tap a no-op.
        val onRefreshClick: () -> Unit = {
            clickListener?.onLoadingErrorOverlayButtonClick(data)
        }

        // An explicit layout id wins; otherwise the extension maps shimmerResId to a layout
        // resource. The result travels only as a field of LoadingErrorStateData, and no
        // NitroOverlayData field below reads it directly.
        val shimmerId = data.shimmerLayoutId ?: getShimmerLayoutRes(data.shimmerResId)

        val sizeType = data.loadingErrorOverlaySizeType

        // These values pass into LoadingErrorStateData unchanged. Heading, subHeading,
        // textButtonData and imageData are copied directly into the overlay only by the CUSTOM
        // branch, plus the DEGRADED branch on first bind. overlayType is read directly only by the
        // LOADING branches of ordinal 1.
        val heading = data.heading
        val subHeading = data.subHeading
        val textButtonData = data.textButtonData
        val overlayType = data.overlayType
        val imageData = data.imageData
        val bgColorHex = data.bgColorHex
        val bgColorData = data.bgColorData
        val bgColorInt = data.bgColorInt

        // The first non-null value wins, in this order: hex string, colour data, raw int, then
        // this module's sushi_white resource. For example, with bgColorHex and bgColorData null
        // and bgColorInt set, that int is used as is. With all three null, the resource colour is
        // used. Once a hex string parses to a colour, bgColorData and bgColorInt are ignored.
        val resolvedBgColor: Int? =
            bgColorHex?.let { ColorUtils.parseColorOrDefault(it) }
                ?: bgColorData?.let { ColorUtils.resolveColor(context, it) }
                ?: bgColorInt
                ?: ResourceUtils.getColor(R.color.sushi_white)

        // One instance feeds every mapper call and every ErrorOverlayClickListener built below.
        // The buttons therefore see this call's colour, texts and refresh lambda.
        val loadingErrorStateData = LoadingErrorStateData(
            screenType = screenType,
            state = loadingErrorState,
            apiRequestType = apiType,
            refreshClickListener = onRefreshClick,
            shimmerLayoutId = shimmerId,
            bgColor = resolvedBgColor,
            loadingErrorOverlaySizeType = sizeType,
            heading = heading,
            subHeading = subHeading,
            textButtonData = textButtonData,
            loadingErrorOverlayType = overlayType,
            imageData = imageData,
        )
        // The container is treated as holding at most one child: only index 0 is inspected,
        // updated or replaced.
        val bindingFrame = binding.container
        // Null when the container is empty, as on the first bind, and that null sends control to
        // the creation branch.
        val oldView = if (bindingFrame.childCount > 0) {
            bindingFrame.getChildAt(0)
        } else {
            null
        }
        // Because of type erasure, the safe cast below only checks the NitroOverlay class. It
        // therefore succeeds whenever this is-check does, and the null check that follows is
        // passed in every case.
        if (oldView is NitroOverlay<*>) {
            // Only a NitroOverlay child is updated in place; any other child, such as the plain
            // View added for an unhandled state, is replaced in the branch below.
            val nitroOverlay = oldView as? NitroOverlay<NitroOverlayData>
            // this is an update case
            if (nitroOverlay != null) {
                // Branches on the enum ordinal, not the constant, so reordering ApiRequestType's
                // constants changes which branch runs. Only ordinals 0 and 1 are handled. Any
                // other ordinal leaves the overlay's content as it was, while visibility and
                // corners are still updated after the when.
                when (loadingErrorStateData.apiRequestType.ordinal) {
                    0 -> {
                        // On this update path DEGRADED has no branch and reaches else, so the
                        // overlay keeps its previous content. On first bind, DEGRADED instead
                        // shares the CUSTOM configuration.
                        when (loadingErrorStateData.state) {
                            LoadingErrorState.ERROR -> {
                                // Each branch builds a fresh NitroOverlayData instead of editing
                                // the one the overlay already holds. Any field a branch does not
                                // set takes the value a new NitroOverlayData starts with, not the
                                // one from the previous state.
                                val loadingErrorNitroOverlayData = NitroOverlayData()
                                loadingErrorNitroOverlayData.overlayType = 1
                                loadingErrorNitroOverlayData.overlaySizeType =
                                    LoadingErrorMapper.mapSizeType(
                                        loadingErrorStateData.loadingErrorOverlaySizeType,
                                        1
                                    )
                                // Read once, when setData runs. The value is not refreshed while
                                // the overlay stays on screen unless setData is called again.
                                loadingErrorNitroOverlayData.ncvType =
                                    ConnectionStatusHelper.getConnectionStatus()
                                // Solid and text buttons each get an ErrorOverlayClickListener
                                // over the same state data, told apart only by the integer
                                // argument. Every branch in this method passes its own pair of
                                // integers.
                                loadingErrorNitroOverlayData.ncvSolidButtonRefreshClickListener =
                                    ErrorOverlayClickListener(loadingErrorStateData, 1)
                                loadingErrorNitroOverlayData.ncvTextButtonRefreshClickListener =
                                    ErrorOverlayClickListener(loadingErrorStateData, 2)
                                // bgColor was already resolved above. This second fallback, taken
                                // from the consumer SDK's resources, applies only if that resolved
                                // colour is null.
                                loadingErrorNitroOverlayData.ncvData.bgColor =
                                    loadingErrorStateData.bgColor
                                        ?: ResourceUtils.getColor(com.calvizo.consumerappsdk.R.color.sushi_white)
                                loadingErrorNitroOverlayData.ncvData.screenType =
                                    loadingErrorStateData.screenType
                                // setItem hands the new data to the existing overlay. The same
                                // instance keeps its place in the container, so no view is added
                                // or removed on this path.
                                nitroOverlay.setItem(loadingErrorNitroOverlayData)
                            }

                            // Unlike the first-bind LOADING branch for this ordinal, no
                            // shimmerPhrasesResourceId is set here. After an in-place update that
                            // field holds whatever a new NitroOverlayData starts with.
                            LoadingErrorState.LOADING -> {
                                val loadingErrorNitroOverlayData = NitroOverlayData()
                                loadingErrorNitroOverlayData.overlayType = 3
                                loadingErrorNitroOverlayData.overlaySizeType =
                                    LoadingErrorMapper.mapSizeType(
                                        loadingErrorStateData.loadingErrorOverlaySizeType,
                                        5
                                    )
                                loadingErrorNitroOverlayData.progressBarSizeType = 1
                                // shimmerLayoutID takes whatever getOverlayPadding returns for the
                                // state data. The shimmerId computed earlier reaches that call
                                // only as a field inside loadingErrorStateData.
                                loadingErrorNitroOverlayData.shimmerLayoutID =
                                    LoadingErrorMapper.getOverlayPadding(
                                        loadingErrorStateData
                                    )
                                loadingErrorNitroOverlayData.backgroundColor =
                                    loadingErrorStateData.bgColor
                                        ?: ResourceUtils.getColor(com.calvizo.consumerappsdk.R.color.sushi_white)
                                nitroOverlay.setItem(loadingErrorNitroOverlayData)
                            }

                            // ncvType here is derived from the state data through mapScreenType,
                            // rather than from the connection status used by ERROR.
                            LoadingErrorState.EMPTY -> {
                                val loadingErrorNitroOverlayData = NitroOverlayData()
                                loadingErrorNitroOverlayData.overlayType = 1
                                loadingErrorNitroOverlayData.overlaySizeType =
                                    LoadingErrorMapper.mapSizeType(
                                        loadingErrorStateData.loadingErrorOverlaySizeType,
                                        4
                                    )
                                loadingErrorNitroOverlayData.ncvType =
                                    LoadingErrorMapper.mapScreenType(
                                        loadingErrorStateData
                                    )
                                loadingErrorNitroOverlayData.ncvSolidButtonRefreshClickListener =
                                    ErrorOverlayClickListener(loadingErrorStateData, 3)
                                loadingErrorNitroOverlayData.ncvTextButtonRefreshClickListener =
                                    ErrorOverlayClickListener(loadingErrorStateData, 4)
                                loadingErrorNitroOverlayData.ncvData.bgColor =
                                    loadingErrorStateData.bgColor
                                        ?: ResourceUtils.getColor(com.calvizo.consumerappsdk.R.color.sushi_white)
                                loadingErrorNitroOverlayData.ncvData.screenType =
                                    loadingErrorStateData.screenType
                                nitroOverlay.setItem(loadingErrorNitroOverlayData)
                            }

                            // The only update branch that copies imageData, heading, subHeading
                            // and textButtonData into ncvData. Unlike ERROR and EMPTY, it does not
                            // set ncvData.screenType.
                            LoadingErrorState.CUSTOM -> {
                                val loadingErrorNitroOverlayData = NitroOverlayData()
                                loadingErrorNitroOverlayData.overlayType = 1
                                loadingErrorNitroOverlayData.overlaySizeType =
                                    LoadingErrorMapper.mapSizeType(
                                        loadingErrorStateData.loadingErrorOverlaySizeType,
                                        4
                                    )
                                loadingErrorNitroOverlayData.ncvType =
                                    LoadingErrorMapper.mapScreenType(
                                        loadingErrorStateData
                                    )
                                loadingErrorNitroOverlayData.ncvSolidButtonRefreshClickListener =
                                    ErrorOverlayClickListener(loadingErrorStateData, 5)
                                loadingErrorNitroOverlayData.ncvTextButtonRefreshClickListener =
                                    ErrorOverlayClickListener(loadingErrorStateData, 6)
                                loadingErrorNitroOverlayData.ncvData.bgColor =
                                    loadingErrorStateData.bgColor
                                        ?: ResourceUtils.getColor(com.calvizo.consumerappsdk.R.color.sushi_white)
                                loadingErrorNitroOverlayData.ncvData.imageData =
                                    loadingErrorStateData.imageData
                                loadingErrorNitroOverlayData.ncvData.titleText =
                                    loadingErrorStateData.heading
                                loadingErrorNitroOverlayData.ncvData.subtitleText =
                                    loadingErrorStateData.subHeading
                                loadingErrorNitroOverlayData.ncvData.textButtonData =
                                    loadingErrorStateData.textButtonData
                                nitroOverlay.setItem(loadingErrorNitroOverlayData)
                            }

                            // Whatever this branch puts into NitroOverlayData, the whole view is
                            // set to GONE after the when, because the state is NONE.
                            LoadingErrorState.NONE -> {
                                val loadingErrorNitroOverlayData = NitroOverlayData()
                                loadingErrorNitroOverlayData.overlayType =
                                    LoadingErrorMapper.mapSizeType(
                                        loadingErrorStateData.loadingErrorOverlaySizeType,
                                        0
                                    )
                                loadingErrorNitroOverlayData.overlaySizeType = 5
                                nitroOverlay.setItem(loadingErrorNitroOverlayData)
                            }

                            else -> {
                                // do nothing
                            }
                        }
                    }
                    // The second handled ordinal. Its ERROR, LOADING and EMPTY branches all pass 2
                    // to mapSizeType, where ordinal 0 passes 1, 5 and 4. This ordinal has no
                    // CUSTOM branch on update, so CUSTOM falls to else and keeps the old content.
                    1 -> {
                        when (loadingErrorStateData.state) {
                            LoadingErrorState.ERROR -> {
                                val loadingErrorNitroOverlayData = NitroOverlayData()
                                loadingErrorNitroOverlayData.overlayType = 1
                                loadingErrorNitroOverlayData.overlaySizeType =
                                    LoadingErrorMapper.mapSizeType(
                                        loadingErrorStateData.loadingErrorOverlaySizeType,
                                        2
                                    )
                                // Same connection-status lookup as ordinal 0's ERROR branch, taken
                                // fresh at this call.
                                loadingErrorNitroOverlayData.ncvType =
                                    ConnectionStatusHelper.getConnectionStatus()
                                loadingErrorNitroOverlayData.ncvSolidButtonRefreshClickListener =
                                    ErrorOverlayClickListener(loadingErrorStateData, 7)
                                loadingErrorNitroOverlayData.ncvTextButtonRefreshClickListener =
                                    ErrorOverlayClickListener(loadingErrorStateData, 8)
                                loadingErrorNitroOverlayData.ncvData.bgColor =
                                    loadingErrorStateData.bgColor
                                        ?: ResourceUtils.getColor(com.calvizo.consumerappsdk.R.color.sushi_white)
                                loadingErrorNitroOverlayData.ncvData.screenType =
                                    loadingErrorStateData.screenType
                                nitroOverlay.setItem(loadingErrorNitroOverlayData)
                            }

                            // progressBarSizeType is 0 here, against 1 for ordinal 0. The overlay
                            // type also comes from the caller's value through mapOverlayType
                            // instead of the fixed 3.
                            LoadingErrorState.LOADING -> {
                                val loadingErrorNitroOverlayData = NitroOverlayData()
                                // Driven by the data's overlayType, which is the only place in the
                                // update path where that field is read directly.
                                loadingErrorNitroOverlayData.overlayType =
                                    LoadingErrorMapper.mapOverlayType(
                                        loadingErrorStateData.loadingErrorOverlayType
                                    )
                                loadingErrorNitroOverlayData.overlaySizeType =
                                    LoadingErrorMapper.mapSizeType(
                                        loadingErrorStateData.loadingErrorOverlaySizeType,
                                        2
                                    )
                                loadingErrorNitroOverlayData.backgroundColor =
                                    loadingErrorStateData.bgColor
                                        ?: ResourceUtils.getColor(com.calvizo.consumerappsdk.R.color.sushi_white)
                                // The same getOverlayPadding lookup as ordinal 0, so both ordinals
                                // hand the shimmer choice to the mapper.
                                loadingErrorNitroOverlayData.shimmerLayoutID =
                                    LoadingErrorMapper.getOverlayPadding(
                                        loadingErrorStateData
                                    )
                                loadingErrorNitroOverlayData.progressBarSizeType = 0
                                nitroOverlay.setItem(loadingErrorNitroOverlayData)
                            }

                            LoadingErrorState.EMPTY -> {
                                val loadingErrorNitroOverlayData = NitroOverlayData()
                                loadingErrorNitroOverlayData.overlayType = 1
                                loadingErrorNitroOverlayData.overlaySizeType =
                                    LoadingErrorMapper.mapSizeType(
                                        loadingErrorStateData.loadingErrorOverlaySizeType,
                                        2
                                    )
                                // EMPTY on this ordinal uses a fixed ncvType of 3 instead of
                                // mapScreenType, so screenType reaches the overlay only as
                                // ncvData.screenType.
                                loadingErrorNitroOverlayData.ncvType = 3
                                loadingErrorNitroOverlayData.ncvSolidButtonRefreshClickListener =
                                    ErrorOverlayClickListener(loadingErrorStateData, 9)
                                loadingErrorNitroOverlayData.ncvTextButtonRefreshClickListener =
                                    ErrorOverlayClickListener(loadingErrorStateData, 10)
                                loadingErrorNitroOverlayData.ncvData.bgColor =
                                    loadingErrorStateData.bgColor
                                        ?: ResourceUtils.getColor(com.calvizo.consumerappsdk.R.color.sushi_white)
                                loadingErrorNitroOverlayData.ncvData.screenType =
                                    loadingErrorStateData.screenType
                                nitroOverlay.setItem(loadingErrorNitroOverlayData)
                            }

                            // As with ordinal 0, the view is hidden after the when, whatever this
                            // data holds.
                            LoadingErrorState.NONE -> {
                                val loadingErrorNitroOverlayData = NitroOverlayData()
                                loadingErrorNitroOverlayData.overlayType =
                                    LoadingErrorMapper.mapSizeType(
                                        loadingErrorStateData.loadingErrorOverlaySizeType,
                                        0
                                    )
                                loadingErrorNitroOverlayData.overlaySizeType = 2
                                nitroOverlay.setItem(loadingErrorNitroOverlayData)
                            }

                            else -> {
                                // do nothing
                            }
                        }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        } else {
            // First bind, or the existing child is not a NitroOverlay: a new child is built for
            // the frame. Ordinals other than 0 and 1, and
            // states without a branch, get a plain empty View so the frame still gains exactly one
            // child.
            val nitroOverlay = when (loadingErrorStateData.apiRequestType.ordinal) {
                // Each branch creates the NitroOverlay, configures it with setItem inside also,
                // and yields it as the when's value. The child is fully set up before it is added
                // to the container.
                0 -> when (loadingErrorStateData.state) {
                    LoadingErrorState.ERROR -> {
                        // Same values as the update ERROR branch of ordinal 0, except the listener
                        // integers, which are 0 and 11 here.
                        NitroOverlay<NitroOverlayData>(context).also {
                            val loadingErrorNitroOverlayData = NitroOverlayData()
                            loadingErrorNitroOverlayData.overlayType = 1
                            loadingErrorNitroOverlayData.overlaySizeType =
                                LoadingErrorMapper.mapSizeType(
                                    loadingErrorStateData.loadingErrorOverlaySizeType,
                                    1
                                )
                            loadingErrorNitroOverlayData.ncvType =
                                ConnectionStatusHelper.getConnectionStatus()
                            loadingErrorNitroOverlayData.ncvSolidButtonRefreshClickListener =
                                ErrorOverlayClickListener(loadingErrorStateData, 0)
                            loadingErrorNitroOverlayData.ncvTextButtonRefreshClickListener =
                                ErrorOverlayClickListener(loadingErrorStateData, 11)
                            loadingErrorNitroOverlayData.ncvData.bgColor =
                                loadingErrorStateData.bgColor
                                    ?: ResourceUtils.getColor(com.calvizo.consumerappsdk.R.color.sushi_white)
                            loadingErrorNitroOverlayData.ncvData.screenType =
                                loadingErrorStateData.screenType
                            it.setItem(loadingErrorNitroOverlayData)
                        }
                    }

                    // Same values as the ordinal 0 update LOADING branch, plus the shimmer phrases
                    // array set below.
                    LoadingErrorState.LOADING -> {
                        NitroOverlay<NitroOverlayData>(context).also {
                            val loadingErrorNitroOverlayData = NitroOverlayData()
                            loadingErrorNitroOverlayData.overlayType = 3
                            loadingErrorNitroOverlayData.overlaySizeType =
                                LoadingErrorMapper.mapSizeType(
                                    loadingErrorStateData.loadingErrorOverlaySizeType,
                                    5
                                )
                            loadingErrorNitroOverlayData.progressBarSizeType = 1
                            loadingErrorNitroOverlayData.shimmerLayoutID =
                                LoadingErrorMapper.getOverlayPadding(
                                    loadingErrorStateData
                                )
                            // Only this branch sets shimmerPhrasesResourceId. A later in-place
                            // update to LOADING builds its data without it.
                            loadingErrorNitroOverlayData.shimmerPhrasesResourceId =
                                com.calvizo.consumerappsdk.R.array.qd_shimmer_phrases_array
                            loadingErrorNitroOverlayData.backgroundColor =
                                loadingErrorStateData.bgColor
                                    ?: ResourceUtils.getColor(com.calvizo.consumerappsdk.R.color.sushi_white)
                            it.setItem(loadingErrorNitroOverlayData)
                        }
                    }

                    LoadingErrorState.EMPTY -> {
                        // Same values as the ordinal 0 update EMPTY branch, except the listener
                        // integers, which are 12 and 13 here.
                        NitroOverlay<NitroOverlayData>(context).also {
                            val loadingErrorNitroOverlayData = NitroOverlayData()
                            loadingErrorNitroOverlayData.overlayType = 1
                            loadingErrorNitroOverlayData.overlaySizeType =
                                LoadingErrorMapper.mapSizeType(
                                    loadingErrorStateData.loadingErrorOverlaySizeType,
                                    4
                                )
                            loadingErrorNitroOverlayData.ncvType =
                                LoadingErrorMapper.mapScreenType(
                                    loadingErrorStateData
                                )
                            loadingErrorNitroOverlayData.ncvSolidButtonRefreshClickListener =
                                ErrorOverlayClickListener(loadingErrorStateData, 12)
                            loadingErrorNitroOverlayData.ncvTextButtonRefreshClickListener =
                                ErrorOverlayClickListener(loadingErrorStateData, 13)
                            loadingErrorNitroOverlayData.ncvData.bgColor =
                                loadingErrorStateData.bgColor
                                    ?: ResourceUtils.getColor(com.calvizo.consumerappsdk.R.color.sushi_white)
                            loadingErrorNitroOverlayData.ncvData.screenType =
                                loadingErrorStateData.screenType
                            it.setItem(loadingErrorNitroOverlayData)
                        }
                    }

                    // CUSTOM and DEGRADED share one configuration on first bind, copying the
                    // caller's image, heading, subheading and text button into ncvData. It does
                    // not set ncvData.screenType.
                    LoadingErrorState.CUSTOM, LoadingErrorState.DEGRADED -> {
                        NitroOverlay<NitroOverlayData>(context).also {
                            val loadingErrorNitroOverlayData = NitroOverlayData()
                            loadingErrorNitroOverlayData.overlayType = 1
                            loadingErrorNitroOverlayData.overlaySizeType =
                                LoadingErrorMapper.mapSizeType(
                                    loadingErrorStateData.loadingErrorOverlaySizeType,
                                    4
                                )
                            loadingErrorNitroOverlayData.ncvType =
                                LoadingErrorMapper.mapScreenType(
                                    loadingErrorStateData
                                )
                            loadingErrorNitroOverlayData.ncvSolidButtonRefreshClickListener =
                                ErrorOverlayClickListener(loadingErrorStateData, 14)
                            loadingErrorNitroOverlayData.ncvTextButtonRefreshClickListener =
                                ErrorOverlayClickListener(loadingErrorStateData, 15)
                            loadingErrorNitroOverlayData.ncvData.bgColor =
                                loadingErrorStateData.bgColor
                                    ?: ResourceUtils.getColor(com.calvizo.consumerappsdk.R.color.sushi_white)
                            loadingErrorNitroOverlayData.ncvData.imageData =
                                loadingErrorStateData.imageData
                            loadingErrorNitroOverlayData.ncvData.titleText =
                                loadingErrorStateData.heading
                            loadingErrorNitroOverlayData.ncvData.subtitleText =
                                loadingErrorStateData.subHeading
                            loadingErrorNitroOverlayData.ncvData.textButtonData =
                                loadingErrorStateData.textButtonData
                            it.setItem(loadingErrorNitroOverlayData)
                        }
                    }

                    // NONE still creates and adds a real NitroOverlay, with overlayType 0. A later
                    // call for another state therefore finds a NitroOverlay at index 0 and takes
                    // the update path instead of replacing the child.
                    LoadingErrorState.NONE -> {
                        NitroOverlay<NitroOverlayData>(context).also {
                            val loadingErrorNitroOverlayData = NitroOverlayData()
                            loadingErrorNitroOverlayData.overlayType = 0
                            loadingErrorNitroOverlayData.overlaySizeType =
                                LoadingErrorMapper.mapSizeType(
                                    loadingErrorStateData.loadingErrorOverlaySizeType,
                                    5
                                )
                            it.setItem(loadingErrorNitroOverlayData)
                        }
                    }

                    else -> View(context)
                }

                // Ordinal 1 on first bind has no CUSTOM or DEGRADED branch, so those states get a
                // plain View. Because that View is not a NitroOverlay, the next setData replaces
                // it.
                1 -> when (loadingErrorStateData.state) {
                    LoadingErrorState.ERROR -> {
                        // Same values as the ordinal 1 update ERROR branch, except the listener
                        // integers, which are 16 and 17 here.
                        NitroOverlay<NitroOverlayData>(context).also {
                            val loadingErrorNitroOverlayData = NitroOverlayData()
                            loadingErrorNitroOverlayData.overlayType = 1
                            loadingErrorNitroOverlayData.overlaySizeType =
                                LoadingErrorMapper.mapSizeType(
                                    loadingErrorStateData.loadingErrorOverlaySizeType,
                                    2
                                )
                            loadingErrorNitroOverlayData.ncvType =
                                ConnectionStatusHelper.getConnectionStatus()
                            loadingErrorNitroOverlayData.ncvSolidButtonRefreshClickListener =
                                ErrorOverlayClickListener(loadingErrorStateData, 16)
                            loadingErrorNitroOverlayData.ncvTextButtonRefreshClickListener =
                                ErrorOverlayClickListener(loadingErrorStateData, 17)
                            loadingErrorNitroOverlayData.ncvData.bgColor =
                                loadingErrorStateData.bgColor
                                    ?: ResourceUtils.getColor(com.calvizo.consumerappsdk.R.color.sushi_white)
                            loadingErrorNitroOverlayData.ncvData.screenType =
                                loadingErrorStateData.screenType
                            it.setItem(loadingErrorNitroOverlayData)
                        }
                    }

                    // The overlay type is mapped from the caller's overlayType, and
                    // progressBarSizeType is 0, as in the update branch for this ordinal.
                    LoadingErrorState.LOADING -> {
                        NitroOverlay<NitroOverlayData>(context).also {
                            val loadingErrorNitroOverlayData = NitroOverlayData()
                            loadingErrorNitroOverlayData.overlayType =
                                LoadingErrorMapper.mapOverlayType(
                                    loadingErrorStateData.loadingErrorOverlayType
                                )
                            loadingErrorNitroOverlayData.overlaySizeType =
                                LoadingErrorMapper.mapSizeType(
                                    loadingErrorStateData.loadingErrorOverlaySizeType,
                                    2
                                )
                            loadingErrorNitroOverlayData.shimmerLayoutID =
                                LoadingErrorMapper.getOverlayPadding(
                                    loadingErrorStateData
                                )
                            loadingErrorNitroOverlayData.progressBarSizeType = 0
                            it.setItem(loadingErrorNitroOverlayData)
                        }
                    }

                    LoadingErrorState.EMPTY -> {
                        // Same values as the ordinal 1 update EMPTY branch, including the fixed
                        // ncvType 3, except the listener integers, which are 18 and 19 here.
                        NitroOverlay<NitroOverlayData>(context).also {
                            val loadingErrorNitroOverlayData = NitroOverlayData()
                            loadingErrorNitroOverlayData.overlayType = 1
                            loadingErrorNitroOverlayData.overlaySizeType =
                                LoadingErrorMapper.mapSizeType(
                                    loadingErrorStateData.loadingErrorOverlaySizeType,
                                    2
                                )
                            loadingErrorNitroOverlayData.ncvType = 3
                            loadingErrorNitroOverlayData.ncvSolidButtonRefreshClickListener =
                                ErrorOverlayClickListener(loadingErrorStateData, 18)
                            loadingErrorNitroOverlayData.ncvTextButtonRefreshClickListener =
                                ErrorOverlayClickListener(loadingErrorStateData, 19)
                            loadingErrorNitroOverlayData.ncvData.bgColor =
                                loadingErrorStateData.bgColor
                                    ?: ResourceUtils.getColor(com.calvizo.consumerappsdk.R.color.sushi_white)
                            loadingErrorNitroOverlayData.ncvData.screenType =
                                loadingErrorStateData.screenType
                            it.setItem(loadingErrorNitroOverlayData)
                        }
                    }

                    // As with ordinal 0, NONE adds a real NitroOverlay so that later calls can
                    // update it in place. The view itself is hidden after the when.
                    LoadingErrorState.NONE -> {
                        NitroOverlay<NitroOverlayData>(context).also {
                            val loadingErrorNitroOverlayData = NitroOverlayData()
                            loadingErrorNitroOverlayData.overlayType = 0
                            loadingErrorNitroOverlayData.overlaySizeType =
                                LoadingErrorMapper.mapSizeType(
                                    loadingErrorStateData.loadingErrorOverlaySizeType,
                                    2
                                )
                            it.setItem(loadingErrorNitroOverlayData)
                        }
                    }

                    else -> View(context)
                }

                else -> View(context)
            }

            // A previous non-overlay child is removed first, so repeated setData calls keep one
            // child instead of stacking new ones.
            if (oldView != null) bindingFrame.removeView(oldView)
            // Added only after the removal above, so the container keeps one child. When that
            // child is a NitroOverlay, it is what the next setData finds at index 0 and updates in
            // place.
            binding.container.addView(nitroOverlay)
        }
        // Recomputed on every bind that gets past the early returns, on both paths, even when an
        // update branch fell to else and changed nothing.
        if (loadingErrorStateData.state == LoadingErrorState.NONE) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            // bringToFront moves this view to the end of its parent's child order, so it draws
            // over sibling content. This happens only when the overlay is visible.
            bringToFront()
        }

        // The radius is in dp, taken from currentData and defaulting to DEFAULT_INDEX, which is 0.
        // For example, cornerRadius 8 goes through dpToPx before being applied to this view.
        // Because this runs on every completed bind, a later call without cornerRadius applies 0
        // rather than keeping the earlier radius.
        ViewUtils2.applyCornerRadius(
            0, ViewUtils2.dpToPx(currentData?.cornerRadius ?: DEFAULT_INDEX), this
        )
    }

    companion object {
        /**
         * Used only as the fallback corner radius, in dp, when the data has no cornerRadius.
         */
        const val DEFAULT_INDEX = 0
    }
}
