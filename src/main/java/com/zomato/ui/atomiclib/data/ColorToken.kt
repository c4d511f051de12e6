/*
 * Defines the named colour tokens that serialized data can refer to, pairing each Kotlin constant
 * with a dotted token string. Gson turns a JSON string into a constant by matching it against the
 * @SerializedName value, or an alternate when reading, and writes the value back out. The token
 * property carries the same string for code that already holds a constant. Entries are grouped by
 * role (background, surface, border, icon, stepper, button, tag, text, crystal, rating, shimmer,
 * dish rating), then base palette hues, then slider and filter tokens. No state is shared and no
 * call order is required; serialized names only need to stay unique and match what the JSON
 * producer sends.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ColorToken(
    val token: String
) : ColorBucket {

    // Background
    @Expose
    @SerializedName(value = "color.background.primary")
    COLOR_BACKGROUND_PRIMARY(
        token = "color.background.primary"
    ),

    /**
     * A JSON string "color.background.secondary" reads as this constant. Gson compares names
     * exactly, so "Color.Background.Secondary" matches nothing and reads as null rather than
     * throwing. A caller holding the result must therefore allow for a missing token.
     */
    @Expose
    @SerializedName(value = "color.background.secondary")
    COLOR_BACKGROUND_SECONDARY(
        token = "color.background.secondary"
    ),

    /**
     * Most constant names are the token upper-cased with dots and hyphens turned into underscores,
     * as here: "color.background.dark" becomes COLOR_BACKGROUND_DARK. That is the quickest way to
     * find an entry from a JSON value, but check the annotation, because a few names break the
     * pattern.
     */
    @Expose
    @SerializedName(value = "color.background.dark")
    COLOR_BACKGROUND_DARK(
        token = "color.background.dark"
    ),

    //Surface
    @Expose
    @SerializedName(value = "color.surface.primary")
    COLOR_SURFACE_PRIMARY(
        token = "color.surface.primary"
    ),

    /**
     * The enum stores only names, never colour values. Surface primary and surface default are
     * therefore just two distinct strings, and whatever colour each yields is decided by the code
     * that consumes token.
     */
    @Expose
    @SerializedName(value = "color.surface.default")
    COLOR_SURFACE_DEFAULT(
        token = "color.surface.default"
    ),
    /**
     * To add a surface tone, add a constant whose annotation value and token carry the same new
     * string. A string placed only in token is never matched while reading JSON, so such an entry
     * would never arrive from serialized data.
     */
    @Expose
    @SerializedName(value = "color.surface.deepened")
    COLOR_SURFACE_DEEPENED(
        token = "color.surface.deepened"
    ),

    /**
     * Status surfaces such as warning, error, success and offer are flat dotted names with no
     * fallback between them. JSON naming a status that has no entry, for example
     * "color.surface.info", reads as null instead of falling back to a nearby token.
     */
    @Expose
    @SerializedName(value = "color.surface.warning")
    COLOR_SURFACE_WARNING(
        token = "color.surface.warning"
    ),

    /**
     * Gson matches the whole string, so "color.surface.error" and "color.surface.error.dark" on
     * the next entry are unrelated for lookup. Neither is tried when the other is missing.
     */
    @Expose
    @SerializedName(value = "color.surface.error")
    COLOR_SURFACE_ERROR(
        token = "color.surface.error"
    ),

    /**
     * The extra ".dark" segment makes this a separate key from "color.surface.error"; a payload
     * naming "color.surface.error.dark" never resolves to the plain error surface.
     */
    @Expose
    @SerializedName(value = "color.surface.error.dark")
    COLOR_SURFACE_ERROR_DARK(
        token = "color.surface.error.dark"
    ),

    /**
     * Secondary sits after the status tokens, not next to primary. Position matters only for
     * ordinal and values() order, never for lookup by name.
     */
    @Expose
    @SerializedName(value = "color.surface.secondary")
    COLOR_SURFACE_SECONDARY(
        token = "color.surface.secondary"
    ),

    /**
     * A new entry can go anywhere in the list as far as Gson is concerned, since matching is by
     * name. Only code that iterates values() or stores ordinals sees a different result.
     */
    @Expose
    @SerializedName(value = "color.surface.elevated")
    COLOR_SURFACE_ELEVATED(
        token = "color.surface.elevated"
    ),

    /**
     * The inverse token is a separate name from the primary and default surfaces. Nothing in the
     * enum pairs it with either of them, so any link is made by the consumer.
     */
    @Expose
    @SerializedName(value = "color.surface.inverse")
    COLOR_SURFACE_INVERSE(
        token = "color.surface.inverse"
    ),

    /**
     * Lookup matches whole strings, so "color.surface.inset" here and
     * "color.surface.inset-intense" on the next entry do not share a prefix rule. Reading
     * "color.surface.inset-" matches neither.
     */
    @Expose
    @SerializedName(value = "color.surface.inset")
    COLOR_SURFACE_INSET(
        token = "color.surface.inset"
    ),

    /**
     * The hyphen stays inside the last token segment, and the constant name turns it into an
     * underscore: "inset-intense" becomes INSET_INTENSE. The reverse mapping is ambiguous, since
     * INSET_INTENSE could equally stand for "inset.intense", so derive tokens from the annotation,
     * not from the name.
     */
    @Expose
    @SerializedName(value = "color.surface.inset-intense")
    COLOR_SURFACE_INSET_INTENSE(
        token = "color.surface.inset-intense"
    ),

    /**
     * "brand-onlylight" maps to BRAND_ONLY_LIGHT, splitting "onlylight" into two words.
     * Upper-casing the token mechanically would give BRAND_ONLYLIGHT, so a name built from the
     * token would miss this constant.
     */
    @Expose
    @SerializedName(value = "color.surface.brand-onlylight")
    COLOR_SURFACE_BRAND_ONLY_LIGHT(
        token = "color.surface.brand-onlylight"
    ),

    /**
     * This plain brand surface and the "brand-onlylight" entry above are distinct names, and
     * neither stands in for the other when one is missing from a payload.
     */
    @Expose
    @SerializedName(value = "color.surface.brand")
    COLOR_SURFACE_BRAND(
        token = "color.surface.brand"
    ),

    /**
     * Success follows the same flat status pattern as warning and error, and likewise has a
     * ".dark" variant on the next entry that is matched as a completely separate string.
     */
    @Expose
    @SerializedName(value = "color.surface.success")
    COLOR_SURFACE_SUCCESS(
        token = "color.surface.success"
    ),

    /**
     * Like "color.surface.error.dark", this adds one segment to a status token. The two success
     * entries are independent keys with no fallback between them.
     */
    @Expose
    @SerializedName(value = "color.surface.success.dark")
    COLOR_SURFACE_SUCCESS_DARK(
        token = "color.surface.success.dark"
    ),

    /**
     * Offer exists for surfaces, icons and text, each under its own prefix. Matching
     * "color.surface.offer" never yields COLOR_ICON_OFFER or COLOR_TEXT_OFFER.
     */
    @Expose
    @SerializedName(value = "color.surface.offer")
    COLOR_SURFACE_OFFER(
        token = "color.surface.offer"
    ),

    /**
     * "disabled" in this group is a plain status segment. Buttons, steppers, sliders and filters
     * instead append ".disabled" to a specific part, such as "color.slider.icon.disabled".
     */
    @Expose
    @SerializedName(value = "color.surface.disabled")
    COLOR_SURFACE_DISABLED(
        token = "color.surface.disabled"
    ),

    /**
     * Accent surfaces mostly come in base and "-intense" pairs, but grey and tangerine below have
     * only a base entry. JSON asking for "color.surface.accent.grey-intense" reads as null.
     */
    @Expose
    @SerializedName(value = "color.surface.accent.green")
    COLOR_SURFACE_ACCENT_GREEN(
        token = "color.surface.accent.green"
    ),

    /**
     * The "-intense" suffix is part of the final segment, so this matches only
     * "color.surface.accent.green-intense" exactly; "color.surface.accent.green.intense" with a
     * dot matches nothing.
     */
    @Expose
    @SerializedName(value = "color.surface.accent.green-intense")
    COLOR_SURFACE_ACCENT_GREEN_INTENSE(
        token = "color.surface.accent.green-intense"
    ),

    @Expose
    @SerializedName(value = "color.surface.accent.yellow")
    COLOR_SURFACE_ACCENT_YELLOW(
        token = "color.surface.accent.yellow"
    ),

    /**
     * Yellow keeps its base and intense entries next to each other. Blue does not: its intense
     * entry comes several lines later.
     */
    @Expose
    @SerializedName(value = "color.surface.accent.yellow-intense")
    COLOR_SURFACE_ACCENT_YELLOW_INTENSE(
        token = "color.surface.accent.yellow-intense"
    ),

    @Expose
    @SerializedName(value = "color.surface.accent.blue")
    COLOR_SURFACE_ACCENT_BLUE(
        token = "color.surface.accent.blue"
    ),

    /**
     * Red keeps its base and intense entries adjacent, like green, yellow and orange do.
     */
    @Expose
    @SerializedName(value = "color.surface.accent.red")
    COLOR_SURFACE_ACCENT_RED(
        token = "color.surface.accent.red"
    ),

    @Expose
    @SerializedName(value = "color.surface.accent.red-intense")
    COLOR_SURFACE_ACCENT_RED_INTENSE(
        token = "color.surface.accent.red-intense"
    ),

    @Expose
    @SerializedName(value = "color.surface.accent.orange")
    COLOR_SURFACE_ACCENT_ORANGE(
        token = "color.surface.accent.orange"
    ),

    @Expose
    @SerializedName(value = "color.surface.accent.orange-intense")
    COLOR_SURFACE_ACCENT_ORANGE_INTENSE(
        token = "color.surface.accent.orange-intense"
    ),

    /**
     * Purple's intense entry follows after a blank gap. The spacing has no effect on the enum.
     */
    @Expose
    @SerializedName(value = "color.surface.accent.purple")
    COLOR_SURFACE_ACCENT_PURPLE(
        token = "color.surface.accent.purple"
    ),


    @Expose
    @SerializedName(value = "color.surface.accent.purple-intense")
    COLOR_SURFACE_ACCENT_PURPLE_INTENSE(
        token = "color.surface.accent.purple-intense"
    ),


    /**
     * Blue-intense sits after purple-intense, not after blue. That only changes ordinal and
     * values() order; lookup by name is unaffected.
     */
    @Expose
    @SerializedName(value = "color.surface.accent.blue-intense")
    COLOR_SURFACE_ACCENT_BLUE_INTENSE(
        token = "color.surface.accent.blue-intense"
    ),

    /**
     * Cider appears for surfaces, borders and text, and as a palette hue. Each is its own string,
     * so "color.base.cider.500" and "color.surface.accent.cider" never resolve to each other.
     */
    @Expose
    @SerializedName(value = "color.surface.accent.cider")
    COLOR_SURFACE_ACCENT_CIDER(
        token = "color.surface.accent.cider"
    ),

    @Expose
    @SerializedName(value = "color.surface.accent.cider-intense")
    COLOR_SURFACE_ACCENT_CIDER_INTENSE(
        token = "color.surface.accent.cider-intense"
    ),

    /**
     * Brown's intense entry comes before its base entry, the reverse of the other accent pairs.
     * Code that assumes base-then-intense adjacency in values() would mis-pair these two.
     */
    @Expose
    @SerializedName(value = "color.surface.accent.brown-intense")
    COLOR_SURFACE_ACCENT_BROWN_INTENSE(
        token = "color.surface.accent.brown-intense"
    ),

    /**
     * Pink has base and intense surface entries, while borders below have only a base pink. The
     * same accent does not exist in every group.
     */
    @Expose
    @SerializedName(value = "color.surface.accent.pink")
    COLOR_SURFACE_ACCENT_PINK(
        token = "color.surface.accent.pink"
    ),

    @Expose
    @SerializedName(value = "color.surface.accent.pink-intense")
    COLOR_SURFACE_ACCENT_PINK_INTENSE(
        token = "color.surface.accent.pink-intense"
    ),

    /**
     * This base brown follows pink, several entries after its own intense variant.
     */
    @Expose
    @SerializedName(value = "color.surface.accent.brown")
    COLOR_SURFACE_ACCENT_BROWN(
        token = "color.surface.accent.brown"
    ),

    /**
     * Grey is an accent with only a base entry; "color.surface.accent.grey-intense" is not defined
     * and reads as null.
     */
    @Expose
    @SerializedName(value = "color.surface.accent.grey")
    COLOR_SURFACE_ACCENT_GREY(
        token = "color.surface.accent.grey"
    ),

    /**
     * Tangerine exists only here among the role groups and has no intense form. It is also absent
     * from the base palette, which has orange but no tangerine hue.
     */
    @Expose
    @SerializedName(value = "color.surface.accent.tangerine")
    COLOR_SURFACE_ACCENT_TANGERINE(
        token = "color.surface.accent.tangerine"
    ),

    /**
     * Selection is defined for surfaces and, further down, for borders, each under its own prefix
     * and matched separately.
     */
    @Expose
    @SerializedName(value = "color.surface.selection")
    COLOR_SURFACE_SELECTION(
        token = "color.surface.selection"
    ),

    /**
     * Discover is defined for surfaces, icons and text, each as a separate string, so a payload
     * must name the group it wants.
     */
    @Expose
    @SerializedName(value = "color.surface.discover")
    COLOR_SURFACE_DISCOVER(
        token = "color.surface.discover"
    ),

    /**
     * "color.surface.shimmer" is a different key from "color.shimmer.start" and
     * "color.shimmer.end" further down; the three never match one another.
     */
    @Expose
    @SerializedName(value = "color.surface.shimmer")
    COLOR_SURFACE_SHIMMER(
        token = "color.surface.shimmer"
    ),
    //Border
    @Expose
    @SerializedName(value = "color.border.subtle")
    COLOR_BORDER_SUBTLE(
        token = "color.border.subtle"
    ),
    /**
     * Border strengths subtle, moderate and intense are independent names. Their only ordering is
     * declaration order, so comparing ordinals to rank them would silently change if an entry were
     * inserted between them.
     */
    @Expose
    @SerializedName(value = "color.border.moderate")
    COLOR_BORDER_MODERATE(
        token = "color.border.moderate"
    ),

    /**
     * Intense is the last of the three strength levels declared before the role-based border
     * tokens such as inverse, dark and brand.
     */
    @Expose
    @SerializedName(value = "color.border.intense")
    COLOR_BORDER_INTENSE(
        token = "color.border.intense"
    ),

    /**
     * The border group reuses role names from surfaces (inverse, brand, success, warning, error),
     * but the "color.border" prefix keeps each a distinct key.
     */
    @Expose
    @SerializedName(value = "color.border.inverse")
    COLOR_BORDER_INVERSE(
        token = "color.border.inverse"
    ),

    @Expose
    @SerializedName(value = "color.border.dark")
    COLOR_BORDER_DARK(
        token = "color.border.dark"
    ),

    /**
     * Brand border has no "-onlylight" variant, unlike surfaces, icons and text. JSON naming
     * "color.border.brand-onlylight" reads as null.
     */
    @Expose
    @SerializedName(value = "color.border.brand")
    COLOR_BORDER_BRAND(
        token = "color.border.brand"
    ),

    @Expose
    @SerializedName(value = "color.border.success")
    COLOR_BORDER_SUCCESS(
        token = "color.border.success"
    ),

    @Expose
    @SerializedName(value = "color.border.warning")
    COLOR_BORDER_WARNING(
        token = "color.border.warning"
    ),

    /**
     * Error border has no ".dark" form, unlike the error surface. Status variants are not mirrored
     * across groups.
     */
    @Expose
    @SerializedName(value = "color.border.error")
    COLOR_BORDER_ERROR(
        token = "color.border.error"
    ),

    /**
     * Border accents cover fewer hues than surface accents: there is no border pink-intense, grey,
     * brown or tangerine, so a name like "color.border.accent.grey" reads as null.
     */
    @Expose
    @SerializedName(value = "color.border.accent.red")
    COLOR_BORDER_ACCENT_RED(
        token = "color.border.accent.red"
    ),

    @Expose
    @SerializedName(value = "color.border.accent.red-intense")
    COLOR_BORDER_ACCENT_RED_INTENSE(
        token = "color.border.accent.red-intense"
    ),

    /**
     * Yellow border keeps base and intense entries adjacent, like red and cider do here.
     */
    @Expose
    @SerializedName(value = "color.border.accent.yellow")
    COLOR_BORDER_ACCENT_YELLOW(
        token = "color.border.accent.yellow"
    ),

    @Expose
    @SerializedName(value = "color.border.accent.yellow-intense")
    COLOR_BORDER_ACCENT_YELLOW_INTENSE(
        token = "color.border.accent.yellow-intense"
    ),

    @Expose
    @SerializedName(value = "color.border.accent.cider")
    COLOR_BORDER_ACCENT_CIDER(
        token = "color.border.accent.cider"
    ),

    @Expose
    @SerializedName(value = "color.border.accent.cider-intense")
    COLOR_BORDER_ACCENT_CIDER_INTENSE(
        token = "color.border.accent.cider-intense"
    ),

    /**
     * Purple's intense border entry is separated from its base by pink, and pink has no intense
     * border entry at all.
     */
    @Expose
    @SerializedName(value = "color.border.accent.purple")
    COLOR_BORDER_ACCENT_PURPLE(
        token = "color.border.accent.purple"
    ),

    @Expose
    @SerializedName(value = "color.border.accent.pink")
    COLOR_BORDER_ACCENT_PINK(
        token = "color.border.accent.pink"
    ),

    @Expose
    @SerializedName(value = "color.border.accent.purple-intense")
    COLOR_BORDER_ACCENT_PURPLE_INTENSE(
        token = "color.border.accent.purple-intense"
    ),

    /**
     * Green, orange and blue list their intense border entries before their base ones. Adjacency
     * in values() cannot be used to pair base and intense tokens in this group.
     */
    @Expose
    @SerializedName(value = "color.border.accent.green-intense")
    COLOR_BORDER_ACCENT_GREEN_INTENSE(
        token = "color.border.accent.green-intense"
    ),

    @Expose
    @SerializedName(value = "color.border.accent.orange-intense")
    COLOR_BORDER_ACCENT_ORANGE_INTENSE(
        token = "color.border.accent.orange-intense"
    ),

    @Expose
    @SerializedName(value = "color.border.accent.blue")
    COLOR_BORDER_ACCENT_BLUE(
        token = "color.border.accent.blue"
    ),

    /**
     * Base green border comes after its intense form, declared earlier.
     */
    @Expose
    @SerializedName(value = "color.border.accent.green")
    COLOR_BORDER_ACCENT_GREEN(
        token = "color.border.accent.green"
    ),

    @Expose
    @SerializedName(value = "color.border.accent.orange")
    COLOR_BORDER_ACCENT_ORANGE(
        token = "color.border.accent.orange"
    ),

    /**
     * Selection sits among the accent borders, yet its token has no ".accent" segment:
     * "color.border.selection", not "color.border.accent.selection".
     */
    @Expose
    @SerializedName(value = "color.border.selection")
    COLOR_BORDER_SELECTION(
        token = "color.border.selection"
    ),

    /**
     * This is the last border entry, and blue's intense form follows selection rather than its
     * base blue.
     */
    @Expose
    @SerializedName(value = "color.border.accent.blue-intense")
    COLOR_BORDER_ACCENT_BLUE_INTENSE(
        token = "color.border.accent.blue-intense"
    ),

    //Icon
    @Expose
    @SerializedName(value = "color.icon.default")
    COLOR_ICON_DEFAULT(
        token = "color.icon.default"
    ),

    /**
     * Icon tokens mix roles (brand, inverse, discover), levels (primary to quaternary) and
     * statuses. All are flat names, so one missing from a payload does not fall back to default.
     */
    @Expose
    @SerializedName(value = "color.icon.brand")
    COLOR_ICON_BRAND(
        token = "color.icon.brand"
    ),

    @Expose
    @SerializedName(value = "color.icon.primary")
    COLOR_ICON_PRIMARY(
        token = "color.icon.primary"
    ),

    @Expose
    @SerializedName(value = "color.icon.secondary")
    COLOR_ICON_SECONDARY(
        token = "color.icon.secondary"
    ),

    @Expose
    @SerializedName(value = "color.icon.tertiary")
    COLOR_ICON_TERTIARY(
        token = "color.icon.tertiary"
    ),

    /**
     * Quaternary is the fourth level after primary, secondary and tertiary; the same four levels
     * exist for text under "color.text".
     */
    @Expose
    @SerializedName(value = "color.icon.quaternary")
    COLOR_ICON_QUATERNARY(
        token = "color.icon.quaternary"
    ),

    @Expose
    @SerializedName(value = "color.icon.disabled")
    COLOR_ICON_DISABLED(
        token = "color.icon.disabled"
    ),

    /**
     * Offer, warning and success icons share status names with surfaces and text, but only the
     * "color.icon" prefix matches here.
     */
    @Expose
    @SerializedName(value = "color.icon.offer")
    COLOR_ICON_OFFER(
        token = "color.icon.offer"
    ),

    @Expose
    @SerializedName(value = "color.icon.warning")
    COLOR_ICON_WARNING(
        token = "color.icon.warning"
    ),

    @Expose
    @SerializedName(value = "color.icon.success")
    COLOR_ICON_SUCCESS(
        token = "color.icon.success"
    ),

    /**
     * Inverse icon is a separate string from "color.text.inverse" and "color.border.inverse"; the
     * prefix decides which constant a payload gets.
     */
    @Expose
    @SerializedName(value = "color.icon.inverse")
    COLOR_ICON_INVERSE(
        token = "color.icon.inverse"
    ),

    /**
     * As with surfaces, "brand-onlylight" becomes BRAND_ONLY_LIGHT in the constant name, so search
     * by the annotation string.
     */
    @Expose
    @SerializedName(value = "color.icon.brand-onlylight")
    COLOR_ICON_BRAND_ONLY_LIGHT(
        token = "color.icon.brand-onlylight"
    ),

    /**
     * Icon accents appear in two runs, orange to yellow here and red to teal after the error
     * entry. Declaration order does not group them.
     */
    @Expose
    @SerializedName(value = "color.icon.accent.orange")
    COLOR_ICON_ACCENT_ORANGE(
        token = "color.icon.accent.orange"
    ),

    @Expose
    @SerializedName(value = "color.icon.accent.green")
    COLOR_ICON_ACCENT_GREEN(
        token = "color.icon.accent.green"
    ),

    @Expose
    @SerializedName(value = "color.icon.accent.blue")
    COLOR_ICON_ACCENT_BLUE(
        token = "color.icon.accent.blue"
    ),

    @Expose
    @SerializedName(value = "color.icon.accent.yellow")
    COLOR_ICON_ACCENT_YELLOW(
        token = "color.icon.accent.yellow"
    ),

    /**
     * Light is a plain icon role with no ".accent" segment, unlike the hue entries around it.
     */
    @Expose
    @SerializedName(value = "color.icon.light")
    COLOR_ICON_LIGHT(
        token = "color.icon.light"
    ),

    /**
     * The token spells "enable", not "enabled"; a payload using "color.icon.enabled" matches
     * nothing and reads as null.
     */
    @Expose
    @SerializedName(value = "color.icon.enable")
    COLOR_ICON_ENABLE(
        token = "color.icon.enable"
    ),

    /**
     * Icons have an error token but no ".dark" variant of it.
     */
    @Expose
    @SerializedName(value = "color.icon.error")
    COLOR_ICON_ERROR(
        token = "color.icon.error"
    ),

    @Expose
    @SerializedName(value = "color.icon.accent.red")
    COLOR_ICON_ACCENT_RED(
        token = "color.icon.accent.red"
    ),

    @Expose
    @SerializedName(value = "color.icon.accent.purple")
    COLOR_ICON_ACCENT_PURPLE(
        token = "color.icon.accent.purple"
    ),

    @Expose
    @SerializedName(value = "color.icon.accent.pink")
    COLOR_ICON_ACCENT_PINK(
        token = "color.icon.accent.pink"
    ),

    /**
     * Teal icons and teal text have tokens, but there is no teal surface or border accent;
     * "color.surface.accent.teal" reads as null.
     */
    @Expose
    @SerializedName(value = "color.icon.accent.teal")
    COLOR_ICON_ACCENT_TEAL(
        token = "color.icon.accent.teal"
    ),

    @Expose
    @SerializedName(value = "color.icon.discover")
    COLOR_ICON_DISCOVER(
        token = "color.icon.discover"
    ),

    /**
     * Stepper tokens start here without a group comment and follow
     * "color.stepper.<variant>.<part>", with ".disabled" appended for the disabled state, as in
     * "color.stepper.primary.icon.disabled".
     */
    @Expose
    @SerializedName(value = "color.stepper.primary.background")
    COLOR_STEPPER_PRIMARY_BACKGROUND(
        token = "color.stepper.primary.background"
    ),

    @Expose
    @SerializedName(value = "color.stepper.primary.background.disabled")
    COLOR_STEPPER_PRIMARY_BACKGROUND_DISABLED(
        token = "color.stepper.primary.background.disabled"
    ),

    /**
     * The label token ("color.stepper.primary.label") and its disabled form are separate keys; the
     * disabled one adds a segment instead of replacing one.
     */
    @Expose
    @SerializedName(value = "color.stepper.primary.label")
    COLOR_STEPPER_PRIMARY_LABEL(
        token = "color.stepper.primary.label"
    ),

    @Expose
    @SerializedName(value = "color.stepper.primary.label.disabled")
    COLOR_STEPPER_PRIMARY_LABEL_DISABLED(
        token = "color.stepper.primary.label.disabled"
    ),

    /**
     * "label-customisable" keeps a hyphen inside the segment, giving LABEL_CUSTOMISABLE. Spelling
     * matters: "label-customizable" with a z does not match.
     */
    @Expose
    @SerializedName(value = "color.stepper.primary.label-customisable")
    COLOR_STEPPER_PRIMARY_LABEL_CUSTOMISABLE(
        token = "color.stepper.primary.label-customisable"
    ),

    @Expose
    @SerializedName(value = "color.stepper.primary.icon")
    COLOR_STEPPER_PRIMARY_ICON(
        token = "color.stepper.primary.icon"
    ),

    @Expose
    @SerializedName(value = "color.stepper.primary.icon.disabled")
    COLOR_STEPPER_PRIMARY_ICON_DISABLED(
        token = "color.stepper.primary.icon.disabled"
    ),

    /**
     * Secondary steppers repeat the primary parts and add "label-number" and "border", which
     * primary lacks; "color.stepper.primary.border" reads as null.
     */
    @Expose
    @SerializedName(value = "color.stepper.secondary.background")
    COLOR_STEPPER_SECONDARY_BACKGROUND(
        token = "color.stepper.secondary.background"
    ),

    @Expose
    @SerializedName(value = "color.stepper.secondary.background.disabled")
    COLOR_STEPPER_SECONDARY_BACKGROUND_DISABLED(
        token = "color.stepper.secondary.background.disabled"
    ),

    /**
     * "label-number" is a secondary-only part with no disabled form of its own.
     */
    @Expose
    @SerializedName(value = "color.stepper.secondary.label-number")
    COLOR_STEPPER_SECONDARY_LABEL_NUMBER(
        token = "color.stepper.secondary.label-number"
    ),

    @Expose
    @SerializedName(value = "color.stepper.secondary.label")
    COLOR_STEPPER_SECONDARY_LABEL(
        token = "color.stepper.secondary.label"
    ),

    @Expose
    @SerializedName(value = "color.stepper.secondary.label.disabled")
    COLOR_STEPPER_SECONDARY_LABEL_DISABLED(
        token = "color.stepper.secondary.label.disabled"
    ),

    @Expose
    @SerializedName(value = "color.stepper.secondary.label-customisable")
    COLOR_STEPPER_SECONDARY_LABEL_CUSTOMISABLE(
        token = "color.stepper.secondary.label-customisable"
    ),

    @Expose
    @SerializedName(value = "color.stepper.secondary.icon")
    COLOR_STEPPER_SECONDARY_ICON(
        token = "color.stepper.secondary.icon"
    ),

    @Expose
    @SerializedName(value = "color.stepper.secondary.icon.disabled")
    COLOR_STEPPER_SECONDARY_ICON_DISABLED(
        token = "color.stepper.secondary.icon.disabled"
    ),

    /**
     * Border is the last stepper token and exists only for the secondary variant.
     */
    @Expose
    @SerializedName(value = "color.stepper.secondary.border")
    COLOR_STEPPER_SECONDARY_BORDER(
        token = "color.stepper.secondary.border"
    ),

    /**
     * Button tokens follow "color.button.<variant>.<part>" with ".pressed" or ".disabled" appended
     * for state, across primary, secondary, ghost and tertiary variants.
     */
    @Expose
    @SerializedName(value = "color.button.primary.background")
    COLOR_BUTTON_PRIMARY_BACKGROUND(
        token = "color.button.primary.background"
    ),

    /**
     * Pressed is a separate key from the resting background, so a payload must name each state it
     * wants.
     */
    @Expose
    @SerializedName(value = "color.button.primary.background.pressed")
    COLOR_BUTTON_PRIMARY_BACKGROUND_PRESSED(
        token = "color.button.primary.background.pressed"
    ),


    /**
     * The disabled background token has no variant segment ("color.button.background.disabled"),
     * unlike the pressed background just above.
     */
    @Expose
    @SerializedName(value = "color.button.background.disabled")
    COLOR_BUTTON_BACKGROUND_DISABLED(
        token = "color.button.background.disabled"
    ),

    @Expose
    @SerializedName(value = "color.button.primary.label")
    COLOR_BUTTON_PRIMARY_LABEL(
        token = "color.button.primary.label"
    ),

    @Expose
    @SerializedName(value = "color.button.primary.label.pressed")
    COLOR_BUTTON_PRIMARY_LABEL_PRESSED(
        token = "color.button.primary.label.pressed"
    ),

    /**
     * The constant name puts LABEL before PRIMARY while the token reads "primary.label.disabled",
     * so deriving the name from the token gives COLOR_BUTTON_PRIMARY_LABEL_DISABLED, which does
     * not exist.
     */
    @Expose
    @SerializedName(value = "color.button.primary.label.disabled")
    COLOR_BUTTON_LABEL_PRIMARY_DISABLED(
        token = "color.button.primary.label.disabled"
    ),

    @Expose
    @SerializedName(value = "color.button.primary.icon")
    COLOR_BUTTON_PRIMARY_ICON(
        token = "color.button.primary.icon"
    ),

    @Expose
    @SerializedName(value = "color.button.primary.icon.pressed")
    COLOR_BUTTON_PRIMARY_ICON_PRESSED(
        token = "color.button.primary.icon.pressed"
    ),


    /**
     * Primary icon has resting, pressed and disabled entries, the same three states used for
     * labels.
     */
    @Expose
    @SerializedName(value = "color.button.primary.icon.disabled")
    COLOR_BUTTON_PRIMARY_ICON_DISABLED(
        token = "color.button.primary.icon.disabled"
    ),

    /**
     * Secondary buttons add border tokens (resting, pressed, disabled) that primary lacks;
     * tertiary names the same part "stroke".
     */
    @Expose
    @SerializedName(value = "color.button.secondary.background")
    COLOR_BUTTON_SECONDARY_BACKGROUND(
        token = "color.button.secondary.background"
    ),

    @Expose
    @SerializedName(value = "color.button.secondary.background.pressed")
    COLOR_BUTTON_SECONDARY_BACKGROUND_PRESSED(
        token = "color.button.secondary.background.pressed"
    ),

    @Expose
    @SerializedName(value = "color.button.secondary.label")
    COLOR_BUTTON_SECONDARY_LABEL(
        token = "color.button.secondary.label"
    ),

    @Expose
    @SerializedName(value = "color.button.secondary.label.pressed")
    COLOR_BUTTON_SECONDARY_LABEL_PRESSED(
        token = "color.button.secondary.label.pressed"
    ),

    @Expose
    @SerializedName(value = "color.button.secondary.label.disabled")
    COLOR_BUTTON_SECONDARY_LABEL_DISABLED(
        token = "color.button.secondary.label.disabled"
    ),

    @Expose
    @SerializedName(value = "color.button.secondary.icon")
    COLOR_BUTTON_SECONDARY_ICON(
        token = "color.button.secondary.icon"
    ),

    @Expose
    @SerializedName(value = "color.button.secondary.icon.pressed")
    COLOR_BUTTON_SECONDARY_ICON_PRESSED(
        token = "color.button.secondary.icon.pressed"
    ),

    @Expose
    @SerializedName(value = "color.button.secondary.icon.disabled")
    COLOR_BUTTON_SECONDARY_ICON_DISABLED(
        token = "color.button.secondary.icon.disabled"
    ),

    /**
     * Border here corresponds to "stroke" for tertiary buttons. The two words are different
     * strings and never match each other.
     */
    @Expose
    @SerializedName(value = "color.button.secondary.border")
    COLOR_BUTTON_SECONDARY_BORDER(
        token = "color.button.secondary.border"
    ),

    @Expose
    @SerializedName(value = "color.button.secondary.border.pressed")
    COLOR_BUTTON_SECONDARY_BORDER_PRESSED(
        token = "color.button.secondary.border.pressed"
    ),

    @Expose
    @SerializedName(value = "color.button.secondary.border.disabled")
    COLOR_BUTTON_SECONDARY_BORDER_DISABLED(
        token = "color.button.secondary.border.disabled"
    ),

    /**
     * Ghost buttons list background and pressed background, but no disabled background of their
     * own.
     */
    @Expose
    @SerializedName(value = "color.button.ghost.background")
    COLOR_BUTTON_GHOST_BACKGROUND(
        token = "color.button.ghost.background"
    ),

    @Expose
    @SerializedName(value = "color.button.ghost.background.pressed")
    COLOR_BUTTON_GHOST_BACKGROUND_PRESSED(
        token = "color.button.ghost.background.pressed"
    ),

    @Expose
    @SerializedName(value = "color.button.ghost.label")
    COLOR_BUTTON_GHOST_LABEL(
        token = "color.button.ghost.label"
    ),

    @Expose
    @SerializedName(value = "color.button.ghost.label.pressed")
    COLOR_BUTTON_GHOST_LABEL_PRESSED(
        token = "color.button.ghost.label.pressed"
    ),

    @Expose
    @SerializedName(value = "color.button.ghost.label.disabled")
    COLOR_BUTTON_GHOST_LABEL_DISABLED(
        token = "color.button.ghost.label.disabled"
    ),

    @Expose
    @SerializedName(value = "color.button.ghost.icon")
    COLOR_BUTTON_GHOST_ICON(
        token = "color.button.ghost.icon"
    ),

    /**
     * Alternates are accepted only when reading: "color.button.icon.ghost.pressed" in JSON also
     * resolves here, but writing always emits "color.button.ghost.icon.pressed". An alternate must
     * not equal another constant's value, or the two would compete for the same string.
     */
    @Expose
    @SerializedName(value = "color.button.ghost.icon.pressed", alternate = ["color.button.icon.ghost.pressed"])
    COLOR_BUTTON_GHOST_ICON_PRESSED(
        token = "color.button.ghost.icon.pressed"
    ),

    /**
     * Same alternate scheme as the pressed entry, so both name orders read as
     * COLOR_BUTTON_GHOST_ICON_DISABLED. Token keeps only the primary spelling.
     */
    @Expose
    @SerializedName(value = "color.button.ghost.icon.disabled", alternate = ["color.button.icon.ghost.disabled"])
    COLOR_BUTTON_GHOST_ICON_DISABLED(
        token = "color.button.ghost.icon.disabled"
    ),

    /**
     * Tertiary buttons mirror the secondary parts, using "stroke" instead of "border" for the
     * outline.
     */
    @Expose
    @SerializedName(value = "color.button.tertiary.background")
    COLOR_BUTTON_TERTIARY_BACKGROUND(
        token = "color.button.tertiary.background"
    ),

    @Expose
    @SerializedName(value = "color.button.tertiary.background.pressed")
    COLOR_BUTTON_TERTIARY_BACKGROUND_PRESSED(
        token = "color.button.tertiary.background.pressed"
    ),

    @Expose
    @SerializedName(value = "color.button.tertiary.label")
    COLOR_BUTTON_TERTIARY_LABEL(
        token = "color.button.tertiary.label"
    ),

    @Expose
    @SerializedName(value = "color.button.tertiary.label.pressed")
    COLOR_BUTTON_TERTIARY_LABEL_PRESSED(
        token = "color.button.tertiary.label.pressed"
    ),

    @Expose
    @SerializedName(value = "color.button.tertiary.label.disabled")
    COLOR_BUTTON_TERTIARY_LABEL_DISABLED(
        token = "color.button.tertiary.label.disabled"
    ),

    @Expose
    @SerializedName(value = "color.button.tertiary.icon")
    COLOR_BUTTON_TERTIARY_ICON(
        token = "color.button.tertiary.icon"
    ),

    @Expose
    @SerializedName(value = "color.button.tertiary.icon.pressed")
    COLOR_BUTTON_TERTIARY_ICON_PRESSED(
        token = "color.button.tertiary.icon.pressed"
    ),

    @Expose
    @SerializedName(value = "color.button.tertiary.icon.disabled")
    COLOR_BUTTON_TERTIARY_ICON_DISABLED(
        token = "color.button.tertiary.icon.disabled"
    ),

    /**
     * Stroke is the tertiary outline; "color.button.tertiary.border" is not defined and reads as
     * null.
     */
    @Expose
    @SerializedName(value = "color.button.tertiary.stroke")
    COLOR_BUTTON_TERTIARY_STROKE(
        token = "color.button.tertiary.stroke"
    ),

    @Expose
    @SerializedName(value = "color.button.tertiary.stroke.pressed")
    COLOR_BUTTON_TERTIARY_STROKE_PRESSED(
        token = "color.button.tertiary.stroke.pressed"
    ),

    @Expose
    @SerializedName(value = "color.button.tertiary.stroke.disabled")
    COLOR_BUTTON_TERTIARY_STROKE_DISABLED(
        token = "color.button.tertiary.stroke.disabled"
    ),

    /**
     * The tag group has a single entry and no group comment; "color.tag.primary.black" is its only
     * key.
     */
    @Expose
    @SerializedName(value = "color.tag.primary.black")
    COLOR_TAG_PRIMARY_BLACK(
        token = "color.tag.primary.black"
    ),

    //Text
    @Expose
    @SerializedName(value = "color.text.default")
    COLOR_TEXT_DEFAULT(
        token = "color.text.default"
    ),

    /**
     * Text tokens follow the icon layout (levels, statuses, brand, accents). "color.text.light"
     * and "color.icon.light" are separate keys.
     */
    @Expose
    @SerializedName(value = "color.text.light")
    COLOR_TEXT_LIGHT(
        token = "color.text.light"
    ),

    @Expose
    @SerializedName(value = "color.text.primary")
    COLOR_TEXT_PRIMARY(
        token = "color.text.primary"
    ),

    @Expose
    @SerializedName(value = "color.text.secondary")
    COLOR_TEXT_SECONDARY(
        token = "color.text.secondary"
    ),

    @Expose
    @SerializedName(value = "color.text.tertiary")
    COLOR_TEXT_TERTIARY(
        token = "color.text.tertiary"
    ),

    @Expose
    @SerializedName(value = "color.text.quaternary")
    COLOR_TEXT_QUATERNARY(
        token = "color.text.quaternary"
    ),

    /**
     * Disabled text is a flat status like the surface and icon forms, with no part segment.
     */
    @Expose
    @SerializedName(value = "color.text.disabled")
    COLOR_TEXT_DISABLED(
        token = "color.text.disabled"
    ),

    @Expose
    @SerializedName(value = "color.text.inverse")
    COLOR_TEXT_INVERSE(
        token = "color.text.inverse"
    ),

    @Expose
    @SerializedName(value = "color.text.brand")
    COLOR_TEXT_BRAND(
        token = "color.text.brand"
    ),

    /**
     * As in the other groups, "brand-onlylight" maps to BRAND_ONLY_LIGHT in the name.
     */
    @Expose
    @SerializedName(value = "color.text.brand-onlylight")
    COLOR_TEXT_BRAND_ONLY_LIGHT(
        token = "color.text.brand-onlylight"
    ),

    @Expose
    @SerializedName(value = "color.text.offer")
    COLOR_TEXT_OFFER(
        token = "color.text.offer"
    ),

    @Expose
    @SerializedName(value = "color.text.success")
    COLOR_TEXT_SUCCESS(
        token = "color.text.success"
    ),

    @Expose
    @SerializedName(value = "color.text.warning")
    COLOR_TEXT_WARNING(
        token = "color.text.warning"
    ),

    /**
     * Error text has no ".dark" variant, matching icons and borders rather than surfaces.
     */
    @Expose
    @SerializedName(value = "color.text.error")
    COLOR_TEXT_ERROR(
        token = "color.text.error"
    ),

    /**
     * Text accents start with red-intense before base red, so base and intense entries are not
     * reliably adjacent in values() here either.
     */
    @Expose
    @SerializedName(value = "color.text.accent.red-intense")
    COLOR_TEXT_ACCENT_RED_INTENSE(
        token = "color.text.accent.red-intense"
    ),

    @Expose
    @SerializedName(value = "color.text.accent.green")
    COLOR_TEXT_ACCENT_GREEN(
        token = "color.text.accent.green"
    ),

    @Expose
    @SerializedName(value = "color.text.accent.red")
    COLOR_TEXT_ACCENT_RED(
        token = "color.text.accent.red"
    ),

    @Expose
    @SerializedName(value = "color.text.accent.purple")
    COLOR_TEXT_ACCENT_PURPLE(
        token = "color.text.accent.purple"
    ),

    @Expose
    @SerializedName(value = "color.text.accent.pink")
    COLOR_TEXT_ACCENT_PINK(
        token = "color.text.accent.pink"
    ),

    @Expose
    @SerializedName(value = "color.text.accent.orange")
    COLOR_TEXT_ACCENT_ORANGE(
        token = "color.text.accent.orange"
    ),

    @Expose
    @SerializedName(value = "color.text.accent.green-intense")
    COLOR_TEXT_ACCENT_GREEN_INTENSE(
        token = "color.text.accent.green-intense"
    ),

    @Expose
    @SerializedName(value = "color.text.accent.blue")
    COLOR_TEXT_ACCENT_BLUE(
        token = "color.text.accent.blue"
    ),

    @Expose
    @SerializedName(value = "color.text.accent.blue-intense")
    COLOR_TEXT_ACCENT_BLUE_INTENSE(
        token = "color.text.accent.blue-intense"
    ),

    @Expose
    @SerializedName(value = "color.text.accent.purple-intense")
    COLOR_TEXT_ACCENT_PURPLE_INTENSE(
        token = "color.text.accent.purple-intense"
    ),

    @Expose
    @SerializedName(value = "color.text.accent.yellow")
    COLOR_TEXT_ACCENT_YELLOW(
        token = "color.text.accent.yellow"
    ),

    @Expose
    @SerializedName(value = "color.text.accent.yellow-intense")
    COLOR_TEXT_ACCENT_YELLOW_INTENSE(
        token = "color.text.accent.yellow-intense"
    ),

    /**
     * Teal has both base and intense text tokens, while icons define only base teal.
     */
    @Expose
    @SerializedName(value = "color.text.accent.teal")
    COLOR_TEXT_ACCENT_TEAL(
        token = "color.text.accent.teal"
    ),

    @Expose
    @SerializedName(value = "color.text.accent.teal-intense")
    COLOR_TEXT_ACCENT_TEAL_INTENSE(
        token = "color.text.accent.teal-intense"
    ),

    @Expose
    @SerializedName(value = "color.text.accent.cider")
    COLOR_TEXT_ACCENT_CIDER(
        token = "color.text.accent.cider"
    ),

    @Expose
    @SerializedName(value = "color.text.accent.cider-intense")
    COLOR_TEXT_ACCENT_CIDER_INTENSE(
        token = "color.text.accent.cider-intense"
    ),

    /**
     * Brown text has both base and intense forms; border accents have no brown at all.
     */
    @Expose
    @SerializedName(value = "color.text.accent.brown")
    COLOR_TEXT_ACCENT_BROWN(
        token = "color.text.accent.brown"
    ),

    @Expose
    @SerializedName(value = "color.text.accent.brown-intense")
    COLOR_TEXT_ACCENT_BROWN_INTENSE(
        token = "color.text.accent.brown-intense"
    ),

    /**
     * Discover closes the text group and is matched only as "color.text.discover".
     */
    @Expose
    @SerializedName(value = "color.text.discover")
    COLOR_TEXT_DISCOVER(
        token = "color.text.discover"
    ),

    //Crystal
    @Expose
    @SerializedName(value = "color.crystal.ontime")
    COLOR_CRYSTAL_ONTIME(
        token = "color.crystal.ontime"
    ),

    /**
     * Crystal tokens are plain named roles with no level or state segments.
     */
    @Expose
    @SerializedName(value = "color.crystal.delay")
    COLOR_CRYSTAL_DELAY(
        token = "color.crystal.delay"
    ),

    @Expose
    @SerializedName(value = "color.crystal.rain")
    COLOR_CRYSTAL_RAIN(
        token = "color.crystal.rain"
    ),

    /**
     * "aerial-curved" is one hyphenated segment under "polyline", giving POLYLINE_AERIAL_CURVED;
     * "color.crystal.polyline.aerial.curved" does not match.
     */
    @Expose
    @SerializedName(value = "color.crystal.polyline.aerial-curved")
    COLOR_CRYSTAL_POLYLINE_AERIAL_CURVED(
        token = "color.crystal.polyline.aerial-curved"
    ),

    // res-rating
    @Expose
    @SerializedName(value = "color.res-rating.background-50")
    COLOR_RES_RATING_BACKGROUND_50(
        token = "color.res-rating.background-50"
    ),

    /**
     * Rating backgrounds run from "-50" down by fives to "-15", then jump to "-00". The suffix is
     * a literal two-digit string, so "color.res-rating.background-0" or "-5" matches nothing.
     */
    @Expose
    @SerializedName(value = "color.res-rating.background-45")
    COLOR_RES_RATING_BACKGROUND_45(
        token = "color.res-rating.background-45"
    ),

    @Expose
    @SerializedName(value = "color.res-rating.background-40")
    COLOR_RES_RATING_BACKGROUND_40(
        token = "color.res-rating.background-40"
    ),

    @Expose
    @SerializedName(value = "color.res-rating.background-35")
    COLOR_RES_RATING_BACKGROUND_35(
        token = "color.res-rating.background-35"
    ),

    @Expose
    @SerializedName(value = "color.res-rating.background-30")
    COLOR_RES_RATING_BACKGROUND_30(
        token = "color.res-rating.background-30"
    ),

    /**
     * There is no "-10" step between "-15" and "-00"; JSON naming "color.res-rating.background-10"
     * reads as null.
     */
    @Expose
    @SerializedName(value = "color.res-rating.background-25")
    COLOR_RES_RATING_BACKGROUND_25(
        token = "color.res-rating.background-25"
    ),

    @Expose
    @SerializedName(value = "color.res-rating.background-20")
    COLOR_RES_RATING_BACKGROUND_20(
        token = "color.res-rating.background-20"
    ),

    @Expose
    @SerializedName(value = "color.res-rating.background-15")
    COLOR_RES_RATING_BACKGROUND_15(
        token = "color.res-rating.background-15"
    ),

    /**
     * The zero step is written "00", and its name keeps both digits as BACKGROUND_00.
     */
    @Expose
    @SerializedName(value = "color.res-rating.background-00")
    COLOR_RES_RATING_BACKGROUND_00(
        token = "color.res-rating.background-00"
    ),

    /**
     * "background-new" sits beside the numbered steps but is a named variant; it pairs with
     * "label-new" and "border-new" below.
     */
    @Expose
    @SerializedName(value = "color.res-rating.background-new")
    COLOR_RES_RATING_BACKGROUND_NEW(
        token = "color.res-rating.background-new"
    ),

    /**
     * Label has a plain and a "-new" form; only the "-new" family has a border token.
     */
    @Expose
    @SerializedName(value = "color.res-rating.label")
    COLOR_RES_RATING_LABEL(
        token = "color.res-rating.label"
    ),

    @Expose
    @SerializedName(value = "color.res-rating.label-new")
    COLOR_RES_RATING_LABEL_NEW(
        token = "color.res-rating.label-new"
    ),

    @Expose
    @SerializedName(value = "color.res-rating.border-new")
    COLOR_RES_RATING_BORDER_NEW(
        token = "color.res-rating.border-new"
    ),

    // shimmer
    @Expose
    @SerializedName(value = "color.shimmer.start")
    COLOR_SHIMMER_START(
        token = "color.shimmer.start"
    ),

    /**
     * Shimmer start and end are two separate keys; reading one never yields the other.
     */
    @Expose
    @SerializedName(value = "color.shimmer.end")
    COLOR_SHIMMER_END(
        token = "color.shimmer.end"
    ),

    // dishrating
    @Expose
    @SerializedName(value = "color.dish-rating.background")
    COLOR_DISH_RATING_BACKGROUND(
        token = "color.dish-rating.background"
    ),

    /**
     * Dish rating defines background, border and icon, but no label token.
     */
    @Expose
    @SerializedName(value = "color.dish-rating.border")
    COLOR_DISH_RATING_BORDER(
        token = "color.dish-rating.border"
    ),

    @Expose
    @SerializedName(value = "color.dish-rating.icon")
    COLOR_DISH_RATING_ICON(
        token = "color.dish-rating.icon"
    ),

    // Palette

    @Expose
    @SerializedName(value = "color.base.red.050")
    COLOR_BASE_RED_050(
        token = "color.base.red.050"
    ),

    /**
     * Palette steps are zero-padded three-digit strings: the lightest is "050", not "50". So
     * "color.base.red.50" reads as null while "color.base.red.050" matches COLOR_BASE_RED_050.
     */
    @Expose
    @SerializedName(value = "color.base.red.100")
    COLOR_BASE_RED_100(
        token = "color.base.red.100"
    ),

    @Expose
    @SerializedName(value = "color.base.red.200")
    COLOR_BASE_RED_200(
        token = "color.base.red.200"
    ),

    @Expose
    @SerializedName(value = "color.base.red.300")
    COLOR_BASE_RED_300(
        token = "color.base.red.300"
    ),

    @Expose
    @SerializedName(value = "color.base.red.400")
    COLOR_BASE_RED_400(
        token = "color.base.red.400"
    ),

    /**
     * Steps climb by 100 from 100 to 900 after "050", as here with 500, and the constant name
     * carries the same three digits.
     */
    @Expose
    @SerializedName(value = "color.base.red.500")
    COLOR_BASE_RED_500(
        token = "color.base.red.500"
    ),

    @Expose
    @SerializedName(value = "color.base.red.600")
    COLOR_BASE_RED_600(
        token = "color.base.red.600"
    ),

    @Expose
    @SerializedName(value = "color.base.red.700")
    COLOR_BASE_RED_700(
        token = "color.base.red.700"
    ),

    @Expose
    @SerializedName(value = "color.base.red.800")
    COLOR_BASE_RED_800(
        token = "color.base.red.800"
    ),

    /**
     * The red run ends at 900; the next hue restarts at "050".
     */
    @Expose
    @SerializedName(value = "color.base.red.900")
    COLOR_BASE_RED_900(
        token = "color.base.red.900"
    ),

    // Grey*/

    @Expose
    @SerializedName(value = "color.base.grey.050")
    COLOR_BASE_GREY_050(
        token = "color.base.grey.050"
    ),

    /**
     * Grey uses the same ten-step scale as red. Only the hue segment changes, as in
     * "color.base.grey.100".
     */
    @Expose
    @SerializedName(value = "color.base.grey.100")
    COLOR_BASE_GREY_100(
        token = "color.base.grey.100"
    ),

    @Expose
    @SerializedName(value = "color.base.grey.200")
    COLOR_BASE_GREY_200(
        token = "color.base.grey.200"
    ),

    @Expose
    @SerializedName(value = "color.base.grey.300")
    COLOR_BASE_GREY_300(
        token = "color.base.grey.300"
    ),

    @Expose
    @SerializedName(value = "color.base.grey.400")
    COLOR_BASE_GREY_400(
        token = "color.base.grey.400"
    ),

    @Expose
    @SerializedName(value = "color.base.grey.500")
    COLOR_BASE_GREY_500(
        token = "color.base.grey.500"
    ),

    @Expose
    @SerializedName(value = "color.base.grey.600")
    COLOR_BASE_GREY_600(
        token = "color.base.grey.600"
    ),

    @Expose
    @SerializedName(value = "color.base.grey.700")
    COLOR_BASE_GREY_700(
        token = "color.base.grey.700"
    ),

    @Expose
    @SerializedName(value = "color.base.grey.800")
    COLOR_BASE_GREY_800(
        token = "color.base.grey.800"
    ),

    @Expose
    @SerializedName(value = "color.base.grey.900")
    COLOR_BASE_GREY_900(
        token = "color.base.grey.900"
    ),

    // Slate*/

    @Expose
    @SerializedName(value = "color.base.slate.050")
    COLOR_BASE_SLATE_050(
        token = "color.base.slate.050"
    ),

    /**
     * Slate is a separate hue from grey; "color.base.slate.100" and "color.base.grey.100" are
     * unrelated keys.
     */
    @Expose
    @SerializedName(value = "color.base.slate.100")
    COLOR_BASE_SLATE_100(
        token = "color.base.slate.100"
    ),

    @Expose
    @SerializedName(value = "color.base.slate.200")
    COLOR_BASE_SLATE_200(
        token = "color.base.slate.200"
    ),

    @Expose
    @SerializedName(value = "color.base.slate.300")
    COLOR_BASE_SLATE_300(
        token = "color.base.slate.300"
    ),

    @Expose
    @SerializedName(value = "color.base.slate.400")
    COLOR_BASE_SLATE_400(
        token = "color.base.slate.400"
    ),

    @Expose
    @SerializedName(value = "color.base.slate.500")
    COLOR_BASE_SLATE_500(
        token = "color.base.slate.500"
    ),

    @Expose
    @SerializedName(value = "color.base.slate.600")
    COLOR_BASE_SLATE_600(
        token = "color.base.slate.600"
    ),

    @Expose
    @SerializedName(value = "color.base.slate.700")
    COLOR_BASE_SLATE_700(
        token = "color.base.slate.700"
    ),

    @Expose
    @SerializedName(value = "color.base.slate.800")
    COLOR_BASE_SLATE_800(
        token = "color.base.slate.800"
    ),

    @Expose
    @SerializedName(value = "color.base.slate.900")
    COLOR_BASE_SLATE_900(
        token = "color.base.slate.900"
    ),


    // Green***/

    @Expose
    @SerializedName(value = "color.base.green.050")
    COLOR_BASE_GREEN_050(
        token = "color.base.green.050"
    ),

    /**
     * Green repeats the scale from "050" to "900", declared in ascending order like the other
     * hues.
     */
    @Expose
    @SerializedName(value = "color.base.green.100")
    COLOR_BASE_GREEN_100(
        token = "color.base.green.100"
    ),

    @Expose
    @SerializedName(value = "color.base.green.200")
    COLOR_BASE_GREEN_200(
        token = "color.base.green.200"
    ),

    @Expose
    @SerializedName(value = "color.base.green.300")
    COLOR_BASE_GREEN_300(
        token = "color.base.green.300"
    ),

    @Expose
    @SerializedName(value = "color.base.green.400")
    COLOR_BASE_GREEN_400(
        token = "color.base.green.400"
    ),

    @Expose
    @SerializedName(value = "color.base.green.500")
    COLOR_BASE_GREEN_500(
        token = "color.base.green.500"
    ),

    @Expose
    @SerializedName(value = "color.base.green.600")
    COLOR_BASE_GREEN_600(
        token = "color.base.green.600"
    ),

    @Expose
    @SerializedName(value = "color.base.green.700")
    COLOR_BASE_GREEN_700(
        token = "color.base.green.700"
    ),

    @Expose
    @SerializedName(value = "color.base.green.800")
    COLOR_BASE_GREEN_800(
        token = "color.base.green.800"
    ),

    @Expose
    @SerializedName(value = "color.base.green.900")
    COLOR_BASE_GREEN_900(
        token = "color.base.green.900"
    ),

    // Blue**/

    @Expose
    @SerializedName(value = "color.base.blue.050")
    COLOR_BASE_BLUE_050(
        token = "color.base.blue.050"
    ),

    @Expose
    @SerializedName(value = "color.base.blue.100")
    COLOR_BASE_BLUE_100(
        token = "color.base.blue.100"
    ),

    @Expose
    @SerializedName(value = "color.base.blue.200")
    COLOR_BASE_BLUE_200(
        token = "color.base.blue.200"
    ),

    @Expose
    @SerializedName(value = "color.base.blue.300")
    COLOR_BASE_BLUE_300(
        token = "color.base.blue.300"
    ),

    @Expose
    @SerializedName(value = "color.base.blue.400")
    COLOR_BASE_BLUE_400(
        token = "color.base.blue.400"
    ),

    @Expose
    @SerializedName(value = "color.base.blue.500")
    COLOR_BASE_BLUE_500(
        token = "color.base.blue.500"
    ),

    @Expose
    @SerializedName(value = "color.base.blue.600")
    COLOR_BASE_BLUE_600(
        token = "color.base.blue.600"
    ),

    @Expose
    @SerializedName(value = "color.base.blue.700")
    COLOR_BASE_BLUE_700(
        token = "color.base.blue.700"
    ),


    /**
     * A blank gap before 800 does not affect the enum; the blue run still ends at 900.
     */
    @Expose
    @SerializedName(value = "color.base.blue.800")
    COLOR_BASE_BLUE_800(
        token = "color.base.blue.800"
    ),

    @Expose
    @SerializedName(value = "color.base.blue.900")
    COLOR_BASE_BLUE_900(
        token = "color.base.blue.900"
    ),

    // Yellow****/

    @Expose
    @SerializedName(value = "color.base.yellow.050")
    COLOR_BASE_YELLOW_050(
        token = "color.base.yellow.050"
    ),

    @Expose
    @SerializedName(value = "color.base.yellow.100")
    COLOR_BASE_YELLOW_100(
        token = "color.base.yellow.100"
    ),

    @Expose
    @SerializedName(value = "color.base.yellow.200")
    COLOR_BASE_YELLOW_200(
        token = "color.base.yellow.200"
    ),

    @Expose
    @SerializedName(value = "color.base.yellow.300")
    COLOR_BASE_YELLOW_300(
        token = "color.base.yellow.300"
    ),

    @Expose
    @SerializedName(value = "color.base.yellow.400")
    COLOR_BASE_YELLOW_400(
        token = "color.base.yellow.400"
    ),

    /**
     * As with every step string, "500" must be sent exactly; "color.base.yellow.0500" does not
     * match.
     */
    @Expose
    @SerializedName(value = "color.base.yellow.500")
    COLOR_BASE_YELLOW_500(
        token = "color.base.yellow.500"
    ),

    @Expose
    @SerializedName(value = "color.base.yellow.600")
    COLOR_BASE_YELLOW_600(
        token = "color.base.yellow.600"
    ),

    @Expose
    @SerializedName(value = "color.base.yellow.700")
    COLOR_BASE_YELLOW_700(
        token = "color.base.yellow.700"
    ),

    @Expose
    @SerializedName(value = "color.base.yellow.800")
    COLOR_BASE_YELLOW_800(
        token = "color.base.yellow.800"
    ),

    @Expose
    @SerializedName(value = "color.base.yellow.900")
    COLOR_BASE_YELLOW_900(
        token = "color.base.yellow.900"
    ),

    // Purple **/

    @Expose
    @SerializedName(value = "color.base.purple.050")
    COLOR_BASE_PURPLE_050(
        token = "color.base.purple.050"
    ),

    /**
     * Purple and indigo are separate hues with their own full scales.
     */
    @Expose
    @SerializedName(value = "color.base.purple.100")
    COLOR_BASE_PURPLE_100(
        token = "color.base.purple.100"
    ),

    @Expose
    @SerializedName(value = "color.base.purple.200")
    COLOR_BASE_PURPLE_200(
        token = "color.base.purple.200"
    ),

    @Expose
    @SerializedName(value = "color.base.purple.300")
    COLOR_BASE_PURPLE_300(
        token = "color.base.purple.300"
    ),

    @Expose
    @SerializedName(value = "color.base.purple.400")
    COLOR_BASE_PURPLE_400(
        token = "color.base.purple.400"
    ),

    @Expose
    @SerializedName(value = "color.base.purple.500")
    COLOR_BASE_PURPLE_500(
        token = "color.base.purple.500"
    ),

    @Expose
    @SerializedName(value = "color.base.purple.600")
    COLOR_BASE_PURPLE_600(
        token = "color.base.purple.600"
    ),

    @Expose
    @SerializedName(value = "color.base.purple.700")
    COLOR_BASE_PURPLE_700(
        token = "color.base.purple.700"
    ),

    @Expose
    @SerializedName(value = "color.base.purple.800")
    COLOR_BASE_PURPLE_800(
        token = "color.base.purple.800"
    ),

    @Expose
    @SerializedName(value = "color.base.purple.900")
    COLOR_BASE_PURPLE_900(
        token = "color.base.purple.900"
    ),

    // Indigo ***/

    @Expose
    @SerializedName(value = "color.base.indigo.050")
    COLOR_BASE_INDIGO_050(
        token = "color.base.indigo.050"
    ),

    @Expose
    @SerializedName(value = "color.base.indigo.100")
    COLOR_BASE_INDIGO_100(
        token = "color.base.indigo.100"
    ),

    @Expose
    @SerializedName(value = "color.base.indigo.200")
    COLOR_BASE_INDIGO_200(
        token = "color.base.indigo.200"
    ),

    @Expose
    @SerializedName(value = "color.base.indigo.300")
    COLOR_BASE_INDIGO_300(
        token = "color.base.indigo.300"
    ),

    @Expose
    @SerializedName(value = "color.base.indigo.400")
    COLOR_BASE_INDIGO_400(
        token = "color.base.indigo.400"
    ),

    @Expose
    @SerializedName(value = "color.base.indigo.500")
    COLOR_BASE_INDIGO_500(
        token = "color.base.indigo.500"
    ),

    @Expose
    @SerializedName(value = "color.base.indigo.600")
    COLOR_BASE_INDIGO_600(
        token = "color.base.indigo.600"
    ),

    @Expose
    @SerializedName(value = "color.base.indigo.700")
    COLOR_BASE_INDIGO_700(
        token = "color.base.indigo.700"
    ),

    @Expose
    @SerializedName(value = "color.base.indigo.800")
    COLOR_BASE_INDIGO_800(
        token = "color.base.indigo.800"
    ),

    @Expose
    @SerializedName(value = "color.base.indigo.900")
    COLOR_BASE_INDIGO_900(
        token = "color.base.indigo.900"
    ),

    // Brown ***/

    @Expose
    @SerializedName(value = "color.base.brown.050")
    COLOR_BASE_BROWN_050(
        token = "color.base.brown.050"
    ),

    /**
     * Brown palette steps are independent of the brown accent tokens in the role groups.
     */
    @Expose
    @SerializedName(value = "color.base.brown.100")
    COLOR_BASE_BROWN_100(
        token = "color.base.brown.100"
    ),

    @Expose
    @SerializedName(value = "color.base.brown.200")
    COLOR_BASE_BROWN_200(
        token = "color.base.brown.200"
    ),

    @Expose
    @SerializedName(value = "color.base.brown.300")
    COLOR_BASE_BROWN_300(
        token = "color.base.brown.300"
    ),

    @Expose
    @SerializedName(value = "color.base.brown.400")
    COLOR_BASE_BROWN_400(
        token = "color.base.brown.400"
    ),

    @Expose
    @SerializedName(value = "color.base.brown.500")
    COLOR_BASE_BROWN_500(
        token = "color.base.brown.500"
    ),

    @Expose
    @SerializedName(value = "color.base.brown.600")
    COLOR_BASE_BROWN_600(
        token = "color.base.brown.600"
    ),

    @Expose
    @SerializedName(value = "color.base.brown.700")
    COLOR_BASE_BROWN_700(
        token = "color.base.brown.700"
    ),

    @Expose
    @SerializedName(value = "color.base.brown.800")
    COLOR_BASE_BROWN_800(
        token = "color.base.brown.800"
    ),

    @Expose
    @SerializedName(value = "color.base.brown.900")
    COLOR_BASE_BROWN_900(
        token = "color.base.brown.900"
    ),

    // Cider ***/

    @Expose
    @SerializedName(value = "color.base.cider.050")
    COLOR_BASE_CIDER_050(
        token = "color.base.cider.050"
    ),

    /**
     * Cider is one of the hues that appear both as a palette scale and as role accents, under
     * different prefixes.
     */
    @Expose
    @SerializedName(value = "color.base.cider.100")
    COLOR_BASE_CIDER_100(
        token = "color.base.cider.100"
    ),

    @Expose
    @SerializedName(value = "color.base.cider.200")
    COLOR_BASE_CIDER_200(
        token = "color.base.cider.200"
    ),

    @Expose
    @SerializedName(value = "color.base.cider.300")
    COLOR_BASE_CIDER_300(
        token = "color.base.cider.300"
    ),

    @Expose
    @SerializedName(value = "color.base.cider.400")
    COLOR_BASE_CIDER_400(
        token = "color.base.cider.400"
    ),

    @Expose
    @SerializedName(value = "color.base.cider.500")
    COLOR_BASE_CIDER_500(
        token = "color.base.cider.500"
    ),

    @Expose
    @SerializedName(value = "color.base.cider.600")
    COLOR_BASE_CIDER_600(
        token = "color.base.cider.600"
    ),

    @Expose
    @SerializedName(value = "color.base.cider.700")
    COLOR_BASE_CIDER_700(
        token = "color.base.cider.700"
    ),

    @Expose
    @SerializedName(value = "color.base.cider.800")
    COLOR_BASE_CIDER_800(
        token = "color.base.cider.800"
    ),

    @Expose
    @SerializedName(value = "color.base.cider.900")
    COLOR_BASE_CIDER_900(
        token = "color.base.cider.900"
    ),

    // Teal //

    @Expose
    @SerializedName(value = "color.base.teal.050")
    COLOR_BASE_TEAL_050(
        token = "color.base.teal.050"
    ),

    /**
     * Teal has a palette scale even though surfaces and borders define no teal accent.
     */
    @Expose
    @SerializedName(value = "color.base.teal.100")
    COLOR_BASE_TEAL_100(
        token = "color.base.teal.100"
    ),

    @Expose
    @SerializedName(value = "color.base.teal.200")
    COLOR_BASE_TEAL_200(
        token = "color.base.teal.200"
    ),

    @Expose
    @SerializedName(value = "color.base.teal.300")
    COLOR_BASE_TEAL_300(
        token = "color.base.teal.300"
    ),

    @Expose
    @SerializedName(value = "color.base.teal.400")
    COLOR_BASE_TEAL_400(
        token = "color.base.teal.400"
    ),

    @Expose
    @SerializedName(value = "color.base.teal.500")
    COLOR_BASE_TEAL_500(
        token = "color.base.teal.500"
    ),

    @Expose
    @SerializedName(value = "color.base.teal.600")
    COLOR_BASE_TEAL_600(
        token = "color.base.teal.600"
    ),

    @Expose
    @SerializedName(value = "color.base.teal.700")
    COLOR_BASE_TEAL_700(
        token = "color.base.teal.700"
    ),

    @Expose
    @SerializedName(value = "color.base.teal.800")
    COLOR_BASE_TEAL_800(
        token = "color.base.teal.800"
    ),

    @Expose
    @SerializedName(value = "color.base.teal.900")
    COLOR_BASE_TEAL_900(
        token = "color.base.teal.900"
    ),

    // Orange //

    @Expose
    @SerializedName(value = "color.base.orange.050")
    COLOR_BASE_ORANGE_050(
        token = "color.base.orange.050"
    ),

    /**
     * Orange has a palette scale; tangerine, used as a surface accent, has none.
     */
    @Expose
    @SerializedName(value = "color.base.orange.100")
    COLOR_BASE_ORANGE_100(
        token = "color.base.orange.100"
    ),

    @Expose
    @SerializedName(value = "color.base.orange.200")
    COLOR_BASE_ORANGE_200(
        token = "color.base.orange.200"
    ),

    @Expose
    @SerializedName(value = "color.base.orange.300")
    COLOR_BASE_ORANGE_300(
        token = "color.base.orange.300"
    ),

    @Expose
    @SerializedName(value = "color.base.orange.400")
    COLOR_BASE_ORANGE_400(
        token = "color.base.orange.400"
    ),

    @Expose
    @SerializedName(value = "color.base.orange.500")
    COLOR_BASE_ORANGE_500(
        token = "color.base.orange.500"
    ),

    @Expose
    @SerializedName(value = "color.base.orange.600")
    COLOR_BASE_ORANGE_600(
        token = "color.base.orange.600"
    ),

    @Expose
    @SerializedName(value = "color.base.orange.700")
    COLOR_BASE_ORANGE_700(
        token = "color.base.orange.700"
    ),

    @Expose
    @SerializedName(value = "color.base.orange.800")
    COLOR_BASE_ORANGE_800(
        token = "color.base.orange.800"
    ),

    @Expose
    @SerializedName(value = "color.base.orange.900")
    COLOR_BASE_ORANGE_900(
        token = "color.base.orange.900"
    ),

    // Pink ***/

    @Expose
    @SerializedName(value = "color.base.pink.050")
    COLOR_BASE_PINK_050(
        token = "color.base.pink.050"
    ),

    /**
     * Pink repeats the standard step scale from "050" to "900".
     */
    @Expose
    @SerializedName(value = "color.base.pink.100")
    COLOR_BASE_PINK_100(
        token = "color.base.pink.100"
    ),

    @Expose
    @SerializedName(value = "color.base.pink.200")
    COLOR_BASE_PINK_200(
        token = "color.base.pink.200"
    ),

    @Expose
    @SerializedName(value = "color.base.pink.300")
    COLOR_BASE_PINK_300(
        token = "color.base.pink.300"
    ),

    @Expose
    @SerializedName(value = "color.base.pink.400")
    COLOR_BASE_PINK_400(
        token = "color.base.pink.400"
    ),

    @Expose
    @SerializedName(value = "color.base.pink.500")
    COLOR_BASE_PINK_500(
        token = "color.base.pink.500"
    ),

    @Expose
    @SerializedName(value = "color.base.pink.600")
    COLOR_BASE_PINK_600(
        token = "color.base.pink.600"
    ),

    @Expose
    @SerializedName(value = "color.base.pink.700")
    COLOR_BASE_PINK_700(
        token = "color.base.pink.700"
    ),

    @Expose
    @SerializedName(value = "color.base.pink.800")
    COLOR_BASE_PINK_800(
        token = "color.base.pink.800"
    ),

    @Expose
    @SerializedName(value = "color.base.pink.900")
    COLOR_BASE_PINK_900(
        token = "color.base.pink.900"
    ),

    // Lime ***

    @Expose
    @SerializedName(value = "color.base.lime.050")
    COLOR_BASE_LIME_050(
        token = "color.base.lime.050"
    ),

    /**
     * Lime appears only in the palette; no role group names a lime accent.
     */
    @Expose
    @SerializedName(value = "color.base.lime.100")
    COLOR_BASE_LIME_100(
        token = "color.base.lime.100"
    ),

    @Expose
    @SerializedName(value = "color.base.lime.200")
    COLOR_BASE_LIME_200(
        token = "color.base.lime.200"
    ),

    @Expose
    @SerializedName(value = "color.base.lime.300")
    COLOR_BASE_LIME_300(
        token = "color.base.lime.300"
    ),

    @Expose
    @SerializedName(value = "color.base.lime.400")
    COLOR_BASE_LIME_400(
        token = "color.base.lime.400"
    ),

    @Expose
    @SerializedName(value = "color.base.lime.500")
    COLOR_BASE_LIME_500(
        token = "color.base.lime.500"
    ),

    @Expose
    @SerializedName(value = "color.base.lime.600")
    COLOR_BASE_LIME_600(
        token = "color.base.lime.600"
    ),

    @Expose
    @SerializedName(value = "color.base.lime.700")
    COLOR_BASE_LIME_700(
        token = "color.base.lime.700"
    ),

    @Expose
    @SerializedName(value = "color.base.lime.800")
    COLOR_BASE_LIME_800(
        token = "color.base.lime.800"
    ),

    @Expose
    @SerializedName(value = "color.base.lime.900")
    COLOR_BASE_LIME_900(
        token = "color.base.lime.900"
    ),

    // Onion ***

    @Expose
    @SerializedName(value = "color.base.onion.050")
    COLOR_BASE_ONION_050(
        token = "color.base.onion.050"
    ),

    /**
     * Onion appears only in the palette and follows the same step scale.
     */
    @Expose
    @SerializedName(value = "color.base.onion.100")
    COLOR_BASE_ONION_100(
        token = "color.base.onion.100"
    ),

    @Expose
    @SerializedName(value = "color.base.onion.200")
    COLOR_BASE_ONION_200(
        token = "color.base.onion.200"
    ),

    @Expose
    @SerializedName(value = "color.base.onion.300")
    COLOR_BASE_ONION_300(
        token = "color.base.onion.300"
    ),

    @Expose
    @SerializedName(value = "color.base.onion.400")
    COLOR_BASE_ONION_400(
        token = "color.base.onion.400"
    ),

    @Expose
    @SerializedName(value = "color.base.onion.500")
    COLOR_BASE_ONION_500(
        token = "color.base.onion.500"
    ),

    @Expose
    @SerializedName(value = "color.base.onion.600")
    COLOR_BASE_ONION_600(
        token = "color.base.onion.600"
    ),

    @Expose
    @SerializedName(value = "color.base.onion.700")
    COLOR_BASE_ONION_700(
        token = "color.base.onion.700"
    ),

    @Expose
    @SerializedName(value = "color.base.onion.800")
    COLOR_BASE_ONION_800(
        token = "color.base.onion.800"
    ),

    @Expose
    @SerializedName(value = "color.base.onion.900")
    COLOR_BASE_ONION_900(
        token = "color.base.onion.900"
    ),

    // WHITE ***

    @Expose
    @SerializedName(value = "color.base.white.500")
    COLOR_BASE_WHITE(
        token = "color.base.white.500"
    ),

    // BLACK ***

    @Expose
    @SerializedName(value = "color.base.black.500")
    COLOR_BASE_BLACK(
        token = "color.base.black.500"
    ),

    // TRANSPARENT ***

    @Expose
    @SerializedName(value = "color.base.transparent")
    COLOR_BASE_TRANSPARENT(
        token = "color.base.transparent"
    ),

    /**
     * Slider tokens start here without a group comment and follow "color.slider.<part>" with
     * ".pressed" or ".disabled" states. White and black above each have a single "500" step that
     * their names omit, and transparent has no step at all.
     */
    @Expose
    @SerializedName(value = "color.slider.background")
    COLOR_SLIDER_BACKGROUND(
        token = "color.slider.background"
    ),

    @Expose
    @SerializedName(value = "color.slider.background.pressed")
    COLOR_SLIDER_BACKGROUND_PRESSED(
        token = "color.slider.background.pressed"
    ),

    @Expose
    @SerializedName(value = "color.slider.background.disabled")
    COLOR_SLIDER_BACKGROUND_DISABLED(
        token = "color.slider.background.disabled"
    ),

    @Expose
    @SerializedName(value = "color.slider.label")
    COLOR_SLIDER_LABEL(
        token = "color.slider.label"
    ),

    @Expose
    @SerializedName(value = "color.slider.label.pressed")
    COLOR_SLIDER_LABEL_PRESSED(
        token = "color.slider.label.pressed"
    ),

    @Expose
    @SerializedName(value = "color.slider.label.disabled")
    COLOR_SLIDER_LABEL_DISABLED(
        token = "color.slider.label.disabled"
    ),

    /**
     * Labels carry a "complete" state that the slider background and icon do not have;
     * "color.slider.icon.complete" reads as null.
     */
    @Expose
    @SerializedName(value = "color.slider.label.complete")
    COLOR_SLIDER_LABEL_COMPLETE(
        token = "color.slider.label.complete"
    ),

    @Expose
    @SerializedName(value = "color.slider.icon")
    COLOR_SLIDER_ICON(
        token = "color.slider.icon"
    ),

    @Expose
    @SerializedName(value = "color.slider.icon.pressed")
    COLOR_SLIDER_ICON_PRESSED(
        token = "color.slider.icon.pressed"
    ),

    @Expose
    @SerializedName(value = "color.slider.icon.disabled")
    COLOR_SLIDER_ICON_DISABLED(
        token = "color.slider.icon.disabled"
    ),

    /**
     * Filter tokens put the state after the part, as in "color.filter.background.success". Only
     * the success background is defined, so "color.filter.background" alone reads as null.
     */
    @Expose
    @SerializedName(value = "color.filter.background.success")
    COLOR_FILTER_BACKGROUND_SUCCESS(
        token = "color.filter.background.success"
    ),


    /**
     * Filters use "stroke" for the outline, like tertiary buttons, with resting, success and
     * disabled forms.
     */
    @Expose
    @SerializedName(value = "color.filter.stroke")
    COLOR_FILTER_STROKE(
        token = "color.filter.stroke"
    ),

    @Expose
    @SerializedName(value = "color.filter.stroke.success")
    COLOR_FILTER_STROKE_SUCCESS(
        token = "color.filter.stroke.success"
    ),

    @Expose
    @SerializedName(value = "color.filter.stroke.disabled")
    COLOR_FILTER_STROKE_DISABLED(
        token = "color.filter.stroke.disabled"
    ),

    @Expose
    @SerializedName(value = "color.filter.label")
    COLOR_FILTER_LABEL(
        token = "color.filter.label"
    ),

    @Expose
    @SerializedName(value = "color.filter.label.disabled")
    COLOR_FILTER_LABEL_DISABLED(
        token = "color.filter.label.disabled"
    ),

    @Expose
    @SerializedName(value = "color.filter.icon")
    COLOR_FILTER_ICON(
        token = "color.filter.icon"
    ),

    /**
     * The semicolon after this last constant is required because the companion object follows the
     * entries. A new constant must go before it, with a comma added after the previous entry.
     */
    @Expose
    @SerializedName(value = "color.filter.icon.disabled")
    COLOR_FILTER_ICON_DISABLED(
        token = "color.filter.icon.disabled"
    );

    /**
     * This companion object has no members. Declaring it still lets code elsewhere add extension
     * functions or properties on ColorToken.Companion, called as ColorToken.name.
     */
    companion object
}
