/*
 * Maps this module's layouts to their generated binding classes. layoutIdMap turns a layout
 * resource id into a local index from 1 to 5. getDataBinder checks that the root view's tag reads
 * layout/<name>_0 before building the matching binding, and getLayoutId maps such a tag back to
 * the resource id. collectDependencies returns five further mappers from other packages, and
 * convertBrIdToString names binding ids through a one-entry table.
 */
package payments.zomato.paymentkit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import payments.zomato.paymentkit.databinding.BankSearchV2BindingImpl;
import payments.zomato.paymentkit.databinding.AdcbFragmentBinding;
import payments.zomato.paymentkit.databinding.ReCacheCardBindingImpl;
import payments.zomato.paymentkit.databinding.SectionHeaderRvBindingImpl;
import payments.zomato.paymentkit.databinding.TopUpPaymentMethodBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so local indexes start at 1 and 0 means the
     * layout is not bound here.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(5);

    static {
        layoutIdMap.put(R.layout.payments_activity_bank_options, 1);
        layoutIdMap.put(R.layout.payments_activity_top_up_wallet, 2);
        layoutIdMap.put(R.layout.payments_adcb_touchpoints_activity, 3);
        layoutIdMap.put(R.layout.payments_card_cvv_fragment, 4);
        layoutIdMap.put(R.layout.renameditem_header_layout_renamed, 5);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        // The list keeps this order, and all five mappers are new instances on each call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        result.add(new com.zomato.ui.snippet.commons.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int view_type) {
        // Example: R.layout.payments_card_cvv_fragment maps to 4, and a root tagged
        // layout/payments_card_cvv_fragment_0 yields a ReCacheCardBindingImpl; any other tag on
        // that layout throws IllegalArgumentException.
        int localizedLayoutId = layoutIdMap.get(view_type);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag fails here, before the switch, for every layout in the table.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/payments_activity_bank_options_0".equals(tag)) {
                        return new BankSearchV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for payments_activity_bank_options is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/payments_activity_top_up_wallet_0".equals(tag)) {
                        return new TopUpPaymentMethodBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for payments_activity_top_up_wallet is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/payments_adcb_touchpoints_activity_0".equals(tag)) {
                        return new AdcbFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for payments_adcb_touchpoints_activity is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/payments_card_cvv_fragment_0".equals(tag)) {
                        return new ReCacheCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for payments_card_cvv_fragment is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/renameditem_header_layout_renamed_0".equals(tag)) {
                        return new SectionHeaderRvBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for renameditem_header_layout_renamed is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent context, View[] views, int view_type) {
        // Returns null for an empty array and, once the first view's tag is checked, in every
        // other case too, so none of these layouts is bound from several root views.
        final int numViews = views.length;
        if(numViews == 0) {
            return null;
        }
        final int localizedLayoutId = layoutIdMap.get(view_type);
        if(localizedLayoutId > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is known; SparseArray.get returns null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag yields 0, the same no-layout value that layoutIdMap uses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Nested holder classes are initialised only on first use, so each table is built when a
     * lookup first needs it.
     */
    private static class InnerBrLookup {
        /**
         * Binding ids by name; the module's BR declares no ids beyond the shared "_all".
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * The layouts this mapper binds, by their root tag.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            // These keys must match the tag strings tested in getDataBinder, or getLayoutId and
            // getDataBinder disagree about the same layout.
            sKeys.put("layout/payments_activity_bank_options_0", R.layout.payments_activity_bank_options);
            sKeys.put("layout/payments_activity_top_up_wallet_0", R.layout.payments_activity_top_up_wallet);
            sKeys.put("layout/payments_adcb_touchpoints_activity_0", R.layout.payments_adcb_touchpoints_activity);
            sKeys.put("layout/payments_card_cvv_fragment_0", R.layout.payments_card_cvv_fragment);
            sKeys.put("layout/renameditem_header_layout_renamed_0", R.layout.renameditem_header_layout_renamed);
        }
    }
}
