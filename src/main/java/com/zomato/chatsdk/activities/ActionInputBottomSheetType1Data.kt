/*
 * Serializable holder for the content of a bottom sheet: optional title, message, list rows,
 * actionable buttons, primary button, image and background colour. Being Serializable lets it
 * travel in a Bundle or Intent extra, and listData, image and bgColor default to null.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

data class ActionInputBottomSheetType1Data(
    val title: TextData?,
    val message: TextData?,
    val listData: List<UniversalRvData>? = null,
    val actionableButtons: List<ActionableButton>?,
    val primaryAction: ButtonData?,
    val image: ImageData? = null,
    val bgColor: ColorData? = null
) : Serializable
