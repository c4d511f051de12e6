/*
 * Lists the response parser libraries a parsing event can name, plus unspecified.
 */
package com.library.zomato.jumbo2.tables.network

enum class NetworkResponseParserClient {
    TYPE_MOSHI, TYPE_GSON, TYPE_PROTO, TYPE_KOTLIN_SERIALISATION, PARSER_CLIENT_UNSPECIFIED
}
