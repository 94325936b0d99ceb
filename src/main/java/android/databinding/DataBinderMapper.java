/*
 * Maps Android layout resource ids and layout tag strings to the data-binding objects for those
 * layouts, and maps numeric binding-resource ids back to property names. A caller first turns a
 * root view's tag, such as "layout/cart_item_0", into a layout id with getLayoutId, then passes
 * that id with the root view and a DataBindingComponent to getDataBinder. getDataBinder calls the
 * matching class's static bind method and returns the result as a ViewDataBinding. The View[]
 * overload accepts only R.layout.step_progress_item, and convertBrIdToString reads a static name
 * table built the first time it is needed. No method keeps state between calls, and unknown input
 * yields null or 0 rather than an exception.
 */
package android.databinding;

import android.view.View;

import teldevik.com.tap.AddMenuView;
import teldevik.com.tap.BaseTitleSubtitleView;
import teldevik.com.tap.CartAddonHeaderView;
import teldevik.com.tap.CartAddonView;
import teldevik.com.tap.CartItemView;
import teldevik.com.tap.CheckBoxView;
import teldevik.com.tap.DeliveryFragmentView;
import teldevik.com.tap.ForgotPasswordView;
import teldevik.com.tap.ForgotView;
import teldevik.com.tap.HeaderListView;
import teldevik.com.tap.LaterDeliveryPickupView;
import teldevik.com.tap.LaterDeliveryPickupView2;
import teldevik.com.tap.LoginView;
import teldevik.com.tap.MenuCategoryItemView;
import teldevik.com.tap.MenuItemView;
import teldevik.com.tap.MenuItemViewNonImageIntensive;
import teldevik.com.tap.MenuLikeOfferItemView;
import teldevik.com.tap.MenuNotificationItemView;
import teldevik.com.tap.MenuOfferItemView;
import teldevik.com.tap.MyCartView;
import teldevik.com.tap.OffersPopupView;
import teldevik.com.tap.OffersView;
import teldevik.com.tap.OtpView;
import teldevik.com.tap.PickupView;
import teldevik.com.tap.R;
import teldevik.com.tap.RadioListView;
import teldevik.com.tap.RadioView;
import teldevik.com.tap.RegisterView;
import teldevik.com.tap.RemoveCartAddonHeaderView;
import teldevik.com.tap.RemoveCartAddonView;
import teldevik.com.tap.SearchCityView;
import teldevik.com.tap.SearchPincodeView;
import teldevik.com.tap.TaxItemView;
import teldevik.com.tap.TermAndConditionsView;
import teldevik.com.tap.VariantAddonPickerBaseView;
import teldevik.com.tap.VariantView;
import teldevik.com.tap.databinding.ActivityEventsDetailsBinding;
import teldevik.com.tap.databinding.ActivityTermsAndConditionsBinding;
import teldevik.com.tap.databinding.AddItemBinding;
import teldevik.com.tap.databinding.AddItemMenuBinding;
import teldevik.com.tap.databinding.AddItemSmallBinding;
import teldevik.com.tap.databinding.AllEventsFragmentItemBinding;
import teldevik.com.tap.databinding.BringChangeItemBinding;
import teldevik.com.tap.databinding.CardsContainerBinding;
import teldevik.com.tap.databinding.CartAddItemBinding;
import teldevik.com.tap.databinding.CartView;
import teldevik.com.tap.databinding.ChoosePaymentGatewayBinding;
import teldevik.com.tap.databinding.ChoosePaymentGatewayNewBinding;
import teldevik.com.tap.databinding.CityListItemBinding;
import teldevik.com.tap.databinding.ContentOrderTrackingBinding;
import teldevik.com.tap.databinding.ContentProfileBinding;
import teldevik.com.tap.databinding.DynamicQuestionRadioListItemBinding;
import teldevik.com.tap.databinding.DynamicQuestionsListItemBinding;
import teldevik.com.tap.databinding.EventBookingUserDetailsBinding;
import teldevik.com.tap.databinding.EventBottomSheetBinding;
import teldevik.com.tap.databinding.EventsSelectTicketItemBinding;
import teldevik.com.tap.databinding.EventsTicketSummaryBinding;
import teldevik.com.tap.databinding.FaqAnswerViewBinding;
import teldevik.com.tap.databinding.FaqListViewBinding;
import teldevik.com.tap.databinding.FeedbackButtonBinding;
import teldevik.com.tap.databinding.FilterLayoutBinding;
import teldevik.com.tap.databinding.FragmentEventCancelledBinding;
import teldevik.com.tap.databinding.FragmentEventsDetailsBinding;
import teldevik.com.tap.databinding.FragmentEventsFailedBinding;
import teldevik.com.tap.databinding.FragmentEventsPayNowBinding;
import teldevik.com.tap.databinding.FragmentEventsPaymentCompleteBinding;
import teldevik.com.tap.databinding.FragmentEventsPaymentStatusBinding;
import teldevik.com.tap.databinding.FragmentMyEventsDetailsBinding;
import teldevik.com.tap.databinding.FragmentTicketsSelectionBinding;
import teldevik.com.tap.databinding.GalleryItemBinding;
import teldevik.com.tap.databinding.GalleryOutletItemBinding;
import teldevik.com.tap.databinding.GalleryThumbnailBinding;
import teldevik.com.tap.databinding.LayoutTaxesBinding;
import teldevik.com.tap.databinding.LocationDetectedItemBinding;
import teldevik.com.tap.databinding.LoyaltyPointsPannelBinding;
import teldevik.com.tap.databinding.MenuToolbarSpinnerBinding;
import teldevik.com.tap.databinding.MenuView;
import teldevik.com.tap.databinding.MyEventsFragmentBinding;
import teldevik.com.tap.databinding.MyEventsFragmentItemBinding;
import teldevik.com.tap.databinding.OrderItemBinding;
import teldevik.com.tap.databinding.OutletItemBinding;
import teldevik.com.tap.databinding.PaymentMethodItemBinding;
import teldevik.com.tap.databinding.PaymentMethodItemOoBinding;
import teldevik.com.tap.databinding.PaymentModeHeadingBinding;
import teldevik.com.tap.databinding.PaymentModeItemBinding;
import teldevik.com.tap.databinding.PickupTimeViewBinding;
import teldevik.com.tap.databinding.ProfileListItemBinding;
import teldevik.com.tap.databinding.SearchLocatorBinding;
import teldevik.com.tap.databinding.SendOtpView;
import teldevik.com.tap.databinding.SmallMenuCartLayoutBinding;
import teldevik.com.tap.databinding.SuggestedLocationListItemBinding;
import teldevik.com.tap.databinding.TimelineItemBinding;
import teldevik.com.tap.databinding.TotalSummaryItemBinding;
import teldevik.com.tap.databinding.VariantListItemBinding;
import teldevik.com.tap.mybinding.CustomerDetailsView;
import teldevik.com.tap.mybinding.MyCategoryDescription;
import teldevik.com.tap.mybinding.PickupNowLaterView;
import teldevik.com.tap.mybinding.StepProgressContainer;
import teldevik.com.tap.mybinding.StepView;
import teldevik.com.tap.mybinding.StepViewItem;
import teldevik.com.tap.mydatabidning.FeedbackCarPreview;
import teldevik.com.tap.mydatabinding.AboutUsActivityView;
import teldevik.com.tap.mydatabinding.AboutUsContentView;
import teldevik.com.tap.mydatabinding.AddressItemView;
import teldevik.com.tap.mydatabinding.AutoDetectView;
import teldevik.com.tap.mydatabinding.BannerImagePreLollipopView;
import teldevik.com.tap.mydatabinding.BannerImageView;
import teldevik.com.tap.mydatabinding.BringChangeView;
import teldevik.com.tap.mydatabinding.CardView1;
import teldevik.com.tap.mydatabinding.CardView2;
import teldevik.com.tap.mydatabinding.CardView3;
import teldevik.com.tap.mydatabinding.CartListFeedbackView;
import teldevik.com.tap.mydatabinding.CartListView;
import teldevik.com.tap.mydatabinding.CartListViewFix;
import teldevik.com.tap.mydatabinding.CartPreviewItemView;
import teldevik.com.tap.mydatabinding.CartPreviewView;
import teldevik.com.tap.mydatabinding.ChangePasswordView;
import teldevik.com.tap.mydatabinding.ChooseAddressFragmentView;
import teldevik.com.tap.mydatabinding.CustomErrorView;
import teldevik.com.tap.mydatabinding.EditProfileView;
import teldevik.com.tap.mydatabinding.ErrorView;
import teldevik.com.tap.mydatabinding.FeedbackCartPreviewItemView;
import teldevik.com.tap.mydatabinding.FragmentRemoveMenu;
import teldevik.com.tap.mydatabinding.GalleryOutletView;
import teldevik.com.tap.mydatabinding.GalleryView;
import teldevik.com.tap.mydatabinding.HomeFragmentView;
import teldevik.com.tap.mydatabinding.LoyaltyHistoryView;
import teldevik.com.tap.mydatabinding.LoyaltyProfileContentView;
import teldevik.com.tap.mydatabinding.LoyaltyProfileView;
import teldevik.com.tap.mydatabinding.MenuNotificationView;
import teldevik.com.tap.mydatabinding.MenuSearchPresenterView;
import teldevik.com.tap.mydatabinding.MoreView;
import teldevik.com.tap.mydatabinding.NewAddressView;
import teldevik.com.tap.mydatabinding.OffersMenuView;
import teldevik.com.tap.mydatabinding.OrderDetailView;
import teldevik.com.tap.mydatabinding.OrderOnlinePaymentView;
import teldevik.com.tap.mydatabinding.OutletAddressView;
import teldevik.com.tap.mydatabinding.ProfileView;
import teldevik.com.tap.mydatabinding.RemoveMenuItemView;
import teldevik.com.tap.mydatabinding.RetryLayout;
import teldevik.com.tap.mydatabinding.SearchFragmentView;
import teldevik.com.tap.mydatabinding.ShareFeedbackView;
import teldevik.com.tap.mydatabinding.StoreLocatorItemView;
import teldevik.com.tap.mydatabinding.StoreLocatorView;
import teldevik.com.tap.mydatabinding.ThankYouFeedbackView;
import teldevik.com.tap.mydatabinding.ThankYouView;
import teldevik.com.tap.mydatabinding.TimelineView;
import teldevik.com.tap.mydatabinding.historyItem;

