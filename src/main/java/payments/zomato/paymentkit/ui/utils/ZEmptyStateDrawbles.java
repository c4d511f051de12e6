/*
 * Groups six drawable resource ids for empty and error states as static final ints, assigned once
 * in the static initializer.
 */
package payments.zomato.paymentkit.ui.utils;


import payments.zomato.paymentkit.R;
public class ZEmptyStateDrawbles {
    public static final int emptyCartVector;
    public static final int noInternetErrorState;
    public static final int noLocation;
    public static final int noMenu;
    public static final int noPhoto;
    public static final int noReview;

    static {
        // These are resource ids, not images, so callers pass them to a resource-based setter.
        noReview = R.drawable.renamedncv_no_review;
        noMenu = R.drawable.renamedncv_no_menu;
        noPhoto = R.drawable.renamedncv_no_photo;
        noInternetErrorState = R.drawable.renamedno_internet_error_state;
        emptyCartVector = R.drawable.renamedempty_cart_vector;
        noLocation = R.drawable.renamedno_location;
    }
}
