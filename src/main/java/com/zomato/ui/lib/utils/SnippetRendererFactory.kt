/*
 * Builds ordered lists of renderer objects, constructing each one afresh for the caller's
 * interaction provider. buildAllRenderers fills one long top-level list. Whenever a renderer there
 * is handed renderers of its own, it calls buildBaseRenderers again, so each of those hosts gets a
 * separate inner set built from new instances. The caller can add renderers at two points:
 * outerList is spliced into the top level at one fixed spot, while list is appended to every inner
 * set. When UiLibBridge has a delegate, its items go at the very end of both kinds of list,
 * through getInteractionData for inner sets and getInteractionItems for the top level.
 */
package com.zomato.ui.lib.utils

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButtonViewRendererType4
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButtonType6VR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.RadioButtonVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZCollapsibleButtonItemVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZRadioButton3VR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZRadioButton5VR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.viewpager.viewrenderer.Cyclic3DCarouselRenderer
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Renderer
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.galleryView.stacked.StackedBaseGalleryVR
import com.zomato.ui.lib.organisms.separator.verticalseparator.VerticalSeparatorItemVR
import com.zomato.ui.lib.organisms.snippets.SearchBarSnippet.type1.SearchBarSnippetType1Renderer
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetType1Renderer
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetType15VR
import com.zomato.ui.lib.organisms.snippets.accordion.type16.AccordionSnippetType16VR
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetType17VR
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5VR
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7VR
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8VR
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.AddRatingSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2.AddRatingSnippetType2VR
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3VR
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetType1ViewRenderer
import com.zomato.ui.lib.organisms.snippets.cart.cartItem.CartItemSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.checkoutButtonSnippet.CheckoutButtonSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Renderer
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1Renderer
import com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10VR
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11VR
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5Renderer
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9Renderer
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetViewRendererV2Type2
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoViewRenderer
import com.zomato.ui.lib.organisms.snippets.emptySnippet.EmptySnippetType2VR
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1VR
import com.zomato.ui.lib.organisms.snippets.filters.type2.FilterType2VR
import com.zomato.ui.lib.organisms.snippets.filters.type3.FilterType3VR
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterType4VR
import com.zomato.ui.lib.organisms.snippets.filters.type5.FilterType5VR
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterType6VR
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterType7VR
import com.zomato.ui.lib.organisms.snippets.filters.type8.FilterType8VR
import com.zomato.ui.lib.organisms.snippets.filters.type9.FilterType9VR
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2VR
import com.zomato.ui.lib.organisms.snippets.giftcard.TransactionItemVR
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType11VR
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType12VR
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType13VR
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetVR
import com.zomato.ui.lib.organisms.snippets.image.type1.ImageSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionViewRendererType1
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetType2VR
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetType3VR
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4.InteractiveSnippetType4VR
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetType6VR
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7VR
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetType41VR
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type43.V2ImageTextSnippetType43Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.V3ImageTextViewRendererType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.ZV3ImageTextSnippetDataType13Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14.V3ImageTextViewRendererType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18.V3ImageTextViewRendererType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextViewRendererType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextViewRendererType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.V3ImageTextType33Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextViewRendererType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.V3ImageTextType57Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextViewRendererType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextViewRendererType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextViewRendererType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type17.V3ImageTextViewRendererType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type19.V3ImageTextViewRendererType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextViewRendererType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextViewRendererType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type23.V3ImageTextViewRendererType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextViewRendererType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type28.V3ImageTextViewRendererType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextViewRendererType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextViewRendererType31
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextViewRendererType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextViewRendererType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type36.V3ImageTextViewRendererType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextViewRendererType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextViewRendererType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.V3ImageTextViewRendererType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextViewRendererType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextViewRendererType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ZV3ImageTextViewRendererType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type44.V3ImageTextViewRendererType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.V3ImageTextViewRendererType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type46.V3mageTextSnippetType46VR
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.V3ImageTextViewRendererType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type48.V3ImageTextViewRendererType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextViewRendererType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextRendererType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.V3ImageTextViewRendererType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextViewRendererType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.ZV3ImageTextViewRendererType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.ZV3ImageTextSnippetViewRendererType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.V3ImageTextViewRendererType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.ZV3ImageTextSnippetViewRendererType63
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type66.V3ImageTextViewRendererType66
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type67.V3ImageTextViewRendererType67
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type68.V3ImageTextViewRendererType68
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type72.V3ImageTextSnippetViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextViewRendererType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextViewRendererType81
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextViewRendererType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextViewRendererType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type1.ZV4ImageTextViewRendererType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type11.ZV4ImageTextSnippetType11Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.ZV4ImageTextSnippetType14VR
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type15.V4ImageTextViewRendererType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.ZV4ImageTextViewRendererType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextViewRendererType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextViewRendererType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type19.ZV4ImageTextViewRendererType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type20.V4ImageTextViewRendererType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type23.V4ImageTextViewRendererType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type3.ZV4ImageTextViewRendererType3
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.inforail.type13.ZInfoRailType13VR
import com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14VR
import com.zomato.ui.lib.organisms.snippets.inforail.type16.ZInfoRailType16VR
import com.zomato.ui.lib.organisms.snippets.inforail.type17.ZInfoRailType17VR
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18VR
import com.zomato.ui.lib.organisms.snippets.inforail.type19.ZInfoRailType19VR
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4ViewRenderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultiLineSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetType10Renderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetType11Renderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.MultiLineTextSnippetType12VR
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetType2ViewRenderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetType3ViewRenderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Renderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetType5Renderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetType6VR
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetType7Renderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.MultilineTextSnippetType9ViewRenderer
import com.zomato.ui.lib.organisms.snippets.notchSnippet.NotchSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.pill.PillSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillVR
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2VR
import com.zomato.ui.lib.organisms.snippets.planwidget.type2.ZPlanWidgetSnippetType2Renderer
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3VR
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.ZV2RestaurantCardType10ViewRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.CarouselViewRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ResCardVideoRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13ViewRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.CarouselViewRenderer as ZV2ResCardType14CarouselRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ResCardVideoRenderer as ZV2ResCardType14VideoRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ZV2ResCardCarouselAndListRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ZV2ResCardCarouselRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ResCardVideo15Renderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type16.ResCardType16Renderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.V2RestaurantCardType17Renderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardType18VR
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCard18TabVR
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8Renderer
import com.zomato.ui.lib.organisms.snippets.savings.type2.SavingSnippetType2Renderer
import com.zomato.ui.lib.organisms.snippets.separatorSnippet.SeparatorSnippetType2VR
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3VR
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetType4VR
import com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1.StaggeredRvType1ViewRenderer
import com.zomato.ui.lib.organisms.snippets.staggered_horizontal.StaggeredHorizontalViewRenderer
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonViewRendererType3
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5VR
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6VR
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type18.TextSnippetType18VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type19.TextSnippetType19VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type21.TextSnippetType21VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type22.TextSnippetType22VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type23.TextSnippetType23VR
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11ViewRenderer
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Renderer
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Renderer
import com.zomato.ui.lib.organisms.snippets.ticket.type7.ZTicketSnippetType7ViewRenderer
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Renderer
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetRenderer as TimerSnippetRenderer1
import com.zomato.ui.lib.organisms.snippets.timer.type4.TimerSnippetRenderer as TimerSnippetRenderer2
import com.zomato.ui.lib.organisms.snippets.timer.type5.TimerSnippetRenderer as TimerSnippetRenderer3
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerType6ViewRenderer
import com.zomato.ui.lib.organisms.snippets.timer.type7.TimerSnippetType7VR
import com.zomato.ui.lib.organisms.snippets.timer.type8.TimerSnippetType8ViewRenderer
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetType1ViewRenderer
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.AllControlsViewRenderer
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoViewRendererType2
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseVR
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetVR
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1Renderer
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ZViewPagerSnippetType2Renderer
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6VR
import com.zomato.ui.lib.utils.rv.viewrenderer.AccordionSnippetType10VR
import com.zomato.ui.lib.utils.rv.viewrenderer.AccordionSnippetType11VR
import com.zomato.ui.lib.utils.rv.viewrenderer.AccordionSnippetType12VR
import com.zomato.ui.lib.utils.rv.viewrenderer.AccordionSnippetType13VR
import com.zomato.ui.lib.utils.rv.viewrenderer.AccordionSnippetVRType3
import com.zomato.ui.lib.utils.rv.viewrenderer.AccordionSnippetVRType9
import com.zomato.ui.lib.utils.rv.viewrenderer.ActionSnippetType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ActionSnippetType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.BaseGalleryVRType1
import com.zomato.ui.lib.utils.rv.viewrenderer.BillBoardType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextFieldType2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.CarouselAndListType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.CarouselGalleryViewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.CarouselType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.CheckBoxSnippetType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.CheckBoxSnippetType5ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.CheckboxSnippetType6ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.CheckboxType7ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.CounterSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.FormCheckboxRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType3Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSnippetRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.HistogramSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType6Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType7Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType15Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType10ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType24ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType27ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType28ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType29ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType5ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType17Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType18Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType22ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType23ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType25Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType26Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType31Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType33Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType36Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType39Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType3Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType41Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType43Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType48Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType71ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType72Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType76Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type78Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type7Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV4Type5ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType12
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType13
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType14
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType21
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType32
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType35
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType37
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType38
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType40
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType42
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType8
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type10
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type13
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type14
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type15
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type16
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type17
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type18
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type19
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type20
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type22
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type27
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type29
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type38
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type40
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type44
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type52
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type6
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type74
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type77
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type9
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV3Type21
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV3Type71
import com.zomato.ui.lib.utils.rv.viewrenderer.InfoRailSnippetType5VR
import com.zomato.ui.lib.utils.rv.viewrenderer.InfoRailSnippetType7VR
import com.zomato.ui.lib.utils.rv.viewrenderer.InfoRailSnippetType8VR
import com.zomato.ui.lib.utils.rv.viewrenderer.InfoRailSnippetType9VR
import com.zomato.ui.lib.utils.rv.viewrenderer.InputTextType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.InputTextViewRendererType5
import com.zomato.ui.lib.utils.rv.viewrenderer.InteractiveSnippetViewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.OrderHistorySnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.OrderHistorySnippetType2VR
import com.zomato.ui.lib.utils.rv.viewrenderer.PullToRefreshSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.RestaurantCardType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType11Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType16Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType9ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SavingsViewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ShareViewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType7VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType8ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRendererType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRendererType4
import com.zomato.ui.lib.utils.rv.viewrenderer.TabularSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabularSnippetType2VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TagLayoutVewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.TagLayoutVewRendererType2
import com.zomato.ui.lib.utils.rv.viewrenderer.TagLayoutViewRendererType5
import com.zomato.ui.lib.utils.rv.viewrenderer.TagLayoutViewRendererType6
import com.zomato.ui.lib.utils.rv.viewrenderer.TextInputViewRendererType3
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType34ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType10VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType11VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType13Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType4VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType5ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType6VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType7VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType9VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextFieldRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TicketSnippetType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TicketSnippetType4VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TicketSnippetType5ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TicketSnippetType9VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TimelineType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType2
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TooltipSnippetType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TooltipSnippetType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TooltipType3Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TransactionTabsRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TvSwitchWithEndTextRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2Button1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetDataType32VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType26VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType33ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType46VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType47VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType53ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType58ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType59VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType60VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType62ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType63VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType64VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType65VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType66VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType67VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType68VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType69ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType70VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType79VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType80VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType81VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType82VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType23Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType30ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType56Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType57Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextViewRendererType37
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ResCardVideoViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2RestaurantCartType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2TextSnippetType83VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2TitleSubtitleSnippetType84VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V3ImageTextType34Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V3ImageTextType74Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V3ImageTextType77Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V3ImageTextViewRendererType6
import com.zomato.ui.lib.utils.rv.viewrenderer.V3ImageTextViewRendererType8
import com.zomato.ui.lib.utils.rv.viewrenderer.V4ImageTextSnippetType7ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V4ImageTextSnippetType9VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V4ImageTextType2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V4ImageTextType4Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.VideoSnippetType4Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.VideoSnippetType7VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZConnectingLinkSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZFormSnippetType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZHorizontalListActionRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZRadioButtonType9VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSectionHeaderType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSectionHeaderType5VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSeparatorWithTextVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType7ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextSnippetType14VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTicketSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTicketSnippetType2VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV4ImageTextSnippetType13VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZtextSnippetType15VR
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseHorizontalSnapVR
import com.zomato.ui.lib.utils.rv.viewrenderer.base.CircularHorizontalSnapVR
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalOverlayVR
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalSnapVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.CheckboxSnippetType8Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.CircularViewSwitcherVR

