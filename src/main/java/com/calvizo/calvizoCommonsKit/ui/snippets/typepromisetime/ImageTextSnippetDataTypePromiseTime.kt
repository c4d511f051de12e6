/*
 * Holds the server-parsed data for a promise-time image and text snippet and fills its second
 * subtitle row from the currently selected location. Gson fills the annotated fields from JSON.
 * The layout config, spacing and secondary click action fields have no serialized name and are set
 * in code. transformToCuratedData reads the address label and display location from
 * LocationAddressHelper and writes a new subtitle2Data and subtitle2LeftTagData onto the passed
 * snippet. It returns that same object, so these fields are mutable to allow in-place changes.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.models.TagV2Data
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.media.Media
import timber.log.Timber

/**
 * Every property is nullable and defaults to null, so a JSON key that is absent simply leaves its
 * field null.
 */
data class ImageTextSnippetDataTypePromiseTime(
    @Expose
    @SerializedName("title_image")
    val titleImage: ImageData? = null,
    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData? = null,
    @Expose
    @SerializedName("right_image")
    val rightImageData: ImageData? = null,
    @Expose
    @SerializedName("right_image_list")
    val rightImageList: List<ImageData>? = null,
    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override var subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle_format_text")
    var subtitleFormatText: String? = null,
    @Expose
    @SerializedName("merchant_type")
    var merchantType: String? = null,
    @Expose
    @SerializedName("subtitle_right_tag")
    val subtitleRightTagData: TagV2Data? = null,
    @Expose
    @SerializedName("subtitle2_left_tag")
    var subtitle2LeftTagData: TagData? = null,
    @Expose
    @SerializedName("subtitle2")
    var subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle2_right_icon")
    val subtitle2RightIcon: IconData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("subtitle2_right_icon_click_action")
    val subtitle2RightIconClickAction: ActionItemData? = null,
    @Expose
    @SerializedName("right_image_click_action")
    val rightImageClickAction: ActionItemData? = null,
    @Expose
    @SerializedName("background_color")
    var backgroundColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("elevation")
    val elevation: Float? = null,
    @Expose
    @SerializedName("show_bottom_shadow")
    val showBottomShadow: Boolean? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("right_bg_media_1")
    var rightBgMedia1: Media? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, HasClickAction, BgColorHolder, RvItemHelper, SpacingConfigurationHolder,
    CuratedDataTransformer {

    // Works on the argument, not on this instance; if data is not this snippet type, typedData is
    // null, every write is skipped and data is returned unchanged.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        val typedData = data as? ImageTextSnippetDataTypePromiseTime
        // When no address is selected, selectedAddress is null, so selectedAddressType is null and
        // the left tag text ends up null.
        val selectedAddress = LocationAddressHelper.address
        // Address label shown as an upper-case tag, cut to 12 characters with an ellipsis
        val selectedAddressType = selectedAddress?.label?.let {
            // An empty label gives an empty string rather than null, so a tag is still built with
            // blank text.
            if (it.isNotEmpty()) {
                // For example, "Office" (6 characters) becomes "OFFICE -", while "Grandparents
                // home" (17 characters) is cut to "Grandparents" and becomes "GRANDPARENTS", then
                // the ellipsis string resource, then " -".
                if (it.length > 12) {
                    it.substring(0, 12)
                        .uppercase() + ResourceUtils.getString(R.string.ellipsis) + " -"
                } else {
                    it.uppercase() + " -"
                }
            } else {
                ""
            }
        }
        // The display location may be null or blank even when a label exists; the branch below
        // checks this.
        val locationData =
            LocationAddressHelper.getLocationOrDefault().displayLocation

        if (!locationData.isNullOrBlank()) {
            if (typedData != null) {
                // Replaces the whole subtitle2 text but keeps its existing colour, falling back to
                // grey 600, and always sets the font to regular 400, ignoring any font from JSON.
                typedData.subtitle2Data = TextData(
                    text = locationData,
                    color = typedData.subtitle2Data?.color ?: ColorData("grey", "600"),
                    font = TextSizeData("regular","400")
                )
            }
        } else {
            // Without a display location, subtitle2Data is left as parsed and a Throwable naming
            // the label text is logged at debug level.
            Timber.d(Throwable("Selected address missing in PT widget - $selectedAddressType"))
        }

        // Runs whether or not a display location was found, so the tag is rebuilt on every call;
        // it keeps the existing tag colour and text colour and font, falling back to grey 700 and
        // regular 400.
        typedData?.subtitle2LeftTagData = TagData(
            tagText = TextData(
                text = selectedAddressType,
                color = typedData?.subtitle2LeftTagData?.tagText?.color
                    ?: ColorData("grey", "700"),
                font = typedData?.subtitle2LeftTagData?.tagText?.font
                    ?: TextSizeData("regular", "400")
            ),
            tagColorData = typedData?.subtitle2LeftTagData?.tagColorData
        )
        // Returns the updated snippet, or the original input when the cast failed.
        return typedData ?: data
    }

    companion object {
        /**
         * Same text as the prefix of the debug message logged when no display location is found.
         */
        const val MISSING_ADDRESS_LOG_MESSAGE = "Selected address missing in PT widget"
    }

    }
