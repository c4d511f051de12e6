/*
 * Binds the image_text_snippet_type6 views to a BImageTextSnippetType6VH root: a tooltip stub,
 * four guidelines, a rounded image, an icon font text and its stub, and title, body, tag and
 * subtitle texts. The two-argument inflate inflates the layout directly into the given parent and
 * binds that parent, so the parent has to be the BImageTextSnippetType6VH. bind resolves the
 * twelve children in declaration order and casts the root only at the end, so a root of the wrong
 * class is detected only after every child has been found.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.TooltipCustomViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZIconFontTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6.BImageTextSnippetType6VH;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ImageTextSnippetType6Binding implements ViewBinding {
    /**
     * Root typed as BImageTextSnippetType6VH; bind casts whatever view it receives to this class.
     */
    @NonNull
    public final BImageTextSnippetType6VH rootView;
    @NonNull
    public final TooltipCustomViewStub tooltipStub;
    /**
     * The four guidelines are looked up by id like visible children, so each must stay in the
     * layout with its id or bind throws.
     */
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final ZIconFontTextView iconText;
    /**
     * iconText and iconTextStub are separate views under separate ids, and both must be present.
     */
    @NonNull
    public final ZIconFontTextViewStub iconTextStub;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final CalvizoTextView bodyText;
    /**
     * Named tag here while bind's local is tagText; both refer to the view under R.id.tag.
     */
    @NonNull
    public final ZTag tag;
    @NonNull
    public final ZTextView subtitleText;

    /**
     * Parameter order matches bind's lookup order and the field declaration order.
     */
    public ImageTextSnippetType6Binding(@NonNull BImageTextSnippetType6VH rootView, @NonNull TooltipCustomViewStub tooltipStub, @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineTop, @NonNull Guideline guidelineBottom, @NonNull ZRoundedImageView image, @NonNull ZIconFontTextView iconText, @NonNull ZIconFontTextViewStub iconTextStub, @NonNull ZTextView titleText, @NonNull CalvizoTextView bodyText, @NonNull ZTag tag, @NonNull ZTextView subtitleText) {
        this.rootView = rootView;
        this.tooltipStub = tooltipStub;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.image = image;
        this.iconText = iconText;
        this.iconTextStub = iconTextStub;
        this.titleText = titleText;
        this.bodyText = bodyText;
        // The tag parameter fills the tag field.
        this.tag = tag;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ImageTextSnippetType6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ImageTextSnippetType6Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the BImageTextSnippetType6VH itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.image_text_snippet_type6, parent);
    // bind receives the parent rather than a layout root: an attached inflate returns the parent,
    // and the children now sit directly under it.
    return bind(parent);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ImageTextSnippetType6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_text_snippet_type6, parent, false);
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
  public static ImageTextSnippetType6Binding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the failing id for the
    // message below.
    int id;
    missingId: {
      id = R.id.tooltip_stub;
      TooltipCustomViewStub tooltipStub = ViewBindings.findChildViewById(rootView, id);
      if (tooltipStub == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.icon_text;
      ZIconFontTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.icon_text_stub;
      ZIconFontTextViewStub iconTextStub = ViewBindings.findChildViewById(rootView, id);
      if (iconTextStub == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.body_text;
      CalvizoTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.tag;
      // The local is tagText, and it goes into the constructor's tag parameter.
      ZTag tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // The cast to BImageTextSnippetType6VH runs only here, after all twelve lookups, so a root
      // of another class fails with ClassCastException only when every child exists.
      return new ImageTextSnippetType6Binding((BImageTextSnippetType6VH) rootView, tooltipStub, guidelineStart, guidelineEnd, guidelineTop, guidelineBottom, image, iconText, iconTextStub, titleText, bodyText, tagText, subtitleText);
    }
    // getResourceName turns the failing id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