import java.lang.ref.WeakReference

/**
 * Declares no properties and keeps no state between calls. Each call builds its renderer instances
 * during that call, so two calls never share a renderer. The only shared objects are those the
 * caller passes in through list or outerList, or that the bridge delegate returns.
 */
object SnippetRendererFactory {

    @JvmStatic
    fun buildBaseRenderers(
        interactionProvider: UILibBaseSnippetInteractionProvider,
        list: List<Any?>? = null,
        alternateBackgroundColor: Boolean? = false,
    ): ArrayList<Any?> {

        // Holds the fixed renderers first and the caller's and delegate's items after them. For a
        // list of 3 items and a delegate returning 2, the result has 143 + 3 + 2 = 148 entries,
        // with the caller's items at indices 143 to 145.
        val dataList = mutableListOf<Any?>()
        // Gets the provider alone, while many entries in this function also take a second argument
        // of 2. This class does not appear among the top-level entries of buildAllRenderers, so
        // only the nested sets contain an instance of it.
        dataList.add(V2ImageTextSnippetType68VR(interactionProvider))

        // buildAllRenderers adds the same class at the top level with only the provider, so the
        // nested and top-level instances differ in this second argument.
        dataList.add(V3ImageTextRendererType50(interactionProvider, 2))

        // Takes alternateBackgroundColor as its third positional argument. buildAllRenderers adds
        // an instance with exactly these three arguments near the end of its fixed entries, so
        // both kinds of list carry the same setting here.
        dataList.add(V2ImageTextSnippetType33ViewRenderer(interactionProvider, 2, alternateBackgroundColor))
        // The top-level instance in buildAllRenderers also passes the provider and 2, whereas most
        // classes shared by the two lists drop the number at the top level.
        dataList.add(V2Button1Renderer(interactionProvider, 2))
        // Not among the top-level entries of buildAllRenderers, so an instance of this class
        // exists only inside nested sets.
        dataList.add(MultilineTextSnippetType11Renderer(interactionProvider, 2))
        dataList.add(ImageTextType1Renderer(interactionProvider, 2))
        dataList.add(ZV4ImageTextSnippetType14VR(interactionProvider, 2))
        dataList.add(ImageTextType2ViewRenderer(interactionProvider, 2))
        dataList.add(VideoSnippetType4Renderer(interactionProvider, 2))
        dataList.add(ImageTextType3Renderer(interactionProvider, 2))
        // The argument order is reversed here: 2 comes first and the provider second. The
        // top-level instance passes the provider by the name interactionListener and leaves the
        // other parameter at its default.
        dataList.add(V3mageTextSnippetType46VR(2, interactionProvider))
        // Takes the provider only, like its top-level counterpart, and breaks the run of entries
        // that take a second argument.
        dataList.add(ImageTextType48Renderer(interactionProvider))
        dataList.add(ImageTextSnippetType4ViewRenderer(interactionProvider, 2))
        dataList.add(ImageTextSnippetType5ViewRenderer(interactionProvider, 2))
        dataList.add(ImageTextViewRendererType35(interactionProvider, 2))
        // Receives no interaction provider, only columnSpan = 2 by name. The top-level instance in
        // buildAllRenderers is built with no arguments, so it takes every constructor default.
        dataList.add(V2ImageTextSnippetType66VR(columnSpan = 2))
        // Absent from the top-level entries of buildAllRenderers, so only the nested sets hold
        // this class.
        dataList.add(ImageTextViewRendererV2Type52(interactionProvider, 2))
        dataList.add(ImageTextType6Renderer(interactionProvider, 2))
        dataList.add(ImageTextType7Renderer(interactionProvider, 2))
        dataList.add(TicketSnippetType6Renderer(interactionProvider, 2))
        dataList.add(TicketSnippetType12Renderer(interactionProvider, 2))
        dataList.add(TicketSnippetType8Renderer(interactionProvider, 2))
        dataList.add(ImageTextViewRendererV3Type21(interactionProvider, 2))
        dataList.add(ImageTextViewRendererType8(interactionProvider, 2))
        dataList.add(ImageTextSnippetType10ViewRenderer(interactionProvider, 2))
        dataList.add(ImageTextViewRendererType32(interactionProvider, 2))
        dataList.add(ImageTextType39Renderer(interactionProvider, 2))
        dataList.add(ImageTextType11Renderer(interactionProvider, 2))
        // The as? cast yields null when interactionProvider does not also implement
        // ZImageTextSnippetType15.SnippetClickListener. In that case the renderer is still built
        // and added, but with null as its first argument rather than a ClassCastException. This
        // class is not among the top-level entries of buildAllRenderers.
        dataList.add(ImageTextType15Renderer(interactionProvider as? ZImageTextSnippetType15.SnippetClickListener, 2))
        dataList.add(ImageTextType17Renderer(interactionProvider, 2))
        dataList.add(ImageTextType18Renderer(interactionProvider, 2))
        // Only the nested sets hold this class. The top level of buildAllRenderers instead has
        // ImageTextViewRendererV3Type21, a different class whose name shares the Type21 suffix.
        dataList.add(ImageTextViewRendererType21(interactionProvider, 2))
        // The top level of buildAllRenderers has no instance of this class, so it exists only
        // inside nested sets.
        dataList.add(ImageTextType22ViewRenderer(interactionProvider, 2))
        dataList.add(ZV4ImageTextViewRendererType6(interactionProvider, 2))
        dataList.add(ZV4ImageTextViewRendererType8(interactionProvider, 2))
        dataList.add(ImageTextType23ViewRenderer(interactionProvider, 2))
        dataList.add(ImageTextType25Renderer(interactionProvider, 2))
        dataList.add(ImageTextType26Renderer(interactionProvider, 2))
        dataList.add(ImageTextSnippetType29ViewRenderer(interactionProvider, 2))
        dataList.add(ImageTextType72Renderer(interactionProvider, 2))
        dataList.add(V2ImageTextSnippetType79VR(interactionProvider, 2))
        dataList.add(V4ImageTextSnippetType9VR(interactionProvider, 2))
        dataList.add(V4ImageTextType2Renderer(interactionProvider, 2))
        // Built with the provider only, which matches the top-level instance exactly.
        dataList.add(ImageTextViewRendererType30(interactionProvider))
        // The number comes first and the provider second. The top-level instance instead passes
        // the provider under the name config and leaves the numeric parameter at its default.
        dataList.add(V2ImageTextSnippetType46VR(2, interactionProvider))
        // Same layout as the entry above. The top-level instance names its provider argument
        // styleConfig.
        dataList.add(V2ImageTextSnippetType47VR(2, interactionProvider))
        // Appears only in this function, never at the top level of buildAllRenderers, and takes no
        // second argument.
        dataList.add(ZHorizontalListActionRenderer(interactionProvider))
        dataList.add(InfoRailRenderer(interactionProvider, 2))
        dataList.add(ImageTextViewRendererV2Type17(interactionProvider, 2))
        dataList.add(ImageTextV2Type1Renderer(interactionProvider, 2))
        dataList.add(V2ImageTextSnippetType60VR(interactionProvider, 2))
        dataList.add(V2ImageTextSnippetType43Renderer(interactionProvider, 2))
        dataList.add(V2ImageTextSnippetType70VR(interactionProvider, 2))
        dataList.add(V2ImageTextType2Renderer(interactionProvider, 2))
        dataList.add(V2ImageTextType3ViewRenderer(interactionProvider, 2))
        dataList.add(ImageTextV2Type7Renderer(interactionProvider, 2))
        dataList.add(ImageTextViewRendererV2Type18(interactionProvider, 2))
        dataList.add(V4ImageTextViewRendererType20(interactionProvider, 2))
        dataList.add(ImageTextType41Renderer(interactionProvider, 2))
        // The top level of buildAllRenderers has tag layout types 1, 5 and 6 but not this type 2,
        // so only the nested sets can hold it.
        dataList.add(TagLayoutVewRendererType2(interactionProvider))
        dataList.add(ImageTextType43Renderer(interactionProvider, 2))
        dataList.add(ImageTextViewRendererV2Type9(interactionProvider, 2))
        // alternateBackgroundColor goes in here as the third positional argument. The top-level
        // instance of this class receives the same value through the parameter named usePool.
        dataList.add(ImageTextViewRendererV2Type16(interactionProvider, 2, alternateBackgroundColor))
        dataList.add(V2ImageTextSnippetType69ViewRenderer(interactionProvider, 2))
        dataList.add(PlanWidgetSnippetType3VR(interactionProvider, 2))
        // The top-level instance passes the provider as interaction and alternateBackgroundColor
        // as usePool, both by name, and drops the 2.
        dataList.add(ImageTextViewRendererType13(interactionProvider, 2, alternateBackgroundColor))
        dataList.add(ImageTextViewRendererType12(interactionProvider, 2))
        // Like the type 16 entry above, the top-level instance hands the same flag to usePool by
        // name.
        dataList.add(ImageTextViewRendererV2Type19(interactionProvider, 2, alternateBackgroundColor))
        dataList.add(ImageTextViewRendererV2Type22(interactionProvider, 2))
        dataList.add(ImageTextType33Renderer(interactionProvider, 2))
        dataList.add(TicketSnippetType5ViewRenderer(interactionProvider, 2))
        // The provider is the only argument, here and in the top-level instance.
        dataList.add(V3ImageTextViewRendererType41(interactionProvider))
        dataList.add(ImageTextViewRendererV2Type29(interactionProvider, 2))
        dataList.add(V2ImageTextSnippetType34ViewRenderer(interactionProvider, 2))
        dataList.add(ImageTextType36Renderer(interactionProvider, 2))
        dataList.add(V3ImageTextViewRendererType51(interactionProvider, 2))
        dataList.add(V2ImageTextSnippetType59VR(interactionProvider, 2))
        dataList.add(V3ImageTextViewRendererType60(interactionProvider, 2))
        dataList.add(InfoRailType4ViewRenderer(interactionProvider, 2))
        dataList.add(V2ImageTextType57Renderer(interactionProvider, 2))
        dataList.add(ImageTextViewRendererV2Type27(interactionProvider, 2))
        dataList.add(V3ImageTextViewRendererType32(interactionProvider, 2))
        dataList.add(V3ImageTextViewRendererType40(interactionProvider, 2))
        dataList.add(ZV3ImageTextViewRendererType43(interactionProvider, 2))
        dataList.add(V3ImageTextViewRendererType54(interactionProvider, 2))
        dataList.add(V3ImageTextViewRendererType44(interactionProvider, 2))
        dataList.add(ImageTextViewRendererV2Type13(interactionProvider, 2))
        dataList.add(V2ImageTextSnippetType64VR(interactionProvider, 2))
        dataList.add(V2ImageTextType23Renderer(interactionProvider, 2))
        dataList.add(V3ImageTextViewRendererType66(interactionProvider, 2))
        dataList.add(V3ImageTextViewRendererType49(interactionProvider, 2))
        dataList.add(ImageTextViewRendererType42(interactionProvider, 2))
        dataList.add(V2ImageTextSnippetType65VR(interactionProvider, 2))
        dataList.add(V3ImageTextViewRendererType67(interactionProvider, 2))
        dataList.add(ImageTextViewRendererV2Type40(interactionProvider, 2))
        dataList.add(ImageTextViewRendererV2Type74(interactionProvider, 2))
        dataList.add(ImageTextViewRendererV2Type77(interactionProvider, 2))
        dataList.add(V2ImageTextType30ViewRenderer(interactionProvider, 2))
        // Takes no arguments, so none of the factory's parameters reach it. The top-level instance
        // is built the same way.
        dataList.add(V2ImageTextSnippetType26VR())
        dataList.add(ZV3ImageTextViewRendererType42(interactionProvider, 2))
        dataList.add(ZV3ImageTextViewRendererType58(interactionProvider, 2))
        dataList.add(ZV3ImageTextViewRendererType25(interactionProvider, 2))
        // Gets only the number, no provider. The top-level instance and the one inside
        // ZV2ResCardType18VR's set are built with no arguments.
        dataList.add(ZV4ImageTextSnippetType13VR(2))
        dataList.add(V2ImageTextSnippetType58ViewRenderer(interactionProvider, 2))
        dataList.add(ImageTextV2Type78Renderer(interactionProvider, 2))
        dataList.add(V3ImageTextViewRendererType24(interactionProvider, 2))
        dataList.add(V2ImageTextSnippetType82VR(interactionProvider, 2))
        // Provider only, as in the top-level instance, so the two differ in nothing the factory
        // passes.
        dataList.add(ZV3ImageTextSnippetDataType13Renderer(interactionProvider))
        dataList.add(V3ImageTextViewRendererType45(interactionProvider))
        dataList.add(CartItemSnippetType1VR(interactionProvider, 2))
        // spanCount = 2 is given by name here. The top-level instance passes spanCount = 1, so one
        // class is configured two ways depending on whether it sits in a nested set or at the top
        // level.
        dataList.add(V3ImageTextType33Renderer(interactionProvider, spanCount = 2))
        // 2 here against 1 in the top-level instance, which is added after the outerList splice
        // point.
        dataList.add(V3ImageTextType57Renderer(interactionProvider, 2))
        // Follows the same 2-versus-1 split as the spanCount entries: the top-level instance
        // passes 1.
        dataList.add(V3ImageTextViewRendererType35(interactionProvider, 2))
        dataList.add(V3ImageTextViewRendererType30(interactionProvider, 2))
        dataList.add(V3ImageTextViewRendererType37(interactionProvider, 2))
        // The top-level instance passes 1 where this one passes 2.
        dataList.add(V3ImageTextViewRendererType47(interactionProvider, 2))
        dataList.add(V3ImageTextViewRendererType48(interactionProvider, 2))
        dataList.add(V3ImageTextType74Renderer(interactionProvider, 2))
        dataList.add(V3ImageTextViewRendererType81(interactionProvider, 2))
        dataList.add(ZV4ImageTextSnippetType11Renderer(interactionProvider, 2))
        // 2 here, while the top-level instance passes 1 in the same position.
        dataList.add(CrystalSnippetType9Renderer(interactionProvider, 2))
        dataList.add(ZTicketSnippetType7ViewRenderer(interactionProvider, 2))
        // columnSpan = 2 is given by name. The top-level instances of this aliased carousel class
        // and of the video class below pass alternateBackgroundColor as the second positional
        // argument instead. So these nested instances get the constructor default for that flag,
        // and the top-level ones get the default for columnSpan.
        dataList.add(ZV2ResCardType14CarouselRenderer(interactionProvider, columnSpan = 2))
        dataList.add(ZV2ResCardType14VideoRenderer(interactionProvider, columnSpan = 2))
        dataList.add(V3ImageTextViewRendererType26(interactionProvider))
        dataList.add(AnimatedImageTextSnippetRenderer(interactionProvider))
        // 2 here and 1 in the top-level instance.
        dataList.add(CrystalHeaderBannerRenderer(interactionProvider, 2))
        dataList.add(PillSnippetType1VR(interactionProvider))
        dataList.add(FilterType2VR(interactionProvider, 2))
        // The only filter renderer whose number differs between the lists: 2 here, 1 at the top
        // level. The other filter types at the top level take the provider alone.
        dataList.add(FilterType3VR(interactionProvider, 2))
        dataList.add(FilterType4VR(interactionProvider, 2))
        dataList.add(FilterType5VR(interactionProvider, 2))
        dataList.add(FilterType9VR(interactionProvider, 2))
        dataList.add(AddRatingSnippetType1VR(interactionProvider, 2))
        dataList.add(AddRatingSnippetType2VR(interactionProvider, 2))
        // Takes no provider at all. The top-level instance and the type 2 add-rating renderer
        // above it are built with the same arguments in both lists.
        dataList.add(AddRatingSnippetType3VR(2))
        dataList.add(TicketSnippetType11ViewRenderer(interactionProvider, 2))
        dataList.add(FormCheckboxRenderer(interactionProvider, 2))
        dataList.add(ImageTextV4Type5ViewRenderer(interactionProvider, 2))
        dataList.add(GenericPillVR(interactionProvider))
        // The only entry in this function built with 3. The top-level instance passes the provider
        // as interactionListener and no number.
        dataList.add(InteractiveSnippetType3VR(interactionProvider, 3))
        dataList.add(CheckboxSnippetType8Renderer(interactionProvider))
        // Last fixed entry. Every nested set therefore has these 143 renderers before anything
        // from list or the delegate. The top-level instance of this class also passes 2.
        dataList.add(V4ImageTextViewRendererType18(interactionProvider, 2))

        // A null list and an empty list both add nothing, leaving only the fixed entries and
        // delegate items. addAll copies references, not objects. buildAllRenderers passes the same
        // list to all fourteen calls, so the same caller objects sit in every nested set.
        list?.let {
            if (it.isNotEmpty()) {
                dataList.addAll(it)
            }
        }
        // Renderers contributed by the host app, when a bridge is registered.
        UiLibBridge.delegate?.getInteractionData(interactionProvider)?.let { dataList.addAll(it) }

        // Copies into a new ArrayList to match the declared return type. The constructor copies
        // element references only, so the renderer objects themselves are not duplicated.
        return ArrayList(dataList)
    }

