/*
 * Builds a single carousel gallery row from a widget model. Each child object becomes a type 19
 * image snippet with its own image URL, placeholder color and deeplink. The parent's BType0Data
 * supplies the paging, auto-scroll, indicator, corner and width settings. The parent's
 * layoutConfig supplies the aspect ratio, background and margins. Missing settings fall back to
 * fixed defaults, and the returned list always holds exactly one element.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.calvizo.calvizoCommonsKit.utils.extensions.toLayoutConfigData
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType0Data
import com.daldelia.quickdelivery.ui.widgets.BType4Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.calvizo.calvizoCommonsKit.R as CommonsR

class BType0ZType19Transformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // Collects one snippet per child object, in order; a null objects list leaves the carousel
        // empty.
        val items = ArrayList<UniversalRvData>()
        model.objects?.forEach { obj ->
            @Suppress("UNCHECKED_CAST")
            val widget = obj as WidgetModel<BType4Data>
            // A missing image becomes an empty URL. Aspect ratio and background come from the
            // parent model's layoutConfig, with bgColorData preferred over the converted hex
            // bgColor.
            items.add(
                ImageTextSnippetDataType19(
                    imageData = ImageData(
                        url = widget.data?.image ?: "",
                        aspectRatio = model.layoutConfig?.aspectRatio?.toFloat(),
                        bgColor = model.layoutConfig?.bgColorData
                            ?: model.layoutConfig?.bgColor?.let { ColorUtils.hexToColorData(it) },
                        placeHolderColor = widget.data?.placeholderData?.color
                            ?: ColorData("white", "500")
                    ),
                    clickAction = ActionItemData(
                        actionData = CalvizoDeeplinkActionData(
                            deeplink = widget.action?.defaultUri
                        )
                    )
                )
            )
        }

        // Null data passes this cast and leads to the defaults below; non-null data of another
        // type throws ClassCastException.
        val data = model.data as BType0Data?

        val isDefaultScrollEnabled = data?.isInfinitePagerEnabled ?: false
        val carouselAutoScrollSpeed = data?.carouselSpeed?.toLong() ?: 2500L
        // Reads the same carouselSpeed as the auto-scroll time, so both values default to 2500
        // together.
        var carouselAutoScrollDelay = data?.carouselSpeed?.toLong() ?: 2500L
        val pageIndicatorPosition = data?.indicatorPosition ?: IndicatorPosition.outside
        // Only an explicit roundedCorner of false removes rounding; null data or a null flag
        // resolves cornerRadius with the large corner radius as fallback.
        val cornerRadius = if (data?.roundedCorner == false) {
            R.dimen.dimen_0
        } else {
            data?.cornerRadius?.toInt().resolveSpacingDimen(R.dimen.sushi_corner_radius_large)
        }
        val adjustLayoutWithScreenWidth = data?.adjustLayoutWithScreenWidth ?: true
        val fullWidthLayout = data?.fullWidth ?: false
        // Falls back to this module's dimen_0 when layoutConfig or the margin is absent; otherwise
        // the margin is resolved with the commons dimen_0 as fallback.
        val leftSpacing = model.layoutConfig?.marginLeft?.resolveSpacingDimen(CommonsR.dimen.dimen_0)
            ?: R.dimen.dimen_0
        val topSpacing = model.layoutConfig?.marginTop?.resolveSpacingDimen(CommonsR.dimen.dimen_0)
            ?: R.dimen.dimen_0

        // Integer division turns a 12-column grid span into a span count: gridSpan 4 gives 3, 5
        // gives 2 and null gives 1. Any gridSpan above 12 gives 0, and 0 throws
        // ArithmeticException.
        val spanCount: Int = 12 / (model.gridSpan ?: 12)
        val layoutType: String = "staggered"
        val snippetLayoutConfig = SpanLayoutConfig.create(spanCount, layoutType)
        // An explicit layoutConfig on the data wins. Otherwise one is built from the model's left,
        // top and bottom margins, and leftSpacing also sets the page side margin.
        return mutableListOf(
            ZCarouselGalleryRvData(
                data = items.map {
                    ZCarouselGalleryRvDataItem(
                        type = "type_19",
                        data = it
                    )
                },
                isInfinitePagerEnabled = isDefaultScrollEnabled,
                autoScrollTime = carouselAutoScrollSpeed,
                initialAutoScrollDelay = carouselAutoScrollDelay,
                indicatorPosition = pageIndicatorPosition,
                bgColor = model.layoutConfig?.bgColorData
                    ?: model.layoutConfig?.bgColor?.let { ColorUtils.hexToColorData(it) },
                radiusDimenRes = cornerRadius,
                marginPageSideDimenRes = leftSpacing,
                shouldAdjustLayoutParams = adjustLayoutWithScreenWidth,
                shouldShowFullWidth = fullWidthLayout,
                layoutConfigData = data?.layoutConfig?.toLayoutConfigData()
                    ?: LayoutConfigData(
                        marginStart = leftSpacing,
                        marginTop = topSpacing,
                        marginBottom = model.layoutConfig?.marginBottom?.resolveSpacingDimen(CommonsR.dimen.dimen_0)
                            ?: R.dimen.dimen_0
                    ),
                spanLayoutConfig = snippetLayoutConfig
            )
        )
    }
}
