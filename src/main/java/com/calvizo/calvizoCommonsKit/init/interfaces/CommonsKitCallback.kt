package com.calvizo.calvizoCommonsKit.init.interfaces

/**
 * Callback used by the CalvizoCommonsKit library.
 *
 */
interface CommonsKitCallback {

    /**
     * When true, a widgetized page takes its screen name from the page name in its url instead
     * of from its screen type. A host that does not say so keeps the type names.
     */
    fun useWidgetUrlForScreenName(): Boolean = false

    /**
     * When true, every page takes its raw url as its screen name. A host that does not say so
     * keeps the type names.
     */
    fun useUrlForScreenName(): Boolean = false

    /**
     * True when the host is a development build of the quick delivery library; a host that does
     * not say so counts as a release build.
     */
    fun isDQuickDeliveryBuild(): Boolean = false

    /**
     * True when the host's remote config lets list screens scale their recycled view pools to the
     * device; a host that does not say so keeps RecyclerView's default pool sizes.
     */
    fun isRVPoolSizeChangesEnabled(): Boolean = false
}
