/*
 * Turns a design colour token into an Android colour integer for a given Context. getColor returns
 * 0 when the Context is null and otherwise passes the work to resolveColor. resolveColor first
 * asks the bridge stored on AtomicLibInit for an override and returns it if it is non-null.
 * Otherwise a single when maps each listed ColorToken constant to a theme attribute id from R.attr
 * and reads it through getColorFromAttr with the same context, and any other token falls back to
 * R.attr.colorPrimary. The object keeps no state of its own. The only shared value it reads is
 * AtomicLibInit.bridge, which it reads again on every call, so setting or clearing the bridge
 * changes the result of later calls without any reset here.
 */
package com.zomato.ui.atomiclib.utils

import android.annotation.SuppressLint
import android.content.Context
import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorBucket
import com.zomato.ui.atomiclib.data.ColorToken.*
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * A stateless singleton, so calls from any caller share nothing except what AtomicLibInit.bridge
 * holds at the moment of the call. There is no cache: each lookup runs the bridge check and then
 * the when again, so a change to the bridge or to the context's resources shows up on the next
 * call.
 */
object ColorTokenResolver {

    /**
     * JvmStatic exposes getColor as a real static method on the class, so Java callers can write
     * ColorTokenResolver.getColor(context, token) without going through INSTANCE. This is the only
     * public entry point. The token parameter is non-null here, even though resolveColor accepts a
     * nullable one.
     */
    @JvmStatic
    fun getColor(context: Context?, token: ColorBucket): Int {
        // A null Context is the only input this method checks itself. Every other outcome,
        // including the bridge override and the colorPrimary fallback, is decided inside
        // resolveColor.
        return if (context != null) {
            // The token reaching resolveColor from here is never null. Through this path, the
            // null-token handling inside resolveColor is never used: the bridge being skipped by
            // the safe call, and when(null) dropping to the else branch.
            resolveColor(context, token)
        } else {
            // The value 0 as an ARGB colour int has every channel zero, which is fully
            // transparent. A caller cannot tell this missing-context result apart from a token
            // whose resolved colour is also 0, so code that needs to tell them apart must check
            // the context itself before calling. Example: getColor(null, COLOR_TEXT_PRIMARY)
            // returns 0 without reading the bridge or any attribute.
            0
        }
    }

