/*
 * Describes one section of an item-selection chat snippet as data: an optional header, its
 * selection items, spacing and a background colour.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

/**
 * All fields default to null; bgColor alone is var, so it can be reassigned after construction.
 */
data class ChatItemSelectionSectionData(
    val headerContainerData: HeaderContainerData? = null,
    val itemSelectionSnippetsData: List<ItemSelectionV2Data>? = null,
    val spacingConfigData: SpacingConfigData? = null,
    override var bgColor: ColorData? = null,
    override val id: String? = null,
) : Serializable, UniversalRvData, BgColorHolder, IdentifiableData
