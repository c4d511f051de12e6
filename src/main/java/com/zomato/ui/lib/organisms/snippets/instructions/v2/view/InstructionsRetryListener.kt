/*
 * One-method callback for a retry action; implementers define what retrying does.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

interface InstructionsRetryListener {
    fun onRetry()
}
