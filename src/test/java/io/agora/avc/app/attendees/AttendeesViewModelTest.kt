/*
 * Robolectric tests of the attendee filter. Three users, one of them logged in through a third
 * party with a Chinese name, go through AttendeesViewModel with fake collaborators. Each check
 * filters, runs the main looper and reads the list that was posted. Together they cover the tab
 * split, the counts, literal and pinyin matching and the highlight ranges.
 */
package io.agora.avc.app.attendees

// Waits here, outside the test sources, until the tree builds: AttendeesViewModel needs RoomManager
// to declare AppController's methods and its base AppViewModel needs MyApplication; the pinyin
// converter must build too. Move it to src/test/java then.

import android.app.Application
import android.os.Looper
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.common.RoomManager
import io.agora.avc.core.RoomRepository
import io.agora.avc.pinyin.PinyinConverterImpl
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttendeesViewModelTest {

    private val users = listOf(
        ARoomUser(streamId = 1, uid = "a", name = "张三", isThirdPartyLoggedIn = true,
            thirdPartyName = "张三", thirdPartyAlias = "zs1", isAttendee = true),
        ARoomUser(streamId = 2, uid = "b", name = "Bob Lee", isAttendee = true),
        ARoomUser(streamId = 3, uid = "c", name = "Carol", isAttendee = true)
    )

    /**
     * A dynamic proxy fake: a method whose name the lambda answers returns that value. Any other
     * call returns false when the return type is primitive boolean and null otherwise, because a
     * proxy that returns null for a primitive would throw.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name) ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    private val viewModel = AttendeesViewModel(
        RuntimeEnvironment.getApplication(),
        fake<RoomManager> { null },
        fake<RoomRepository> { if (it == "getUsers") CopyOnWriteArrayList(users) else null },
        PinyinConverterImpl()
    )

    private fun filter(tab: Int, query: String): List<ARoomUser> {
        viewModel.filterUsers(tab, query)
        // The filter result reaches the LiveData through the main looper, so pending tasks are run
        // before the value is read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.getAttendeesLiveData().value!!
    }

    @Test
    fun tabsSplitLoggedInFromOtherUsersAndCountBoth() {
        assertEquals(listOf("a", "b", "c"), filter(AttendeesViewModel.TAB_ALL, "").map { it.uid })
        assertEquals(listOf("a"), filter(AttendeesViewModel.TAB_LOGGED, "").map { it.uid })
        assertEquals(listOf("b", "c"), filter(AttendeesViewModel.TAB_NOT_LOGGED, "").map { it.uid })
        // the tab is kept: a query searches the current tab only
        assertEquals(listOf(-1), filter(AttendeesViewModel.TAB_NOT_LOGGED, "zs").map { it.streamId })

        // After the last filter (the not-logged tab with query zs), the counts still cover the
        // whole room: 3 in all, 1 logged in (user a) and 2 not logged in.
        val count = viewModel.getUserCountLiveData().value!!
        assertEquals(listOf(3, 1, 2),
            listOf(count.getAllUserCount(), count.getInnerUserCount(), count.getExternalUserCount()))
    }

    @Test
    fun queryMatchesNamesLiterallyOrByPinyinAndMarksTheMatchedRange() {
        // Matching ignores case: LEE finds Bob Lee, and 4 to 7 is the end-exclusive index span of
        // Lee within the name.
        val lee = filter(AttendeesViewModel.TAB_ALL, "LEE").single()
        assertEquals(listOf("b", 4, 7), listOf(lee.uid, lee.nameStartPos, lee.nameEndPos))

        // zs matches the pinyin initials of the two-character name, so the range covers characters
        // 0 to 2. It also matches the identical third-party name and, literally, the first two
        // characters of the alias zs1.
        val initials = filter(AttendeesViewModel.TAB_ALL, "zs").single()
        assertEquals(listOf(0, 2, 0, 2, 0, 2), listOf(initials.nameStartPos, initials.nameEndPos,
            initials.thirdPartyNameStartPos, initials.thirdPartyNameEndPos,
            initials.thirdPartyAliasStartPos, initials.thirdPartyAliasEndPos))

        // zhangs is the full pinyin of the first character plus the initial of the second, and it
        // still maps back to characters 0 to 2.
        val fullPinyin = filter(AttendeesViewModel.TAB_ALL, "zhangs").single()
        assertEquals(listOf("a", 0, 2), listOf(fullPinyin.uid, fullPinyin.nameStartPos, fullPinyin.nameEndPos))

        // A query with no match yields a single placeholder entry whose streamId is -1, not an
        // empty list.
        assertEquals(listOf(-1), filter(AttendeesViewModel.TAB_ALL, "nobody").map { it.streamId })
        // the ranges are set on copies, never on the room's users
        assertEquals(0, users[1].nameEndPos)
    }
}
