/*
 * Supplier that builds the view model for one of three split screen fragments, picked by caseId: 0
 * for the controller, 1 for the detail fragment, and any other id for the primary fragment. The
 * held BaseCwFragment is cast to the matching fragment class, so an id that does not match the
 * fragment throws ClassCastException. Each call to get creates a new view model.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.view;

import androidx.core.util.Supplier;

import com.calvizo.commonWidgetizedUiKit.service.api.CwPageFetcherService;
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment;
import com.daldelia.quickdelivery.ui.screens.splitScreen.repository.SplitPageRepository;
import com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel.SplitControllerViewModel;
import com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel.SplitDetailViewModel;
import com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel.SplitPrimaryViewModel;

public final class SplitViewModelFactory implements Supplier {
    // Selects which fragment's view model is built.
    public final int caseId;
    /**
     * Must be the SplitControllerFragment, SplitDetailFragment or SplitPrimaryFragment that
     * matches caseId.
     */
    public final BaseCwFragment fragment;

    public SplitViewModelFactory(BaseCwFragment baseCwFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = baseCwFragment;
    }

    @Override
    public final Object get() {
        BaseCwFragment baseCwFragment = this.fragment;
        switch (this.caseId) {
            case 0:
                SplitControllerFragment.Companion companion = SplitControllerFragment.Companion;
                SplitControllerFragment splitControllerFragment = (SplitControllerFragment) baseCwFragment;
                return new SplitControllerViewModel(splitControllerFragment.getRepository(), splitControllerFragment, splitControllerFragment.getCwInteractionProvider());
            case 1:
                SplitDetailFragment.Companion companion2 = SplitDetailFragment.Companion;
                SplitDetailFragment splitDetailFragment = (SplitDetailFragment) baseCwFragment;
                // Unlike the other cases, the detail fragment gets a new SplitPageRepository
                // instead of its own repository. The repository is built from the activity page id
                // and from the fragment model's cached response delay and horizontal primary
                // section flag.
                SplitPageRepository splitPageRepository = new SplitPageRepository(CwPageFetcherService.class, splitDetailFragment.getActivityPageId(), splitDetailFragment.getFragmentModel().getCachedResponseDelay(), splitDetailFragment.getFragmentModel().isHorizontalPrimarySectionEnabled());
                // The horizontal primary section flag is read from the model again and passed to
                // the view model as well, along with the page behaviour.
                return new SplitDetailViewModel(splitPageRepository, splitDetailFragment, splitDetailFragment.getCwInteractionProvider(), splitDetailFragment.getFragmentModel().getPageBehaviour(), splitDetailFragment.getFragmentModel().isHorizontalPrimarySectionEnabled());
            default:
                SplitPrimaryFragment.Companion companion3 = SplitPrimaryFragment.Companion;
                SplitPrimaryFragment splitPrimaryFragment = (SplitPrimaryFragment) baseCwFragment;
                // The fragment model is cast to SplitPrimaryFragmentModel so its page orientation
                // can be read.
                return new SplitPrimaryViewModel(splitPrimaryFragment.getRepository(), splitPrimaryFragment, splitPrimaryFragment.getCwInteractionProvider(), ((SplitPrimaryFragment.SplitPrimaryFragmentModel) splitPrimaryFragment.getFragmentModel()).getPageOrientation());
        }
    }
}
