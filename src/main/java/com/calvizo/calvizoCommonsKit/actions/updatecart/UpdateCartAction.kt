/*
 * Sealed set of cart update actions, each carrying one nullable string; their toString labels
 * differ from the class names.
 */
package com.calvizo.calvizoCommonsKit.actions.updatecart

sealed class UpdateCartAction {
    data class ZMoneyConfigAction(val config: String?) : UpdateCartAction() {
        override fun toString(): String = "UpdateZMoneyData(config=$config)"
    }

    data class ZMoneyBifurcationAction(val bifurcation: String?) : UpdateCartAction() {
        override fun toString(): String = "UpdateZMoneyBifurcations(bifurcation=$bifurcation)"
    }
}
