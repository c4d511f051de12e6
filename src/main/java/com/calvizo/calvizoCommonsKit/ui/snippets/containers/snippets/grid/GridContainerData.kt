/*
 * Holds the data for a grid container: a required list of child items, plus optional layout,
 * spacing, identification, background, overlay and click-action settings. It extends
 * BaseContainerData and implements the spacing, page-refresh, secondary-action and accessibility
 * interfaces through the overridden properties.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid

import com.calvizo.calvizoCommonsKit.base.data.BGradientColorData
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageRefreshPolicy
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerData
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Only items must be passed; every other field defaults to null, except shouldDisablePageRefresh,
 * which defaults to false. Because this is a data class, equals, hashCode and copy use every
 * constructor field, including the var ones. So changing selectedSnippetId, animateBg or a
 * background field after creation changes equality and the hash. Any hashed collection or
 * equality-based diff holding the instance would then see it as a different item.
 */
data class GridContainerData(
    override val items: List<UniversalRvData>,
    override var layoutConfig: ContainerLayoutConfig? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var identificationData: IdentificationData? = null,
    override val mandatoryItemIds: List<IdentificationData>? = null,
    override val emptyContainerActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    override var bgColorHex: String? = null,
    var bgContainerColorHex: String? = null,
    val cardBgColor: String? = null,
    var bgImage: ImageData? = null,
    val bottomBgImage: ImageData? = null,
    override val shouldDisablePageRefresh: Boolean = false,
    val loadingErrorOverlayDataType: LoadingErrorOverlayDataType? = null,
    val topBgClickAction: ActionItemData? = null,
    val bottomBgClickAction: ActionItemData? = null,
    var selectedSnippetId: IdentificationData? = null,
    var animateBg: Boolean? = null,
    var bgGradient: BGradientColorData? = null,
    override var clickAction: ActionItemData? = null,
    override var secondaryClickActions: List<ActionItemData>? = null
) : BaseContainerData(),
    SpacingConfigurationHolder,
    PageRefreshPolicy,
    SecondaryActionsProvider,
    AccessibleItem
