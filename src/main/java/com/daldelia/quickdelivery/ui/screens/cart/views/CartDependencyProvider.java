/*
 * Serves as a shared factory of no-argument suppliers, where the kind given at construction picks
 * one of thirty branches (0 to 28 plus default) and each invoke runs that branch again. The
 * results span a cart share-icon listener, gifting utils, the commons-kit helper, print
 * repositories, rider rating data, an action validator, search page config and view cache data, a
 * transparent colour, an empty SparseArray, a split-screen default and snippet data updaters.
 * Reading a Companion or registry INSTANCE field before building a value also makes Java
 * initialise that class first, if it has not been already.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views;

import android.text.TextUtils;
import android.util.SparseArray;

import com.calvizo.calvizoCommonsKit.actions.ActionValidator;
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig;
import com.calvizo.calvizoCommonsKit.utils.CommonUtils;
import com.daldelia.quickdelivery.R;
import com.daldelia.quickdelivery.common.remoteConfig.models.SearchPageRemoteConfig;
import com.daldelia.quickdelivery.init.QuickDeliveryLib;
import com.daldelia.quickdelivery.ui.screens.search.helpers.SearchHelper;
import com.daldelia.quickdelivery.ui.screens.gifting.utils.GiftingUtils;
import com.daldelia.quickdelivery.ui.screens.print.repositories.CalvizoLandingPageRepository;
import com.daldelia.quickdelivery.ui.screens.print.repositories.CalvizoPrintPreviewPageRepository;
import com.daldelia.quickdelivery.ui.screens.print.repositories.UploadToS3PrintRepo;
import com.daldelia.quickdelivery.ui.screens.print.repositories.ValidateFilesRepo;
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintLandingPageFragment;
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment;
import com.daldelia.quickdelivery.ui.screens.print.views.uploadFilesBottomSheet.UploadFilesFragment;
import com.daldelia.quickdelivery.ui.screens.riderRating.RiderRatingBottomSheet;
import com.daldelia.quickdelivery.ui.screens.riderRating.RiderRatingDataComposition;
import com.daldelia.quickdelivery.ui.screens.search.views.EmptySearchListingFragment;
import com.daldelia.quickdelivery.ui.screens.search.views.ProductSearchFragment;
import com.daldelia.quickdelivery.ui.screens.search.views.SearchActivity;
import com.daldelia.quickdelivery.ui.screens.search.views.SearchListingFragment;
import com.daldelia.quickdelivery.ui.screens.splitScreen.view.SplitScreenActivity;
import com.daldelia.quickdelivery.ui.snippets.updater.SnippetUpdaterRegistry;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.BaseProductCardDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.BoxPillSnippetDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageTextSnippetDataType43SnippetUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ProgressPercentageSnippetUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.PromiseTimeDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.PromoCardSnippetUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.RewardCardSnippetUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ShipmentSnippetDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.VerticalTextImageSnippetUpdater;
import com.zomato.commons.helpers.ResourceUtils;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state but kind and caches nothing, so most branches hand out a new object on every
 * call.
 */
public final class CartDependencyProvider implements Function0 {
  /**
   * Values 0 to 28 each have their own branch; any other value, negative ones included, falls to
   * the default and yields a PromoCardSnippetUpdater.
   */
  public final int kind;

