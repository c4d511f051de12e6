/*
 * Holds typed references to the views of the auto_size_edit_text layout: a ConstraintLayout root
 * with a heading, two AutoSizeEditTextVH inputs and a line view under each. Callers either
 * inflate, which inflates the layout and then calls bind, or call bind on a root that is already
 * inflated. bind resolves all five children by id before it builds the binding, so a binding
 * exists only when every child was found.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextVH;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class AutoSizeEditTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AutoSizeEditTextVH etName;
    @NonNull
    public final View lineName;
    @NonNull
    public final AutoSizeEditTextVH etName2;
    @NonNull
    public final View lineName2;
    @NonNull
    public final ZTextView tvHeading;

    public AutoSizeEditTextBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final AutoSizeEditTextVH etName,
            @NonNull final View lineName,
            @NonNull final AutoSizeEditTextVH etName2,
            @NonNull final View lineName2,
            @NonNull final ZTextView tvHeading) {
        this.rootView = rootView;
        this.etName = etName;
        this.lineName = lineName;
        this.etName2 = etName2;
        this.lineName2 = lineName2;
        this.tvHeading = tvHeading;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static AutoSizeEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build the root's layout params from, so the root
    // comes back detached and without them until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static AutoSizeEditTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static AutoSizeEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_size_edit_text, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static AutoSizeEditTextBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the subtrees of rootView's children and never
    // matches rootView itself; if rootView is not a ViewGroup it returns null, so the first lookup
    // fails and et_name is reported.
    missingId: {
      id = R.id.et_name;
      AutoSizeEditTextVH etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.line_name;
      View lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.et_name2;
      AutoSizeEditTextVH etName2 = ViewBindings.findChildViewById(rootView, id);
      if (etName2 == null) {
        break missingId;
      }

      id = R.id.line_name2;
      View lineName2 = ViewBindings.findChildViewById(rootView, id);
      if (lineName2 == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      ZTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException even after all five children were found.
      return new AutoSizeEditTextBinding((ConstraintLayout) rootView, etName, lineName, etName2, lineName2, tvHeading);
    }
    // id still holds the id of the lookup that failed: for example, if only line_name2 is absent,
    // the three earlier lookups succeed, id is line_name2 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
