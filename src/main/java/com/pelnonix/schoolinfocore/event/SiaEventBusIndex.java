/*
 * Tells greenrobot EventBus ahead of time which methods of each listed app class receive which
 * event types, so the bus can read subscriber methods from a table instead of scanning those
 * classes by reflection. A static block fills one map from subscriber class to a
 * SimpleSubscriberInfo, which holds method names, event types, thread modes, priorities and sticky
 * flags; getSubscriberInfo only reads that map. The bus consults the index only after it is added
 * to the bus's builder, and it then asks it about each class being registered. Event types used
 * here without an import resolve to this same package.
 */
package com.pelnonix.schoolinfocore.event;

import com.pelnonix.schoolinfocore.event.content.AbDaysChangedEvent;
import com.pelnonix.schoolinfocore.event.content.AppStoreLinksChangedEvent;
import com.pelnonix.schoolinfocore.event.content.CalendarsChangedEvent;
import com.pelnonix.schoolinfocore.event.content.ContactsChangedEvent;
import com.pelnonix.schoolinfocore.event.content.DocumentsChangedEvent;
import com.pelnonix.schoolinfocore.event.content.FormsChangedEvent;
import com.pelnonix.schoolinfocore.event.content.InfoPagesChangedEvent;
import com.pelnonix.schoolinfocore.event.content.LocationsChangedEvent;
import com.pelnonix.schoolinfocore.event.content.NewsChangedEvent;
import com.pelnonix.schoolinfocore.event.content.PicturesChangedEvent;
import com.pelnonix.schoolinfocore.event.content.QuickLinksChangedEvent;
import com.pelnonix.schoolinfocore.event.content.ResourceSetChangedEvent;
import com.pelnonix.schoolinfocore.event.content.ResourceSetNotChangedEvent;
import com.pelnonix.schoolinfocore.event.content.SponsorsChangedEvent;
import com.pelnonix.schoolinfocore.event.content.VideoTourChangedEvent;
import com.pelnonix.schoolinfocore.event.conversation.ChatAttachmentClickedEvent;
import com.pelnonix.schoolinfocore.event.conversation.ChatAttachmentScaleChangedEvent;
import com.pelnonix.schoolinfocore.event.conversation.ChatMessageClicked;
import com.pelnonix.schoolinfocore.event.conversation.ConversationCreatedEvent;
import com.pelnonix.schoolinfocore.event.conversation.ConversationEditedEvent;
import com.pelnonix.schoolinfocore.event.conversation.ConversationJoinRequestMessageClickedEvent;
import com.pelnonix.schoolinfocore.event.conversation.ConversationJoinRequestSelectionChanged;
import com.pelnonix.schoolinfocore.event.conversation.ConversationJoinRequestSentEvent;
import com.pelnonix.schoolinfocore.event.conversation.ConversationMessageDeleteStartedEvent;
import com.pelnonix.schoolinfocore.event.conversation.ConversationMessageEditStartedEvent;
import com.pelnonix.schoolinfocore.event.conversation.ConversationMessageHideStartedEvent;
import com.pelnonix.schoolinfocore.event.conversation.ConversationMessageImageShareClickedEvent;
import com.pelnonix.schoolinfocore.event.conversation.ConversationMessageMarkedAsReadEvent;
import com.pelnonix.schoolinfocore.event.conversation.ConversationMessageViewDetailsClickedEvent;
import com.pelnonix.schoolinfocore.event.conversation.ConversationParticipantSelectionChanged;
import com.pelnonix.schoolinfocore.event.conversation.EmojiSelectedEvent;
import com.pelnonix.schoolinfocore.event.conversation.OnlineUsersChangedEvent;
import com.pelnonix.schoolinfocore.event.conversation.SendChatAttachmentsMessageEvent;
import com.pelnonix.schoolinfocore.event.conversation.SiteConversationSettingsChangedEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Stateless apart from the static map, so every instance answers lookups from the same shared
 * data.
 */
