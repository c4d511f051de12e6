/*
 * Call-to-action style constants; Gson matches each one by its exact lowercase name, since none
 * has @SerializedName.
 */
package com.calvizo.calvizoCommonsKit.models.product

enum class ProductCtaStyles {
    atc_default,
    atc_icon,
    custom,
    custom_with_atc,
    atc_full_width,
    custom_full_width
}
