/*
 * Holds the display data for one image-and-text card and builds it from a network model. The
 * companion's fromNetworkData is the entry point. On API 24 and below it first works out a capped
 * bitmap width and height from the screen size, the visible card count and the image aspect ratio.
 * It then maps each network field into the constructor, wrapping text fields in ZTextData, and
 * afterwards copies placement, radius and tracking values that the constructor does not take.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import android.os.Build
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.BottomImageSubtitleHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.TopContainerData
import kotlin.math.ceil

/**
 * Implements several holder and provider interfaces so list code can read background color,
 * identity, spacing, actions, bottom subtitles and border data from one object. The two optimized
 * bitmap fields have no default, so every caller must pass them, even if only as null. Fields such
 * as rightButton, imageData, quantity and gradientColorArray are var and can change after
 * construction.
 */
open class ZV2ImageTextSnippetType70Data(
    override val id: String? = null,
    val titleData: ZTextData? = null,
    val titleBgGradientData: GradientColorData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val subtitle5Data: ZTextData? = null,
    val subtitle6Data: ZTextData? = null,
    val topContainerData: TopContainerData? = null,
    var rightButton: ButtonData? = null,
    var rightIcon: IconData? = null,
    var imageData: ImageData? = null,
    val topLeftImageData: ImageData? = null,
    val topLeftImage2Data: ImageData? = null,
    val topTagData: TagData? = null,
    override val bottomImageSubtitle: List<ResBottomContainer>? = null,
    val imageTagTopContainer: ImageTagBottomContainer? = null,
    val imageTagBottomContainer: ImageTagBottomContainer? = null,
    override var bgColor: ColorData? = null,
    val ratingData: RatingSnippetItemData? = null,
    val rightRatingData: RatingSnippetItemData? = null,
    val ratingCount : Int? = null,
    val stepperData: StepperData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    open val metadata: Any? = null,
    val tags: List<TagData>? = null,
    val topRightToggleButton: ToggleButtonData? = null,

    val shouldAutoApplyGradient: Boolean? = null,
    val clickAction: ActionItemData? = null,
    val singleTapAction: ActionItemData? = null,
    val doubleTapAction: ActionItemData? = null,
    val customGradient: GradientColorData? = null,
    override var cornerRadius: Int? = null,
    val topRightImage: ImageData? = null,
    override var quantity: Int = 0,
    var isShowcase: Boolean = false,

    var gradientColorArray: IntArray? = null,

    val optimizedBitmapWidth: Int?,
    val optimizedBitmapHeight: Int?,

    ) : BaseSnippetData(),
    BgColorHolder,
    IdentifiableData,
    UniversalRvData,
    ActionDataHolder,
    RvItemHelper,
    SpacingConfigurationHolder,
    BottomImageSubtitleHolder,
    ActionDataProvider,
    ResCardBorderProvider {

    // Ignores the key and returns the single top-right toggle button, or null when none is set, so
    // every key gets the same button.
    override fun getToggleButton(key: String?): ToggleButtonData? = topRightToggleButton

    companion object {
        /**
         * The size work below reads screen metrics through AtomicLibInit.requireContext(), so on
         * API 24 and below the library context must already be set.
         */
        fun fromNetworkData(networkData: V2ImageTextSnippetType70Data) : ZV2ImageTextSnippetType70Data {

            val optimizedBitmapWidth: Int?
            val optimizedBitmapHeight: Int?
            // On API 24 and below, size the bitmap to the card width and shrink it until its height fits below the status bar.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                // Holds the image aspect ratio, used as width over height. It falls back to 1.57
                // when the image or its ratio is missing.
                var itemsPerScreen = networkData.imageData?.aspectRatio ?: 1.57f
                // The visible card count comes from the network data, or else from the dimension
                // resource, and can be fractional, e.g. 1.2.
                val density = networkData.visibleCards ?: ViewUtils2.getDimensionAsFloat(R.dimen.items_per_screen_image_text_v2_type_70, AtomicLibInit.requireContext())

                // Rounds up so a partly shown card still counts: 1.2 gives 2.
                val visibleItemsCount = ceil(density).toInt()
                val pageSideSpacing = ViewUtils2.getDimensionAsInt(R.dimen.sushi_spacing_page_side, AtomicLibInit.requireContext())
                // Adds one gap between each pair of visible cards, so 2 cards with 16 px spacing
                // give 16 px.
                val totalCardSpacing = pageSideSpacing * (visibleItemsCount - 1)
                val screenWidth = ViewUtils2.getScreenWidth(AtomicLibInit.requireContext())
                // Subtracts one page side spacing and all gaps from the screen width, divides the
                // rest by the fractional count and truncates. With a 1080 px screen: (1080 - 16 -
                // 16) / 1.2 = 873.3, giving 873.
                var width = ((screenWidth - pageSideSpacing - totalCardSpacing) / density).toInt()
                // Height is width divided by the aspect ratio: 873 / 1.57 is about 556.
                var optimizedBitmapHeightTillNow = (width/itemsPerScreen)
                // Keeps shrinking while the height exceeds the screen height minus the status bar
                // height.
                while(optimizedBitmapHeightTillNow > (ViewUtils2.getScreenHeight(AtomicLibInit.requireContext()) - ViewUtils2.getDimensionAsInt(R.dimen.status_bar_height, AtomicLibInit.requireContext()))) {
                    // Integer division shrinks the width by about one ninth, and by at least one
                    // pixel, each pass. For example, 873 - 97 = 776, and the height is then
                    // recomputed from the same ratio.
                    width = (width - maxOf(width/9, 1))
                    optimizedBitmapHeightTillNow = (width/itemsPerScreen)
                }
                // Uses the last width that passed the height check, or the first width if it
                // already fit.
                optimizedBitmapWidth = width
                // Truncates the float height to whole pixels, so 556.05 becomes 556.
                optimizedBitmapHeight = optimizedBitmapHeightTillNow.toInt()
            }
            else {
                // On newer API levels no size is worked out here, and both fields stay null.
                optimizedBitmapWidth = null
                optimizedBitmapHeight = null
            }



            // Each text field goes through ZTextData.create with a fixed type number and a color
            // resource. subtitle2 is limited to four lines, and subtitle3 uses grey while the
            // others use white. All other fields pass through unchanged.
            return ZV2ImageTextSnippetType70Data(
                id = networkData.id,
                titleData =  ZTextData.create(57, networkData.titleData, textColor = R.color.sushi_white),
                titleBgGradientData = networkData.titleBgGradientColorData,
                subtitleData = ZTextData.create(22, networkData.subtitleData, textColor = R.color.sushi_white),
                subtitle2Data = ZTextData.create(34, networkData.subtitle2Data, textColor = R.color.sushi_white,
                    maxLines = 4),
                subtitle3Data = ZTextData.create(25, networkData.subtitle3Data, textColor = R.color.sushi_grey_500),
                subtitle4Data = ZTextData.create(57, networkData.subtitle4Data, textColor = R.color.sushi_white),
                subtitle5Data = ZTextData.create(57, networkData.subtitle5Data, textColor = R.color.sushi_white),
                subtitle6Data = ZTextData.create(57, networkData.subtitle6Data, textColor = R.color.sushi_white),
                topContainerData = networkData.topContainerData,
                rightButton =  networkData.rightButton,
                rightIcon = networkData.rightIcon,
                imageData = networkData.imageData,
                topLeftImageData = networkData.topLeftImageData,
                topLeftImage2Data = networkData.topLeftImage2Data,
                topTagData = networkData.topTagData,
                bottomImageSubtitle = networkData.bottomImageSubtitle,
                imageTagTopContainer = networkData.imageTagTopContainer,
                imageTagBottomContainer = networkData.imageTagBottomContainer,
                bgColor = networkData.bgColor,
                ratingData = networkData.ratingData,
                rightRatingData = networkData.rightRatingData,
                ratingCount = networkData.ratingCount,
                stepperData = networkData.stepperData,
                spacingConfiguration = networkData.spacingConfiguration,
                metadata = networkData.metadata,
                tags = networkData.tags,
                topRightToggleButton = networkData.topRightToggleButton,

                shouldAutoApplyGradient = networkData.shouldAutoApplyGradient,
                clickAction = networkData.clickAction,
                singleTapAction = networkData.singleTapAction,
                doubleTapAction = networkData.doubleTapAction,
                customGradient = networkData.customGradient,
                cornerRadius = networkData.cornerRadius,
                topRightImage = networkData.topRightImage,
                quantity = networkData.quantity,
                isShowcase = networkData.isShowcase,
                gradientColorArray = networkData.gradientColorArray,
                optimizedBitmapWidth =  optimizedBitmapWidth,
                optimizedBitmapHeight = optimizedBitmapHeight,
            ).also {
                // These placement fields are not constructor parameters, so they are set on the
                // new object before it is returned.
                it.isFirstRowItem = networkData.isFirstRowItem
                it.isLastRowItem = networkData.isLastRowItem
                it.isGridItem = networkData.isGridItem
                it.totalGridItems = networkData.totalGridItems
                // visibleCards is copied as is, even when the size calculation above fell back to
                // the dimension resource.
                it.visibleCards = networkData.visibleCards
                it.sectionCount = networkData.sectionCount
                // Top and bottom radii are copied separately from cornerRadius, which was already
                // passed to the constructor.
                it.topRadius = networkData.topRadius
                it.bottomRadius = networkData.bottomRadius

                // Copies the base tracking data from the network model; this is the last step
                // before the object is returned.
                it.extractAndSaveBaseTrackingData(networkData)
            }
        }
    }
}
