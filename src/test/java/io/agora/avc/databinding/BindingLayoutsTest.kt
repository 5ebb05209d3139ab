/*
 * The rows table pairs each binding class with its layout id and marks layouts whose root is a
 * merge tag; these are inflated into a parent and attached to it. The main test runs check on
 * every row, turning each exception into a message so one broken layout does not hide the rest.
 * check inflates through DataBindingUtil when the class is a ViewDataBinding and again through the
 * class's own static inflate, found by reflection. checkFields then walks the binding's class
 * chain and requires every public view field to be non-null. A second test, run under the land
 * qualifier, confirms the meeting layout's landscape binding is the one built.
 */
package io.agora.avc.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import io.agora.avc.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/**
 * Inflates every binding layout in the build through its binding class (and the data-binding
 * ones also through DataBindingUtil, i.e. the mapper and the root tag) and checks that every view
 * field of the binding was found, so a missing id or tag fails.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * merge = true means the layout's root is a merge tag. Its views must be added to a parent, so
     * inflate is called with attachToParent true and parent returns a ConstraintLayout for such
     * rows.
     */
    private class Row(val type: Class<*>, val layout: Int, val merge: Boolean = false)

    /**
     * Only layouts listed here are checked, so a new binding layout needs its own row to be
     * covered by the test.
     */
    private val rows = listOf(
        Row(AvcActivityAgoraBinding::class.java, R.layout.avc_activity_agora),
        Row(AvcAgoraFragmentChatBinding::class.java, R.layout.avc_agora_fragment_chat),
        Row(AvcDialogAppUpgradeBinding::class.java, R.layout.avc_dialog_app_upgrade),
        Row(AvcDialogChooseAttachmentSourceBinding::class.java, R.layout.avc_dialog_choose_attachment_source),
        Row(AvcDialogChoosePictureSourceBinding::class.java, R.layout.avc_dialog_choose_picture_source),
        Row(AvcDialogChooseVideoRatingResultBinding::class.java, R.layout.avc_dialog_choose_video_rating_result),
        Row(AvcDialogQualityReportBinding::class.java, R.layout.avc_dialog_quality_report),
        Row(AvcDialogUploadingBinding::class.java, R.layout.avc_dialog_uploading),
        Row(AvcFragmentAttendeesBinding::class.java, R.layout.avc_fragment_attendees),
        Row(AvcFragmentAudioRatingBinding::class.java, R.layout.avc_fragment_audio_rating),
        Row(AvcFragmentBottomSheetBinding::class.java, R.layout.avc_fragment_bottom_sheet),
        Row(AvcFragmentChatInputBinding::class.java, R.layout.avc_fragment_chat_input),
        Row(AvcFragmentGroupOperationBinding::class.java, R.layout.avc_fragment_group_operation),
        Row(AvcFragmentIncomingBinding::class.java, R.layout.avc_fragment_incoming),
        Row(AvcFragmentLogBinding::class.java, R.layout.avc_fragment_log),
        Row(AvcFragmentLoginOperationBinding::class.java, R.layout.avc_fragment_login_operation),
        Row(AvcFragmentSplashBinding::class.java, R.layout.avc_fragment_splash),
        Row(AvcFragmentWeWorkSelectionBinding::class.java, R.layout.avc_fragment_we_work_selection),
        Row(AvcFragmentWelcomeBinding::class.java, R.layout.avc_fragment_welcome),
        Row(AvcItemAddressBookGroupBinding::class.java, R.layout.avc_item_address_book_group),
        Row(AvcItemAddressBookMemberBinding::class.java, R.layout.avc_item_address_book_member),
        Row(AvcItemAddressBookUnknownBinding::class.java, R.layout.avc_item_address_book_unknown),
        Row(AvcItemAttendeeInvitingBinding::class.java, R.layout.avc_item_attendee_inviting),
        Row(AvcItemAudioScoringUserListBinding::class.java, R.layout.avc_item_audio_scoring_user_list),
        Row(AvcItemBottomSheetBinding::class.java, R.layout.avc_item_bottom_sheet),
        Row(AvcItemBugReportBinding::class.java, R.layout.avc_item_bug_report),
        Row(AvcItemChatLeftBinding::class.java, R.layout.avc_item_chat_left),
        Row(AvcItemChatRightBinding::class.java, R.layout.avc_item_chat_right),
        Row(AvcItemChatUnknownBinding::class.java, R.layout.avc_item_chat_unknown),
        Row(AvcItemEmptyGroupViewBinding::class.java, R.layout.avc_item_empty_group_view),
        Row(AvcItemEmptyMemberViewBinding::class.java, R.layout.avc_item_empty_member_view),
        Row(AvcItemEmptyViewBinding::class.java, R.layout.avc_item_empty_view),
        Row(AvcItemErrorViewBinding::class.java, R.layout.avc_item_error_view),
        Row(AvcItemGroupTailoredMemberBinding::class.java, R.layout.avc_item_group_tailored_member),
        Row(AvcItemMemberSelectedBinding::class.java, R.layout.avc_item_member_selected),
        Row(AvcItemMyGroupBinding::class.java, R.layout.avc_item_my_group),
        Row(AvcItemNotificationPopAcBinding::class.java, R.layout.avc_item_notification_pop_ac),
        Row(AvcItemNotificationPopBBinding::class.java, R.layout.avc_item_notification_pop_b),
        Row(AvcItemSimpleDropdownItem1lineBinding::class.java, R.layout.avc_item_simple_dropdown_item_1line),
        Row(AvcItemStatusPopBinding::class.java, R.layout.avc_item_status_pop),
        Row(AvcItemUserSelectedBinding::class.java, R.layout.avc_item_user_selected),
        Row(AvcLayoutAttendeeIconBinding::class.java, R.layout.avc_layout_attendee_icon, merge = true),
        Row(AvcLayoutAudioButtonBinding::class.java, R.layout.avc_layout_audio_button, merge = true),
        Row(AvcLayoutConnectingBinding::class.java, R.layout.avc_layout_connecting),
        Row(AvcLayoutDotIconViewBinding::class.java, R.layout.avc_layout_dot_icon_view, merge = true),
        Row(AvcLayoutDumpProgressbarBinding::class.java, R.layout.avc_layout_dump_progressbar, merge = true),
        Row(AvcLayoutDumpTipsBinding::class.java, R.layout.avc_layout_dump_tips, merge = true),
        Row(AvcLayoutEntranceTipsBinding::class.java, R.layout.avc_layout_entrance_tips),
        Row(AvcLayoutLoadingImageButtonBinding::class.java, R.layout.avc_layout_loading_image_button, merge = true),
        Row(AvcLayoutMediaStaticsBinding::class.java, R.layout.avc_layout_media_statics, merge = true),
        Row(AvcLayoutMediaTipBinding::class.java, R.layout.avc_layout_media_tip),
        Row(AvcLayoutNotificationPopBinding::class.java, R.layout.avc_layout_notification_pop),
        Row(AvcLayoutPopTipEntranceBinding::class.java, R.layout.avc_layout_pop_tip_entrance),
        Row(AvcLayoutPopTipItemBinding::class.java, R.layout.avc_layout_pop_tip_item),
        Row(AvcLayoutProgressBinding::class.java, R.layout.avc_layout_progress),
        Row(AvcLayoutSettingsItemResolutionBinding::class.java, R.layout.avc_layout_settings_item_resolution, merge = true),
        Row(AvcLayoutSpeakingImageView2Binding::class.java, R.layout.avc_layout_speaking_image_view_2, merge = true),
        Row(AvcLayoutStateViewBinding::class.java, R.layout.avc_layout_state_view, merge = true),
        Row(AvcLayoutStatusPopBinding::class.java, R.layout.avc_layout_status_pop),
        Row(AvcLayoutTextTipBinding::class.java, R.layout.avc_layout_text_tip),
        Row(AvcLayoutUploadLogButtonBinding::class.java, R.layout.avc_layout_upload_log_button, merge = true),
        Row(AvcLayoutUserTermsTextViewBinding::class.java, R.layout.avc_layout_user_terms_text_view),
        Row(AvcListUserItemBinding::class.java, R.layout.avc_list_user_item),
        Row(AvcPopCopyLinkBinding::class.java, R.layout.avc_pop_copy_link),
        Row(AvcPopMediaVideoBinding::class.java, R.layout.avc_pop_media_video),
        Row(AvcPopSignalQuality2Binding::class.java, R.layout.avc_pop_signal_quality2),
        Row(AvcPopSignalQualityBinding::class.java, R.layout.avc_pop_signal_quality),
        Row(AvcAgoraFragmentMineBinding::class.java, R.layout.avc_agora_fragment_mine),
        Row(AvcFragmentAddressBookBinding::class.java, R.layout.avc_fragment_address_book),
        Row(AvcFragmentAddressBookContainerBinding::class.java, R.layout.avc_fragment_address_book_container),
        Row(AvcFragmentAddressBookSearchBinding::class.java, R.layout.avc_fragment_address_book_search),
        Row(AvcFragmentAudioBinding::class.java, R.layout.avc_fragment_audio),
        Row(AvcFragmentBugReportBinding::class.java, R.layout.avc_fragment_bug_report),
        Row(AvcFragmentCallRatingBinding::class.java, R.layout.avc_fragment_call_rating),
        Row(AvcFragmentDeveloperBinding::class.java, R.layout.avc_fragment_developer),
        Row(AvcFragmentEnterBinding::class.java, R.layout.avc_fragment_enter),
        Row(AvcFragmentGroupTailoredBinding::class.java, R.layout.avc_fragment_group_tailored),
        Row(AvcFragmentMeetingBinding::class.java, R.layout.avc_fragment_meeting),
        Row(AvcFragmentMemberSelectedBinding::class.java, R.layout.avc_fragment_member_selected),
        Row(AvcFragmentNameEditBinding::class.java, R.layout.avc_fragment_name_edit),
        Row(AvcFragmentOperationBinding::class.java, R.layout.avc_fragment_operation),
        Row(AvcFragmentRoomSettingsBinding::class.java, R.layout.avc_fragment_room_settings),
        Row(AvcFragmentWebBinding::class.java, R.layout.avc_fragment_web),
        Row(AvcItemAttendee2Binding::class.java, R.layout.avc_item_attendee2),
        Row(AvcItemAttendeeAssistantBinding::class.java, R.layout.avc_item_attendee_assistant),
        Row(AvcItemAttendeeBinding::class.java, R.layout.avc_item_attendee),
        Row(AvcItemMeetingBinding::class.java, R.layout.avc_item_meeting),
        Row(AvcLayoutActionBarBinding::class.java, R.layout.avc_layout_action_bar, merge = true),
        Row(AvcLayoutMeetingControllerBinding::class.java, R.layout.avc_layout_meeting_controller),
        Row(AvcLayoutMeetingControllerLandBinding::class.java, R.layout.avc_layout_meeting_controller_land),
        Row(AvcLayoutRoomMenuBinding::class.java, R.layout.avc_layout_room_menu),
        Row(AvcLayoutSettingsItemBinding::class.java, R.layout.avc_layout_settings_item),
    )

    @Test
    fun everyBindingLayoutInflatesWithAllItsViews() {
        // Wraps the application in the app theme so attributes the layouts resolve from the theme
        // are available during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.avc_AppTheme)
        val inflater = LayoutInflater.from(context)
        // Each failed row becomes one line, "BindingName: exception". Rows that inflate cleanly
        // give null and are dropped by mapNotNull.
        val failures = rows.mapNotNull { row ->
            runCatching { check(row, inflater, context) }.exceptionOrNull()
                ?.let { "${row.type.simpleName}: $it" }
        }
        // The joined lines are the assertion message, so one run reports every broken layout
        // together.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    @Config(qualifiers = "land")
    fun meetingLandscapeVariantInflatesWithAllItsViews() {
        // The land qualifier set on this test makes resource lookup choose landscape layout
        // variants.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.avc_AppTheme)
        val binding = AvcFragmentMeetingBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        // inflate returns the implementation that matches the active configuration. Under land
        // that must be the LandImpl class.
        assertTrue(binding is AvcFragmentMeetingBindingLandImpl)
        // The land variant has no big-stream image: its Impl passes null for that @Nullable field.
        checkFields(binding, absent = setOf("bigStreamImage"))
    }

    private fun check(row: Row, themedInflater: LayoutInflater, themedContext: Context) {
        // The activity layout's FragmentContainerView needs a FragmentActivity; its fragment factory
        // hands out a plain Fragment so the nav host's graph stays out of this test.
        val host = if (row.type == AvcActivityAgoraBinding::class.java) activity() else null
        val inflater = host?.layoutInflater ?: themedInflater
        // The activity doubles as the Context here, so views in the activity layout are created
        // with it.
        val context: Context = host ?: themedContext
        // Data binding classes go through both paths below; plain ViewBinding classes only through
        // the reflective inflate.
        if (ViewDataBinding::class.java.isAssignableFrom(row.type)) {
            // Uses the same parent choice and attach flag as the reflective path, so merge layouts
            // are attached here too.
            val viaUtil = DataBindingUtil.inflate<ViewDataBinding>(inflater, row.layout, parent(row, context), row.merge)
            // isInstance accepts a subclass, such as a configuration-specific Impl of the abstract
            // binding.
            require(row.type.isInstance(viaUtil)) { "DataBindingUtil gave ${viaUtil?.javaClass}" }
            // getBinding reads the binding stored on the root view. An identical instance shows
            // the root was tagged during this inflation.
            require(DataBindingUtil.getBinding<ViewDataBinding>(viaUtil.root) === viaUtil) { "root not tagged with its binding" }
            checkFields(viaUtil)
        }
        // Looks for the public static inflate(LayoutInflater, ViewGroup, boolean).
        // javaPrimitiveType matches the primitive boolean parameter; the boxed type would not
        // match.
        val inflate = row.type.methods.firstOrNull {
            it.name == "inflate" && it.parameterTypes.contentEquals(
                arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType))
        }
        // When no three-argument inflate exists, the two-argument inflate(LayoutInflater,
        // ViewGroup) is used, and the parent is passed to it.
        val binding = if (inflate != null) {
            // The receiver is null because inflate is static.
            inflate.invoke(null, inflater, parent(row, context), row.merge)
        } else {
            row.type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                .invoke(null, inflater, parent(row, context))
        }
        checkFields(binding)
    }

    /**
     * A new activity is created for each call. The factory is replaced after create() but before
     * the layout is inflated, which is when the container view asks for its fragment.
     */
    private fun activity(): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).create().get().apply {
            supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String) = Fragment()
            }
        }

    /**
     * Merge rows get a ConstraintLayout parent and other rows a FrameLayout. The parent is
     * attached to only when row.merge is true.
     */
    private fun parent(row: Row, context: Context): ViewGroup =
        if (row.merge) ConstraintLayout(context) else FrameLayout(context)

    /**
     * absent names fields that may legitimately be null. Every other public view field must have
     * been bound.
     */
    private fun checkFields(binding: Any, absent: Set<String> = emptySet()) {
        // Uses ViewBinding's root when the binding implements it, and otherwise casts to
        // ViewDataBinding. Any other type throws here and counts as that row's failure.
        val root = (binding as? ViewBinding)?.root ?: (binding as ViewDataBinding).root
        requireNotNull(root) { "no root" }
        // Walks from the concrete class up through its superclasses. For
        // AvcFragmentMeetingBindingLandImpl it visits the Impl and then AvcFragmentMeetingBinding,
        // where the public view fields are declared.
        var type: Class<*>? = binding.javaClass
        // Stops at ViewDataBinding or Any, so only the binding's own classes are inspected.
        while (type != null && type != ViewDataBinding::class.java && type != Any::class.java) {
            for (field in type.declaredFields) {
                // Only public instance fields are treated as view references. Static fields and
                // non-public fields are skipped.
                if (Modifier.isStatic(field.modifiers) || !Modifier.isPublic(field.modifiers)) continue
                // ViewStubProxy, data binding's holder for a ViewStub, is checked the same way as
                // a view.
                if (!View::class.java.isAssignableFrom(field.type) && field.type != ViewStubProxy::class.java) continue
                if (field.name in absent) continue
                // Reads the field by reflection. A null value means the view was not found in the
                // inflated layout, and the field's name is reported.
                requireNotNull(field.get(binding)) { "${field.name} not found" }
            }
            type = type.superclass
        }
    }
}
