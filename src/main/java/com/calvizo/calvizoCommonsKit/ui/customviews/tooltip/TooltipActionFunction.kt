package com.calvizo.calvizoCommonsKit.ui.customviews.tooltip

// Kind 0 dismisses the popup; any other kind builds a positioner for the wrapper's arrow and container
internal class TooltipActionFunction(
    private val wrapper: TooltipWrapperV2,
    private val kind:Int
): () -> Any {
    /**
     * The result is Unit after dismissing, or a new TooltipPositioner; callers must check which
     * one they get.
     */
    override fun invoke(): Any {
        return when(kind) {
            0 -> {
                wrapper.popupWindow.dismiss()
                Unit
            }
            else -> {
                TooltipPositioner(
                    wrapper.binding.arrow, wrapper, wrapper.binding.wrapper, wrapper.binding.tooltipContainer)
            }
        }
    }
}
