/*
 * Describes a view pager container as one data class that carries its page items, scroll and
 * auto-scroll settings, background, indicator and spacing options, and form-validation fields.
 * Several inherited properties, such as currentPosition, nextPosition, pagerScrollState and
 * isPageVisible, are vars, so code holding the same instance can update pager state in place.
 * Validity depends only on whether the item list has entries.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2

import com.calvizo.calvizoCommonsKit.base.data.IndicatorData
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerData
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.PagerItemData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.viewpager2.AutoScrollData
import com.zomato.ui.lib.organisms.snippets.viewpager2.BaseViewPagerData

/**
 * autoScrollDuration is the only parameter without a default, so every caller must pass it, even
 * if only as null. Because this is a data class, equals, hashCode, toString and copy use only
 * these constructor parameters.
 */
data class BViewPagerData(
    override val items: List<UniversalRvData>,
    val layoutData: LayoutData? = null,
    val shouldShowBottomDotsIndicatorBg: Boolean = false,
    var cornerRadius: Int? = null,
    override var currentPosition: Int = 0,
    override var nextPosition: Int = 0,
    override var enableAutoScroll: Boolean = true,
    var enableSmoothScroll: Boolean = false,
    var autoScrollCancellationViaTouchEnabled: Boolean = false,
    var autoScrollDuration: Double?,
    override var pagerScrollState: Int? = null,
    override var isPageVisible: Boolean = false,
    val isCyclic: Boolean? = null,
    var defaultBackgroundColorData: ColorData? = null,
    override var defaultGradientColorData: GradientColorData? = null,
    val indicator: IndicatorData? = null,
    val itemsSpacing: Int? = null,
    val offScreenPageLimit: Int? = null,
    val restartAutoScrollDelay: Long? = null,
    override var bgColor: ColorData? = null,
    override var bgColorHex: String? = null,
    override val mandatoryItemIds: List<IdentificationData>? = null,
    override val emptyContainerActions: List<ActionItemData>? = null,
    override val layoutConfig: ContainerLayoutConfig? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val overlayHighlightData: OverlayHighlightData? = null,
    val bgImage: ImageData? = null,
    val itemTransformerType: String? = null,
    override var id: String? = null,
    override var formId: String? = null,
    override var rules: List<RuleModel>? = null,
    override var isValid: Boolean = false,
    override var formFieldState: String = "none",
    val overlayBadgeData: List<OverlayBadgeData>? = null
) : BaseContainerData(),
    BaseViewPagerData,
    AutoScrollData,
    PagerItemData,
    FormFieldData, IFormValidatable {

    // Declared in the body rather than the constructor, so it is left out of equality and hashing,
    // and copy() gives the new instance false whatever the source held.
    var requiresItemUpdate = false

    // Returns true for one or more items and false for an empty list, without reading the isValid
    // field.
    override fun getValidity(): Boolean = items.size > 0
}
