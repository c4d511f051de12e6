/*
 * Describes a type-6 timer snippet whose JSON fields are mapped by Gson through @SerializedName
 * and @Expose. Alongside them sit unannotated properties, a CountDownTimer, an end time and a
 * completion flag, which are set in code rather than read from JSON. The class also implements
 * several list, identity and background-colour interfaces. It extends the same bottom-container
 * type that it holds in a separate field.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import android.os.CountDownTimer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.SnippetData

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including
 * countDownTimer, endTime and isCompleteActionFinished. Changing one of these vars therefore
 * changes how two instances compare, and copy reuses the same CountDownTimer object rather than
 * creating a new one.
 */
data class TimerSnippetType6Data(
    @SerializedName("timer")
    @Expose
    val timerData: Type6TimerConfigData? = null,

    @SerializedName("bg_animation")
    @Expose
    val bgAnimation: AnimationData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,

    @SerializedName("bottom_container")
    @Expose
    val timerType6BottomContainer: TimerType6BottomContainer? = null,

    @SerializedName("should_scale_font")
    @Expose
    val shouldScaleFont: Boolean? = null,

    // Runtime state, not serialized
    var countDownTimer: CountDownTimer? = null,

    var endTime: Long? = null,

    var isCompleteActionFinished: Boolean? = false, // Is complete action finished

    @SerializedName("should_use_own_timer")
    @Expose
    var shouldUseOwnTimer: Boolean? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("bg_gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("use_custom_padding")
    @Expose
    val useCustomPadding: Boolean? = null,

    @SerializedName("timer_type")
    @Expose
    override val timerType: String? = null,

    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

) : TimerType6BottomContainer(), LifecycleStateListenerData, UniversalRvData, IdentifiableData, SnippetData, BgColorHolder
