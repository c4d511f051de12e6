package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import java.io.Serializable

/**
 * The bottom of the type 8 rail: a progress bar, a title strip, texts at its left and right and
 * a button.
 */
data class InfoRailType8BottomContainer(
    @SerializedName("progress_bar") @Expose val progressBar: ProgressBarData? = null,
    @SerializedName("title_container") @Expose val infoRailType8TitleContainer: InfoRailType8TitleContainer? = null,
    @SerializedName("left_text") @Expose val leftTextData: TextData? = null,
    @SerializedName("right_text") @Expose val rightTextData: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
) : Serializable
