/*
 * Holds one parsed page response made of header rows, order details, header, map and timeline
 * data, state config, a delivery background, snippet items, a banner, page meta, actions, layout
 * config and subscribers. Gson fills each field from the JSON key in its SerializedName
 * annotation. When Gson is set to honour Expose, only the fields marked with it are read.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.calvizo.calvizoCommonsKit.models.base.PageLayoutConfig
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable
import java.util.LinkedHashMap

/**
 * Every field is nullable and starts as null, except subscribers, which starts as an empty
 * LinkedHashMap so its keys keep the order they were put in. Items is the only var, so the snippet
 * list can be replaced after parsing. The units of serverTimestamp and refreshInterval are not
 * fixed here.
 */
data class CrystalResponseV2(
    @SerializedName("header_items")
    @Expose
    val headerItems: List<UniversalRvData>? = null,
    @SerializedName("order_details")
    @Expose
    val orderDetails: OrderDetails? = null,
    @SerializedName("header_data")
    @Expose
    val headerData: HeaderData? = null,
    @SerializedName("map_data")
    @Expose
    val mapData: MapData? = null,
    @SerializedName("timeline_data")
    @Expose
    val timelineData: TimelineDataV2? = null,
    @SerializedName("config_data")
    @Expose
    val stateConfigData: StateConfigData? = null,
    @SerializedName("delivery_bg_data")
    @Expose
    val deliveryBgData: DeliveryBgData? = null,
    @SerializedName("items")
    @Expose
    var items: List<CrystalSnippetItemsData>? = null,
    @SerializedName("server_timestamp")
    @Expose
    val serverTimestamp: Long? = null,
    @SerializedName("refresh_interval")
    @Expose
    val refreshInterval: Long? = null,
    @SerializedName("banner_data")
    @Expose
    val bannerData: BannerData? = null,
    @SerializedName("map_snippet_data")
    @Expose
    val mapSnippetData: CrystalMapSnippetData? = null,
    @SerializedName("page_meta")
    @Expose
    val pageMeta: PageMeta? = null,
    @SerializedName("actions")
    @Expose
    val actions: List<ActionItemData?>? = null,
    @SerializedName("layout_config")
    @Expose
    val layoutConfig: PageLayoutConfig? = null,
    @SerializedName("subscribers")
    @Expose
    val subscribers: LinkedHashMap<String, SubscriberMap>? = LinkedHashMap()
) : Serializable
