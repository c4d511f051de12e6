/*
 * Separates parsing done on network responses from parsing done in the app.
 */
package com.library.zomato.jumbo2.tables.network

enum class ParseType {
    PARSER_TYPE_UNSPECIFIED, TYPE_NETWORK, TYPE_APP,
}
