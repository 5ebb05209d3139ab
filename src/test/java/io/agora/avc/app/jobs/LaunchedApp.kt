package io.agora.avc.app.jobs

import android.Manifest
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.agora.valoran.ValoranEngine
import io.agora.avc.MyApplication
import io.agora.avc.R
import io.agora.avc.app.enter.EnterFragment
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.app.meeting.MeetingFragment
import io.agora.avc.app.mine.MineFragment
import io.agora.avc.common.AppController
import io.agora.avc.databinding.AvcLayoutMeetingControllerBinding
import io.agora.avc.prefs.SpLiteProxy
import io.agora.avc.stub.server.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Starts the app as a returning user does (the second launch goes straight to the enter screen). */
internal object LaunchedApp {
    /**
     * One backend stand-in for every test class: the signed-in user (and its token) outlives a
     * test class in the app's stores, so a fresh server would refuse it.
     */
    val server: StubServer by lazy { StubServer.start(0) }

    val app get() = RuntimeEnvironment.getApplication() as MyApplication

    /** Before the Application is created (in @BeforeClass): the backend stand-in. */
    fun useServer() {
        System.setProperty("avc.server.url", server.baseUrl())
    }

    /** The controller of the activity launched last: its activity is the one shown, also once made again. */
    lateinit var launched: ActivityController<AgoraActivity>

    /** [whileClosed] happens after the first run, while no activity is open. */
    fun launch(whileClosed: () -> Unit = {}): AgoraActivity {
        // Granted before any activity exists, so no permission request covers the screens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // A whole first run, created and then torn down. The next launch is then the returning
        // user's.
        Robolectric.buildActivity(AgoraActivity::class.java).setup().pause().stop().destroy()
        // Drains work the torn-down run posted before whileClosed runs.
        idle()
        whileClosed()
        launched = Robolectric.buildActivity(AgoraActivity::class.java).setup()
        val activity = launched.get()
        // The login (stand-in server) gives the user the stream id that the engine joins with.
        waitFor { app.appState.localUser?.streamId ?: 0 != 0 }
        return activity
    }

