/*
 * Builds the app's data-binding objects by reflection from static tables filled once when the
 * class loads. Each add call records a layout id, a root tag, a flag, and the class name to build.
 * Both getDataBinder overloads check that flag to pick which one serves a layout, then pass the
 * lookup to create. create reads the root's tag, finds the class, and calls its constructor.
 * getLayoutId reads the same tables in reverse, and convertBrIdToString reads a fixed name array.
 */
package io.agora.avc;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each data-binding layout of the app to its binding Impl after checking the tag the layout
 * puts on its root ("layout/&lt;name&gt;_0", or "layout-land/&lt;name&gt;_0" for the landscape
 * variant). The Impls are looked up by name, so a layout whose Impl is not built yet fails with a
 * clear message instead of keeping the whole mapper from compiling.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * For each layout id, a map from root tag to fully qualified Impl class name. The meeting layout
   * is added twice under one id, so its map holds two tags and the view's tag picks the class.
   */
  private static final SparseArray<Map<String, String>> LAYOUT_TAGS = new SparseArray<>();

  /**
   * Per-layout flag: true means only the View[] overload builds the layout, and false means only
   * the single View overload does.
   */
  private static final SparseArray<Boolean> MERGE_LAYOUTS = new SparseArray<>();

  /**
   * Reverse index from tag to layout id, used by getLayoutId. Every tag in the static block is
   * distinct, so no entry replaces another.
   */
  private static final Map<String, Integer> TAG_LAYOUTS = new HashMap<>();

  /**
   * The index is the variable id in BindingVariables, so this array must keep that order; for
   * example, id 4 gives "videoStats".
   */
  private static final String[] BR_NAMES = {"_all", "clickListener", "flag", "number", "videoStats", "view"};

  static {
    // Each line calls add once; the order only matters when an id repeats, because that id's flag
    // is then taken from its last call.
    add(R.layout.avc_agora_fragment_chat, "layout/avc_agora_fragment_chat_0", false, "AvcAgoraFragmentChatBindingImpl");
    add(R.layout.avc_agora_fragment_mine, "layout/avc_agora_fragment_mine_0", false, "AvcAgoraFragmentMineBindingImpl");
    add(R.layout.avc_dialog_app_upgrade, "layout/avc_dialog_app_upgrade_0", false, "AvcDialogAppUpgradeBindingImpl");
    add(R.layout.avc_dialog_choose_attachment_source, "layout/avc_dialog_choose_attachment_source_0", false, "AvcDialogChooseAttachmentSourceBindingImpl");
    add(R.layout.avc_dialog_choose_picture_source, "layout/avc_dialog_choose_picture_source_0", false, "AvcDialogChoosePictureSourceBindingImpl");
    add(R.layout.avc_dialog_quality_report, "layout/avc_dialog_quality_report_0", false, "AvcDialogQualityReportBindingImpl");
    add(R.layout.avc_dialog_uploading, "layout/avc_dialog_uploading_0", false, "AvcDialogUploadingBindingImpl");
    add(R.layout.avc_fragment_address_book, "layout/avc_fragment_address_book_0", false, "AvcFragmentAddressBookBindingImpl");
    add(R.layout.avc_fragment_address_book_container, "layout/avc_fragment_address_book_container_0", false, "AvcFragmentAddressBookContainerBindingImpl");
    add(R.layout.avc_fragment_address_book_search, "layout/avc_fragment_address_book_search_0", false, "AvcFragmentAddressBookSearchBindingImpl");
    add(R.layout.avc_fragment_attendees, "layout/avc_fragment_attendees_0", false, "AvcFragmentAttendeesBindingImpl");
    add(R.layout.avc_fragment_audio, "layout/avc_fragment_audio_0", false, "AvcFragmentAudioBindingImpl");
    add(R.layout.avc_fragment_audio_rating, "layout/avc_fragment_audio_rating_0", false, "AvcFragmentAudioRatingBindingImpl");
    add(R.layout.avc_fragment_bottom_sheet, "layout/avc_fragment_bottom_sheet_0", false, "AvcFragmentBottomSheetBindingImpl");
    add(R.layout.avc_fragment_bug_report, "layout/avc_fragment_bug_report_0", false, "AvcFragmentBugReportBindingImpl");
    add(R.layout.avc_fragment_call_rating, "layout/avc_fragment_call_rating_0", false, "AvcFragmentCallRatingBindingImpl");
    add(R.layout.avc_fragment_chat_input, "layout/avc_fragment_chat_input_0", false, "AvcFragmentChatInputBindingImpl");
    add(R.layout.avc_fragment_developer, "layout/avc_fragment_developer_0", false, "AvcFragmentDeveloperBindingImpl");
    add(R.layout.avc_fragment_enter, "layout/avc_fragment_enter_0", false, "AvcFragmentEnterBindingImpl");
    add(R.layout.avc_fragment_group_operation, "layout/avc_fragment_group_operation_0", false, "AvcFragmentGroupOperationBindingImpl");
    add(R.layout.avc_fragment_group_tailored, "layout/avc_fragment_group_tailored_0", false, "AvcFragmentGroupTailoredBindingImpl");
    add(R.layout.avc_fragment_incoming, "layout/avc_fragment_incoming_0", false, "AvcFragmentIncomingBindingImpl");
    add(R.layout.avc_fragment_log, "layout/avc_fragment_log_0", false, "AvcFragmentLogBindingImpl");
    add(R.layout.avc_fragment_login_operation, "layout/avc_fragment_login_operation_0", false, "AvcFragmentLoginOperationBindingImpl");
    add(R.layout.avc_fragment_meeting, "layout/avc_fragment_meeting_0", false, "AvcFragmentMeetingBindingImpl");
    // Same layout id as the line above with a second tag; both calls pass false, so the shared
    // flag stays false.
    add(R.layout.avc_fragment_meeting, "layout-land/avc_fragment_meeting_0", false, "AvcFragmentMeetingBindingLandImpl");
    add(R.layout.avc_fragment_member_selected, "layout/avc_fragment_member_selected_0", false, "AvcFragmentMemberSelectedBindingImpl");
    add(R.layout.avc_fragment_name_edit, "layout/avc_fragment_name_edit_0", false, "AvcFragmentNameEditBindingImpl");
    add(R.layout.avc_fragment_operation, "layout/avc_fragment_operation_0", false, "AvcFragmentOperationBindingImpl");
    add(R.layout.avc_fragment_room_settings, "layout/avc_fragment_room_settings_0", false, "AvcFragmentRoomSettingsBindingImpl");
    add(R.layout.avc_fragment_splash, "layout/avc_fragment_splash_0", false, "AvcFragmentSplashBindingImpl");
    add(R.layout.avc_fragment_we_work_selection, "layout/avc_fragment_we_work_selection_0", false, "AvcFragmentWeWorkSelectionBindingImpl");
    add(R.layout.avc_fragment_web, "layout/avc_fragment_web_0", false, "AvcFragmentWebBindingImpl");
    add(R.layout.avc_fragment_welcome, "layout/avc_fragment_welcome_0", false, "AvcFragmentWelcomeBindingImpl");
    add(R.layout.avc_item_address_book_group, "layout/avc_item_address_book_group_0", false, "AvcItemAddressBookGroupBindingImpl");
    add(R.layout.avc_item_address_book_member, "layout/avc_item_address_book_member_0", false, "AvcItemAddressBookMemberBindingImpl");
    add(R.layout.avc_item_address_book_unknown, "layout/avc_item_address_book_unknown_0", false, "AvcItemAddressBookUnknownBindingImpl");
    add(R.layout.avc_item_attendee_assistant, "layout/avc_item_attendee_assistant_0", false, "AvcItemAttendeeAssistantBindingImpl");
    add(R.layout.avc_item_bug_report, "layout/avc_item_bug_report_0", false, "AvcItemBugReportBindingImpl");
    add(R.layout.avc_item_chat_left, "layout/avc_item_chat_left_0", false, "AvcItemChatLeftBindingImpl");
    add(R.layout.avc_item_chat_right, "layout/avc_item_chat_right_0", false, "AvcItemChatRightBindingImpl");
    add(R.layout.avc_item_chat_unknown, "layout/avc_item_chat_unknown_0", false, "AvcItemChatUnknownBindingImpl");
    add(R.layout.avc_item_empty_group_view, "layout/avc_item_empty_group_view_0", false, "AvcItemEmptyGroupViewBindingImpl");
    add(R.layout.avc_item_empty_member_view, "layout/avc_item_empty_member_view_0", false, "AvcItemEmptyMemberViewBindingImpl");
    add(R.layout.avc_item_empty_view, "layout/avc_item_empty_view_0", false, "AvcItemEmptyViewBindingImpl");
    add(R.layout.avc_item_error_view, "layout/avc_item_error_view_0", false, "AvcItemErrorViewBindingImpl");
    add(R.layout.avc_item_group_tailored_member, "layout/avc_item_group_tailored_member_0", false, "AvcItemGroupTailoredMemberBindingImpl");
    add(R.layout.avc_item_meeting, "layout/avc_item_meeting_0", false, "AvcItemMeetingBindingImpl");
    add(R.layout.avc_item_member_selected, "layout/avc_item_member_selected_0", false, "AvcItemMemberSelectedBindingImpl");
    add(R.layout.avc_item_my_group, "layout/avc_item_my_group_0", false, "AvcItemMyGroupBindingImpl");
    add(R.layout.avc_item_user_selected, "layout/avc_item_user_selected_0", false, "AvcItemUserSelectedBindingImpl");
    // The first layout flagged true, so its binding is built only from an array of root views.
    add(R.layout.avc_layout_action_bar, "layout/avc_layout_action_bar_0", true, "AvcLayoutActionBarBindingImpl");
    add(R.layout.avc_layout_attendee_icon, "layout/avc_layout_attendee_icon_0", true, "AvcLayoutAttendeeIconBindingImpl");
    add(R.layout.avc_layout_audio_button, "layout/avc_layout_audio_button_0", true, "AvcLayoutAudioButtonBindingImpl");
    add(R.layout.avc_layout_dot_icon_view, "layout/avc_layout_dot_icon_view_0", true, "AvcLayoutDotIconViewBindingImpl");
    add(R.layout.avc_layout_dump_progressbar, "layout/avc_layout_dump_progressbar_0", true, "AvcLayoutDumpProgressbarBindingImpl");
    add(R.layout.avc_layout_dump_tips, "layout/avc_layout_dump_tips_0", true, "AvcLayoutDumpTipsBindingImpl");
    add(R.layout.avc_layout_loading_image_button, "layout/avc_layout_loading_image_button_0", true, "AvcLayoutLoadingImageButtonBindingImpl");
    add(R.layout.avc_layout_media_statics, "layout/avc_layout_media_statics_0", true, "AvcLayoutMediaStaticsBindingImpl");
    // This landscape controller has its own layout id rather than being a variant, so its tag
    // starts with "layout/".
    add(R.layout.avc_layout_meeting_controller, "layout/avc_layout_meeting_controller_0", false, "AvcLayoutMeetingControllerBindingImpl");
    add(R.layout.avc_layout_meeting_controller_land, "layout/avc_layout_meeting_controller_land_0", false, "AvcLayoutMeetingControllerLandBindingImpl");
    add(R.layout.avc_layout_settings_item, "layout/avc_layout_settings_item_0", false, "AvcLayoutSettingsItemBindingImpl");
    add(R.layout.avc_layout_settings_item_resolution, "layout/avc_layout_settings_item_resolution_0", true, "AvcLayoutSettingsItemResolutionBindingImpl");
    add(R.layout.avc_layout_upload_log_button, "layout/avc_layout_upload_log_button_0", true, "AvcLayoutUploadLogButtonBindingImpl");
    add(R.layout.avc_pop_copy_link, "layout/avc_pop_copy_link_0", false, "AvcPopCopyLinkBindingImpl");
    add(R.layout.avc_pop_media_video, "layout/avc_pop_media_video_0", false, "AvcPopMediaVideoBindingImpl");
    add(R.layout.avc_pop_signal_quality, "layout/avc_pop_signal_quality_0", false, "AvcPopSignalQualityBindingImpl");
    add(R.layout.avc_pop_signal_quality2, "layout/avc_pop_signal_quality2_0", false, "AvcPopSignalQuality2BindingImpl");
  }

  /**
   * Creates the per-id tag map on first use and prefixes the binding package to the class name.
   * Repeating an id and tag replaces the stored class name.
   */
  private static void add(int layoutId, String tag, boolean merge, String implName) {
    Map<String, String> tags = LAYOUT_TAGS.get(layoutId);
    if (tags == null) {
      tags = new HashMap<>();
      LAYOUT_TAGS.put(layoutId, tags);
    }
    tags.put(tag, "io.agora.avc.databinding." + implName);
    // Overwritten on every call, so the last call for an id decides the flag.
    MERGE_LAYOUTS.put(layoutId, merge);
    TAG_LAYOUTS.put(tag, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A null result means this mapper does not bind the request: the layout is unknown here or
    // flagged true.
    Map<String, String> tags = LAYOUT_TAGS.get(layoutId);
    if (tags == null || Boolean.TRUE.equals(MERGE_LAYOUTS.get(layoutId))) {
      return null;
    }
    // The view is both the tagged root and the constructor argument, so the Impl needs a public
    // (DataBindingComponent, View) constructor.
    return create(tags, component, view, View.class, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null for unknown layouts, for layouts flagged false, and for a null or empty array, which
    // also keeps views[0] from throwing.
    Map<String, String> tags = LAYOUT_TAGS.get(layoutId);
    if (tags == null || views == null || views.length == 0
        || !Boolean.TRUE.equals(MERGE_LAYOUTS.get(layoutId))) {
      return null;
    }
    // Only the first view's tag chooses the class, while the whole array goes to the
    // (DataBindingComponent, View[]) constructor.
    return create(tags, component, views[0], View[].class, views);
  }

  /**
   * The tagged view's tag selects the class, rootType is the constructor's second parameter type,
   * and root is the value passed for it.
   */
  private static ViewDataBinding create(Map<String, String> tags, DataBindingComponent component,
      View tagged, Class<?> rootType, Object root) {
    Object tag = tagged.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The lookup uses the tag's equals, so only a String equal to a recorded tag matches. For
    // example, a meeting root tagged "layout-land/avc_fragment_meeting_0" gives
    // io.agora.avc.databinding.AvcFragmentMeetingBindingLandImpl.
    String implName = tags.get(tag);
    if (implName == null) {
      // The message lists every tag this layout accepts next to the one received.
      throw new IllegalArgumentException("The tag for " + tags.keySet() + " is invalid. Received: " + tag);
    }
    try {
      // getConstructor only finds public constructors with exactly these parameter types.
      Constructor<?> constructor = Class.forName(implName)
          .getConstructor(DataBindingComponent.class, rootType);
      return (ViewDataBinding) constructor.newInstance(component, root);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw new IllegalStateException("Cannot bind " + tag, cause);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Binding class " + implName + " for " + tag + " is not available", e);
    }
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the answer for a null tag, and also for any tag not in the table.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = TAG_LAYOUTS.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..5 give null rather than an array index error; for example, 5 gives "view" and
    // 6 gives null.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    List<DataBinderMapper> result = new ArrayList<>(1);
    // A new library mapper instance is created on every call to this method.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
