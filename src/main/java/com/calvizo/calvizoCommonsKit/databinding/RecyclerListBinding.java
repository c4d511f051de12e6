/*
 * Binds the recycler_list layout: a LinearLayout root that holds a RecyclerView and header and
 * footer text views. inflate builds the tree and calls bind, which finds the list first and then
 * the two texts. bind returns a binding only when all three exist and throws for the first one
 * missing.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class RecyclerListBinding implements ViewBinding {

    @NonNull
    public final ZTextView footerText;
    @NonNull
    public final ZTextView headerText;
    @NonNull
    public final RecyclerView itemsRecycler;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * headerText and footerText are both ZTextViews, so only their order separates them.
     */
    public RecyclerListBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView itemsRecycler, @NonNull ZTextView headerText, @NonNull ZTextView footerText) {
        this.rootLayout = rootLayout;
        this.itemsRecycler = itemsRecycler;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // id follows the lookup in progress, so a break carries the missing id to the message code.
    int id;
    missingId: {
      id = R.id.items_recycler;
      // items_recycler is checked first, so a tree missing every child reports items_recycler.
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = R.id.header_text;
      ZTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      ZTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new RecyclerListBinding((LinearLayout) rootView, itemsRecycler, headerText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with footer_text absent, the list and header resolve and the third lookup breaks,
    // so the message ends in id/footer_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
