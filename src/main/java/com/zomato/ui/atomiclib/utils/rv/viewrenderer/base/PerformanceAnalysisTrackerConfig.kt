/*
 * Immutable settings for timing view creation and binding: a global switch, log prefixes, and
 * separate system-trace and method-trace flags with optional tags for each phase.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

/**
 * Every flag defaults to false and every tag to null, so a default instance enables no tracing.
 */
data class PerformanceAnalysisTrackerConfig(
    val shouldEnableGlobalPerformanceTracing: Boolean = false,
    val customOnCreateLoggerPrefix: String = "ZPerfTraceLogger: onCreate time taken : ",
    val customOnBindLoggerPrefix: String = "ZPerfTraceLogger: onBind time taken : ",
    val shouldEnableOnCreateSystemTracing: Boolean = false,
    val shouldEnableOnCreateMethodTracing: Boolean = false,
    val shouldEnableOnBindSystemTracing: Boolean = false,
    val shouldEnableOnBindMethodTracing: Boolean = false,
    val onCreateSystemTraceTag: String? = null,
    val onBindSystemTraceTag: String? = null,
    val onCreateMethodTraceTag: String? = null,
    val onBindMethodTraceTag: String? = null,
)