    /**
     * The suppression silences the lint check with that id for this one method, whose body is one
     * long when branch per token. The method resolves in two stages, and their order is fixed:
     * first the bridge override, then the theme attribute table. Changing that order would let
     * theme values hide host overrides.
     */
    @SuppressLint("MethodBodyMaxLineDetector")
    private fun resolveColor(context: Context, token: ColorBucket?): Int {
        // The host app's bridge may override the themed colour for a token
        val callback = AtomicLibInit.bridge
        // The bridge is copied into a local val, so the null check and the call below use the same
        // reference. The compiler can then treat it as non-null, and a change to
        // AtomicLibInit.bridge on another path partway through this call does not affect it. With
        // no bridge set, control goes straight to the attribute table.
        if (callback != null) {
            // The bridge is cast without a type check. Any object set on AtomicLibInit.bridge must
            // implement QuickDeliveryUiKitBridge, or this line throws ClassCastException for every
            // token. A null token skips the bridge.
            val color = token?.let { callback.getTokenColor(context, it) }
            // A null result from the bridge means no override for this token, and resolution goes
            // on to the when below. Any non-null Int is taken as is, including 0. Example: if the
            // bridge returns 0xFF000000 for COLOR_TEXT_PRIMARY, that value comes back and
            // R.attr.color_text_primary is never read. If the bridge returns null, the attribute
            // is read as usual.
            if (color != null) {
                // The early return means a bridge value beats every branch of the when, including
                // the colorPrimary fallback. So the host can supply a colour even for tokens that
                // have no case below.
                return color
            }
        }
        // Core tokens
        return when (token) {
            // Backgrounds
            COLOR_BACKGROUND_PRIMARY -> getColorFromAttr(R.attr.color_background_primary, context)
            // Every branch from here on has the same shape: one token constant maps to one R.attr
            // id, and the context passes on unchanged to getColorFromAttr. The colour a token
            // yields therefore depends on the context and on getColorFromAttr, not on any value
            // stored here. A when runs only its first matching branch, so a constant listed twice
            // would leave the later branch unused.
            COLOR_BACKGROUND_SECONDARY -> getColorFromAttr(R.attr.color_background_secondary, context)
            COLOR_BACKGROUND_DARK -> getColorFromAttr(R.attr.color_background_dark, context)

            // Surfaces
            COLOR_SURFACE_PRIMARY -> getColorFromAttr(R.attr.color_surface_primary, context)
            // Surface tokens, including paired accent entries where the _INTENSE constant maps to
            // the attribute with the matching _intense suffix. Each hue has its own attribute, so
            // changing one, for example green, leaves its intense form untouched unless that
            // attribute is edited as well.
            COLOR_SURFACE_SECONDARY -> getColorFromAttr(R.attr.color_surface_secondary, context)
            COLOR_SURFACE_ELEVATED -> getColorFromAttr(R.attr.color_surface_elevated, context)
            COLOR_SURFACE_INVERSE -> getColorFromAttr(R.attr.color_surface_inverse, context)
            COLOR_SURFACE_INSET -> getColorFromAttr(R.attr.color_surface_inset, context)
            COLOR_SURFACE_INSET_INTENSE -> getColorFromAttr(R.attr.color_surface_inset_intense, context)
            COLOR_SURFACE_ACCENT_GREEN -> getColorFromAttr(R.attr.color_surface_accent_green, context)
            COLOR_SURFACE_ACCENT_GREEN_INTENSE -> getColorFromAttr(R.attr.color_surface_accent_green_intense, context)
            COLOR_SURFACE_ACCENT_BLUE -> getColorFromAttr(R.attr.color_surface_accent_blue, context)
            COLOR_SURFACE_ACCENT_BLUE_INTENSE -> getColorFromAttr(R.attr.color_surface_accent_blue_intense, context)
            COLOR_SURFACE_ACCENT_YELLOW -> getColorFromAttr(R.attr.color_surface_accent_yellow, context)
            COLOR_SURFACE_ACCENT_YELLOW_INTENSE -> getColorFromAttr(R.attr.color_surface_accent_yellow_intense, context)
            COLOR_SURFACE_ACCENT_CIDER -> getColorFromAttr(R.attr.color_surface_accent_cider, context)
            COLOR_SURFACE_ACCENT_CIDER_INTENSE -> getColorFromAttr(R.attr.color_surface_accent_cider_intense, context)
            COLOR_SURFACE_ACCENT_BROWN -> getColorFromAttr(R.attr.color_surface_accent_brown, context)
            COLOR_SURFACE_ACCENT_BROWN_INTENSE -> getColorFromAttr(R.attr.color_surface_accent_brown_intense, context)
            COLOR_SURFACE_ACCENT_RED -> getColorFromAttr(R.attr.color_surface_accent_red, context)
            COLOR_SURFACE_ACCENT_RED_INTENSE -> getColorFromAttr(R.attr.color_surface_accent_red_intense, context)
            COLOR_SURFACE_ACCENT_ORANGE -> getColorFromAttr(R.attr.color_surface_accent_orange, context)
            COLOR_SURFACE_ACCENT_ORANGE_INTENSE -> getColorFromAttr(R.attr.color_surface_accent_orange_intense, context)
            COLOR_SURFACE_ACCENT_PURPLE -> getColorFromAttr(R.attr.color_surface_accent_purple, context)
            COLOR_SURFACE_ACCENT_PURPLE_INTENSE -> getColorFromAttr(R.attr.color_surface_accent_purple_intense, context)
            COLOR_SURFACE_ACCENT_PINK -> getColorFromAttr(R.attr.color_surface_accent_pink, context)
            COLOR_SURFACE_ACCENT_PINK_INTENSE -> getColorFromAttr(R.attr.color_surface_accent_pink_intense, context)
            COLOR_SURFACE_SUCCESS -> getColorFromAttr(R.attr.color_surface_success, context)
            COLOR_SURFACE_SUCCESS_DARK -> getColorFromAttr(R.attr.color_surface_success_dark, context)
            COLOR_SURFACE_OFFER -> getColorFromAttr(R.attr.color_surface_offer, context)
            COLOR_SURFACE_WARNING -> getColorFromAttr(R.attr.color_surface_warning, context)
            COLOR_SURFACE_ERROR -> getColorFromAttr(R.attr.color_surface_error, context)
            COLOR_SURFACE_ERROR_DARK -> getColorFromAttr(R.attr.color_surface_error_dark, context)
            COLOR_SURFACE_DISABLED -> getColorFromAttr(R.attr.color_surface_disabled, context)
            // The constant uses BRAND_ONLY_LIGHT with an underscore, while the attribute is spelt
            // brand_onlylight. Search for the attribute spelling when tracing this token into
            // theme resources. The same spelling pattern recurs for the text and icon brand tokens
            // below.
            COLOR_SURFACE_BRAND_ONLY_LIGHT -> getColorFromAttr(R.attr.color_surface_brand_onlylight, context)
            COLOR_SURFACE_BRAND -> getColorFromAttr(R.attr.color_surface_brand, context)
            COLOR_SURFACE_SELECTION -> getColorFromAttr(R.attr.color_surface_selection, context)
            COLOR_SURFACE_DEFAULT -> getColorFromAttr(R.attr.color_surface_default, context)
            COLOR_SURFACE_DEEPENED -> getColorFromAttr(R.attr.color_surface_deepened, context)
            COLOR_SURFACE_ACCENT_GREY -> getColorFromAttr(R.attr.color_surface_accent_grey, context)
            COLOR_SURFACE_ACCENT_TANGERINE -> getColorFromAttr(R.attr.color_surface_accent_tangerine, context)
            COLOR_SURFACE_DISCOVER -> getColorFromAttr(R.attr.color_surface_discover, context)

            // Shimmer sits apart from the surface entries by a blank line but follows the same
            // one-to-one rule. Moving it, or any branch, within the when changes nothing, because
            // every branch matches a distinct constant.
            COLOR_SURFACE_SHIMMER -> getColorFromAttr(R.attr.color_surface_shimmer, context)

            // Borders
            COLOR_BORDER_SUBTLE -> getColorFromAttr(R.attr.color_border_subtle, context)
            // Border tokens map to attributes with the same suffix. The accent entries are not in
            // name order, with purple, pink and then intense forms mixed together. When adding a
            // border token, check the whole group for an existing entry first, not just the nearby
            // lines.
            COLOR_BORDER_MODERATE -> getColorFromAttr(R.attr.color_border_moderate, context)
            COLOR_BORDER_INTENSE -> getColorFromAttr(R.attr.color_border_intense, context)
            COLOR_BORDER_INVERSE -> getColorFromAttr(R.attr.color_border_inverse, context)
            COLOR_BORDER_DARK -> getColorFromAttr(R.attr.color_border_dark, context)
            COLOR_BORDER_ACCENT_BLUE -> getColorFromAttr(R.attr.color_border_accent_blue, context)
            COLOR_BORDER_ACCENT_GREEN -> getColorFromAttr(R.attr.color_border_accent_green, context)
            COLOR_BORDER_ACCENT_ORANGE -> getColorFromAttr(R.attr.color_border_accent_orange, context)
            COLOR_BORDER_SELECTION -> getColorFromAttr(R.attr.color_border_selection, context)
            COLOR_BORDER_BRAND -> getColorFromAttr(R.attr.color_border_brand, context)
            COLOR_BORDER_SUCCESS -> getColorFromAttr(R.attr.color_border_success, context)
            COLOR_BORDER_WARNING -> getColorFromAttr(R.attr.color_border_warning, context)
            COLOR_BORDER_ERROR -> getColorFromAttr(R.attr.color_border_error, context)
            COLOR_BORDER_ACCENT_RED -> getColorFromAttr(R.attr.color_border_accent_red, context)
            COLOR_BORDER_ACCENT_RED_INTENSE -> getColorFromAttr(R.attr.color_border_accent_red_intense, context)
            COLOR_BORDER_ACCENT_YELLOW -> getColorFromAttr(R.attr.color_border_accent_yellow, context)
            COLOR_BORDER_ACCENT_YELLOW_INTENSE -> getColorFromAttr(R.attr.color_border_accent_yellow_intense, context)
            COLOR_BORDER_ACCENT_CIDER -> getColorFromAttr(R.attr.color_border_accent_cider, context)
            COLOR_BORDER_ACCENT_CIDER_INTENSE -> getColorFromAttr(R.attr.color_border_accent_cider_intense, context)
            COLOR_BORDER_ACCENT_PURPLE -> getColorFromAttr(R.attr.color_border_accent_purple, context)
            COLOR_BORDER_ACCENT_PINK -> getColorFromAttr(R.attr.color_border_accent_pink, context)
            COLOR_BORDER_ACCENT_PURPLE_INTENSE -> getColorFromAttr(R.attr.color_border_accent_purple_intense, context)
            COLOR_BORDER_ACCENT_GREEN_INTENSE -> getColorFromAttr(R.attr.color_border_accent_green_intense, context)
            COLOR_BORDER_ACCENT_ORANGE_INTENSE -> getColorFromAttr(R.attr.color_border_accent_orange_intense, context)
            COLOR_BORDER_ACCENT_BLUE_INTENSE -> getColorFromAttr(R.attr.color_border_accent_blue_intense, context)

            // Text
            COLOR_TEXT_DEFAULT -> getColorFromAttr(R.attr.color_text_default, context)
            // Text tokens. COLOR_TEXT_DEFAULT and COLOR_TEXT_PRIMARY are separate branches with
            // separate attributes, so they resolve to different colours only if the theme gives
            // those attributes different values. Nothing here links one to the other.
            COLOR_TEXT_PRIMARY -> getColorFromAttr(R.attr.color_text_primary, context)
            COLOR_TEXT_SECONDARY -> getColorFromAttr(R.attr.color_text_secondary, context)
            COLOR_TEXT_TERTIARY -> getColorFromAttr(R.attr.color_text_tertiary, context)
            COLOR_TEXT_QUATERNARY -> getColorFromAttr(R.attr.color_text_quaternary, context)
            COLOR_TEXT_DISABLED -> getColorFromAttr(R.attr.color_text_disabled, context)
            COLOR_TEXT_BRAND -> getColorFromAttr(R.attr.color_text_brand, context)
            // Same spelling mismatch as the surface brand entry: the constant has ONLY_LIGHT, and
            // the attribute has onlylight with no underscore.
            COLOR_TEXT_BRAND_ONLY_LIGHT -> getColorFromAttr(R.attr.color_text_brand_onlylight, context)
            COLOR_TEXT_OFFER -> getColorFromAttr(R.attr.color_text_offer, context)
            COLOR_TEXT_SUCCESS -> getColorFromAttr(R.attr.color_text_success, context)
            COLOR_TEXT_ERROR -> getColorFromAttr(R.attr.color_text_error, context)
            COLOR_TEXT_WARNING -> getColorFromAttr(R.attr.color_text_warning, context)
            COLOR_TEXT_INVERSE -> getColorFromAttr(R.attr.color_text_inverse, context)
            COLOR_TEXT_ACCENT_RED -> getColorFromAttr(R.attr.color_text_accent_red, context)
            COLOR_TEXT_ACCENT_RED_INTENSE -> getColorFromAttr(R.attr.color_text_accent_red_intense, context)
            COLOR_TEXT_ACCENT_GREEN -> getColorFromAttr(R.attr.color_text_accent_green, context)
            COLOR_TEXT_ACCENT_GREEN_INTENSE -> getColorFromAttr(R.attr.color_text_accent_green_intense, context)
            COLOR_TEXT_ACCENT_BLUE -> getColorFromAttr(R.attr.color_text_accent_blue, context)
            COLOR_TEXT_ACCENT_BLUE_INTENSE -> getColorFromAttr(R.attr.color_text_accent_blue_intense, context)
            COLOR_TEXT_ACCENT_PURPLE -> getColorFromAttr(R.attr.color_text_accent_purple, context)
            COLOR_TEXT_ACCENT_PURPLE_INTENSE -> getColorFromAttr(R.attr.color_text_accent_purple_intense, context)
            COLOR_TEXT_ACCENT_YELLOW -> getColorFromAttr(R.attr.color_text_accent_yellow, context)
            COLOR_TEXT_ACCENT_YELLOW_INTENSE -> getColorFromAttr(R.attr.color_text_accent_yellow_intense, context)
            COLOR_TEXT_ACCENT_TEAL -> getColorFromAttr(R.attr.color_text_accent_teal, context)
            COLOR_TEXT_ACCENT_TEAL_INTENSE -> getColorFromAttr(R.attr.color_text_accent_teal_intense, context)
            COLOR_TEXT_ACCENT_CIDER -> getColorFromAttr(R.attr.color_text_accent_cider, context)
            COLOR_TEXT_ACCENT_CIDER_INTENSE -> getColorFromAttr(R.attr.color_text_accent_cider_intense, context)
            COLOR_TEXT_ACCENT_BROWN -> getColorFromAttr(R.attr.color_text_accent_brown, context)
            COLOR_TEXT_ACCENT_BROWN_INTENSE -> getColorFromAttr(R.attr.color_text_accent_brown_intense, context)
            COLOR_TEXT_DISCOVER -> getColorFromAttr(R.attr.color_text_discover, context)
            COLOR_TEXT_LIGHT -> getColorFromAttr(R.attr.color_text_light, context)
            COLOR_TEXT_ACCENT_PINK -> getColorFromAttr(R.attr.color_text_accent_pink, context)
            COLOR_TEXT_ACCENT_ORANGE -> getColorFromAttr(R.attr.color_text_accent_orange, context)

            // Tertiary button
            COLOR_BUTTON_TERTIARY_BACKGROUND -> getColorFromAttr(R.attr.color_button_tertiary_background, context)
            // Tertiary button tokens cover background, label, icon and stroke, each with its state
            // variants as separate attributes. This code does not pick a state. A caller that
            // wants a pressed or disabled colour must ask for that token itself, for example
            // COLOR_BUTTON_TERTIARY_LABEL_PRESSED.
            COLOR_BUTTON_TERTIARY_BACKGROUND_PRESSED -> getColorFromAttr(R.attr.color_button_tertiary_background_pressed, context)
            COLOR_BUTTON_TERTIARY_LABEL -> getColorFromAttr(R.attr.color_button_tertiary_label, context)
            COLOR_BUTTON_TERTIARY_LABEL_PRESSED -> getColorFromAttr(R.attr.color_button_tertiary_label_pressed, context)
            COLOR_BUTTON_TERTIARY_LABEL_DISABLED -> getColorFromAttr(R.attr.color_button_tertiary_label_disabled, context)
            COLOR_BUTTON_TERTIARY_ICON -> getColorFromAttr(R.attr.color_button_tertiary_icon, context)
            COLOR_BUTTON_TERTIARY_ICON_PRESSED -> getColorFromAttr(R.attr.color_button_tertiary_icon_pressed, context)
            COLOR_BUTTON_TERTIARY_ICON_DISABLED -> getColorFromAttr(R.attr.color_button_tertiary_icon_disabled, context)
            COLOR_BUTTON_TERTIARY_STROKE -> getColorFromAttr(R.attr.color_button_tertiary_stroke, context)
            COLOR_BUTTON_TERTIARY_STROKE_PRESSED -> getColorFromAttr(R.attr.color_button_tertiary_stroke_pressed, context)
            COLOR_BUTTON_TERTIARY_STROKE_DISABLED -> getColorFromAttr(R.attr.color_button_tertiary_stroke_disabled, context)

            // Icons
            COLOR_ICON_PRIMARY -> getColorFromAttr(R.attr.color_icon_primary, context)
            // Icon tokens, including both COLOR_ICON_DISABLED and COLOR_ICON_ENABLE. Each reads
            // its own attribute, so there is no derived relation between an enabled and a disabled
            // icon colour in this code.
            COLOR_ICON_SECONDARY -> getColorFromAttr(R.attr.color_icon_secondary, context)
            COLOR_ICON_TERTIARY -> getColorFromAttr(R.attr.color_icon_tertiary, context)
            COLOR_ICON_QUATERNARY -> getColorFromAttr(R.attr.color_icon_quaternary, context)
            COLOR_ICON_DEFAULT -> getColorFromAttr(R.attr.color_icon_default, context)
            COLOR_ICON_BRAND -> getColorFromAttr(R.attr.color_icon_brand, context)
            COLOR_ICON_INVERSE -> getColorFromAttr(R.attr.color_icon_inverse, context)
            COLOR_ICON_DISABLED -> getColorFromAttr(R.attr.color_icon_disabled, context)
            COLOR_ICON_OFFER -> getColorFromAttr(R.attr.color_icon_offer, context)
            COLOR_ICON_WARNING -> getColorFromAttr(R.attr.color_icon_warning, context)
            COLOR_ICON_SUCCESS -> getColorFromAttr(R.attr.color_icon_success, context)
            // Again the constant is spelt BRAND_ONLY_LIGHT, and the attribute is brand_onlylight.
            COLOR_ICON_BRAND_ONLY_LIGHT -> getColorFromAttr(R.attr.color_icon_brand_onlylight, context)
            COLOR_ICON_ACCENT_ORANGE -> getColorFromAttr(R.attr.color_icon_accent_orange, context)
            COLOR_ICON_ACCENT_RED -> getColorFromAttr(R.attr.color_icon_accent_red, context)
            COLOR_ICON_ACCENT_GREEN -> getColorFromAttr(R.attr.color_icon_accent_green, context)
            COLOR_ICON_ACCENT_BLUE -> getColorFromAttr(R.attr.color_icon_accent_blue, context)
            COLOR_ICON_ACCENT_PURPLE -> getColorFromAttr(R.attr.color_icon_accent_purple, context)
            COLOR_ICON_ACCENT_YELLOW -> getColorFromAttr(R.attr.color_icon_accent_yellow, context)
            COLOR_ICON_LIGHT -> getColorFromAttr(R.attr.color_icon_light, context)
            COLOR_ICON_ENABLE -> getColorFromAttr(R.attr.color_icon_enable, context)
            COLOR_ICON_ERROR -> getColorFromAttr(R.attr.color_icon_error, context)
            COLOR_ICON_ACCENT_PINK -> getColorFromAttr(R.attr.color_icon_accent_pink, context)
            COLOR_ICON_ACCENT_TEAL -> getColorFromAttr(R.attr.color_icon_accent_teal, context)
            COLOR_ICON_DISCOVER -> getColorFromAttr(R.attr.color_icon_discover, context)

            // Primary button
            COLOR_BUTTON_PRIMARY_BACKGROUND -> getColorFromAttr(R.attr.color_button_primary_background, context)
            // Primary button tokens cover background, label and icon with pressed and disabled
            // forms. Unlike the secondary and tertiary groups, this group has no border or stroke
            // entry.
            COLOR_BUTTON_PRIMARY_BACKGROUND_PRESSED -> getColorFromAttr(R.attr.color_button_primary_background_pressed, context)
            // This constant and its attribute carry no button kind in their names. It is the only
            // disabled-background entry in the primary group, and the secondary and ghost groups
            // have no disabled-background branch of their own. A lookup for those needs this token
            // or one outside this table.
            COLOR_BUTTON_BACKGROUND_DISABLED -> getColorFromAttr(R.attr.color_button_background_disabled, context)
            COLOR_BUTTON_PRIMARY_LABEL -> getColorFromAttr(R.attr.color_button_primary_label, context)
            COLOR_BUTTON_PRIMARY_LABEL_PRESSED -> getColorFromAttr(R.attr.color_button_primary_label_pressed, context)
            // The constant's word order, LABEL_PRIMARY_DISABLED, differs from the attribute's,
            // primary_label_disabled. Search by the attribute name when following this value into
            // theme files, and by the constant name when finding callers.
            COLOR_BUTTON_LABEL_PRIMARY_DISABLED -> getColorFromAttr(R.attr.color_button_primary_label_disabled, context)
            COLOR_BUTTON_PRIMARY_ICON -> getColorFromAttr(R.attr.color_button_primary_icon, context)
            COLOR_BUTTON_PRIMARY_ICON_PRESSED -> getColorFromAttr(R.attr.color_button_primary_icon_pressed, context)
            COLOR_BUTTON_PRIMARY_ICON_DISABLED -> getColorFromAttr(R.attr.color_button_primary_icon_disabled, context)


            // Secondary button
            COLOR_BUTTON_SECONDARY_BACKGROUND -> getColorFromAttr(R.attr.color_button_secondary_background, context)
            // Secondary button tokens, including a border with pressed and disabled forms. Its
            // background has only the normal and pressed forms here.
            COLOR_BUTTON_SECONDARY_BACKGROUND_PRESSED -> getColorFromAttr(R.attr.color_button_secondary_background_pressed, context)
            COLOR_BUTTON_SECONDARY_LABEL -> getColorFromAttr(R.attr.color_button_secondary_label, context)
            COLOR_BUTTON_SECONDARY_LABEL_PRESSED -> getColorFromAttr(R.attr.color_button_secondary_label_pressed, context)
            COLOR_BUTTON_SECONDARY_LABEL_DISABLED -> getColorFromAttr(R.attr.color_button_secondary_label_disabled, context)
            COLOR_BUTTON_SECONDARY_ICON -> getColorFromAttr(R.attr.color_button_secondary_icon, context)
            COLOR_BUTTON_SECONDARY_ICON_PRESSED -> getColorFromAttr(R.attr.color_button_secondary_icon_pressed, context)
            COLOR_BUTTON_SECONDARY_ICON_DISABLED -> getColorFromAttr(R.attr.color_button_secondary_icon_disabled, context)
            COLOR_BUTTON_SECONDARY_BORDER -> getColorFromAttr(R.attr.color_button_secondary_border, context)
            COLOR_BUTTON_SECONDARY_BORDER_PRESSED -> getColorFromAttr(R.attr.color_button_secondary_border_pressed, context)
            COLOR_BUTTON_SECONDARY_BORDER_DISABLED -> getColorFromAttr(R.attr.color_button_secondary_border_disabled, context)

            // Ghost button
            COLOR_BUTTON_GHOST_BACKGROUND -> getColorFromAttr(R.attr.color_button_ghost_background, context)
            // Ghost button tokens. They mirror the secondary set for background, label and icon,
            // with no border entries.
            COLOR_BUTTON_GHOST_BACKGROUND_PRESSED -> getColorFromAttr(R.attr.color_button_ghost_background_pressed, context)
            COLOR_BUTTON_GHOST_LABEL -> getColorFromAttr(R.attr.color_button_ghost_label, context)
            COLOR_BUTTON_GHOST_LABEL_PRESSED -> getColorFromAttr(R.attr.color_button_ghost_label_pressed, context)
            COLOR_BUTTON_GHOST_LABEL_DISABLED -> getColorFromAttr(R.attr.color_button_ghost_label_disabled, context)
            COLOR_BUTTON_GHOST_ICON -> getColorFromAttr(R.attr.color_button_ghost_icon, context)
            COLOR_BUTTON_GHOST_ICON_PRESSED -> getColorFromAttr(R.attr.color_button_ghost_icon_pressed, context)
            COLOR_BUTTON_GHOST_ICON_DISABLED -> getColorFromAttr(R.attr.color_button_ghost_icon_disabled, context)

            // Collector Tokens
            COLOR_CRYSTAL_ONTIME -> getColorFromAttr(R.attr.color_crystal_ontime, context)
            // The crystal group maps four tokens straight to same-named attributes. The
            // POLYLINE_AERIAL_CURVED entry is a plain colour lookup like the others, with no shape
            // or path logic here.
            COLOR_CRYSTAL_DELAY -> getColorFromAttr(R.attr.color_crystal_delay, context)
            COLOR_CRYSTAL_RAIN -> getColorFromAttr(R.attr.color_crystal_rain, context)
            COLOR_CRYSTAL_POLYLINE_AERIAL_CURVED -> getColorFromAttr(R.attr.color_crystal_polyline_aerial_curved, context)

            // Rating Collector Tokens
            COLOR_RES_RATING_BACKGROUND_00 -> getColorFromAttr(R.attr.color_res_rating_background_00, context)
            // Rating background tokens carry numeric suffixes, 00, then 15 through 50 in steps of
            // 5. Each suffix maps to the attribute with the same suffix, and nothing here computes
            // between steps or picks a step from a number. The caller must choose the token. The
            // _NEW label, background and border tokens form a separate set with their own
            // attributes.
            COLOR_RES_RATING_BACKGROUND_15 -> getColorFromAttr(R.attr.color_res_rating_background_15, context)
            COLOR_RES_RATING_BACKGROUND_20 -> getColorFromAttr(R.attr.color_res_rating_background_20, context)
            COLOR_RES_RATING_BACKGROUND_25 -> getColorFromAttr(R.attr.color_res_rating_background_25, context)
            COLOR_RES_RATING_BACKGROUND_30 -> getColorFromAttr(R.attr.color_res_rating_background_30, context)
            COLOR_RES_RATING_BACKGROUND_35 -> getColorFromAttr(R.attr.color_res_rating_background_35, context)
            COLOR_RES_RATING_BACKGROUND_40 -> getColorFromAttr(R.attr.color_res_rating_background_40, context)
            COLOR_RES_RATING_BACKGROUND_45 -> getColorFromAttr(R.attr.color_res_rating_background_45, context)
            COLOR_RES_RATING_BACKGROUND_50 -> getColorFromAttr(R.attr.color_res_rating_background_50, context)
            COLOR_RES_RATING_LABEL -> getColorFromAttr(R.attr.color_res_rating_label, context)
            COLOR_RES_RATING_LABEL_NEW -> getColorFromAttr(R.attr.color_res_rating_label_new, context)
            COLOR_RES_RATING_BACKGROUND_NEW -> getColorFromAttr(R.attr.color_res_rating_background_new, context)
            COLOR_RES_RATING_BORDER_NEW -> getColorFromAttr(R.attr.color_res_rating_border_new, context)

            // Dish Rating Collector Tokens
            COLOR_DISH_RATING_BACKGROUND -> getColorFromAttr(R.attr.color_dish_rating_background, context)
            // Dish rating tokens cover background, border and icon. This group has no label entry,
            // so any text colour for it must come from another token.
            COLOR_DISH_RATING_BORDER -> getColorFromAttr(R.attr.color_dish_rating_border, context)
            COLOR_DISH_RATING_ICON -> getColorFromAttr(R.attr.color_dish_rating_icon, context)

            // Stepper Collector Tokens
            COLOR_STEPPER_PRIMARY_BACKGROUND -> getColorFromAttr(R.attr.color_stepper_primary_background, context)
            // Stepper tokens come in primary and secondary sets, each with disabled and
            // customisable forms where listed. COLOR_STEPPER_SECONDARY_LABEL_NUMBER and
            // COLOR_STEPPER_SECONDARY_BORDER exist only on the secondary side, so a primary lookup
            // for them falls to the else branch unless a case is added.
            COLOR_STEPPER_PRIMARY_BACKGROUND_DISABLED -> getColorFromAttr(R.attr.color_stepper_primary_background_disabled, context)
            COLOR_STEPPER_PRIMARY_LABEL -> getColorFromAttr(R.attr.color_stepper_primary_label, context)
            COLOR_STEPPER_PRIMARY_LABEL_DISABLED -> getColorFromAttr(R.attr.color_stepper_primary_label_disabled, context)
            COLOR_STEPPER_PRIMARY_LABEL_CUSTOMISABLE -> getColorFromAttr(R.attr.color_stepper_primary_label_customisable, context)
            COLOR_STEPPER_PRIMARY_ICON -> getColorFromAttr(R.attr.color_stepper_primary_icon, context)
            COLOR_STEPPER_PRIMARY_ICON_DISABLED -> getColorFromAttr(R.attr.color_stepper_primary_icon_disabled, context)
            COLOR_STEPPER_SECONDARY_BACKGROUND -> getColorFromAttr(R.attr.color_stepper_secondary_background, context)
            COLOR_STEPPER_SECONDARY_BACKGROUND_DISABLED -> getColorFromAttr(R.attr.color_stepper_secondary_background_disabled, context)
            COLOR_STEPPER_SECONDARY_LABEL_NUMBER -> getColorFromAttr(R.attr.color_stepper_secondary_label_number, context)
            COLOR_STEPPER_SECONDARY_LABEL -> getColorFromAttr(R.attr.color_stepper_secondary_label, context)
            COLOR_STEPPER_SECONDARY_LABEL_DISABLED -> getColorFromAttr(R.attr.color_stepper_secondary_label_disabled, context)
            COLOR_STEPPER_SECONDARY_LABEL_CUSTOMISABLE -> getColorFromAttr(R.attr.color_stepper_secondary_label_customisable, context)
            COLOR_STEPPER_SECONDARY_ICON -> getColorFromAttr(R.attr.color_stepper_secondary_icon, context)
            COLOR_STEPPER_SECONDARY_ICON_DISABLED -> getColorFromAttr(R.attr.color_stepper_secondary_icon_disabled, context)
            COLOR_STEPPER_SECONDARY_BORDER -> getColorFromAttr(R.attr.color_stepper_secondary_border, context)

            // Abstract (base) colors
            COLOR_BASE_GREY_050 -> getColorFromAttr(R.attr.color_base_grey_050, context)
            // Base palette tokens: fifteen hue families, each with ten steps suffixed 050 and 100
            // through 900, plus black, white and transparent, which gives 153 branches. Each maps
            // to the attribute with the identical hue and step, so COLOR_BASE_GREY_100 reads
            // R.attr.color_base_grey_100. A new step needs both a ColorToken constant and an
            // attribute, and then a branch here.
            COLOR_BASE_GREY_100 -> getColorFromAttr(R.attr.color_base_grey_100, context)
            COLOR_BASE_GREY_200 -> getColorFromAttr(R.attr.color_base_grey_200, context)
            COLOR_BASE_GREY_300 -> getColorFromAttr(R.attr.color_base_grey_300, context)
            COLOR_BASE_GREY_400 -> getColorFromAttr(R.attr.color_base_grey_400, context)
            COLOR_BASE_GREY_500 -> getColorFromAttr(R.attr.color_base_grey_500, context)
            COLOR_BASE_GREY_600 -> getColorFromAttr(R.attr.color_base_grey_600, context)
            COLOR_BASE_GREY_700 -> getColorFromAttr(R.attr.color_base_grey_700, context)
            COLOR_BASE_GREY_800 -> getColorFromAttr(R.attr.color_base_grey_800, context)
            COLOR_BASE_GREY_900 -> getColorFromAttr(R.attr.color_base_grey_900, context)
            COLOR_BASE_SLATE_050 -> getColorFromAttr(R.attr.color_base_slate_050, context)
            COLOR_BASE_SLATE_100 -> getColorFromAttr(R.attr.color_base_slate_100, context)
            COLOR_BASE_SLATE_200 -> getColorFromAttr(R.attr.color_base_slate_200, context)
            COLOR_BASE_SLATE_300 -> getColorFromAttr(R.attr.color_base_slate_300, context)
            COLOR_BASE_SLATE_400 -> getColorFromAttr(R.attr.color_base_slate_400, context)
            COLOR_BASE_SLATE_500 -> getColorFromAttr(R.attr.color_base_slate_500, context)
            COLOR_BASE_SLATE_600 -> getColorFromAttr(R.attr.color_base_slate_600, context)
            COLOR_BASE_SLATE_700 -> getColorFromAttr(R.attr.color_base_slate_700, context)
            COLOR_BASE_SLATE_800 -> getColorFromAttr(R.attr.color_base_slate_800, context)
            COLOR_BASE_SLATE_900 -> getColorFromAttr(R.attr.color_base_slate_900, context)
            COLOR_BASE_RED_050 -> getColorFromAttr(R.attr.color_base_red_050, context)
            COLOR_BASE_RED_100 -> getColorFromAttr(R.attr.color_base_red_100, context)
            COLOR_BASE_RED_200 -> getColorFromAttr(R.attr.color_base_red_200, context)
            COLOR_BASE_RED_300 -> getColorFromAttr(R.attr.color_base_red_300, context)
            COLOR_BASE_RED_400 -> getColorFromAttr(R.attr.color_base_red_400, context)
            COLOR_BASE_RED_500 -> getColorFromAttr(R.attr.color_base_red_500, context)
            COLOR_BASE_RED_600 -> getColorFromAttr(R.attr.color_base_red_600, context)
            COLOR_BASE_RED_700 -> getColorFromAttr(R.attr.color_base_red_700, context)
            COLOR_BASE_RED_800 -> getColorFromAttr(R.attr.color_base_red_800, context)
            COLOR_BASE_RED_900 -> getColorFromAttr(R.attr.color_base_red_900, context)
            COLOR_BASE_GREEN_050 -> getColorFromAttr(R.attr.color_base_green_050, context)
            COLOR_BASE_GREEN_100 -> getColorFromAttr(R.attr.color_base_green_100, context)
            COLOR_BASE_GREEN_200 -> getColorFromAttr(R.attr.color_base_green_200, context)
            COLOR_BASE_GREEN_300 -> getColorFromAttr(R.attr.color_base_green_300, context)
            COLOR_BASE_GREEN_400 -> getColorFromAttr(R.attr.color_base_green_400, context)
            COLOR_BASE_GREEN_500 -> getColorFromAttr(R.attr.color_base_green_500, context)
            COLOR_BASE_GREEN_600 -> getColorFromAttr(R.attr.color_base_green_600, context)
            COLOR_BASE_GREEN_700 -> getColorFromAttr(R.attr.color_base_green_700, context)
            COLOR_BASE_GREEN_800 -> getColorFromAttr(R.attr.color_base_green_800, context)
            COLOR_BASE_GREEN_900 -> getColorFromAttr(R.attr.color_base_green_900, context)
            COLOR_BASE_BLUE_050 -> getColorFromAttr(R.attr.color_base_blue_050, context)
            COLOR_BASE_BLUE_100 -> getColorFromAttr(R.attr.color_base_blue_100, context)
            COLOR_BASE_BLUE_200 -> getColorFromAttr(R.attr.color_base_blue_200, context)
            COLOR_BASE_BLUE_300 -> getColorFromAttr(R.attr.color_base_blue_300, context)
            COLOR_BASE_BLUE_400 -> getColorFromAttr(R.attr.color_base_blue_400, context)
            COLOR_BASE_BLUE_500 -> getColorFromAttr(R.attr.color_base_blue_500, context)
            COLOR_BASE_BLUE_600 -> getColorFromAttr(R.attr.color_base_blue_600, context)
            COLOR_BASE_BLUE_700 -> getColorFromAttr(R.attr.color_base_blue_700, context)
            COLOR_BASE_BLUE_800 -> getColorFromAttr(R.attr.color_base_blue_800, context)
            COLOR_BASE_BLUE_900 -> getColorFromAttr(R.attr.color_base_blue_900, context)
            COLOR_BASE_YELLOW_050 -> getColorFromAttr(R.attr.color_base_yellow_050, context)
            COLOR_BASE_YELLOW_100 -> getColorFromAttr(R.attr.color_base_yellow_100, context)
            COLOR_BASE_YELLOW_200 -> getColorFromAttr(R.attr.color_base_yellow_200, context)
            COLOR_BASE_YELLOW_300 -> getColorFromAttr(R.attr.color_base_yellow_300, context)
            COLOR_BASE_YELLOW_400 -> getColorFromAttr(R.attr.color_base_yellow_400, context)
            COLOR_BASE_YELLOW_500 -> getColorFromAttr(R.attr.color_base_yellow_500, context)
            COLOR_BASE_YELLOW_600 -> getColorFromAttr(R.attr.color_base_yellow_600, context)
            COLOR_BASE_YELLOW_700 -> getColorFromAttr(R.attr.color_base_yellow_700, context)
            COLOR_BASE_YELLOW_800 -> getColorFromAttr(R.attr.color_base_yellow_800, context)
            COLOR_BASE_YELLOW_900 -> getColorFromAttr(R.attr.color_base_yellow_900, context)
            COLOR_BASE_PURPLE_050 -> getColorFromAttr(R.attr.color_base_purple_050, context)
            COLOR_BASE_PURPLE_100 -> getColorFromAttr(R.attr.color_base_purple_100, context)
            COLOR_BASE_PURPLE_200 -> getColorFromAttr(R.attr.color_base_purple_200, context)
            COLOR_BASE_PURPLE_300 -> getColorFromAttr(R.attr.color_base_purple_300, context)
            COLOR_BASE_PURPLE_400 -> getColorFromAttr(R.attr.color_base_purple_400, context)
            COLOR_BASE_PURPLE_500 -> getColorFromAttr(R.attr.color_base_purple_500, context)
            COLOR_BASE_PURPLE_600 -> getColorFromAttr(R.attr.color_base_purple_600, context)
            COLOR_BASE_PURPLE_700 -> getColorFromAttr(R.attr.color_base_purple_700, context)
            COLOR_BASE_PURPLE_800 -> getColorFromAttr(R.attr.color_base_purple_800, context)
            COLOR_BASE_PURPLE_900 -> getColorFromAttr(R.attr.color_base_purple_900, context)
            COLOR_BASE_INDIGO_050 -> getColorFromAttr(R.attr.color_base_indigo_050, context)
            COLOR_BASE_INDIGO_100 -> getColorFromAttr(R.attr.color_base_indigo_100, context)
            COLOR_BASE_INDIGO_200 -> getColorFromAttr(R.attr.color_base_indigo_200, context)
            COLOR_BASE_INDIGO_300 -> getColorFromAttr(R.attr.color_base_indigo_300, context)
            COLOR_BASE_INDIGO_400 -> getColorFromAttr(R.attr.color_base_indigo_400, context)
            COLOR_BASE_INDIGO_500 -> getColorFromAttr(R.attr.color_base_indigo_500, context)
            COLOR_BASE_INDIGO_600 -> getColorFromAttr(R.attr.color_base_indigo_600, context)
            COLOR_BASE_INDIGO_700 -> getColorFromAttr(R.attr.color_base_indigo_700, context)
            COLOR_BASE_INDIGO_800 -> getColorFromAttr(R.attr.color_base_indigo_800, context)
            COLOR_BASE_INDIGO_900 -> getColorFromAttr(R.attr.color_base_indigo_900, context)
            COLOR_BASE_BROWN_050 -> getColorFromAttr(R.attr.color_base_brown_050, context)
            COLOR_BASE_BROWN_100 -> getColorFromAttr(R.attr.color_base_brown_100, context)
            COLOR_BASE_BROWN_200 -> getColorFromAttr(R.attr.color_base_brown_200, context)
            COLOR_BASE_BROWN_300 -> getColorFromAttr(R.attr.color_base_brown_300, context)
            COLOR_BASE_BROWN_400 -> getColorFromAttr(R.attr.color_base_brown_400, context)
            COLOR_BASE_BROWN_500 -> getColorFromAttr(R.attr.color_base_brown_500, context)
            COLOR_BASE_BROWN_600 -> getColorFromAttr(R.attr.color_base_brown_600, context)
            COLOR_BASE_BROWN_700 -> getColorFromAttr(R.attr.color_base_brown_700, context)
            COLOR_BASE_BROWN_800 -> getColorFromAttr(R.attr.color_base_brown_800, context)
            COLOR_BASE_BROWN_900 -> getColorFromAttr(R.attr.color_base_brown_900, context)
            COLOR_BASE_CIDER_050 -> getColorFromAttr(R.attr.color_base_cider_050, context)
            COLOR_BASE_CIDER_100 -> getColorFromAttr(R.attr.color_base_cider_100, context)
            COLOR_BASE_CIDER_200 -> getColorFromAttr(R.attr.color_base_cider_200, context)
            COLOR_BASE_CIDER_300 -> getColorFromAttr(R.attr.color_base_cider_300, context)
            COLOR_BASE_CIDER_400 -> getColorFromAttr(R.attr.color_base_cider_400, context)
            COLOR_BASE_CIDER_500 -> getColorFromAttr(R.attr.color_base_cider_500, context)
            COLOR_BASE_CIDER_600 -> getColorFromAttr(R.attr.color_base_cider_600, context)
            COLOR_BASE_CIDER_700 -> getColorFromAttr(R.attr.color_base_cider_700, context)
            COLOR_BASE_CIDER_800 -> getColorFromAttr(R.attr.color_base_cider_800, context)
            COLOR_BASE_CIDER_900 -> getColorFromAttr(R.attr.color_base_cider_900, context)
            COLOR_BASE_TEAL_050 -> getColorFromAttr(R.attr.color_base_teal_050, context)
            COLOR_BASE_TEAL_100 -> getColorFromAttr(R.attr.color_base_teal_100, context)
            COLOR_BASE_TEAL_200 -> getColorFromAttr(R.attr.color_base_teal_200, context)
            COLOR_BASE_TEAL_300 -> getColorFromAttr(R.attr.color_base_teal_300, context)
            COLOR_BASE_TEAL_400 -> getColorFromAttr(R.attr.color_base_teal_400, context)
            COLOR_BASE_TEAL_500 -> getColorFromAttr(R.attr.color_base_teal_500, context)
            COLOR_BASE_TEAL_600 -> getColorFromAttr(R.attr.color_base_teal_600, context)
            COLOR_BASE_TEAL_700 -> getColorFromAttr(R.attr.color_base_teal_700, context)
            COLOR_BASE_TEAL_800 -> getColorFromAttr(R.attr.color_base_teal_800, context)
            COLOR_BASE_TEAL_900 -> getColorFromAttr(R.attr.color_base_teal_900, context)
            COLOR_BASE_ORANGE_050 -> getColorFromAttr(R.attr.color_base_orange_050, context)
            COLOR_BASE_ORANGE_100 -> getColorFromAttr(R.attr.color_base_orange_100, context)
            COLOR_BASE_ORANGE_200 -> getColorFromAttr(R.attr.color_base_orange_200, context)
            COLOR_BASE_ORANGE_300 -> getColorFromAttr(R.attr.color_base_orange_300, context)
            COLOR_BASE_ORANGE_400 -> getColorFromAttr(R.attr.color_base_orange_400, context)
            COLOR_BASE_ORANGE_500 -> getColorFromAttr(R.attr.color_base_orange_500, context)
            COLOR_BASE_ORANGE_600 -> getColorFromAttr(R.attr.color_base_orange_600, context)
            COLOR_BASE_ORANGE_700 -> getColorFromAttr(R.attr.color_base_orange_700, context)
            COLOR_BASE_ORANGE_800 -> getColorFromAttr(R.attr.color_base_orange_800, context)
            COLOR_BASE_ORANGE_900 -> getColorFromAttr(R.attr.color_base_orange_900, context)
            COLOR_BASE_PINK_050 -> getColorFromAttr(R.attr.color_base_pink_050, context)
            COLOR_BASE_PINK_100 -> getColorFromAttr(R.attr.color_base_pink_100, context)
            COLOR_BASE_PINK_200 -> getColorFromAttr(R.attr.color_base_pink_200, context)
            COLOR_BASE_PINK_300 -> getColorFromAttr(R.attr.color_base_pink_300, context)
            COLOR_BASE_PINK_400 -> getColorFromAttr(R.attr.color_base_pink_400, context)
            COLOR_BASE_PINK_500 -> getColorFromAttr(R.attr.color_base_pink_500, context)
            COLOR_BASE_PINK_600 -> getColorFromAttr(R.attr.color_base_pink_600, context)
            COLOR_BASE_PINK_700 -> getColorFromAttr(R.attr.color_base_pink_700, context)
            COLOR_BASE_PINK_800 -> getColorFromAttr(R.attr.color_base_pink_800, context)
            COLOR_BASE_PINK_900 -> getColorFromAttr(R.attr.color_base_pink_900, context)
            COLOR_BASE_LIME_050 -> getColorFromAttr(R.attr.color_base_lime_050, context)
            COLOR_BASE_LIME_100 -> getColorFromAttr(R.attr.color_base_lime_100, context)
            COLOR_BASE_LIME_200 -> getColorFromAttr(R.attr.color_base_lime_200, context)
            COLOR_BASE_LIME_300 -> getColorFromAttr(R.attr.color_base_lime_300, context)
            COLOR_BASE_LIME_400 -> getColorFromAttr(R.attr.color_base_lime_400, context)
            COLOR_BASE_LIME_500 -> getColorFromAttr(R.attr.color_base_lime_500, context)
            COLOR_BASE_LIME_600 -> getColorFromAttr(R.attr.color_base_lime_600, context)
            COLOR_BASE_LIME_700 -> getColorFromAttr(R.attr.color_base_lime_700, context)
            COLOR_BASE_LIME_800 -> getColorFromAttr(R.attr.color_base_lime_800, context)
            COLOR_BASE_LIME_900 -> getColorFromAttr(R.attr.color_base_lime_900, context)
            COLOR_BASE_ONION_050 -> getColorFromAttr(R.attr.color_base_onion_050, context)
            COLOR_BASE_ONION_100 -> getColorFromAttr(R.attr.color_base_onion_100, context)
            COLOR_BASE_ONION_200 -> getColorFromAttr(R.attr.color_base_onion_200, context)
            COLOR_BASE_ONION_300 -> getColorFromAttr(R.attr.color_base_onion_300, context)
            COLOR_BASE_ONION_400 -> getColorFromAttr(R.attr.color_base_onion_400, context)
            COLOR_BASE_ONION_500 -> getColorFromAttr(R.attr.color_base_onion_500, context)
            COLOR_BASE_ONION_600 -> getColorFromAttr(R.attr.color_base_onion_600, context)
            COLOR_BASE_ONION_700 -> getColorFromAttr(R.attr.color_base_onion_700, context)
            COLOR_BASE_ONION_800 -> getColorFromAttr(R.attr.color_base_onion_800, context)
            COLOR_BASE_ONION_900 -> getColorFromAttr(R.attr.color_base_onion_900, context)
            COLOR_BASE_BLACK -> getColorFromAttr(R.attr.color_base_black, context)
            COLOR_BASE_WHITE -> getColorFromAttr(R.attr.color_base_white, context)
            COLOR_BASE_TRANSPARENT -> getColorFromAttr(R.attr.color_base_transparent, context)

            // Slider Collector Tokens
            COLOR_SLIDER_BACKGROUND -> getColorFromAttr(R.attr.color_slider_background, context)
            // Slider tokens cover background, label and icon with pressed and disabled forms.
            // COLOR_SLIDER_LABEL_COMPLETE is the one extra state, and it applies only to the
            // label.
            COLOR_SLIDER_BACKGROUND_PRESSED -> getColorFromAttr(R.attr.color_slider_background_pressed, context)
            COLOR_SLIDER_BACKGROUND_DISABLED -> getColorFromAttr(R.attr.color_slider_background_disabled, context)
            COLOR_SLIDER_LABEL -> getColorFromAttr(R.attr.color_slider_label, context)
            COLOR_SLIDER_LABEL_PRESSED -> getColorFromAttr(R.attr.color_slider_label_pressed, context)
            COLOR_SLIDER_LABEL_DISABLED -> getColorFromAttr(R.attr.color_slider_label_disabled, context)
            COLOR_SLIDER_LABEL_COMPLETE -> getColorFromAttr(R.attr.color_slider_label_complete, context)
            COLOR_SLIDER_ICON -> getColorFromAttr(R.attr.color_slider_icon, context)
            COLOR_SLIDER_ICON_PRESSED -> getColorFromAttr(R.attr.color_slider_icon_pressed, context)
            COLOR_SLIDER_ICON_DISABLED -> getColorFromAttr(R.attr.color_slider_icon_disabled, context)

            // Filter Collector Tokens
            COLOR_FILTER_BACKGROUND_SUCCESS -> getColorFromAttr(R.attr.color_filter_background_success, context)

            // Filter tokens sit in blank-line-separated groups for background, stroke, label and
            // icon. The only filter background token here is the success one. Stroke has success
            // and disabled forms, while label and icon have only disabled forms.
            COLOR_FILTER_STROKE -> getColorFromAttr(R.attr.color_filter_stroke, context)
            COLOR_FILTER_STROKE_SUCCESS -> getColorFromAttr(R.attr.color_filter_stroke_success, context)
            COLOR_FILTER_STROKE_DISABLED -> getColorFromAttr(R.attr.color_filter_stroke_disabled, context)

            COLOR_FILTER_LABEL -> getColorFromAttr(R.attr.color_filter_label, context)
            COLOR_FILTER_LABEL_DISABLED -> getColorFromAttr(R.attr.color_filter_label_disabled, context)

            COLOR_FILTER_ICON -> getColorFromAttr(R.attr.color_filter_icon, context)
            COLOR_FILTER_ICON_DISABLED -> getColorFromAttr(R.attr.color_filter_icon_disabled, context)

            else -> {
                // Any ColorBucket value that matches none of the constants above lands here, and
                // so does a null token, because when(null) matches no constant. Example:
                // resolveColor(ctx, null) skips the bridge through the safe call and then returns
                // the colorPrimary attribute. Since this else exists, adding a ColorToken constant
                // without a branch causes no compile error; that token quietly resolves to
                // colorPrimary unless the bridge supplies a value.
                getColorFromAttr(R.attr.colorPrimary, context)
            }
        }
    }
}
