/*
 * Renders one list item as an Android view from a CrystalSnippetDataType6 object. The constructor
 * inflates a fixed layout into this view, resolves its children into a CardLayoutBinding once, and
 * wires the fixed click listeners. Each setData call then runs a fixed sequence of private
 * binders, each handling one area: text, images, icons, buttons, toggle, background, tags, pills,
 * the bottom message box, the strip and the loader. The binders read both their parameter and the
 * stored data field, so data must be assigned before they run, and some later binders overwrite
 * visibility or backgrounds set by earlier ones. One shared AnimatorSet pulses the composite
 * icon's highlight; rebinds that don't ask for the pulse cancel it, and so does detaching from the
 * window.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings

import com.calvizo.base.core.extensions.setDebouncedClickListener
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.gms.SnippetClickListener
import com.calvizo.calvizoCommonsKit.databinding.CardLayoutBinding
import com.calvizo.calvizoCommonsKit.databinding.TopRightIconBinding
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTextTagStack.ImageTextTagStack
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CustomStripViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardHorizontal.StripDataBinder
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.SearchBarFactory
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.ImageBindingUtils
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipGroupSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipGroupView
import com.calvizo.calvizoCommonsKit.ui.spacing.SnippetLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.applyConstraints
import com.calvizo.calvizoCommonsKit.utils.extensions.bindBookmarkIcon
import com.calvizo.calvizoCommonsKit.utils.extensions.ViewExtensions
import com.calvizo.calvizoCommonsKit.utils.extensions.ViewResourceExtensions
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.calvizo.calvizoCommonsKit.utils.extensions.setCornerRadius
import com.calvizo.calvizoCommonsKit.utils.extensions.toLayoutConfigData
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZSwitch
import com.zomato.ui.atomiclib.utils.CollectionUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ImageUtils

class CrystalSnippetType6 @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  clickInteraction: CrystalSnippetType6Interaction? = null
) : LinearLayoutCompat(context, attrs, defStyleAttr), SnippetLifecycleHolder<CrystalSnippetDataType6> {
  /**
   * Receives right-icon clicks from setIconsData. The click lambda reads this property when the
   * click happens, so replacing it after binding still takes effect, and a null value makes those
   * clicks do nothing.
   */
  var interaction: CrystalSnippetType6Interaction? = clickInteraction
  @JvmField
  val defaultSize: Int = ResourceUtils.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_50)
  @JvmField
  val animatorSet: AnimatorSet = AnimatorSet()
  @JvmField
  val defaultScale: Float = 1.0f
  @JvmField
  val defaultRepeatCount: Int = 3
  /**
   * Last object passed to setData. It is assigned before any binder runs, because
   * setClickAnimation, setTextData, setRightTagData, setupBottomContainer and the strip step read
   * fields from it rather than from their parameter.
   */
  @JvmField var data: CrystalSnippetDataType6? = null
  /**
   * When true, the next hide of the bottom message box collapses it with a 350 ms animation
   * instead of hiding it at once; setupBottomContainer clears the flag after that collapse.
   */
  var bottomContainerAnimated: Boolean = false
  @JvmField
  val binding: CardLayoutBinding
  /**
   * Holds the lazily computed default left-icon size. The initializer runs on the first read of
   * defaultFontSize, not at construction, and its result must be a Number or the getter's cast
   * throws.
   */
  private val defaultFontSizeLazy: Lazy<Any?>
  @JvmField
  val scaleXAnimator: ObjectAnimator
  @JvmField
  val scaleYAnimator: ObjectAnimator

  /**
   * Width and height in pixels given to the left icon when its data has no fontSize; the first
   * read triggers the lazy initializer.
   */
  private val defaultFontSize: Int
    get() = (defaultFontSizeLazy.value as Number).toInt()

  /**
   * Order matters here: binding must exist before the animators and listeners below reference its
   * views, and both animators need binding.rightIcon1Highlight.
   */
  init {
    // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes a
    // child of this LinearLayoutCompat rather than replacing it.
    val inflatedView: View = LayoutInflater.from(context).inflate(R.layout.qd_layout_crystal_snippet_type_6, this, false)
    addView(inflatedView)
    // Every child is looked up in layout order; the first missing id is reported.
    binding = run {
      var id: Int = R.id.animation_view
      val animationView = ViewBindings.findChildViewById(inflatedView, id) as ZLottieAnimationView?
      if (animationView != null) {
        id = R.id.bg_animation_view
        val bgAnimationView = ViewBindings.findChildViewById(inflatedView, id) as ZLottieAnimationView?
        if (bgAnimationView != null) {
          id = R.id.bg_container
          val bgContainer = ViewBindings.findChildViewById(inflatedView, id) as FrameLayout?
          if (bgContainer != null) {
            id = R.id.bg_image
            val bgImage = ViewBindings.findChildViewById(inflatedView, id) as ZRoundedImageView?
            if (bgImage != null) {
              id = R.id.bottom_barrier
              // The bottom and top barriers must exist but are not kept in the binding; their
              // lookups serve only to fail construction when they are absent.
              if ((ViewBindings.findChildViewById(inflatedView, id) as Barrier?) != null) {
                id = R.id.bottom_button
                val bottomButton = ViewBindings.findChildViewById(inflatedView, id) as ZButton?
                if (bottomButton != null) {
                  id = R.id.bottom_container
                  val bottomContainer = ViewBindings.findChildViewById(inflatedView, id) as ConstraintLayout?
                  if (bottomContainer != null) {
                    id = R.id.bottom_container_button
                    val bottomContainerButton = ViewBindings.findChildViewById(inflatedView, id) as ZButton?
                    if (bottomContainerButton != null) {
                      id = R.id.bottom_container_text
                      val bottomContainerText = ViewBindings.findChildViewById(inflatedView, id) as ZTextView?
                      if (bottomContainerText != null) {
                        id = R.id.bottom_strip
                        val bottomStrip = ViewBindings.findChildViewById(inflatedView, id) as CustomStripViewStub?
                        if (bottomStrip != null) {
                          id = R.id.dummy_view
                          val dummyView = ViewBindings.findChildViewById(inflatedView, id) as View?
                          if (dummyView != null) {
                            id = R.id.footer_button
                            val footerButton = ViewBindings.findChildViewById(inflatedView, id) as ZButton?
                            if (footerButton != null) {
                              id = R.id.guideline_bottom
                              val guidelineBottom = ViewBindings.findChildViewById(inflatedView, id) as Guideline?
                              if (guidelineBottom != null) {
                                id = R.id.guideline_end
                                val guidelineEnd = ViewBindings.findChildViewById(inflatedView, id) as Guideline?
                                if (guidelineEnd != null) {
                                  id = R.id.guideline_start
                                  val guidelineStart = ViewBindings.findChildViewById(inflatedView, id) as Guideline?
                                  if (guidelineStart != null) {
                                    id = R.id.guideline_top
                                    val guidelineTop = ViewBindings.findChildViewById(inflatedView, id) as Guideline?
                                    if (guidelineTop != null) {
                                      id = R.id.left_container
                                      val leftContainer = ViewBindings.findChildViewById(inflatedView, id) as FrameLayout?
                                      if (leftContainer != null) {
                                        id = R.id.left_footer_image
                                        val leftFooterImage = ViewBindings.findChildViewById(inflatedView, id) as ZRoundedImageView?
                                        if (leftFooterImage != null) {
                                          id = R.id.left_icon
                                          val leftIcon = ViewBindings.findChildViewById(inflatedView, id) as ZIconFontTextView?
                                          if (leftIcon != null) {
                                            id = R.id.left_image
                                            val leftImage = ViewBindings.findChildViewById(inflatedView, id) as BShapeableImageView?
                                            if (leftImage != null) {
                                              id = R.id.left_image_stack
                                              val leftImageStack = ViewBindings.findChildViewById(inflatedView, id) as ImageTextTagStack?
                                              if (leftImageStack != null) {
                                                id = R.id.loader
                                                val loader = ViewBindings.findChildViewById(inflatedView, id) as ZProgressBar?
                                                if (loader != null) {
                                                  id = R.id.pbBottomButton
                                                  val pbBottomButton = ViewBindings.findChildViewById(inflatedView, id) as ProgressBar?
                                                  if (pbBottomButton != null) {
                                                    id = R.id.pill_container
                                                    val pillContainer = ViewBindings.findChildViewById(inflatedView, id) as FrameLayout?
                                                    if (pillContainer != null) {
                                                      id = R.id.right_animation_view
                                                      val rightAnimationView = ViewBindings.findChildViewById(inflatedView, id) as ZLottieAnimationView?
                                                      if (rightAnimationView != null) {
                                                        id = R.id.right_barrier
                                                        val rightBarrier = ViewBindings.findChildViewById(inflatedView, id) as Barrier?
                                                        if (rightBarrier != null) {
                                                          id = R.id.right_container
                                                          val rightContainer = ViewBindings.findChildViewById(inflatedView, id) as FrameLayout?
                                                          if (rightContainer != null) {
                                                            id = R.id.right_icon
                                                            val rightIcon = ViewBindings.findChildViewById(inflatedView, id) as ZIconFontTextView?
                                                            if (rightIcon != null) {
                                                              id = R.id.right_icon_1
                                                              val rightIcon1 = ViewBindings.findChildViewById(inflatedView, id) as ZIconFontTextView?
                                                              if (rightIcon1 != null) {
                                                                id = R.id.right_icon_1_container
                                                                val rightIcon1Container = ViewBindings.findChildViewById(inflatedView, id) as FrameLayout?
                                                                if (rightIcon1Container != null) {
                                                                  id = R.id.right_icon_1_highlight
                                                                  val rightIcon1Highlight = ViewBindings.findChildViewById(inflatedView, id) as View?
                                                                  if (rightIcon1Highlight != null) {
                                                                    id = R.id.right_image
                                                                    val rightImage = ViewBindings.findChildViewById(inflatedView, id) as ZRoundedImageView?
                                                                    if (rightImage != null) {
                                                                      id = R.id.right_tag
                                                                      val rightTag = ViewBindings.findChildViewById(inflatedView, id) as ZTextView?
                                                                      if (rightTag != null) {
                                                                        id = R.id.subtitle
                                                                        val subtitle = ViewBindings.findChildViewById(inflatedView, id) as ZTextView?
                                                                        if (subtitle != null) {
                                                                          id = R.id.switch_view
                                                                          val switchView = ViewBindings.findChildViewById(inflatedView, id) as ZSwitch?
                                                                          if (switchView != null) {
                                                                            id = R.id.title
                                                                            val title = ViewBindings.findChildViewById(inflatedView, id) as ZTextView?
                                                                            if (title != null) {
                                                                              id = R.id.title_subtitle_container
                                                                              val titleSubtitleContainer = ViewBindings.findChildViewById(inflatedView, id) as ConstraintLayout?
                                                                              if (titleSubtitleContainer != null) {
                                                                                id = R.id.title_tag
                                                                                val titleTag = ViewBindings.findChildViewById(inflatedView, id) as ZImageTagView?
                                                                                if (titleTag != null) {
                                                                                  id = R.id.top_barrier
                                                                                  if ((ViewBindings.findChildViewById(inflatedView, id) as Barrier?) != null) {
                                                                                    id = R.id.top_left_image
                                                                                    val topLeftImage = ViewBindings.findChildViewById(inflatedView, id) as ZRoundedImageView?
                                                                                    if (topLeftImage != null) {
                                                                                      id = R.id.top_right_button
                                                                                      val topRightButton = ViewBindings.findChildViewById(inflatedView, id) as ButtonWithLoaderSnippet?
                                                                                      if (topRightButton != null) {
                                                                                        id = R.id.top_right_icon_layout
                                                                                        val topRightIconLayout = ViewBindings.findChildViewById(inflatedView, id) as View?
                                                                                        if (topRightIconLayout != null) {
                                                                                          // The top-right icon is an included layout, so its
                                                                                          // own binding is built from the found view and
                                                                                          // nested inside the outer one.
                                                                                          val topRightIconBinding: TopRightIconBinding = TopRightIconBinding.bind(topRightIconLayout)
                                                                                          id = R.id.top_right_icon_layout_container
                                                                                          val topRightIconLayoutContainer = ViewBindings.findChildViewById(inflatedView, id) as FrameLayout?
                                                                                          if (topRightIconLayoutContainer != null) {
                                                                                            id = R.id.triangle_view_above
                                                                                            val triangleViewAbove = ViewBindings.findChildViewById(inflatedView, id) as ImageView?
                                                                                            if (triangleViewAbove != null) {
                                                                                              id = R.id.triangle_view_below
                                                                                              val triangleViewBelow = ViewBindings.findChildViewById(inflatedView, id) as ImageView?
                                                                                              if (triangleViewBelow != null) {
                                                                                                id = R.id.tv_left_image_tag
                                                                                                val tvLeftImageTag = ViewBindings.findChildViewById(inflatedView, id) as ZTextView?
                                                                                                if (tvLeftImageTag != null) {
                                                                                                  // The inflated root is cast to ConstraintLayout; a
                                                                                                  // layout whose root is another type throws
                                                                                                  // ClassCastException here, not the missing-view
                                                                                                  // error below.
                                                                                                  return@run CardLayoutBinding(
                                                                                                    inflatedView as ConstraintLayout,
                                                                                                    animationView,
                                                                                                    bgAnimationView,
                                                                                                    bgContainer,
                                                                                                    bgImage,
                                                                                                    bottomButton,
                                                                                                    bottomContainer,
                                                                                                    bottomContainerButton,
                                                                                                    bottomContainerText,
                                                                                                    bottomStrip,
                                                                                                    dummyView,
                                                                                                    footerButton,
                                                                                                    guidelineBottom,
                                                                                                    guidelineEnd,
                                                                                                    guidelineStart,
                                                                                                    guidelineTop,
                                                                                                    leftContainer,
                                                                                                    leftFooterImage,
                                                                                                    leftIcon,
                                                                                                    leftImage,
                                                                                                    leftImageStack,
                                                                                                    loader,
                                                                                                    pbBottomButton,
                                                                                                    pillContainer,
                                                                                                    rightAnimationView,
                                                                                                    rightBarrier,
                                                                                                    rightContainer,
                                                                                                    rightIcon,
                                                                                                    rightIcon1,
                                                                                                    rightIcon1Container,
                                                                                                    rightIcon1Highlight,
                                                                                                    rightImage,
                                                                                                    rightTag,
                                                                                                    subtitle,
                                                                                                    switchView,
                                                                                                    title,
                                                                                                    titleSubtitleContainer,
                                                                                                    titleTag,
                                                                                                    topLeftImage,
                                                                                                    topRightButton,
                                                                                                    topRightIconBinding,
                                                                                                    topRightIconLayoutContainer,
                                                                                                    triangleViewAbove,
                                                                                                    triangleViewBelow,
                                                                                                    tvLeftImageTag
                                                                                                  )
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
      // Reached only when some lookup returned null. id is updated right before each lookup, so it
      // still holds the id that failed and the message names the first absent view. For example, a
      // layout without right_tag reports that id.
      val resourceName: String = inflatedView.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    // Deferred initializer for defaultFontSize; nothing is computed until a left icon without
    // fontSize is bound.
    defaultFontSizeLazy = lazy(SearchBarFactory(3))
    // Both axis animators run 1.0 → 0.5 → 1.0, so each cycle ends at full size; their repeat
    // counts are set on each bind in setIconsData.
    scaleXAnimator = ObjectAnimator.ofFloat(binding.rightIcon1Highlight, View.SCALE_X, 1.0f, 0.5f, 1.0f)
    scaleYAnimator = ObjectAnimator.ofFloat(binding.rightIcon1Highlight, View.SCALE_Y, 1.0f, 0.5f, 1.0f)
    // AnimatorSet.setDuration overrides the duration of every child it plays, so each pulse cycle
    // lasts 1250 ms whatever the animators' own settings are.
    animatorSet.setDuration(1250L)
    // These listeners are attached once here, not on each bind, so a rebind never replaces them.
    // Each is the same listener class, built with this view and a distinct index from 0 to 4
    // across the five targets.
    binding.bottomContainerButton.setOnClickListener(CrystalSnippetType6ClickListener(this, 3))
    binding.footerButton.setOnClickListener(CrystalSnippetType6ClickListener(this, 4))
    // The inflated root gets its click handler through the debounced-click extension with a 250 ms
    // window; setData toggles the outer view's clickability separately.
    binding.root.setDebouncedClickListener(250L, CrystalSnippetType6Lambda(this, 0))
    val topRightIconClickListener = CrystalSnippetType6ClickListener(this, 0)
    binding.topRightIconLayout.topRightIcon.setOnClickListener(topRightIconClickListener)
    binding.switchView.setOnClickListener(CrystalSnippetType6ClickListener(this, 1))
    binding.bottomButton.setOnClickListener(CrystalSnippetType6ClickListener(this, 2))
  }

  /**
   * Draws a gradient with an optional border as this view's background, and returns at once when
   * there is no gradient data. Corners come from corner in dp, else 0. The orientation string must
   * name a GradientDrawable.Orientation constant and defaults to TOP_BOTTOM; any other text makes
   * valueOf throw IllegalArgumentException. The border uses the first border colour, else
   * transparent, and the border width in dp, else 0, so with no border data the edge is zero-width
   * and transparent.
   */
  private fun setBackgroundGradient(type: CrystalSnippetDataType6) {
    val gradientColorData = type.gradientColorData ?: return
    val corner = type.corner
    val cornerRadius: Float = if (corner != null) ViewUtils.dpToPixels(corner).toFloat() else 0.0f
    val orientation = GradientDrawable.Orientation.valueOf(gradientColorData.orientation ?: "TOP_BOTTOM")
    val borderColorData = type.snippetBorder?.colors?.let { CollectionUtils.getItemOrNull(0, it) }
    val borderColor: Int = CalvizoUiHelpers.resolveColorResource(R.color.color_transparent, ColorUtils, context, borderColorData)
    val borderWidth: Int = type.snippetBorder?.width?.let { ViewUtils.dpToPixels(it) } ?: 0
    ImageUtils.applyGradientBackground(this, gradientColorData, cornerRadius, orientation, borderColor, borderWidth)
  }

  /**
   * When an image is given, shows the background container and hands the media to bindMedia with
   * -1 as the size argument. Otherwise it hides the whole container, so the animation and the
   * image inside it vanish with it.
   */
  private fun setBackgroundImage(image: ImageData?) {
    val binding = this.binding
    if (image != null) {
      binding.bgContainer.setVisibility(View.VISIBLE)
      ViewBackgroundUtils.bindMedia(context, image, binding.bgAnimationView, binding.bgImage, binding.bgContainer, -1)
    } else {
      binding.bgContainer.setVisibility(View.GONE)
    }
  }

  /**
   * Runs only when snippetBorder is set and setConfigData found no gradient. Each absent piece has
   * a fallback: corner becomes the zero dimension, fill becomes white, border colour (the first in
   * the list) becomes white, and width in dp becomes the femto spacing. The bordered background
   * goes on the inner root when shouldAnimateBorder is true, otherwise on this view. The other
   * surface is cleared first, so a recycled view never shows two backgrounds.
   */
  private fun setBorder(type: CrystalSnippetDataType6) {
    val snippetBorder = type.snippetBorder ?: return
    val corner = type.corner
    val cornerRadius: Float = if (corner != null) ViewUtils.dpToPixels(corner).toFloat() else resources.getDimension(R.dimen.dimen_0)
    val bgColor: Int = ViewUtils.parseColorData(context, type.bgColor)
      ?: context.resources.getColor(com.zomato.ui.lib.R.color.sushi_white)
    val colors = snippetBorder.colors
    val borderColor: Int = ViewUtils.parseColorData(context, if (colors != null) CollectionUtils.getItemOrNull(0, colors) else null)
      ?: context.resources.getColor(com.zomato.ui.lib.R.color.sushi_white)
    val width = snippetBorder.width
    val borderWidth: Int = if (width != null) ViewUtils.dpToPixels(width)
      else context.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_femto)
    val binding = this.binding
    if (type.shouldAnimateBorder == true) {
      setBackground(null)
      ViewUtils.setRoundedBorderBackground(binding.root, bgColor, cornerRadius, borderColor, borderWidth)
    } else {
      binding.root.setBackground(null)
      ViewUtils.setRoundedBorderBackground(this, bgColor, cornerRadius, borderColor, borderWidth)
    }
  }

  /**
   * Binds the top-right loader button, the bottom button with its progress bar, and the footer
   * button. The top-right data prefers topRightButtonWithLoader. Failing that, a plain
   * topRightButton is wrapped with its own isLoading flag and null for the other three fields;
   * with neither, null goes to setDataWithVisibility.
   */
  private fun setButtonsData(type: CrystalSnippetDataType6) {
    val binding = this.binding
    val topRightButtonView: ButtonWithLoaderSnippet = binding.topRightButton
    var topRightButtonWithLoader: ButtonWithLoaderSnippetData? = type.topRightButtonWithLoader
    if (topRightButtonWithLoader == null) {
      val topRightButton = type.topRightButton
      topRightButtonWithLoader = if (topRightButton != null) {
        ButtonWithLoaderSnippetData(topRightButton, null, null, null, topRightButton.isLoading)
      } else {
        null
      }
    }
    topRightButtonView.setDataWithVisibility(topRightButtonWithLoader)

    val topRightButton: ButtonData? = type.topRightButton
    // This check reads only topRightButton, so an outline type set inside topRightButtonWithLoader
    // takes the else branch. Outline buttons get base spacing at start and end and femto spacing
    // at top and bottom.
    if (topRightButton?.type == "outline") {
      val paddingStart = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
      val paddingTop = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
      val paddingEnd = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
      val paddingBottom = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
      topRightButtonView.binding.loaderButton.button?.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
    } else {
      // Start is always base spacing, and top and bottom are copied from the outer loader view's
      // own padding. End is base spacing only when the resolved button's type is one of ZButton's
      // solid aliases; otherwise it is the outer view's right padding. For example, a solid button
      // gets base spacing on both sides, and any other type keeps the outer view's right padding
      // at the end.
      val paddingStart = ResourceUtils.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.sushi_spacing_base)
      val paddingTop = topRightButtonView.paddingTop
      val solidAliases: Set<String> = ZButton.solidAliases
      val resolvedButton = resolveTopRightButton(type)
      val paddingEnd = if (solidAliases.contains(resolvedButton?.type)) {
        ResourceUtils.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.sushi_spacing_base)
      } else {
        topRightButtonView.paddingRight
      }
      val paddingBottom = topRightButtonView.paddingBottom
      topRightButtonView.binding.loaderButton.button?.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    // Child clicks are turned off so taps land on the outer loader view. That view gets the click
    // listener below when the resolved button (loader wrapper first) has a click action, and is
    // made non-clickable otherwise.
    topRightButtonView.setCornerRadius(12.0f, null)
    topRightButtonView.setChildViewClickable(false)
    val clickAction = resolveTopRightButton(type)?.clickAction
    if (clickAction != null) {
      topRightButtonView.setOnClickListener(ClickDispatcher(this, 6, clickAction, type))
    } else {
      topRightButtonView.setClickable(false)
    }

    val bottomButton: ZButton = binding.bottomButton
    ZButton.applyButtonData(bottomButton, type.bottomButton)
    val bottomButtonLoader = type.bottomButtonLoader
    val progressBar: ProgressBar = binding.pbBottomButton
    // When loader data exists, its colour always tints the progress bar. If shouldShow is true,
    // the spinner replaces the button, which is set to INVISIBLE so it keeps its space and the
    // layout doesn't jump. Otherwise the spinner is removed, and the button's enabled look depends
    // on whether bottomButton data exists.
    if (bottomButtonLoader != null) {
      ViewExtensions.setProgressColor(progressBar, context, bottomButtonLoader.color)
      if (bottomButtonLoader.shouldShow == true) {
        progressBar.setVisibility(View.VISIBLE)
        bottomButton.setVisibility(View.INVISIBLE)
      } else {
        progressBar.setVisibility(View.GONE)
        ViewExtensions.setAlphaEnabled(bottomButton, type.bottomButton != null)
      }
    } else {
      // Without loader data, the bar gets a fixed red/050 tint and is hidden; the bottom button's
      // enabled look again follows whether its data is present.
      ViewExtensions.setProgressColor(progressBar, progressBar.context, ColorData("red", "050"))
      progressBar.setVisibility(View.GONE)
      ViewExtensions.setAlphaEnabled(bottomButton, type.bottomButton != null)
    }

    // Footer button data is set with a zero-dimension argument, then its optional layout config,
    // converted to LayoutConfigData, is applied; a null config is passed through as null.
    binding.footerButton.setButtonData(type.footerButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
    ViewUtils.applyLayoutConfig(binding.footerButton, type.footerButtonLayoutConfig?.toLayoutConfigData())
  }

  /**
   * Picks the press effect for the inner root: the data's clickAnimation, else SCALE_EFFECT. It
   * becomes null only when the stored data has neither a primary clickAction nor any secondary
   * click action; for example, no clickAction plus one secondary action keeps SCALE_EFFECT. It
   * reads data rather than type, so setData must assign data first.
   */
  private fun setClickAnimation(type: CrystalSnippetDataType6) {
    val root: ConstraintLayout = binding.rootView
    var clickAnimation: AnimationType? = type.clickAnimation ?: AnimationType.SCALE_EFFECT
    if (data?.clickAction == null) {
      if (ListUtils.isNullOrEmpty(data?.secondaryClickActions)) {
        clickAnimation = null
      }
    }
    ViewStyleUtils.applyAnimationEffect(root, clickAnimation)
  }

  private fun setConfigData(type: CrystalSnippetDataType6) {
    // Text is indented by base spacing only when a left icon or left image exists; with neither,
    // title and subtitle start flush. Only the start padding is chosen here; top, end and bottom
    // are set to 0.
    val textStartPadding = if (type.leftIconData == null && type.leftImage == null) {
      0
    } else {
      resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.sushi_spacing_base)
    }
    binding.titleSubtitleContainer.setPadding(textStartPadding, 0, 0, 0)

    // Each side takes its dp value from parentLayoutConfig converted to pixels, else base spacing.
    // For example, paddingLeft 8 with the other sides unset gives 8 dp on the left and base
    // spacing elsewhere.
    val defaultPadding = ResourceUtils.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.sushi_spacing_base)
    val paddingLeft = type.parentLayoutConfig?.paddingLeft?.let { ViewUtils.dpToPx(it) } ?: defaultPadding
    val paddingTop = type.parentLayoutConfig?.paddingTop?.let { ViewUtils.dpToPx(it) } ?: defaultPadding
    val paddingRight = type.parentLayoutConfig?.paddingRight?.let { ViewUtils.dpToPx(it) } ?: defaultPadding
    val paddingBottom = type.parentLayoutConfig?.paddingBottom?.let { ViewUtils.dpToPx(it) } ?: defaultPadding
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

    // Background precedence is gradient, then border, then plain bgColor, and only one of these
    // three is applied. For example, data with both a gradient and a border draws the gradient,
    // and setBorder is not called.
    if (type.gradientColorData != null) {
      setBackgroundGradient(type)
    } else if (type.snippetBorder != null) {
      setBorder(type)
    } else {
      val bgColor = type.bgColor
      if (bgColor != null) {
        // Radii are given in dp and converted to pixels. The top radius fills the first four array
        // slots and the bottom radius the last four, so topRadius 12 with no bottomRadius rounds
        // only the slots for the top. A bgColor that fails to parse falls back to green 100.
        val topRadius: Float = type.topRadius?.let { ViewUtils.dpToPixels(it).toFloat() } ?: 0.0f
        val bottomRadius: Float = type.bottomRadius?.let { ViewUtils.dpToPixels(it).toFloat() } ?: 0.0f
        ViewUtils.setCornerRadiiBackground(
          this,
          ViewUtils.parseColorData(context, bgColor) ?: ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_green_100),
          floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius)
        )
      } else {
        // With no background source at all, the padding chosen above is reset to zero on every
        // side, so parentLayoutConfig padding takes effect only when some background is drawn.
        setPadding(0, 0, 0, 0)
        setBackgroundColor(Color.TRANSPARENT)
      }
    }
  }

  /**
   * Binds the right icon, the composite right icon with its pulsing highlight, the left icon, and
   * finally the selectable top-right icon. Each part is hidden when its data is null, so a
   * recycled view drops any icon the new data lacks.
   */
  private fun setIconsData(type: CrystalSnippetDataType6) {
    val rightIconData = type.rightIconData
    val binding = this.binding
    if (rightIconData != null) {
      binding.rightIcon.setVisibility(View.VISIBLE)
      val rightIcon: ZIconFontTextView = binding.rightIcon
      rightIcon.setVisibility(View.VISIBLE)
      // A drawable resource takes priority; otherwise the icon's code is shown as text through the
      // icon font.
      val drawableResId = rightIconData.drawableResId
      if (drawableResId != null) {
        rightIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourceUtils.context.getDrawable(drawableResId), null, null, null)
      } else {
        rightIcon.setText(rightIconData.code)
      }

      // A failed colour resolution or a null context both give 0, which as a colour int is fully
      // transparent.
      val iconContext: Context? = rightIcon.context
      val textColor: Int = if (iconContext != null) ViewUtils.resolveColorData(iconContext, rightIconData.color) ?: 0 else 0
      rightIcon.setTextColor(textColor)
      val clickAction = rightIconData.clickAction
      if (clickAction != null) {
        // The icon's own secondary actions go with its click action.
        rightIcon.setOnClickListener { interaction?.onCrystalSnippetType6RightItemClicked(clickAction, rightIconData, type) }
      } else {
        rightIcon.setClickable(false)
      }

      // The icon gets a bordered box only when its border width is above 0 or it has a bgColor.
      // Otherwise its background and padding are cleared, so a recycled view doesn't keep an
      // earlier box. A null border counts as width 0.
      val borderWidth: Float = rightIconData.border?.width ?: 0.0f
      if (!(borderWidth > 0.0f) && rightIconData.bgColor == null) {
        rightIcon.setBackground(null)
        val padding = ResourceUtils.getDimension(R.dimen.dimen_0).toInt()
        rightIcon.setPadding(padding, padding, padding, padding)
      } else {
        val viewContext: Context? = context
        val bgColor: Int = (if (viewContext != null) ViewUtils.resolveColorData(viewContext, rightIconData.bgColor) else null)
          ?: ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_white)
        val cornerRadius: Float = ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_femto).toFloat()
        // Border width arrives in dp as a float and is truncated with toInt before conversion, so
        // 1.5 becomes 1 dp; without it the pico spacing is used. Stroke colour is the first border
        // colour, else grey 200, and the fill defaults to white.
        val strokeWidth: Int? = rightIconData.border?.width?.let { ViewUtils.dpToPx(it.toInt()) }
          ?: ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_pico)
        val strokeColor = ViewUtils.parseColorData(context, rightIconData.border?.colors?.let { CollectionUtils.getItemOrNull(0, it) })
        ViewExtensions.setBorderStyle(
          rightIcon,
          bgColor,
          cornerRadius,
          strokeWidth,
          strokeColor ?: ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_grey_200)
        )
        // spacing is applied as given on all four sides, with no dp conversion; without it the 12
        // padding dimension is used.
        val padding: Int = rightIconData.spacing ?: ResourceUtils.getDimensionPixelSize(R.dimen.qd_padding_12)
        rightIcon.setPadding(padding, padding, padding, padding)
      }

      // The font size read before setIconData is written back afterwards. Whatever that call does
      // to the field, the data object leaves this block with the value it had before.
      val fontSize = rightIconData.fontSize
      if (fontSize != null) {
        ViewUtils.setIconData(rightIcon, rightIconData, 0, null, 6)
        rightIconData.fontSize = fontSize
      }
    } else {
      binding.rightIcon.setVisibility(View.GONE)
    }

    val rightCompositeIconData = type.rightCompositeIconData
    val animatorSet = this.animatorSet
    if (rightCompositeIconData != null) {
      // The composite icon always gets a white fill, femto corners and a stroke that is either the
      // given width or pico. Its click goes through a ClickDispatcher built with index 5, the
      // composite data and the whole snippet data.
      binding.rightIcon1Container.setVisibility(View.VISIBLE)
      val rightIcon1: ZIconFontTextView = binding.rightIcon1
      ViewUtils.setIconData(rightIcon1, rightCompositeIconData.iconData, 0, null, 6)
      rightIcon1.setOnClickListener(ClickDispatcher(this, 5, rightCompositeIconData, type))
      val bgColor = ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_white)
      val cornerRadius: Float = ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_femto).toFloat()
      val strokeWidth: Int? = rightCompositeIconData.iconData?.border?.width?.let { ViewUtils.dpToPx(it.toInt()) }
        ?: ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_pico)
      val strokeColor = ViewUtils.parseColorData(
        context,
        rightCompositeIconData.iconData?.border?.colors?.let { CollectionUtils.getItemOrNull(0, it) }
      )
      ViewExtensions.setBorderStyle(
        rightIcon1,
        bgColor,
        cornerRadius,
        strokeWidth,
        strokeColor ?: ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_grey_200)
      )
      // This uniform macro padding is replaced a few lines below by setPaddingRes, which sets
      // femto at the sides and a vertical value that depends on the highlight.
      val padding = ResourceUtils.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.sushi_spacing_macro)
      rightIcon1.setPadding(padding, padding, padding, padding)

      var highlightConfigData = rightCompositeIconData.highlightConfigData
      val highlight: View = binding.rightIcon1Highlight
      // Assigned on every branch: nano spacing vertically when the highlight shows, femto
      // otherwise.
      val verticalPadding: Int
      if (highlightConfigData != null) {
        // The highlight is shown only when shouldHide is explicitly false.
        if (highlightConfigData.shouldHide != false) {
          highlightConfigData = null
        }
        if (highlightConfigData != null) {
          highlight.setVisibility(View.VISIBLE)
          // The highlight's existing background drawable is tinted rather than replaced. The
          // colour comes from the config's bgColor, with the theme's 500 colour attribute as
          // fallback.
          val background = highlight.getBackground()
          val colorData: ZColorData = ZColorData.create(
            highlightConfigData.bgColor,
            com.zomato.sushilib.R.attr.themeColor500
          )
          background.setTint(colorData.getColor(context))
          verticalPadding = com.zomato.ui.lib.R.dimen.sushi_spacing_nano
        } else {
          highlight.setVisibility(View.GONE)
          verticalPadding = com.zomato.ui.lib.R.dimen.sushi_spacing_femto
        }
      } else {
        highlight.setVisibility(View.GONE)
        verticalPadding = com.zomato.ui.lib.R.dimen.sushi_spacing_femto
      }
      ViewUtils.setPaddingRes(
        rightIcon1,
        com.zomato.ui.lib.R.dimen.sushi_spacing_femto,
        verticalPadding,
        com.zomato.ui.lib.R.dimen.sushi_spacing_femto,
        verticalPadding
      )
      // The container's end padding grows to macro spacing only when a plain right icon is also
      // bound, which keeps the two icons apart; otherwise all four sides are femto.
      ViewUtils.setPaddingRes(
        binding.rightIcon1Container,
        com.zomato.ui.lib.R.dimen.sushi_spacing_femto,
        com.zomato.ui.lib.R.dimen.sushi_spacing_femto,
        if (type.rightIconData != null) com.zomato.ui.lib.R.dimen.sushi_spacing_macro else com.zomato.ui.lib.R.dimen.sushi_spacing_femto,
        com.zomato.ui.lib.R.dimen.sushi_spacing_femto
      )
      // The pulse runs only when the original config asks for it and the highlight is visible,
      // which in turn needs shouldHide to be false. For example, shouldAnimate true with
      // shouldHide null leaves the highlight hidden and cancels the set. Both animators get the
      // same repeat count, falling back to defaultRepeatCount.
      if (rightCompositeIconData.highlightConfigData?.shouldAnimate == true) {
        if (highlight.getVisibility() == View.VISIBLE) {
          val repeatCountX = rightCompositeIconData.highlightConfigData?.animRepeatCount ?: defaultRepeatCount
          scaleXAnimator.setRepeatCount(repeatCountX)
          val repeatCountY = rightCompositeIconData.highlightConfigData?.animRepeatCount ?: defaultRepeatCount
          scaleYAnimator.setRepeatCount(repeatCountY)
          animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
          animatorSet.start()
        } else {
          // Every branch that doesn't start the pulse cancels the shared set, so a pulse started
          // for earlier data stops on rebind.
          animatorSet.cancel()
        }
      } else {
        animatorSet.cancel()
      }
    } else {
      binding.rightIcon1Container.setVisibility(View.GONE)
      animatorSet.cancel()
    }

    val leftIconData = type.leftIconData
    if (leftIconData != null) {
      val layoutParams = binding.leftIcon.layoutParams
      // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. With a fontSize the icon sizes to its text;
      // without one it is forced to a square of defaultFontSize pixels.
      layoutParams.width = if (leftIconData.fontSize != null) -2 else defaultFontSize
      layoutParams.height = if (leftIconData.fontSize != null) -2 else defaultFontSize
      val leftIcon: ZIconFontTextView = binding.leftIcon
      leftIcon.setVisibility(View.VISIBLE)
      ViewUtils.setIconData(leftIcon, leftIconData, 0, null, 6)
      val bgColor = leftIconData.bgColor
      val leftContainer: FrameLayout = binding.leftContainer
      // A bgColor centres the icon, gives it mini padding and draws a rounded fill on the left
      // container. Without it, the icon aligns to start and vertical centre, the container
      // background is cleared and the padding is femto. setImageItemsData clears this fill again
      // when left items are present.
      if (bgColor != null) {
        leftIcon.setGravity(Gravity.CENTER)
        ViewUtils.setPaddingRes(
          leftIcon,
          com.zomato.ui.lib.R.dimen.sushi_spacing_mini,
          com.zomato.ui.lib.R.dimen.sushi_spacing_mini,
          com.zomato.ui.lib.R.dimen.sushi_spacing_mini,
          com.zomato.ui.lib.R.dimen.sushi_spacing_mini
        )
        ViewExtensions.setBorderStyle(
          leftContainer,
          ViewUtils.parseColorData(context, bgColor) ?: ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_white),
          ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_femto).toFloat(),
          null,
          null
        )
      } else {
        leftIcon.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        leftContainer.setBackground(null)
        ViewUtils.setPaddingRes(
          leftIcon,
          com.zomato.ui.lib.R.dimen.sushi_spacing_femto,
          com.zomato.ui.lib.R.dimen.sushi_spacing_femto,
          com.zomato.ui.lib.R.dimen.sushi_spacing_femto,
          com.zomato.ui.lib.R.dimen.sushi_spacing_femto
        )
      }
    } else {
      binding.leftIcon.setVisibility(View.GONE)
    }

    setSelectableIconData(type)
  }

  /**
   * Binds the left media, right media, top-left image and footer image, and sets the left
   * container's click behaviour.
   */
  private fun setImageData(type: CrystalSnippetDataType6) {
    val binding = this.binding
    val leftImage = type.leftImage
    val animationView: ZLottieAnimationView = binding.animationView
    val leftImageView: BShapeableImageView = binding.leftImage
    val leftContainer: FrameLayout = binding.leftContainer
    val imageSize = ResourceUtils.getDimensionPixelOffset(R.dimen.size_44)
    // Left animation spacing comes from leftAnimationSpacing. When that yields null, a config with
    // zero in the first four slots and the macro spacing resource in the last four is used.
    var animationSpacing: LayoutConfigData? = CommonUtils.createMarginConfig(type.leftAnimationSpacing)
    if (animationSpacing == null) {
      val spacingMacro = R.dimen.sushi_spacing_macro
      animationSpacing = LayoutConfigData(0, 0, 0, 0, spacingMacro, spacingMacro, spacingMacro, spacingMacro)
    }
    // The same left container handed to bindImage here later gets the bounce animator and click
    // listener, or loses its listener, at the end of this method.
    ImageBindingUtils.bindImage(context, leftImage, animationView, leftImageView, leftContainer, defaultSize, imageSize, animationSpacing)

    ViewBackgroundUtils.bindMedia(context, type.rightImage, binding.rightAnimationView, binding.rightImage, binding.rightContainer, defaultSize)
    // Right image width and height come from its dp values, each falling back to the 44 size on
    // its own. For example, width 60 with no height gives 60 dp by the 44 size.
    val layoutParams = binding.rightImage.layoutParams
    layoutParams.width = type.rightImage?.width?.let { ViewUtils.dpToPx(it) } ?: ResourceUtils.getDimensionPixelOffset(R.dimen.size_44)
    layoutParams.height = type.rightImage?.height?.let { ViewUtils.dpToPx(it) } ?: ResourceUtils.getDimensionPixelOffset(R.dimen.size_44)

    val topLeftImage = type.topLeftImage
    val topLeftImageView: ZRoundedImageView = binding.topLeftImage
    if (topLeftImage != null) {
      topLeftImageView.setVisibility(View.VISIBLE)
      ViewUtils.loadImage(topLeftImageView, topLeftImage)
      // The size can only be set through ConstraintLayout params; when the view has other params,
      // the image is hidden even though it was loaded. Height defaults to base spacing and width
      // to the 56 size.
      val params = topLeftImageView.layoutParams as? ConstraintLayout.LayoutParams
      if (params != null) {
        params.height = topLeftImage.height?.let { ViewUtils.dpToPx(it) }
          ?: resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_base)
        params.width = topLeftImage.width?.let { ViewUtils.dpToPx(it) }
          ?: resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.size_56)
      } else {
        topLeftImageView.setVisibility(View.GONE)
      }
    } else {
      topLeftImageView.setVisibility(View.GONE)
    }

    // The footer image is loaded with its aspect ratio, or 1.0 (square) when absent.
    ViewUtils.loadImage(binding.leftFooterImage, type.leftFooterImage, type.leftFooterImage?.aspectRatio ?: 1.0f)
    // The bounce effect is only added, never removed. A recycled view whose new left image has no
    // click action has its click listener cleared and is made non-clickable.
    if (type.leftImage?.clickAction != null) {
      leftContainer.setStateListAnimator(AnimationType.BOUNCE.loadStateListAnimator(context))
      leftContainer.setOnClickListener(SnippetClickListener(20, this, type))
    } else {
      leftContainer.setOnClickListener(null)
      leftContainer.setClickable(false)
    }
  }

  /**
   * Left items replace the left container's background, undoing any fill setIconsData gave the
   * left icon, and then the stack is shown. Without items, only the stack is hidden.
   */
  private fun setImageItemsData(type: CrystalSnippetDataType6) {
    val leftItems = type.leftItems
    val binding = this.binding
    if (leftItems != null) {
      binding.leftContainer.setBackground(null)
      val stack: ImageTextTagStack = binding.leftImageStack
      stack.setData(leftItems)
      stack.setVisibility(View.VISIBLE)
    } else {
      binding.leftImageStack.setVisibility(View.GONE)
    }
  }

  /**
   * Sizes and styles the tag shown with the left image. Its width follows the left image width in
   * dp, else the 44 size.
   */
  private fun setLeftImageTag(type: CrystalSnippetDataType6) {
    val binding = this.binding
    val layoutParams = binding.tvLeftImageTag.layoutParams
    layoutParams.width = type.leftImage?.width?.let { ViewUtils.dpToPx(it) } ?: ResourceUtils.getDimensionPixelOffset(R.dimen.size_44)
    // Height starts as WRAP_CONTENT (-2). Only heightType 0 replaces it with a value converted
    // from the left image width, else the 44 size. For example, heightType 1 keeps WRAP_CONTENT,
    // and heightType 0 with no left image width gives the 44 size.
    var height: Int? = -2
    if (type.leftImageTag?.heightType == 0) {
      height = null
    }
    layoutParams.height = height
      ?: (type.leftImage?.width?.let { CalvizoUiHelpers.convertIntegerValue(it) } ?: ResourceUtils.getDimensionPixelOffset(R.dimen.size_44))

    // The title uses text style 35 in white. The background defaults to black; corner radius,
    // stroke colour (first border colour, default transparent) and stroke width (default 0) come
    // from the tag's border.
    val tagView: ZTextView = binding.tvLeftImageTag
    ViewUtils.setZTextData(
      tagView,
      ZTextData.create(35, type.leftImageTag?.title, textColor = com.zomato.ui.lib.R.color.sushi_white)
    )
    val bgColor: Int = CalvizoUiHelpers.resolveColorResource(com.zomato.ui.lib.R.color.sushi_black, ColorUtils, context, type.leftImageTag?.bgColor)
    val cornerRadii = ViewUtils.getCornerRadii(
      CornerRadiusData(null, null, null, null, true),
      type.leftImageTag?.border?.radius?.let { ViewUtils.dpToPxFloat(it) } ?: 0.0f
    )
    val strokeColor: Int = ColorUtils.resolveColorOrFallback(
      context,
      type.leftImageTag?.border?.colors?.let { CollectionUtils.getItemOrNull(0, it) },
      ResourceUtils.getColor(R.color.color_transparent)
    )
    val strokeWidth: Int = type.leftImageTag?.border?.width?.let { ViewUtils.dpToPixels(it) } ?: 0
    ViewUtils.setRoundedBackgroundWithStroke(tagView, bgColor, cornerRadii, strokeColor, strokeWidth, null, null)
    // Alignment defaults to "bottom" and is parsed into a gravity value before being applied to
    // the tag.
    ViewUtils.applyGravityAlignment(CommonUtils.parseGravityOrStart(type.leftImageTag?.alignment ?: "bottom"), tagView)
  }

  /**
   * Runs last in setData because it has the final say on the right container's visibility.
   */
  private fun setLoader(type: CrystalSnippetDataType6) {
    val binding = this.binding
    val loader: ZProgressBar = binding.loader
    // The loader is tinted on every bind, defaulting to green 700. While it shows, the right
    // container is INVISIBLE, so its space is kept.
    val loaderColor: ColorData = type.loaderData?.color ?: ColorData("green", "700")
    ViewExtensions.setProgressColor(loader, context, loaderColor)
    if (type.loaderData?.shouldShow == true) {
      binding.loader.setVisibility(View.VISIBLE)
      binding.rightContainer.setVisibility(View.INVISIBLE)
    } else {
      binding.loader.setVisibility(View.GONE)
      val rightContainer: FrameLayout = binding.rightContainer
      // Without a loader, the right container is shown when any of six right-side items exists:
      // right image, right tag, right icon, selectable icon, composite icon or toggle. For
      // example, data with only toggleData still shows it, and data with none of the six hides it.
      val hasRightContent = !(type.rightImage == null
        && type.rightTag == null
        && type.rightIconData == null
        && type.rightSelectableIconData == null
        && type.rightCompositeIconData == null
        && type.toggleData == null)
      rightContainer.setVisibility(if (hasRightContent) View.VISIBLE else View.GONE)
    }
  }

  /**
   * Positions the four inner guidelines from config.padding: start and top are offsets from the
   * beginning, end and bottom from the end. A null config or padding gives a default
   * LayoutConfigData, and each value is resolved as a dimension resource through resolveDimenRes.
   */
  private fun setParentSpacing(config: SnippetLayoutConfig?) {
    val layoutConfig: LayoutConfigData = CommonUtils.createMarginConfig(config?.padding) ?: LayoutConfigData()
    val binding = this.binding
    binding.guidelineStart.setGuidelineBegin(ViewUtils.resolveDimenRes(layoutConfig.paddingStart, context))
    binding.guidelineTop.setGuidelineBegin(ViewUtils.resolveDimenRes(layoutConfig.paddingTop, context))
    binding.guidelineEnd.setGuidelineEnd(ViewUtils.resolveDimenRes(layoutConfig.paddingEnd, context))
    binding.guidelineBottom.setGuidelineEnd(ViewUtils.resolveDimenRes(layoutConfig.paddingBottom, context))
  }

  /**
   * Old chip views are removed before a new ChipGroupView is added, so rebinding doesn't stack
   * groups; the margins are applied after the view is in place.
   */
  private fun setPillGroupData(type: CrystalSnippetDataType6) {
    val pillGroup = type.pillGroup
    val binding = this.binding
    if (pillGroup != null) {
      binding.pillContainer.setVisibility(View.VISIBLE)
      binding.pillContainer.removeAllViews()
      val pillContainer: FrameLayout = binding.pillContainer
      val chipGroupView = ChipGroupView(context)
      chipGroupView.setData(pillGroup)
      pillContainer.addView(chipGroupView)
      setPillGroupMargin(pillGroup)
    } else {
      binding.pillContainer.setVisibility(View.GONE)
    }
  }

  /**
   * Top and bottom margins are spacing keys resolved to dimension resources. The resolver's
   * fallback is the zero dimension, and femto spacing is used when a key is absent. Both are then
   * applied through a two-argument LayoutConfigData.
   */
  private fun setPillGroupMargin(pillGroup: ChipGroupSnippetData) {
    val pillContainer: FrameLayout = binding.pillContainer
    val marginTop: Int = pillGroup.layoutConfigData?.marginTop?.let { ViewResourceExtensions.resolveSpacingDimen(it, R.dimen.dimen_0) }
      ?: R.dimen.sushi_spacing_femto
    val marginBottom: Int = pillGroup.layoutConfigData?.marginBottom?.let { ViewResourceExtensions.resolveSpacingDimen(it, R.dimen.dimen_0) }
      ?: R.dimen.sushi_spacing_femto
    ViewUtils.applyLayoutConfig(pillContainer, LayoutConfigData(marginTop, marginBottom))
  }

  /**
   * Binds the right tag, then positions the right container vertically.
   */
  private fun setRightTagData(type: CrystalSnippetDataType6) {
    val rightTag = type.rightTag
    val binding = this.binding
    if (rightTag != null) {
      binding.rightTag.setVisibility(View.VISIBLE)
      // The tag's corner radius is micro spacing and its border width pico; the fill defaults to
      // white and the border to green 500.
      val spacingMicro: Float = ResourceUtils.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.sushi_spacing_micro).toFloat()
      val horizontalPadding = ResourceUtils.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.sushi_spacing_macro)
      val rightTagView: ZTextView = binding.rightTag
      val bgColor: Int = ViewUtils.parseColorData(context, rightTag.tagColorData) ?: ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_white)
      val borderColor: Int = ViewUtils.parseColorData(context, rightTag.borderColor) ?: ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_green_500)
      val borderWidth = ResourceUtils.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.sushi_spacing_pico)
      ViewExtensions.setBorderStyle(rightTagView, bgColor, spacingMicro, borderWidth, borderColor)
      ViewUtils.setZTextData(
        rightTagView,
        ZTextData.create(35, rightTag.tagText)
      )
      // Tag size type 4 removes all padding; any other size gets macro spacing horizontally and
      // micro vertically.
      if (ViewUtils.getTagSizeType(rightTag.tagSize) == 4) {
        rightTagView.setPadding(0, 0, 0, 0)
      } else {
        val verticalPadding = spacingMicro.toInt()
        rightTagView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
      }
    } else {
      binding.rightTag.setVisibility(View.GONE)
    }

    // Runs whether or not a tag exists. The bias comes from the stored data's tag alignment, with
    // 0.5 as fallback; in ConstraintLayout, 0.5 centres the container between its vertical
    // constraints.
    val rightContainer: FrameLayout = binding.rightContainer
    val params = rightContainer.layoutParams as ConstraintLayout.LayoutParams
    params.verticalBias = with(CommonUtils) { data?.rightTag?.alignment.parseAlignmentFraction(0.5f) }
    rightContainer.setLayoutParams(params)
  }

  /**
   * Shows the selectable top-right icon with icon padding, binds it together with its animation
   * view, and sets the selected icon; without data the container is hidden. setToggleData runs
   * later and hides this container again when a toggle button is bound.
   */
  private fun setSelectableIconData(type: CrystalSnippetDataType6) {
    val rightSelectableIconData = type.rightSelectableIconData
    val binding = this.binding
    if (rightSelectableIconData != null) {
      binding.topRightIconLayoutContainer.setVisibility(View.VISIBLE)
      val padding = ResourceUtils.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.sushi_button_icon_padding)
      val iconLayout: TopRightIconBinding = binding.topRightIconLayout
      iconLayout.container.setPadding(padding, padding, padding, padding)
      iconLayout.topRightIcon.bindBookmarkIcon(rightSelectableIconData, iconLayout.animationView)
      ViewExtensions.setSelectedIcon(iconLayout.topRightIcon, rightSelectableIconData.selectedIcon)
    } else {
      binding.topRightIconLayoutContainer.setVisibility(View.GONE)
    }
  }

  /**
   * Binds title and subtitle with text style 24 and grey 800 as the default colour. Clickability
   * comes from the stored data, not the parameter, and gravity from each text's alignment.
   */
  private fun setTextData(type: CrystalSnippetDataType6) {
    val binding = this.binding
    val titleView: ZTextView = binding.title
    val titleData = ZTextData.create(24, type.title, textColor = com.zomato.ui.lib.R.color.sushi_grey_800)
    val titleClickable: Boolean = data?.title?.isClickable ?: false
    ViewUtils.setTextData(titleView, titleData, isClickable = titleClickable)
    titleView.setGravity(ViewUtils.getTextGravity(type.title?.alignment))
    // Only the title's bottom margin is set, from titleLayoutConfig, else the zero dimension; the
    // other three margin arguments are null.
    ViewUtils.setMarginsRes(
      titleView,
      null,
      null,
      null,
      ViewResourceExtensions.resolveSpacingDimen(type.titleLayoutConfig?.marginBottom, R.dimen.dimen_0)
    )

    val subtitleView: ZTextView = binding.subtitle
    val subtitleData = ZTextData.create(24, type.subtitle, textColor = com.zomato.ui.lib.R.color.sushi_grey_800)
    val subtitleClickable: Boolean = data?.subtitle?.isClickable ?: false
    ViewUtils.setTextData(subtitleView, subtitleData, isClickable = subtitleClickable)
    subtitleView.setGravity(ViewUtils.getTextGravity(type.subtitle?.alignment))
  }

  /**
   * Applies the title tag with false as the second argument, then its optional layout config,
   * passing null when there is none.
   */
  private fun setTitleTag(type: CrystalSnippetDataType6) {
    val titleTag: ZImageTagView = binding.titleTag
    titleTag.applyTagWithDefaults(type.titleTag, false)
    ViewUtils.applyLayoutConfig(titleTag, type.titleTagLayoutConfig?.toLayoutConfigData())
  }

  /**
   * A toggle is bound only when both toggleData and its toggleButtonData exist. In that case the
   * right barrier and the top-right icon container are hidden, and the text container gets its own
   * config or one with femto in the fourth slot. Then the switch is bound and the method returns
   * early.
   */
  private fun setToggleData(type: CrystalSnippetDataType6) {
    val toggleData = type.toggleData
    val binding = this.binding
    if (toggleData != null) {
      val toggleButtonData = toggleData.toggleButtonData
      if (toggleButtonData != null) {
        binding.rightBarrier.setVisibility(View.GONE)
        binding.topRightIconLayoutContainer.setVisibility(View.GONE)
        val defaultConfig = LayoutConfigData(0, 0, 0, com.zomato.ui.lib.R.dimen.sushi_spacing_femto)
        val textContainerLayoutConfig = type.textContainerLayoutConfig
        if (textContainerLayoutConfig != null) {
          ViewUtils.applyLayoutConfig(binding.titleSubtitleContainer, textContainerLayoutConfig.toLayoutConfigData())
        } else {
          ViewUtils.applyLayoutConfig(binding.titleSubtitleContainer, defaultConfig)
        }
        val switchView: ZSwitch = binding.switchView
        ImageUtils.bindSwitch(switchView, toggleButtonData)
        return
      }
    }

    // In every other case the switch is hidden, and the text container's fallback config has base
    // spacing in the fourth slot instead of femto.
    binding.switchView.setVisibility(View.GONE)
    val defaultConfig = LayoutConfigData(0, 0, 0, com.zomato.ui.lib.R.dimen.sushi_spacing_base)
    val textContainerLayoutConfig = type.textContainerLayoutConfig
    if (textContainerLayoutConfig != null) {
      ViewUtils.applyLayoutConfig(binding.titleSubtitleContainer, textContainerLayoutConfig.toLayoutConfigData())
    } else {
      ViewUtils.applyLayoutConfig(binding.titleSubtitleContainer, defaultConfig)
    }
  }

  /**
   * Handles three cases. With no container data, the box and both triangles are hidden. With data
   * but showMessageContainer not true, they are hidden too, and the box collapses first when
   * bottomContainerAnimated is set. With showMessageContainer true, they are shown and styled.
   */
  private fun setupBottomContainer(container: BottomMessageContainer?) {
    val binding = this.binding
    if (container != null) {
      // This reads the stored data, and only true counts, so a null flag hides the box.
      if (data?.showMessageContainer != true) {
        if (bottomContainerAnimated) {
          ViewAnimations.collapseAndStart(binding.bottomContainer, 350L)
          bottomContainerAnimated = false
        } else {
          binding.bottomContainer.setVisibility(View.GONE)
        }
        binding.triangleViewAbove.setVisibility(View.GONE)
        binding.triangleViewBelow.setVisibility(View.GONE)
        return
      }

      binding.bottomContainer.setVisibility(View.VISIBLE)
      val bottomContainer: ConstraintLayout = binding.bottomContainer
      // Height is reset to WRAP_CONTENT so the box measures to its content rather than keeping a
      // height left on its params.
      bottomContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
      val triangleAbove: ImageView = binding.triangleViewAbove
      triangleAbove.setVisibility(View.VISIBLE)
      val triangleBelow: ImageView = binding.triangleViewBelow
      triangleBelow.setVisibility(View.VISIBLE)
      // The lower triangle is shifted down by micro spacing. The upper one is shifted by that
      // amount plus the border width times √2, the diagonal of a square whose side is the border
      // width. For example, a 2 px border and a 6 px shift give 2 × 1.414 + 6 ≈ 8.83 px.
      triangleBelow.setTranslationY(ResourceUtils.getDimension(com.zomato.ui.lib.R.dimen.sushi_spacing_micro))
      val translationY = triangleBelow.translationY
      // Border width is the dp value converted to pixels, else nano spacing.
      val borderWidth: Float = container.border?.width?.let { ViewUtils.dpToPixels(it).toFloat() }
        ?: ResourceUtils.getDimension(com.zomato.ui.lib.R.dimen.sushi_spacing_nano)
      triangleAbove.setTranslationY(borderWidth * Math.sqrt(2.0).toFloat() + translationY)
      binding.bottomContainerButton.setButtonData(container.button, com.zomato.ui.atomiclib.R.dimen.dimen_0)

      val parentView = container.parentView
      // For the "BUTTON" parent, the upper triangle is reconstrained by the lambda built with
      // index 1 and given the 14 margin, the lower triangle is hidden, and the box gets mini
      // margin. Any other value goes through setupTriangleAnimation instead.
      if (parentView == "BUTTON") {
        val aboveConstraints = CrystalSnippetType6Lambda(this, 1)
        triangleAbove.applyConstraints { aboveConstraints(this) }
        ViewUtils.setMarginsRes(triangleAbove, R.dimen.dimen_14, null, null, null)
        triangleBelow.setVisibility(View.GONE)
        ViewUtils.setMarginsRes(bottomContainer, R.dimen.sushi_spacing_mini, null, null, null)
      } else {
        setupTriangleAnimation()
      }

      // Triangle colours are set only when the source colour exists; the green fallbacks apply
      // only when a present colour fails to parse. With no border colour, the lower triangle keeps
      // its previous background.
      val borderColorData = container.border?.colors?.firstOrNull()
      if (borderColorData != null) {
        triangleBelow.setBackgroundColor(
          ViewUtils.parseColorData(context, borderColorData) ?: ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_green_400)
        )
      }

      val bgColor = container.bgColor
      if (bgColor != null) {
        triangleAbove.setBackgroundColor(
          ViewUtils.parseColorData(context, bgColor) ?: ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_green_100)
        )
      }

      // Message text uses style 22, with green 400 as the default colour.
      ViewUtils.setZTextDataWithOptions(
        binding.bottomContainerText,
        ZTextData.create(22, container.title, textColor = com.zomato.ui.lib.R.color.sushi_green_400)
      )

      // The box itself always gets a border style: bgColor else green 100, mini-spacing corners,
      // the first border colour else green 300, and the border width in dp else pico.
      val containerBgColor: Int = ViewUtils.parseColorData(context, container.bgColor)
        ?: ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_green_100)
      val cornerRadius: Float = ResourceUtils.getDimension(com.zomato.ui.lib.R.dimen.sushi_spacing_mini)
      val containerBorderColor: Int = ViewUtils.parseColorData(context, container.border?.colors?.firstOrNull())
        ?: ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_green_300)
      val containerBorderWidth: Int = container.border?.width?.let { ViewUtils.dpToPixels(it) }
        ?: ResourceUtils.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.sushi_spacing_pico)
      ViewExtensions.setBorderStyle(bottomContainer, containerBgColor, cornerRadius, containerBorderWidth, containerBorderColor)
    } else {
      binding.bottomContainer.setVisibility(View.GONE)
      binding.triangleViewBelow.setVisibility(View.GONE)
      binding.triangleViewAbove.setVisibility(View.GONE)
    }
  }

  override fun releaseResources() {
  }

  /**
   * Restores the default triangle arrangement. The upper triangle is constrained by the lambda
   * built with index 2 and given femto margin, the lower triangle is shown, and the box gets femto
   * margin. The method is public, so it can also be called apart from setupBottomContainer.
   */
  fun setupTriangleAnimation() {
    val binding = this.binding
    val aboveConstraints = CrystalSnippetType6Lambda(this, 2)
    binding.triangleViewAbove.applyConstraints { aboveConstraints(this) }
    ViewUtils.setMarginsRes(binding.triangleViewAbove, R.dimen.sushi_spacing_femto, null, null, null)
    binding.triangleViewBelow.setVisibility(View.VISIBLE)
    ViewUtils.setMarginsRes(binding.bottomContainer, R.dimen.sushi_spacing_femto, null, null, null)
  }

  /**
   * Scale is restored before cancelling, since cancel leaves the highlight at its current,
   * possibly shrunken, scale. A later bind with shouldAnimate true starts the set again.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    val binding = this.binding
    binding.rightIcon1Highlight.setScaleX(defaultScale)
    binding.rightIcon1Highlight.setScaleY(defaultScale)
    animatorSet.cancel()
  }

  override fun resetState() {
  }

  /**
   * A null argument is ignored and leaves the previous binding in place.
   */
  override fun setData(newData: CrystalSnippetDataType6?) {
    if (newData == null) {
      return
    }
    data?.leftImage?.url
    // The stored data must be set before the binders below, several of which read data instead of
    // newData.
    data = newData
    // The outer view is clickable only when there is a primary click action.
    setClickable(newData.clickAction != null)
    setClickAnimation(newData)
    setParentSpacing(newData.layoutConfig)
    setTextData(newData)
    setImageData(newData)
    setIconsData(newData)
    setButtonsData(newData)
    // setToggleData runs after setIconsData so it can hide the top-right container that
    // setSelectableIconData showed. Likewise, setImageItemsData runs after setIconsData so it can
    // clear the left icon's fill.
    setToggleData(newData)
    setConfigData(newData)
    setRightTagData(newData)
    setImageItemsData(newData)
    setupBottomContainer(newData.bottomMessageContainer)
    setLeftImageTag(newData)
    setPillGroupData(newData)
    setBackgroundImage(newData.bgImage)
    setTitleTag(newData)
    // The strip is read from data, which equals newData at this point, and is wrapped in a
    // StripDataBinder with 1 as the second argument.
    val customStripData = data?.customStripData
    val binding = this.binding
    if (customStripData != null) {
      binding.bottomStrip.setData(StripDataBinder(customStripData, 1))
      binding.bottomStrip.setVisibility(View.VISIBLE)
    } else {
      binding.bottomStrip.setVisibility(View.GONE)
    }
    // Must stay last, so nothing after it overrides the right container's visibility.
    setLoader(newData)
  }

  public companion object {
    /**
     * A zero constant exposed to callers; nothing in this class reads it.
     */
    @JvmField
    public val ZERO_VALUE: Int = 0

    /**
     * Returns the button inside topRightButtonWithLoader when both the wrapper and its button
     * exist, else topRightButton, which may be null. For example, a wrapper with a null button
     * plus a plain button returns the plain button. setButtonsData uses it for both the
     * solid-alias padding check and the click action.
     */
    @JvmStatic
    public fun resolveTopRightButton(type: CrystalSnippetDataType6): ButtonData? {
      val topRightButtonWithLoader = type.topRightButtonWithLoader
      if (topRightButtonWithLoader != null) {
        val button = topRightButtonWithLoader.button
        if (button != null) {
          return button
        }
      }
      return type.topRightButton
    }
  }
}
