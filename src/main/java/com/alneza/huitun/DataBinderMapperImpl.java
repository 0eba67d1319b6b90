/*
 * Turns Android layout resource ids and root-view tags into the matching ViewDataBinding objects
 * for 88 data-bound layouts, and answers the reverse lookup and the variable-name lookup a
 * DataBinderMapper must provide. getDataBinder converts a resource id into a compact local id from
 * 1 to 88 through INTERNAL_LAYOUT_ID_LOOKUP. It uses that id to choose getDataBinderPart0 or
 * getDataBinderPart1, which compare the view's tag with the one string expected for that layout
 * before constructing the binding. getLayoutId goes the other way, from tag string to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. Every table is static
 * and filled once at class initialization, so no call order is required, but the same layouts must
 * appear in the lookup table, the switch cases and InnerLayoutIdLookup for the paths to agree.
 */
package com.alneza.huitun;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.ActivityCreationSuccessBindingImpl;
import ui.ActivityCreationDetailBinding;
import ui.ActivityCreationStartBinding;
import ui.ActivityDigitalLiveSoundBindingImpl;
import ui.ActivityAldaTorCreationBindingImpl;
import ui.FragmentWelnoTiaCreateTextBindingImpl;
import ui.FragmentLiveDecorationBackgroundBindingImpl;
import ui.ToolbarPrimaryBindingImpl;
import ui.ActivityCustomContainerNoActionBinding;
import ui.ActivityDigitalSellNewBinding;
import ui.ActivityAldaTorListBinding;
import ui.FragmentWelnoTiaDetailPageBinding;
import ui.FragmentLiveDecorationStickerBinding;
import ui.ToolbarTransparentBindingImpl;
import ui.ActivityAiChatGptDialogueBinding;
import ui.ActivityCustomListBinding;
import ui.ActivityDigitalUploadBindingImpl;
import ui.ActivityAldaTorProtocolBinding;
import ui.FragmentWelnoTiaDraftBoxBinding;
import ui.FragmentMainCreationBinding;
import ui.ViewEmptyDataHomeType01Binding;
import ui.ActivityAiChatGptListBinding;
import ui.ActivityCustomWebviewBinding;
import ui.ActivityDigitalUploadExampleBinding;
import ui.ActivitySplashBinding;
import ui.FragmentWelnoTiaDraftDetailPageBinding;
import ui.FragmentMainHomeBinding;
import ui.ViewEmptyDataImgBinding;
import ui.ActivityWelnoTiaCreateBinding;
import ui.ActivityDigitalCardListBinding;
import ui.ActivityDigitalUploadExampleSelectBinding;
import ui.ActivitySystemWebviewBinding;
import ui.FragmentCreationBackgroundBinding;
import ui.FragmentMainMineBinding;
import ui.ViewEmptyDataImgWrap2Binding;
import ui.ActivityWelnoTiaCreateSuccessBinding;
import ui.ActivityDigitalCardNewBinding;
import ui.ActivityEditPasswordBinding;
import ui.ActivityUserInfoEditBinding;
import ui.FragmentCreationDigitalBinding;
import ui.FragmentAldaTorCreationOneBinding;
import ui.ViewEmptyDataImgWrapBinding;
import ui.DigitalCaseToolbarBinding;
import ui.FeedbackRefreshBinding;
import ui.ActivityVcamProBinding;
import ui.FragmentCreationDubbingBinding;
import ui.FragmentAldaTorCreationTwoBinding;
import ui.ViewEmptyDataTxt02Binding;
import ui.ActivityWelnoTiaWoksListBinding;
import ui.ActivityDigitalChoicenessBinding;
import ui.ActivityFeedbackDetailBinding;
import ui.ActivityVideoExtractSuccessBinding;
import ui.FragmentCustomListBinding;
import ui.LayoutArtMoreInfo2Binding;
import ui.ViewLoadMoreVStyleBinding;
import ui.ArtisticViewPagerBinding;
import ui.PelraLixListToolbarBinding;
import ui.FeedbackNewToolbarBinding;
import ui.ActivityVideoExtractUrlBinding;
import ui.FragmentDigitalCardNewOneBinding;
import ui.LayoutBottomNavCreationDetailBinding;
import ui.ViewToolbarActionViewTextBinding;
import ui.ActivityBankCardListBinding;
import ui.ActivityDigitalLiveCreationBinding;
import ui.ActivityInviteRewardsBinding;
import ui.ActivityVipDetailNewBinding;
import ui.FragmentDigitalCardNewTwoBinding;
import ui.LayoutBottomNavLiveDecorationBinding;
import ui.ViewToolbarActionViewTextResetBinding;
import ui.ActivityBankCardNewBinding;
import ui.ActivityDigitalLiveDecorationBinding;
import ui.ActivityLoginBinding;
import ui.DialogCreationInputTextBinding;
import ui.FragmentHomeTypeOneBinding;
import ui.LayoutDigitalCardCm001Binding;
import ui.ActivityCashierManagerBinding;
import ui.DigitalLiveRoomBindingImpl;
import ui.MainActivityBindingImpl;
import ui.AiChatGptDialogueBindingImpl;
import ui.FragmentHomeTypeThreeBinding;
import ui.LayoutDigitalCardCm002Binding;
import ui.ActivityDigitalLiveSoundAddBinding;
import ui.ActivitySettingManagerBinding;
import ui.FragmentAiChatGptListBinding;
import ui.FragmentHomeTypeTwoBinding;
import ui.Toolbar2d3039BindingImpl;

