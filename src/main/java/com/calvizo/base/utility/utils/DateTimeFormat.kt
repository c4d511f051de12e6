/*
 * Named date-time pattern strings exposed through value. Several constants share the same pattern,
 * so those entries differ only by name.
 */
package com.calvizo.base.utility.utils

enum class DateTimeFormat(val value: String) {
    dd_MMM_YYYY("dd MMM yyyy"),
    YYYY_MM_DD("yyyy-MM-dd"),
    dd_MMM_YYYY_hh_mm_a("dd MMM yyyy, hh:mm a"),
    dd_MMM_yyyy_hh_mm_a("dd MMM yyyy, hh:mm a"),
    D_MMM_EEEE("d MMM, EEEE"),
    MMMM("MMMM"),
    E("E"),
    hh_mm_a("hh:mm a"),
    yyyyMMdd("yyyyMMdd"),
    /**
     * The quoted 'T' and 'Z' are literal text, so Z here is not read as a zone offset.
     */
    ISO_STRING("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    yyyyMMddTHHmmssZ("yyyy-MM-dd'T'HH:mm:ss'Z'"),
    h_mm_a_d_MMMM("h:mm a, d MMMM"),
    MM_DD_YYYY_H_MM_SS_A("MM/dd/yyyy, h:mm:ss a"),
    DD_MMM_YYYY_HH_MM_AM_PM("dd-MMM-yyyy, hh:mm a"),
    DD_MMM_YYYY_HH_MM_ZONE("yyyy-MM-dd'T'HH:mm:ssXXX"),
    /**
     * The doubled single quote prints one literal apostrophe before the two-digit year.
     */
    D_MMM_YY("d MMM ''yy"),
    D_MMM("d MMM"),
    D("d"),
    yyyy_MM_DD("yyyy-MM-dd"),
    dd_MMM_yyyy("dd MMM yyyy"),
    YYYY_MM_DD_HH_MM_SS_SSSSSS("yyyy-MM-dd'T'HH:mm:ss.SSSSSS"),
    ddMMYYYY("dd/MM/yyyy"),
    dd_MM_YYYY("dd-MM-yyyy"),
    dddd("EEEE"),
    EEEE("EEEE"),
    yyyy_MM_dd_HH_mm_ss("yyyy-MM-dd HH:mm:ss"),
    yyyy_MM_dd_HH_mm_ss_SSS("yyyy-MM-dd-HH-mm-ss-SSS"),
    MMM_dd_yyyy("MMMM dd, yyyy")
}
