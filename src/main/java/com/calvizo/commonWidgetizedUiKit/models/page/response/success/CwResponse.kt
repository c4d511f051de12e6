/*
 * Models one successful page response as parsed by Gson. It holds a list of snippets plus
 * page-wide components, tracking, pagination, actions, configs, subscribers and form settings.
 * Each constructor property is bound to a JSON key taken from the companion constants. Every
 * property has a default, so keys that are absent leave nulls or empty maps. The properties are
 * read-only vals, and the class is Serializable.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success

import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.CwPageConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.formData.FormFieldsConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.layoutconfig.CwPageLayoutConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.CwPageLevelComponents
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.tracking.CwPageTrackingMeta
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.CwSnippetListUpdaterPayload
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

data class CwResponse(
    @SerializedName(SNIPPETS)
    @Expose
    val snippets: List<CwBaseSnippetModel>? = null,
    @SerializedName(PAGE_LEVEL_COMPONENTS)
    @Expose
    val pageLevelComponents: CwPageLevelComponents? = null,
    @SerializedName(TRACKING)
    @Expose
    val pageTrackingData: CwPageTrackingMeta? = null,
    @SerializedName(SNIPPET_LIST_UPDATER_DATA)
    @Expose
    val snippetListUpdaterData: Map<String, CwSnippetListUpdaterPayload> = LinkedHashMap(),
    @SerializedName(PAGINATION)
    @Expose
    val pagination: Pagination? = null,
    @SerializedName(PAGE_ACTIONS)
    @Expose
    val pageActions: List<ActionItemData>? = null,
    @SerializedName(PAGE_CONFIG)
    @Expose
    val pageConfig: CwPageConfig? = null,
    @SerializedName(LAYOUT_CONFIG)
    @Expose
    val layoutConfig: CwPageLayoutConfig? = null,
    @SerializedName(SUBSCRIBERS)
    @Expose
    val subscribers: Map<String, SubscriberMap>? = emptyMap(),
    @SerializedName(FORM_FILEDS_CONFIG)
    @Expose
    val formFieldsConfig: FormFieldsConfig? = null
) : Serializable {

    /**
     * The keys are const vals because annotation arguments must be compile-time constants. Being
     * public, the same strings are also available to any code that reads or builds these payloads.
     */
    companion object {
        const val SNIPPETS = "snippets"
        const val PAGE_LEVEL_COMPONENTS = "page_level_components"
        const val TRACKING = "tracking"
        const val SNIPPET_LIST_UPDATER_DATA = "snippet_list_updater_data"
        const val PAGINATION = "pagination"
        const val PAGE_ACTIONS = "page_actions"
        const val PAGE_CONFIG = "page_config"
        const val LAYOUT_CONFIG = "layout_config"
        const val SUBSCRIBERS = "subscribers"
        const val FORM_FILEDS_CONFIG = "form_fields_config"
    }
}
