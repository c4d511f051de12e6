/*
 * Error for an item span size outside one to the maximum span count.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

class InvalidSpanSizeException(spanSize: Int, maxSpans: Int) :
    RuntimeException("Invalid item span size: $spanSize. Span size must be in the range: (1...$maxSpans)")
