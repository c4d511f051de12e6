/*
 * Lists the network operators, plus Wi-Fi, unknown and unspecified values, that can be recorded.
 */
package com.library.zomato.jumbo2.tables.network

enum class NetworkOperatorType {
    NETWORK_OPERATOR_TYPE_UNSPECIFIED,
    JIO,
    AIRTEL,
    VODA_IDEA,
    BSNL,
    TATA_DOCOMO,
    DOLPHIN,
    WIFI,
    UNKNOWN,
}
