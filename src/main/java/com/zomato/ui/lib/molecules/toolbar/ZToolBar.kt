/*
 * Builds an app toolbar inside a RelativeLayout by inflating a fixed layout and switching parts of
 * it on or off. Construction reads XML attributes into plain fields, inflates the layout, binds
 * the child views, writes texts and icons from the fields, and then applies the layout for the
 * chosen ZToolbarType. Setters change a field and rerun either updateViews (texts and icons) or
 * applyToolBarType (visibility and title position). Because applyToolBarType runs last, its
 * visibility choices win over updateViews. setUpNewObservableToolbar and the alpha and colour
 * setters fade the toolbar over scrolling content.
 */
package com.zomato.ui.lib.molecules.toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import android.widget.TextView

import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.android.zcommons.tabbed.home.base.DispatchRunnable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import android.animation.ArgbEvaluator
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.AccessibilityUtils.setAccessibilityDescription
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2

open class ZToolBar : RelativeLayout, SnippetInteraction2 {
    lateinit var singleTitle: TextView
    lateinit var toolbarTitle: TextView
    lateinit var toolbarSubtitle: TextView
    lateinit var leftIcon: ZIconFontTextView
    lateinit var firstActionIcon: ZIconFontTextView
    lateinit var secondActionIcon: ZIconFontTextView
    lateinit var actionTextButton: ZButton
    lateinit var singleTitleContainer: View
    lateinit var dualTitleContainer: View
    lateinit var dualTitleDropdown: ZIconFontTextView
    lateinit var leftIconContainer: FrameLayout
    lateinit var toolbarBackground: View
    lateinit var iconMenuItemContainer: LinearLayout
    @JvmField
    var title: String? = null
    @JvmField
    var subtitle: String? = null
    @JvmField
    var actionText: CharSequence? = null
    /**
     * Defaults to false in code but to true when read from XML, so a toolbar built with the
     * Context-only constructors hides its left icon until setLeftIconVisible(true) is called.
     */
    @JvmField
    var leftIconVisible: Boolean = false
    /**
     * Each branch of applyToolBarType overwrites this, and that method's final line sets the
     * dropdown visibility from it.
     */
    @JvmField
    var dualTitleIconVisible: Boolean = false
    @JvmField
    var firstActionIconFontSource: String? = null
    @JvmField
    var secondActionIconFontSource: String? = null
    @JvmField
    var toolBarType: ZToolbarType? = null
    /**
     * Holds 0 to 4 when read from XML; updateViews picks the left glyph from it, and any other
     * value leaves the left icon untouched.
     */
    @JvmField
    var leftIconType: Int = 0
    @JvmField
    var zToolBarInteraction: ZToolBarInteraction? = null
    @JvmField
    var titleLeftIndent: Boolean = false
    lateinit var toolbarOverlay: View
    lateinit var menuItemsFrameLayout: FrameLayout
    lateinit var titleTextSwitcher: TextSwitcher

    /**
     * Each XML constructor sets defaults first and then lets readAttributes overwrite them;
     * toolBarType has to be non-null before initView, because findViews dereferences it with !!.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        toolBarType = DEFAULT_TYPE
        leftIconType = 0
        titleLeftIndent = true
        readAttributes(context, attrs)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        toolBarType = DEFAULT_TYPE
        leftIconType = 0
        titleLeftIndent = true
        readAttributes(context, attrs)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        toolBarType = DEFAULT_TYPE
        leftIconType = 0
        titleLeftIndent = true
        readAttributes(context, attrs)
        initView()
    }

    /**
     * Skips readAttributes, so every field keeps its code default, including leftIconVisible =
     * false.
     */
    constructor(context: Context) : super(context) {
        toolBarType = DEFAULT_TYPE
        leftIconType = 0
        titleLeftIndent = true
        initView()
    }

    /**
     * The type is stored before initView so that findViews picks the background colour for this
     * type rather than for the default.
     */
    constructor(context: Context, type: ZToolbarType): super(context) {
        leftIconType = 0
        titleLeftIndent = true
        toolBarType = type
        initView()
    }

