/*
 * Bundles a list of bottom image-subtitle containers with animation data, spacing, padding, a
 * current item index and an id. It exposes them through several holder and listener interfaces, so
 * it can be used as UniversalRvData.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.BottomImageSubtitleHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.AnimDataHolder
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData

/**
 * bottomImageSubtitle has no default and must always be passed, though it may be null.
 * currentItemIndex starts at 0. The default padding uses the base spacing resource for start, end
 * and bottom, and the mini spacing resource for top. Because the var values are part of the
 * generated equals, changing currentItemIndex changes equality.
 */
data class BottomImageSubtitleRendererData(
    override val bottomImageSubtitle: List<ResBottomContainer>?,
    override var baseAnimData: BaseAnimData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var currentItemIndex: Int = 0,
    var paddingLayoutConfigData: LayoutConfigData = LayoutConfigData(
        paddingStart = R.dimen.sushi_spacing_base,
        paddingEnd = R.dimen.sushi_spacing_base,
        paddingTop = R.dimen.sushi_spacing_mini,
        paddingBottom = R.dimen.sushi_spacing_base
    ),
    override val id: String? = null

) : BottomImageSubtitleHolder, UniversalRvData, CompletelyVisibleScrollListener, AnimDataHolder,
    LifecycleStateListenerData, SpacingConfigurationHolder, IdentifiableData