public class SiaEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by exact Class objects, so a lookup for a subclass misses unless that subclass has its
     * own entry. The map is written only during class initialization, which the JVM finishes
     * before any thread can call getSubscriberInfo, so later reads need no locking.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Filled entirely by the putIndex calls below and never changed afterwards; each call adds
        // one subscriber class with its full list of handlers.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument on this and every entry below is the library's shouldCheckSuperclass
        // flag. In SubscriberMethodInfo, the two-argument form delivers on ThreadMode.POSTING, the
        // thread that called post, with priority 0 and no sticky delivery. The three-argument form
        // sets only the thread mode. MAIN hands the event to the Android main thread. BACKGROUND
        // runs it on a background thread when it is posted from the main thread, and otherwise on
        // the posting thread. Here the socket and touch handlers run on MAIN because they
        // presumably touch views.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.ConversationsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConversationCreated", ConversationCreatedEvent.class),
            new SubscriberMethodInfo("onConversationEdited", ConversationEditedEvent.class),
            new SubscriberMethodInfo("onSocketServiceStateChangedEvent", SocketServiceStateChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onConversationMessageMarkedAsRead", ConversationMessageMarkedAsReadEvent.class),
            new SubscriberMethodInfo("onSiteConversationSettingsChanged", SiteConversationSettingsChangedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onTouchOutsideOfEditText", TouchOutsideOfEditTextEvent.class, ThreadMode.MAIN),
        }));

        // ContactSubscriptionChangedEvent is also indexed for MyContactAlertsFragment, so while
        // both are registered, one post reaches both handlers.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.contactdetails.ContactDetailsAlertsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSubscriptionChanged", ContactSubscriptionChangedEvent.class),
        }));

        // Declares no thread mode, so onLocationsChanged runs on whichever thread posts
        // LocationsChangedEvent. MapFragment and ResourceViewerService take the same event the
        // same way.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.LocationAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLocationsChanged", LocationsChangedEvent.class),
        }));

        // The finder resolves the method from the name string together with the event type. This
        // entry therefore needs an onContactsUpdated method on PictureListItemAdapter that takes
        // PicturesChangedEvent. The compiler does not check these strings, so renaming the method
        // without editing this entry fails only when the class registers.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.PictureListItemAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactsUpdated", PicturesChangedEvent.class),
        }));

        // Login errors reach onLoginError on the posting thread, so any view work in the handler
        // depends on where the error is posted.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.login.LoginMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginError", LoginErrorEvent.class),
        }));

        // Both handlers are pinned to MAIN, so network and socket state changes posted from worker
        // threads still arrive on the UI thread. ConversationsFragment and ChatFragment use the
        // same MAIN mode for the socket event.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.view.NetworkStatusIndicator.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", NetworkStateChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSocketServiceStateChangedEvent", SocketServiceStateChangedEvent.class, ThreadMode.MAIN),
        }));

        // The five-argument form is thread mode, priority and sticky flag. With sticky set to
        // true, registering also delivers the most recent LocationProviderChangedEvent sent with
        // postSticky, if there is one, so the activity sees the current provider state without
        // waiting for the next change. DistrictSetupActivity and RegisterBasicInfoFragment
        // subscribe the same way.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.activity.PortalAppActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLocationProviderChanged", LocationProviderChangedEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // KeyboardVisibilityChangedEvent is indexed for several classes with different modes. It
        // runs on MAIN here and in RegisterFragment, and on the posting thread in ChatFragment and
        // OfflineFragmentBase.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.videotour.VideoTourFormViewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onKeyboardVisibilityChanged", KeyboardVisibilityChangedEvent.class, ThreadMode.MAIN),
        }));

        // Reacts to InfoPagesChangedEvent on the posting thread. InfoPageAdapter and
        // ResourceViewerService receive the same event.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.InfoPageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInfoPagesChanged", InfoPagesChangedEvent.class),
        }));

        // Same pair of MAIN handlers as DrawerItemView, so one ContentUpdatedEvent or
        // ContentSeenByUserEvent post updates both kinds of menu item on the UI thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.view.GridMenuItemView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContentUpdated", ContentUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContentSeenByUser", ContentSeenByUserEvent.class, ThreadMode.MAIN),
        }));

        // ContactsChangedEvent is indexed for four classes: this adapter,
        // AddOrEditMyAssignmentClassFragment, ResourceViewerService and ContactDetailsFragment.
        // All four take it on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.ContactListItemAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactsUpdated", ContactsChangedEvent.class),
        }));

        // Eight handlers mixing thread modes. The content-refresh, up-to-date and drawer events
        // run on MAIN. AppIconChangedEvent is also sticky, so a registering HomeFragment receives
        // the last icon change posted with postSticky. The rest run on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAbDaysChanged", AbDaysChangedEvent.class),
            new SubscriberMethodInfo("onAppIconChanged", AppIconChangedEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onNavigationDrawerOpened", NavigationDrawerOpenedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContentRefreshCompleted", ContentRefreshCompletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContentUpToDate", ContentUpToDateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNoHomeHeaderAvailable", NoHomeHeaderAvailableEvent.class),
            new SubscriberMethodInfo("onNewsfeedSlidesChanged", NewsfeedSlidesChangedEvent.class),
            new SubscriberMethodInfo("onNewsChanged", NewsChangedEvent.class),
        }));

        // Another handler named onContactsUpdated, this time with QuickLinksChangedEvent. The name
        // and parameter type together select the method, so this refers to a different method than
        // the same name on the other adapters.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.QuickLinkListItemAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactsUpdated", QuickLinksChangedEvent.class),
        }));

        // Same two handlers as AddBlockedUsersFragment and CreateConversationFragment, both on the
        // posting thread. BlockedUsersFragment instead takes the selection event on MAIN under a
        // different method name.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.AddParticipantsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onParticipantSelectionChanged", ConversationParticipantSelectionChanged.class),
            new SubscriberMethodInfo("onParticipantFilteringCompleted", ParticipantFilteringCompletedEvent.class),
        }));

        // Shares ContactsChangedEvent with the contact adapters. The handler name here is
        // onContactsUpdated with the matching event type.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.AddOrEditMyAssignmentClassFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactsUpdated", ContactsChangedEvent.class),
        }));

        // Both handlers run on the posting thread. MyContactAlertsFragment takes the same
        // MyAlertSettingsLoadedEvent on MAIN.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.MyAlertsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMyAlertSettingsLoaded", MyAlertSettingsLoadedEvent.class),
            new SubscriberMethodInfo("onNewsfeedCategorySubscriptionChanged", NewsfeedCategorySubscriptionChangedEvent.class),
        }));

        // Same handler names and event types as PendingRequestsFragment, so one selection or
        // filtering post reaches both fragments while both are registered.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.RejectedRequestsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onJoinRequestSelectionChanged", ConversationJoinRequestSelectionChanged.class),
            new SubscriberMethodInfo("onJoinRequestFilteringCompleted", JoinRequestFilteringCompletedEvent.class),
        }));

        // onContactsUpdated again, here bound to FormsChangedEvent, and delivered on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.FormListItemAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactsUpdated", FormsChangedEvent.class),
        }));

        // The two event classes lack an Event suffix but are used as event types like any other.
        // Both handlers run on MAIN.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.videotour.VideoTourSurveyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowVideoSurveyVideoView", ShowVideoSurveyVideoView.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShowVideoSurveyFormView", ShowVideoSurveyFormView.class, ThreadMode.MAIN),
        }));

        // A view holder as a subscriber. It receives ChatMessageClicked on MAIN only while it is
        // registered on the bus.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.viewholder.ChatMessageViewHolder.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageClicked", ChatMessageClicked.class, ThreadMode.MAIN),
        }));

        // Mirrors GridMenuItemView: the same two events, both on MAIN.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.view.DrawerItemView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContentUpdated", ContentUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContentSeenByUser", ContentSeenByUserEvent.class, ThreadMode.MAIN),
        }));

        // The service takes GotNewAccessTokenEvent on the posting thread, so the handler runs
        // wherever the new token is posted from.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.socket.SocketService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGotNewAccessToken", GotNewAccessTokenEvent.class),
        }));

        // Shares DistrictSetupModelChangedEvent with AddDistrictOrganizationsFragment, both on the
        // posting thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.DistrictOrganizationsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDistrictSetupModelChanged", DistrictSetupModelChangedEvent.class),
        }));

        // LocationsChangedEvent arrives on the posting thread, while the folder navigation,
        // selection and ready events run on MAIN.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.MapFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLocationsChanged", LocationsChangedEvent.class),
            new SubscriberMethodInfo("onLocationFolderNavigation", LocationFolderNavigationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLocationSelected", LocationSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLocationsReady", LocationsReadyEvent.class, ThreadMode.MAIN),
        }));

        // Keyboard visibility changes handled on MAIN, as in VideoTourFormViewFragment.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.login.RegisterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onKeyboardVisibilityChanged", KeyboardVisibilityChangedEvent.class, ThreadMode.MAIN),
        }));

        // With fifteen handlers, this is the largest entry. onConversationEdited spells out
        // POSTING only because the sticky flag needs the five-argument form; it gets the last
        // sticky ConversationEditedEvent on registration. The attachment click and site settings
        // handlers run on BACKGROUND. The others use MAIN or the posting thread as listed.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.ChatFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSocketServiceStateChangedEvent", SocketServiceStateChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEmojiSelected", EmojiSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onKeyboardVisibilityChangedEvent", KeyboardVisibilityChangedEvent.class),
            new SubscriberMethodInfo("onConversationEdited", ConversationEditedEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onChatAttachmentClickedEvent", ChatAttachmentClickedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onFailedMessageClicked", FailedMessageClickedEvent.class),
            new SubscriberMethodInfo("onConversationJoinRequestMessageClicked", ConversationJoinRequestMessageClickedEvent.class),
            new SubscriberMethodInfo("onConversationMessageEditStarted", ConversationMessageEditStartedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onConversationMessageDeleteStarted", ConversationMessageDeleteStartedEvent.class),
            new SubscriberMethodInfo("onConversationMessageHideStarted", ConversationMessageHideStartedEvent.class),
            new SubscriberMethodInfo("onConversationMessageViewDetailsClicked", ConversationMessageViewDetailsClickedEvent.class),
            new SubscriberMethodInfo("onSendConversationMediaMessage", SendChatAttachmentsMessageEvent.class),
            new SubscriberMethodInfo("onConversationMessageImageShareClicked", ConversationMessageImageShareClickedEvent.class),
            new SubscriberMethodInfo("onMainSearchEnded", MainSearchEndedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSiteConversationSettingsChanged", SiteConversationSettingsChangedEvent.class, ThreadMode.BACKGROUND),
        }));

        // VideoTourChangedEvent is delivered on the posting thread to onVideoTourUpdated.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.VideoTourListItemAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onVideoTourUpdated", VideoTourChangedEvent.class),
        }));

        // Thirteen handlers. All but the two language selection events run on MAIN, so navigation,
        // fades, dialogs, logout and token expiry can drive the UI directly whatever thread posts
        // them.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.activity.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMenuItemSelected", MenuItemSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOpenSingleDocumentEvent", OpenSingleDocumentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOpenSingleAppEvent", OpenSingleAppEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOpenSinglePictureEvent", OpenSinglePictureEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLanguageSelectionStarted", LanguageSelectionStartedEvent.class),
            new SubscriberMethodInfo("onLanguageSelectionEnded", LanguageSelectionEndedEvent.class),
            new SubscriberMethodInfo("onOpenFragment", OpenFragmentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFadeOutMainBackgroundOpacity", FadeOutMainBackgroundOpacityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFadeInMainBackgroundOpacity", FadeInMainBackgroundOpacityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPasswordDialogClosed", PasswordDialogClosedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshTokenExpiredEvent", RefreshTokenExpiredEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLogoutEvent", LogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onWebViewVideoFullscreenChanged", WebViewVideoFullscreenChangedEvent.class, ThreadMode.MAIN),
        }));

        // Same single handler as DistrictOrganizationsFragment.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.AddDistrictOrganizationsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDistrictSetupModelChanged", DistrictSetupModelChangedEvent.class),
        }));

        // Ten handlers, one for each changed-content event type plus resourceNotChanged for
        // ResourceSetNotChangedEvent. All run on the posting thread, so each runs wherever its
        // event is posted.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.service.ResourceViewerService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactsChanged", ContactsChangedEvent.class),
            new SubscriberMethodInfo("onDocumentsChanged", DocumentsChangedEvent.class),
            new SubscriberMethodInfo("onFormsChanged", FormsChangedEvent.class),
            new SubscriberMethodInfo("onCalendarsChanged", CalendarsChangedEvent.class),
            new SubscriberMethodInfo("onLocationsChanged", LocationsChangedEvent.class),
            new SubscriberMethodInfo("onPicturesChanged", PicturesChangedEvent.class),
            new SubscriberMethodInfo("onAppsChanged", AppStoreLinksChangedEvent.class),
            new SubscriberMethodInfo("onQuickLinksChanged", QuickLinksChangedEvent.class),
            new SubscriberMethodInfo("onInfoPagesChanged", InfoPagesChangedEvent.class),
            new SubscriberMethodInfo("resourceNotChanged", ResourceSetNotChangedEvent.class),
        }));

        // Identical pair to AddParticipantsFragment, both on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.AddBlockedUsersFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onParticipantSelectionChanged", ConversationParticipantSelectionChanged.class),
            new SubscriberMethodInfo("onParticipantFilteringCompleted", ParticipantFilteringCompletedEvent.class),
        }));

        // ChatAttachmentScaleChangedEvent handled on MAIN.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.ChatAttachmentsDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChatAttachmentScaleChanged", ChatAttachmentScaleChangedEvent.class, ThreadMode.MAIN),
        }));

        // Mirrors RejectedRequestsFragment's two handlers.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.PendingRequestsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onJoinRequestSelectionChanged", ConversationJoinRequestSelectionChanged.class),
            new SubscriberMethodInfo("onJoinRequestFilteringCompleted", JoinRequestFilteringCompletedEvent.class),
        }));

        // ConversationJoinRequestSentEvent on MAIN. ContactDetailsPublicConversationsFragment
        // takes it the same way.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.PublicConversationsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConversationJoinRequestSent", ConversationJoinRequestSentEvent.class, ThreadMode.MAIN),
        }));

        // DocumentsChangedEvent reaches onDocumentsUpdated on the posting thread, as it reaches
        // ResourceViewerService.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.DocumentListItemAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDocumentsUpdated", DocumentsChangedEvent.class),
        }));

        // SponsorsChangedEvent is also indexed for SponsorAdapter, and both take it on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.service.SponsorService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSponsorsChanged", SponsorsChangedEvent.class),
        }));

        // Unlike NetworkStatusIndicator and NoNetworkDialog, this class takes
        // NetworkStateChangedEvent on the posting thread, not MAIN.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.MicrositeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChanged", NetworkStateChangedEvent.class),
        }));

        // The method name onDocumentsUpdated is paired here with InfoPagesChangedEvent. The finder
        // looks up that name with this parameter type on InfoPageAdapter.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.InfoPageAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDocumentsUpdated", InfoPagesChangedEvent.class),
        }));

        // ResourceSetChangedEvent runs on BACKGROUND, so a post from the main thread moves the
        // handler off it; a post from any other thread runs it there directly.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.service.ContentManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onResourceSetChanged", ResourceSetChangedEvent.class, ThreadMode.BACKGROUND),
        }));

        // List scroll start and end events, both on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.SupplyListItemAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSiaListViewScrollStartedEvent", SiaListViewScrollStartedEvent.class),
            new SubscriberMethodInfo("onSiaListViewScrollEndedEvent", SiaListViewScrollEndedEvent.class),
        }));

        // Same MAIN handler for join requests as PublicConversationsFragment.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.contactdetails.ContactDetailsPublicConversationsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConversationJoinRequestSent", ConversationJoinRequestSentEvent.class, ThreadMode.MAIN),
        }));

        // UserRemovedParticipantFromConversationEvent handled on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.ParticipantsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserRemovedParticipant", UserRemovedParticipantFromConversationEvent.class),
        }));

        // CalendarsChangedEvent is also taken by EventsFragment and ResourceViewerService, all on
        // the posting thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.CalendarAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCalendarsUpdated", CalendarsChangedEvent.class),
        }));

        // Six handlers. The refresh, up-to-date and touch events run on MAIN; NoContentEvent,
        // GotContentEvent and keyboard visibility run on the posting thread. The entry is keyed to
        // this exact class, so any other class needs its own entry here to be found through the
        // index.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.OfflineFragmentBase.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContentRefreshed", ContentRefreshCompletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContentUpToDate", ContentUpToDateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTouchOutsideOfEditText", TouchOutsideOfEditTextEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNoContent", NoContentEvent.class),
            new SubscriberMethodInfo("onGotContent", GotContentEvent.class),
            new SubscriberMethodInfo("onKeyboardVisibilityChanged", KeyboardVisibilityChangedEvent.class),
        }));

        // Calendar changes handled by onCalendarsChanged on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.EventsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCalendarsChanged", CalendarsChangedEvent.class),
        }));

        // Refresh and up-to-date events run on MAIN, as in HomeFragment. NewsChangedEvent runs on
        // the posting thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.NewsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContentRefreshCompleted", ContentRefreshCompletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContentUpToDate", ContentUpToDateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNewsChanged", NewsChangedEvent.class),
        }));

        // All five student add, edit, edit-complete, remove and list-size handlers run on MAIN.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.login.register.RegisterStudentInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRegisteredStudentAdd", RegisteredStudentAddEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRegisteredStudentEdit", RegisteredStudentEditEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRegisteredStudentEditCompleted", RegisteredStudentEditCompletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRegisteredStudentRemove", RegisteredStudentRemoveEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRegisteredStudentListSizeChanged", RegisteredStudentListSizeChangedEvent.class, ThreadMode.MAIN),
        }));

        // Sticky LocationProviderChangedEvent on MAIN, the same as PortalAppActivity, so
        // registering picks up the last sticky provider change.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.activity.DistrictSetupActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLocationProviderChanged", LocationProviderChangedEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // Takes the selection event on MAIN under the method name
        // onConversationParticipantSelectionChanged; the filtering event runs on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.BlockedUsersFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConversationParticipantSelectionChanged", ConversationParticipantSelectionChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onParticipantFilteringCompleted", ParticipantFilteringCompletedEvent.class),
        }));

        // Same event as SponsorService, so one post updates both the service and the adapter.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.SponsorAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSponsorsChanged", SponsorsChangedEvent.class),
        }));

        // ShoppingCartClickedEvent on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.SupplyListsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShoppingCartClicked", ShoppingCartClickedEvent.class),
        }));

        // DaysSelectionChanged handled on MAIN.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.myprofile.MyProfileSettingsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDaySelectionChanged", DaysSelectionChanged.class, ThreadMode.MAIN),
        }));

        // NetworkStateChangedEvent on MAIN, like NetworkStatusIndicator.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.view.NoNetworkDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkStateChanged", NetworkStateChangedEvent.class, ThreadMode.MAIN),
        }));

        // Three handlers. Only the settings-loaded event is pinned to MAIN; subscription and state
        // changes run on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.MyContactAlertsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSubscriptionChanged", ContactSubscriptionChangedEvent.class),
            new SubscriberMethodInfo("onMyAlertSettingsLoaded", MyAlertSettingsLoadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMyAlertsStateChanged", MyAlertsStateChangedEvent.class),
        }));

        // Touch-outside events on MAIN, as in ConversationsFragment and OfflineFragmentBase.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.events.EventListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTouchOutsideOfEditText", TouchOutsideOfEditTextEvent.class, ThreadMode.MAIN),
        }));

        // Same participant pair as AddParticipantsFragment and AddBlockedUsersFragment.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.conversation.CreateConversationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onParticipantSelectionChanged", ConversationParticipantSelectionChanged.class),
            new SubscriberMethodInfo("onParticipantFilteringCompleted", ParticipantFilteringCompletedEvent.class),
        }));

        // OnlineUsersChangedEvent on MAIN.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.view.ChatUserImageView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOnlineUsersChanged", OnlineUsersChangedEvent.class, ThreadMode.MAIN),
        }));

        // The sticky location handler matches the activities' entries. RegistrationStartedEvent is
        // delivered to a method named onRegisterButtonClicked on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.login.register.RegisterBasicInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLocationProviderChanged", LocationProviderChangedEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onRegisterButtonClicked", RegistrationStartedEvent.class),
        }));

        // AppStoreLinksChangedEvent reaches onAppStoreLinksUpdated, and reaches
        // ResourceViewerService as onAppsChanged.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.adapter.AppStoreLinkAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAppStoreLinksUpdated", AppStoreLinksChangedEvent.class),
        }));

        // ContactsChangedEvent handled under the name onContactsChangedEvent, on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(com.pelnonix.schoolinfocore.fragment.ContactDetailsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactsChangedEvent", ContactsChangedEvent.class),
        }));

    }

    /**
     * Keys the entry by the class the info describes. If a class were put twice, HashMap.put would
     * keep only the later info.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class without an entry. EventBus then falls back to reflection for
        // that class, so a missing entry changes how handlers are found, not whether a
        // registration succeeds.
        return SUBSCRIBER_INDEX.get(subscriberClass);
    }
}
