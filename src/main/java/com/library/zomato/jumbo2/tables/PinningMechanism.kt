/*
 * Lists the pinning flows a record can name, with an unspecified default first.
 */
package com.library.zomato.jumbo2.tables

enum class PinningMechanism {
    PINNING_MECHANISM_UNSPECIFIED,
    CRONET_FLOW,
    NORMAL_FLOW
}
