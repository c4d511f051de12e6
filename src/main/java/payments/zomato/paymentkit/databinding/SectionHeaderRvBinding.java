/*
 * Abstract data binding for a section header row, holding its container, rounded icon, title,
 * subtitle and separator; it declares no view model.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class SectionHeaderRvBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ZRoundedImageView icon;

    @NonNull
    public final ZTextView title;
    @NonNull
    public final ZSeparator separator;

    @NonNull
    public final ZTextView subtitle;

    /**
     * Parameters are assigned by position: icon, container, title, separator, then subtitle, so
     * swapping the two text views still compiles.
     */
    public SectionHeaderRvBinding(DataBindingComponent dataBindingComponent, View view, ZRoundedImageView zRoundedImageView, LinearLayout linearLayout, ZTextView zTextView, ZSeparator zSeparator, ZTextView zTextView2) {
        // One observable slot is reserved.
        super(dataBindingComponent, view, 1);
        this.icon = zRoundedImageView;
        this.container = linearLayout;
        this.title = zTextView;
        this.separator = zSeparator;
        this.subtitle = zTextView2;
    }
}
