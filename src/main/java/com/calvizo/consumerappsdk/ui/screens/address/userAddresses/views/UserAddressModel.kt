/*
 * A serializable page model whose class target is UserAddressesActivity. It carries an optional
 * request code that defaults to null.
 */
package com.calvizo.consumerappsdk.ui.screens.address.userAddresses.views

import com.calvizo.calvizoCommonsKit.models.base.IRequestCodeProvider
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import java.io.Serializable

data class UserAddressModel(
    override var requestCode: Int? = null,
): Serializable, QDPageModel, IRequestCodeProvider {
    override fun getClazz(): Class<*> = UserAddressesActivity::class.java
}
