package com.calvizo.consumerappsdk.ui.screens.address.common.models

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import java.io.Serializable

/**
 * A banner row of the address lists: image, title and subtitle with an optional right button,
 * drawn on its background colour with the given border and corners; the type tells the screen
 * what a click means ("import_address" opens the import flow).
 */
data class BannerItemData(
    val type: String,
    val image: ImageData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val button: ButtonData? = null,
    val bgColorRes: Int? = null,
    val margin: String? = null,
    val padding: String? = null,
    val clickAction: ActionItemData? = null,
    val secondaryClickActions: List<ActionItemData>? = null,
    val border: Border? = null,
    val cornerRadiusData: CornerRadiusData? = null,
    val spacingConfiguration: SpacingConfiguration? = null,
) : BaseTrackingData(), Serializable
