package com.calvizo.droiddex.cpu.utils

/**
 * The processor's highest clock in MHz across its cores; [DEFAULT_VALUE] when it could not be read.
 */
class CpuInfoModel(val maxFrequencyInMhz: Int) {
    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = -1
    }
}
