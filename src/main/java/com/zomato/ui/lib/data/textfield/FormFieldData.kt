/*
 * Contract for form payloads; the deserializer copies the parent field's id into them.
 */
package com.zomato.ui.lib.data.textfield

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface FormFieldData : UniversalRvData, IdentifiableData {
    override var id: String?
}
