/*
 * Formats one thread's stack as a text block: a header with name, id and state, then one
 * tab-indented "at" line per frame, then a blank line separating consecutive blocks.
 */
package com.calvizo.base.utility.extensions

object ThreadDumpFormatter {
    @JvmStatic
    fun dumpThread(thread: Thread, elements: Array<StackTraceElement>): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("${thread.name} (id = ${thread.id}, state = ${thread.state})${"\n"}")
        for (element in elements) {
            // Each frame line keeps a trailing space before its newline.
            stringBuilder.appendLine("${"\t"}at $element ")
        }
        stringBuilder.appendLine()
        return stringBuilder.toString()
    }
}

/** This thread's stack as a dump block; see [ThreadDumpFormatter.dumpThread]. */
fun Thread.dumpThread(elements: Array<StackTraceElement> = stackTrace): String =
    ThreadDumpFormatter.dumpThread(this, elements)
