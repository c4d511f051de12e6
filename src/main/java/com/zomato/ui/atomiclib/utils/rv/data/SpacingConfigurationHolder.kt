package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Data that carries its own SpacingConfiguration. The four spacings default to the ones of that
 * configuration, worked out on every read so a replaced configuration takes effect at once.
 */
interface SpacingConfigurationHolder : SpacingConfiguration {

    val spacingConfiguration: SpacingConfiguration?

    override fun getTopSpacing(): Int = SpacingCalculator.calculateTopSpacing(this)

    override fun getBottomSpacing(): Int = SpacingCalculator.calculateBottomSpacing(this)

    override fun getLeftSpacing(): Int = SpacingCalculator.calculateLeftSpacing(this)

    override fun getRightSpacing(): Int = SpacingCalculator.calculateRightSpacing(this)

    /**
     * Reads each side from the holder's configuration; a holder with no configuration gives
     * Int.MIN_VALUE ("not given") for every side.
     */
    object SpacingCalculator {

        @JvmStatic
        fun calculateTopSpacing(holder: SpacingConfigurationHolder): Int =
            holder.spacingConfiguration?.topSpacing ?: Int.MIN_VALUE

        @JvmStatic
        fun calculateBottomSpacing(holder: SpacingConfigurationHolder): Int =
            holder.spacingConfiguration?.bottomSpacing ?: Int.MIN_VALUE

        @JvmStatic
        fun calculateLeftSpacing(holder: SpacingConfigurationHolder): Int =
            holder.spacingConfiguration?.leftSpacing ?: Int.MIN_VALUE

        @JvmStatic
        fun calculateRightSpacing(holder: SpacingConfigurationHolder): Int =
            holder.spacingConfiguration?.rightSpacing ?: Int.MIN_VALUE
    }
}
