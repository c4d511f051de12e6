/*
 * Describes the search bar's look as Gson-mapped fields, covering hint, icons, mic, spacing,
 * elevation, background and corners, and is serializable so it can be passed around whole. Configs
 * can come from parsed data. createDefault builds a fallback from host settings and string
 * resources. curateWithHintText replaces the hint text in place.
 */
package com.calvizo.calvizoCommonsKit.utils.hostapp.models

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.MicData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.lib.data.action.DismissActionItemData
import java.io.Serializable

data class SearchBarUIConfig(
    @SerializedName("hint")
    @Expose
    val hint: TextData? = null,

    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,

    @SerializedName("mic_data")
    @Expose
    val micData: MicData? = null,

    @SerializedName("padding")
    @Expose
    val padding: String? = null,

    @SerializedName("margin")
    @Expose
    val margin: String? = null,

    @SerializedName("elevation")
    @Expose
    val elevation: Float? = null,

    @SerializedName("bg_color_hex")
    @Expose
    val bgColorHex: String? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null

) : Serializable {

    /**
     * Changes this instance's hint and returns the same object rather than a copy; if hint is
     * null, nothing changes and the new text is dropped.
     */
    fun curateWithHintText(hintText: String) = this.apply { hint?.text = hintText }

    companion object {
        fun createDefault(): SearchBarUIConfig {

            // The hint from the host's stored search bar config takes priority; the quick-delivery
            // callback's hint string resource is used only when that config, its hint or its text
            // is missing.
            val hintText = HostAppUtils.getSearchHintText()
                ?: ResourceUtils.getString(CommonsKitConfig.calvizoCommonsKitCallback.quickDeliverySDKCallback.searchBarHintRes())

            // Padding and margin are strings of four comma-separated numbers; the left icon fires
            // a dismiss_page action, the mic is shown in black shade 900, and rightIcon, elevation
            // and cornerRadius stay unset.
            return SearchBarUIConfig(
                hint = TextData(hintText),
                leftIcon = IconData(
                    _code = ResourceUtils.getString(R.string.qd_search_back_icon),
                    clickAction = ActionItemData("dismiss_page", DismissActionItemData()),
                    contentDescription = AccessibilityVoiceOverData(ResourceUtils.getString(R.string.navigate_up_accessibility_text))
                ),
                rightIcon = null,
                micData = MicData(
                    showMic = true,
                    colorData = ColorData(group = "black", shade = "900")
                ),
                padding = "0,0,0,0",
                margin = "4,12,4,12",
                elevation = null,
                bgColorHex = ColorUtils.getSearchCarouselBgColor()
            )
        }
    }
}