    /**
     * Maps styleable values onto fields without touching any view, so it has to run before
     * initView.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        // The TypedArray is recycled once every attribute has been read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZToolBar)
        title = typedArray.getString(R.styleable.ZToolBar_toolbar_title)
        subtitle = typedArray.getString(R.styleable.ZToolBar_toolbar_subtitle)
        actionText = typedArray.getString(R.styleable.ZToolBar_action_text)
        typedArray.getString(R.styleable.ZToolBar_left_icon_font)
        firstActionIconFontSource = typedArray.getString(R.styleable.ZToolBar_first_action_icon_font)
        secondActionIconFontSource = typedArray.getString(R.styleable.ZToolBar_second_action_icon_font)
        titleLeftIndent = typedArray.getBoolean(R.styleable.ZToolBar_title_left_indent, true)
        leftIconVisible = typedArray.getBoolean(R.styleable.ZToolBar_left_icon_visible, true)
        dualTitleIconVisible = typedArray.getBoolean(R.styleable.ZToolBar_dual_title_icon_visible, false)
        val type = typedArray.getInt(R.styleable.ZToolBar_type, 0)
        // The integers follow the enum's declaration order. Any value outside 0 to 8 falls back to
        // SINGLE_TITLE_NO_ACTION, so RIGHT_TOGGLE_ACTIONS can't be chosen from XML.
        toolBarType = when (type) {
            0 -> ZToolbarType.SINGLE_TITLE_NO_ACTION
            1 -> ZToolbarType.SINGLE_TITLE_TEXT_ACTION
            2 -> ZToolbarType.SINGLE_TITLE_ICON_ACTION
            3 -> ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION
            4 -> ZToolbarType.DUAL_TITLE_NO_ACTION
            5 -> ZToolbarType.DUAL_TITLE_TEXT_ACTION
            6 -> ZToolbarType.DUAL_TITLE_ICON_ACTION
            7 -> ZToolbarType.DUAL_TITLE_DUAL_ICON_ACTION
            8 -> ZToolbarType.NEW_WHITE_TOOLBAR
            else -> ZToolbarType.SINGLE_TITLE_NO_ACTION
        }

        val iconType = typedArray.getInt(R.styleable.ZToolBar_left_icon_type, 0)
        // Keeps only 1 to 4 and turns any other integer into 0, the back-arrow case in
        // updateViews.
        leftIconType = when (iconType) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> 0
        }
        typedArray.recycle()
    }

    /**
     * removeAllViews stops a repeated call from inflating a second copy of the layout. The order
     * findViews, updateViews, applyToolBarType is required: the later steps read the bound views,
     * and the type's visibility has to override what updateViews sets.
     */
    fun initView() {
        removeAllViews()
        // Sets the toolbar's height to the actionbar_primary_height dimension and makes it fill
        // the parent's width.
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            AtomicLibInit.context.resources.getDimension(R.dimen.actionbar_primary_height).toInt()
        )
        this.layoutParams = layoutParams
        LayoutInflater.from(context).inflate(R.layout.ztoolbar, this, true)
        findViews()
        updateViews()
        applyToolBarType()
    }

    /**
     * Open, so a subclass can bind extra views. The background colour is chosen only here, so a
     * later setToolBarType call leaves the root background as it is.
     */
    open fun findViews() {
        leftIcon = findViewById(R.id.left_icon)
        singleTitle = findViewById(R.id.single_title)
        toolbarTitle = findViewById(R.id.toolbar_title)
        toolbarSubtitle = findViewById(R.id.toolbar_subtitle)
        firstActionIcon = findViewById(R.id.action_one)
        secondActionIcon = findViewById(R.id.action_two)
        actionTextButton = findViewById(R.id.action_text)
        dualTitleContainer = findViewById(R.id.dual_title_container)
        singleTitleContainer = findViewById(R.id.single_title_container)
        dualTitleDropdown = findViewById(R.id.dual_title_dropdown)
        leftIconContainer = findViewById(R.id.left_icon_container)
        toolbarBackground = findViewById(R.id.toolbar_background)
        iconMenuItemContainer = findViewById(R.id.icon_menu_item_container)
        menuItemsFrameLayout = findViewById(R.id.menu_items_frame_layout)
        toolbarOverlay = findViewById(R.id.toolbar_overlay)
        titleTextSwitcher = findViewById(R.id.title_text_switcher)
        // New title text slides in from the bottom while the old text slides out at the top.
        titleTextSwitcher.setInAnimation(context, R.anim.slide_in_bottom)
        titleTextSwitcher.setOutAnimation(context, R.anim.slide_out_top)
        setBackgroundColorAccordingToType(toolBarType!!)
        AccessibilityUtils.setImportantForAccessibilityMode(934890, leftIconContainer)
    }

    private fun setBackgroundColorAccordingToType(type: ZToolbarType) {
        when (type) {
            // Only NEW_WHITE_TOOLBAR uses the window background colour. Every other type, null
            // aside, is painted with the theme's brandColor.
            ZToolbarType.NEW_WHITE_TOOLBAR -> {
                this.setBackgroundColor(ViewUtils.getAttrColor(android.R.attr.windowBackground, this.context))
            }
            else -> {
                this.setBackgroundColor(ThemeUtils.getColorFromAttr(R.attr.brandColor, this.context))
            }
        }
    }

    /**
     * Empty or null values are skipped, so passing "" or null to a setter keeps the old text on
     * screen instead of clearing it. The title is written to both the single and the dual title
     * views, so switching type needs no new text.
     */
    open fun updateViews() {
        if (!TextUtils.isEmpty(title)) {
            singleTitle.text = title
        }
        if (!TextUtils.isEmpty(title)) {
            toolbarTitle.text = title
        }
        if (!TextUtils.isEmpty(subtitle)) {
            toolbarSubtitle.text = subtitle
        }
        if (!TextUtils.isEmpty(actionText)) {
            actionTextButton.text = actionText
        }
        setIconText(firstActionIcon, firstActionIconFontSource)
        setIconText(secondActionIcon, secondActionIconFontSource)
        // Both accessibility descriptions are reset on each call. Types 0 and 1 then put a back
        // label on the container, while types 3 and 4 keep the empty description.
        leftIconContainer.setAccessibilityDescription(AtomicLibInit.getString(com.zomato.ui.atomiclib.R.string.accessibility_empty))
        leftIcon.setAccessibilityDescription(AtomicLibInit.getString(com.zomato.ui.atomiclib.R.string.accessibility_empty))

        when (leftIconType) {
            0 -> {
                setIconText(leftIcon, AtomicLibInit.getString(R.string.icon_font_back))
                // In right-to-left layouts the back glyph is turned 180 degrees so it points the
                // other way. Only this branch sets the rotation.
                if (context?.applicationContext?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    leftIcon.rotation = 180f
                }
                AccessibilityUtils.setToolbarBackLabel(leftIconContainer)
                leftIconContainer.visibility = View.VISIBLE
            }

            1 -> {
                setIconText(leftIcon, AtomicLibInit.getString(R.string.icon_font_cross))
                AccessibilityUtils.setToolbarBackLabel(leftIconContainer)
                leftIconContainer.visibility = View.VISIBLE
            }

            // Type 2 hides the container here, but showSingleTitleLayout and showDualTitleLayout
            // set it again from leftIconVisible when applyToolBarType runs.
            2 -> {
                leftIconContainer.visibility = View.GONE
            }

            3,4 -> {
                setIconText(leftIcon, AtomicLibInit.getString(R.string.icon_font_menu_thick))
                leftIconContainer.visibility = View.VISIBLE
            }
        }
    }

    fun hideActionViews() {
        actionTextButton.visibility = View.GONE
        firstActionIcon.visibility = View.GONE
        secondActionIcon.visibility = View.GONE
    }

    /**
     * The container is first made visible and then set from leftIconVisible. The last assignment
     * decides, so with leftIconVisible false it ends up GONE.
     */
    fun showSingleTitleLayout() {
        setTitlePosition(titleLeftIndent)
        dualTitleContainer.visibility = View.GONE
        singleTitle.visibility = View.VISIBLE
        singleTitleContainer.visibility = View.VISIBLE
        leftIconContainer.visibility = View.VISIBLE
        toolbarTitle.visibility = View.GONE
        toolbarSubtitle.visibility = View.GONE
        // Cleared here, but applyToolBarType writes it again in every branch that calls this
        // method.
        dualTitleIconVisible = false
        dualTitleDropdown.visibility = View.GONE
        leftIconContainer.visibility = if (leftIconVisible) View.VISIBLE else View.GONE
    }

    /**
     * The dropdown is turned on here, but applyToolBarType's last line sets it again from
     * dualTitleIconVisible.
     */
    fun showDualTitleLayout() {
        leftIconContainer.visibility = if (leftIconVisible) View.VISIBLE else View.GONE
        singleTitle.visibility = View.GONE
        toolbarTitle.visibility = View.VISIBLE
        toolbarSubtitle.visibility = View.VISIBLE
        dualTitleDropdown.visibility = View.VISIBLE
        dualTitleContainer.visibility = View.VISIBLE
        singleTitleContainer.visibility = View.GONE
    }

    /**
     * Hides the text action, since icon and text actions share the trailing area.
     */
    fun showDualIcons() {
        iconMenuItemContainer.visibility = View.VISIBLE
        actionTextButton.visibility = View.GONE
        firstActionIcon.visibility = View.VISIBLE
        secondActionIcon.visibility = View.VISIBLE
    }

    /**
     * For RIGHT_TOGGLE_ACTIONS and for null, dualTitleIconVisible is not written, so the dropdown
     * keeps its previous state. Single-title branches also redo the title position, which measures
     * the side views as they are at that moment.
     */
    fun applyToolBarType() {
        when (toolBarType) {
            ZToolbarType.DUAL_TITLE_TEXT_ACTION -> {
                showDualTitleLayout()
                iconMenuItemContainer.visibility = View.GONE
                actionTextButton.visibility = View.VISIBLE
                dualTitleIconVisible = true
            }

            ZToolbarType.DUAL_TITLE_DUAL_ICON_ACTION -> {
                showDualTitleLayout()
                showDualIcons()
                dualTitleIconVisible = true
            }

            ZToolbarType.SINGLE_TITLE_NO_ACTION -> {
                showSingleTitleLayout()
                hideActionViews()
                dualTitleIconVisible = false
            }

            ZToolbarType.SINGLE_TITLE_TEXT_ACTION -> {
                showSingleTitleLayout()
                iconMenuItemContainer.visibility = View.GONE
                actionTextButton.visibility = View.VISIBLE
                dualTitleIconVisible = false
            }

            // The ICON_ACTION types show only the second icon. The DUAL_ICON types and
            // NEW_WHITE_TOOLBAR show both icons.
            ZToolbarType.SINGLE_TITLE_ICON_ACTION -> {
                showSingleTitleLayout()
                iconMenuItemContainer.visibility = View.VISIBLE
                actionTextButton.visibility = View.GONE
                firstActionIcon.visibility = View.GONE
                secondActionIcon.visibility = View.VISIBLE
                dualTitleIconVisible = false
            }

            ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION -> {
                showSingleTitleLayout()
                showDualIcons()
                dualTitleIconVisible = false
            }

            ZToolbarType.DUAL_TITLE_NO_ACTION -> {
                showDualTitleLayout()
                hideActionViews()
                dualTitleIconVisible = true
            }

            ZToolbarType.DUAL_TITLE_ICON_ACTION -> {
                showDualTitleLayout()
                iconMenuItemContainer.visibility = View.VISIBLE
                actionTextButton.visibility = View.GONE
                firstActionIcon.visibility = View.GONE
                secondActionIcon.visibility = View.VISIBLE
                dualTitleIconVisible = true
            }

            ZToolbarType.RIGHT_TOGGLE_ACTIONS -> {
                hideActionViews()
            }

            ZToolbarType.NEW_WHITE_TOOLBAR -> {
                showSingleTitleLayout()
                showDualIcons()
                dualTitleIconVisible = false
            }
            null -> {}
        }
        // Runs after every branch, so it overrides the VISIBLE set inside showDualTitleLayout.
        dualTitleDropdown.visibility = if (dualTitleIconVisible) View.VISIBLE else View.GONE
    }

    /**
     * updateViews puts the new text on the button, and setTitleLeftIndent then reapplies the type.
     * A centred title is therefore narrowed again using the button's new measured width.
     */
    open fun setActionString(actionString: CharSequence?) {
        actionText = actionString
        updateViews()
        setTitleLeftIndent(titleLeftIndent)
    }

    open fun setActionStringClickListener(listener: OnClickListener?) {
        actionTextButton.setOnClickListener(listener)
    }

    open fun setActionStringColor(color: Int) {
        actionTextButton.setTextColor(color)
    }

    open fun setActionStringVisibility(visible: Boolean) {
        actionTextButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun setBackgroundAlpha(alpha: Float) {
        toolbarBackground.alpha = alpha
    }

    /**
     * Colours the inner toolbar_background view. setCustomToolbarColor colours the root view
     * instead.
     */
    open fun setCustomBackgroundColor(color: Int) {
        toolbarBackground.setBackgroundColor(color)
    }

    /**
     * Each view is tried on its own, so an exception on one is logged and the other two are still
     * updated.
     */
    open fun setCustomFeedbackForActions(resId: Int) {
        try { leftIcon.setBackgroundResource(resId) } catch (e: Exception) { AtomicLibInit.logException(e) }
        try { firstActionIcon.setBackgroundResource(resId) } catch (e: Exception) { AtomicLibInit.logException(e) }
        try { secondActionIcon.setBackgroundResource(resId) } catch (e: Exception) { AtomicLibInit.logException(e) }
    }

    open fun setCustomToolbarColor(color: Int) {
        this.setBackgroundColor(color)
    }

    open fun setDualTitleContainerClickable(clickable: Boolean) {
        dualTitleContainer.isClickable = clickable
    }

    /**
     * Shows or hides the inner toolbar_background view, the same view that setBackgroundAlpha and
     * setCustomBackgroundColor change.
     */
    open fun setDummyViewVisibility(visibility: Int) {
        toolbarBackground.visibility = visibility
    }

    open fun setFirstActionAlpha(alpha: Float) {
        firstActionIcon.alpha = alpha
    }

    /**
     * Reruns the whole of updateViews, which also resets the left icon's glyph and accessibility
     * labels.
     */
    open fun setFirstActionIconFontSource(source: String?) {
        firstActionIconFontSource = source
        updateViews()
    }

    open fun setFirstIconVisibility(visible: Boolean) {
        firstActionIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun setLeftIconAlpha(alpha: Float) {
        leftIcon.alpha = alpha
    }

    open fun setLeftIconColor(color: Int) {
        leftIcon.setTextColor(color)
    }

    open fun setLeftIconSize(size: Float) {
        leftIcon.textSize = size
    }

    /**
     * Only updateViews runs here, not applyToolBarType. Types 0, 1, 3 and 4 make the container
     * visible whatever leftIconVisible says, until the type is next applied.
     */
    open fun setLeftIconType(type: Int) {
        leftIconType = type
        updateViews()
    }

    /**
     * Has an effect only through applyToolBarType, because the show*TitleLayout methods are the
     * ones that read the flag.
     */
    open fun setLeftIconVisible(visible: Boolean) {
        leftIconVisible = visible
        applyToolBarType()
    }

    open fun setOnDualTitleContainerClickListener(listener: OnClickListener?) {
        dualTitleContainer.setOnClickListener(listener)
    }

    open fun setOnFirstActionClickListener(listener: OnClickListener?) {
        firstActionIcon.setOnClickListener(listener)
    }

    /**
     * The container and the icon each get a listener, so a tap on either reaches the caller. Each
     * setup is wrapped on its own so that one failure still lets the other be attached.
     */
    open fun setOnLeftIconClickListener(listener: OnClickListener?) {
        try {
            leftIconContainer.setOnClickListener(object: OnClickListener {
                override fun onClick(view: View) {
                    // For ripple or state-list backgrounds, the pressed and enabled states are
                    // forced at once, giving visual feedback even when the tap lands on the
                    // container around the icon.
                    val drawable = leftIcon.background
                    if (drawable is RippleDrawable) {
                        drawable.setState(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled))
                        // The no-argument Handler posts to the calling thread's looper, and the
                        // DispatchRunnable runs 200 ms later. The caller's listener is not
                        // delayed; it runs straight after.
                        Handler().postDelayed(DispatchRunnable(drawable, 20), 200)
                    } else if (drawable is StateListDrawable) {
                        drawable.setState(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled))
                        Handler().postDelayed(DispatchRunnable(drawable, 21), 200)
                    }
                    listener?.onClick(view)
                }
            })
        } catch (e: Exception) {
            AtomicLibInit.logException(e)
        }
        try {
            // The icon's own taps go through a ZToolBarClickListener wrapped around the same
            // listener.
            leftIcon.setOnClickListener(ZToolBarClickListener(listener))
        } catch (e: Exception) {
            AtomicLibInit.logException(e)
        }
    }

    open fun setOnSecondActionClickListener(listener: OnClickListener?) {
        secondActionIcon.setOnClickListener(listener)
    }

    open fun setSecondActionAlpha(alpha: Float) {
        secondActionIcon.alpha = alpha
    }

    open fun setSecondActionIconFontSource(source: String?) {
        secondActionIconFontSource = source
        updateViews()
    }

    open fun setSecondActionVisibility(visibility: Int) {
        secondActionIcon.visibility = visibility
    }

    /**
     * A radius of 0 removes the shadow layer, so the two branches switch the shadow on and off.
     */
    open fun setSingleTitleShadow(shadow: Boolean) {
        if (shadow) {
            singleTitle.setShadowLayer(1f, 0f, 1f, Color.BLACK)
        } else {
            singleTitle.setShadowLayer(0f, 0f, 0f, 0)
        }
    }

    open fun setSubtitleString(subtitle: String?) {
        this.subtitle = subtitle
        updateViews()
    }

    open fun setSubtitleStringColor(color: Int) {
        toolbarSubtitle.setTextColor(color)
    }

    /**
     * Reapplies the whole type, because setTitlePosition is reached only through
     * showSingleTitleLayout.
     */
    open fun setTitleLeftIndent(leftIndent: Boolean) {
        titleLeftIndent = leftIndent
        applyToolBarType()
    }

    open fun setTitleString(title: String?) {
        this.title = title
        updateViews()
    }

    /**
     * Changes visibility and title layout only. The background chosen in findViews stays the same.
     */
    open fun setToolBarType(type: ZToolbarType) {
        toolBarType = type
        applyToolBarType()
    }

    open fun setToolbarIconsColor(color: Int) {
        firstActionIcon.setTextColor(color)
        secondActionIcon.setTextColor(color)
        leftIcon.setTextColor(color)
    }

    /**
     * The action button always gets the theme's brandColor, whatever colour is passed in.
     */
    open fun setToolbarTextColor(color: Int) {
        toolbarTitle.setTextColor(color)
        singleTitle.setTextColor(color)
        actionTextButton.setTextColor(ThemeUtils.getColorFromAttr(R.attr.brandColor, this.context))
    }

    open fun getzToolBarInteraction(): ZToolBarInteraction? {
        return zToolBarInteraction
    }

    open fun setzToolBarInteraction(interaction: ZToolBarInteraction?) {
        zToolBarInteraction = interaction
    }

    /**
     * An offset of exactly 1.0f restores the toolbar's normal colours and hides the inner
     * background view. Any other value makes the root transparent and blends the icon colour from
     * white at 0 towards black near 1; 0.5 gives a grey midway between them.
     */
    open fun setUpNewObservableToolbar(offset: Float) {
        if (offset != 1.0f) {
            visibility = View.VISIBLE
            setCustomToolbarColor(ThemeUtils.getColor(this.context, R.color.color_transparent))
            val argbEvaluator = ArgbEvaluator()
            val iconsColor = argbEvaluator.evaluate(offset, ThemeUtils.getColor(this.context, R.color.sushi_white), ThemeUtils.getColor(this.context, R.color.sushi_black)) as Int
            setToolbarIconsColor(iconsColor)
            setDummyViewVisibility(View.VISIBLE)
        } else {
            setDummyViewVisibility(View.GONE)
            setCustomToolbarColor(ViewUtils.getToolbarBackgroundColor(this.context))
            setToolbarIconsColor(ViewUtils.getToolbarIconColor(this.context))
        }
        // Title and inner background alpha follow the offset on both paths, so at 0 both are
        // invisible and only the icons show.
        setTitleAlpha(offset)
        setBackgroundAlpha(offset)
    }

    /**
     * Alpha is set on the switcher and also on its current child, which stays null until the
     * switcher has any views.
     */
    open fun setTitleAlpha(alpha: Float) {
        singleTitle.alpha = alpha
        toolbarTitle.alpha = alpha
        titleTextSwitcher.alpha = alpha
        if (titleTextSwitcher.currentView != null) {
            titleTextSwitcher.currentView.alpha = alpha
        }
    }

    /**
     * Toggle events from SnippetInteraction2 are ignored.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, id: String, view: View?) {}

    /**
     * Start-aligned titles sit between the left icon and the menu items. Centred titles drop those
     * rules, centre the container and give it a fixed width.
     */
    private fun setTitlePosition(startAligned: Boolean) {
        val container = singleTitle.parent as FrameLayout
        val containerLayoutParams = container.layoutParams as RelativeLayout.LayoutParams
        val params = singleTitle.layoutParams as FrameLayout.LayoutParams
        if (startAligned) {
            params.gravity = Gravity.START
            container.setPaddingRelative(AtomicLibInit.getDimensionOffset(R.dimen.padding_side), 0, 0, 0)
            // Anchoring to both side views keeps the title from overlapping them.
            containerLayoutParams.addRule(RelativeLayout.END_OF, leftIconContainer.id)
            containerLayoutParams.addRule(RelativeLayout.START_OF, menuItemsFrameLayout.id)
        } else {
            var containerWidth = ViewUtils.getScreenWidth()

            params.gravity = Gravity.CENTER
            singleTitle.setGravity(Gravity.CENTER)

            container.setPadding(AtomicLibInit.getDimensionOffset(R.dimen.padding_side), 0, AtomicLibInit.getDimensionOffset(R.dimen.padding_side), 0)
            // An anchor id of 0 clears the END_OF and START_OF rules, so the container can be
            // centred on its own.
            containerLayoutParams.addRule(RelativeLayout.END_OF, 0)
            containerLayoutParams.addRule(RelativeLayout.START_OF, 0)
            containerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)

            // Measures the side views right here because this can run before the first layout
            // pass, when measuredWidth would still be 0. Widths are unbounded and heights are
            // capped at the toolbar height.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // With these specs, views set to GONE measure 0, which is what lets the zero-width
            // checks below skip them.
            val heightSpec = View.MeasureSpec.makeMeasureSpec(AtomicLibInit.getDimensionOffset(R.dimen.actionbar_primary_height), View.MeasureSpec.AT_MOST)
            leftIconContainer.measure(widthSpec, heightSpec)
            actionTextButton.measure(widthSpec, heightSpec)
            iconMenuItemContainer.measure(widthSpec, heightSpec)
            val leftIconContainerWidth = leftIconContainer.measuredWidth
            val rightActionTextButtonWidth = actionTextButton.measuredWidth
            val rightIconMenuItemContainerWidth = iconMenuItemContainer.measuredWidth

            // Narrow the centred title so it keeps clear of the side views
            if (rightActionTextButtonWidth != 0) {
                // The larger of the two sides is reserved on both sides, so the centred text stays
                // clear of both. Only the right-hand width is doubled here, not padding_medium.
                // With a screen 1080 wide, a 144 left icon, a 200 button and padding_medium of 16,
                // 144 is not more than 216, so 16 + 400 = 416 is taken off, leaving 664.
                if (leftIconContainerWidth > AtomicLibInit.getDimensionOffset(R.dimen.padding_medium) + rightActionTextButtonWidth) {
                    containerWidth-= leftIconContainerWidth *2
                } else {
                    containerWidth-= AtomicLibInit.getDimensionOffset(R.dimen.padding_medium) + rightActionTextButtonWidth *2
                }
            }

            // Applied on top of the text-button deduction when both have width. With the icon menu
            // 100 wide and the same 144 left icon, 144 > 116, so 288 more is removed.
            if (rightIconMenuItemContainerWidth != 0) {
                containerWidth -= if (leftIconContainerWidth > AtomicLibInit.getDimensionOffset(R.dimen.padding_medium) + rightIconMenuItemContainerWidth) {
                    leftIconContainerWidth *2
                } else {
                    AtomicLibInit.getDimensionOffset(R.dimen.padding_medium) + rightIconMenuItemContainerWidth *2
                }
            }

            // No lower bound is applied, so the width can go negative once the side views are
            // wider than the screen.
            containerLayoutParams.width = containerWidth
        }
        // Setting the params again makes the changed rules and width take effect in the layout.
        container.setLayoutParams(containerLayoutParams)
    }

    companion object {

        /**
         * Used by every constructor except the type-taking one, and replaced by readAttributes
         * when XML is present.
         */
        @JvmField
        val DEFAULT_TYPE = ZToolbarType.SINGLE_TITLE_NO_ACTION

        @JvmStatic
        fun setIconText(view: ZIconFontTextView, key: String?) {
            if (!TextUtils.isEmpty(key)) {
                view.text = key
            }
        }
    }

    /**
     * The first nine constants are declared in the same order as the integers readAttributes maps
     * from XML.
     */
    enum class ZToolbarType {
        SINGLE_TITLE_NO_ACTION,
        SINGLE_TITLE_TEXT_ACTION,
        SINGLE_TITLE_ICON_ACTION,
        SINGLE_TITLE_DUAL_ICON_ACTION,
        DUAL_TITLE_NO_ACTION,
        DUAL_TITLE_TEXT_ACTION,
        DUAL_TITLE_ICON_ACTION,
        DUAL_TITLE_DUAL_ICON_ACTION,
        NEW_WHITE_TOOLBAR,
        RIGHT_TOGGLE_ACTIONS
    }
}
