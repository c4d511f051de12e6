/*
 * Holds the content of one image-and-text snippet, filled by Gson from the JSON keys named in its
 * annotations, and prepares it for display. Before rendering, transformToCuratedData copies the
 * background border, decides whether the press animation is removed and anchors any timer to the
 * device clock. Padding arrives as a string and becomes a LayoutConfigData the first time
 * layoutConfigData is read. Copies come from either the data-class copy or Object.clone.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.models.TagV2Data
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.timerView.TimerViewData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.longOrZero
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.calvizo.calvizoCommonsKit.utils.interfaces.SnippetDataCloneProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.interfaces.CardUIData

/**
 * Absent JSON keys leave fields null, except isImageRounded, which defaults to false. The key
 * subtitle1 fills subtitle, and animation_type fills clickAnimation.
 */
data class ZV3ImageTextSnippetType30Data(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData? = null,
    @SerializedName("right_bottom_subtitle")
    @Expose
    val rightBottomSubtitle: MarkdownTextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,
    @SerializedName("bg_config")
    @Expose
    val bgConfig: BgConfig? = null,
    @SerializedName("card_ui_data")
    @Expose
    var cardUIData: CardUIData? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float? = null,
    @SerializedName("is_image_rounded")
    @Expose
    var isImageRounded: Boolean? = false,
    @SerializedName("span_layout_config")
    @Expose
    var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("padding")
    @Expose
    var padding: String? = null,
    @SerializedName("tag_data")
    @Expose
    var tagData: TagData? = null,
    @SerializedName("right_image_items")
    @Expose
    var rightImageItems: List<ImageTextTagSnippetData>? = null,
    @SerializedName("tag_image")
    @Expose
    var tagImage: ImageData? = null,
    @SerializedName("animation_type")
    @Expose
    val clickAnimation: AnimationType? = null,
    @SerializedName("show_animation")
    @Expose
    val showAnimation: Boolean? = null,
    @SerializedName("overlay_image_tag")
    @Expose
    val overlayImageTag: TagV2Data? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,
    @SerializedName("markdown_subtitle")
    @Expose
    var markdownSubtitle: MarkdownTextData? = null,
    @SerializedName("timer")
    @Expose
    val timer: TimerViewData? = null,
    @SerializedName("bottom_strip_data")
    @Expose
    val bottomStripData: CustomStripData? = null,
) : InteractiveBaseSnippetData(),
    CuratedDataTransformer,
    UniversalRvData,
    Cloneable,
    SnippetDataCloneProvider {
    // copy() is shallow, so nested objects and lists are shared, and only constructor properties
    // are carried over.
    public override fun getClone(): BaseSnippetData = copy()

    // Computed once, on first read; changing padding afterwards does not refresh it.
    val layoutConfigData: LayoutConfigData by lazy {
        layoutConfigFromPadding(this)
    }

    // Returns null when data is not this type, otherwise data itself after changes. Inside apply,
    // unqualified names such as border, showAnimation, clickAction and timer refer to data, while
    // bgConfig and shouldRemoveStateListAnimator are qualified to this instance.
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? =
        (data as? ZV3ImageTextSnippetType30Data)?.apply {
            border = this@ZV3ImageTextSnippetType30Data.bgConfig?.border
            // An explicit showAnimation wins: true keeps the animator and false removes it. When
            // it is null, the animator is removed only if clickAction is null.
            this@ZV3ImageTextSnippetType30Data.shouldRemoveStateListAnimator = showAnimation?.let {
                !it
            } ?: (clickAction == null)
            // The offset is the device clock minus the timer's currentTimestamp. For example, a
            // device time of 1,000,000 ms and a currentTimestamp of 990,000 give 10,000. A missing
            // currentTimestamp counts as zero, so the offset becomes the full device time.
            timer?.apply {
                offsetTimestamp = System.currentTimeMillis() -
                    currentTimestamp.longOrZero()
            }
        }

    // Object.clone makes a field-by-field shallow copy that also keeps base-class state, which
    // copy() resets.
    public override fun clone(): Any = super.clone()

    companion object {
        // Returns an empty LayoutConfigData when padding is null or CommonUtils.parseSpacing
        // returns null.
        fun layoutConfigFromPadding(data: ZV3ImageTextSnippetType30Data): LayoutConfigData =
            data.padding
                ?.let { CommonUtils.parseSpacing(it) }
                ?.let {
                    // The parsed offset feeds both start and end padding, so horizontal padding is
                    // always symmetric. Each side passes R.dimen.dimen_0 to resolveSpacingDimen as
                    // its fallback.
                    LayoutConfigData(
                        paddingTop = resolveSpacingDimen(
                            it.top,
                            R.dimen.dimen_0,
                        ),
                        paddingStart = resolveSpacingDimen(
                            it.offset,
                            R.dimen.dimen_0,
                        ),
                        paddingEnd = resolveSpacingDimen(
                            it.offset,
                            R.dimen.dimen_0,
                        ),
                        paddingBottom = resolveSpacingDimen(
                            it.bottom,
                            R.dimen.dimen_0,
                        ),
                    )
                }
                ?: LayoutConfigData()
    }
}