    /**
     * [buildAllRenderers] for the callers that ask for it under this name: the full renderer set,
     * with the caller's own renderers placed among them.
     */
    @JvmStatic
    fun createRenderers(
        interactionProvider: UILibBaseSnippetInteractionProvider,
        outerList: List<Any?>? = null
    ): ArrayList<Any?> = buildAllRenderers(interactionProvider, outerList)

    /** Same as [createRenderers]. */
    @JvmStatic
    fun buildRenderers(
        interactionProvider: UILibBaseSnippetInteractionProvider,
        outerList: List<Any?>? = null
    ): ArrayList<Any?> = buildAllRenderers(interactionProvider, outerList)

    /** Same as [createRenderers]. */
    @JvmStatic
    fun getSnippetRenderers(
        interactionProvider: UILibBaseSnippetInteractionProvider,
        outerList: List<Any?>? = null
    ): ArrayList<Any?> = buildAllRenderers(interactionProvider, outerList)

    /** Same as [createRenderers]. */
    @JvmStatic
    fun getSnippetViewRenderers(
        interactionProvider: UILibBaseSnippetInteractionProvider,
        outerList: List<Any?>? = null
    ): ArrayList<Any?> = buildAllRenderers(interactionProvider, outerList)

    /**
     * Builds the full top-level list in the order written. list goes only into the fourteen nested
     * buildBaseRenderers calls; outerList goes only into the top level.
     * shouldPublishComponentViewedEvent reaches just the nine HorizontalListVR instances, and
     * snapChangeListener just the two snap renderers. The four functions above pass only the
     * provider and outerList, so list, snapChangeListener and lifecycleOwner are null and both
     * flags false. Java sees only the seven-argument form.
     */
    @JvmStatic
    fun buildAllRenderers(
        interactionProvider: UILibBaseSnippetInteractionProvider,
        outerList: List<Any?>? = null,
        list: List<Any?>? = null,
        snapChangeListener: BaseHorizontalSnapVR.SnapChangeListener? = null,
        shouldPublishComponentViewedEvent: Boolean? = false,
        alternateBackgroundColor: Boolean? = false,
        lifecycleOwner: LifecycleOwner? = null
    ): ArrayList<Any?> = arrayListOf<Any?>().apply {
        // Most top-level entries take the provider without the trailing number their nested
        // counterparts get. apply returns the receiver list, so the list filled here is the one
        // the caller gets.
        add(ImageTextType1Renderer(interactionProvider))
        // No number is passed, unlike the nested instance, which receives 2.
        add(V3ImageTextRendererType50(interactionProvider))
        add(ImageTextType2ViewRenderer(interactionProvider))
        add(ImageTextType3Renderer(interactionProvider))
        add(ImageTextSnippetType4ViewRenderer(interactionProvider))
        add(ImageTextSnippetType5ViewRenderer(interactionProvider))
        add(ImageTextType6Renderer(interactionProvider))
        add(ImageTextType7Renderer(interactionProvider))
        // Not in buildBaseRenderers, so a nested set cannot hold this renderer unless the caller's
        // list or the delegate adds one.
        add(HorizontalSliderSnippetVR(interactionProvider))
        // Top-level only; buildBaseRenderers has no instance of this class.
        add(InteractiveSnippetDataType7VR(interactionProvider))
        // Takes no arguments, so the provider, the flags and lifecycleOwner do not reach it from
        // here.
        add(HistogramSnippetType1VR())
        add(ImageTextViewRendererType37(interactionProvider))
        add(TransactionItemVR(interactionProvider))
        add(ImageTextType23ViewRenderer(interactionProvider))
        // The provider goes in under the name config, leaving the other constructor parameter at
        // its default. The nested instance passes 2 first instead.
        add(V2ImageTextSnippetType46VR(config = interactionProvider))
        // Same pattern with the parameter name styleConfig.
        add(V2ImageTextSnippetType47VR(styleConfig = interactionProvider))
        add(CrystalSnippetType1Renderer(interactionProvider))
        add(CrystalSnippetDataType5Renderer(interactionProvider))
        // One of the few top-level entries that passes 2. Its nested sets are not involved, since
        // buildBaseRenderers has no instance of this class.
        add(CrystalSnippetViewRendererV2Type2(interactionProvider, 2))
        add(ImageTextViewRendererType8(interactionProvider))
        add(ImageTextType11Renderer(interactionProvider))
        add(InfoRailRenderer(interactionProvider))
        add(V3ImageTextViewRendererType45(interactionProvider))
        // The type 4 input text renderer further down gets a renderer list, but this type 5 one
        // gets only the provider.
        add(InputTextViewRendererType5(interactionProvider))
        add(ZTicketSnippetType7ViewRenderer(interactionProvider))
        add(ImageTextSnippetType10ViewRenderer(interactionProvider))
        add(ZV4ImageTextViewRendererType6(interactionProvider))
        add(ZV4ImageTextViewRendererType8(interactionProvider))
        add(ImageTextViewRendererType32(interactionProvider))
        add(RatingSnippetType1VR(interactionProvider))
        add(ActionSnippetType3ViewRenderer(interactionProvider))
        add(ActionSnippetType4ViewRenderer(interactionProvider))
        add(ImageTextType39Renderer(interactionProvider))
        add(ImageTextType16Renderer(interactionProvider))
        add(V3ImageTextViewRendererType44(interactionProvider))
        // The provider goes to the parameter named interaction and alternateBackgroundColor to
        // usePool, both by name. The nested instance passes them positionally with 2 in between.
        add(ImageTextViewRendererType13(interaction = interactionProvider, usePool = alternateBackgroundColor))
        // A separate CarouselGalleryViewRendererType1 is built inside ZInfoRailType16VR's list, so
        // this top-level one is not shared with it.
        add(CarouselGalleryViewRendererType1(interactionProvider))
        add(V3ImageTextViewRendererType66(interactionProvider))
        add(V3ImageTextViewRendererType67(interactionProvider))
        add(V3ImageTextViewRendererType68())
        add(V3ImageTextSnippetViewRenderer(interactionProvider))
        // Used only in the calendar renderer's list below. The ZV3ImageTextViewRendererType25
        // added later at the top level is a different instance.
        val type25 = ZV3ImageTextViewRendererType25(interactionProvider)
        // Also used only in the calendar's list. The top-level ZTextViewItemVR added later is a
        // separate object.
        val zTextItemType25 = ZTextViewItemVR(interactionProvider)
        // Gets a three-entry list: the two locals and a HorizontalListVR with its own fresh base
        // set. Type erasure makes the cast to List<BaseRenderer<...>> unchecked: at run time only
        // the List type is checked, never the element types.
        add(CalendarSnippetType1ViewRenderer(interactionProvider, arrayListOf(
            type25,
            zTextItemType25,
            HorizontalListVR(buildBaseRenderers(interactionProvider, list, alternateBackgroundColor), interactionProvider, null, null, shouldPublishComponentViewedEvent)
        ) as List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>))
        // Provider only; the nested instance adds 2.
        add(VideoSnippetType4Renderer(interactionProvider))
        add(ImageTextType36Renderer(interactionProvider))
        // Type 1 tag layout at the top level. Type 2 exists only in nested sets.
        add(TagLayoutVewRendererType1(interactionProvider))
        // Distinct from the instance with 2 that goes into ZInfoRailType13VR's list just below.
        add(V2ImageTextSnippetType43Renderer(interactionProvider))
        add(ZV3ImageTextViewRendererType42(interactionProvider))
        add(ZV3ImageTextViewRendererType58(interactionProvider))
        add(ZFormSnippetType1Renderer(interactionProvider))
        add(ShareViewRendererType1(interactionProvider))
        add(SavingsViewRendererType1(interactionProvider))
        add(MultiCarouselRenderer(interactionProvider))
        add(TicketSnippetType5ViewRenderer(interactionProvider))
        add(TicketSnippetType6Renderer(interactionProvider))
        add(TicketSnippetType8Renderer(interactionProvider))
        add(TicketSnippetType12Renderer(interactionProvider))
        add(TooltipSnippetType1ViewRenderer(interactionProvider))
        // Gets a two-entry list with no cast: a HorizontalListVR over a fresh base set and its own
        // V2ImageTextSnippetType43Renderer built with 2. That instance is separate from both the
        // top-level one and the one inside the base set.
        add(ZInfoRailType13VR(arrayListOf(
            HorizontalListVR(buildBaseRenderers(interactionProvider, list, alternateBackgroundColor), interactionProvider, null, null, shouldPublishComponentViewedEvent),
            V2ImageTextSnippetType43Renderer(interactionProvider, 2)
        )))
        // The nested sets never hold this class; it sits only at the top level.
        add(ImageTextSnippetType24ViewRenderer(interactionProvider))
        add(ImageTextType25Renderer(interactionProvider))
        add(ImageTextSnippetType9ViewRenderer(interactionProvider))
        add(ImageTextViewRendererType12(interactionProvider))
        add(ImageTextType26Renderer(interactionProvider))
        add(ImageTextSnippetType27ViewRenderer(interactionProvider))
        add(ImageTextSnippetType28ViewRenderer(interactionProvider))
        add(ImageTextSnippetType29ViewRenderer(interactionProvider))
        add(ImageTextType17Renderer(interactionProvider))
        // Top-level only, so a nested set cannot show it unless list or the delegate adds one.
        add(ErrorType1Renderer(interactionProvider))
        add(SectionHeaderVR(interactionProvider))
        add(V2RestaurantCartType1ViewRenderer(interactionProvider))
        // Receives a java.lang.ref.WeakReference instead of the provider itself. Reads through it
        // return null once the provider has no strong references left.
        add(CarouselType3ViewRenderer(WeakReference(interactionProvider), alternateBackgroundColor))
        // alternateBackgroundColor is the second positional argument here and for the
        // restaurant-card renderers that follow.
        add(V2ResCardVideoViewRenderer(interactionProvider, alternateBackgroundColor))
        // Gets a WeakReference too. It is a separate wrapper from the one above, though both point
        // at the same provider.
        add(CarouselAndListType3ViewRenderer(WeakReference(interactionProvider), alternateBackgroundColor))
        add(V2RestaurantCardType8Renderer(interactionProvider))
        // This CarouselViewRenderer and the ResCardVideoRenderer below come from the v2type11
        // packages. The v2type14 classes with the same simple names are imported under the
        // ZV2ResCardType14 aliases and added right after.
        add(CarouselViewRenderer(interactionProvider, alternateBackgroundColor))
        add(ResCardVideoRenderer(interactionProvider, alternateBackgroundColor))
        // The aliased v2type14 carousel class. The nested instance of this class passes columnSpan
        // instead of the flag.
        add(ZV2ResCardType14CarouselRenderer(interactionProvider, alternateBackgroundColor))
        add(ZV2ResCardType14VideoRenderer(interactionProvider, alternateBackgroundColor))
        // Both this and the carousel-and-list renderer below come from the v2type15 package.
        // Neither is in buildBaseRenderers.
        add(ZV2ResCardCarouselRenderer(interactionProvider, alternateBackgroundColor))
        // The provider is passed twice, as the first and third arguments, with the flag between
        // them.
        add(ZV2ResCardCarouselAndListRenderer(interactionProvider, alternateBackgroundColor, interactionProvider))
        add(ResCardVideo15Renderer(interactionProvider, alternateBackgroundColor))

        // Takes no arguments, unlike the header renderers after it, which all take the provider as
        // interactionListener.
        add(ZSectionHeaderType3ViewRenderer())
        // The provider goes in by the name interactionListener, so the constructor's other
        // parameters keep their defaults.
        add(ZSnippetHeaderType2ViewRenderer(interactionListener = interactionProvider))
        add(ZSnippetHeaderType3ViewRenderer(interactionListener = interactionProvider))
        add(ZSnippetHeaderType4V2ViewRenderer(interactionListener = interactionProvider))
        add(ZSectionHeaderType5VR(interactionListener = interactionProvider))
        add(MultilineTextSnippetType5Renderer(interactionProvider))
        // Built without the provider, so this text renderer gets nothing from the factory's
        // parameters.
        add(MultiLineTextSnippetType6VR())
        add(MultilineTextSnippetType9ViewRenderer(interactionProvider))
        add(SavingSnippetType2Renderer(interactionProvider))
        add(ImageTextViewRendererV2Type17(interactionProvider))
        // Gets alternateBackgroundColor as well as the provider, which most top-level entries do
        // not.
        add(VideoShowcaseVR(interactionProvider, alternateBackgroundColor))
        add(ImageTextType33Renderer(interactionProvider))
        // Three more TitleVR instances are built for the type 10, type 17 and type 16 info-rail
        // lists, so this top-level one is not shared.
        add(TitleVR(interactionProvider))
        add(RestaurantCardType1ViewRenderer(interactionProvider))
        // Gets a ten-entry list and a WeakReference to the provider. The list is a
        // HorizontalListVR over a fresh base set, followed by nine more renderers built just for
        // this card. The unchecked cast only checks that the object is a List.
        add(ZV2RestaurantCardType10ViewRenderer(
            arrayListOf(
                HorizontalListVR(
                    buildBaseRenderers(interactionProvider, list, alternateBackgroundColor),
                    interactionProvider,
                    null,
                    null,
                    shouldPublishComponentViewedEvent
                ),
                V2ImageTextType23Renderer(interactionProvider),
                V3ImageTextViewRendererType32(interactionProvider),
                V3ImageTextViewRendererType49(interactionProvider),
                V3ImageTextViewRendererType22(interactionProvider),
                TitleVR(interactionProvider),
                V2ImageTextSnippetType79VR(interactionListener = interactionProvider),
                V4ImageTextSnippetType9VR(interactionProvider),
                ZCollapsibleButtonItemVR(interactionProvider),
                ZButtonItemVR(interactionProvider)
            ) as List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
            WeakReference(interactionProvider)
        ))
        // Gets an eight-entry list: a HorizontalListVR over its own fresh base set, then seven
        // renderers built for this card alone. It ends with an AccordionSnippetType17VR, which
        // does not appear in the type 10 card's list.
        add(V2RestaurantCardType17Renderer(arrayListOf(
            HorizontalListVR(
                buildBaseRenderers(interactionProvider, list, alternateBackgroundColor),
                interactionProvider,
                null,
                null,
                shouldPublishComponentViewedEvent
            ),
            V3ImageTextViewRendererType22(interactionProvider),
            TitleVR(interactionProvider),
            V2ImageTextSnippetType79VR(interactionListener = interactionProvider),
            V4ImageTextSnippetType9VR(interactionProvider),
            ZCollapsibleButtonItemVR(interactionProvider),
            ZButtonItemVR(interactionProvider),
            AccordionSnippetType17VR(interactionProvider)
        ) as List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>, WeakReference(interactionProvider)))

        // Gets a three-entry list with no cast, and the provider after it rather than a
        // WeakReference. Its ZV4ImageTextSnippetType13VR is built with no arguments, matching the
        // top-level one rather than the nested instance that takes 2.
        add(ZV2ResCardType18VR(arrayListOf(
            HorizontalListVR(
                buildBaseRenderers(interactionProvider, list, alternateBackgroundColor),
                interactionProvider,
                null,
                null,
                shouldPublishComponentViewedEvent
            ),
            ZV4ImageTextSnippetType13VR(),
            ZV2ResCard18TabVR()
        ), interactionProvider))

        // Top-level only; buildBaseRenderers has no type 14 instance of this class.
        add(ImageTextViewRendererType14(interactionProvider))
        add(ImageTextViewRendererType40(interactionProvider))
        add(ImageTextViewRendererType38(interactionProvider))
        // Separate from the V2ImageTextType23Renderer inside the type 10 card's list, and from the
        // nested-set instance built with 2.
        add(V2ImageTextType23Renderer(interactionProvider))
        add(V3ImageTextViewRendererType49(interactionProvider))
        // Other instances of this class are built inside the type 10 and type 17 card lists. This
        // one belongs only to the top level.
        add(ZCollapsibleButtonItemVR(interactionProvider))
        // The only HorizontalListVR placed directly at the top level. The other eight are inside
        // other renderers' lists, and all nine receive shouldPublishComponentViewedEvent as their
        // fifth argument.
        add(HorizontalListVR(buildBaseRenderers(interactionProvider, list, alternateBackgroundColor), interactionProvider, null, null, shouldPublishComponentViewedEvent))
        // snapChangeListener reaches only this renderer and the circular one below, and both get
        // null when the caller leaves it out. shouldPublishComponentViewedEvent is not passed
        // here.
        add(HorizontalSnapVR(buildBaseRenderers(interactionProvider, list, alternateBackgroundColor), interactionProvider, snapChangeListener, null))
        // Gets both snapChangeListener and lifecycleOwner as well as its own fresh base set. It is
        // one of the five renderers that lifecycleOwner reaches.
        add(CircularHorizontalSnapVR(buildBaseRenderers(interactionProvider, list, alternateBackgroundColor), interactionProvider, snapChangeListener, null, lifecycleOwner))
        // Uses addAll rather than add, so every renderer createRenderers returns is placed here in
        // order. How many entries this adds depends on HorizontalOverlayVR. The cast checks only
        // that the object is an ArrayList, since erasure means the element types are not checked
        // here.
        addAll(HorizontalOverlayVR.createRenderers(buildBaseRenderers(interactionProvider, list, alternateBackgroundColor) as ArrayList<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
            interactionProvider))
        // Gets the provider, unlike the staggered horizontal renderer below, which gets only a
        // base set.
        add(StaggeredRvType1ViewRenderer(interactionProvider))
        // Gets only its own fresh base set, with no provider or flags passed in directly.
        add(StaggeredHorizontalViewRenderer(buildBaseRenderers(interactionProvider, list, alternateBackgroundColor)))
        add(ZButtonItemVR(interactionProvider))
        add(ZTextViewItemVR(interactionProvider))
        // Built without the provider or any flag.
        add(VideoViewRendererType2())
        add(TextButtonSnippetType5VR(interactionProvider))
        add(TextSnippetType2Renderer(interactionProvider))
        add(ImageTextViewRendererType30(interactionProvider))
        add(ImageTextType31Renderer(interactionProvider))
        add(ImageTextViewRendererType35(interactionProvider))
        add(V2ImageTextType30ViewRenderer(interactionProvider))
        add(V2ImageTextViewRendererType37(interactionProvider))
        add(AllControlsViewRenderer(interactionProvider))

        // The two view-pager renderers here and the type 6 one added later take just the provider.
        add(ZViewPagerSnippetType1Renderer(interactionProvider))
        add(ZViewPagerSnippetType2Renderer(interactionProvider))
        add(ZPlanWidgetSnippetType2Renderer(interactionProvider))
        add(PlanWidgetSnippetType3VR(interactionProvider))
        // Types 2 and 3 of this tips renderer come after the outerList splice point. Their indices
        // therefore shift by the size of outerList, but this one's does not.
        add(TipsSnippetViewRendererType1(interactionProvider))
        add(ImageTextV2Type1Renderer(interactionProvider))
        add(V2ImageTextType2Renderer(interactionProvider))
        add(V2ImageTextType3ViewRenderer(interactionProvider))
        add(ImageTextViewRendererV2Type6(interactionProvider))
        add(ImageTextV2Type7Renderer(interactionProvider))
        add(ImageTextViewRendererV2Type18(interactionProvider))
        add(ImageTextType41Renderer(interactionProvider))
        // Provider only. The nested instance is built the same way.
        add(AnimatedImageTextSnippetRenderer(interactionProvider))
        // Like the staggered horizontal renderer, it gets only a fresh base set.
        add(Cyclic3DCarouselRenderer(buildBaseRenderers(interactionProvider, list, alternateBackgroundColor)))

        // Named arguments listener and renderers. The three-entry list includes its own TitleVR
        // and CarouselGalleryViewRendererType1, and no cast is applied.
        add(ZInfoRailType16VR(
            listener = interactionProvider,
            renderers = arrayListOf(
                HorizontalListVR(
                    buildBaseRenderers(interactionProvider, list, alternateBackgroundColor),
                    interactionProvider,
                    null,
                    null,
                    shouldPublishComponentViewedEvent
                ),
                TitleVR(interactionProvider),
                CarouselGalleryViewRendererType1(interactionProvider)
            )
        ))
        // Its list holds one InfoRailType4ViewRenderer built with 2 and no base set. It is
        // separate from the top-level instance added later with the provider alone.
        add(ZInfoRailType17VR(
            interaction = interactionProvider,
            items = arrayListOf(
                InfoRailType4ViewRenderer(interactionProvider, 2)
            )
        ))
        // These four interactive renderers name their provider parameter differently: listener,
        // interactionListener and viewListener. The provider itself is passed to each.
        add(InteractiveSnippetType2VR(listener = interactionProvider))
        add(InteractiveSnippetType3VR(interactionListener = interactionProvider))
        add(InteractiveSnippetType4VR(interactionListener = interactionProvider))
        add(InteractiveSnippetType6VR(viewListener = interactionProvider))
        // Gets a two-entry list cast unchecked, and the provider under the name clickListener.
        add(ZInfoRailType14VR(
            clickListener = interactionProvider,
            list = arrayListOf(
                HorizontalListVR(
                    buildBaseRenderers(interactionProvider, list, alternateBackgroundColor),
                    interactionProvider,
                    null,
                    null,
                    shouldPublishComponentViewedEvent),
                V2ImageTextSnippetType79VR(interactionListener = interactionProvider)
            ) as List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>))
        // Its list has no base set: only its own TextSnippetType22VR and VerticalSeparatorItemVR.
        // Both are separate from the top-level instances added after the outerList splice point.
        add(ZInfoRailType18VR(
            interaction = interactionProvider,
            renderers = arrayListOf(
                TextSnippetType22VR(interactionProvider),
                VerticalSeparatorItemVR()) as List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>
        ))
        add(ImageTextType43Renderer(interactionProvider))
        add(TextSnippetType3VR(interactionProvider))
        add(ImageTextViewRendererV2Type13(interactionProvider))
        // The provider goes in by name and the numeric parameter keeps its default. The nested
        // instance passes 2 first.
        add(V3mageTextSnippetType46VR(interactionListener = interactionProvider))
        // Takes no arguments; the provider does not reach it from here.
        add(TextSnippetType4VR())
        add(ZtextSnippetType15VR(interactionProvider))
        add(ImageTextViewRendererV2Type9(interactionProvider))
        add(TextButtonViewRendererType3(interactionProvider))
        // The plain, type 2 and type 6 text field renderers each get only the provider.
        add(TextFieldRenderer(interactionProvider))
        add(TextFieldType2Renderer(interactionProvider))
        add(TextFieldSnippetType6VR(interactionProvider))
        add(FormCheckboxRenderer(interactionProvider))
        add(ImageTextViewRendererV2Type15(interactionProvider))
        // alternateBackgroundColor is passed by the name usePool, like the type 13 and type 19
        // image-text renderers.
        add(ImageTextViewRendererV2Type16(interactionProvider, usePool = alternateBackgroundColor))
        add(V2ImageTextSnippetType69ViewRenderer(interactionProvider))
        add(ImageTextViewRendererV2Type19(interactionProvider, usePool = alternateBackgroundColor))
        add(ImageTextViewRendererV2Type22(interactionProvider))
        add(ImageTextViewRendererV2Type27(interactionProvider))
        add(TextSnippetType5ViewRenderer(interactionProvider))
        add(TabSnippetViewRendererType3(interactionProvider))
        // The second argument is null, given explicitly even though the caller has no way to
        // change it through this factory.
        add(TabSnippetType8ViewRenderer(interactionProvider, null))
        add(TextSnippetType6VR(interactionProvider))
        add(TextSnippetType7VR(interactionProvider))
        add(TextSnippetType9VR(interactionProvider))
        add(TextSnippetType11VR(interactionProvider))
        add(TextSnippetType13Renderer(interactionProvider))
        add(TextSnippetType10VR(interactionProvider))
        add(TextSnippetType16VR(interactionProvider))
        add(V3ImageTextViewRendererType51(interactionProvider))
        add(ZV3ImageTextViewRendererType53(interactionProvider))
        add(V3ImageTextViewRendererType54(interactionProvider))
        add(ViewPagerSnippetType6VR(interactionProvider))
        add(CircularViewSwitcherVR(interactionProvider))
        add(TvSwitchWithEndTextRenderer(interactionProvider))
        add(CalculationSnippetType1VR(interactionProvider))
        add(MultiLineSnippetType1VR(interactionProvider))
        add(ImageTextViewRendererV2Type10(interactionProvider))
        add(ImageTextViewRendererV2Type14(interactionProvider))
        add(AccordionSnippetVRType3(interactionProvider))
        add(AccordionSnippetType7VR(interactionProvider))
        add(AccordionSnippetType8VR(listener = interactionProvider))
        add(AccordionSnippetType15VR(interaction = interactionProvider))
        // Built without the provider, unlike the accordion types around it.
        add(AccordionSnippetVRType9())
        add(ToggleSnippetType1ViewRenderer(interaction = interactionProvider))
        add(SearchBarSnippetType1Renderer(interactionProvider))
        add(OrderHistorySnippetType1VR(interactionProvider))
        // The type 1 tabular renderer takes no arguments, while type 2, added later, takes the
        // provider.
        add(TabularSnippetType1VR())
        add(ImageTextType18Renderer(interactionProvider))
        add(TextInputViewRendererType3(interactionProvider))
        add(AccordionSnippetType1Renderer(interactionProvider))
        add(V2ImageTextSnippetDataType32VR(interactionProvider))
        add(AccordionSnippetType5VR(interactionProvider))
        add(ImageTextViewRendererV2Type40(interactionProvider))
        add(ImageTextViewRendererV2Type74(interactionProvider))
        add(ImageTextViewRendererV2Type77(interactionProvider))
        add(V2ImageTextSnippetType41VR(interactionProvider))
        add(MultilineTextSnippetType2ViewRenderer(interactionProvider))
        add(GenericSnippetRenderer(interactionProvider))
        add(TabSnippetViewRendererType4(interactionProvider))
        add(TabSnippetType7VR(interactionProvider))
        add(ImageTextViewRendererV2Type44(interactionProvider))
        add(V2ImageTextSnippetType34ViewRenderer(interactionProvider))
        add(ImageTextType48Renderer(interactionProvider))
        // Its one-entry list holds an AccordionSnippetType17VR built for it alone. That instance
        // is separate from the one in the type 17 card's list and from the top-level one near the
        // end.
        add(OrderHistorySnippetType2VR(interactionProvider, arrayListOf(AccordionSnippetType17VR(interactionProvider)) as List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>))
        add(V2ImageTextSnippetType53ViewRenderer(interactionProvider))
        // One of the five renderers that receive lifecycleOwner, which is null unless the caller
        // passes one.
        add(InteractiveSnippetViewRendererType1(interactionProvider, lifecycleOwner))
        add(V3ImageTextViewRendererType16(interactionProvider))
        // These four V3 image-text renderers take no arguments, so the provider does not reach
        // them from here.
        add(V3ImageTextViewRendererType17())
        add(V3ImageTextViewRendererType18())
        add(V3ImageTextViewRendererType19())
        add(V3ImageTextViewRendererType23())
        add(V3ImageTextViewRendererType30(interactionProvider))
        add(V3ImageTextViewRendererType38(interactionProvider))
        add(ImageTextViewRendererV2Type29(interactionProvider))
        add(V2ImageTextType56Renderer(interactionProvider))
        add(RadioButtonVR(interactionProvider))
        add(MultilineTextSnippetType3ViewRenderer(interaction = interactionProvider))
        add(V2ImageTextSnippetType59VR(interactionProvider))
        add(V2ImageTextSnippetType60VR(interactionProvider))
        add(V2ImageTextSnippetType63VR(interactionProvider))
        add(InfoRailSnippetType5VR(interactionProvider))
        add(InfoRailSnippetType7VR(interaction = interactionProvider))
        add(InfoRailType4ViewRenderer(interactionProvider))
        add(ZRadioButton3VR(interactionProvider))
        add(ZRadioButton5VR(interactionProvider))
        add(V2ImageTextType57Renderer(interactionProvider))
        add(V2ImageTextSnippetType64VR(interactionProvider))
        // The provider goes in by the name interactionProvider.
        add(BillBoardType1VR(interactionProvider = interactionProvider))
        add(V2ImageTextSnippetType67VR(interactionProvider))
        add(V2ImageTextSnippetType70VR(interactionProvider))
        add(V2ImageTextSnippetType79VR(interactionProvider))
        add(V4ImageTextSnippetType9VR(interactionProvider))
        add(ZV4ImageTextSnippetType14VR(clickListener = interactionProvider))
        add(ZV4ImageTextViewRendererType19(interaction = interactionProvider))
        add(ZTicketSnippetType1VR(interactionListener = interactionProvider))
        add(ZTicketSnippetType2VR(interactionListener = interactionProvider))
        add(FooterSnippetType2VR(interactionProvider))
        // Receives lifecycleOwner as its second argument.
        add(ImageTextType76Renderer(interactionProvider, lifecycleOwner))
        add(ZSeparatorWithTextVR())
        add(ImageTextViewRendererType42(interactionProvider))
        add(V2ImageTextSnippetType65VR(interactionProvider))
        add(InfoRailSnippetType8VR(interactionProvider))
        add(TabularSnippetType2VR(interactionProvider))
        add(InfoRailSnippetType9VR(interaction = interactionProvider))
        add(V3ImageTextViewRendererType28(interactionProvider))
        add(V3ImageTextViewRendererType31(interactionProvider))
        add(V3ImageTextViewRendererType32(interactionProvider))
        add(V3ImageTextViewRendererType40(interactionProvider))
        add(V3ImageTextViewRendererType48(interactionProvider))
        add(ZV3ImageTextViewRendererType43(interactionProvider))
        add(V3ImageTextViewRendererType41(interactionProvider))
        add(ImageTimerSnippetType1VR(interactionProvider))
        // The three TimerSnippetRenderer aliases point at the type3, type4 and type5 packages in
        // that order. Only the type4 one, added next, gets lifecycleOwner.
        add(TimerSnippetRenderer1(interactionProvider))
        add(TimerSnippetRenderer2(interactionProvider, lifecycleOwner))
        add(TimerSnippetRenderer3(interactionProvider))
        add(ImageCollectionViewRendererType1(interactionProvider))
        add(ImageTextViewRendererV2Type38(interactionProvider))
        add(ImageTextType71ViewRenderer(interactionProvider))
        add(ImageTextType72Renderer(interactionProvider))
        add(ImageTextViewRendererV2Type20(interactionProvider))
        add(ImageTextV2Type78Renderer(interactionProvider))
        add(ZTextSnippetType14VR())
        add(MultilineTextSnippetType7Renderer(interactionProvider))
        add(MultilineTextSnippetType10Renderer(interaction = interactionProvider))
        add(ImageSnippetType1VR())
        add(PullToRefreshSnippetType1VR())
        add(CounterSnippetType1VR(interactionProvider))
        // Last of the five renderers to receive lifecycleOwner.
        add(VideoSnippetType7VR(interactionProvider, lifecycleOwner))
        add(ZSnippetHeaderType7ViewRenderer(interactionListener = interactionProvider))
        add(V2ImageTextSnippetType26VR())
        add(V2ImageTextSnippetType58ViewRenderer(interactionProvider))
        add(TicketSnippetType3ViewRenderer(interactionProvider))
        // The type 4 ticket renderer takes no arguments, while the type 3 just above takes the
        // provider.
        add(TicketSnippetType4VR())
        // Built with no arguments, while the nested instance passes columnSpan = 2.
        add(V2ImageTextSnippetType66VR())
        add(MultilineTextSnippetType4Renderer(interactionProvider))
        add(TransactionTabsRenderer(interactionProvider))
        add(V2ImageTextSnippetType62ViewRenderer(interactionProvider))
        // Types 80 and 81 take no arguments, while type 82, added after the outerList splice
        // point, takes the provider.
        add(V2ImageTextSnippetType80VR())
        add(V2ImageTextSnippetType81VR())
        // The same arguments as the nested instance, the flag included, so top-level and nested
        // copies are configured alike.
        add(V2ImageTextSnippetType33ViewRenderer(interactionProvider, 2, alternateBackgroundColor))
        // Matches its nested counterpart exactly, including the 2.
        add(V2Button1Renderer(interactionProvider, 2))
        add(TagLayoutViewRendererType5(interaction = interactionProvider))
        add(TagLayoutViewRendererType6(interaction = interactionProvider))
        add(V3ImageTextViewRendererType10(interactionProvider))
        add(ZV3ImageTextViewRendererType25(interactionProvider))
        add(V3ImageTextViewRendererType15(interactionProvider))
        add(V4ImageTextViewRendererType15(interactionProvider))
        add(ZV4ImageTextViewRendererType16(interactionProvider))
        add(V4ImageTextViewRendererType17(interactionProvider))
        // Passes 2 like its nested counterpart, unlike the other V4 image-text renderers around
        // it.
        add(V4ImageTextViewRendererType18(interactionProvider, 2))
        add(V4ImageTextViewRendererType20(interactionProvider))
        add(ZV3ImageTextViewRendererType80(interactionProvider))
        // Gets a one-entry list, a HorizontalListVR over the fourteenth and last fresh base set,
        // with the provider after it. No cast is applied.
        add(InputTextType4ViewRenderer(arrayListOf(
            HorizontalListVR(buildBaseRenderers(interactionProvider, list, alternateBackgroundColor), interactionProvider, null, null, shouldPublishComponentViewedEvent)
        ), interactionProvider))
        add(SeparatorSnippetType2VR())
        add(V3ImageTextViewRendererType22(interactionProvider))
        add(ImageTextViewRendererV3Type21(interactionProvider))
        add(V3ImageTextViewRendererType24(interactionProvider))
        add(V3ImageTextViewRendererType37(interactionProvider))
        // The type 3 snackbar renderer takes no arguments, while type 4, next, takes the provider.
        add(SnackbarSnippetType3VR())
        add(SnackbarSnippetType4VR(interactionProvider))
        add(V3ImageTextViewRendererType6(interactionProvider))
        add(V3ImageTextViewRendererType8(interactionProvider))
        add(FormFieldType2Renderer(interactionProvider))
        add(FormFieldType3Renderer(interactionProvider))
        // This and the empty and notch renderers after it take no arguments.
        add(V3ImageTextViewRendererType14())
        add(EmptySnippetType2VR())
        add(NotchSnippetType1VR())
        add(ZV3ImageTextViewRendererType82(interactionProvider))
        add(ZV3ImageTextSnippetDataType13Renderer(interactionProvider))
        add(TextButtonSnippetType6VR(interactionProvider))
        add(TextSnippetType17VR(interactionProvider))
        // Last renderer before the splice point; outerList goes directly after it.
        add(TextSnippetType18VR())

        // Null or empty adds nothing. For outerList [A, B], A and B land directly after
        // TextSnippetType18VR and before V2ImageTextSnippetType82VR, and every later renderer
        // moves two places further along. Unlike list, outerList never reaches a nested set.
        outerList?.let {
            if (it.isNotEmpty()) {
                addAll(it)
            }
        }

        // The provider goes in as interactionListener and no number is passed, while the nested
        // instance passes 2.
        add(V2ImageTextSnippetType82VR(interactionListener = interactionProvider))
        add(V2TextSnippetType83VR(interactionListener = interactionProvider))
        add(V2TitleSubtitleSnippetType84VR(interactionListener = interactionProvider))
        add(TimelineType3VR(interactionProvider))
        // The provider goes in by the name interactionProvider.
        add(V3ImageTextViewRendererType29(interactionProvider = interactionProvider))
        add(ZV2ResCardType13ViewRenderer(interactionProvider))
        // Gets alternateBackgroundColor, like the other restaurant-card renderers before the
        // splice point.
        add(ResCardType16Renderer(interactionProvider, alternateBackgroundColor))
        // spanCount = 1 here, while the nested instance passes 2 for the same parameter.
        add(V3ImageTextType33Renderer(interactionProvider, spanCount = 1))
        // 1 here and 2 in the nested instance.
        add(V3ImageTextType57Renderer(interactionProvider, 1))
        add(V3ImageTextType34Renderer(interactionProvider))
        // Also 1 here against 2 nested.
        add(V3ImageTextViewRendererType35(interactionProvider, 1))
        add(TipsSnippetViewRendererType2(interactionProvider))
        // Only the number 1 is passed, with no provider.
        add(V3ImageTextViewRendererType36(1))
        add(V3ImageTextViewRendererType47(interactionProvider, 1))
        add(TipsSnippetViewRendererType3(interactionProvider))
        add(ProgressSnippetType1VR(interactionListener = interactionProvider))
        // 1 here, while the nested instance passes 2.
        add(CrystalSnippetType9Renderer(interactionProvider, 1))
        // The type 10 crystal renderer also gets 1. It has no nested counterpart.
        add(CrystalSnippetType10VR(interactionProvider, 1))
        add(CheckBoxSnippetType4ViewRenderer(interactionProvider))
        // Types 19 and 23 of the text renderers take no arguments, while 20, 21 and 22 take the
        // provider.
        add(TextSnippetType19VR())
        add(TextSnippetType20VR(interactionProvider))
        add(TextSnippetType21VR(interactionProvider))
        // Separate from the TextSnippetType22VR inside the type 18 info rail's list.
        add(TextSnippetType22VR(interactionProvider))
        add(TextSnippetType23VR())
        add(TooltipSnippetType2ViewRenderer(interactionProvider))
        add(TooltipType3Renderer(interactionProvider))
        add(TooltipSnippetType4Renderer(interactionProvider))
        add(AccordionSnippetType10VR(interactionProvider))
        // Takes no arguments, unlike the type 10 and type 12 accordion renderers beside it.
        add(AccordionSnippetType11VR())
        add(AccordionSnippetType12VR(interactionProvider))
        // Both separator renderers take no arguments. The VerticalSeparatorItemVR here is not the
        // one inside the type 18 info rail's list.
        add(GenericSeparatorVR())
        add(VerticalSeparatorItemVR())
        add(CrystalVideoViewRenderer(interactionProvider))
        // Provider only; the nested instance adds 2.
        add(CartItemSnippetType1VR(interactionProvider))
        add(TicketSnippetType9VR(interactionProvider))
        add(ZRadioButtonType6VR(interactionProvider))
        add(ZConnectingLinkSnippetType1VR(interaction = interactionProvider))
        add(V3ImageTextViewRendererType26(interactionProvider))
        // 1 here, while the nested instance passes 2.
        add(CrystalHeaderBannerRenderer(interactionProvider, 1))
        add(ZV3ImageTextSnippetViewRendererType59(interactionProvider))
        add(V3ImageTextViewRendererType60(interactionProvider))
        add(ZV3ImageTextSnippetViewRendererType63(interactionProvider))
        add(PillSnippetType1VR(interactionProvider))
        add(PillSnippetType2VR(interactionProvider))
        // The three header renderers take no arguments.
        add(ZHeaderSnippetType11VR())
        add(ZHeaderSnippetType12VR())
        add(ZHeaderSnippetType13VR())
        add(ImageTextViewRendererV3Type71(interactionProvider))
        add(ZRadioButtonType9VR(interactionProvider))
        add(V3ImageTextType74Renderer(interactionProvider))
        add(V3ImageTextType77Renderer(interactionProvider))
        add(V3ImageTextViewRendererType81(interactionProvider))
        add(ZV4ImageTextSnippetType11Renderer(interactionProvider))
        add(MultiLineTextSnippetType12VR(interaction = interactionProvider))
        add(OtpFieldSnippetType1VR(interactionProvider))
        add(CheckBoxSnippetType5ViewRenderer(interactionProvider))
        add(CheckboxSnippetType6ViewRenderer(interaction = interactionProvider))
        add(AddRatingSnippetType1VR(interactionProvider))
        // Passes 2 exactly as the nested instance does, and so does the type 3 add-rating renderer
        // below.
        add(AddRatingSnippetType2VR(interactionProvider, 2))
        add(AddRatingSnippetType3VR(2))
        add(FilterType1VR(interactionProvider))
        add(FilterType2VR(interactionProvider))
        // The only top-level filter renderer given a number. Types 1 to 9 otherwise take just the
        // provider.
        add(FilterType3VR(interactionProvider, 1))
        add(FilterType4VR(interactionProvider))
        add(FilterType5VR(interactionProvider))
        add(FilterType6VR(interactionProvider))
        add(FilterType7VR(interactionProvider))
        add(FilterType8VR(interactionProvider))
        add(FilterType9VR(interactionProvider))
        add(V4ImageTextType2Renderer(interactionProvider))
        // The provider is passed by the name actionListener.
        add(ZV4ImageTextViewRendererType3(actionListener = interactionProvider))
        add(V4ImageTextType4Renderer(interactionProvider))
        add(V4ImageTextSnippetType7ViewRenderer(interactionProvider))
        // Takes no arguments.
        add(AccordionSnippetType13VR())
        add(TicketSnippetType11ViewRenderer(interactionProvider))
        // The two gallery renderers take the provider by different parameter names:
        // interactionProvider and snippetInteractionProvider.
        add(BaseGalleryVRType1(interactionProvider = interactionProvider))
        add(StackedBaseGalleryVR(snippetInteractionProvider = interactionProvider))
        add(ImageTextV4Type5ViewRenderer(interactionProvider))
        // The third ZV4ImageTextSnippetType13VR with no arguments. It is separate from the one in
        // the type 18 card's list.
        add(ZV4ImageTextSnippetType13VR())
        add(CouponSnippetType1Renderer(interactionProvider))
        add(CheckoutButtonSnippetType1VR(interactionProvider))

        add(TimerType6ViewRenderer(interactionProvider))

        add(GenericPillVR(interactionProvider))

        // The provider goes in by the name viewConfig.
        add(RadioButtonViewRendererType4(viewConfig = interactionProvider))
        add(CheckboxType7ViewRenderer(interaction = interactionProvider))
        add(CheckboxSnippetType8Renderer(interactionProvider))

        add(ZV4ImageTextViewRendererType1(interactionListener = interactionProvider))
        // The type 16 accordion and type 7 timer renderers take no arguments.
        add(AccordionSnippetType16VR())
        add(TimerSnippetType7VR())
        add(TimerSnippetType8ViewRenderer(interactionProvider))
        add(ImageVideoPlayerSnippetVR(interactionProvider))
        // The third separate AccordionSnippetType17VR, after the ones built for the type 17 card
        // and for OrderHistorySnippetType2VR.
        add(AccordionSnippetType17VR(interactionProvider))
        add(ZInfoRailType19VR(interactionProvider))
        add(ImageTextSnippetViewRenderer(interactionProvider))
        add(V4ImageTextViewRendererType23(interactionProvider))
        // Last fixed entry. After it only the delegate's getInteractionItems result is appended,
        // once per call. The nested sets use a different method, getInteractionData, which runs
        // once for each of the fourteen sets.
        add(CrystalSnippetType11VR(interactionProvider))

        // Renderers contributed by the host app, when a bridge is registered.
        UiLibBridge.delegate?.getInteractionItems(interactionProvider)?.let { addAll(it) }
    }
}
