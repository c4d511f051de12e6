package com.calvizo.bistro.jobs

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.CheckedChangeHandler
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.location.CartCheckChangeListener
import com.zomato.android.zcommons.location.CartLocationClickListener2
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationViewHolder
import com.zomato.chatsdk.utils.helpers.ChatActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The form sheet's location block: a sheet whose page carries a "bottom_sticky_snippet" (the
 * stand-in's "delivery_details" sheet, opened by the chat's "open_generic_form_bottom_sheet" click
 * action) puts its location view holder over its location block and asks its host for the block's
 * location data. The home holds no location data for the sheet (it is no
 * GenericFormBottomSheetCallback), so the holder stays unbound while the sheet shows its fields.
 */
@RunWith(AppHostRunner::class)
class FormSheetLocationJobTest {

    @Test
    fun formSheetMakesItsLocationBlock() {
        val home = HomeLaunch.start()
        val sheetData = GenericFormBottomSheetData(
            apiData = ApiCallActionData(url = "generic-form-sheet", postBody = "{\"page\":\"delivery_details\"}")
        )
        ChatActionHandler.handleChatAction(home, ActionItemData("open_generic_form_bottom_sheet", sheetData), home)
        HomeLaunch.waitUntil {
            val sheet = home.supportFragmentManager.findFragmentByTag("GenericFormBottomSheet") as? GenericFormBottomSheet
            sheet?.locationController != null && "Confirm" in HomeLaunch.visibleTexts(sheet.requireDialog().window!!.decorView)
        }
        val sheet = home.supportFragmentManager.findFragmentByTag("GenericFormBottomSheet") as GenericFormBottomSheet
        val location = sheet.locationController!!
        assertSame("the location holder's view", sheet.locationSnippetContainer, location.itemView)
        assertSame("the block's shadow", sheet.bottomSpacer, location.bottomStickySnippetSeparator)
        // The home gives the sheet no location data, so the holder is left unbound.
        assertNull("the location bound without location data from the home", location.cartLocationData)
        val shown = HomeLaunch.visibleTexts(sheet.requireDialog().window!!.decorView)
        println("FormSheetLocationJobTest: the sheet shows $shown")
        assertTrue("the sheet shows $shown", shown.containsAll(listOf("Delivery details", "Instructions", "Confirm")))
    }

    /**
     * The sheet's location block, its selection checkbox set up as the sheet sets it up: ticking
     * it sends the checkbox's click action to the block's listener.
     */
    @Test
    fun aTickedLocationCheckboxSendsItsClickAction() {
        val sent = mutableListOf<ActionItemData?>()
        val holder = locationBlockSendingTo(sent)
        val action = ActionItemData("select_location")
        holder.infoSelectionCheckbox.setOnCheckedChangeListener(CheckedChangeHandler(3, CheckBoxData(clickActionData = action), holder))
        holder.infoSelectionCheckbox.isChecked = true
        assertEquals(listOf(action), sent)
    }

    /**
     * The location block's bottom checkbox, its listener set up as the sheet sets it up: ticking
     * it sends the checkbox's click action to the block's listener.
     */
    @Test
    fun aTickedBottomCheckboxSendsItsClickAction() {
        val sent = mutableListOf<ActionItemData?>()
        val holder = locationBlockSendingTo(sent)
        val action = ActionItemData("keep_contactless")
        holder.cartLocationData = CartLocationData(id = null, checkBoxData = null,
            bottomCheckboxContainer = ImageTextCheckBox3Data(checkBoxData = CheckBoxData(clickActionData = action)))
        holder.subtitle5Checkbox.setOnCheckedChangeListener(CartCheckChangeListener(holder, 0))
        holder.subtitle5Checkbox.isChecked = true
        assertEquals(listOf(action), sent)
    }

    /**
     * The location block's bottom checkbox text, its container carrying a click action: a tap sends
     * the container's click action to the block's listener.
     */
    @Test
    fun aTappedBottomCheckboxTextSendsItsContainersClickAction() {
        val sent = mutableListOf<ActionItemData?>()
        val holder = locationBlockSendingTo(sent)
        val action = ActionItemData("open_contactless_info")
        holder.cartLocationData = CartLocationData(id = null, checkBoxData = null,
            bottomCheckboxContainer = ImageTextCheckBox3Data(clickAction = action))
        CartLocationClickListener2(holder, 2).onClick(holder.subtitle5)
        assertEquals(listOf(action), sent)
    }

    /**
     * The sheet's location block, from the program's start, whose listener keeps each action that
     * it is sent in [sent].
     */
    private fun locationBlockSendingTo(sent: MutableList<ActionItemData?>): CartLocationViewHolder {
        val home = HomeLaunch.start()
        val block = LayoutInflater.from(home).inflate(R.layout.layout_generic_form_bottomsheet, FrameLayout(home), false)
            .findViewById<View>(R.id.bottom_sticky_snippet)
        return CartLocationViewHolder(block, object : CartLocationViewHolder.CartLocationListener {
            override fun onItemAction(actionItemData: ActionItemData?) { sent.add(actionItemData) }
            override fun logAndPrintException(exception: Exception) {}
        })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
