// The host's part of running the app here: Robolectric is the device. It starts the stub server
// on loopback and points the app's fixed hosts at it, registers the stand-in TV provider
// (stubs/device), launches an activity, advances the clocks
// while the app's network threads run, sends keys, and reads or draws the screen. Used by the
// runner (Start.kt) and by the tests.
package runner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.tv.TvContract
import android.os.Looper
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.device.TvProvider
import stubs.server.StubServer

class AppHost : TestRule {
    val stub = StubServer()
    private var scenario: ActivityScenario<Activity>? = null

    val context: Context get() = ApplicationProvider.getApplicationContext()
    val prefs get() = context.getSharedPreferences("30namaPref", Context.MODE_PRIVATE)

    override fun apply(base: Statement, description: Description): Statement = object : Statement() {
        override fun evaluate() {
            stub.start()
            // Set before the test body runs, so every activity it launches already reaches the
            // stub.
            System.setProperty("tv30nama.hosts", stub.base)
            Robolectric.setupContentProvider(TvProvider::class.java, TvContract.AUTHORITY)
            try {
                base.evaluate()
            } finally {
                // Launch leaves the choreographer paused, and that setting is static, so it is
                // reset here or it carries into the next test.
                ShadowChoreographer.setPaused(false)
                scenario?.close()
                stub.stop()
            }
        }
    }

    /** Stores a session as the login does, and marks this version's release notes as seen. */
    fun signIn(): String = stub.session().also {
        // commit() writes before it returns, so the app reads the session and version on launch.
        prefs.edit().putString("session", it).putInt("version", 12).commit()
    }

    /** Starts the app signed in and waits for the home page. */
    fun openHome() {
        signIn()
        launch(com.lorrovik.tv30nama.MainActivity::class.java)
        awaitText("Northern Lights")
    }

    /**
     * Launches the activity on a TV: no touchscreen, so the views are out of touch mode. Once it is
     * up, frames come every 16 ms of the looper's clock, as from a display, so that endless
     * animations let the clock go on.
     */
    fun launch(activity: Class<out Activity>, configure: Intent.() -> Unit = {}) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // Frames run at once while the scenario launches. Once paused, they come only as advance()
        // moves the looper's clock by 16 ms steps.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        ShadowChoreographer.setPaused(false)
        scenario?.close()
        scenario = ActivityScenario.launch<Activity>(Intent(context, activity).apply(configure))
        ShadowChoreographer.setPaused(true)
    }

    val activity: Activity
        get() {
            lateinit var current: Activity
            // onActivity runs the block before it returns, so current is set by the time it is
            // read.
            scenario!!.onActivity { current = it }
            return current
        }

    /**
     * Lets the given time pass in small steps on the main looper's clock, which also drives the
     * frames, and in real time, which the app's timers and network calls run on.
     */
    fun advance(millis: Long) {
        var left = millis
        while (left > 0) {
            // The time is split into steps of at most 100 ms, so frames and real-time network
            // replies interleave. For example, 350 ms runs as 100, 100, 100 and 50.
            val step = minOf(left, 100L)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            // What a display's draw pass does for Compose, which Robolectric doesn't draw
            roots().forEach { it.measureAndLayoutForTest() }
            // The app's threads need wall time as well, so the real time slept adds up to the
            // millis asked for.
            Thread.sleep(step)
            left -= step
        }
    }

    /** Advances the clocks until the condition holds, at most the given seconds of app time. */
    fun await(seconds: Int = 30, condition: () -> Boolean): Boolean {
        // 30 seconds gives 300 checks, 100 ms apart. A condition that throws while the screen
        // changes counts as false.
        repeat(seconds * 10) {
            if (runCatching(condition).getOrDefault(false)) return true
            advance(100)
        }
        // This last check is not wrapped, so an exception here reaches the caller.
        return condition()
    }

    fun awaitText(text: String, seconds: Int = 30) =
        check(await(seconds) { texts().any { text in it } }) { "'$text' is not on screen: ${texts()}" }

    /**
     * Presses and releases a key. A D-pad direction that no view takes moves the view focus, as
     * Android's view root does (this is how focus first enters the Compose content).
     */
    fun key(code: Int) {
        // Only the down event decides whether a view took the key.
        val handled = activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        val direction = mapOf(
            KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP, KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN,
            KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT
        )[code]
        if (!handled && direction != null) {
            val root = activity.window.decorView as ViewGroup
            FocusFinder.getInstance().findNextFocus(root, root.findFocus(), direction)?.requestFocus(direction)
        }
        // This gives the app time to react before the next key.
        advance(300)
    }

    /** The views of the activity's window, depth first. */
    fun views(): List<View> = buildList {
        fun visit(view: View) {
            add(view)
            if (view is ViewGroup) (0 until view.childCount).forEach { visit(view.getChildAt(it)) }
        }
        // With no scenario, the list is empty.
        scenario?.let { visit(activity.window.decorView) }
    }

    private fun roots(): List<ViewRootForTest> = views().filterIsInstance<ViewRootForTest>()

    /** The semantics of the Compose content on screen, depth first. */
    fun nodes(): List<SemanticsNode> = buildList {
        fun visit(node: SemanticsNode) {
            add(node)
            node.children.forEach(::visit)
        }
        roots().forEach { visit(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The texts on screen, in the order of the semantics tree. */
    fun texts(): List<String> = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The texts inside the focused control. */
    fun focusedTexts(): List<String> = nodes().filter { node ->
        generateSequence(node) { it.parent }.any { it.config.getOrNull(SemanticsProperties.Focused) == true }
    }.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the (n-th) control that shows the text or the description, as Enter on it would. */
    fun click(text: String, n: Int = 0) {
        // This throws when fewer than n + 1 nodes match.
        var node: SemanticsNode? = nodes().filter { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text == it.text } ||
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { text == it }
        }[n]
        // A text is usually inside the clickable control, so the search climbs to the nearest
        // ancestor with a click action.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        advance(500)
    }

    /** What the phone does with the login address on screen: opens it. */
    fun openShownUrl() {
        val url = texts().first { it.startsWith(stub.base) }
        // The stub approves the code through /auth/. An unknown code answers 404, and readBytes
        // then throws.
        URL(url).readBytes()
    }

    fun screenshot(file: File) {
        val view = activity.window.decorView
        // Before the first layout the size is 0, and createBitmap throws.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
