/*
 * Produces the objects a PersonalizedCardFragment needs, chosen by id: 0 the fragment-scoped
 * UploadFilesVM, 1 a new PrintFileUploader, 2 the fragment-scoped PersonalizedCardViewModel, and
 * any other id a new UploadActionHandler.
 */
package com.daldelia.quickdelivery.ui.screens.personalizedCard;

import androidx.lifecycle.ViewModelProvider;

import com.calvizo.base.core.viewmodel.factory.ViewModelFactory;
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate;
import com.daldelia.quickdelivery.ui.screens.itemSelection.MultiEventDispatcher;
import com.daldelia.quickdelivery.ui.screens.print.printManager.PrintFileUploader;
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.UploadFilesVM;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class PersonalizedCardFragmentFactory implements Function0 {
    // Selects which fragment-bound value invoke() produces
    public final int classId;
    public final PersonalizedCardFragment fragment;

    public PersonalizedCardFragmentFactory(PersonalizedCardFragment personalizedCardFragment, int id) {
        this.classId = id;
        this.fragment = personalizedCardFragment;
    }

    @Override
    public final Object invoke() {
        PersonalizedCardFragment fragment = this.fragment;
        switch (this.classId) {
            case 0:
                // CancelOrderDelegate with id 1 is the supplier; ViewModelProvider returns an
                // UploadFilesVM already stored for the fragment instead of asking the factory
                // again.
                return new ViewModelProvider(fragment, new ViewModelFactory(UploadFilesVM.class, new CancelOrderDelegate(1))).get(UploadFilesVM.class);
            case 1:
                // Takes only a weak reference to the activity, so the uploader does not keep it
                // alive; the upload view model is read when this runs.
                return new PrintFileUploader(new WeakReference<>(fragment.getActivity()), fragment.getUploadFilesVm());
            case 2:
                // MultiEventDispatcher with id 1 serves as the supplier here, while
                // ItemSelectionFragmentFactory passes it id 0 for a different view model.
                return new ViewModelProvider(fragment, new ViewModelFactory(PersonalizedCardViewModel.class, new MultiEventDispatcher(fragment, 1))).get(PersonalizedCardViewModel.class);
            default:
                // A new inner handler is built on every call.
                return fragment.new UploadActionHandler();
        }
    }
}