/**
 * Package-private, so only code in android.databinding can name it or call its package-private
 * lookups. It has no instance fields, and every answer comes from a switch table or the static key
 * array at the bottom. Any number of instances behave identically and can be shared freely.
 */
class DataBinderMapper {
  /**
   * Compile-time constant 15 with package access. Because it is static final and set from a
   * literal, Java copies its value into any class that reads it, so a change reaches those readers
   * only once they are recompiled as well.
   */
  final static int TARGET_MIN_SDK = 15;
  /**
   * Sets nothing because the mapper has no per-instance data; all lookups work the same on a
   * freshly created instance.
   */
  public DataBinderMapper() {
  }
  /**
   * Returns the binding for a root view by calling its layout's static bind(view,
   * bindingComponent). The result is typed as ViewDataBinding, so callers cast it to the concrete
   * class for the layout they inflated, and casting to the wrong class throws ClassCastException.
   * An id with no case yields null. This includes 0, which getLayoutId returns for unknown tags,
   * because Android never assigns 0 as a resource id. Callers must check for null before use.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java requires each case label to be a distinct constant expression. Every R.layout field
    // named below must therefore be a final constant, and no two may hold the same value, or the
    // class will not compile. The order of the cases has no effect on which one runs.
    switch(layoutId) {
                // Each case forwards the same two arguments, view first and bindingComponent
                // second, and returns at once, so no case falls through into the next. The braces
                // only scope the block.
                case  R.layout.activity_about_us: {
          return AboutUsActivityView.bind(view, bindingComponent);
        }
        // ActivityEventsDetailsBinding and the other classes ending in Binding come from the
        // teldevik.com.tap.databinding imports. Neighbouring cases use classes from
        // teldevik.com.tap, mybinding or mydatabinding. Moving or renaming a binding class means
        // changing both its import and its case here.
        case  R.layout.activity_events_details: {
          return ActivityEventsDetailsBinding.bind(view, bindingComponent);
        }
        // activity_login is bound by LoginView from teldevik.com.tap itself. The class name does
        // not echo the layout name; only this case ties the two together, and no naming rule is
        // applied.
        case  R.layout.activity_login: {
          return LoginView.bind(view, bindingComponent);
        }
        // activity_profile and content_profile are separate ids. This one returns ProfileView,
        // while the content_profile case returns ContentProfileBinding, so the class a caller may
        // cast to depends on which of the two layouts it inflated.
        case  R.layout.activity_profile: {
          return ProfileView.bind(view, bindingComponent);
        }
        case  R.layout.activity_terms_and_conditions: {
          return ActivityTermsAndConditionsBinding.bind(view, bindingComponent);
        }
        // add_item, add_item_menu and add_item_small each have their own case and class. A binding
        // returned for one of them cannot be cast to another's class.
        case  R.layout.add_item: {
          return AddItemBinding.bind(view, bindingComponent);
        }
        case  R.layout.add_item_menu: {
          return AddItemMenuBinding.bind(view, bindingComponent);
        }
        case  R.layout.add_item_small: {
          return AddItemSmallBinding.bind(view, bindingComponent);
        }
        // add_menu_item is a different id from add_item_menu despite the similar name. It returns
        // AddMenuView; swapping the two cases would hand each layout's callers a class other than
        // the one they cast to.
        case  R.layout.add_menu_item: {
          return AddMenuView.bind(view, bindingComponent);
        }
        case  R.layout.address_item: {
          return AddressItemView.bind(view, bindingComponent);
        }
        case  R.layout.all_events_fragment_item: {
          return AllEventsFragmentItemBinding.bind(view, bindingComponent);
        }
        case  R.layout.auto_detect_fragment: {
          return AutoDetectView.bind(view, bindingComponent);
        }
        // banner_image and banner_layout_pre_lollipop return BannerImageView and
        // BannerImagePreLollipopView. Which one a caller gets depends only on the id it passes;
        // this method makes no platform-version check of its own.
        case  R.layout.banner_image: {
          return BannerImageView.bind(view, bindingComponent);
        }
        case  R.layout.banner_layout_pre_lollipop: {
          return BannerImagePreLollipopView.bind(view, bindingComponent);
        }
        // The field name base_dialog_tilte_subtitle_close must match the R field exactly as
        // spelled, and the same spelling appears in the tag string checked in getLayoutId.
        // Renaming the layout resource changes the R field, so both places must change together.
        case  R.layout.base_dialog_tilte_subtitle_close: {
          return BaseTitleSubtitleView.bind(view, bindingComponent);
        }
        case  R.layout.bring_change: {
          return BringChangeView.bind(view, bindingComponent);
        }
        case  R.layout.bring_change_item: {
          return BringChangeItemBinding.bind(view, bindingComponent);
        }
        // card_view1, card_view2 and card_view3 map to CardView1, CardView2 and CardView3 in that
        // order. The numbers must stay aligned, because a mismatch returns a class different from
        // the one the caller casts to.
        case  R.layout.card_view1: {
          return CardView1.bind(view, bindingComponent);
        }
        case  R.layout.card_view2: {
          return CardView2.bind(view, bindingComponent);
        }
        case  R.layout.card_view3: {
          return CardView3.bind(view, bindingComponent);
        }
        // cards_container has a case and class of its own, CardsContainerBinding, apart from the
        // three numbered card layouts above.
        case  R.layout.cards_container: {
          return CardsContainerBinding.bind(view, bindingComponent);
        }
        case  R.layout.cart_add_item: {
          return CartAddItemBinding.bind(view, bindingComponent);
        }
        // cart_addon_header_item and cart_addon_item go to CartAddonHeaderView and CartAddonView.
        // The remove_cart_addon layouts further down use the separate RemoveCartAddon classes.
        case  R.layout.cart_addon_header_item: {
          return CartAddonHeaderView.bind(view, bindingComponent);
        }
        case  R.layout.cart_addon_item: {
          return CartAddonView.bind(view, bindingComponent);
        }
        case  R.layout.cart_item: {
          return CartItemView.bind(view, bindingComponent);
        }
        // cart_item_feedback is bound by FeedbackCartPreviewItemView. Further down,
        // cart_preview_item uses CartPreviewItemView, and cart_item above uses CartItemView, so
        // three cart item layouts yield three different return classes.
        case  R.layout.cart_item_feedback: {
          return FeedbackCartPreviewItemView.bind(view, bindingComponent);
        }
        // cart_layout returns CartView, imported from teldevik.com.tap.databinding even though,
        // unlike most classes from that package, its name lacks the Binding suffix.
        case  R.layout.cart_layout: {
          return CartView.bind(view, bindingComponent);
        }
        // cart_list, cart_list_feedback and cart_list_scroll_fix each return their own class:
        // CartListView, CartListFeedbackView and CartListViewFix. The cast a caller makes must
        // follow the id it inflated, not the shared prefix.
        case  R.layout.cart_list: {
          return CartListView.bind(view, bindingComponent);
        }
        case  R.layout.cart_list_feedback: {
          return CartListFeedbackView.bind(view, bindingComponent);
        }
        case  R.layout.cart_list_scroll_fix: {
          return CartListViewFix.bind(view, bindingComponent);
        }
        case  R.layout.cart_preview: {
          return CartPreviewView.bind(view, bindingComponent);
        }
        case  R.layout.cart_preview_item: {
          return CartPreviewItemView.bind(view, bindingComponent);
        }
        case  R.layout.checkbox_item: {
          return CheckBoxView.bind(view, bindingComponent);
        }
        // checkout_layout is bound by MyCartView. The binding for that layout is reached through
        // R.layout.checkout_layout, not through an id named after the class.
        case  R.layout.checkout_layout: {
          return MyCartView.bind(view, bindingComponent);
        }
        // choose_payment_gateway and choose_payment_gateway_new are separate ids with separate
        // classes. Each needs its own case here and its own tag entry in getLayoutId to be
        // bindable.
        case  R.layout.choose_payment_gateway: {
          return ChoosePaymentGatewayBinding.bind(view, bindingComponent);
        }
        case  R.layout.choose_payment_gateway_new: {
          return ChoosePaymentGatewayNewBinding.bind(view, bindingComponent);
        }
        case  R.layout.city_list_item: {
          return CityListItemBinding.bind(view, bindingComponent);
        }
        case  R.layout.content_about_us: {
          return AboutUsContentView.bind(view, bindingComponent);
        }
        case  R.layout.content_change_password: {
          return ChangePasswordView.bind(view, bindingComponent);
        }
        case  R.layout.content_edit_profile: {
          return EditProfileView.bind(view, bindingComponent);
        }
        case  R.layout.content_gallery: {
          return GalleryView.bind(view, bindingComponent);
        }
        case  R.layout.content_loyalty_profile_fragment: {
          return LoyaltyProfileContentView.bind(view, bindingComponent);
        }
        case  R.layout.content_order_detail: {
          return OrderDetailView.bind(view, bindingComponent);
        }
        case  R.layout.content_order_tracking: {
          return ContentOrderTrackingBinding.bind(view, bindingComponent);
        }
        case  R.layout.content_outlet_gallery: {
          return GalleryOutletView.bind(view, bindingComponent);
        }
        case  R.layout.content_profile: {
          return ContentProfileBinding.bind(view, bindingComponent);
        }
        case  R.layout.content_store_locator: {
          return StoreLocatorView.bind(view, bindingComponent);
        }
        case  R.layout.customer_details_layout: {
          return CustomerDetailsView.bind(view, bindingComponent);
        }
        // deliver_later and deliver_later2 return LaterDeliveryPickupView and
        // LaterDeliveryPickupView2. Their tag strings differ by one character, yet they land in
        // different hash cases in getLayoutId, so each needs an entry in both switches.
        case  R.layout.deliver_later: {
          return LaterDeliveryPickupView.bind(view, bindingComponent);
        }
        case  R.layout.deliver_later2: {
          return LaterDeliveryPickupView2.bind(view, bindingComponent);
        }
        case  R.layout.delivery_fragment: {
          return DeliveryFragmentView.bind(view, bindingComponent);
        }
        // The two dynamic question item layouts, the radio list item and the plain list item, map
        // to two different Binding classes.
        case  R.layout.dynamic_question_radio_list_item: {
          return DynamicQuestionRadioListItemBinding.bind(view, bindingComponent);
        }
        case  R.layout.dynamic_questions_list_item: {
          return DynamicQuestionsListItemBinding.bind(view, bindingComponent);
        }
        // error_layout returns CustomErrorView, while thankyou_error further down returns
        // ErrorView. The two error layouts are not interchangeable for callers that cast the
        // result.
        case  R.layout.error_layout: {
          return CustomErrorView.bind(view, bindingComponent);
        }
        case  R.layout.event_booking_user_details: {
          return EventBookingUserDetailsBinding.bind(view, bindingComponent);
        }
        case  R.layout.event_bottom_sheet: {
          return EventBottomSheetBinding.bind(view, bindingComponent);
        }
        case  R.layout.events_select_ticket_item: {
          return EventsSelectTicketItemBinding.bind(view, bindingComponent);
        }
        case  R.layout.events_ticket_summary: {
          return EventsTicketSummaryBinding.bind(view, bindingComponent);
        }
        case  R.layout.faq_answer_view: {
          return FaqAnswerViewBinding.bind(view, bindingComponent);
        }
        case  R.layout.faq_list_view: {
          return FaqListViewBinding.bind(view, bindingComponent);
        }
        case  R.layout.feedback_button: {
          return FeedbackButtonBinding.bind(view, bindingComponent);
        }
        // feedback_cart_preview maps to FeedbackCarPreview, the only class imported from the
        // teldevik.com.tap.mydatabidning package. The spelling of the class and the package must
        // match that import exactly.
        case  R.layout.feedback_cart_preview: {
          return FeedbackCarPreview.bind(view, bindingComponent);
        }
        // feedback_loyalty_popup returns ThankYouFeedbackView, a different class from
        // ThankYouView, which fragment_thankyou returns further down.
        case  R.layout.feedback_loyalty_popup: {
          return ThankYouFeedbackView.bind(view, bindingComponent);
        }
        case  R.layout.filter_layout: {
          return FilterLayoutBinding.bind(view, bindingComponent);
        }
        // forgot_password returns ForgotPasswordView, whereas fragment_forgot_change_password
        // further down returns ForgotView; the two password layouts have distinct bindings.
        case  R.layout.forgot_password: {
          return ForgotPasswordView.bind(view, bindingComponent);
        }
        case  R.layout.fragment_add_new_address: {
          return NewAddressView.bind(view, bindingComponent);
        }
        case  R.layout.fragment_choose_address: {
          return ChooseAddressFragmentView.bind(view, bindingComponent);
        }
        case  R.layout.fragment_event_cancelled: {
          return FragmentEventCancelledBinding.bind(view, bindingComponent);
        }
        // fragment_events_details differs from activity_events_details near the top. The two
        // events-details layouts return FragmentEventsDetailsBinding and
        // ActivityEventsDetailsBinding respectively.
        case  R.layout.fragment_events_details: {
          return FragmentEventsDetailsBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_events_failed: {
          return FragmentEventsFailedBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_events_pay_now: {
          return FragmentEventsPayNowBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_events_payment_complete: {
          return FragmentEventsPaymentCompleteBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_events_payment_status: {
          return FragmentEventsPaymentStatusBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_forgot_change_password: {
          return ForgotView.bind(view, bindingComponent);
        }
        case  R.layout.fragment_loyalty_history: {
          return LoyaltyHistoryView.bind(view, bindingComponent);
        }
        case  R.layout.fragment_loyalty_profile: {
          return LoyaltyProfileView.bind(view, bindingComponent);
        }
        case  R.layout.fragment_more: {
          return MoreView.bind(view, bindingComponent);
        }
        case  R.layout.fragment_my_events_details: {
          return FragmentMyEventsDetailsBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_register: {
          return RegisterView.bind(view, bindingComponent);
        }
        // fragment_remove_menu_item returns FragmentRemoveMenu, while the item layout
        // menu_remove_item returns RemoveMenuItemView.
        case  R.layout.fragment_remove_menu_item: {
          return FragmentRemoveMenu.bind(view, bindingComponent);
        }
        case  R.layout.fragment_thankyou: {
          return ThankYouView.bind(view, bindingComponent);
        }
        case  R.layout.fragment_tickets_selection: {
          return FragmentTicketsSelectionBinding.bind(view, bindingComponent);
        }
        // fragment_verify_otp returns OtpView. The separate send_otp_view layout returns
        // SendOtpView from the databinding package.
        case  R.layout.fragment_verify_otp: {
          return OtpView.bind(view, bindingComponent);
        }
        case  R.layout.gallery_item: {
          return GalleryItemBinding.bind(view, bindingComponent);
        }
        case  R.layout.gallery_outlet_item: {
          return GalleryOutletItemBinding.bind(view, bindingComponent);
        }
        case  R.layout.gallery_thumbnail: {
          return GalleryThumbnailBinding.bind(view, bindingComponent);
        }
        case  R.layout.header_list_view: {
          return HeaderListView.bind(view, bindingComponent);
        }
        case  R.layout.home_fragment: {
          return HomeFragmentView.bind(view, bindingComponent);
        }
        case  R.layout.layout_taxes: {
          return LayoutTaxesBinding.bind(view, bindingComponent);
        }
        case  R.layout.location_detected_item: {
          return LocationDetectedItemBinding.bind(view, bindingComponent);
        }
        // loyalty_history_item is bound by historyItem, a class whose name begins in lower case;
        // it is referenced exactly as imported.
        case  R.layout.loyalty_history_item: {
          return historyItem.bind(view, bindingComponent);
        }
        case  R.layout.loyalty_points_pannel: {
          return LoyaltyPointsPannelBinding.bind(view, bindingComponent);
        }
        // loyaly_notificatoin_menu is written exactly as the R field and tag string spell it; a
        // corrected spelling in one place alone would break the lookup.
        case  R.layout.loyaly_notificatoin_menu: {
          return MenuNotificationView.bind(view, bindingComponent);
        }
        case  R.layout.menu_category_description: {
          return MyCategoryDescription.bind(view, bindingComponent);
        }
        // menu_list returns MenuView, imported from teldevik.com.tap.databinding. The menu item
        // layouts that follow use classes from teldevik.com.tap.
        case  R.layout.menu_list: {
          return MenuView.bind(view, bindingComponent);
        }
        case  R.layout.menu_list_item: {
          return MenuItemView.bind(view, bindingComponent);
        }
        // menu_list_item_non_image returns MenuItemViewNonImageIntensive, a separate class from
        // MenuItemView, which menu_list_item uses.
        case  R.layout.menu_list_item_non_image: {
          return MenuItemViewNonImageIntensive.bind(view, bindingComponent);
        }
        case  R.layout.menu_remove_item: {
          return RemoveMenuItemView.bind(view, bindingComponent);
        }
        case  R.layout.menu_search: {
          return MenuSearchPresenterView.bind(view, bindingComponent);
        }
        case  R.layout.menu_toolbar_spinner: {
          return MenuToolbarSpinnerBinding.bind(view, bindingComponent);
        }
        case  R.layout.menu_with_category_item: {
          return MenuCategoryItemView.bind(view, bindingComponent);
        }
        case  R.layout.menu_with_notification_item: {
          return MenuNotificationItemView.bind(view, bindingComponent);
        }
        case  R.layout.my_events_fragment: {
          return MyEventsFragmentBinding.bind(view, bindingComponent);
        }
        case  R.layout.my_events_fragment_item: {
          return MyEventsFragmentItemBinding.bind(view, bindingComponent);
        }
        // offer_item and offer_like_menu_item return MenuOfferItemView and MenuLikeOfferItemView;
        // the offers fragments below use OffersView and OffersMenuView.
        case  R.layout.offer_item: {
          return MenuOfferItemView.bind(view, bindingComponent);
        }
        case  R.layout.offer_like_menu_item: {
          return MenuLikeOfferItemView.bind(view, bindingComponent);
        }
        case  R.layout.offers_fragment: {
          return OffersView.bind(view, bindingComponent);
        }
        case  R.layout.offers_menu_fragment: {
          return OffersMenuView.bind(view, bindingComponent);
        }
        case  R.layout.offers_popup: {
          return OffersPopupView.bind(view, bindingComponent);
        }
        case  R.layout.order_item: {
          return OrderItemBinding.bind(view, bindingComponent);
        }
        case  R.layout.order_online_payment_fragment: {
          return OrderOnlinePaymentView.bind(view, bindingComponent);
        }
        case  R.layout.outlet_address_layout: {
          return OutletAddressView.bind(view, bindingComponent);
        }
        case  R.layout.outlet_item: {
          return OutletItemBinding.bind(view, bindingComponent);
        }
        // payment_method_item and payment_method_item_oo are separate ids, each with a matching
        // Binding class.
        case  R.layout.payment_method_item: {
          return PaymentMethodItemBinding.bind(view, bindingComponent);
        }
        case  R.layout.payment_method_item_oo: {
          return PaymentMethodItemOoBinding.bind(view, bindingComponent);
        }
        case  R.layout.payment_mode_heading: {
          return PaymentModeHeadingBinding.bind(view, bindingComponent);
        }
        case  R.layout.payment_mode_item: {
          return PaymentModeItemBinding.bind(view, bindingComponent);
        }
        // pickup_layout, pickup_now_later and pickup_time_view come from three packages:
        // teldevik.com.tap, mybinding and databinding.
        case  R.layout.pickup_layout: {
          return PickupView.bind(view, bindingComponent);
        }
        case  R.layout.pickup_now_later: {
          return PickupNowLaterView.bind(view, bindingComponent);
        }
        case  R.layout.pickup_time_view: {
          return PickupTimeViewBinding.bind(view, bindingComponent);
        }
        case  R.layout.profile_list_item: {
          return ProfileListItemBinding.bind(view, bindingComponent);
        }
        // radio_item returns RadioView, the single radio row, while radio_view_list returns
        // RadioListView.
        case  R.layout.radio_item: {
          return RadioView.bind(view, bindingComponent);
        }
        case  R.layout.radio_view_list: {
          return RadioListView.bind(view, bindingComponent);
        }
        case  R.layout.remove_cart_addon_header_item: {
          return RemoveCartAddonHeaderView.bind(view, bindingComponent);
        }
        case  R.layout.remove_cart_addon_item: {
          return RemoveCartAddonView.bind(view, bindingComponent);
        }
        case  R.layout.retry_layout: {
          return RetryLayout.bind(view, bindingComponent);
        }
        case  R.layout.search_city: {
          return SearchCityView.bind(view, bindingComponent);
        }
        case  R.layout.search_container: {
          return SearchFragmentView.bind(view, bindingComponent);
        }
        case  R.layout.search_locator: {
          return SearchLocatorBinding.bind(view, bindingComponent);
        }
        case  R.layout.search_pincode: {
          return SearchPincodeView.bind(view, bindingComponent);
        }
        case  R.layout.send_otp_view: {
          return SendOtpView.bind(view, bindingComponent);
        }
        case  R.layout.share_feedback: {
          return ShareFeedbackView.bind(view, bindingComponent);
        }
        case  R.layout.small_menu_cart_layout: {
          return SmallMenuCartLayoutBinding.bind(view, bindingComponent);
        }
        // step_progres_item_view, spelled with one s as in R, returns StepViewItem. It is a
        // different id from step_progress_item, handled two cases later.
        case  R.layout.step_progres_item_view: {
          return StepViewItem.bind(view, bindingComponent);
        }
        // step_progress_container returns StepProgressContainer from the mybinding package, like
        // StepView and StepViewItem.
        case  R.layout.step_progress_container: {
          return StepProgressContainer.bind(view, bindingComponent);
        }
        // Unlike the other cases, StepView is created with new. The component is passed first and
        // the root is wrapped in a one-element array. This is the same constructor the View[]
        // overload calls, so binding step_progress_item from one root or from an array goes
        // through the same code. Each call allocates a new array and a new StepView.
        case  R.layout.step_progress_item: {
          return new StepView(bindingComponent, new View[]{view});
        }
        case  R.layout.store_locator_item: {
          return StoreLocatorItemView.bind(view, bindingComponent);
        }
        case  R.layout.suggested_location_list_item: {
          return SuggestedLocationListItemBinding.bind(view, bindingComponent);
        }
        case  R.layout.tax_item: {
          return TaxItemView.bind(view, bindingComponent);
        }
        // terms_and_conditions returns TermAndConditionsView, separate from
        // activity_terms_and_conditions near the top, which returns
        // ActivityTermsAndConditionsBinding.
        case  R.layout.terms_and_conditions: {
          return TermAndConditionsView.bind(view, bindingComponent);
        }
        case  R.layout.thankyou_error: {
          return ErrorView.bind(view, bindingComponent);
        }
        case  R.layout.timeline_fragment: {
          return TimelineView.bind(view, bindingComponent);
        }
        case  R.layout.timeline_item: {
          return TimelineItemBinding.bind(view, bindingComponent);
        }
        case  R.layout.total_summary_item: {
          return TotalSummaryItemBinding.bind(view, bindingComponent);
        }
        // variant_addon_picker_base, variant_fragment and variant_list_item return three different
        // classes. The list item binding comes from the databinding package.
        case  R.layout.variant_addon_picker_base: {
          return VariantAddonPickerBaseView.bind(view, bindingComponent);
        }
        case  R.layout.variant_fragment: {
          return VariantView.bind(view, bindingComponent);
        }
        case  R.layout.variant_list_item: {
          return VariantListItemBinding.bind(view, bindingComponent);
        }
    }
    // Reached for any id without a case, including 0. It returns null instead of throwing, leaving
    // the caller to decide what a missing binding means.
    return null;
  }

  /**
   * Overload for a layout whose views are passed as an array. It handles only step_progress_item.
   * Any other id, even one the single-view method handles, such as R.layout.cart_item, returns
   * null here, so callers must choose the overload that fits the layout.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    switch(layoutId) {
                case  R.layout.step_progress_item: {
          // The array reference is handed to StepView as received. Its length, its order and any
          // null elements are whatever the caller supplied, and this method checks none of them.
          return new StepView(bindingComponent, view);
        }
    }
    // Null for every id except R.layout.step_progress_item.
    return null;
  }
  /**
   * Converts a root view's tag string into a layout id. It switches on tag.hashCode() to select at
   * most one candidate and then confirms the match with equals, so a lookup costs one hash and one
   * string comparison. Each tag in the table has the form layout/<name>_0. The method returns 0
   * both for null and for any string not in the table, and the result cannot tell these two cases
   * apart.
   */
  int getLayoutId(String tag) {
      // Checked first because calling hashCode on a null tag would throw NullPointerException. 0
      // serves as the not-found result since Android never uses it as a resource id.
      if (tag == null) {
        return 0;
      }
      // String.hashCode is defined as s[0]*31^(n-1) + ... + s[n-1] in wrapping int arithmetic. It
      // therefore gives the same value on every run and device and can be matched against the
      // fixed labels below.
      final int code = tag.hashCode();
      // Each label is the hash of the string checked inside its case, and Java forbids duplicate
      // labels. Two tags with equal hashes would therefore have to share one case holding two
      // equals checks; each case here holds one. The cases run in ascending hash order, but order
      // does not affect matching.
      switch(code) {
        // The pattern used by every entry. If the hash matches but the text differs, for example
        // "layout/payment_mode_item_1", equals fails, break leaves the switch, and the method
        // returns 0 rather than a wrong id.
        case -2135484158: {
            if(tag.equals("layout/payment_mode_item_0")) {
                    return R.layout.payment_mode_item;
            }
            // Leaves the switch after a failed check, so control reaches return 0 instead of
            // falling into the next case's check.
            break;
        }
        // menu_list_item_non_image_0 and menu_list_item_0 share a prefix but have unrelated
        // hashes, so their cases sit far apart. A new entry is placed by its hash value, not by
        // name.
        case -2081294252: {
            if(tag.equals("layout/menu_list_item_non_image_0")) {
                    return R.layout.menu_list_item_non_image;
            }
            break;
        }
        case -1973414628: {
            if(tag.equals("layout/location_detected_item_0")) {
                    return R.layout.location_detected_item;
            }
            break;
        }
        // deliver_later_0 here and deliver_later2_0 at the label -113554570 differ in length.
        // Because of that their hashes share no simple relation, and a lookup for one never
        // reaches the other's case.
        case -1943324354: {
            if(tag.equals("layout/deliver_later_0")) {
                    return R.layout.deliver_later;
            }
            break;
        }
        case -1940198157: {
            if(tag.equals("layout/bring_change_0")) {
                    return R.layout.bring_change;
            }
            break;
        }
        case -1930921666: {
            if(tag.equals("layout/content_store_locator_0")) {
                    return R.layout.content_store_locator;
            }
            break;
        }
        case -1924963909: {
            if(tag.equals("layout/cart_list_scroll_fix_0")) {
                    return R.layout.cart_list_scroll_fix;
            }
            break;
        }
        case -1903592742: {
            if(tag.equals("layout/order_item_0")) {
                    return R.layout.order_item;
            }
            break;
        }
        case -1839888145: {
            if(tag.equals("layout/feedback_loyalty_popup_0")) {
                    return R.layout.feedback_loyalty_popup;
            }
            break;
        }
        case -1838854799: {
            if(tag.equals("layout/cards_container_0")) {
                    return R.layout.cards_container;
            }
            break;
        }
        case -1765887558: {
            if(tag.equals("layout/choose_payment_gateway_new_0")) {
                    return R.layout.choose_payment_gateway_new;
            }
            break;
        }
        case -1718977482: {
            if(tag.equals("layout/city_list_item_0")) {
                    return R.layout.city_list_item;
            }
            break;
        }
        case -1712976543: {
            if(tag.equals("layout/add_menu_item_0")) {
                    return R.layout.add_menu_item;
            }
            break;
        }
        case -1694294373: {
            if(tag.equals("layout/share_feedback_0")) {
                    return R.layout.share_feedback;
            }
            break;
        }
        case -1651353141: {
            if(tag.equals("layout/gallery_thumbnail_0")) {
                    return R.layout.gallery_thumbnail;
            }
            break;
        }
        case -1647996482: {
            if(tag.equals("layout/banner_image_0")) {
                    return R.layout.banner_image;
            }
            break;
        }
        case -1645151065: {
            if(tag.equals("layout/menu_category_description_0")) {
                    return R.layout.menu_category_description;
            }
            break;
        }
        case -1584968887: {
            if(tag.equals("layout/faq_list_view_0")) {
                    return R.layout.faq_list_view;
            }
            break;
        }
        case -1529000649: {
            if(tag.equals("layout/small_menu_cart_layout_0")) {
                    return R.layout.small_menu_cart_layout;
            }
            break;
        }
        case -1516151670: {
            if(tag.equals("layout/pickup_time_view_0")) {
                    return R.layout.pickup_time_view;
            }
            break;
        }
        case -1504066454: {
            if(tag.equals("layout/fragment_events_failed_0")) {
                    return R.layout.fragment_events_failed;
            }
            break;
        }
        case -1482694373: {
            if(tag.equals("layout/checkbox_item_0")) {
                    return R.layout.checkbox_item;
            }
            break;
        }
        case -1477314138: {
            if(tag.equals("layout/variant_list_item_0")) {
                    return R.layout.variant_list_item;
            }
            break;
        }
        case -1474462435: {
            if(tag.equals("layout/tax_item_0")) {
                    return R.layout.tax_item;
            }
            break;
        }
        case -1449924846: {
            if(tag.equals("layout/auto_detect_fragment_0")) {
                    return R.layout.auto_detect_fragment;
            }
            break;
        }
        case -1396899742: {
            if(tag.equals("layout/fragment_loyalty_history_0")) {
                    return R.layout.fragment_loyalty_history;
            }
            break;
        }
        case -1394721466: {
            if(tag.equals("layout/event_bottom_sheet_0")) {
                    return R.layout.event_bottom_sheet;
            }
            break;
        }
        case -1379447691: {
            if(tag.equals("layout/cart_layout_0")) {
                    return R.layout.cart_layout;
            }
            break;
        }
        case -1374205910: {
            if(tag.equals("layout/header_list_view_0")) {
                    return R.layout.header_list_view;
            }
            break;
        }
        case -1367829252: {
            if(tag.equals("layout/cart_add_item_0")) {
                    return R.layout.cart_add_item;
            }
            break;
        }
        case -1339685155: {
            if(tag.equals("layout/cart_list_feedback_0")) {
                    return R.layout.cart_list_feedback;
            }
            break;
        }
        case -1338134329: {
            if(tag.equals("layout/delivery_fragment_0")) {
                    return R.layout.delivery_fragment;
            }
            break;
        }
        case -1282994620: {
            if(tag.equals("layout/menu_remove_item_0")) {
                    return R.layout.menu_remove_item;
            }
            break;
        }
        case -1229904226: {
            if(tag.equals("layout/content_order_detail_0")) {
                    return R.layout.content_order_detail;
            }
            break;
        }
        case -1215373254: {
            if(tag.equals("layout/offers_popup_0")) {
                    return R.layout.offers_popup;
            }
            break;
        }
        case -1180592148: {
            if(tag.equals("layout/remove_cart_addon_item_0")) {
                    return R.layout.remove_cart_addon_item;
            }
            break;
        }
        case -1136844913: {
            if(tag.equals("layout/checkout_layout_0")) {
                    return R.layout.checkout_layout;
            }
            break;
        }
        case -1129552828: {
            if(tag.equals("layout/offer_like_menu_item_0")) {
                    return R.layout.offer_like_menu_item;
            }
            break;
        }
        case -1113140648: {
            if(tag.equals("layout/activity_events_details_0")) {
                    return R.layout.activity_events_details;
            }
            break;
        }
        case -1063846505: {
            if(tag.equals("layout/retry_layout_0")) {
                    return R.layout.retry_layout;
            }
            break;
        }
        case -986143315: {
            if(tag.equals("layout/loyalty_history_item_0")) {
                    return R.layout.loyalty_history_item;
            }
            break;
        }
        case -972699216: {
            if(tag.equals("layout/fragment_more_0")) {
                    return R.layout.fragment_more;
            }
            break;
        }
        case -949568715: {
            if(tag.equals("layout/variant_addon_picker_base_0")) {
                    return R.layout.variant_addon_picker_base;
            }
            break;
        }
        case -927869859: {
            if(tag.equals("layout/filter_layout_0")) {
                    return R.layout.filter_layout;
            }
            break;
        }
        case -925883971: {
            if(tag.equals("layout/payment_method_item_oo_0")) {
                    return R.layout.payment_method_item_oo;
            }
            break;
        }
        case -908506986: {
            if(tag.equals("layout/pickup_now_later_0")) {
                    return R.layout.pickup_now_later;
            }
            break;
        }
        case -862730275: {
            if(tag.equals("layout/cart_addon_header_item_0")) {
                    return R.layout.cart_addon_header_item;
            }
            break;
        }
        case -861230412: {
            if(tag.equals("layout/thankyou_error_0")) {
                    return R.layout.thankyou_error;
            }
            break;
        }
        case -850689685: {
            if(tag.equals("layout/menu_toolbar_spinner_0")) {
                    return R.layout.menu_toolbar_spinner;
            }
            break;
        }
        case -818533065: {
            if(tag.equals("layout/fragment_events_details_0")) {
                    return R.layout.fragment_events_details;
            }
            break;
        }
        case -813836435: {
            if(tag.equals("layout/dynamic_question_radio_list_item_0")) {
                    return R.layout.dynamic_question_radio_list_item;
            }
            break;
        }
        case -788370641: {
            if(tag.equals("layout/feedback_cart_preview_0")) {
                    return R.layout.feedback_cart_preview;
            }
            break;
        }
        case -769504812: {
            if(tag.equals("layout/activity_terms_and_conditions_0")) {
                    return R.layout.activity_terms_and_conditions;
            }
            break;
        }
        case -748217218: {
            if(tag.equals("layout/fragment_register_0")) {
                    return R.layout.fragment_register;
            }
            break;
        }
        case -661024594: {
            if(tag.equals("layout/dynamic_questions_list_item_0")) {
                    return R.layout.dynamic_questions_list_item;
            }
            break;
        }
        case -635919583: {
            if(tag.equals("layout/bring_change_item_0")) {
                    return R.layout.bring_change_item;
            }
            break;
        }
        case -625016145: {
            if(tag.equals("layout/event_booking_user_details_0")) {
                    return R.layout.event_booking_user_details;
            }
            break;
        }
        case -606289523: {
            if(tag.equals("layout/radio_item_0")) {
                    return R.layout.radio_item;
            }
            break;
        }
        case -597899850: {
            if(tag.equals("layout/loyaly_notificatoin_menu_0")) {
                    return R.layout.loyaly_notificatoin_menu;
            }
            break;
        }
        case -576634065: {
            if(tag.equals("layout/content_profile_0")) {
                    return R.layout.content_profile;
            }
            break;
        }
        case -531564153: {
            if(tag.equals("layout/base_dialog_tilte_subtitle_close_0")) {
                    return R.layout.base_dialog_tilte_subtitle_close;
            }
            break;
        }
        case -507640096: {
            if(tag.equals("layout/search_container_0")) {
                    return R.layout.search_container;
            }
            break;
        }
        case -498069569: {
            if(tag.equals("layout/banner_layout_pre_lollipop_0")) {
                    return R.layout.banner_layout_pre_lollipop;
            }
            break;
        }
        case -387474889: {
            if(tag.equals("layout/error_layout_0")) {
                    return R.layout.error_layout;
            }
            break;
        }
        case -385842557: {
            if(tag.equals("layout/forgot_password_0")) {
                    return R.layout.forgot_password;
            }
            break;
        }
        case -372600746: {
            if(tag.equals("layout/fragment_my_events_details_0")) {
                    return R.layout.fragment_my_events_details;
            }
            break;
        }
        case -340560576: {
            if(tag.equals("layout/fragment_verify_otp_0")) {
                    return R.layout.fragment_verify_otp;
            }
            break;
        }
        case -290788355: {
            if(tag.equals("layout/cart_addon_item_0")) {
                    return R.layout.cart_addon_item;
            }
            break;
        }
        // activity_login_0 resolves to R.layout.activity_login, which getDataBinder binds with
        // LoginView. The two methods together take a tag all the way to a binding class.
        case -237232145: {
            if(tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
            }
            break;
        }
        case -214513355: {
            if(tag.equals("layout/search_locator_0")) {
                    return R.layout.search_locator;
            }
            break;
        }
        case -131685036: {
            if(tag.equals("layout/customer_details_layout_0")) {
                    return R.layout.customer_details_layout;
            }
            break;
        }
        case -113554570: {
            if(tag.equals("layout/deliver_later2_0")) {
                    return R.layout.deliver_later2;
            }
            break;
        }
        case -104596358: {
            if(tag.equals("layout/layout_taxes_0")) {
                    return R.layout.layout_taxes;
            }
            break;
        }
        case -87830652: {
            if(tag.equals("layout/payment_method_item_0")) {
                    return R.layout.payment_method_item;
            }
            break;
        }
        case -57628118: {
            if(tag.equals("layout/menu_list_item_0")) {
                    return R.layout.menu_list_item;
            }
            break;
        }
        // step_progres_item_view_0 keeps the one-s spelling of its R field. A tag spelled
        // "progress" would instead match only if it equalled step_progress_item_0 further down.
        case -52220581: {
            if(tag.equals("layout/step_progres_item_view_0")) {
                    return R.layout.step_progres_item_view;
            }
            break;
        }
        case -42516771: {
            if(tag.equals("layout/timeline_item_0")) {
                    return R.layout.timeline_item;
            }
            break;
        }
        case 19961280: {
            if(tag.equals("layout/radio_view_list_0")) {
                    return R.layout.radio_view_list;
            }
            break;
        }
        case 77835856: {
            if(tag.equals("layout/fragment_thankyou_0")) {
                    return R.layout.fragment_thankyou;
            }
            break;
        }
        case 78294140: {
            if(tag.equals("layout/home_fragment_0")) {
                    return R.layout.home_fragment;
            }
            break;
        }
        case 99443625: {
            if(tag.equals("layout/faq_answer_view_0")) {
                    return R.layout.faq_answer_view;
            }
            break;
        }
        case 153237977: {
            if(tag.equals("layout/pickup_layout_0")) {
                    return R.layout.pickup_layout;
            }
            break;
        }
        case 160880879: {
            if(tag.equals("layout/add_item_small_0")) {
                    return R.layout.add_item_small;
            }
            break;
        }
        case 167162935: {
            if(tag.equals("layout/fragment_loyalty_profile_0")) {
                    return R.layout.fragment_loyalty_profile;
            }
            break;
        }
        case 182226606: {
            if(tag.equals("layout/search_city_0")) {
                    return R.layout.search_city;
            }
            break;
        }
        case 218084135: {
            if(tag.equals("layout/menu_with_category_item_0")) {
                    return R.layout.menu_with_category_item;
            }
            break;
        }
        case 236548612: {
            if(tag.equals("layout/offers_fragment_0")) {
                    return R.layout.offers_fragment;
            }
            break;
        }
        case 282109243: {
            if(tag.equals("layout/fragment_tickets_selection_0")) {
                    return R.layout.fragment_tickets_selection;
            }
            break;
        }
        case 366786799: {
            if(tag.equals("layout/activity_profile_0")) {
                    return R.layout.activity_profile;
            }
            break;
        }
        case 370512200: {
            if(tag.equals("layout/cart_item_feedback_0")) {
                    return R.layout.cart_item_feedback;
            }
            break;
        }
        case 397444144: {
            if(tag.equals("layout/content_edit_profile_0")) {
                    return R.layout.content_edit_profile;
            }
            break;
        }
        case 411416154: {
            if(tag.equals("layout/timeline_fragment_0")) {
                    return R.layout.timeline_fragment;
            }
            break;
        }
        case 419703675: {
            if(tag.equals("layout/content_loyalty_profile_fragment_0")) {
                    return R.layout.content_loyalty_profile_fragment;
            }
            break;
        }
        case 424895032: {
            if(tag.equals("layout/feedback_button_0")) {
                    return R.layout.feedback_button;
            }
            break;
        }
        case 426157769: {
            if(tag.equals("layout/fragment_forgot_change_password_0")) {
                    return R.layout.fragment_forgot_change_password;
            }
            break;
        }
        case 495592563: {
            if(tag.equals("layout/fragment_event_cancelled_0")) {
                    return R.layout.fragment_event_cancelled;
            }
            break;
        }
        case 503582369: {
            if(tag.equals("layout/search_pincode_0")) {
                    return R.layout.search_pincode;
            }
            break;
        }
        case 515564618: {
            if(tag.equals("layout/menu_list_0")) {
                    return R.layout.menu_list;
            }
            break;
        }
        case 524050960: {
            if(tag.equals("layout/all_events_fragment_item_0")) {
                    return R.layout.all_events_fragment_item;
            }
            break;
        }
        // card_view1_0, card_view2_0 and card_view3_0 differ only in the digit three characters
        // from the end, which String.hashCode weights by 31^2 = 961. The digit rises by one each
        // time, so the labels rise by 961: 552765299, 552766260, 552767221.
        case 552765299: {
            if(tag.equals("layout/card_view1_0")) {
                    return R.layout.card_view1;
            }
            break;
        }
        case 552766260: {
            if(tag.equals("layout/card_view2_0")) {
                    return R.layout.card_view2;
            }
            break;
        }
        case 552767221: {
            if(tag.equals("layout/card_view3_0")) {
                    return R.layout.card_view3;
            }
            break;
        }
        case 635429735: {
            if(tag.equals("layout/add_item_0")) {
                    return R.layout.add_item;
            }
            break;
        }
        case 657706105: {
            if(tag.equals("layout/add_item_menu_0")) {
                    return R.layout.add_item_menu;
            }
            break;
        }
        case 675546740: {
            if(tag.equals("layout/fragment_events_pay_now_0")) {
                    return R.layout.fragment_events_pay_now;
            }
            break;
        }
        case 681577728: {
            if(tag.equals("layout/variant_fragment_0")) {
                    return R.layout.variant_fragment;
            }
            break;
        }
        case 690512436: {
            if(tag.equals("layout/address_item_0")) {
                    return R.layout.address_item;
            }
            break;
        }
        case 728610975: {
            if(tag.equals("layout/cart_preview_0")) {
                    return R.layout.cart_preview;
            }
            break;
        }
        case 748317336: {
            if(tag.equals("layout/content_gallery_0")) {
                    return R.layout.content_gallery;
            }
            break;
        }
        case 780615029: {
            if(tag.equals("layout/payment_mode_heading_0")) {
                    return R.layout.payment_mode_heading;
            }
            break;
        }
        case 823359569: {
            if(tag.equals("layout/outlet_item_0")) {
                    return R.layout.outlet_item;
            }
            break;
        }
        case 854412508: {
            if(tag.equals("layout/send_otp_view_0")) {
                    return R.layout.send_otp_view;
            }
            break;
        }
        case 915933710: {
            if(tag.equals("layout/terms_and_conditions_0")) {
                    return R.layout.terms_and_conditions;
            }
            break;
        }
        case 1011877552: {
            if(tag.equals("layout/store_locator_item_0")) {
                    return R.layout.store_locator_item;
            }
            break;
        }
        case 1018757388: {
            if(tag.equals("layout/activity_about_us_0")) {
                    return R.layout.activity_about_us;
            }
            break;
        }
        case 1029069395: {
            if(tag.equals("layout/outlet_address_layout_0")) {
                    return R.layout.outlet_address_layout;
            }
            break;
        }
        case 1073930650: {
            if(tag.equals("layout/menu_with_notification_item_0")) {
                    return R.layout.menu_with_notification_item;
            }
            break;
        }
        case 1079086100: {
            if(tag.equals("layout/menu_search_0")) {
                    return R.layout.menu_search;
            }
            break;
        }
        case 1141219606: {
            if(tag.equals("layout/gallery_item_0")) {
                    return R.layout.gallery_item;
            }
            break;
        }
        case 1148867805: {
            if(tag.equals("layout/total_summary_item_0")) {
                    return R.layout.total_summary_item;
            }
            break;
        }
        case 1155354872: {
            if(tag.equals("layout/fragment_events_payment_status_0")) {
                    return R.layout.fragment_events_payment_status;
            }
            break;
        }
        case 1158652174: {
            if(tag.equals("layout/remove_cart_addon_header_item_0")) {
                    return R.layout.remove_cart_addon_header_item;
            }
            break;
        }
        case 1255196444: {
            if(tag.equals("layout/content_outlet_gallery_0")) {
                    return R.layout.content_outlet_gallery;
            }
            break;
        }
        case 1319688796: {
            if(tag.equals("layout/suggested_location_list_item_0")) {
                    return R.layout.suggested_location_list_item;
            }
            break;
        }
        // layout/step_progress_item_0 resolves to the one id that both getDataBinder overloads
        // accept.
        case 1363068584: {
            if(tag.equals("layout/step_progress_item_0")) {
                    return R.layout.step_progress_item;
            }
            break;
        }
        case 1383064708: {
            if(tag.equals("layout/content_order_tracking_0")) {
                    return R.layout.content_order_tracking;
            }
            break;
        }
        case 1388732053: {
            if(tag.equals("layout/events_select_ticket_item_0")) {
                    return R.layout.events_select_ticket_item;
            }
            break;
        }
        case 1389707515: {
            if(tag.equals("layout/my_events_fragment_item_0")) {
                    return R.layout.my_events_fragment_item;
            }
            break;
        }
        case 1401695888: {
            if(tag.equals("layout/content_change_password_0")) {
                    return R.layout.content_change_password;
            }
            break;
        }
        case 1404984127: {
            if(tag.equals("layout/fragment_events_payment_complete_0")) {
                    return R.layout.fragment_events_payment_complete;
            }
            break;
        }
        case 1583537354: {
            if(tag.equals("layout/profile_list_item_0")) {
                    return R.layout.profile_list_item;
            }
            break;
        }
        case 1607354830: {
            if(tag.equals("layout/step_progress_container_0")) {
                    return R.layout.step_progress_container;
            }
            break;
        }
        case 1623663079: {
            if(tag.equals("layout/fragment_choose_address_0")) {
                    return R.layout.fragment_choose_address;
            }
            break;
        }
        case 1632416926: {
            if(tag.equals("layout/cart_item_0")) {
                    return R.layout.cart_item;
            }
            break;
        }
        case 1668817555: {
            if(tag.equals("layout/fragment_remove_menu_item_0")) {
                    return R.layout.fragment_remove_menu_item;
            }
            break;
        }
        case 1670267637: {
            if(tag.equals("layout/cart_preview_item_0")) {
                    return R.layout.cart_preview_item;
            }
            break;
        }
        case 1708569449: {
            if(tag.equals("layout/cart_list_0")) {
                    return R.layout.cart_list;
            }
            break;
        }
        case 1821740761: {
            if(tag.equals("layout/my_events_fragment_0")) {
                    return R.layout.my_events_fragment;
            }
            break;
        }
        case 1837481676: {
            if(tag.equals("layout/content_about_us_0")) {
                    return R.layout.content_about_us;
            }
            break;
        }
        case 1847315134: {
            if(tag.equals("layout/offers_menu_fragment_0")) {
                    return R.layout.offers_menu_fragment;
            }
            break;
        }
        case 1854667134: {
            if(tag.equals("layout/fragment_add_new_address_0")) {
                    return R.layout.fragment_add_new_address;
            }
            break;
        }
        case 1900148453: {
            if(tag.equals("layout/events_ticket_summary_0")) {
                    return R.layout.events_ticket_summary;
            }
            break;
        }
        case 1946941104: {
            if(tag.equals("layout/order_online_payment_fragment_0")) {
                    return R.layout.order_online_payment_fragment;
            }
            break;
        }
        case 1986887961: {
            if(tag.equals("layout/choose_payment_gateway_0")) {
                    return R.layout.choose_payment_gateway;
            }
            break;
        }
        case 2003271460: {
            if(tag.equals("layout/gallery_outlet_item_0")) {
                    return R.layout.gallery_outlet_item;
            }
            break;
        }
        case 2086927372: {
            if(tag.equals("layout/offer_item_0")) {
                    return R.layout.offer_item;
            }
            break;
        }
        case 2138052487: {
            if(tag.equals("layout/loyalty_points_pannel_0")) {
                    return R.layout.loyalty_points_pannel;
            }
            break;
        }
      }
      // Reached when no case matched the hash or its equals check failed. The same 0 is returned
      // for a null tag, and passing it on to getDataBinder gives null.
      return 0;
  }
  /**
   * Returns the property name for a numeric binding-resource id by using the id as an index into
   * the key array. For example, id 0 gives "_all", id 1 gives "actionHandler" and id 4 gives
   * "addItemModel". Because ids are positions in that array, inserting a name anywhere but the end
   * moves every later name to a new id.
   */
  String convertBrIdToString(int id) {
    // Rejects negative ids and ids at or past the array length before indexing, so -1 or
    // sKeys.length yields null instead of ArrayIndexOutOfBoundsException. Reading sKeys here is
    // what first loads InnerBrLookup.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Every entry is a non-null literal, so a null result from this method means only that the id
    // was out of range.
    return InnerBrLookup.sKeys[id];
  }
    /**
     * Holder class: Java initialises a class on its first active use, so the array is built only
     * on the first convertBrIdToString call. The JVM's class-initialisation locking makes that
     * happen once, even when several threads arrive together.
     */
    private static class InnerBrLookup {
        /**
         * The entries run in ascending character-code order, so uppercase letters sort before
         * lowercase. "_all" comes first because '_' sorts before every lowercase letter, and, for
         * example, "listViewModel" precedes "listener". Each name's id is its rank in this order.
         */
        static String[] sKeys = new String[] {
            "_all"
            ,"actionHandler"
            ,"actionMessage"
            ,"actionType"
            ,"addItemModel"
            ,"addMenuView"
            ,"addonName"
            ,"addonNameWithOutPrice"
            ,"addressModel"
            ,"alwaysShowSummary"
            ,"amount"
            ,"answer"
            ,"appliedCoupunText"
            ,"balance"
            ,"bannerImageModel"
            ,"bindingHelper"
            ,"bookTicketsHandler"
            ,"bookedEvent"
            ,"bottomSheetHandler"
            ,"bringChangeModel"
            ,"buttonHandler"
            ,"cancellable"
            ,"cardDataPresenter"
            ,"cardDrawable"
            ,"cardModel"
            ,"cardRadius"
            ,"cartAddCount"
            ,"cartAddon"
            ,"cartAddonHeader"
            ,"cartItemModel"
            ,"cartLabel"
            ,"cartModel"
            ,"cartPreviewModel"
            ,"categoryDescription"
            ,"categoryName"
            ,"changePasswordModel"
            ,"checkBoxModel"
            ,"chooseAddressModel"
            ,"cityModel"
            ,"cityName"
            ,"citySelected"
            ,"contentStoreModel"
            ,"contextModel"
            ,"count"
            ,"couponApplied"
            ,"credit"
            ,"currency"
            ,"customerDetailsModel"
            ,"customerDetailsPresenter"
            ,"date"
            ,"datePickerModel"
            ,"dateSelected"
            ,"dateTimeSelected"
            ,"deliveryModel"
            ,"disabled"
            ,"dynamicQuestHandler"
            ,"dynamicQuestionModel"
            ,"editProfileModel"
            ,"emailPrimary"
            ,"enabled"
            ,"errorIcon"
            ,"errorMessage"
            ,"errorMessageModel"
            ,"errorModel"
            ,"errorTitleModel"
            ,"expanded"
            ,"expiryString"
            ,"faqActionHandler"
            ,"faqModel"
            ,"feedbackCartModel"
            ,"feedbackEnabled"
            ,"feedbackModel"
            ,"filterBy"
            ,"filterByString"
            ,"filterModel"
            ,"first"
            ,"forgotPasswordModel"
            ,"galleryHanlder"
            ,"galleryItemModel"
            ,"galleryModel"
            ,"galleryOutletViewModel"
            ,"hasError"
            ,"hasLoyaltyPointsToRedeem"
            ,"hasMinAmount"
            ,"hasResults"
            ,"header"
            ,"headerItem"
            ,"headerSpannedText"
            ,"homeModel"
            ,"imageUrl"
            ,"isTicketSummary"
            ,"itemClickListener"
            ,"itemName"
            ,"last"
            ,"listViewModel"
            ,"listener"
            ,"loading"
            ,"locationDetected"
            ,"locationNameAvailable"
            ,"locationOpen"
            ,"locationSelectedValid"
            ,"loyaltyEnabled"
            ,"loyaltyHistoryItem"
            ,"loyaltyHistoryModel"
            ,"loyaltyName"
            ,"loyaltyNotificationModel"
            ,"loyaltyPoints"
            ,"loyaltyProfileModel"
            ,"loyaltyText"
            ,"loyaltyViewItem"
            ,"margin"
            ,"menuItemModel"
            ,"menuOfferItemModel"
            ,"menuSearchModel"
            ,"menuTabModel"
            ,"message"
            ,"minAmount"
            ,"model"
            ,"moduleModel"
            ,"moreFragmentModel"
            ,"msg"
            ,"myEventsHandler"
            ,"myEventsModel"
            ,"mycartview"
            ,"mypaymentHandler"
            ,"mypaymentHandlerOO"
            ,"name"
            ,"negative"
            ,"negativeState"
            ,"noLoyaltyPointsString"
            ,"nonVeg"
            ,"notificationPresenter"
            ,"number"
            ,"offer"
            ,"offersModel"
            ,"offersPopupModel"
            ,"offersPresenter"
            ,"optionSelected"
            ,"orderComment"
            ,"orderData"
            ,"orderDetailModel"
            ,"orderEstimatedTime"
            ,"orderId"
            ,"orderItemModel"
            ,"orderListModel"
            ,"orderOnlinePaymentModel"
            ,"orderTime"
            ,"otp"
            ,"otpModel"
            ,"otpOverCall"
            ,"outlet"
            ,"outletAddress"
            ,"outletAddressModel"
            ,"outletClosedError"
            ,"outletModelData"
            ,"paymentCompleteFailedHelper"
            ,"paymentGatewaySelected"
            ,"paymentMethodModel"
            ,"paymentMethodModelOO"
            ,"paymentViewModel"
            ,"perTicketTotalCountText"
            ,"phoneNo"
            ,"pickupMenuModel"
            ,"pickupModel"
            ,"pickupTimeModel"
            ,"placeholder"
            ,"points"
            ,"pointsToRedeem"
            ,"preOrder"
            ,"preOrderOnly"
            ,"preOrderSlotsEmpty"
            ,"previousEnabled"
            ,"profileModel"
            ,"quantity"
            ,"quesOptionsHandler"
            ,"questionChecked"
            ,"questionsOptionsModel"
            ,"radioListModel"
            ,"radioModel"
            ,"rating"
            ,"ratingEnabled"
            ,"registerModel"
            ,"registeredUser"
            ,"removeMenuModel"
            ,"requestChangeModel"
            ,"resendText"
            ,"running"
            ,"search"
            ,"searchCityModel"
            ,"searchCityPresenter"
            ,"searchLocatorModel"
            ,"searchPincodeModel"
            ,"selected"
            ,"selectedAddress"
            ,"selectedCityName"
            ,"selectedCityText"
            ,"selectedLocationName"
            ,"selectedTimeSlot"
            ,"selectedVendor"
            ,"sendOtpModel"
            ,"show"
            ,"showAddress"
            ,"showBalanace"
            ,"showCartIcon"
            ,"showDescription"
            ,"showDivider"
            ,"showError"
            ,"showFeedback"
            ,"showItems"
            ,"showMap"
            ,"showMyAddress"
            ,"showOtpField"
            ,"showOtpOverCall"
            ,"showOtpOverSmsEmail"
            ,"showSummary"
            ,"showTime"
            ,"stepProgressModel"
            ,"stepViewList"
            ,"stepViewModel"
            ,"steps"
            ,"substring"
            ,"suggestedLocationModel"
            ,"takeAway"
            ,"taxModel"
            ,"taxesListViewModel"
            ,"text"
            ,"textAnswer"
            ,"thankyoutModel"
            ,"ticketModel"
            ,"time"
            ,"timelineItemModel"
            ,"timelineModel"
            ,"title"
            ,"total"
            ,"totalPayable"
            ,"totalSelectedTicketsCountText"
            ,"totalSelectedTicketsSumText"
            ,"totalTickets"
            ,"type"
            ,"userDetailsModel"
            ,"userModel"
            ,"userVerifiedModel"
            ,"username"
            ,"variantItemModel"
            ,"variantModel"
            ,"veg"
            ,"worth"
        };
    }
}