    /** From the enter screen into a room, as the user joins one. */
    fun enterMeeting(activity: AgoraActivity, room: String, name: String): MeetingFragment {
        val enter = shown(activity) as EnterFragment
        enter.mBinding.roomNameEdit.setText(room)
        enter.mBinding.nickNameEdit.setText(name)
        scrollTo(enter.mBinding.joinButton)
        tap(enter.mBinding.joinButton)
        waitFor { nav(activity).currentDestination?.id == R.id.meeting }
        return shown(activity) as MeetingFragment
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Half a second on the screen's clock: sheets finish sliding in, what changed is laid out. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** A finger taps the middle of the view, through its window, as laid out on screen. */
    fun tap(view: View, hold: Long = 0) {
        val shown = reach(view)
        // Taps the middle of the visible part, so a half-clipped view is still hit inside itself.
        tapAt(view.rootView, shown.exactCenterX(), shown.exactCenterY(), hold)
    }

    /** A finger taps the rating bar on its [stars]th star. */
    fun rate(bar: RatingBar, stars: Int) {
        val shown = reach(bar)
        // The bar's left edge in window coordinates, plus its left padding, is where the first
        // star begins.
        val left = IntArray(2).also { bar.getLocationInWindow(it) }[0] + bar.paddingLeft
        // stars - 0.25 aims three quarters into the wanted star. With width 200, no padding, 5
        // stars and stars = 3: left + 200 * 2.75 / 5 = left + 110, inside the third star (80 to
        // 120).
        tapAt(bar.rootView, left + (bar.width - bar.paddingLeft - bar.paddingRight) * (stars - 0.25f) / bar.numStars, shown.exactCenterY())
    }

    /** Where a finger finds the view, once the screen has settled: its visible part, in its window on top. */
    private fun reach(view: View): Rect {
        settle()
        val shown = Rect()
        // getGlobalVisibleRect is false when nothing of the view is visible.
        check(view.isShown && view.getGlobalVisibleRect(shown)) { "$view is not on screen" }
        // A touch sent to a window under a modal one would reach a view the user cannot touch.
        check(topWindow() === view.rootView) { "$view is under the window ${topWindow()}" }
        return shown
    }

    /**
     * The window on top that takes a finger: a modal one (a dialog, a popup) takes every touch,
     * also outside its frame, until it is closed.
     */
    private fun topWindow(): View? {
        // The windows are read from the hidden WindowManagerGlobal list. The code takes the last
        // window that qualifies as the one on top.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        // A window with either flag lets touches pass through it or outside it, so it is not the
        // one that takes them.
        val passing = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        return windows.filterIsInstance<View>()
            .lastOrNull { it.isShown && (it.layoutParams as WindowManager.LayoutParams).flags and passing == 0 }
    }

    /** The Back key, which goes to the window on top (a dialog or sheet closes, else the screen goes back). */
    fun back() {
        // Fails with an exception when no window is shown.
        val top = topWindow()!!
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle()
    }

    /** A finger holds the middle of the view until it counts as a long press. */
    fun longPress(view: View) = tap(view, ViewConfiguration.getLongPressTimeout() + 200L)

    /** A finger lays on the middle of the view and slides [dy] pixels down (up when negative), through its window. */
    fun drag(view: View, dy: Float) {
        val shown = reach(view)
        val (x, y) = shown.exactCenterX() to shown.exactCenterY()
        val root = view.rootView
        val now = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves 30 ms apart, each adding a tenth of dy, then UP at 330 ms. For dy = -300, each
        // step is 30 px up.
        for (i in 1..10) root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 30L, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 330, MotionEvent.ACTION_UP, x, y + dy, 0))
        // Robolectric draws no frames by itself: what slides into place in computeScroll (a
        // ViewDragHelper's settle) moves as the window is drawn, frame after frame.
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.draw(frame)
        }
        settle()
    }

    /** The user scrolls the screen (its scroll views) until the whole view shows. */
    fun scrollTo(view: View) {
        settle()
        // immediate = true makes the scroll views jump instead of animating, and settle then lays
        // out the result.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        settle()
    }

    fun tapAt(root: View, x: Float, y: Float, hold: Long = 0) {
        val now = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        // Advancing the looper clock while held lets a long-press callback posted on DOWN fire
        // before UP.
        if (hold > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold))
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 + hold, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** The user leaves the room (in @After: the engine stand-in's rooms outlive a test's application). */
    fun leaveRoom() {
        app.appState.appController?.leaveRoom()
        idle()
    }

    /** Lets background work (Rx io threads, the HTTP stand-in) finish and its results reach the main thread. */
    fun waitFor(condition: () -> Boolean) {
        // Five seconds of wall time. It returns without failing, so the caller's next step or
        // assertion reports the timeout.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            // Real sleep lets other threads run, and idle then runs what they posted to the main
            // looper.
            Thread.sleep(20)
            idle()
        }
    }

    private fun host(activity: AgoraActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment

    fun nav(activity: AgoraActivity): NavController = host(activity).navController

    /** The screen on top: the last fragment the nav host shows (dialogs included). */
    fun shown(activity: AgoraActivity): Fragment? = host(activity).childFragmentManager.fragments.lastOrNull()

    /** The meeting's controller bar (portrait layout), as the user sees it. */
    fun bar(meeting: MeetingFragment) =
        DataBindingUtil.findBinding<AvcLayoutMeetingControllerBinding>(meeting.binding!!.bottomBar.localAudio)!!

    /** An entry of the meeting's "more" menu, opened from the controller bar. */
    fun menuItem(meeting: MeetingFragment, id: Int): View {
        tap(bar(meeting).frame)
        // The more menu is a popup window, not a fragment, so it is found through the latest
        // popup.
        return shadowOf(app).latestPopupWindow.contentView!!.findViewById(id)!!
    }

    /** The user confirms the dialog shown last (its positive button). */
    fun confirmDialog() {
        // Fails with a cast error when the latest dialog is not an AlertDialog.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /** The app's engine client, behind its controller. */
    fun engine() = AppController::class.java.getDeclaredField("vlrClient")
        .apply { isAccessible = true }.get(app.appState.appController) as ValoranEngine

    /** From the enter screen to Mine, through its settings button; the first visit accepts the privacy terms. */
    fun openMine(activity: AgoraActivity): MineFragment {
        tap((shown(activity) as EnterFragment).mBinding.settingsButton)
        // Confirming when no terms dialog is shown would tap an older, stale dialog.
        if (!SpLiteProxy.isVerifyUsageTerms()) confirmDialog()
        return shown(activity) as MineFragment
    }

    /** Mine with developer mode on, as the user turns it on: the version tapped six times. */
    fun developerModeInMine(activity: AgoraActivity): MineFragment {
        val mine = openMine(activity)
        scrollTo(mine.mBinding.version)
        // Six taps on the version turn on developer mode.
        repeat(6) { tap(mine.mBinding.version) }
        return mine
    }
}
