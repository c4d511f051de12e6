/*
 * Defines the data model for a Type 6 crystal snippet, filled by Gson from JSON keys and read by a
 * list adapter and its view. Nearly every field is nullable with a null default, so a key missing
 * from the JSON leaves that part of the snippet absent rather than failing the parse. Two members
 * add behaviour on top of the plain fields: a hash code built from a subset of the fields, and a
 * curation step that turns the optional `should_remove_animator` flag into the inherited
 * state-list-animator setting. The curation step changes this object in place, so its effect only
 * appears once that step has run.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.models.ButtonDataWithLoader
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipGroupSnippetData
import com.calvizo.calvizoCommonsKit.ui.spacing.SnippetLayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.SnippetData

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument JVM constructor,
 * and Gson can build an instance whose absent keys keep those null defaults. Two keys take a
 * second JSON name through `alternate`: "button" also fills `bottomButton`, and "radius" also
 * fills `corner`. Some properties are `var` so they can be changed after parsing, while the `val`
 * ones are fixed once the object is built.
 */
open class CrystalSnippetDataType6(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("right_icon") var rightIconData: IconDataV2? = null,
    @Expose @SerializedName("right_composite_icon") val rightCompositeIconData: IconDataWithHighlight? = null,
    @Expose @SerializedName("left_icon") val leftIconData: IconData? = null,
    @Expose @SerializedName("right_tag") val rightTag: TagData? = null,
    @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
    @Expose @SerializedName(value = "bottom_button", alternate = ["button"]) val bottomButton: ButtonData? = null,
    @Expose @SerializedName("top_right_button") val topRightButton: ButtonDataWithLoader? = null,
    @Expose @SerializedName("top_right_button_with_loader") val topRightButtonWithLoader: ButtonWithLoaderSnippetData? = null,
    @Expose @SerializedName("click_action") override var clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bg_gradient") override var gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("top_left_image") val topLeftImage: ImageData? = null,
    @Expose @SerializedName("left_footer_image") val leftFooterImage: ImageData? = null,
    @Expose @SerializedName("bottom_container") var bottomMessageContainer: BottomMessageContainer? = null,
    @Expose @SerializedName("left_items") var leftItems: List<ImageTextTagSnippetData>? = null,
    @Expose @SerializedName("right_selectable_icon") var rightSelectableIconData: SelectableIconData? = null,
    @Expose @SerializedName("identification_data") override var identificationData: IdentificationData? = null,
    @Expose @SerializedName("left_image_tag") var leftImageTag: LeftImageTag? = null,
    @Expose @SerializedName("border") val snippetBorder: Border? = null,
    @Expose @SerializedName(value = "corner_radius", alternate = ["radius"]) val corner: Float? = null,
    @Expose @SerializedName("toggle_data") val toggleData: ToggleData? = null,
    @Expose @SerializedName("pill_group") var pillGroup: ChipGroupSnippetData? = null,
    @Expose @SerializedName("layout_config") val layoutConfig: SnippetLayoutConfig? = null,
    @Expose @SerializedName("right_image") val rightImage: ImageData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("bottom_button_loader") var bottomButtonLoader: LoaderData? = null,
    @Expose @SerializedName("loader_data") var loaderData: LoaderData? = null,
    @Expose @SerializedName("show_message_container") var showMessageContainer: Boolean? = null,
    @Expose @SerializedName("title_tag") val titleTag: TagData? = null,
    @Expose @SerializedName("title_layout_config") var titleLayoutConfig: LayoutConfig? = null,
    @Expose @SerializedName("title_tag_layout_config") var titleTagLayoutConfig: LayoutConfig? = null,
    @Expose @SerializedName("text_container_layout_config") var textContainerLayoutConfig: LayoutConfig? = null,
    @Expose @SerializedName("footer_button") val footerButton: ButtonData? = null,
    @Expose @SerializedName("parent_layout_config") val parentLayoutConfig: LayoutConfig? = null,
    @Expose @SerializedName("click_animation") val clickAnimation: AnimationType? = null,
    @Expose @SerializedName("left_animation_spacing") val leftAnimationSpacing: String? = null,
    @Expose @SerializedName("should_remove_animator") val shouldRemoveAnimator: Boolean? = null,
    @Expose @SerializedName("should_animate_border") val shouldAnimateBorder: Boolean? = null,
    @Expose @SerializedName("is_parent") override var isParent: Boolean? = null,
    @Expose @SerializedName("bottom_strip_data") var customStripData: CustomStripData? = null,
    @Expose @SerializedName("top_subtitles_layout_config") val topSubtitlesLayoutConfig: LayoutConfig? = null,
    @Expose @SerializedName("footer_button_layout_config") val footerButtonLayoutConfig: LayoutConfig? = null,
) : InteractiveBaseSnippetData(),UniversalRvData, RvItemHelper,BgColorHolder, SnippetData,
    CuratedDataTransformer, ParentAware {

    // Adds together the hashes of 28 of the constructor properties. The rest are left out,
    // including `topRightButtonWithLoader`, `gradientColorData`, `corner`, the layout configs,
    // `loaderData`, the animation fields, `isParent` and `customStripData`, so a change to any of
    // those leaves the hash the same. Kotlin's nullable `hashCode()` gives 0 for null, which is
    // the same result the explicit `?: 0` gives for `title`. For example, if only `title` is set
    // and its hash is 7, the result is 7. `Int` addition wraps silently on overflow, and because
    // addition does not depend on order, moving equal values between two fields of the same type
    // gives the same sum.
    override fun hashCode(): Int =
        (title?.hashCode()?:0) + (rightIconData.hashCode()) + (rightCompositeIconData.hashCode()) + (leftIconData.hashCode()) +
                (rightTag.hashCode()) + (subtitle.hashCode()) + (bottomButton.hashCode()) + (topRightButton.hashCode()) +
                (clickAction.hashCode()) + (secondaryClickActions.hashCode()) + (leftImage.hashCode()) + (bgColor.hashCode()) +
                (topLeftImage.hashCode()) + (leftFooterImage.hashCode()) + (bottomMessageContainer.hashCode()) +
                (leftItems.hashCode()) + (rightSelectableIconData.hashCode()) + (identificationData.hashCode()) +
                (leftImageTag.hashCode()) + snippetBorder.hashCode() + toggleData.hashCode() + pillGroup.hashCode() + rightImage.hashCode() +
                bgImage.hashCode() + bottomButtonLoader.hashCode() + showMessageContainer.hashCode() + titleTag.hashCode() + footerButton.hashCode()

    // Does not read the `data` argument. It sets the inherited flag on this snippet and returns
    // `this`, so the caller gets back the same instance, now changed, rather than a copy. Calling
    // it more than once gives the same result each time.
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData {
        // A null or missing `should_remove_animator` becomes `false`, so the inherited flag always
        // ends up with a definite value. Only an explicit `true` in the JSON sets it to `true`.
        shouldRemoveStateListAnimator = shouldRemoveAnimator ?: false
        return this
    }
}
