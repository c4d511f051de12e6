/*
 * Forwards each sub-page attributes value, null included, to PageAttributesTracker.setSubPage;
 * BaseFragment attaches one to its view model's sub-page LiveData.
 */
package com.calvizo.calvizoCommonsKit.base.ui.fragment

import androidx.lifecycle.Observer
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker
import com.daldelia.blinkitanalytics.screen.pageattributes.SubPageAttributesModel

class SubPageAttributesObserver : Observer<SubPageAttributesModel?> {
    override fun onChanged(value: SubPageAttributesModel?) {
        PageAttributesTracker.setSubPage(value);
    }
}
