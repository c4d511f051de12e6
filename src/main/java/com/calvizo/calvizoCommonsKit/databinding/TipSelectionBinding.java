package com.calvizo.calvizoCommonsKit.databinding;

import android.widget.CheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.lib.organisms.snippets.tips.TipOptionViewHolder;

/**
 * Holds a tip selection block with a title, subtitle, checkbox, tip option and footer.
 */
public final class TipSelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final CalvizoTextView subtitleText;

    @NonNull
    public final TipOptionViewHolder tipOption;

    @NonNull
    public final Layer layer;

    @NonNull
    public final CalvizoTextView titleText;

    @NonNull
    public final ZCheckBox checkBox;

  @NonNull
  public final CalvizoTextView bottomRightButton;

  @NonNull
  public final ZCheckBox checkbox;

  @NonNull
  public final CalvizoTextView checkboxTitle;

  @NonNull
  public final ConstraintLayout pillsContainer;

    /**
     * The first CalvizoTextView is the title and the second is the subtitle. The first
     * ConstraintLayout is the root and the last is the footer, so the two must not be swapped.
     */
    public TipSelectionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CalvizoTextView calvizoTextView, @NonNull ZCheckBox zCheckBox, @NonNull Layer layer, @NonNull CalvizoTextView calvizoTextView2, @NonNull TipOptionViewHolder tipOptionViewHolder, @NonNull ConstraintLayout constraintLayout2,
      @NonNull CalvizoTextView bottomRightButton,
      @NonNull CalvizoTextView checkboxTitle,
      @NonNull ConstraintLayout pillsContainer) {
        this.rootLayout = constraintLayout;
        this.titleText = calvizoTextView;
        this.checkBox = zCheckBox;
        this.layer = layer;
        this.subtitleText = calvizoTextView2;
        this.tipOption = tipOptionViewHolder;
        this.footerLayout = constraintLayout2;
    this.bottomRightButton = bottomRightButton;
    this.checkbox = zCheckBox;
    this.checkboxTitle = checkboxTitle;
    this.pillsContainer = pillsContainer;
    }

    /**
     * Returns the first ConstraintLayout passed, not footerLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static TipSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TipSelectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static TipSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tip_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static TipSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      CalvizoTextView calvizoTextView = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextView == null) {
        break missingId;
      }

      id = R.id.check_box;
      ZCheckBox zCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (zCheckBox == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      CalvizoTextView calvizoTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextView2 == null) {
        break missingId;
      }

      id = R.id.tip_option;
      TipOptionViewHolder tipOptionViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (tipOptionViewHolder == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.bottom_right_button;
      CalvizoTextView bottomRightButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightButton == null) {
        break missingId;
      }

      id = R.id.checkbox_title;
      CalvizoTextView checkboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      id = R.id.pills_container;
      ConstraintLayout pillsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pillsContainer == null) {
        break missingId;
      }
      return new TipSelectionBinding((ConstraintLayout) rootView, calvizoTextView, zCheckBox, layer, calvizoTextView2, tipOptionViewHolder, constraintLayout2, bottomRightButton, checkboxTitle, pillsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
