/*
 * Binds a form view tree the caller has already inflated to typed fields; bind builds the binding
 * and getRoot returns the root it was given. bind looks up sixteen children by id and passes them
 * to the constructor, which stores two of them under two field names each. The first nine ids are
 * named after view types rather than the fields they fill. A failed lookup stops the walk and
 * throws NullPointerException naming that id.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditText;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zcommons.legacyViews.editText.ZTextInputEditText;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class InputFormBinding2 implements ViewBinding {

    @NonNull
    public final ZButton submitButton;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ConstraintLayout buttonContainer;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ZTextView hintText;
    @NonNull
    public final ZTextInputEditText inputEditText;
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZTextView titleText;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AutoSizeEditText editText;

  @NonNull
  public final ConstraintLayout etContainer;

  @NonNull
  public final ZButton rightButton;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final View shadowTop;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final ZTextView tvCounter;

    /**
     * The parameters zTextView and zTextView2 map to titleText/title and subtitleText/subtitle.
     * hintText is the third ZTextView and tvCounter the fourth, so these four positions must not
     * be reordered.
     */
    public InputFormBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout innerLayout, @NonNull ZTextInputEditText inputEditText, @NonNull ConstraintLayout buttonContainer, @NonNull ZButton submitButton, @NonNull View dividerView, @NonNull View bottomDivider, @NonNull ZTextView zTextView, @NonNull ZTextView zTextView2, @NonNull ZTextView hintText,
      @NonNull ConstraintLayout clContainer,
      @NonNull AutoSizeEditText editText,
      @NonNull ConstraintLayout etContainer,
      @NonNull ZButton rightButton,
      @NonNull View shadowBottom,
      @NonNull View shadowTop,
      @NonNull ZTextView tvCounter) {
        this.rootLayout = rootLayout;
        this.innerLayout = innerLayout;
        this.inputEditText = inputEditText;
        this.buttonContainer = buttonContainer;
        this.submitButton = submitButton;
        this.dividerView = dividerView;
        this.bottomDivider = bottomDivider;
        // titleText and title are set from the same argument, as are subtitleText and subtitle
        // below, so text set through either field shows in one view.
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
        this.hintText = hintText;
    this.clContainer = clContainer;
    this.editText = editText;
    this.etContainer = etContainer;
    this.rightButton = rightButton;
    this.shadowBottom = shadowBottom;
    this.shadowTop = shadowTop;
    this.subtitle = zTextView2;
    this.title = zTextView;
    this.tvCounter = tvCounter;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout that bind received as rootView.
        return this.rootLayout;
    }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static InputFormBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // constraint_layout2 fills innerLayout and constraint_layout3 fills buttonContainer; the id
      // names do not match the field names.
      id = R.id.constraint_layout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // This ZTextInputEditText becomes inputEditText, separate from the AutoSizeEditText found
      // later under edit_text.
      id = R.id.z_text_input_edit_text;
      ZTextInputEditText zTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (zTextInputEditText == null) {
        break missingId;
      }

      id = R.id.constraint_layout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.z_button;
      ZButton zButton = ViewBindings.findChildViewById(rootView, id);
      if (zButton == null) {
        break missingId;
      }

      // view becomes dividerView and view2 becomes bottomDivider.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // z_text_view, z_text_view2 and z_text_view3 become title/titleText, subtitle/subtitleText
      // and hintText, in that order.
      id = R.id.z_text_view;
      ZTextView zTextView = ViewBindings.findChildViewById(rootView, id);
      if (zTextView == null) {
        break missingId;
      }

      id = R.id.z_text_view2;
      ZTextView zTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (zTextView2 == null) {
        break missingId;
      }

      id = R.id.z_text_view3;
      ZTextView zTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (zTextView3 == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AutoSizeEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // et_container is looked up after edit_text, so a tree lacking both reports edit_text.
      id = R.id.et_container;
      ConstraintLayout etContainer = ViewBindings.findChildViewById(rootView, id);
      if (etContainer == null) {
        break missingId;
      }

      id = R.id.right_button;
      ZButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.shadow_top;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      ZTextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }
      // The cast makes a ConstraintLayout root mandatory; another root type throws
      // ClassCastException after all sixteen children are found.
      return new InputFormBinding2((ConstraintLayout) rootView, constraintLayout2, zTextInputEditText, constraintLayout3, zButton, view, view2, zTextView, zTextView2, zTextView3, clContainer, editText, etContainer, rightButton, shadowBottom, shadowTop, tvCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree whose only gap is tv_counter passes fifteen lookups, and the message ends in
    // id/tv_counter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
