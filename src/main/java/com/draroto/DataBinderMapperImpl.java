/*
 * Resolves Android data binding requests for this module's layouts. getDataBinder takes an
 * R.layout id and an inflated root view, translates the id through layoutIds to a dense local id,
 * checks the view's tag, and constructs the binding class paired with that layout. Local ids 1 to
 * 50 are dispatched in getDataBinder itself; higher ids are routed by group index to
 * createBindingsGroupTwo or createBindingsGroupThree, which receive the tag already read and
 * checked. getLayoutId goes the other way, turning a root tag string into an R.layout id through
 * the lazily built LayoutIdLookup table, and returns 0 on a miss, the same miss value
 * getDataBinder tests for. Both tables are filled once in static initializers and only read
 * afterwards.
 */
package com.draroto;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroto.databinding.ActionBarContainerBinding;
import com.draroto.databinding.AchievementItemBinding;
import com.draroto.databinding.AddExpenseBinding;
import com.draroto.databinding.AddExpenseBinding2;
import com.draroto.databinding.BannerShareBinding;
import com.draroto.databinding.BiographyChapterBindingImpl;
import com.draroto.databinding.BiographyItemBinding2;
import com.draroto.databinding.BirthdayPopUpBindingImpl;
import com.draroto.databinding.BottomTabsBinding;
import com.draroto.databinding.CardBindingImpl;
import com.draroto.databinding.CategoriesBindingImpl;
import com.draroto.databinding.CategoryTitleBinding;
import com.draroto.databinding.ChangePasswordBindingImpl;
import com.draroto.databinding.ChatBinding;
import com.draroto.databinding.CommentItemBindingImpl;
import com.draroto.databinding.CommentPostBindingImpl;
import com.draroto.databinding.ComingSoonShimmerBinding;
import com.draroto.databinding.MksConnectImageBindingImpl;
import com.draroto.databinding.ContactCalendarBinding;
import com.draroto.databinding.ContactUsBinding;
import com.draroto.databinding.DailyProgressBindingImpl;
import com.draroto.databinding.DailyRewardsBinding;
import com.draroto.databinding.DashboardBinding;
import com.draroto.databinding.DateSpinnerBinding;
import com.draroto.databinding.DialogEventBindingImpl;
import com.draroto.databinding.EditProfileBindingImpl;
import com.draroto.databinding.EditProfileBindingImpl2;
import com.draroto.databinding.EventCheckInBindingImpl;
import com.draroto.databinding.ExoPlayerBinding;
import com.draroto.databinding.ExoPlayerBindingImpl;
import com.draroto.databinding.ExpenseItemBinding;
import com.draroto.databinding.FeedItemBinding;
import com.draroto.databinding.FileUploadBinding;
import com.draroto.databinding.FilterFormBindingImpl;
import com.draroto.databinding.ForgotPasswordBindingImpl;
import com.draroto.databinding.HomeBinding2;
import com.draroto.databinding.HomeBindingImpl;
import com.draroto.databinding.HomeFaqBindingImpl;
import com.draroto.databinding.HomeFragmentBindingImpl;
import com.draroto.databinding.IconLabelBindingImpl;
import com.draroto.databinding.ImagePlayBinding;
import com.draroto.databinding.ImageViewerBinding;
import com.draroto.databinding.LanguageSelectionBindingImpl;
import com.draroto.databinding.LeaderboardBindingImpl;
import com.draroto.databinding.LeaderboardItemBinding2;
import com.draroto.databinding.LevelItemBinding;
import com.draroto.databinding.LinearContainerBinding;
import com.draroto.databinding.ListItemBindingImpl;
import com.draroto.databinding.LiveCommentItemBindingImpl;
import com.draroto.databinding.LiveStreamBinding;
import com.draroto.databinding.LoginBinding;
import com.draroto.databinding.LoginButtonsBinding;
import com.draroto.databinding.MediaItemBinding;
import com.draroto.databinding.MessageDialogBinding;
import com.draroto.databinding.MobileNumberBindingImpl;
import com.draroto.databinding.NewsDetailBindingImpl;
import com.draroto.databinding.NewsItemBinding;
import com.draroto.databinding.NewsItemBinding2;
import com.draroto.databinding.NewsListBinding;
import com.draroto.databinding.NewsListBinding2;
import com.draroto.databinding.NotificationItemBindingImpl;
import com.draroto.databinding.NotificationListBindingImpl;
import com.draroto.databinding.OptionsItemBinding;
import com.draroto.databinding.OtpVerificationBindingImpl;
import com.draroto.databinding.PaymentDetailsBinding;
import com.draroto.databinding.PaymentOptionsBinding;
import com.draroto.databinding.PlayerControlBinding2;
import com.draroto.databinding.PlayerControlsBinding;
import com.draroto.databinding.PollBinding;
import com.draroto.databinding.PostDetailBinding;
import com.draroto.databinding.RadioBinding;
import com.draroto.databinding.PrefixedTextBindingImpl;
import com.draroto.databinding.ProfileBinding;
import com.draroto.databinding.ProfileHeaderBindingImpl;
import com.draroto.databinding.ProfileSectionsBindingImpl;
import com.draroto.databinding.RankBinding;
import com.draroto.databinding.RankRewardsBinding;
import com.draroto.databinding.ReferralBindingImpl;
import com.draroto.databinding.ReferralFragmentBinding;
import com.draroto.databinding.RecordVideoBinding;
import com.draroto.databinding.RecyclerBinding;
import com.draroto.databinding.ResetPasswordBindingImpl;
import com.draroto.databinding.RewardDetailBinding;
import com.draroto.databinding.RewardDetailsBindingImpl;
import com.draroto.databinding.RewardFilterBindingImpl;
import com.draroto.databinding.RewardItemBindingImpl;
import com.draroto.databinding.RewardResultBindingImpl;
import com.draroto.databinding.RewardsBindingImpl;
import com.draroto.databinding.RootLinearBinding;
import com.draroto.databinding.ShareBindingImpl;
import com.draroto.databinding.ShareDialogBinding;
import com.draroto.databinding.ShareListBindingImpl;
import com.draroto.databinding.SignupBindingImpl;
import com.draroto.databinding.SingleTextBinding;
import com.draroto.databinding.SocialLoginBinding;
import com.draroto.databinding.SocialProfileBinding;
import com.draroto.databinding.SocialTaskItemBinding2;
import com.draroto.databinding.SocialTaskItemBinding3;
import com.draroto.databinding.SocialTaskProgressBindingImpl;
import com.draroto.databinding.SocialTaskProgressBindingImpl2;
import com.draroto.databinding.StoriesBinding;
import com.draroto.databinding.StoryItemBinding2;
import com.draroto.databinding.StoryItemBinding3;
import com.draroto.databinding.SubCommentBindingImpl;
import com.draroto.databinding.TabLayoutBinding;
import com.draroto.databinding.TabsBinding;
import com.draroto.databinding.TaskDetailBindingImpl;
import com.draroto.databinding.TaskFilterBindingImpl;
import com.draroto.databinding.TaskItemBinding;
import com.draroto.databinding.TaskNewsDetailBinding;
import com.draroto.databinding.TaskStatusBinding;
import com.draroto.databinding.TasksBinding;
import com.draroto.databinding.TermsWebBindingImpl;
import com.draroto.databinding.ToolbarIconsBinding;
import com.draroto.databinding.UploadDetailsBinding;
import com.draroto.databinding.UploadImageItemBinding;
import com.draroto.databinding.UploadImagesBinding;
import com.draroto.databinding.UploadRemarksBinding;
import com.draroto.databinding.UserIdOtpBinding;
import com.draroto.databinding.UserProfileBindingImpl;
import com.draroto.databinding.VideoPlayerBinding2;
import com.draroto.databinding.VideoSkipBinding;
import com.draroto.databinding.VotingProgressBinding;
import com.draroto.databinding.ViewPagerBinding;
import com.draroto.databinding.WalletCardBinding;
import com.draroto.databinding.WalletDialogBinding;
import com.draroto.databinding.WalletTabsBindingImpl;
import com.draroto.databinding.WebPageBinding;
import com.draroto.databinding.WebPageBindingImpl;
import com.draroto.databinding.WebProgressBinding;
import com.draroto.databinding.WebViewBinding3;
import com.draroto.databinding.WebViewBindingImpl;
import com.draroto.databinding.WebViewBindingImpl2;
import com.draroto.databinding.WebViewFragmentBinding;
import com.draroto.databinding.WelcomeBinding;
import com.stalinani.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class maps each layout registered in layoutIds to its binding class in two steps. The
 * R.layout id becomes a local id from 1 to 135, and that local id picks a case that checks the
 * view tag and builds the binding. The local ids, the literals in the static block, the case
 * constants and the tag strings in LayoutIdLookup must all stay consistent. A change in one place
 * needs the matching change in the others.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 135 with no gaps and no repeats. Two equal values would not compile as
   * switch cases in the same method. The split into methods depends on the numeric value: 1 to 50
   * are handled inline, 51 to 100 in createBindingsGroupTwo, and 101 to 135 in
   * createBindingsGroupThree. Inserting a layout in the middle shifts every later number. It can
   * move an entry across a boundary, and then its case block must move to the other method as
   * well.
   */
  private static final int LAYOUT_ACTIONBARLAYOUT = 1;
  private static final int LAYOUT_ACTIVITYADDEXPENSES = 2;
  /**
   * Each LAYOUT_ constant is a static final int initialized with a literal, which is what lets it
   * serve as a switch case label; turning one into a computed or non-final value would stop the
   * switches from compiling.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;
  private static final int LAYOUT_ACTIVITYCHAT = 4;
  private static final int LAYOUT_ACTIVITYCHOOSELANGUAGE = 5;
  private static final int LAYOUT_ACTIVITYCONTACTUS = 6;
  private static final int LAYOUT_ACTIVITYEDITPROFILE = 7;
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 8;
  private static final int LAYOUT_ACTIVITYIMAGELISTVIEW = 9;
  private static final int LAYOUT_ACTIVITYLOGIN = 10;
  private static final int LAYOUT_ACTIVITYMAINMENU = 11;
  private static final int LAYOUT_ACTIVITYMAPLOCATION = 12;
  private static final int LAYOUT_ACTIVITYNEWS = 13;
  private static final int LAYOUT_ACTIVITYNEWSCOMMENT = 14;
  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 15;
  private static final int LAYOUT_ACTIVITYNOTIFICATIONLIST = 16;
  private static final int LAYOUT_ACTIVITYOTP = 17;
  private static final int LAYOUT_ACTIVITYPERISCOPELIVE = 18;
  private static final int LAYOUT_ACTIVITYPROFILEIMAGEVIEW = 19;
  private static final int LAYOUT_ACTIVITYREFERRAL = 20;
  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 21;
  private static final int LAYOUT_ACTIVITYSIGNUP = 22;
  private static final int LAYOUT_ACTIVITYSTORIES = 23;
  private static final int LAYOUT_ACTIVITYTASK = 24;
  private static final int LAYOUT_ACTIVITYTASKDETAIL = 25;
  private static final int LAYOUT_ACTIVITYVIDEORECORD = 26;
  private static final int LAYOUT_ACTIVITYWALLETTRANSACTIONS = 27;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 28;
  private static final int LAYOUT_ACTIVITYWEBVIEWBASIC = 29;
  private static final int LAYOUT_ACTIVITYWEBVIEWFACEBOOK = 30;
  private static final int LAYOUT_ACTIVITYWELCOME = 31;
  private static final int LAYOUT_ACTIVITYYOUTUBELIVE = 32;
  private static final int LAYOUT_ACTIVITYYOUTUBETASKS = 33;
  private static final int LAYOUT_ADAPTERLISTOFCOMMENT = 34;
  private static final int LAYOUT_BIRTHDAYPOPUP = 35;
  private static final int LAYOUT_BONUSREWARD = 36;
  private static final int LAYOUT_BOTTOMNAVIGATIONBAR = 37;
  private static final int LAYOUT_BOTTOMSHEETFILTER = 38;
  private static final int LAYOUT_BOTTOMSHEETUPLOADIMAGES = 39;
  private static final int LAYOUT_COMINGSOON = 40;
  private static final int LAYOUT_CUSTOMCONTROLLER = 41;
  private static final int LAYOUT_DAILYTABULARBARS = 42;
  private static final int LAYOUT_DIALOGEVENT = 43;
  private static final int LAYOUT_DIALOGHELP = 44;
  private static final int LAYOUT_DIALOGPOPUP = 45;
  /**
   * The tag text used by this constant's case and by its LayoutIdLookup key is not the R.layout
   * field name registered for 46 in the static block; those three places stay linked only through
   * the number 46 and the literal tag string.
   */
  private static final int LAYOUT_DIALOGPATRONVIDEO = 46;
  private static final int LAYOUT_DIALOGSUBCOMMENT = 47;
  private static final int LAYOUT_DIALYPROGRESSBARS = 48;
  private static final int LAYOUT_EXOPLAYBACKCONTROLVIEW = 49;
  /**
   * Local id 50 is the highest id handled by the first switch in getDataBinder, since (50 - 1) /
   * 50 is 0 and no routing branch exists for group index 0.
   */
  private static final int LAYOUT_FRAGMENTBIOGRAPHY = 50;
  /**
   * 51 is the first id whose group index is 1: (51 - 1) / 50 = 1, so the first switch falls
   * through for it and its case lives in createBindingsGroupTwo.
   */
  private static final int LAYOUT_FRAGMENTBIOGRAPHYCHAPTER = 51;
  private static final int LAYOUT_FRAGMENTBOOKMARKS = 52;
  private static final int LAYOUT_FRAGMENTCONTACTUS = 53;
  private static final int LAYOUT_FRAGMENTDASHBOARD = 54;
  private static final int LAYOUT_FRAGMENTHOME = 55;
  private static final int LAYOUT_FRAGMENTHOMEOLD = 56;
  private static final int LAYOUT_FRAGMENTJOINPARTYWEBVIEW = 57;
  private static final int LAYOUT_FRAGMENTLEADERCONNECT = 58;
  private static final int LAYOUT_FRAGMENTPATRONCONNECT = 59;
  private static final int LAYOUT_FRAGMENTNEWS = 60;
  private static final int LAYOUT_FRAGMENTNEWSNEW = 61;
  private static final int LAYOUT_FRAGMENTNEWSV3 = 62;
  private static final int LAYOUT_FRAGMENTPROFILE = 63;
  private static final int LAYOUT_FRAGMENTREFERRAL = 64;
  private static final int LAYOUT_FRAGMENTSOCIAL = 65;
  private static final int LAYOUT_FRAGMENTSOCIALWEBVIEW = 66;
  private static final int LAYOUT_FRAGMENTTASKS = 67;
  private static final int LAYOUT_FRAGMENTWALLET = 68;
  private static final int LAYOUT_FRAGMENTWEBVIEW = 69;
  private static final int LAYOUT_FRAGMENTWISHFRIEND = 70;
  private static final int LAYOUT_HOMEARTICLELAYOUT = 71;
  private static final int LAYOUT_HOMEBANNERLAYOUT = 72;
  private static final int LAYOUT_HOMECOMMONLAYOUT = 73;
  private static final int LAYOUT_HOMEFORM = 74;
  private static final int LAYOUT_HOMEGALLERYLAYOUT = 75;
  private static final int LAYOUT_HOMENEWSLAYOUT = 76;
  private static final int LAYOUT_ITEMBIOGRAPHY = 77;
  private static final int LAYOUT_ITEMHOMESTORIES = 78;
  private static final int LAYOUT_ITEMLIVECOMMENT = 79;
  private static final int LAYOUT_ITEMPATRONCONNECT = 80;
  private static final int LAYOUT_ITEMPATRONCONNECTIMAGE = 81;
  private static final int LAYOUT_ITEMPATRONCONNECTOPTION = 82;
  private static final int LAYOUT_ITEMOPTION = 83;
  private static final int LAYOUT_ITEMPOLL = 84;
  private static final int LAYOUT_ITEMPROGRESSBAR = 85;
  private static final int LAYOUT_ITEMSHARE = 86;
  private static final int LAYOUT_ITEMSTORIES = 87;
  private static final int LAYOUT_LAYOUTADDEXPENSEPARTICULAR = 88;
  private static final int LAYOUT_LAYOUTBOTTOMBAR = 89;
  private static final int LAYOUT_LAYOUTCHANGEPAYMENTOPTION = 90;
  private static final int LAYOUT_LAYOUTCOMINGSOONDIALOG = 91;
  private static final int LAYOUT_LAYOUTCONTACTNUMBER = 92;
  private static final int LAYOUT_LAYOUTCONTACTUSCATEGORY = 93;
  private static final int LAYOUT_LAYOUTDAILYTASK = 94;
  private static final int LAYOUT_LAYOUTDASHBOARDDAILYPROGRESS = 95;
  private static final int LAYOUT_LAYOUTDASHBOARDLEADERBOARD = 96;
  private static final int LAYOUT_LAYOUTDASHBOARDLEVEL = 97;
  private static final int LAYOUT_LAYOUTDASHBOARDRANK = 98;
  private static final int LAYOUT_LAYOUTDASHBOARDUSER = 99;
  /**
   * 100 is the last id of group two, because (100 - 1) / 50 = 1, while 101 already gives 2.
   */
  private static final int LAYOUT_LAYOUTDATEPICKER = 100;
  /**
   * 101 opens group three: (101 - 1) / 50 = 2, so its case sits in createBindingsGroupThree.
   */
  private static final int LAYOUT_LAYOUTDRAWERMAINMENU = 101;
  private static final int LAYOUT_LAYOUTFILEUPLOAD = 102;
  private static final int LAYOUT_LAYOUTFILEUPLOADPROGRESS = 103;
  private static final int LAYOUT_LAYOUTFULLSCREENVIDEO = 104;
  private static final int LAYOUT_LAYOUTHOMEFAQ = 105;
  private static final int LAYOUT_LAYOUTLEADERBOARDITEM = 106;
  private static final int LAYOUT_LAYOUTNOTIFICATIONLIST = 107;
  private static final int LAYOUT_LAYOUTRANK = 108;
  private static final int LAYOUT_LAYOUTREACTIONUSERS = 109;
  private static final int LAYOUT_LAYOUTRECYCLERVIEW = 110;
  private static final int LAYOUT_LAYOUTREFERREDUSERS = 111;
  private static final int LAYOUT_LAYOUTREWARDSITEM = 112;
  private static final int LAYOUT_LAYOUTSAVEDEXPENSEPARTICULAR = 113;
  private static final int LAYOUT_LAYOUTSIGNUPREGISTRATION = 114;
  private static final int LAYOUT_LAYOUTSIGNUPUPLOADID = 115;
  private static final int LAYOUT_LAYOUTSIGNUPUSERID = 116;
  private static final int LAYOUT_LAYOUTSIMPLEIMAGEVIDEO = 117;
  private static final int LAYOUT_LAYOUTSOCIALMEDIAPROGRESS = 118;
  private static final int LAYOUT_LAYOUTSOCIALTASKITEMUPDATED = 119;
  private static final int LAYOUT_LAYOUTTASKCOMPLETEDUSERS = 120;
  private static final int LAYOUT_LAYOUTUPLOADEXPENSESIMAGE = 121;
  private static final int LAYOUT_LAYOUTUSERPROFILESECTION = 122;
  private static final int LAYOUT_LAYOUTWALLETCARD = 123;
  private static final int LAYOUT_LAYOUTWALLETDETAILS = 124;
  private static final int LAYOUT_MOBILENUMBER = 125;
  private static final int LAYOUT_ROWACHIEVEMENT = 126;
  private static final int LAYOUT_SHARELAYOUT = 127;
  private static final int LAYOUT_SIMPLEIMAGEVIEW = 128;
  private static final int LAYOUT_SIMPLEIMAGEVIEWGALLERY = 129;
  private static final int LAYOUT_UPLOADDOUBLEFILE = 130;
  private static final int LAYOUT_UPLOADPAYMENTINFO = 131;
  private static final int LAYOUT_VIDEOPLAYERLAYOUT = 132;
  private static final int LAYOUT_VIDEOPLAYERLAYOUTCUSTOM = 133;
  private static final int LAYOUT_WELCOMEPATRONLAYOUT = 134;
  /**
   * 135 is the highest local id in use. A further id of 151 would give group index (151 - 1) / 50
   * = 3, which getDataBinder does not route, so that layout would get null.
   */
  private static final int LAYOUT_ACTIVITYRADIO = 135;

  /**
   * The capacity is the 134 entries of the first registration; the static block puts 135, so the array
   * grows once on demand.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(134);

  static {
    // Each put maps an R.layout resource id to its local id. SparseIntArray keeps its keys sorted
    // as they are inserted, so the order of these puts does not matter, but the values must be
    // unique: two layouts sharing a local id would reach the same case, and one of them would
    // always fail its tag check. Local ids start at 1 because get returns 0 for an absent key, and
    // getDataBinder reads 0 as unregistered.
    layoutIds.put(R.layout.actionbar_layout, 1);
    layoutIds.put(R.layout.activity_add_expenses, 2);
    layoutIds.put(R.layout.activity_change_password, 3);
    layoutIds.put(R.layout.activity_chat, 4);
    layoutIds.put(R.layout.activity_choose_language, 5);
    layoutIds.put(R.layout.activity_contact_us, 6);
    layoutIds.put(R.layout.activity_edit_profile, 7);
    layoutIds.put(R.layout.activity_forgot_password, 8);
    layoutIds.put(R.layout.activity_image_list_view, 9);
    layoutIds.put(R.layout.activity_login, 10);
    layoutIds.put(R.layout.activity_main_menu, 11);
    layoutIds.put(R.layout.activity_map_location, 12);
    layoutIds.put(R.layout.activity_news, 13);
    layoutIds.put(R.layout.activity_news_comment, 14);
    layoutIds.put(R.layout.activity_news_detail, 15);
    layoutIds.put(R.layout.activity_notification_list, 16);
    layoutIds.put(R.layout.activity_otp, 17);
    layoutIds.put(R.layout.activity_periscope_live, 18);
    layoutIds.put(R.layout.activity_profile_image_view, 19);
    layoutIds.put(R.layout.activity_referral, 20);
    layoutIds.put(R.layout.activity_reset_password, 21);
    layoutIds.put(R.layout.activity_signup, 22);
    layoutIds.put(R.layout.activity_stories, 23);
    layoutIds.put(R.layout.activity_task, 24);
    layoutIds.put(R.layout.activity_task_detail, 25);
    layoutIds.put(R.layout.activity_video_record, 26);
    layoutIds.put(R.layout.activity_wallet_transactions, 27);
    layoutIds.put(R.layout.activity_webview, 28);
    layoutIds.put(R.layout.activity_webview_basic, 29);
    layoutIds.put(R.layout.activity_webview_facebook, 30);
    layoutIds.put(R.layout.activity_welcome, 31);
    layoutIds.put(R.layout.activity_youtube_live, 32);
    layoutIds.put(R.layout.activity_youtube_tasks, 33);
    layoutIds.put(R.layout.adapter_list_of_comment, 34);
    layoutIds.put(R.layout.birthday_pop_up, 35);
    layoutIds.put(R.layout.bonus_reward, 36);
    layoutIds.put(R.layout.bottom_navigation_bar, 37);
    layoutIds.put(R.layout.bottom_sheet_filter, 38);
    layoutIds.put(R.layout.bottom_sheet_upload_images, 39);
    layoutIds.put(R.layout.coming_soon, 40);
    layoutIds.put(R.layout.custom_controller, 41);
    layoutIds.put(R.layout.daily_tabular_bars, 42);
    layoutIds.put(R.layout.dialog_event, 43);
    layoutIds.put(R.layout.dialog_help, 44);
    layoutIds.put(R.layout.dialog_popup, 45);
    // The resource field here differs from the tag text compared in case 46 and keyed in
    // LayoutIdLookup; only the value 46 ties this field to that case.
    layoutIds.put(R.layout.dialog_stalin_video, 46);
    layoutIds.put(R.layout.dialog_sub_comment, 47);
    layoutIds.put(R.layout.dialy_progress_bars, 48);
    layoutIds.put(R.layout.exo_playback_control_view, 49);
    // fragment_biography at 50 and fragment_biography_chapter at 51 straddle the boundary between
    // the first switch in getDataBinder and createBindingsGroupTwo.
    layoutIds.put(R.layout.fragment_biography, 50);
    layoutIds.put(R.layout.fragment_biography_chapter, 51);
    layoutIds.put(R.layout.fragment_bookmarks, 52);
    layoutIds.put(R.layout.fragment_contact_us, 53);
    layoutIds.put(R.layout.fragment_dashboard, 54);
    layoutIds.put(R.layout.fragment_home, 55);
    layoutIds.put(R.layout.fragment_home_old, 56);
    // As with 46, the R.layout field registered for 57 is not the name that appears in the tag its
    // case compares.
    layoutIds.put(R.layout.fragment_join_dmk_web_view, 57);
    layoutIds.put(R.layout.fragment_leader_connect, 58);
    // Local id 59 pairs this field with a case whose tag text uses a different name from the
    // field.
    layoutIds.put(R.layout.fragment_mks_connect, 59);
    layoutIds.put(R.layout.fragment_news, 60);
    layoutIds.put(R.layout.fragment_news_new, 61);
    layoutIds.put(R.layout.fragment_news_v3, 62);
    layoutIds.put(R.layout.fragment_profile, 63);
    layoutIds.put(R.layout.fragment_referral, 64);
    layoutIds.put(R.layout.fragment_social, 65);
    layoutIds.put(R.layout.fragment_social_web_view, 66);
    layoutIds.put(R.layout.fragment_tasks, 67);
    layoutIds.put(R.layout.fragment_wallet, 68);
    layoutIds.put(R.layout.fragment_web_view, 69);
    layoutIds.put(R.layout.fragment_wish_friend, 70);
    layoutIds.put(R.layout.home_article_layout, 71);
    layoutIds.put(R.layout.home_banner_layout, 72);
    layoutIds.put(R.layout.home_common_layout, 73);
    layoutIds.put(R.layout.home_form, 74);
    layoutIds.put(R.layout.home_gallery_layout, 75);
    layoutIds.put(R.layout.home_news_layout, 76);
    layoutIds.put(R.layout.item_biography, 77);
    layoutIds.put(R.layout.item_home_stories, 78);
    layoutIds.put(R.layout.item_live_comment, 79);
    // Local ids 80 to 82 follow the same arrangement: the field names here differ from the tag
    // strings compared in their cases and keyed in LayoutIdLookup.
    layoutIds.put(R.layout.item_mks_connect, 80);
    layoutIds.put(R.layout.item_mks_connect_image, 81);
    layoutIds.put(R.layout.item_mks_connect_option, 82);
    layoutIds.put(R.layout.item_option, 83);
    layoutIds.put(R.layout.item_poll, 84);
    layoutIds.put(R.layout.item_progress_bar, 85);
    layoutIds.put(R.layout.item_share, 86);
    layoutIds.put(R.layout.item_stories, 87);
    layoutIds.put(R.layout.layout_add_expense_particular, 88);
    layoutIds.put(R.layout.layout_bottom_bar, 89);
    layoutIds.put(R.layout.layout_change_payment_option, 90);
    layoutIds.put(R.layout.layout_coming_soon_dialog, 91);
    layoutIds.put(R.layout.layout_contact_number, 92);
    layoutIds.put(R.layout.layout_contact_us_category, 93);
    layoutIds.put(R.layout.layout_daily_task, 94);
    layoutIds.put(R.layout.layout_dashboard_daily_progress, 95);
    layoutIds.put(R.layout.layout_dashboard_leaderboard, 96);
    layoutIds.put(R.layout.layout_dashboard_level, 97);
    layoutIds.put(R.layout.layout_dashboard_rank, 98);
    layoutIds.put(R.layout.layout_dashboard_user, 99);
    // layout_date_picker at 100 is handled by createBindingsGroupTwo, while
    // layout_drawer_main_menu at 101 is the first id routed to createBindingsGroupThree.
    layoutIds.put(R.layout.layout_date_picker, 100);
    layoutIds.put(R.layout.layout_drawer_main_menu, 101);
    layoutIds.put(R.layout.layout_file_upload, 102);
    layoutIds.put(R.layout.layout_file_upload_progress, 103);
    layoutIds.put(R.layout.layout_full_screen_video, 104);
    layoutIds.put(R.layout.layout_home_faq, 105);
    layoutIds.put(R.layout.layout_leaderboard_item, 106);
    layoutIds.put(R.layout.layout_notification_list, 107);
    layoutIds.put(R.layout.layout_rank, 108);
    layoutIds.put(R.layout.layout_reaction_users, 109);
    layoutIds.put(R.layout.layout_recycler_view, 110);
    layoutIds.put(R.layout.layout_referred_users, 111);
    layoutIds.put(R.layout.layout_rewards_item, 112);
    layoutIds.put(R.layout.layout_saved_expense_particular, 113);
    layoutIds.put(R.layout.layout_signup_registration, 114);
    layoutIds.put(R.layout.layout_signup_upload_id, 115);
    layoutIds.put(R.layout.layout_signup_user_id, 116);
    layoutIds.put(R.layout.layout_simple_image_video, 117);
    layoutIds.put(R.layout.layout_social_media_progress, 118);
    layoutIds.put(R.layout.layout_social_task_item_updated, 119);
    layoutIds.put(R.layout.layout_task_completed_users, 120);
    layoutIds.put(R.layout.layout_upload_expenses_image, 121);
    layoutIds.put(R.layout.layout_user_profile_section, 122);
    layoutIds.put(R.layout.layout_wallet_card, 123);
    layoutIds.put(R.layout.layout_wallet_details, 124);
    layoutIds.put(R.layout.mobile_number, 125);
    layoutIds.put(R.layout.row_achievement, 126);
    layoutIds.put(R.layout.share_layout, 127);
    layoutIds.put(R.layout.simple_image_view, 128);
    layoutIds.put(R.layout.simple_image_view_gallery, 129);
    layoutIds.put(R.layout.upload_double_file, 130);
    layoutIds.put(R.layout.upload_payment_info, 131);
    layoutIds.put(R.layout.video_player_layout, 132);
    layoutIds.put(R.layout.video_player_layout_custom, 133);
    // The field registered for 134 differs in name from the tag its case checks; the value 134 is
    // what connects them.
    layoutIds.put(R.layout.welcome_stalin_layout, 134);
    // activity_radio holds the highest local id, 135. Because it takes the next number after 134,
    // no earlier id, case or group boundary depends on it.
    layoutIds.put(R.layout.activity_radio, 135);
  }

  /**
   * Lists the other mappers that the data binding library combines with this one. Layouts that are
   * not in layoutIds make this class's getDataBinder return null, leaving them to be resolved by a
   * mapper in this list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters mapper and a new list are created on every call; nothing is cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root. An id not in layoutIds returns null without
   * reading the tag. A registered id with a null tag throws RuntimeException, and a non-matching
   * tag throws IllegalArgumentException; a matching tag yields a newly constructed binding.
   * Example: layoutId R.layout.activity_login gives local id 10, the tag "layout/activity_login_0"
   * matches, and a LoginBinding is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, so unknown ids end up at the
    // final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the values written by the static block, 1 to 135, pass this test.
    if(localizedLayoutId > 0) {
      // The tag is read once here and then passed to the group methods, so the null check below
      // covers every case in all three switches.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is reached only for registered layouts; an unregistered id never inspects the view.
        throw new RuntimeException("view must have a tag");
      }
      // Each case in this switch ends in either a return or a throw, so control falls past the
      // switch only for local ids outside 1 to 50.
      switch(localizedLayoutId) {
        // Every case follows one pattern. The literal is compared using its own equals method, so
        // a tag that is not a String, or any other text, including the same layout name with a
        // different suffix, never matches and reaches the throw. The message appends the tag by
        // string concatenation, so a non-String tag appears through its toString.
        case  LAYOUT_ACTIONBARLAYOUT: {
          if ("layout/actionbar_layout_0".equals(tag)) {
            // A new binding object is constructed on each successful call; the mapper keeps no
            // reference to it.
            return new ToolbarIconsBinding(bindingComponent, view);
          }
          // IllegalArgumentException, like the RuntimeException above, is unchecked, so callers of
          // getDataBinder carry no throws clause for either failure.
          throw new IllegalArgumentException("The tag for actionbar_layout is invalid. Received: " + tag);
        }
        // AddExpenseBinding here and AddExpenseBinding2 at local id 88 are different classes. The
        // binding type for a layout is fixed only by its case body, so exchanging them would build
        // the other type for the same view.
        case  LAYOUT_ACTIVITYADDEXPENSES: {
          if ("layout/activity_add_expenses_0".equals(tag)) {
            return new AddExpenseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_expenses is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ChangePasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ChatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSELANGUAGE: {
          if ("layout/activity_choose_language_0".equals(tag)) {
            return new LanguageSelectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ContactUsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        // EditProfileBindingImpl is constructed here. The similarly named EditProfileBindingImpl2
        // belongs to local id 114 in createBindingsGroupThree.
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new EditProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ForgotPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        // The pairing of layout to class does not follow from the names: this image list layout
        // builds a NewsDetailBindingImpl, and changing the class means editing only this line.
        case  LAYOUT_ACTIVITYIMAGELISTVIEW: {
          if ("layout/activity_image_list_view_0".equals(tag)) {
            return new NewsDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_list_view is invalid. Received: " + tag);
        }
        // Worked case: a view inflated from R.layout.activity_login with tag
        // "layout/activity_login_0" arrives with local id 10, matches here, and receives a new
        // LoginBinding.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINMENU: {
          if ("layout/activity_main_menu_0".equals(tag)) {
            return new ActionBarContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPLOCATION: {
          if ("layout/activity_map_location_0".equals(tag)) {
            return new EventCheckInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_location is invalid. Received: " + tag);
        }
        // Matching uses the whole string, so "layout/activity_news_comment_0" and
        // "layout/activity_news_detail_0" do not satisfy this check; they are handled at local ids
        // 14 and 15.
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new TaskNewsDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSCOMMENT: {
          if ("layout/activity_news_comment_0".equals(tag)) {
            return new CommentPostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new PostDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONLIST: {
          if ("layout/activity_notification_list_0".equals(tag)) {
            return new NotificationListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new OtpVerificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERISCOPELIVE: {
          if ("layout/activity_periscope_live_0".equals(tag)) {
            return new WebViewBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_periscope_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEIMAGEVIEW: {
          if ("layout/activity_profile_image_view_0".equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFERRAL: {
          if ("layout/activity_referral_0".equals(tag)) {
            return new ShareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ResetPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new SignupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORIES: {
          if ("layout/activity_stories_0".equals(tag)) {
            return new StoriesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASK: {
          if ("layout/activity_task_0".equals(tag)) {
            return new SocialTaskItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKDETAIL: {
          if ("layout/activity_task_detail_0".equals(tag)) {
            return new TaskDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEORECORD: {
          if ("layout/activity_video_record_0".equals(tag)) {
            return new RecordVideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETTRANSACTIONS: {
          if ("layout/activity_wallet_transactions_0".equals(tag)) {
            return new RewardsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_transactions is invalid. Received: " + tag);
        }
        // activity_webview and activity_webview_basic are separate layouts with separate tags and
        // classes; equals rules out a prefix match between them.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new TermsWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWBASIC: {
          if ("layout/activity_webview_basic_0".equals(tag)) {
            return new WebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWFACEBOOK: {
          if ("layout/activity_webview_facebook_0".equals(tag)) {
            return new WebViewBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_facebook is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new LoginButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUTUBELIVE: {
          if ("layout/activity_youtube_live_0".equals(tag)) {
            return new LiveStreamBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUTUBETASKS: {
          if ("layout/activity_youtube_tasks_0".equals(tag)) {
            return new WebPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube_tasks is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLISTOFCOMMENT: {
          if ("layout/adapter_list_of_comment_0".equals(tag)) {
            return new CommentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_list_of_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_BIRTHDAYPOPUP: {
          if ("layout/birthday_pop_up_0".equals(tag)) {
            return new BirthdayPopUpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for birthday_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSREWARD: {
          if ("layout/bonus_reward_0".equals(tag)) {
            return new MessageDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bonus_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMNAVIGATIONBAR: {
          if ("layout/bottom_navigation_bar_0".equals(tag)) {
            return new RootLinearBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_navigation_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFILTER: {
          if ("layout/bottom_sheet_filter_0".equals(tag)) {
            return new RewardFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETUPLOADIMAGES: {
          if ("layout/bottom_sheet_upload_images_0".equals(tag)) {
            return new UploadRemarksBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_upload_images is invalid. Received: " + tag);
        }
        case  LAYOUT_COMINGSOON: {
          if ("layout/coming_soon_0".equals(tag)) {
            return new CardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coming_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCONTROLLER: {
          if ("layout/custom_controller_0".equals(tag)) {
            return new PlayerControlBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_controller is invalid. Received: " + tag);
        }
        // SocialTaskProgressBindingImpl serves daily_tabular_bars, while
        // SocialTaskProgressBindingImpl2 serves dialy_progress_bars at local id 48; each case must
        // keep its own class.
        case  LAYOUT_DAILYTABULARBARS: {
          if ("layout/daily_tabular_bars_0".equals(tag)) {
            return new SocialTaskProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for daily_tabular_bars is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEVENT: {
          if ("layout/dialog_event_0".equals(tag)) {
            return new DialogEventBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_event is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHELP: {
          if ("layout/dialog_help_0".equals(tag)) {
            return new SocialLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_help is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOPUP: {
          if ("layout/dialog_popup_0".equals(tag)) {
            return new ShareDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_popup is invalid. Received: " + tag);
        }
        // The tag compared here is also the key used in LayoutIdLookup, and that key maps to the
        // R.layout field registered for 46. getLayoutId on this string therefore returns an id
        // that comes back to this case.
        case  LAYOUT_DIALOGPATRONVIDEO: {
          if ("layout/dialog_patron_video_0".equals(tag)) {
            return new VideoPlayerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_patron_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBCOMMENT: {
          if ("layout/dialog_sub_comment_0".equals(tag)) {
            return new SubCommentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sub_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALYPROGRESSBARS: {
          if ("layout/dialy_progress_bars_0".equals(tag)) {
            return new SocialTaskProgressBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialy_progress_bars is invalid. Received: " + tag);
        }
        case  LAYOUT_EXOPLAYBACKCONTROLVIEW: {
          if ("layout/exo_playback_control_view_0".equals(tag)) {
            return new PlayerControlsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for exo_playback_control_view is invalid. Received: " + tag);
        }
        // This is the last case of the first switch. A missing case for any id from 1 to 50 would
        // not be caught by the routing below, whose branches start at group index 1, so
        // getDataBinder would return null for it.
        case  LAYOUT_FRAGMENTBIOGRAPHY: {
          if ("layout/fragment_biography_0".equals(tag)) {
            return new ViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_biography is invalid. Received: " + tag);
        }
      }
      // Layouts are handled in groups of 50 per factory method
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Group index 1 covers local ids 51 to 100: 51 gives 50 / 50 = 1, and 100 gives 99 / 50 = 1.
      // fragment_dashboard, local id 54, takes this path: (54 - 1) / 50 = 1.
      if (groupIndex == 1) {
        return createBindingsGroupTwo(bindingComponent, view, localizedLayoutId, tag);
      }
      // Group index 2 covers 101 to 150; for 135, (135 - 1) / 50 = 2. Any index of 3 or more
      // matches neither branch and falls to the null below.
      if (groupIndex == 2) {
        return createBindingsGroupThree(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // This return is reached for unregistered layout ids (local id 0) and for a registered id that
    // no switch handles; neither case throws.
    return null;
  }

  /**
   * Holds the cases for local ids 51 to 100 and is called only from getDataBinder, after the tag
   * has been found non-null. As in the first switch, every case returns a binding or throws, and
   * the method returns null only when the id has no case here.
   */
  private final ViewDataBinding createBindingsGroupTwo(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // This is the first case of this group: local id 51, since (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTBIOGRAPHYCHAPTER: {
        if ("layout/fragment_biography_chapter_0".equals(tag)) {
          return new BiographyChapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_biography_chapter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKMARKS: {
        if ("layout/fragment_bookmarks_0".equals(tag)) {
          return new NewsListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmarks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new CategoriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      // Worked case: tag "layout/fragment_dashboard_0" with layoutId R.layout.fragment_dashboard
      // gives local id 54. It misses the first switch, is routed to this method by (54 - 1) / 50 =
      // 1, and builds a DashboardBinding.
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new DashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      // fragment_home and fragment_home_old, local ids 55 and 56, build different classes,
      // TaskFilterBindingImpl and FilterFormBindingImpl; the exact tag comparison keeps them
      // apart.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new TaskFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEOLD: {
        if ("layout/fragment_home_old_0".equals(tag)) {
          return new FilterFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_old is invalid. Received: " + tag);
      }
      // The tag text checked here differs from the R.layout field registered for 57. getLayoutId
      // maps this same string back to that field, which keeps the lookup and this case in step.
      case  LAYOUT_FRAGMENTJOINPARTYWEBVIEW: {
        if ("layout/fragment_join_party_web_view_0".equals(tag)) {
          return new WebProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_join_party_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEADERCONNECT: {
        if ("layout/fragment_leader_connect_0".equals(tag)) {
          return new TabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leader_connect is invalid. Received: " + tag);
      }
      // Local id 59 uses the same arrangement: the literal here equals its LayoutIdLookup key, not
      // the name of the registered resource field.
      case  LAYOUT_FRAGMENTPATRONCONNECT: {
        if ("layout/fragment_patron_connect_0".equals(tag)) {
          return new ContactCalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_patron_connect is invalid. Received: " + tag);
      }
      // Three related layouts get three classes: fragment_news builds HomeFragmentBindingImpl,
      // fragment_news_new builds HomeBinding2, and fragment_news_v3 builds NewsListBinding.
      case  LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new HomeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSNEW: {
        if ("layout/fragment_news_new_0".equals(tag)) {
          return new HomeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSV3: {
        if ("layout/fragment_news_v3_0".equals(tag)) {
          return new NewsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_v3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new SocialProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFERRAL: {
        if ("layout/fragment_referral_0".equals(tag)) {
          return new ReferralFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOCIAL: {
        if ("layout/fragment_social_0".equals(tag)) {
          return new TabLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOCIALWEBVIEW: {
        if ("layout/fragment_social_web_view_0".equals(tag)) {
          return new WebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKS: {
        if ("layout/fragment_tasks_0".equals(tag)) {
          return new TasksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLET: {
        if ("layout/fragment_wallet_0".equals(tag)) {
          return new WalletTabsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new WebViewFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWISHFRIEND: {
        if ("layout/fragment_wish_friend_0".equals(tag)) {
          return new ReferralBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wish_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEARTICLELAYOUT: {
        if ("layout/home_article_layout_0".equals(tag)) {
          return new NewsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_article_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEBANNERLAYOUT: {
        if ("layout/home_banner_layout_0".equals(tag)) {
          return new BannerShareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_banner_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECOMMONLAYOUT: {
        if ("layout/home_common_layout_0".equals(tag)) {
          return new HomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_common_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFORM: {
        if ("layout/home_form_0".equals(tag)) {
          return new TaskItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_form is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEGALLERYLAYOUT: {
        if ("layout/home_gallery_layout_0".equals(tag)) {
          return new NewsItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_gallery_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMENEWSLAYOUT: {
        if ("layout/home_news_layout_0".equals(tag)) {
          return new FeedItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_news_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBIOGRAPHY: {
        if ("layout/item_biography_0".equals(tag)) {
          return new BiographyItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_biography is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESTORIES: {
        if ("layout/item_home_stories_0".equals(tag)) {
          return new StoryItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_stories is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVECOMMENT: {
        if ("layout/item_live_comment_0".equals(tag)) {
          return new LiveCommentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_comment is invalid. Received: " + tag);
      }
      // Local ids 80 to 82 share one tag stem whose text differs from their R.layout field names.
      // Each tag here must equal its key in LayoutIdLookup for getLayoutId and this check to
      // agree.
      case  LAYOUT_ITEMPATRONCONNECT: {
        if ("layout/item_patron_connect_0".equals(tag)) {
          return new OptionsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_patron_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPATRONCONNECTIMAGE: {
        if ("layout/item_patron_connect_image_0".equals(tag)) {
          return new MksConnectImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_patron_connect_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPATRONCONNECTOPTION: {
        if ("layout/item_patron_connect_option_0".equals(tag)) {
          return new SingleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_patron_connect_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTION: {
        if ("layout/item_option_0".equals(tag)) {
          return new ListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOLL: {
        if ("layout/item_poll_0".equals(tag)) {
          return new PollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROGRESSBAR: {
        if ("layout/item_progress_bar_0".equals(tag)) {
          return new VotingProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_progress_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHARE: {
        if ("layout/item_share_0".equals(tag)) {
          return new IconLabelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORIES: {
        if ("layout/item_stories_0".equals(tag)) {
          return new StoryItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_stories is invalid. Received: " + tag);
      }
      // AddExpenseBinding2 is the second of the two expense-entry classes and is built here;
      // AddExpenseBinding belongs to local id 2.
      case  LAYOUT_LAYOUTADDEXPENSEPARTICULAR: {
        if ("layout/layout_add_expense_particular_0".equals(tag)) {
          return new AddExpenseBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_expense_particular is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMBAR: {
        if ("layout/layout_bottom_bar_0".equals(tag)) {
          return new BottomTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHANGEPAYMENTOPTION: {
        if ("layout/layout_change_payment_option_0".equals(tag)) {
          return new PaymentOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_change_payment_option is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMINGSOONDIALOG: {
        if ("layout/layout_coming_soon_dialog_0".equals(tag)) {
          return new ComingSoonShimmerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_coming_soon_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTACTNUMBER: {
        if ("layout/layout_contact_number_0".equals(tag)) {
          return new PrefixedTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact_number is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTACTUSCATEGORY: {
        if ("layout/layout_contact_us_category_0".equals(tag)) {
          return new CategoryTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact_us_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAILYTASK: {
        if ("layout/layout_daily_task_0".equals(tag)) {
          return new DailyProgressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_daily_task is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDASHBOARDDAILYPROGRESS: {
        if ("layout/layout_dashboard_daily_progress_0".equals(tag)) {
          return new DailyRewardsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_daily_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDASHBOARDLEADERBOARD: {
        if ("layout/layout_dashboard_leaderboard_0".equals(tag)) {
          return new LeaderboardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_leaderboard is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDASHBOARDLEVEL: {
        if ("layout/layout_dashboard_level_0".equals(tag)) {
          return new LevelItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_level is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDASHBOARDRANK: {
        if ("layout/layout_dashboard_rank_0".equals(tag)) {
          return new RankRewardsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDASHBOARDUSER: {
        if ("layout/layout_dashboard_user_0".equals(tag)) {
          return new ProfileHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_user is invalid. Received: " + tag);
      }
      // Local id 100 ends group two, since (100 - 1) / 50 = 1. Id 101 already routes to
      // createBindingsGroupThree, so a case above 100 placed in this switch would never be
      // reached.
      case  LAYOUT_LAYOUTDATEPICKER: {
        if ("layout/layout_date_picker_0".equals(tag)) {
          return new DateSpinnerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_date_picker is invalid. Received: " + tag);
      }
    }
    // Ids 51 to 100 each have a case, so this return is hit only for a routed id that lacks one;
    // getDataBinder passes the null straight to its caller.
    return null;
  }

  /**
   * This method handles local ids 101 to 135, whose group index (id - 1) / 50 is 2. Ids 136 to 150
   * would also be routed here, so new layouts up to 150 can take a case in this switch. As in
   * group two, the caller has already checked that the tag is non-null.
   */
  private final ViewDataBinding createBindingsGroupThree(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // As in the other switches, each case returns or throws, and only an id with no case here
    // reaches the final null.
    switch(localizedLayoutId) {
      // This is the first case of the third group, local id 101, since (101 - 1) / 50 = 2.
      case  LAYOUT_LAYOUTDRAWERMAINMENU: {
        if ("layout/layout_drawer_main_menu_0".equals(tag)) {
          return new ProfileSectionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_drawer_main_menu is invalid. Received: " + tag);
      }
      // layout_file_upload and layout_file_upload_progress are matched as whole strings, so
      // neither tag can satisfy the other's check.
      case  LAYOUT_LAYOUTFILEUPLOAD: {
        if ("layout/layout_file_upload_0".equals(tag)) {
          return new FileUploadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_file_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILEUPLOADPROGRESS: {
        if ("layout/layout_file_upload_progress_0".equals(tag)) {
          return new UploadImageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_file_upload_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFULLSCREENVIDEO: {
        if ("layout/layout_full_screen_video_0".equals(tag)) {
          return new VideoSkipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_full_screen_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEFAQ: {
        if ("layout/layout_home_faq_0".equals(tag)) {
          return new HomeFaqBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLEADERBOARDITEM: {
        if ("layout/layout_leaderboard_item_0".equals(tag)) {
          return new LeaderboardItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_leaderboard_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTIFICATIONLIST: {
        if ("layout/layout_notification_list_0".equals(tag)) {
          return new NotificationItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRANK: {
        if ("layout/layout_rank_0".equals(tag)) {
          return new RankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREACTIONUSERS: {
        if ("layout/layout_reaction_users_0".equals(tag)) {
          return new RewardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reaction_users is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECYCLERVIEW: {
        if ("layout/layout_recycler_view_0".equals(tag)) {
          return new RecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREFERREDUSERS: {
        if ("layout/layout_referred_users_0".equals(tag)) {
          return new RewardDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_referred_users is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREWARDSITEM: {
        if ("layout/layout_rewards_item_0".equals(tag)) {
          return new RewardDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rewards_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSAVEDEXPENSEPARTICULAR: {
        if ("layout/layout_saved_expense_particular_0".equals(tag)) {
          return new ExpenseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_saved_expense_particular is invalid. Received: " + tag);
      }
      // EditProfileBindingImpl2 is built here for the signup registration layout, while the case
      // for local id 7 builds EditProfileBindingImpl.
      case  LAYOUT_LAYOUTSIGNUPREGISTRATION: {
        if ("layout/layout_signup_registration_0".equals(tag)) {
          return new EditProfileBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_signup_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIGNUPUPLOADID: {
        if ("layout/layout_signup_upload_id_0".equals(tag)) {
          return new UploadDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_signup_upload_id is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIGNUPUSERID: {
        if ("layout/layout_signup_user_id_0".equals(tag)) {
          return new UserIdOtpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_signup_user_id is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIMPLEIMAGEVIDEO: {
        if ("layout/layout_simple_image_video_0".equals(tag)) {
          return new ImageViewerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_simple_image_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSOCIALMEDIAPROGRESS: {
        if ("layout/layout_social_media_progress_0".equals(tag)) {
          return new TaskStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_social_media_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSOCIALTASKITEMUPDATED: {
        if ("layout/layout_social_task_item_updated_0".equals(tag)) {
          return new SocialTaskItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_social_task_item_updated is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTASKCOMPLETEDUSERS: {
        if ("layout/layout_task_completed_users_0".equals(tag)) {
          return new RewardResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_task_completed_users is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPLOADEXPENSESIMAGE: {
        if ("layout/layout_upload_expenses_image_0".equals(tag)) {
          return new LinearContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_upload_expenses_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERPROFILESECTION: {
        if ("layout/layout_user_profile_section_0".equals(tag)) {
          return new UserProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_profile_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETCARD: {
        if ("layout/layout_wallet_card_0".equals(tag)) {
          return new WalletCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETDETAILS: {
        if ("layout/layout_wallet_details_0".equals(tag)) {
          return new WalletDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_details is invalid. Received: " + tag);
      }
      case  LAYOUT_MOBILENUMBER: {
        if ("layout/mobile_number_0".equals(tag)) {
          return new MobileNumberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mobile_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWACHIEVEMENT: {
        if ("layout/row_achievement_0".equals(tag)) {
          return new AchievementItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_achievement is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARELAYOUT: {
        if ("layout/share_layout_0".equals(tag)) {
          return new ShareListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_layout is invalid. Received: " + tag);
      }
      // simple_image_view builds ImagePlayBinding here, and simple_image_view_gallery builds
      // MediaItemBinding at local id 129.
      case  LAYOUT_SIMPLEIMAGEVIEW: {
        if ("layout/simple_image_view_0".equals(tag)) {
          return new ImagePlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_image_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLEIMAGEVIEWGALLERY: {
        if ("layout/simple_image_view_gallery_0".equals(tag)) {
          return new MediaItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_image_view_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADDOUBLEFILE: {
        if ("layout/upload_double_file_0".equals(tag)) {
          return new UploadImagesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for upload_double_file is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADPAYMENTINFO: {
        if ("layout/upload_payment_info_0".equals(tag)) {
          return new PaymentDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for upload_payment_info is invalid. Received: " + tag);
      }
      // video_player_layout and video_player_layout_custom differ only by a suffix in their tags.
      // They build two different classes, whose names differ only by an Impl suffix.
      case  LAYOUT_VIDEOPLAYERLAYOUT: {
        if ("layout/video_player_layout_0".equals(tag)) {
          return new ExoPlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_player_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOPLAYERLAYOUTCUSTOM: {
        if ("layout/video_player_layout_custom_0".equals(tag)) {
          return new ExoPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_player_layout_custom is invalid. Received: " + tag);
      }
      // Local id 134 is the last id within the capacity of 134 given to both lookup tables; 135
      // (activity_radio) below makes them grow on demand.
      case  LAYOUT_WELCOMEPATRONLAYOUT: {
        if ("layout/welcome_patron_layout_0".equals(tag)) {
          return new WelcomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for welcome_patron_layout is invalid. Received: " + tag);
      }
      // This is the only case above 134; RadioBinding is built when the tag is
      // "layout/activity_radio_0".
      case  LAYOUT_ACTIVITYRADIO: {
        if ("layout/activity_radio_0".equals(tag)) {
          return new RadioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_radio is invalid. Received: " + tag);
      }
    }
    // Returning null here instead of throwing means that a local id given a layoutIds entry but no
    // case in this switch makes getDataBinder hand null to its caller rather than raise an error.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. It checks only the first view's tag and,
   * once that passes, returns null in every path, so no layout in this mapper gets a binding
   * through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before layoutIds is read, so views[0] below is always in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view method, where 0 means the id is not
    // registered here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected; the rest of the array is not read.
      final Object tag = views[0].getTag();
      // As in the single-view path, a registered layout whose first root has no tag throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to its R.layout id, done through LayoutIdLookup.
   * For "layout/activity_login_0" it returns R.layout.activity_login, which getDataBinder then
   * maps to local id 10.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching LayoutIdLookup, so such a call does not by itself
    // start building that nested class's table.
    if (tag == null) {
      return 0;
    }
    // The first read of layoutIdByTag triggers initialization of LayoutIdLookup, which fills the
    // map before get runs.
    Integer tmpVal = LayoutIdLookup.layoutIdByTag.get(tag);
    // An unknown tag also yields 0, the same value SparseIntArray.get gives for a missing key, so
    // the result can go straight to getDataBinder, which then returns null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR class is generated for this module, so no variable id has a name here.
    return null;
  }

  /**
   * Keeping the tag table in a nested class defers building it until getLayoutId first reads
   * layoutIdByTag. The JVM runs the static block once, under its class-initialization locking,
   * before any thread can see the map.
   */
  private static class LayoutIdLookup {
    /**
     * An initial capacity of 134 is rounded up to a table of 256 buckets with a resize threshold
     * of 192 (256 * 0.75). All 135 entries therefore fit without a rehash. Up to 57 more can be
     * added before the first resize.
     */
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(134);
    static {
      // Keys are the exact tag strings compared in the cases, and values are R.layout ids, not
      // local ids. A key that differs by one character from its case's literal would let
      // getLayoutId succeed while getDataBinder throws IllegalArgumentException for the same view.
      layoutIdByTag.put("layout/actionbar_layout_0", R.layout.actionbar_layout);
      layoutIdByTag.put("layout/activity_add_expenses_0", R.layout.activity_add_expenses);
      layoutIdByTag.put("layout/activity_change_password_0", R.layout.activity_change_password);
      layoutIdByTag.put("layout/activity_chat_0", R.layout.activity_chat);
      layoutIdByTag.put("layout/activity_choose_language_0", R.layout.activity_choose_language);
      layoutIdByTag.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      layoutIdByTag.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      layoutIdByTag.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      layoutIdByTag.put("layout/activity_image_list_view_0", R.layout.activity_image_list_view);
      layoutIdByTag.put("layout/activity_login_0", R.layout.activity_login);
      layoutIdByTag.put("layout/activity_main_menu_0", R.layout.activity_main_menu);
      layoutIdByTag.put("layout/activity_map_location_0", R.layout.activity_map_location);
      layoutIdByTag.put("layout/activity_news_0", R.layout.activity_news);
      layoutIdByTag.put("layout/activity_news_comment_0", R.layout.activity_news_comment);
      layoutIdByTag.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      layoutIdByTag.put("layout/activity_notification_list_0", R.layout.activity_notification_list);
      layoutIdByTag.put("layout/activity_otp_0", R.layout.activity_otp);
      layoutIdByTag.put("layout/activity_periscope_live_0", R.layout.activity_periscope_live);
      layoutIdByTag.put("layout/activity_profile_image_view_0", R.layout.activity_profile_image_view);
      layoutIdByTag.put("layout/activity_referral_0", R.layout.activity_referral);
      layoutIdByTag.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      layoutIdByTag.put("layout/activity_signup_0", R.layout.activity_signup);
      layoutIdByTag.put("layout/activity_stories_0", R.layout.activity_stories);
      layoutIdByTag.put("layout/activity_task_0", R.layout.activity_task);
      layoutIdByTag.put("layout/activity_task_detail_0", R.layout.activity_task_detail);
      layoutIdByTag.put("layout/activity_video_record_0", R.layout.activity_video_record);
      layoutIdByTag.put("layout/activity_wallet_transactions_0", R.layout.activity_wallet_transactions);
      layoutIdByTag.put("layout/activity_webview_0", R.layout.activity_webview);
      layoutIdByTag.put("layout/activity_webview_basic_0", R.layout.activity_webview_basic);
      layoutIdByTag.put("layout/activity_webview_facebook_0", R.layout.activity_webview_facebook);
      layoutIdByTag.put("layout/activity_welcome_0", R.layout.activity_welcome);
      layoutIdByTag.put("layout/activity_youtube_live_0", R.layout.activity_youtube_live);
      layoutIdByTag.put("layout/activity_youtube_tasks_0", R.layout.activity_youtube_tasks);
      layoutIdByTag.put("layout/adapter_list_of_comment_0", R.layout.adapter_list_of_comment);
      layoutIdByTag.put("layout/birthday_pop_up_0", R.layout.birthday_pop_up);
      layoutIdByTag.put("layout/bonus_reward_0", R.layout.bonus_reward);
      layoutIdByTag.put("layout/bottom_navigation_bar_0", R.layout.bottom_navigation_bar);
      layoutIdByTag.put("layout/bottom_sheet_filter_0", R.layout.bottom_sheet_filter);
      layoutIdByTag.put("layout/bottom_sheet_upload_images_0", R.layout.bottom_sheet_upload_images);
      layoutIdByTag.put("layout/coming_soon_0", R.layout.coming_soon);
      layoutIdByTag.put("layout/custom_controller_0", R.layout.custom_controller);
      layoutIdByTag.put("layout/daily_tabular_bars_0", R.layout.daily_tabular_bars);
      layoutIdByTag.put("layout/dialog_event_0", R.layout.dialog_event);
      layoutIdByTag.put("layout/dialog_help_0", R.layout.dialog_help);
      layoutIdByTag.put("layout/dialog_popup_0", R.layout.dialog_popup);
      // The key text and the R.layout field name differ for this entry (local id 46); only the key
      // has to equal the literal compared in its case.
      layoutIdByTag.put("layout/dialog_patron_video_0", R.layout.dialog_stalin_video);
      layoutIdByTag.put("layout/dialog_sub_comment_0", R.layout.dialog_sub_comment);
      layoutIdByTag.put("layout/dialy_progress_bars_0", R.layout.dialy_progress_bars);
      layoutIdByTag.put("layout/exo_playback_control_view_0", R.layout.exo_playback_control_view);
      layoutIdByTag.put("layout/fragment_biography_0", R.layout.fragment_biography);
      layoutIdByTag.put("layout/fragment_biography_chapter_0", R.layout.fragment_biography_chapter);
      layoutIdByTag.put("layout/fragment_bookmarks_0", R.layout.fragment_bookmarks);
      layoutIdByTag.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      layoutIdByTag.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      layoutIdByTag.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutIdByTag.put("layout/fragment_home_old_0", R.layout.fragment_home_old);
      // Local id 57 follows the same arrangement: the key matches its case's literal, and the
      // value is the field registered under 57 in layoutIds.
      layoutIdByTag.put("layout/fragment_join_party_web_view_0", R.layout.fragment_join_dmk_web_view);
      layoutIdByTag.put("layout/fragment_leader_connect_0", R.layout.fragment_leader_connect);
      // For local id 59, the value is again the field whose layoutIds entry leads to the case
      // comparing this key.
      layoutIdByTag.put("layout/fragment_patron_connect_0", R.layout.fragment_mks_connect);
      layoutIdByTag.put("layout/fragment_news_0", R.layout.fragment_news);
      layoutIdByTag.put("layout/fragment_news_new_0", R.layout.fragment_news_new);
      layoutIdByTag.put("layout/fragment_news_v3_0", R.layout.fragment_news_v3);
      layoutIdByTag.put("layout/fragment_profile_0", R.layout.fragment_profile);
      layoutIdByTag.put("layout/fragment_referral_0", R.layout.fragment_referral);
      layoutIdByTag.put("layout/fragment_social_0", R.layout.fragment_social);
      layoutIdByTag.put("layout/fragment_social_web_view_0", R.layout.fragment_social_web_view);
      layoutIdByTag.put("layout/fragment_tasks_0", R.layout.fragment_tasks);
      layoutIdByTag.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
      layoutIdByTag.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      layoutIdByTag.put("layout/fragment_wish_friend_0", R.layout.fragment_wish_friend);
      layoutIdByTag.put("layout/home_article_layout_0", R.layout.home_article_layout);
      layoutIdByTag.put("layout/home_banner_layout_0", R.layout.home_banner_layout);
      layoutIdByTag.put("layout/home_common_layout_0", R.layout.home_common_layout);
      layoutIdByTag.put("layout/home_form_0", R.layout.home_form);
      layoutIdByTag.put("layout/home_gallery_layout_0", R.layout.home_gallery_layout);
      layoutIdByTag.put("layout/home_news_layout_0", R.layout.home_news_layout);
      layoutIdByTag.put("layout/item_biography_0", R.layout.item_biography);
      layoutIdByTag.put("layout/item_home_stories_0", R.layout.item_home_stories);
      layoutIdByTag.put("layout/item_live_comment_0", R.layout.item_live_comment);
      // The three keys for local ids 80 to 82 follow the same pattern: each value is the R.layout
      // field whose layoutIds entry gives the id of the case that compares that key.
      layoutIdByTag.put("layout/item_patron_connect_0", R.layout.item_mks_connect);
      layoutIdByTag.put("layout/item_patron_connect_image_0", R.layout.item_mks_connect_image);
      layoutIdByTag.put("layout/item_patron_connect_option_0", R.layout.item_mks_connect_option);
      layoutIdByTag.put("layout/item_option_0", R.layout.item_option);
      layoutIdByTag.put("layout/item_poll_0", R.layout.item_poll);
      layoutIdByTag.put("layout/item_progress_bar_0", R.layout.item_progress_bar);
      layoutIdByTag.put("layout/item_share_0", R.layout.item_share);
      layoutIdByTag.put("layout/item_stories_0", R.layout.item_stories);
      layoutIdByTag.put("layout/layout_add_expense_particular_0", R.layout.layout_add_expense_particular);
      layoutIdByTag.put("layout/layout_bottom_bar_0", R.layout.layout_bottom_bar);
      layoutIdByTag.put("layout/layout_change_payment_option_0", R.layout.layout_change_payment_option);
      layoutIdByTag.put("layout/layout_coming_soon_dialog_0", R.layout.layout_coming_soon_dialog);
      layoutIdByTag.put("layout/layout_contact_number_0", R.layout.layout_contact_number);
      layoutIdByTag.put("layout/layout_contact_us_category_0", R.layout.layout_contact_us_category);
      layoutIdByTag.put("layout/layout_daily_task_0", R.layout.layout_daily_task);
      layoutIdByTag.put("layout/layout_dashboard_daily_progress_0", R.layout.layout_dashboard_daily_progress);
      layoutIdByTag.put("layout/layout_dashboard_leaderboard_0", R.layout.layout_dashboard_leaderboard);
      layoutIdByTag.put("layout/layout_dashboard_level_0", R.layout.layout_dashboard_level);
      layoutIdByTag.put("layout/layout_dashboard_rank_0", R.layout.layout_dashboard_rank);
      layoutIdByTag.put("layout/layout_dashboard_user_0", R.layout.layout_dashboard_user);
      layoutIdByTag.put("layout/layout_date_picker_0", R.layout.layout_date_picker);
      layoutIdByTag.put("layout/layout_drawer_main_menu_0", R.layout.layout_drawer_main_menu);
      layoutIdByTag.put("layout/layout_file_upload_0", R.layout.layout_file_upload);
      layoutIdByTag.put("layout/layout_file_upload_progress_0", R.layout.layout_file_upload_progress);
      layoutIdByTag.put("layout/layout_full_screen_video_0", R.layout.layout_full_screen_video);
      layoutIdByTag.put("layout/layout_home_faq_0", R.layout.layout_home_faq);
      layoutIdByTag.put("layout/layout_leaderboard_item_0", R.layout.layout_leaderboard_item);
      layoutIdByTag.put("layout/layout_notification_list_0", R.layout.layout_notification_list);
      layoutIdByTag.put("layout/layout_rank_0", R.layout.layout_rank);
      layoutIdByTag.put("layout/layout_reaction_users_0", R.layout.layout_reaction_users);
      layoutIdByTag.put("layout/layout_recycler_view_0", R.layout.layout_recycler_view);
      layoutIdByTag.put("layout/layout_referred_users_0", R.layout.layout_referred_users);
      layoutIdByTag.put("layout/layout_rewards_item_0", R.layout.layout_rewards_item);
      layoutIdByTag.put("layout/layout_saved_expense_particular_0", R.layout.layout_saved_expense_particular);
      layoutIdByTag.put("layout/layout_signup_registration_0", R.layout.layout_signup_registration);
      layoutIdByTag.put("layout/layout_signup_upload_id_0", R.layout.layout_signup_upload_id);
      layoutIdByTag.put("layout/layout_signup_user_id_0", R.layout.layout_signup_user_id);
      layoutIdByTag.put("layout/layout_simple_image_video_0", R.layout.layout_simple_image_video);
      layoutIdByTag.put("layout/layout_social_media_progress_0", R.layout.layout_social_media_progress);
      layoutIdByTag.put("layout/layout_social_task_item_updated_0", R.layout.layout_social_task_item_updated);
      layoutIdByTag.put("layout/layout_task_completed_users_0", R.layout.layout_task_completed_users);
      layoutIdByTag.put("layout/layout_upload_expenses_image_0", R.layout.layout_upload_expenses_image);
      layoutIdByTag.put("layout/layout_user_profile_section_0", R.layout.layout_user_profile_section);
      layoutIdByTag.put("layout/layout_wallet_card_0", R.layout.layout_wallet_card);
      layoutIdByTag.put("layout/layout_wallet_details_0", R.layout.layout_wallet_details);
      layoutIdByTag.put("layout/mobile_number_0", R.layout.mobile_number);
      layoutIdByTag.put("layout/row_achievement_0", R.layout.row_achievement);
      layoutIdByTag.put("layout/share_layout_0", R.layout.share_layout);
      layoutIdByTag.put("layout/simple_image_view_0", R.layout.simple_image_view);
      layoutIdByTag.put("layout/simple_image_view_gallery_0", R.layout.simple_image_view_gallery);
      layoutIdByTag.put("layout/upload_double_file_0", R.layout.upload_double_file);
      layoutIdByTag.put("layout/upload_payment_info_0", R.layout.upload_payment_info);
      layoutIdByTag.put("layout/video_player_layout_0", R.layout.video_player_layout);
      layoutIdByTag.put("layout/video_player_layout_custom_0", R.layout.video_player_layout_custom);
      // This tag must match the one compared in the case for local id 134.
      layoutIdByTag.put("layout/welcome_patron_layout_0", R.layout.welcome_stalin_layout);
      // Entry for the highest local id, 135. It pairs with the put at the end of the layoutIds
      // static block and with the final case of createBindingsGroupThree.
      layoutIdByTag.put("layout/activity_radio_0", R.layout.activity_radio);
    }
  }
}
