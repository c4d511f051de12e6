/*
 * Handles taps for two print controls, picked by a mode fixed at construction: the constructor
 * taking a GroupedIconTextBinding sets mode 0 (copy-count decrement), and the one taking a Choice
 * sets mode 1 (size or colour pick). Both hand everything to the private constructor, which stores
 * it in read-only fields. onClick later casts target and payload back according to mode, so each
 * mode must stay paired with its argument types. Results go out through the snippet's listener,
 * and mode 1 also writes into the shared PrintSetting.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet

import android.view.View
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.databinding.GroupedIconTextBinding
import com.calvizo.calvizoCommonsKit.utils.extensions.preventDoubleClick
import java.io.Serializable

class PrintOptionClickListener : View.OnClickListener {
    @JvmField
    val target: Any?
    @JvmField
    val configOptions: ConfigOptions
    @JvmField
    val snippet: BImagePreviewSnippet
    @JvmField
    val printId: Int?
    @JvmField
    val payload: Serializable
    /**
     * This same instance is mutated in mode 1 and then passed to the listener, so callers holding
     * it see the new orientation or colour.
     */
    @JvmField
    val printSetting: PrintSetting
    /**
     * Any value other than 0 takes the choice branch in onClick.
     */
    @JvmField
    val mode: Int

    // Shared by both modes: 0 decrements the copy count, 1 applies a chosen configuration
    private constructor(
        mode: Int,
        target: Any?,
        configOptions: ConfigOptions,
        snippet: BImagePreviewSnippet,
        printId: Int?,
        payload: Serializable,
        printSetting: PrintSetting
    ) {
        this.mode = mode
        this.target = target
        this.configOptions = configOptions
        this.snippet = snippet
        this.printId = printId
        this.payload = payload
        this.printSetting = printSetting
    }

    constructor(
        target: GroupedIconTextBinding,
        configOptions: ConfigOptions,
        snippet: BImagePreviewSnippet,
        printId: Int?,
        payload: String,
        printSetting: PrintSetting
    ) : this(0, target, configOptions, snippet, printId, payload, printSetting)

    constructor(
        configOptions: ConfigOptions,
        printSetting: PrintSetting,
        target: Choice,
        payload: BImagePreviewSnippetData,
        snippet: BImagePreviewSnippet,
        printId: Int?
    ) : this(1, target, configOptions, snippet, printId, payload, printSetting)

    override fun onClick(v: View?) {
        when (mode) {
            // Decrement of the copy count
            0 -> {
                val binding = target as GroupedIconTextBinding
                binding.stepperDecrementIcon.preventDoubleClick()

                // Allowed only when bottomSection exists, its flag is true, and the shown count is
                // not exactly "1". For example, text "3" with the flag on calls the listener,
                // while text "1" or a null bottomSection shows the toast.
                val isDecrementAllowed =
                    configOptions.bottomSection?.isDecrementEnabled == true &&
                            binding.primaryText.text != "1"

                if (isDecrementAllowed) {
                    // The snippet data's printId and this listener's own printId are both sent.
                    // The String cast holds because mode 0 is only built with a String payload.
                    snippet.listener?.onDecrementClicked(
                        snippet.data?.printId,
                        printId,
                        payload as String,
                        printSetting,
                        "copy",
                        snippet.data?.border,
                        snippet.data?.printMeta,
                        snippet.data?.filePageCount
                    )
                } else {
                    CalvizoUiHelpers.showResourceToast(R.string.decrement_disabled, 0, "getString(...)")
                }
            }

            // Selection of a size or colour choice
            else -> {
                // Throws if onClick is called with a null view.
                val targetView = v!!
                targetView.preventDoubleClick()

                val choice = target as Choice
                // The setting is written before the change check, so it is updated even when the
                // pick equals the current choice. Section types other than "size" and "colour"
                // leave it untouched.
                when (configOptions.sectionType) {
                    "size" -> printSetting.orientation = choice.choiceType
                    "colour" -> printSetting.colour = choice.choiceType
                }

                // If bottomSection is null, currentChoice is null, so any non-null choiceType
                // counts as a change.
                val isChoiceChanged = choice.choiceType != configOptions.bottomSection?.currentChoice
                // The listener is called only when the payload's printId is non-null.
                if (isChoiceChanged) {
                    (payload as BImagePreviewSnippetData)
                        .printId
                        ?.toInt()
                        ?.let { updateTo ->
                            snippet.listener?.onConfigurationChanged(
                                updateTo,
                                printId,
                                choice.choiceType,
                                printSetting,
                                configOptions.sectionType,
                                snippet.data?.border,
                                false,
                                snippet.data?.printMeta
                            )
                        }
                }

            }
        }
    }


}
