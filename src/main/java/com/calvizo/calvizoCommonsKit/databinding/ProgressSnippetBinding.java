/*
 * Binds the progress_snippet layout: a ConstraintLayout root with a content container, an image,
 * two CalvizoIconViewStub views, a progress stub, a separator, title and toast stubs, and an error
 * icon. The no-parent and parent-only inflate overloads route into the three-argument one, which
 * inflates the layout without attaching it, adds it to the parent on request, and passes the root
 * to bind. bind resolves all nine children in constructor order and throws a NullPointerException
 * naming the first id it cannot find.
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
import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressBarViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;

public final class ProgressSnippetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final BShapeableImageView image;

  @NonNull
  public final CalvizoIconViewStub iconSuccess;

  @NonNull
  public final ProgressBarViewStub progress;

  @NonNull
  public final CalvizoIconViewStub progressSuccess;

  /**
   * Typed as plain View, so any view class in the layout with id separator satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ZTextViewStub title;

  @NonNull
  public final ZTextViewStub toast;

  @NonNull
  public final CalvizoIconView errorIcon;

  /**
   * iconSuccess and progressSuccess share one type, as do title and toast, so passing them in the
   * wrong order compiles yet binds the wrong views.
   */
  public ProgressSnippetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull BShapeableImageView image,
      @NonNull CalvizoIconViewStub iconSuccess, @NonNull ProgressBarViewStub progress,
      @NonNull CalvizoIconViewStub progressSuccess, @NonNull View separator,
      @NonNull ZTextViewStub title, @NonNull ZTextViewStub toast,
      @NonNull CalvizoIconView errorIcon) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.iconSuccess = iconSuccess;
    this.progress = progress;
    this.progressSuccess = progressSuccess;
    this.separator = separator;
    this.title = title;
    this.toast = toast;
    this.errorIcon = errorIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root is created detached, and its layout_ attributes get no
    // params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ProgressSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ProgressSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When given, the parent only supplies layout params here; addView below requires it to be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.progress_snippet, parent, false);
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
  public static ProgressSnippetBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the id of a failed one reaches the throw. If, say, progress
    // resolves but progress_success does not, separator through error_icon are never searched and
    // progress_success is reported.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      BShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.icon_success;
      CalvizoIconViewStub iconSuccess = ViewBindings.findChildViewById(rootView, id);
      if (iconSuccess == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBarViewStub progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_success;
      CalvizoIconViewStub progressSuccess = ViewBindings.findChildViewById(rootView, id);
      if (progressSuccess == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextViewStub title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toast;
      ZTextViewStub toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      id = R.id.error_icon;
      CalvizoIconView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }
      // Runs only after all nine lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ProgressSnippetBinding((ConstraintLayout) rootView, content, image, iconSuccess, progress, progressSuccess, separator, title, toast, errorIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
