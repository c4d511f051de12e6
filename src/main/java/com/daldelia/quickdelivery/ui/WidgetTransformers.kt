package com.daldelia.quickdelivery.ui

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.SnippetTrackingMeta
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import timber.log.Timber
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData as UiBaseTrackingData

/**
 * The registry of widget transformers by widget type, filled once at app start, and the
 * conversion of the server's widgets into list rows: each widget's header (when its header config
 * asks for one) followed by what its type's transformer makes of it. Widgets of an unknown type
 * give no rows.
 */
object WidgetTransformers {
    val transformers = HashMap<Int, WidgetRvMapper<*>>()

    fun registerTransformer(type: Int, transformer: WidgetRvMapper<*>) {
        transformers[type] = transformer
    }

    @Suppress("UNCHECKED_CAST")
    fun getWidgetRvMapper(type: Int?): WidgetRvMapper<BaseWidgetData>? =
        transformers[type ?: return null] as? WidgetRvMapper<BaseWidgetData>

    /**
     * The rows of the widgets, without headers.
     */
    fun transform(widgets: List<WidgetModel<out BaseWidgetData>>): List<UniversalRvData> =
        widgets.flatMap { transformWidget(it) }

    /**
     * The rows of the widgets; with shouldWrapList each widget's rows come after its header.
     */
    fun transformAll(
        widgets: List<WidgetModel<out BaseWidgetData>>?,
        shouldWrapList: Boolean = false
    ): List<UniversalRvData> {
        val rows = ArrayList<UniversalRvData>()
        widgets?.forEachIndexed { index, widget ->
            val widgetRows = transformWidget(widget)
            addTrackingMeta(widget, widgetRows, index)
            if (shouldWrapList) {
                createHeader(widget, widget.headerConfig?.showHeader == true)?.let { rows.add(it) }
            }
            rows.addAll(widgetRows)
        }
        return rows
    }

    private fun transformWidget(widget: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val mapper = getWidgetRvMapper(widget.type) ?: return emptyList()
        return try {
            mapper.toUniversalRvData(widget)
        } catch (e: Exception) {
            Timber.d(e)
            emptyList()
        }
    }

    /**
     * The header row of a widget, when it is to be shown and its config has a title.
     */
    fun createHeader(widget: WidgetModel<*>, show: Boolean): ImageTextDataTypeHeader? {
        if (!show) return null
        val config = widget.headerConfig ?: return null
        if (config.title == null) return null
        return ImageTextDataTypeHeader(
            imageData = config.image,
            titleData = config.title,
            subtitleData = config.subtitle,
            rightIconData = config.rightIcon,
            rightButtonData = config.rightButton,
            clickAction = config.clickAction,
        )
    }

    /**
     * The tracking of a snippet: its own meta, else its parent widget's.
     */
    fun createTrackingData(meta: SnippetTrackingMeta): MutableList<TrackingData>? {
        val trackingData = meta.childMeta ?: meta.parentMeta ?: return null
        return TrackingDataBinder.buildTrackingDataList(trackingData)
    }

    /**
     * Gives rows that have no tracking yet the tracking of their widget, with its type and
     * position.
     */
    fun addTrackingMeta(widget: WidgetModel<*>, rows: List<UniversalRvData>, position: Int) {
        val widgetMeta = BaseTrackingData(
            widgetMeta = hashMapOf("widget_type" to (widget.type ?: 0), "widget_position" to position)
        )
        rows.forEach { row ->
            val trackable = row as? UiBaseTrackingData ?: return@forEach
            if (trackable.trackingDataList.isNullOrEmpty()) {
                trackable.trackingDataList = createTrackingData(SnippetTrackingMeta(parentMeta = widgetMeta))
            }
        }
    }
}
