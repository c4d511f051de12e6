/*
 * Adds one tag to a trace: mode 0 looks up key among the children of the APPLICATION_ON_CREATE
 * trace, any other mode among top-level traces.
 */
package com.calvizo.performance.jumbo

internal class AttributeTask(private val manager: JumboPerformanceManager, private val key: String, private val attributeName: String, private val attributeValue: String, private val mode: Int) : Runnable {

    override fun run() {
        // A missing parent or child at either level skips the tag silently.
        when (mode) {
            0 -> {
                manager.getTrace("APPLICATION_ON_CREATE")?.childTraces?.value?.get(key)?.let {
                        it.putTag(attributeName, attributeValue)
                    }
            }

            else -> {
                manager.getTrace(key)?.putTag(attributeName, attributeValue)
            }
        }
    }
}
