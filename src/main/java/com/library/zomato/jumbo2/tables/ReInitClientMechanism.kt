/*
 * Lists the ways a client can be reinitialised, with an unspecified default first.
 */
package com.library.zomato.jumbo2.tables

enum class ReInitClientMechanism {
    REINIT_CLIENT_MECHANISM_UNSPECIFIED,
    REFLECTION_INIT,
    CRONET_INIT,
    REFLECTION_FAILURE_NON_PINNING_INIT
}
