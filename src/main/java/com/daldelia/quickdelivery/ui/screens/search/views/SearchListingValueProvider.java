package com.daldelia.quickdelivery.ui.screens.search.views;

import androidx.core.util.Supplier;

import com.daldelia.quickdelivery.common.remoteConfig.models.SearchPageRemoteConfig;
import com.daldelia.quickdelivery.ui.screens.search.viewmodels.SearchListingViewModel;
import com.daldelia.quickdelivery.ui.screens.search.viewmodels.SearchViewModel;

/**
 * Factory used to create the search view models; caseId 0 gives the search view model and any
 * other value the listing view model.
 */
public final class SearchListingValueProvider implements Supplier {
    // Selects which of the bundled factories runs.
    public final int caseId;
    public final SearchListingFragment fragment;

    public SearchListingValueProvider(SearchListingFragment searchListingFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = searchListingFragment;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0:
                return new SearchViewModel(this.fragment.getFragmentModel().getSearchPageRemoteConfig());
            default:
                SearchListingFragment searchListingFragment = this.fragment;
                // Reads the fragment model twice; both reads go through the same lazy value, so the
                // config and the auto-suggestion params come from one model.
                return new SearchListingViewModel(searchListingFragment.getRepository(), searchListingFragment.getFragmentModel().getSearchPageRemoteConfig(), searchListingFragment.getFragmentModel().getAutoSuggestionApiParams(), searchListingFragment, searchListingFragment.getCwInteractionProvider());
        }
    }
}
