package com.zomato.android.zcommons.anim

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * A timed progress bar shown before an action goes ahead (placing an order, paying): the bar fills
 * from [startProgress] to [maxProgress] over [time] ms in a gradient from [progressStartColor] to
 * [progressEndColor], under [title], with [cancelButton] to stop it. [animFinishLambda] runs when
 * the fill completes, [animCancelLambda] when it is cancelled; [progressText] is shown while the
 * action then runs.
 */
data class DineActionProgressData(
    val maxProgress: Int,
    val startProgress: Int,
    val time: Long,
    val title: ZTextData?,
    val cancelButton: ButtonData?,
    val progressStartColor: ColorData,
    val progressEndColor: ColorData,
    val animFinishLambda: () -> Unit,
    val animCancelLambda: () -> Unit,
    val progressText: String? = null
)
