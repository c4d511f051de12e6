/*
 * Carries the id of a newly selected plan as a recycler bind payload. Equality and hashing use
 * only id, so two payloads with the same id are equal.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

class PlanWidgetSnippetType2ItemSelectedPayload(val id: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanWidgetSnippetType2ItemSelectedPayload) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "PlanWidgetSnippetType2ItemSelectedPayload(id=$id)"
    }
}
