/*
 * Runs one int-driven action chosen by [type] on the argument, casting it to the kind that type
 * expects. Side-effect types (flip a FlipperView, set a crash-report key, report memory pressure,
 * update a chat fragment's new-message banner) return Unit. Type 3 returns a pixel size, type 10
 * returns a Boolean, and every other type returns [value] unchanged and ignores the argument.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView
import com.calvizo.droiddex.constants.PerformanceClass
import com.calvizo.droiddex.constants.PerformanceLevel
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.memory.pressure.interfaces.MemoryPressureListener
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.util.Locale

// Applies the captured int [value] according to [type]; several types only hand the value back
class IntValueAction(private val value: Int, private val type: Int) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any {
        when (type) {
            0 -> {
                (view as FlipperView).flipToIndex(value)
                return Unit
            }

            1 -> {
                val perfLevels = view as PerformanceLevel
                // The key is the performance class name for [value], lowercased with Locale.ROOT
                // so the device locale cannot alter its letters, followed by "_level"; the stored
                // value is the level's enum name.
                MonitoringRegistry.getCrashProvider().setCustomKey(
                    "${
                        PerformanceClass.toString(value).lowercase(
                            Locale.ROOT
                        )
                    }_level", perfLevels.name
                )
                return Unit
            }

            2 -> {
                (view as MemoryPressureListener).onMemoryPressureDetected(value)
                return Unit
            }

            3 -> {
                // [value] is used as a dimension resource id and resolved to pixels.
                return ResourceUtils.getDimensionPixelSize(value)
            }

            4 -> {
                return value
            }

            5 -> {
                return value
            }

            6 -> {
                return value
            }

            7 -> {
                (view as ChatMainWindowFragment).let {
                    // A positive count shows the banner and hides the drop-down icon; for example,
                    // value 3 sets the text to "3 " followed by the new-message string. Zero or a
                    // negative value only hides the banner and leaves the drop-down icon as it
                    // was.
                    if (value > 0) {
                        it.newMessageLayout?.visibility = View.VISIBLE
                        it.dropDownIconLayout?.visibility = View.GONE
                        ViewUtils2.setTextData(
                            it.view?.findViewById<android.widget.TextView>(R.id.new_message_text_view),
                            ZTextData.Companion.create(
                                22,
                                textData = TextData(
                                    ResourceUtils2.getString3(R.string.chat_sdk_new_message)
                                        .let { "$value $it" },
                                    MessageColorUtils.getJumpRecentTitleColor()
                                )
                            )
                        )
                    } else {
                        it.newMessageLayout?.visibility = View.GONE
                    }
                }
                return Unit
            }

            8 -> {
                return value
            }

            9 -> {
                return value
            }

            10 -> {
                // The argument must be an Int; the result is true only when it equals [value].
                return (view as Int) == value
            }

            11 -> {
                return value
            }

            else -> {
                return value
            }
        }
    }
}
