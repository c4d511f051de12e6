/*
 * Holds the server-sent model for a media preview snippet, with Gson mappings for its display
 * fields, actions and form rules, plus local state such as validity and whether init actions ran.
 * transformToCuratedData is the main path: for a snippet with a curation key, it takes the next
 * stored media entry for that key, stamps the entry's snippet id onto the snippet's actions
 * through applySnippetId, and returns a new snippet pointing at the entry's file path. getClone
 * makes deep copies through Gson, and getValidity reports whether there is media to show.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet

import com.calvizo.base.core.extensions.getValueForKey
import com.calvizo.base.utility.extensions.JsonUtils
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.SnippetIdsConsumer
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.models.MediaMeta
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.interfaces.SnippetDataCloneProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageLoadingStateActions
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import timber.log.Timber
import java.io.Serializable

data class MediaPreviewSnippetData(
    var uri: String? = null,
    @Expose @SerializedName("storage_key") var storageKey: String? = null,
    @Expose @SerializedName("curation_key") var curationKey: String? = null,
    @Expose @SerializedName("duration") var duration: TextData? = null,
    @Expose @SerializedName("image") var image: ImageData? = null,
    @Expose @SerializedName("left_icon") var leftIcon: IconDataV2? = null,
    @Expose @SerializedName("title") var title: MarkdownTextData? = null,
    @Expose @SerializedName("aspect_ratio") var aspectRatio: Float? = null,
    @Expose @SerializedName("width") var width: Int? = null,
    @Expose @SerializedName("overlay_icon") var overlayIconData: IconData? = null,
    @Expose @SerializedName("overlay_text") var overlayTextData: MarkdownTextData? = null,
    @Expose @SerializedName("section_count") override var sectionCount: Int = 1,
    @Expose @SerializedName("top_right_icon") val topRightIcon: IconDataV2? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("should_show_loader") var shouldShowLoader: Boolean? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("prefix_id") var prefixId: String? = null,
    @Expose @SerializedName("padding") var padding: String? = null,
    @Expose @SerializedName("bg_color_hex") val colorHex: String? = null,
    @Expose @SerializedName("border") var borderData: Border? = null,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override var secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("remove_actions")
    var removeActions: List<ActionItemData>? = null,
    @Expose @SerializedName("form_id") override val formId: String? = null,
    @Expose @SerializedName("rules") override val rules: List<RuleModel>? = null,
    @Expose @SerializedName("init_actions") val initActions: List<ActionItemData>? = null,
    @Expose @SerializedName("should_show_bottom_button") var shouldShowBottomButton: Boolean? = null,
    @Expose @SerializedName("should_show_error") var shouldShowError: Boolean? = null,
    @Expose @SerializedName("is_wrap_content") var isWrapContent: Boolean? = null,
    @Expose @SerializedName("s3_path") var s3Path: String? = null,
    @Expose @SerializedName("image_loading_actions") val imageLoadingStateActions: ImageLoadingStateActions? = null,
    override var isValid: Boolean = false,
    override var formFieldState: String = "none",
    var hasExecutedInitActions: Boolean = false,
    var titleLayoutConfig: LayoutConfigData? = null,
    var radiusConfig: String? = null
) : BaseSnippetData(), Serializable, UniversalRvData, SpanLayoutConfigOwner, SnippetDataCloneProvider,
    IFormValidatable, CuratedDataTransformer, SecondaryActionsProvider {

    companion object {
        /**
         * Writes snippetId into one action. For FetchApiActionData it becomes the actionId and the
         * identification of each failure action whose data holds identification; separately,
         * action data that itself holds identification is overwritten with the id. Both steps can
         * apply to one action, and other action types are left unchanged.
         */
        fun applySnippetId(actionItemData: ActionItemData, snippetId: String) {
            (actionItemData.actionData as? FetchApiActionData)?.apply {
                this.actionId = snippetId
                this.failureActions?.forEach { action ->
                    (action.actionData as? IdentificationDataHolder)?.identificationData =
                        IdentificationData(snippetId, null)
                }
            }
            (actionItemData.actionData as? IdentificationDataHolder)?.identificationData =
                IdentificationData(snippetId, null)
        }
    }

    // Compares every field by value. hashCode uses only fields compared here, so two objects
    // that are equal here always hash the same.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaPreviewSnippetData) return false

        if (uri != other.uri) return false
        if (storageKey != other.storageKey) return false
        if (curationKey != other.curationKey) return false
        if (duration != other.duration) return false
        if (image != other.image) return false
        if (leftIcon != other.leftIcon) return false
        if (title != other.title) return false
        if (aspectRatio != other.aspectRatio) return false
        if (width != other.width) return false
        if (overlayIconData != other.overlayIconData) return false
        if (overlayTextData != other.overlayTextData) return false
        if (sectionCount != other.sectionCount) return false
        if (topRightIcon != other.topRightIcon) return false
        if (cornerRadius != other.cornerRadius) return false
        if (shouldShowLoader != other.shouldShowLoader) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (prefixId != other.prefixId) return false
        if (padding != other.padding) return false
        if (colorHex != other.colorHex) return false
        if (borderData != other.borderData) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (removeActions != other.removeActions) return false
        if (formId != other.formId) return false
        if (rules != other.rules) return false
        if (initActions != other.initActions) return false
        if (shouldShowBottomButton != other.shouldShowBottomButton) return false
        if (shouldShowError != other.shouldShowError) return false
        if (isWrapContent != other.isWrapContent) return false
        if (s3Path != other.s3Path) return false
        if (imageLoadingStateActions != other.imageLoadingStateActions) return false
        // These last fields are local state, so two snippets parsed from the same JSON stop being
        // equal once, say, validation sets isValid or hasExecutedInitActions is set.
        if (isValid != other.isValid) return false
        if (formFieldState != other.formFieldState) return false
        if (hasExecutedInitActions != other.hasExecutedInitActions) return false
        if (titleLayoutConfig != other.titleLayoutConfig) return false
        if (radiusConfig != other.radiusConfig) return false

        return true
    }

    // Tracking data is detached while deep copying and put back on the result afterwards.
    override fun getClone(): BaseSnippetData {
            val list = trackingDataList
            trackingDataList = null
            // The object is round-tripped through Gson with the given TypeToken, and the lambda
            // logs whatever deepCopy passes to it at debug level.
            return ((JsonUtils.deepCopy(
                this,
                JsonUtils.gson,
                object : TypeToken<MediaPreviewSnippetData>() {},
            ) {
                Timber.d(it)
            } as? BaseSnippetData) ?: this).apply {
                trackingDataList = list
            }
        }

    // Valid when there is a local uri or an image URL: uri null with image.url set gives true,
    // both null gives false; rules play no part here.
    override fun getValidity(): Boolean =
        uri != null || image?.url != null

    // Hashes a subset of the fields that equals compares.
    override fun hashCode(): Int {
        // Two instances with equal uri, storageKey, curationKey and image hash alike even when,
        // for example, their titles differ.
        return listOf(uri, storageKey, curationKey, image).hashCode()
    }

    override fun toString(): String {
        // Lists every constructor property in declaration order; base-class data such as tracking
        // and identification is not included.
        return "MediaPreviewSnippetData(uri=$uri, storageKey=$storageKey, curationKey=$curationKey, duration=$duration, image=$image, leftIcon=$leftIcon, title=$title, aspectRatio=$aspectRatio, width=$width, overlayIconData=$overlayIconData, overlayTextData=$overlayTextData, sectionCount=$sectionCount, topRightIcon=$topRightIcon, cornerRadius=$cornerRadius, shouldShowLoader=$shouldShowLoader, spanLayoutConfig=$spanLayoutConfig, prefixId=$prefixId, padding=$padding, colorHex=$colorHex, borderData=$borderData, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, removeActions=$removeActions, formId=$formId, rules=$rules, initActions=$initActions, shouldShowBottomButton=$shouldShowBottomButton, shouldShowError=$shouldShowError, isWrapContent=$isWrapContent, s3Path=$s3Path, imageLoadingStateActions=$imageLoadingStateActions, isValid=$isValid, formFieldState=$formFieldState, hasExecutedInitActions=$hasExecutedInitActions, titleLayoutConfig=$titleLayoutConfig, radiusConfig=$radiusConfig)"
    }

    // Works on currentData, not on this: the curated path returns a new snippet built from
    // currentData, and the fallback returns currentData itself, or null when it is not this type.
    override fun transformToCuratedData(currentData: UniversalRvData?): UniversalRvData? {
        val data = currentData as? MediaPreviewSnippetData
        val curationKey = data?.curationKey
        // Only a MediaPreviewSnippetData with a curation key takes the curated path; anything else
        // falls through to the fallback below.
        if (data != null && curationKey != null) {
            // Takes the next stored media entry for this curation key, if any.
            val meta = getValueForKey(curationKey)
                    // When nothing is stored under the key or the value is not a MutableList, an
                    // empty list is used and no entry is taken.
                    as? MutableList<MediaMeta> ?: arrayListOf()
            // Entries are taken from the front, so if getValueForKey returns a stored list,
            // repeated calls for one key get successive entries: three entries serve three calls
            // and the fourth gets null.
            val mediaPreviewMeta = if (meta.isNotEmpty()) meta.removeAt(0) else null
            val snippetId = mediaPreviewMeta?.snippetId
            // Actions are rewritten only when an entry with a snippet id was taken; an entry
            // without an id still supplies the file path below.
            if (mediaPreviewMeta != null && snippetId != null) {
                // Remove actions get the id twice: added as a snippet id when their data is a
                // SnippetIdsConsumer, and stamped through applySnippetId.
                data.removeActions?.forEach {
                    (it.actionData as? SnippetIdsConsumer)?.addSnippetIds(listOf(snippetId))
                    applySnippetId(it, snippetId)
                }
                data.initActions?.forEach {
                    applySnippetId(it, snippetId)
                }
                data.title?.secondaryClickActions?.forEach {
                    applySnippetId(it, snippetId)
                }
                data.overlayIconData?.secondaryClickActions?.forEach {
                    applySnippetId(it, snippetId)
                }
                // Image start and completion actions use the entry's snippetLoadingActionsId
                // rather than snippetId, with an empty string when it is null.
                data.imageLoadingStateActions?.onStart?.forEach {
                    applySnippetId(it, mediaPreviewMeta.snippetLoadingActionsId ?: "")
                }
                data.imageLoadingStateActions?.onComplete?.forEach {
                    applySnippetId(it, mediaPreviewMeta.snippetLoadingActionsId ?: "")
                }
            }
            // The span config is always rebuilt as a grid from the incoming sectionCount, e.g. 2
            // gives create(2, "grid"), replacing the incoming spanLayoutConfig.
            val configSC: SpanLayoutConfig? = SpanLayoutConfig.create(data.sectionCount, "grid")

            // The new snippet holds the same action and image objects as currentData, so the
            // stamping above shows on both. duration, leftIcon, colorHex, titleLayoutConfig,
            // radiusConfig, isValid and formFieldState are not passed and take constructor
            // defaults; uri is null when no entry was taken.
            val resultItem = MediaPreviewSnippetData(
                uri = mediaPreviewMeta?.filePath,
                storageKey = data.storageKey,
                curationKey = data.curationKey,
                image = data.image,
                title = data.title,
                aspectRatio = data.aspectRatio,
                width = data.width,
                overlayIconData = data.overlayIconData,
                overlayTextData = data.overlayTextData,
                sectionCount = data.sectionCount,
                topRightIcon = data.topRightIcon,
                cornerRadius = data.cornerRadius,
                shouldShowLoader = data.shouldShowLoader,
                spanLayoutConfig = configSC,
                prefixId = data.prefixId,
                padding = data.padding,
                borderData = data.borderData,
                clickAction = data.clickAction,
                secondaryClickActions = data.secondaryClickActions,
                removeActions = data.removeActions,
                formId = data.formId,
                rules = data.rules,
                initActions = data.initActions,
                shouldShowBottomButton = data.shouldShowBottomButton,
                shouldShowError = data.shouldShowError,
                isWrapContent = data.isWrapContent,
                s3Path = data.s3Path,
                imageLoadingStateActions = data.imageLoadingStateActions,
                hasExecutedInitActions = data.hasExecutedInitActions
            )
            // Identification uses the entry's snippet id when present, otherwise it is carried
            // over from currentData.
            resultItem.identificationData = mediaPreviewMeta?.snippetId?.let {
                IdentificationData(it, null)
            } ?: data.identificationData
            return resultItem
        }
        // Fallback path: these assignments change this instance, while the value returned is
        // currentData.
        uri = null
        // A positive count gives a grid config, e.g. 3 gives create(3, "grid"); zero, a negative
        // count or null currentData gives null, so the !! is reached only with non-null data.
        spanLayoutConfig = if ((data?.sectionCount ?: 0) > 0)
            SpanLayoutConfig.create(data?.sectionCount!!, "grid")
        else
            null
        identificationData = data?.identificationData
        // When the title has background padding that CommonUtils turns into a layout config, that
        // config is stored and the method returns at once.
        data?.title?.bgConfig?.padding
            ?.let { padding ->
                CommonUtils.createCombinedLayoutConfig(padding, null)?.let {
                    titleLayoutConfig = it
                    return data
                }
            }
        // Missing padding or a null result from createCombinedLayoutConfig leaves an empty
        // LayoutConfigData rather than null.
        titleLayoutConfig = LayoutConfigData()
        return data
    }

}
