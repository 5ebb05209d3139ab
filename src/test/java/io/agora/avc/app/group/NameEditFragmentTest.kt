/*
 * Checks the group name edit screen inside a real AgoraActivity that each test instance builds.
 * current() drains the main looper and returns the nav host's primary fragment; clickText taps the
 * first view whose text matches. The first test reaches the name screen from a new group's
 * tailored screen. It sees a blank name refused with an error, then sees a real name carried back
 * to the tailored screen for a group with no members. The second test opens the name screen for a
 * saved group and expects the screen to stay after confirm.
 */
package io.agora.avc.app.group

// Waits here, outside the test sources, until the app builds whole (MyApplication, AgoraActivity,
// CustomActionBar): move it to src/test/java then.

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import io.agora.avc.MyApplication
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.R
import io.agora.avc.app.master.AgoraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class NameEditFragmentTest {

    /**
     * Built as a field, so JUnit's new instance for each test gives every test its own activity.
     */
    private val activity = Robolectric.buildActivity(AgoraActivity::class.java).setup().get()
    private val navController = Navigation.findNavController(activity, R.id.nav_fragment)

    private fun current(): Fragment {
        // Drains the looper first, so any pending navigation has finished before the fragment is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun clickText(fragment: Fragment, text: String) {
        val found = ArrayList<View>()
        // The match is case-insensitive containment, and the first match found is tapped.
        fragment.requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        LaunchedApp.tap(found.first())
    }

    @Test
    fun emptyNameIsRefusedAndANewGroupGetsTheTypedName() {
        // a group not saved yet: the tailored screen without an id, then its name
        navController.navigate(R.id.action_global_add_group)
        val tailored = current() as GroupTailoredFragment
        LaunchedApp.tap(tailored.mBinding.textTwo)
        val edit = current() as NameEditFragment

        // Whitespace only, which must count as an empty name.
        edit.mBinding.etName.setText("   ")
        clickText(edit, activity.getString(R.string.avc_confirm))
        // The refusal shows up as the field's error text, and the screen stays on nameEdit.
        assertEquals(activity.getString(R.string.avc_group_name_error), edit.mBinding.tilName.error)
        assertEquals(R.id.nameEdit, navController.currentDestination?.id)

        edit.mBinding.etName.setText("Team A")
        clickText(edit, activity.getString(R.string.avc_confirm))
        val back = current() as GroupTailoredFragment
        assertEquals(R.id.groupTailored, navController.currentDestination?.id)
        assertEquals("Team A", back.mBinding.textTwo.text.toString())
        // The group's view model must still hold no members after the rename.
        assertTrue(back.viewModel.hasNoMembers())
    }

    @Test
    fun savedGroupNameGoesToTheEngineAndWaitsForItsAnswer() {
        // Opens the name screen directly with a group id and the current name, as a saved group
        // does.
        navController.navigate(R.id.nameEdit, bundleOf(
            GroupExtraKeys.KEY_GROUP_ID to "g1", GroupExtraKeys.KEY_GROUP_NAME to "Old"))
        val edit = current() as NameEditFragment
        assertEquals("Old", edit.mBinding.etName.text.toString())
        edit.mBinding.etName.setText("New")
        clickText(edit, activity.getString(R.string.avc_confirm))
        // the engine answers MEETUP_UPDATE_RESULT_EVENT; until then the screen stays
        assertEquals(R.id.nameEdit, navController.currentDestination?.id)
    }
}
