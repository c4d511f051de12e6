/*
 * Describes one entry of a type-3 timeline as a Gson-mapped, Serializable model. Each property is
 * read from the JSON key named in its @SerializedName, and every one defaults to null, so an
 * absent key just leaves that part empty.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * anchorConfig is the only var here, so it can be reassigned after parsing while the other
 * properties stay fixed; id fulfils IdentifiableData.
 */
class TimelineData(@Expose @SerializedName("id") override val id: String? = null, @Expose @SerializedName("vertical_subtitles") val verticalSubtitles: List<HorizontalSubtitles>? = null, @Expose @SerializedName("anchor_config") var anchorConfig: AnchorConfig? = null, @Expose @SerializedName("right_icon") val rightIcon: IconData? = null, @Expose @SerializedName("instructions_data") val instructionsData: InstructionData? = null, @Expose @SerializedName("checkbox") val checkBox: CheckBoxData? = null, @Expose @SerializedName("checkbox_bg_color") val checkBoxBgColor: ColorData? = null, @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null) : Serializable, IdentifiableData
