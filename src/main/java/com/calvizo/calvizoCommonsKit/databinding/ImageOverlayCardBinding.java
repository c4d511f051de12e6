/*
 * Binds the image_overlay_card layout, whose root is a ConstraintLayout, to typed fields for its
 * image, texts, buttons, guidelines, tags, badge stub and rating item. The one- and two-argument
 * inflate overloads delegate to the three-argument one, which inflates detached, optionally
 * attaches and then calls bind. bind checks twenty-four ids through nested null checks. Only when
 * every one is found does it construct the binding; otherwise control drops to a single throw
 * naming the id that failed. The same cast root is stored in both rootView and rootLayout.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItem;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.OverlayBadgeViewStub;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.crystal.ImageTextTag;

/**
 * Unlike the other bindings in this package, the lookup here is written as nested ifs rather than
 * a labeled block, but the outcome is the same: either a complete binding or one exception.
 */
public final class ImageOverlayCardBinding implements ViewBinding {
    @NonNull
    public final ZButton bottomButton;
    /**
     * This ConstraintLayout is found under the id containerView and is a different view from
     * rootView and rootLayout, which share the root.
     */
    @NonNull
    public final ConstraintLayout containerView;
    @NonNull
    public final ZTextView footerData;
    /**
     * The four Guideline fields are looked up in the order gl_bottom, gl_end, gl_start, gl_top and
     * passed to the constructor in that same order. Crossing two of them still compiles.
     */
    @NonNull
    public final Guideline glBottom;
    @NonNull
    public final Guideline glEnd;
    @NonNull
    public final Guideline glStart;
    @NonNull
    public final Guideline glTop;
    @NonNull
    public final ZRoundedImageView image;
    /**
     * This field is held as a plain View. bind finds it under image_gradient into a local named
     * gradientView.
     */
    @NonNull
    public final View imageGradient;
    @NonNull
    public final ImageTextTag imageTextTag;
    @NonNull
    public final LinearLayout llContainer;
    /**
     * Held as the stub type OverlayBadgeViewStub and found under overlay_badge_view like any other
     * child.
     */
    @NonNull
    public final OverlayBadgeViewStub overlayBadgeView;
    @NonNull
    public final ZIconFontTextView overlayIcon;
    @NonNull
    public final ZTextView overlayText;
    /**
     * Found under the camel-case id ratingSnippet, unlike most ids in this layout.
     */
    @NonNull
    public final BRatingSnippetItem ratingSnippet;
    @NonNull
    public final ZButton rightButton;
    /**
     * This is the same object as rootLayout, because bind passes one cast root for both
     * parameters.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ZTextView subtitle1;
    @NonNull
    public final ConstraintLayout subtitle1Container;
    @NonNull
    public final ZTag subtitle1Tag;
    @NonNull
    public final ZTextView subtitle2;
    @NonNull
    public final ZTextView subtitle3;
    @NonNull
    public final ZTextView title;

    /**
     * There are twenty-four parameters: six ZTextView, two ZButton, four ConstraintLayout and four
     * Guideline. Order must be followed exactly. rootLayout comes right after rightButton, and the
     * last four are subtitle1Tag, subtitle2, subtitle3 and title.
     */
    public ImageOverlayCardBinding(@NonNull ConstraintLayout rootView, @NonNull ZButton bottomButton, @NonNull ConstraintLayout containerView, @NonNull ZTextView footerData, @NonNull Guideline glBottom, @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull Guideline glTop, @NonNull ZRoundedImageView image, @NonNull View imageGradient, @NonNull ImageTextTag imageTextTag, @NonNull LinearLayout llContainer, @NonNull OverlayBadgeViewStub overlayBadgeView, @NonNull ZIconFontTextView overlayIcon, @NonNull ZTextView overlayText, @NonNull BRatingSnippetItem ratingSnippet, @NonNull ZButton rightButton, @NonNull ConstraintLayout rootLayout, @NonNull ZTextView subtitle1, @NonNull ConstraintLayout subtitle1Container, @NonNull ZTag subtitle1Tag, @NonNull ZTextView subtitle2, @NonNull ZTextView subtitle3, @NonNull ZTextView title) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.containerView = containerView;
        this.footerData = footerData;
        this.glBottom = glBottom;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.glTop = glTop;
        this.image = image;
        this.imageGradient = imageGradient;
        this.imageTextTag = imageTextTag;
        this.llContainer = llContainer;
        this.overlayBadgeView = overlayBadgeView;
        this.overlayIcon = overlayIcon;
        this.overlayText = overlayText;
        this.ratingSnippet = ratingSnippet;
        this.rightButton = rightButton;
        this.rootLayout = rootLayout;
        this.subtitle1 = subtitle1;
        this.subtitle1Container = subtitle1Container;
        this.subtitle1Tag = subtitle1Tag;
        this.subtitle2 = subtitle2;
        this.subtitle3 = subtitle3;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root ConstraintLayout, which is also reachable as rootLayout.
        return this.rootView;
    }

    /**
     * Each found view opens a deeper if. A null result skips every remaining check, and control
     * falls out of all the braces to the throw at the end.
     */
    @NonNull
    public static ImageOverlayCardBinding bind(@NonNull View rootView) {
        // id is set before each lookup and never changed after it, so at the throw it names the
        // view whose lookup returned null. For example, if footer_data is missing, barrier,
        // bottom_button and containerView have been found, id equals R.id.footer_data, and later
        // ids are never looked up.
        int id = R.id.barrier;
        // barrier is the first required id. If it is absent, nothing else is checked and barrier
        // is the name reported.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.bottom_button;
            ZButton bottomButton = (ZButton) ViewBindings.findChildViewById(rootView, id);
            if (bottomButton != null) {
                // This resource id is written in camel case, containerView, so it must match
                // exactly in the layout. The snake_case form would not resolve.
                id = R.id.containerView;
                ConstraintLayout containerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (containerView != null) {
                    id = R.id.footer_data;
                    ZTextView footerData = (ZTextView) ViewBindings.findChildViewById(rootView, id);
                    if (footerData != null) {
                        id = R.id.gl_bottom;
                        Guideline glBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (glBottom != null) {
                            id = R.id.gl_end;
                            Guideline glEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (glEnd != null) {
                                id = R.id.gl_start;
                                Guideline glStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (glStart != null) {
                                    id = R.id.gl_top;
                                    Guideline glTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                    if (glTop != null) {
                                        id = R.id.image;
                                        ZRoundedImageView image = (ZRoundedImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (image != null) {
                                            id = R.id.image_gradient;
                                            // The local gradientView is stored in the
                                            // imageGradient field.
                                            View gradientView = ViewBindings.findChildViewById(rootView, id);
                                            if (gradientView != null) {
                                                id = R.id.image_text_tag;
                                                ImageTextTag imageTextTag = (ImageTextTag) ViewBindings.findChildViewById(rootView, id);
                                                if (imageTextTag != null) {
                                                    id = R.id.ll_container;
                                                    LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (llContainer != null) {
                                                        id = R.id.overlay_badge_view;
                                                        OverlayBadgeViewStub overlayBadgeView = (OverlayBadgeViewStub) ViewBindings.findChildViewById(rootView, id);
                                                        if (overlayBadgeView != null) {
                                                            id = R.id.overlay_icon;
                                                            ZIconFontTextView overlayIcon = (ZIconFontTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (overlayIcon != null) {
                                                                id = R.id.overlay_text;
                                                                ZTextView overlayText = (ZTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (overlayText != null) {
                                                                    // The camel-case id ratingSnippet must match the
                                                                    // layout exactly, as with containerView.
                                                                    id = R.id.ratingSnippet;
                                                                    BRatingSnippetItem ratingSnippet = (BRatingSnippetItem) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ratingSnippet != null) {
                                                                        id = R.id.right_button;
                                                                        ZButton rightButton = (ZButton) ViewBindings.findChildViewById(rootView, id);
                                                                        if (rightButton != null) {
                                                                            // The root is cast once here, after right_button is
                                                                            // found and before subtitle1, and that value becomes
                                                                            // both rootView and rootLayout. A root that is not a
                                                                            // ConstraintLayout fails with ClassCastException at
                                                                            // this point, even if later ids are missing.
                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
                                                                            id = R.id.subtitle1;
                                                                            ZTextView subtitle1 = (ZTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (subtitle1 != null) {
                                                                                id = R.id.subtitle1_container;
                                                                                ConstraintLayout subtitle1Container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (subtitle1Container != null) {
                                                                                    id = R.id.subtitle1_tag;
                                                                                    ZTag subtitle1Tag = (ZTag) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (subtitle1Tag != null) {
                                                                                        id = R.id.subtitle2;
                                                                                        ZTextView subtitle2 = (ZTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (subtitle2 != null) {
                                                                                            id = R.id.subtitle3;
                                                                                            ZTextView subtitle3 = (ZTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (subtitle3 != null) {
                                                                                                id = R.id.title;
                                                                                                ZTextView title = (ZTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (title != null) {
                                                                                                    // top_barrier is the last required id. The binding
                                                                                                    // is built only once it, and every earlier id, is
                                                                                                    // found.
                                                                                                    id = R.id.top_barrier;
                                                                                                    Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (topBarrier != null) {
                                                                                                        // The arguments follow the constructor order.
                                                                                                        // constraintLayout2 appears twice: first as rootView
                                                                                                        // and again, after rightButton, as rootLayout.
                                                                                                        return new ImageOverlayCardBinding(constraintLayout2, bottomButton, containerView, footerData, glBottom, glEnd, glStart, glTop, image, gradientView, imageTextTag, llContainer, overlayBadgeView, overlayIcon, overlayText, ratingSnippet, rightButton, constraintLayout2, subtitle1, subtitle1Container, subtitle1Tag, subtitle2, subtitle3, title);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

  @NonNull
  public static ImageOverlayCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the root comes back detached and its XML
    // layout params are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ImageOverlayCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This overload always attaches, so parent must be non-null.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ImageOverlayCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached. With attachToParent true, the root is added here before bind runs, so a
    // missing child throws with the root already attached.
    View root = inflater.inflate(R.layout.image_overlay_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the same entry point used for an already inflated view, so both routes apply the
    // same twenty-four checks.
    return bind(root);
  }
}