/**
 * Holds no instance fields; everything it reads lives in static tables, so any two instances
 * answer every call identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * These constants hold local ids, not resource ids: they are the numbers stored in
   * INTERNAL_LAYOUT_ID_LOOKUP and switched on in the part methods. This one is 27, and (27 - 1) /
   * 50 = 0 sends activity_digital_live_sound_add to getDataBinderPart0.
   */
  public static final int LAYOUT_ACTIVITYDIGITALLIVESOUNDADD = 27;

  /**
   * 79 gives (79 - 1) / 50 = 1, so toolbar_primary is built in getDataBinderPart1. If a value were
   * moved across the 50 boundary while its case stayed in the old method, dispatch would reach the
   * other switch, match no case and return null.
   */
  public static final int LAYOUT_TOOLBARPRIMARY = 79;

  /**
   * The declaration order here is not numeric and does not matter; only the values do. Checked
   * across all 88 constants, each number from 1 to 88 is used exactly once, so every switch label
   * in the part methods is distinct.
   */
  public static final int LAYOUT_ACTIVITYDIGITALSELLNEW = 28;

  public static final int LAYOUT_TOOLBARTRANSPARENT = 80;

  /**
   * 29 stays in the first group because (29 - 1) / 50 = 0; its case builds
   * ActivityDigitalUploadBindingImpl.
   */
  public static final int LAYOUT_ACTIVITYDIGITALUPLOAD = 29;

  public static final int LAYOUT_VIEWEMPTYDATAHOMETYPE01 = 81;

  public static final int LAYOUT_ACTIVITYDIGITALUPLOADEXAMPLE = 30;

  public static final int LAYOUT_VIEWEMPTYDATAIMG = 82;

  public static final int LAYOUT_ACTIVITYDIGITALUPLOADEXAMPLESELECT = 31;

  public static final int LAYOUT_VIEWEMPTYDATAIMGWRAP = 83;

  public static final int LAYOUT_ACTIVITYEDITPASSWORD = 32;

  public static final int LAYOUT_VIEWEMPTYDATAIMGWRAP2 = 84;

  /**
   * activity_feedback is 33, activity_feedback_detail 34 and activity_feedback_new 35; they are
   * consecutive because the local ids rise with the alphabetical order of the layout names.
   */
  public static final int LAYOUT_ACTIVITYFEEDBACK = 33;

  public static final int LAYOUT_VIEWEMPTYDATATXT02 = 85;

  public static final int LAYOUT_ACTIVITYFEEDBACKDETAIL = 34;

  public static final int LAYOUT_VIEWLOADMOREVSTYLE = 86;

  public static final int LAYOUT_ACTIVITYFEEDBACKNEW = 35;

  public static final int LAYOUT_VIEWTOOLBARACTIONVIEWTEXT = 87;

  public static final int LAYOUT_ACTIVITYINVITEREWARDS = 36;

  /**
   * 88 is the highest local id and equals both table capacities and the number of layouts; it
   * lands in getDataBinderPart1 because (88 - 1) / 50 = 1.
   */
  public static final int LAYOUT_VIEWTOOLBARACTIONVIEWTEXTRESET = 88;

  public static final int LAYOUT_ACTIVITYLOGIN = 37;

  /**
   * activity_main is 38 and is handled in getDataBinderPart0, where a matching tag produces
   * MainActivityBindingImpl.
   */
  public static final int LAYOUT_ACTIVITYMAIN = 38;

  public static final int LAYOUT_ACTIVITYSETTINGMANAGER = 39;

  /**
   * 40, 41 and 42 belong to the three sound_clone activity layouts, and all of them fall in group
   * 0 and are handled by getDataBinderPart0.
   */
  public static final int LAYOUT_ACTIVITYSOUNDCLONECREATION = 40;

  public static final int LAYOUT_ACTIVITYSOUNDCLONELIST = 41;

  public static final int LAYOUT_ACTIVITYSOUNDCLONEPROTOCOL = 42;

  /**
   * activity_splash is 43, so getDataBinder for R.layout.activity_splash dispatches to group 0 and
   * requires the tag "layout/activity_splash_0".
   */
  public static final int LAYOUT_ACTIVITYSPLASH = 43;

  public static final int LAYOUT_ACTIVITYSYSTEMWEBVIEW = 44;

  public static final int LAYOUT_ACTIVITYUSERINFOEDIT = 45;

  public static final int LAYOUT_ACTIVITYVCAMPRO = 46;

  public static final int LAYOUT_ACTIVITYVIDEOEXTRACTSUCCESS = 47;

  public static final int LAYOUT_ACTIVITYVIDEOEXTRACTURL = 48;

  public static final int LAYOUT_ACTIVITYVIPDETAILNEW = 49;

  /**
   * 50 is the last id getDataBinderPart0 receives: (50 - 1) / 50 = 0.
   */
  public static final int LAYOUT_DIALOGCREATIONINPUTTEXT = 50;

  /**
   * 51 is the first id routed to getDataBinderPart1: (51 - 1) / 50 = 1. As a result,
   * dialog_creation_input_text and fragment_ai_chat_gpt_dialogue sit on opposite sides of the
   * split.
   */
  public static final int LAYOUT_FRAGMENTAICHATGPTDIALOGUE = 51;

  public static final int LAYOUT_FRAGMENTAICHATGPTLIST = 52;

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not handled here"; no layout may be given 0.
   */
  public static final int LAYOUT_ACTIVITYABOUTUS = 1;

  public static final int LAYOUT_FRAGMENTAIDRAWCREATETEXT = 53;

  public static final int LAYOUT_ACTIVITYAICHATGPTDIALOGUE = 2;

  public static final int LAYOUT_FRAGMENTAIDRAWDETAILPAGE = 54;

  public static final int LAYOUT_ACTIVITYAICHATGPTLIST = 3;

  public static final int LAYOUT_FRAGMENTAIDRAWDRAFTBOX = 55;

  public static final int LAYOUT_ACTIVITYAIDRAWCREATE = 4;

  public static final int LAYOUT_FRAGMENTAIDRAWDRAFTDETAILPAGE = 56;

  public static final int LAYOUT_ACTIVITYAIDRAWCREATESUCCESS = 5;

  public static final int LAYOUT_FRAGMENTCREATIONBACKGROUND = 57;

  public static final int LAYOUT_ACTIVITYAIDRAWDETAILPAGE = 6;

  public static final int LAYOUT_FRAGMENTCREATIONDIGITAL = 58;

  /**
   * 7 and 8 are the woks_list and works_detail layouts; "woks" sorts before "works", so woks_list
   * takes the lower id.
   */
  public static final int LAYOUT_ACTIVITYAIDRAWWOKSLIST = 7;

  public static final int LAYOUT_FRAGMENTCREATIONDUBBING = 59;

  public static final int LAYOUT_ACTIVITYAIDRAWWORKSDETAIL = 8;

  public static final int LAYOUT_FRAGMENTCUSTOMLIST = 60;

  public static final int LAYOUT_ACTIVITYBANKCARDLIST = 9;

  public static final int LAYOUT_FRAGMENTDIGITALCARDNEWONE = 61;

  public static final int LAYOUT_ACTIVITYBANKCARDNEW = 10;

  public static final int LAYOUT_FRAGMENTDIGITALCARDNEWTWO = 62;

  public static final int LAYOUT_ACTIVITYCASHIERMANAGER = 11;

  public static final int LAYOUT_FRAGMENTHOMETYPEONE = 63;

  public static final int LAYOUT_ACTIVITYCREATIONDETAIL = 12;

  public static final int LAYOUT_FRAGMENTHOMETYPETHREE = 64;

  public static final int LAYOUT_ACTIVITYCREATIONSTART = 13;

  public static final int LAYOUT_FRAGMENTHOMETYPETWO = 65;

  public static final int LAYOUT_ACTIVITYCREATIONSUCCESS = 14;

  /**
   * 66 and 67, the two live_decoration fragments, both fall in group 1 because (66 - 1) / 50 = 1
   * and (67 - 1) / 50 = 1.
   */
  public static final int LAYOUT_FRAGMENTLIVEDECORATIONBACKGROUND = 66;

  public static final int LAYOUT_ACTIVITYCUSTOMCONTAINERNOACTION = 15;

  public static final int LAYOUT_FRAGMENTLIVEDECORATIONSTICKER = 67;

  public static final int LAYOUT_ACTIVITYCUSTOMLIST = 16;

  public static final int LAYOUT_FRAGMENTMAINCREATION = 68;

  public static final int LAYOUT_ACTIVITYCUSTOMWEBVIEW = 17;

  public static final int LAYOUT_FRAGMENTMAINHOME = 69;

  public static final int LAYOUT_ACTIVITYDIGITALCARDLIST = 18;

  public static final int LAYOUT_FRAGMENTMAINMINE = 70;

  public static final int LAYOUT_ACTIVITYDIGITALCARDNEW = 19;

  public static final int LAYOUT_FRAGMENTSOUNDCLONECREATIONONE = 71;

  public static final int LAYOUT_ACTIVITYDIGITALCASE = 20;

  public static final int LAYOUT_FRAGMENTSOUNDCLONECREATIONTWO = 72;

  public static final int LAYOUT_ACTIVITYDIGITALCHOICENESS = 21;

  public static final int LAYOUT_LAYOUTARTMOREINFO2 = 73;

  public static final int LAYOUT_ACTIVITYDIGITALHUMANLIST = 22;

  public static final int LAYOUT_LAYOUTBOTTOMNAVCREATIONDETAIL = 74;

  public static final int LAYOUT_ACTIVITYDIGITALLIVECREATION = 23;

  public static final int LAYOUT_LAYOUTBOTTOMNAVLIVEDECORATION = 75;

  public static final int LAYOUT_ACTIVITYDIGITALLIVEDECORATION = 24;

  public static final int LAYOUT_LAYOUTDIGITALCARDCM001 = 76;

  public static final int LAYOUT_ACTIVITYDIGITALLIVEROOM = 25;

  public static final int LAYOUT_LAYOUTDIGITALCARDCM002 = 77;

  public static final int LAYOUT_ACTIVITYDIGITALLIVESOUND = 26;

  /**
   * 78 routes to getDataBinderPart1 since (78 - 1) / 50 = 1; it is the last constant declared but
   * not the highest value.
   */
  public static final int LAYOUT_TOOLBAR2D3039 = 78;

  /**
   * Keys are R.layout resource ids and values are the local ids above. Capacity 88 equals the
   * number of puts in the static block, so the array is sized for its full contents from the
   * start.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(88);

  static {
    // Runs once when the class is initialized, before any method can read the table.
    // SparseIntArray keeps its keys sorted as they are inserted, so the order of these puts does
    // not affect lookups, and putting the same resource id twice would keep only the later value.
    // The entries are listed alphabetically by layout name, and the local ids rise with them from
    // 1 to 88.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_chat_gpt_dialogue, LAYOUT_ACTIVITYAICHATGPTDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_chat_gpt_list, LAYOUT_ACTIVITYAICHATGPTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_draw_create, LAYOUT_ACTIVITYAIDRAWCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_draw_create_success, LAYOUT_ACTIVITYAIDRAWCREATESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_draw_detail_page, LAYOUT_ACTIVITYAIDRAWDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_draw_woks_list, LAYOUT_ACTIVITYAIDRAWWOKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_draw_works_detail, LAYOUT_ACTIVITYAIDRAWWORKSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_card_list, LAYOUT_ACTIVITYBANKCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_card_new, LAYOUT_ACTIVITYBANKCARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cashier_manager, LAYOUT_ACTIVITYCASHIERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation_detail, LAYOUT_ACTIVITYCREATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation_start, LAYOUT_ACTIVITYCREATIONSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation_success, LAYOUT_ACTIVITYCREATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_container_no_action, LAYOUT_ACTIVITYCUSTOMCONTAINERNOACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_list, LAYOUT_ACTIVITYCUSTOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_webview, LAYOUT_ACTIVITYCUSTOMWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_card_list, LAYOUT_ACTIVITYDIGITALCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_card_new, LAYOUT_ACTIVITYDIGITALCARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_case, LAYOUT_ACTIVITYDIGITALCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_choiceness, LAYOUT_ACTIVITYDIGITALCHOICENESS);
    // activity_digital_human_list receives local id 22; a view tagged
    // "layout/activity_digital_human_list_0" is then bound as PelraLixListToolbarBinding in
    // getDataBinderPart0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_human_list, LAYOUT_ACTIVITYDIGITALHUMANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_live_creation, LAYOUT_ACTIVITYDIGITALLIVECREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_live_decoration, LAYOUT_ACTIVITYDIGITALLIVEDECORATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_live_room, LAYOUT_ACTIVITYDIGITALLIVEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_live_sound, LAYOUT_ACTIVITYDIGITALLIVESOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_live_sound_add, LAYOUT_ACTIVITYDIGITALLIVESOUNDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_sell_new, LAYOUT_ACTIVITYDIGITALSELLNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_upload, LAYOUT_ACTIVITYDIGITALUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_upload_example, LAYOUT_ACTIVITYDIGITALUPLOADEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_upload_example_select, LAYOUT_ACTIVITYDIGITALUPLOADEXAMPLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_password, LAYOUT_ACTIVITYEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_detail, LAYOUT_ACTIVITYFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_new, LAYOUT_ACTIVITYFEEDBACKNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_rewards, LAYOUT_ACTIVITYINVITEREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Full trace for this layout: getDataBinder with R.layout.activity_main reads 38 here and
    // computes (38 - 1) / 50 = 0. It then calls getDataBinderPart0, which returns a new
    // MainActivityBindingImpl only if the root's tag equals "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_manager, LAYOUT_ACTIVITYSETTINGMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sound_clone_creation, LAYOUT_ACTIVITYSOUNDCLONECREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sound_clone_list, LAYOUT_ACTIVITYSOUNDCLONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sound_clone_protocol, LAYOUT_ACTIVITYSOUNDCLONEPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_webview, LAYOUT_ACTIVITYSYSTEMWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_edit, LAYOUT_ACTIVITYUSERINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vcam_pro, LAYOUT_ACTIVITYVCAMPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_extract_success, LAYOUT_ACTIVITYVIDEOEXTRACTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_extract_url, LAYOUT_ACTIVITYVIDEOEXTRACTURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_detail_new, LAYOUT_ACTIVITYVIPDETAILNEW);
    // dialog_creation_input_text gets 50, the last id of the first group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_creation_input_text, LAYOUT_DIALOGCREATIONINPUTTEXT);
    // fragment_ai_chat_gpt_dialogue gets 51, the first id served by getDataBinderPart1, where it
    // becomes AiChatGptDialogueBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_chat_gpt_dialogue, LAYOUT_FRAGMENTAICHATGPTDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_chat_gpt_list, LAYOUT_FRAGMENTAICHATGPTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_draw_create_text, LAYOUT_FRAGMENTAIDRAWCREATETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_draw_detail_page, LAYOUT_FRAGMENTAIDRAWDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_draw_draft_box, LAYOUT_FRAGMENTAIDRAWDRAFTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_draw_draft_detail_page, LAYOUT_FRAGMENTAIDRAWDRAFTDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creation_background, LAYOUT_FRAGMENTCREATIONBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creation_digital, LAYOUT_FRAGMENTCREATIONDIGITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creation_dubbing, LAYOUT_FRAGMENTCREATIONDUBBING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_list, LAYOUT_FRAGMENTCUSTOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_digital_card_new_one, LAYOUT_FRAGMENTDIGITALCARDNEWONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_digital_card_new_two, LAYOUT_FRAGMENTDIGITALCARDNEWTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_type_one, LAYOUT_FRAGMENTHOMETYPEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_type_three, LAYOUT_FRAGMENTHOMETYPETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_type_two, LAYOUT_FRAGMENTHOMETYPETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_decoration_background, LAYOUT_FRAGMENTLIVEDECORATIONBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_decoration_sticker, LAYOUT_FRAGMENTLIVEDECORATIONSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_creation, LAYOUT_FRAGMENTMAINCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_mine, LAYOUT_FRAGMENTMAINMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sound_clone_creation_one, LAYOUT_FRAGMENTSOUNDCLONECREATIONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sound_clone_creation_two, LAYOUT_FRAGMENTSOUNDCLONECREATIONTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_art_more_info_2, LAYOUT_LAYOUTARTMOREINFO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_nav_creation_detail, LAYOUT_LAYOUTBOTTOMNAVCREATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_nav_live_decoration, LAYOUT_LAYOUTBOTTOMNAVLIVEDECORATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_digital_card_cm001, LAYOUT_LAYOUTDIGITALCARDCM001);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_digital_card_cm002, LAYOUT_LAYOUTDIGITALCARDCM002);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_2d3039, LAYOUT_TOOLBAR2D3039);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_primary, LAYOUT_TOOLBARPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_transparent, LAYOUT_TOOLBARTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_data_home_type_01, LAYOUT_VIEWEMPTYDATAHOMETYPE01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_data_img, LAYOUT_VIEWEMPTYDATAIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_data_img_wrap, LAYOUT_VIEWEMPTYDATAIMGWRAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_data_img_wrap2, LAYOUT_VIEWEMPTYDATAIMGWRAP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_data_txt_02, LAYOUT_VIEWEMPTYDATATXT02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_load_more_v_style, LAYOUT_VIEWLOADMOREVSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar_action_view_text, LAYOUT_VIEWTOOLBARACTIONVIEWTEXT);
    // The last put brings the table to 88 entries, matching the capacity passed to its
    // constructor; InnerLayoutIdLookup lists the same 88 layouts by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar_action_view_text_reset, LAYOUT_VIEWTOOLBARACTIONVIEWTEXTRESET);
  }

  /**
   * Builds a new list on every call and fills it with freshly constructed mappers, so nothing is
   * cached between calls and each caller receives its own instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 was made for three mappers; BRVAH's has no class in the served library,
    // so two are added. Adding more mappers only grows the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The list keeps insertion order: the base adapters mapper from androidx.databinding.library
    // comes first and com.zt.commonlib's mapper second.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zt.commonlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * For a layout this mapper owns, it demands a tag on the root view and returns the binding built
   * by one of the two part methods. For any other layout id it returns null at once without
   * reading the view, so a view without a tag is rejected only when the layout is known here.
   * Invalid tags surface as IllegalArgumentException from the part method, not as null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.activity_splash yields 43, while an id never put in the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored local id is at least 1, so this single comparison tells a known layout apart
    // from a miss.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the part methods compare the same object and
      // never call getTag themselves.
      final Object tag = view.getTag();
      // Without this check a null tag would still fail, but inside the case branch, as an
      // IllegalArgumentException reading "Received: null"; here it fails first with its own
      // RuntimeException message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Subtracting 1 before dividing puts id 50 in group 0 (49 / 50 = 0) and id 51 in group 1 (50
      // / 50 = 1). Dividing 50 without the subtraction would give 1 and send it to the wrong
      // switch. With ids capped at 88, only indexes 0 and 1 occur.
      if(methodIndex == 0) {
        return getDataBinderPart0(bindingComponent, view, localizedLayoutId, tag);
      }
      // Ids 51 to 100 all divide to 1. An id of 101 or more would give 2, which neither branch
      // handles, so such a layout would need a third part method and another branch here.
      if(methodIndex == 1) {
        return getDataBinderPart1(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for layout ids that are not in the lookup table, and for any methodIndex other than
    // 0 or 1.
    return null;
  }

  /**
   * Serves local ids 1 to 50. Each case accepts only the exact tag string of its own layout and
   * then constructs that layout's binding from the component and the root view; any other tag
   * makes it throw IllegalArgumentException naming the layout and the tag actually received. The
   * method is public and does no range check of its own, so an id with no case here simply returns
   * null.
   */
  public final ViewDataBinding getDataBinderPart0(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Each case ends in either a return or a throw, so no case falls through into the next one.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // equals is invoked on the literal rather than on the tag, so a null or non-String tag
        // compares false and reaches the throw below instead of raising NullPointerException.
        if ("layout/activity_about_us_0".equals(tag)) {
          // This class is named with its ui package prefix because no import covers it;
          // ui.ViewPagerArtisticBinding further down is written the same way.
          return new ui.ActivityAboutUsBindingImpl(bindingComponent, view);
        }
        // Any tag other than the exact string above ends here, including one that differs only in
        // its trailing suffix; the message embeds the tag as received so the mismatch appears in
        // the stack trace.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAICHATGPTDIALOGUE: {
        if ("layout/activity_ai_chat_gpt_dialogue_0".equals(tag)) {
          return new ActivityAiChatGptDialogueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_gpt_dialogue is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAICHATGPTLIST: {
        if ("layout/activity_ai_chat_gpt_list_0".equals(tag)) {
          return new ActivityAiChatGptListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chat_gpt_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIDRAWCREATE: {
        // The tag does not choose among classes; it only confirms that the view belongs to this
        // layout before the one class fixed for this case is constructed.
        if ("layout/activity_ai_draw_create_0".equals(tag)) {
          return new ActivityWelnoTiaCreateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_draw_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIDRAWCREATESUCCESS: {
        if ("layout/activity_ai_draw_create_success_0".equals(tag)) {
          return new ActivityWelnoTiaCreateSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_draw_create_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIDRAWDETAILPAGE: {
        if ("layout/activity_ai_draw_detail_page_0".equals(tag)) {
          return new ui.ViewPagerArtisticBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_draw_detail_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIDRAWWOKSLIST: {
        if ("layout/activity_ai_draw_woks_list_0".equals(tag)) {
          return new ActivityWelnoTiaWoksListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_draw_woks_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIDRAWWORKSDETAIL: {
        if ("layout/activity_ai_draw_works_detail_0".equals(tag)) {
          return new ArtisticViewPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_draw_works_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKCARDLIST: {
        if ("layout/activity_bank_card_list_0".equals(tag)) {
          return new ActivityBankCardListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKCARDNEW: {
        if ("layout/activity_bank_card_new_0".equals(tag)) {
          return new ActivityBankCardNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_card_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASHIERMANAGER: {
        if ("layout/activity_cashier_manager_0".equals(tag)) {
          return new ActivityCashierManagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cashier_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATIONDETAIL: {
        if ("layout/activity_creation_detail_0".equals(tag)) {
          return new ActivityCreationDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_creation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATIONSTART: {
        if ("layout/activity_creation_start_0".equals(tag)) {
          return new ActivityCreationStartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_creation_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATIONSUCCESS: {
        if ("layout/activity_creation_success_0".equals(tag)) {
          return new ActivityCreationSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_creation_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMCONTAINERNOACTION: {
        if ("layout/activity_custom_container_no_action_0".equals(tag)) {
          return new ActivityCustomContainerNoActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_container_no_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMLIST: {
        if ("layout/activity_custom_list_0".equals(tag)) {
          return new ActivityCustomListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMWEBVIEW: {
        if ("layout/activity_custom_webview_0".equals(tag)) {
          return new ActivityCustomWebviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALCARDLIST: {
        if ("layout/activity_digital_card_list_0".equals(tag)) {
          return new ActivityDigitalCardListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALCARDNEW: {
        if ("layout/activity_digital_card_new_0".equals(tag)) {
          return new ActivityDigitalCardNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_card_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALCASE: {
        if ("layout/activity_digital_case_0".equals(tag)) {
          return new DigitalCaseToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_case is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALCHOICENESS: {
        if ("layout/activity_digital_choiceness_0".equals(tag)) {
          return new ActivityDigitalChoicenessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_choiceness is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALHUMANLIST: {
        if ("layout/activity_digital_human_list_0".equals(tag)) {
          return new PelraLixListToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_human_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALLIVECREATION: {
        if ("layout/activity_digital_live_creation_0".equals(tag)) {
          return new ActivityDigitalLiveCreationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_live_creation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALLIVEDECORATION: {
        if ("layout/activity_digital_live_decoration_0".equals(tag)) {
          return new ActivityDigitalLiveDecorationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_live_decoration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALLIVEROOM: {
        if ("layout/activity_digital_live_room_0".equals(tag)) {
          return new DigitalLiveRoomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_live_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALLIVESOUND: {
        if ("layout/activity_digital_live_sound_0".equals(tag)) {
          return new ActivityDigitalLiveSoundBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_live_sound is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALLIVESOUNDADD: {
        if ("layout/activity_digital_live_sound_add_0".equals(tag)) {
          return new ActivityDigitalLiveSoundAddBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_live_sound_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALSELLNEW: {
        if ("layout/activity_digital_sell_new_0".equals(tag)) {
          return new ActivityDigitalSellNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_sell_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALUPLOAD: {
        if ("layout/activity_digital_upload_0".equals(tag)) {
          return new ActivityDigitalUploadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALUPLOADEXAMPLE: {
        if ("layout/activity_digital_upload_example_0".equals(tag)) {
          return new ActivityDigitalUploadExampleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_upload_example is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALUPLOADEXAMPLESELECT: {
        if ("layout/activity_digital_upload_example_select_0".equals(tag)) {
          return new ActivityDigitalUploadExampleSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_digital_upload_example_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPASSWORD: {
        if ("layout/activity_edit_password_0".equals(tag)) {
          return new ActivityEditPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          // activity_feedback (local id 33) is built as FeedbackRefreshBinding; (33 - 1) / 50 = 0
          // is what brings it to this method.
          return new FeedbackRefreshBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKDETAIL: {
        if ("layout/activity_feedback_detail_0".equals(tag)) {
          return new ActivityFeedbackDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKNEW: {
        if ("layout/activity_feedback_new_0".equals(tag)) {
          return new FeedbackNewToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEREWARDS: {
        if ("layout/activity_invite_rewards_0".equals(tag)) {
          return new ActivityInviteRewardsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGMANAGER: {
        if ("layout/activity_setting_manager_0".equals(tag)) {
          return new ActivitySettingManagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOUNDCLONECREATION: {
        if ("layout/activity_sound_clone_creation_0".equals(tag)) {
          // activity_sound_clone_creation (40) maps to ActivityAldaTorCreationBindingImpl, and the
          // list and protocol layouts at 41 and 42 map to ActivityAldaTorListBinding and
          // ActivityAldaTorProtocolBinding.
          return new ActivityAldaTorCreationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sound_clone_creation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOUNDCLONELIST: {
        if ("layout/activity_sound_clone_list_0".equals(tag)) {
          return new ActivityAldaTorListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sound_clone_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOUNDCLONEPROTOCOL: {
        if ("layout/activity_sound_clone_protocol_0".equals(tag)) {
          return new ActivityAldaTorProtocolBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sound_clone_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMWEBVIEW: {
        if ("layout/activity_system_webview_0".equals(tag)) {
          return new ActivitySystemWebviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFOEDIT: {
        if ("layout/activity_user_info_edit_0".equals(tag)) {
          return new ActivityUserInfoEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVCAMPRO: {
        if ("layout/activity_vcam_pro_0".equals(tag)) {
          return new ActivityVcamProBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vcam_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOEXTRACTSUCCESS: {
        if ("layout/activity_video_extract_success_0".equals(tag)) {
          return new ActivityVideoExtractSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_extract_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOEXTRACTURL: {
        if ("layout/activity_video_extract_url_0".equals(tag)) {
          return new ActivityVideoExtractUrlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_extract_url is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPDETAILNEW: {
        if ("layout/activity_vip_detail_new_0".equals(tag)) {
          return new ActivityVipDetailNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_detail_new is invalid. Received: " + tag);
      }
      // This is the last case of the method, local id 50; a layout whose local id is 51 or more
      // belongs in getDataBinderPart1, not here.
      case  LAYOUT_DIALOGCREATIONINPUTTEXT: {
        if ("layout/dialog_creation_input_text_0".equals(tag)) {
          return new DialogCreationInputTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_creation_input_text is invalid. Received: " + tag);
      }
    }
    // Reached only when the local id matches no case, for example 0, a negative number or anything
    // above 50 passed directly to this public method.
    return null;
  }

  /**
   * Serves local ids 51 to 88, that is 88 - 51 + 1 = 38 cases, with the same strict tag check and
   * exception as getDataBinderPart0. getDataBinder sends every id from 51 to 100 here, so up to 12
   * more layouts (ids 89 to 100) fit in this switch before a third group is needed.
   */
  public final ViewDataBinding getDataBinderPart1(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51, the first of this group: (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTAICHATGPTDIALOGUE: {
        if ("layout/fragment_ai_chat_gpt_dialogue_0".equals(tag)) {
          return new AiChatGptDialogueBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_chat_gpt_dialogue is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAICHATGPTLIST: {
        if ("layout/fragment_ai_chat_gpt_list_0".equals(tag)) {
          return new FragmentAiChatGptListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_chat_gpt_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIDRAWCREATETEXT: {
        if ("layout/fragment_ai_draw_create_text_0".equals(tag)) {
          return new FragmentWelnoTiaCreateTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_draw_create_text is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIDRAWDETAILPAGE: {
        if ("layout/fragment_ai_draw_detail_page_0".equals(tag)) {
          return new FragmentWelnoTiaDetailPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_draw_detail_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIDRAWDRAFTBOX: {
        if ("layout/fragment_ai_draw_draft_box_0".equals(tag)) {
          return new FragmentWelnoTiaDraftBoxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_draw_draft_box is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIDRAWDRAFTDETAILPAGE: {
        if ("layout/fragment_ai_draw_draft_detail_page_0".equals(tag)) {
          return new FragmentWelnoTiaDraftDetailPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_draw_draft_detail_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATIONBACKGROUND: {
        if ("layout/fragment_creation_background_0".equals(tag)) {
          return new FragmentCreationBackgroundBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_creation_background is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATIONDIGITAL: {
        if ("layout/fragment_creation_digital_0".equals(tag)) {
          return new FragmentCreationDigitalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_creation_digital is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATIONDUBBING: {
        if ("layout/fragment_creation_dubbing_0".equals(tag)) {
          return new FragmentCreationDubbingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_creation_dubbing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMLIST: {
        if ("layout/fragment_custom_list_0".equals(tag)) {
          return new FragmentCustomListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIGITALCARDNEWONE: {
        if ("layout/fragment_digital_card_new_one_0".equals(tag)) {
          return new FragmentDigitalCardNewOneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_card_new_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIGITALCARDNEWTWO: {
        if ("layout/fragment_digital_card_new_two_0".equals(tag)) {
          return new FragmentDigitalCardNewTwoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_card_new_two is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMETYPEONE: {
        if ("layout/fragment_home_type_one_0".equals(tag)) {
          return new FragmentHomeTypeOneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_type_one is invalid. Received: " + tag);
      }
      // Because local ids follow alphabetical order, fragment_home_type_three (64) comes before
      // fragment_home_type_two (65).
      case  LAYOUT_FRAGMENTHOMETYPETHREE: {
        if ("layout/fragment_home_type_three_0".equals(tag)) {
          return new FragmentHomeTypeThreeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_type_three is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMETYPETWO: {
        if ("layout/fragment_home_type_two_0".equals(tag)) {
          return new FragmentHomeTypeTwoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_type_two is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEDECORATIONBACKGROUND: {
        if ("layout/fragment_live_decoration_background_0".equals(tag)) {
          return new FragmentLiveDecorationBackgroundBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_decoration_background is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEDECORATIONSTICKER: {
        if ("layout/fragment_live_decoration_sticker_0".equals(tag)) {
          return new FragmentLiveDecorationStickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_decoration_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINCREATION: {
        if ("layout/fragment_main_creation_0".equals(tag)) {
          return new FragmentMainCreationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_creation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINHOME: {
        if ("layout/fragment_main_home_0".equals(tag)) {
          return new FragmentMainHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMINE: {
        if ("layout/fragment_main_mine_0".equals(tag)) {
          return new FragmentMainMineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOUNDCLONECREATIONONE: {
        if ("layout/fragment_sound_clone_creation_one_0".equals(tag)) {
          return new FragmentAldaTorCreationOneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sound_clone_creation_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOUNDCLONECREATIONTWO: {
        if ("layout/fragment_sound_clone_creation_two_0".equals(tag)) {
          return new FragmentAldaTorCreationTwoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sound_clone_creation_two is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTARTMOREINFO2: {
        if ("layout/layout_art_more_info_2_0".equals(tag)) {
          return new LayoutArtMoreInfo2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_art_more_info_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMNAVCREATIONDETAIL: {
        if ("layout/layout_bottom_nav_creation_detail_0".equals(tag)) {
          return new LayoutBottomNavCreationDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_nav_creation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMNAVLIVEDECORATION: {
        if ("layout/layout_bottom_nav_live_decoration_0".equals(tag)) {
          return new LayoutBottomNavLiveDecorationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_nav_live_decoration is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIGITALCARDCM001: {
        if ("layout/layout_digital_card_cm001_0".equals(tag)) {
          return new LayoutDigitalCardCm001Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_digital_card_cm001 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIGITALCARDCM002: {
        if ("layout/layout_digital_card_cm002_0".equals(tag)) {
          return new LayoutDigitalCardCm002Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_digital_card_cm002 is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBAR2D3039: {
        if ("layout/toolbar_2d3039_0".equals(tag)) {
          return new Toolbar2d3039BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_2d3039 is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARPRIMARY: {
        if ("layout/toolbar_primary_0".equals(tag)) {
          return new ToolbarPrimaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_primary is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARTRANSPARENT: {
        if ("layout/toolbar_transparent_0".equals(tag)) {
          return new ToolbarTransparentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_transparent is invalid. Received: " + tag);
      }
      // view_empty_data_home_type_01 is local id 81, which lands here because (81 - 1) / 50 = 1.
      case  LAYOUT_VIEWEMPTYDATAHOMETYPE01: {
        if ("layout/view_empty_data_home_type_01_0".equals(tag)) {
          return new ViewEmptyDataHomeType01Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_data_home_type_01 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMPTYDATAIMG: {
        if ("layout/view_empty_data_img_0".equals(tag)) {
          return new ViewEmptyDataImgBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_data_img is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMPTYDATAIMGWRAP: {
        if ("layout/view_empty_data_img_wrap_0".equals(tag)) {
          return new ViewEmptyDataImgWrapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_data_img_wrap is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMPTYDATAIMGWRAP2: {
        if ("layout/view_empty_data_img_wrap2_0".equals(tag)) {
          return new ViewEmptyDataImgWrap2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_data_img_wrap2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMPTYDATATXT02: {
        if ("layout/view_empty_data_txt_02_0".equals(tag)) {
          return new ViewEmptyDataTxt02Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_data_txt_02 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADMOREVSTYLE: {
        if ("layout/view_load_more_v_style_0".equals(tag)) {
          return new ViewLoadMoreVStyleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_load_more_v_style is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOOLBARACTIONVIEWTEXT: {
        if ("layout/view_toolbar_action_view_text_0".equals(tag)) {
          return new ViewToolbarActionViewTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_action_view_text is invalid. Received: " + tag);
      }
      // This is the last case, local id 88: (88 - 1) / 50 = 1, the highest id the dispatch
      // currently produces.
      case  LAYOUT_VIEWTOOLBARACTIONVIEWTEXTRESET: {
        if ("layout/view_toolbar_action_view_text_reset_0".equals(tag)) {
          return new ViewToolbarActionViewTextResetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_action_view_text_reset is invalid. Received: " + tag);
      }
    }
    // Reached for ids with no case here, such as an id between 89 and 100 added to the tables
    // without a matching case.
    return null;
  }

  /**
   * For a layout this mapper knows, it demands a tag on the first view and throws when the tag is
   * missing. After that check it returns null for every input, so no binding is built from a view
   * array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The null-or-empty check comes first, so views[0] below always exists; such input returns
    // null without consulting the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resolution and known-layout test as the single-view getDataBinder, and 0 again
    // means not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for every layout,
    // known or not.
    return null;
  }

  /**
   * Reverses the tag check in the part methods: a tag such as "layout/activity_splash_0" yields
   * R.layout.activity_splash. A null tag, or one absent from the table, yields 0, the same value
   * INTERNAL_LAYOUT_ID_LOOKUP uses for a miss.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps null out of the map; HashMap would accept get(null), and since no null
    // key is stored, the result would still be 0.
    if (tag == null) {
      return 0;
    }
    // The value is an Integer, and it is checked for null before unboxing because unboxing a
    // missing entry would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads InnerBrLookup, which holds only id 0 mapped to "_all". SparseArray.get returns null for
   * any other id, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * As a nested static class it is initialized on first use of sKeys, not when the outer class
   * loads, so its table is not built until convertBrIdToString runs.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only variable id this table can name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Initialized when getLayoutId first reads sKeys. It must list the same layouts, under the same
   * tag strings, as the cases in getDataBinderPart0 and getDataBinderPart1 and the keys of
   * INTERNAL_LAYOUT_ID_LOOKUP, so that a tag resolved here is also accepted there.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 88, HashMap allocates 128 buckets and resizes only past 96
     * entries at the default load factor of 0.75, so the 88 puts below never trigger a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // Each key is "layout/" plus the layout name plus "_0", character for character the literal
      // its case compares against. Editing one side alone makes a tag resolvable here but rejected
      // by the part method, or accepted there but unknown here.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_ai_chat_gpt_dialogue_0", R.layout.activity_ai_chat_gpt_dialogue);
      sKeys.put("layout/activity_ai_chat_gpt_list_0", R.layout.activity_ai_chat_gpt_list);
      sKeys.put("layout/activity_ai_draw_create_0", R.layout.activity_ai_draw_create);
      sKeys.put("layout/activity_ai_draw_create_success_0", R.layout.activity_ai_draw_create_success);
      sKeys.put("layout/activity_ai_draw_detail_page_0", R.layout.activity_ai_draw_detail_page);
      sKeys.put("layout/activity_ai_draw_woks_list_0", R.layout.activity_ai_draw_woks_list);
      sKeys.put("layout/activity_ai_draw_works_detail_0", R.layout.activity_ai_draw_works_detail);
      sKeys.put("layout/activity_bank_card_list_0", R.layout.activity_bank_card_list);
      sKeys.put("layout/activity_bank_card_new_0", R.layout.activity_bank_card_new);
      sKeys.put("layout/activity_cashier_manager_0", R.layout.activity_cashier_manager);
      sKeys.put("layout/activity_creation_detail_0", R.layout.activity_creation_detail);
      sKeys.put("layout/activity_creation_start_0", R.layout.activity_creation_start);
      sKeys.put("layout/activity_creation_success_0", R.layout.activity_creation_success);
      sKeys.put("layout/activity_custom_container_no_action_0", R.layout.activity_custom_container_no_action);
      sKeys.put("layout/activity_custom_list_0", R.layout.activity_custom_list);
      sKeys.put("layout/activity_custom_webview_0", R.layout.activity_custom_webview);
      sKeys.put("layout/activity_digital_card_list_0", R.layout.activity_digital_card_list);
      sKeys.put("layout/activity_digital_card_new_0", R.layout.activity_digital_card_new);
      sKeys.put("layout/activity_digital_case_0", R.layout.activity_digital_case);
      sKeys.put("layout/activity_digital_choiceness_0", R.layout.activity_digital_choiceness);
      sKeys.put("layout/activity_digital_human_list_0", R.layout.activity_digital_human_list);
      sKeys.put("layout/activity_digital_live_creation_0", R.layout.activity_digital_live_creation);
      sKeys.put("layout/activity_digital_live_decoration_0", R.layout.activity_digital_live_decoration);
      sKeys.put("layout/activity_digital_live_room_0", R.layout.activity_digital_live_room);
      sKeys.put("layout/activity_digital_live_sound_0", R.layout.activity_digital_live_sound);
      sKeys.put("layout/activity_digital_live_sound_add_0", R.layout.activity_digital_live_sound_add);
      sKeys.put("layout/activity_digital_sell_new_0", R.layout.activity_digital_sell_new);
      sKeys.put("layout/activity_digital_upload_0", R.layout.activity_digital_upload);
      sKeys.put("layout/activity_digital_upload_example_0", R.layout.activity_digital_upload_example);
      sKeys.put("layout/activity_digital_upload_example_select_0", R.layout.activity_digital_upload_example_select);
      sKeys.put("layout/activity_edit_password_0", R.layout.activity_edit_password);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_detail_0", R.layout.activity_feedback_detail);
      sKeys.put("layout/activity_feedback_new_0", R.layout.activity_feedback_new);
      sKeys.put("layout/activity_invite_rewards_0", R.layout.activity_invite_rewards);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_setting_manager_0", R.layout.activity_setting_manager);
      sKeys.put("layout/activity_sound_clone_creation_0", R.layout.activity_sound_clone_creation);
      sKeys.put("layout/activity_sound_clone_list_0", R.layout.activity_sound_clone_list);
      sKeys.put("layout/activity_sound_clone_protocol_0", R.layout.activity_sound_clone_protocol);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_system_webview_0", R.layout.activity_system_webview);
      sKeys.put("layout/activity_user_info_edit_0", R.layout.activity_user_info_edit);
      sKeys.put("layout/activity_vcam_pro_0", R.layout.activity_vcam_pro);
      sKeys.put("layout/activity_video_extract_success_0", R.layout.activity_video_extract_success);
      sKeys.put("layout/activity_video_extract_url_0", R.layout.activity_video_extract_url);
      sKeys.put("layout/activity_vip_detail_new_0", R.layout.activity_vip_detail_new);
      sKeys.put("layout/dialog_creation_input_text_0", R.layout.dialog_creation_input_text);
      sKeys.put("layout/fragment_ai_chat_gpt_dialogue_0", R.layout.fragment_ai_chat_gpt_dialogue);
      sKeys.put("layout/fragment_ai_chat_gpt_list_0", R.layout.fragment_ai_chat_gpt_list);
      sKeys.put("layout/fragment_ai_draw_create_text_0", R.layout.fragment_ai_draw_create_text);
      sKeys.put("layout/fragment_ai_draw_detail_page_0", R.layout.fragment_ai_draw_detail_page);
      sKeys.put("layout/fragment_ai_draw_draft_box_0", R.layout.fragment_ai_draw_draft_box);
      sKeys.put("layout/fragment_ai_draw_draft_detail_page_0", R.layout.fragment_ai_draw_draft_detail_page);
      sKeys.put("layout/fragment_creation_background_0", R.layout.fragment_creation_background);
      sKeys.put("layout/fragment_creation_digital_0", R.layout.fragment_creation_digital);
      sKeys.put("layout/fragment_creation_dubbing_0", R.layout.fragment_creation_dubbing);
      sKeys.put("layout/fragment_custom_list_0", R.layout.fragment_custom_list);
      sKeys.put("layout/fragment_digital_card_new_one_0", R.layout.fragment_digital_card_new_one);
      sKeys.put("layout/fragment_digital_card_new_two_0", R.layout.fragment_digital_card_new_two);
      sKeys.put("layout/fragment_home_type_one_0", R.layout.fragment_home_type_one);
      sKeys.put("layout/fragment_home_type_three_0", R.layout.fragment_home_type_three);
      sKeys.put("layout/fragment_home_type_two_0", R.layout.fragment_home_type_two);
      sKeys.put("layout/fragment_live_decoration_background_0", R.layout.fragment_live_decoration_background);
      sKeys.put("layout/fragment_live_decoration_sticker_0", R.layout.fragment_live_decoration_sticker);
      sKeys.put("layout/fragment_main_creation_0", R.layout.fragment_main_creation);
      sKeys.put("layout/fragment_main_home_0", R.layout.fragment_main_home);
      sKeys.put("layout/fragment_main_mine_0", R.layout.fragment_main_mine);
      sKeys.put("layout/fragment_sound_clone_creation_one_0", R.layout.fragment_sound_clone_creation_one);
      sKeys.put("layout/fragment_sound_clone_creation_two_0", R.layout.fragment_sound_clone_creation_two);
      sKeys.put("layout/layout_art_more_info_2_0", R.layout.layout_art_more_info_2);
      sKeys.put("layout/layout_bottom_nav_creation_detail_0", R.layout.layout_bottom_nav_creation_detail);
      sKeys.put("layout/layout_bottom_nav_live_decoration_0", R.layout.layout_bottom_nav_live_decoration);
      sKeys.put("layout/layout_digital_card_cm001_0", R.layout.layout_digital_card_cm001);
      sKeys.put("layout/layout_digital_card_cm002_0", R.layout.layout_digital_card_cm002);
      sKeys.put("layout/toolbar_2d3039_0", R.layout.toolbar_2d3039);
      sKeys.put("layout/toolbar_primary_0", R.layout.toolbar_primary);
      sKeys.put("layout/toolbar_transparent_0", R.layout.toolbar_transparent);
      sKeys.put("layout/view_empty_data_home_type_01_0", R.layout.view_empty_data_home_type_01);
      sKeys.put("layout/view_empty_data_img_0", R.layout.view_empty_data_img);
      sKeys.put("layout/view_empty_data_img_wrap_0", R.layout.view_empty_data_img_wrap);
      sKeys.put("layout/view_empty_data_img_wrap2_0", R.layout.view_empty_data_img_wrap2);
      sKeys.put("layout/view_empty_data_txt_02_0", R.layout.view_empty_data_txt_02);
      sKeys.put("layout/view_load_more_v_style_0", R.layout.view_load_more_v_style);
      sKeys.put("layout/view_toolbar_action_view_text_0", R.layout.view_toolbar_action_view_text);
      // Last of the 88 entries. A new data-bound layout needs four matching edits: a LAYOUT_
      // constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the part method its local id
      // selects, and a key here.
      sKeys.put("layout/view_toolbar_action_view_text_reset_0", R.layout.view_toolbar_action_view_text_reset);
    }
  }
}
