/*
 * Maps string ids and spacing tokens from data to Android resources: toggle icons, shimmer
 * layouts, click sounds and dimensions. resolveSpacingDimen holds the single token table, and
 * spacingToPx and the ViewResourceExtensions object build on it. Unknown ids give null and unknown
 * tokens give the caller's default, so callers must handle both.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.view.Gravity
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.view.GravityCompat
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ResourceUtils

/**
 * Null or any unlisted type gives null, so callers decide whether to show an icon.
 */
@DrawableRes
fun getToggleIconRes(type: String?): Int? = when (type) {
    "single_mode_on" -> R.drawable.single_mode_on_toggle
    "single_mode_off" -> R.drawable.single_mode_off_toggle
    "category_fab_icon" -> R.drawable.category_fab_icon
    else -> null
}

/**
 * Null ids return at once. "search_shimmer_layout" resolves to the bistro food PLP shimmer layout,
 * and ids the table lacks give null.
 */
fun getShimmerLayoutRes(colorId: String?): Int? {
    colorId?: return null
    // The host app callbacks get the first chance to supply a shimmer layout
    CommonsKitConfig.getQuickDeliverySDKCallback()
    QuickDeliveryLib.ensureInitialized()
    ConsumerAppSdkInit.getCallback()
    val foodShimmerLayout = if (colorId == "search_shimmer_layout") {
        com.calvizo.bistro.R.layout.shimmer_food_plp
    } else {
        null
    }
    return foodShimmerLayout
        ?: when (colorId) {
            "recommendation_rail_shimmer_layout" -> R.layout.shimmer_qd_recommendation_rail
            "recommendation_rail_plp_shimmer_layout"-> R.layout.shimmer_qd_recommendation_rail_plp
            "recommendation_rail_unbounded_v2_shimmer_layout"-> R.layout.shimmer_qd_recommendation_rail_unbounded_v2
            "search_shimmer_layout" -> when {
                HostAppUtils.appFlavors?.contains("slp-3-cards") == true ->  R.layout.shimmer_qd_plp_3_filter
                else -> R.layout.qd_shimmer_slp
            }
            "search_filter_shimmer_layout" -> R.layout.qd_shimmer_filters_slp
            "gyftr_cards_list_shimmer_layout" -> R.layout.shimmer_qd_gyftr_cards_list
            "cart_shimmer_layout" -> R.layout.qd_cart_page_shimmer_layout
            "themed_recommendation_rail_and_grid_shimmer_layout" -> R.layout.shimmer_qd_grid_and_recommendation_rail
            "recommendation_recipe_rail_shimmer_layout" -> R.layout.shimmer_qd_recommendation_recipe_rail
            "themed_recommendation_rail_shimmer_layout" -> R.layout.shimmer_qd_themed_recommendation_rail
            "feed_tab_switch_shimmer_id" -> R.layout.shimmer_qd_feed_tab_switch
            "usecase_listing_shimmer_id" -> R.layout.qd_shimmer_usecase_listing
            "pdp_transition_shimmer_id" -> R.layout.shimmer_qd_pdp_transition
            "header_default_shimmer_id" -> R.layout.header_default_shimmer
            else -> null
        }
}

/**
 * Looks up the resource chosen by resolveSpacingDimen through ResourceUtils.getDimension3, so the
 * result is that resource's value, not the token itself.
 */
fun spacingToPx(spacing: Int?): Float {
    // An unmapped or null spacing gives dimen_0.
    val dimenRes = resolveSpacingDimen(spacing, R.dimen.dimen_0)
    return ResourceUtils.getDimension3(dimenRes)
}

/** Extension form of [spacingToPx] for a spacing token held by the caller. */
@JvmName("spacingToPxOf")
fun Int?.spacingToPx(): Float = spacingToPx(this)

@DimenRes
fun resolveSpacingDimen(spacing: Int?, default: Int): Int = when (spacing) {
    0 -> R.dimen.dimen_0
    1 -> R.dimen.sushi_spacing_pico
    2 -> R.dimen.dimen_2
    3 ->  R.dimen.size_3
    4 -> R.dimen.dimen_4
    5 -> R.dimen.dimen_5
    6 -> R.dimen.size_6
    8 -> R.dimen.size_8
    10 -> R.dimen.dimen_10
    11 -> R.dimen.dimen_11
    12 -> R.dimen.size_12
    14 -> R.dimen.size14
    16 -> R.dimen.dimen_16
    18 -> R.dimen.dimen_18
    20 -> R.dimen.dimen_20
    24 -> R.dimen.size_24
    28 -> R.dimen.size_28
    32 -> R.dimen.size_32
    36 -> R.dimen.size_36
    40 -> R.dimen.size_40
    44 -> R.dimen.size_44
    48 -> R.dimen.size_48
    52 -> R.dimen.size_52
    56 -> R.dimen.size_56
    64 -> R.dimen.size_64
    72 -> R.dimen.size_72
    else -> default
}

/**
 * Only "tik_tik" has sounds, paired as click_in first and click_out second; other names give null.
 */
fun String.getClickSoundRes(): Pair<Int, Int>? = when (this) {
    "tik_tik" -> Pair( R.raw.click_in,R.raw.click_out)
    else -> null
}

/**
 * "left" and "right" map to START and END, which follow layout direction, so in a right-to-left
 * layout "left" aligns to the right. Unknown values fall back to START.
 */
fun CalvizoTextView.setTextGravity(gravity: String) {
    val gravityCode = when (gravity) {
        "left" -> GravityCompat.START
        "right" -> GravityCompat.END
        "center" -> Gravity.CENTER
        else -> Gravity.START
    }
    this.gravity = gravityCode
}

/**
 * Exactly one callback runs; null counts as false, so only true runs onTrue.
 */
fun Boolean?.runOnBoolean(onTrue:()->Unit, onFalse: () -> Unit){
    if (this == true) {
        onTrue()
    } else {
        onFalse()
    }
}

/**
 * The same as resolveSpacingDimen(spacing, default), called on the spacing itself.
 */
@JvmName("resolveSpacingDimenOf")
@DimenRes
fun Int?.resolveSpacingDimen(default: Int): Int = resolveSpacingDimen(this, default)

/**
 * The spacing helpers of this file for callers that reach them as `ViewResourceExtensions.x(...)`.
 */
object ViewResourceExtensions {

    // Delegates by fully qualified name because an unqualified call inside this object would
    // resolve to this member and recurse forever.
    @JvmStatic
    @DimenRes
    fun resolveSpacingDimen(spacing: Int?, default: Int): Int =
        com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen(spacing, default)

    // Uses the same qualified delegation; toSpacingPx below is another name for this result.
    @JvmStatic
    fun spacingToPx(spacing: Int?): Float = com.calvizo.calvizoCommonsKit.utils.extensions.spacingToPx(spacing)

    /**
     * A spacing token as pixels, the same as spacingToPx.
     */
    @JvmStatic
    fun toSpacingPx(spacing: Int?): Float = com.calvizo.calvizoCommonsKit.utils.extensions.spacingToPx(spacing)
}
