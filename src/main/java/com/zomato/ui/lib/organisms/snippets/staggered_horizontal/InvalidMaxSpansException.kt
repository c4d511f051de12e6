/*
 * Error for a span count below one, carrying that count.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

class InvalidMaxSpansException(spans: Int) :
    RuntimeException("Invalid layout spans: $spans. Span size must be at least 1.")
