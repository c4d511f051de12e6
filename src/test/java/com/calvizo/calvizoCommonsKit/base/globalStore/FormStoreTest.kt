/*
 * Builds one store with FormStateModifier registered, dispatches form actions to it, and polls the
 * state until each result shows before asserting on formDataMap and changedElementIds. The first
 * test covers updates and a prefix reset going through dispatch. The second test calls reduce
 * directly on a state map that holds only the form slice.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore

import android.os.Looper
import com.calvizo.calvizoCommonsKit.base.globalStore.formData.actions.FormStoreActions
import com.calvizo.calvizoCommonsKit.base.globalStore.formData.models.FormElement
import com.calvizo.calvizoCommonsKit.base.globalStore.formData.models.FormStoreData
import com.calvizo.calvizoCommonsKit.base.globalStore.formData.modifiers.FormStateModifier
import com.calvizo.calvizoCommonsKit.base.globalStore.formData.selectors.selectFormStoreData
import com.calvizo.droidflux.interfaces.Action
import com.calvizo.preferences.appstore.AppStorePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The form slice of the app store, as the app registers it: field updates land under their form,
 * and a reset by id prefix drops only the matching fields and names them as changed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormStoreTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts from an empty store.
     */
    private val store = AppStorePreferencesManager().apply { registerStateModifier(FormStateModifier()) }

    /**
     * This is null while the form has no entry, so the wait conditions below use safe calls.
     */
    private fun form(formId: String) = store.state.selectFormStoreData().formDataMap[formId]

    /** Dispatch reduces off the main thread: waits (running the main looper) until [done] holds. */
    private fun dispatchAndWait(action: Action, done: () -> Boolean) {
        store.dispatch(action, null, null)
        // If the condition never holds within 5 s, the loop ends quietly and the assertions that
        // follow report the failure.
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // This runs the pending main-looper tasks, then sleeps so the reducing thread can make
            // progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Every update writes to form "address", and the wait ends once that element holds the new
     * value.
     */
    private fun update(elementId: String, value: String) = dispatchAndWait(
        FormStoreActions.UpdateFormElement(
            formId = "address",
            formElement = FormElement(isMandatory = true, isValid = true, isValueChanged = true, data = value),
            hasStateChanged = true,
            formElementId = elementId
        )
    ) { form("address")?.get(elementId)?.data == value }

    @Test
    fun updatesLandUnderTheirFormAndAPrefixResetDropsOnlyMatchingFields() {
        update("address_city", "Pune")
        update("address_pin", "411001")
        update("tag", "home")
        update("address_city", "Goa")
        // There are four updates but only three keys, because the second "address_city" update
        // replaced the first one.
        assertEquals(setOf("address_city", "address_pin", "tag"), form("address")?.keys)
        assertEquals("Goa", form("address")?.get("address_city")?.data)
        // Only the last update's id is listed, so each update replaces changedElementIds rather
        // than adding to it.
        assertEquals(listOf("address_city"), store.state.selectFormStoreData().changedElementIds)

        // The wait ends at size 1: "address_city" and "address_pin" match the prefix and go,
        // leaving "tag".
        dispatchAndWait(
            FormStoreActions.ResetFormDataIds(formId = "address", formElementPrefixId = "address_", hasStateChanged = true)
        ) { form("address")?.size == 1 }
        assertEquals(setOf("tag"), form("address")?.keys)
        // The ids are compared as a set because the order of the removed ids is not asserted.
        assertEquals(
            setOf("address_city", "address_pin"),
            store.state.selectFormStoreData().changedElementIds?.toSet()
        )
    }

    @Test
    fun resetOfAnUnknownFormLeavesTheStateAsItWas() {
        update("tag", "home")
        val before = store.state.selectFormStoreData()

        // Calling reduce directly gives its result at once, with no dispatch or waiting.
        val after = FormStateModifier().reduce(
            mapOf(FormStoreData.KEY to before),
            FormStoreActions.ResetFormDataIds(formId = "payment", formElementIds = listOf("tag"), hasStateChanged = true)
        )
        // assertSame checks identity: for a formId with no form, reduce hands back the very same
        // object it was given.
        assertSame(before, after)
        assertEquals(setOf("tag"), form("address")?.keys)
    }
}