  public CartDependencyProvider(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    SearchPageRemoteConfig searchPageRemoteConfig = null;
    switch (this.kind) {
      case 0:
        CartFragment.Companion companion = CartFragment.Companion;
        return new ShareIconAnimatorListener();
      case 1:
        return new GiftingUtils();
      case 2:
        CommonsKitConfig.INSTANCE.getClass();
        // The commons-kit callback must be a QuickDeliveryLib, otherwise the cast throws
        // ClassCastException; the helper comes from its getCommonHelper rather than being built
        // here.
        return ((QuickDeliveryLib) CommonsKitConfig.INSTANCE.getCalvizoCommonsKitCallback()).getCommonHelper();
      // Kinds 3 to 11 are print repositories: 3 and 9 give CalvizoLandingPageRepository, 4, 7 and
      // 10 UploadToS3PrintRepo, 5, 8 and 11 ValidateFilesRepo, and 6
      // CalvizoPrintPreviewPageRepository, each a new instance per call.
      case 3:
        return new CalvizoLandingPageRepository();
      case 4:
        return new UploadToS3PrintRepo();
      case 5:
        return new ValidateFilesRepo();
      case 6:
        CalvizoPrintPreviewFragment.Companion companion2 = CalvizoPrintPreviewFragment.Companion;
        return new CalvizoPrintPreviewPageRepository();
      case 7:
        CalvizoPrintPreviewFragment.Companion companion3 = CalvizoPrintPreviewFragment.Companion;
        return new UploadToS3PrintRepo();
      case 8:
        CalvizoPrintPreviewFragment.Companion companion4 = CalvizoPrintPreviewFragment.Companion;
        return new ValidateFilesRepo();
      case 9:
        UploadFilesFragment.Companion companion5 = UploadFilesFragment.Companion;
        return new CalvizoLandingPageRepository();
      case 10:
        UploadFilesFragment.Companion companion6 = UploadFilesFragment.Companion;
        return new UploadToS3PrintRepo();
      case 11:
        UploadFilesFragment.Companion companion7 = UploadFilesFragment.Companion;
        return new ValidateFilesRepo();
      case 12:
        RiderRatingBottomSheet.Companion companion8 = RiderRatingBottomSheet.Companion;
        // Unlike its neighbours this returns the shared RiderRatingDataComposition object, so
        // every call gets the same instance.
        return RiderRatingDataComposition.INSTANCE;
      case 13:
        return new ActionValidator();
      case 14:
        EmptySearchListingFragment.Companion companion9 = EmptySearchListingFragment.Companion;
        // Cases 14, 15 and 17 read the same "search_page_config" string; a missing, empty or
        // unparsable config ends up as the all-default config.
        return SearchHelper.INSTANCE.getPageConfig();
      case 15:
        ProductSearchFragment.Companion companion10 = ProductSearchFragment.Companion;
        return SearchHelper.INSTANCE.getPageConfig();
      case 16:
        // Kind 16 takes its default view cache list from the search activity's companion.
        return SearchActivity.Companion.defaultViewCacheDataList();
      case 17:
        SearchListingFragment.Companion companion11 = SearchListingFragment.Companion;
        return SearchHelper.INSTANCE.getPageConfig();
      case 18:
        // The transparent colour is looked up through ResourceUtils again on each call, not
        // stored.
        return ResourceUtils.getColor2(R.color.color_transparent);
      case 19:
        // Each call gets its own empty SparseArray, so callers never share entries.
        return new SparseArray();
      case 20:
        return SplitScreenActivity.Companion.createDefault();
      // Kinds 21 to 28 and the default each build a new snippet data updater, a different updater
      // class for each of these nine branches.
      case 21:
        SnippetUpdaterRegistry snippetUpdaterRegistry = SnippetUpdaterRegistry.INSTANCE;
        return new BaseProductCardDataUpdater();
      case 22:
        SnippetUpdaterRegistry snippetUpdaterRegistry2 = SnippetUpdaterRegistry.INSTANCE;
        return new ShipmentSnippetDataUpdater();
      case 23:
        SnippetUpdaterRegistry snippetUpdaterRegistry3 = SnippetUpdaterRegistry.INSTANCE;
        return new BoxPillSnippetDataUpdater();
      case 24:
        SnippetUpdaterRegistry snippetUpdaterRegistry4 = SnippetUpdaterRegistry.INSTANCE;
        return new PromiseTimeDataUpdater();
      case 25:
        SnippetUpdaterRegistry snippetUpdaterRegistry5 = SnippetUpdaterRegistry.INSTANCE;
        return new RewardCardSnippetUpdater();
      case 26:
        SnippetUpdaterRegistry snippetUpdaterRegistry6 = SnippetUpdaterRegistry.INSTANCE;
        return new ImageTextSnippetDataType43SnippetUpdater();
      case 27:
        SnippetUpdaterRegistry snippetUpdaterRegistry7 = SnippetUpdaterRegistry.INSTANCE;
        return new VerticalTextImageSnippetUpdater();
      case 28:
        SnippetUpdaterRegistry snippetUpdaterRegistry8 = SnippetUpdaterRegistry.INSTANCE;
        return new ProgressPercentageSnippetUpdater();
      default:
        SnippetUpdaterRegistry snippetUpdaterRegistry9 = SnippetUpdaterRegistry.INSTANCE;
        return new PromoCardSnippetUpdater();
    }
  }
}
