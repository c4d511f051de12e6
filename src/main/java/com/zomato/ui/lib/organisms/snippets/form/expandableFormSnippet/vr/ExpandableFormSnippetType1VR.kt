/*
 * Defines partial-update payloads for the expandable form snippet, so a bound item can refresh
 * only its right title or its selected state. Each payload class writes its own equality, hash and
 * string forms from its fields, so two payloads holding the same values compare equal, as data
 * classes would.
 */
package com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.vr

object ExpandableFormSnippetType1VR {

    sealed class ExpandableFormSnippetType1VRPayload {

        /**
         * Either text may be null, and equality checks both, so payloads that differ in only one
         * text are not equal.
         */
        class UpdateRightTitle(val expandedText: String? = null, val collapsedText: String? = null) : ExpandableFormSnippetType1VRPayload() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UpdateRightTitle) return false

                if (expandedText != other.expandedText) return false
                if (collapsedText != other.collapsedText) return false

                return true
            }

            override fun hashCode(): Int {
                var result = expandedText?.hashCode() ?: 0
                // Mixes the two hashes with multiplier 31 and treats null as 0; with both texts
                // null the result is 0.
                result = 31 * result + (collapsedText?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "UpdateRightTitle(expandedText=$expandedText, collapsedText=$collapsedText)"
            }
        }

        class UpdateSelectedState(val isSelected: Boolean) : ExpandableFormSnippetType1VRPayload() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UpdateSelectedState) return false

                if (isSelected != other.isSelected) return false

                return true
            }

            override fun hashCode(): Int {
                return isSelected.hashCode()
            }

            override fun toString(): String {
                return "UpdateSelectedState(isSelected=$isSelected)"
            }
        }
    }
}
