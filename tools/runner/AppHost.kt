// The host's part of running the app here: Robolectric is the device. It starts the stub server
// on loopback and points the app's fixed hosts at it, launches an activity, advances the clocks
// while the app's network threads run, sends keys, and reads or draws the screen. Used by the
// runner (Start.kt) and by the tests.
package runner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

class AppHost : TestRule {
    val stub = StubServer()
    // Effects run on the main thread, as on a device.
    val compose = createEmptyComposeRule(effectContext = Dispatchers.Main)
    private var scenario: ActivityScenario<Activity>? = null

    val context: Context get() = ApplicationProvider.getApplicationContext()
    val prefs get() = context.getSharedPreferences("30namaPref", Context.MODE_PRIVATE)

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule { statement, _ ->
            object : Statement() {
                override fun evaluate() {
                    stub.start()
                    System.setProperty("tv30nama.hosts", stub.base)
                    try {
                        statement.evaluate()
                    } finally {
                        scenario?.close()
                        stub.stop()
                    }
                }
            }
        }.around(compose).apply(base, description)

    fun launch(activity: Class<out Activity>, configure: Intent.() -> Unit = {}) {
        scenario = ActivityScenario.launch<Activity>(Intent(context, activity).apply(configure))
    }

    val activity: Activity
        get() {
            lateinit var current: Activity
            scenario!!.onActivity { current = it }
            return current
        }

    /**
     * Lets the given time pass on the app's clocks in small steps: Compose's and the main looper's,
     * and real time too, which its timers and network calls run on.
     */
    fun advance(millis: Long) {
        var left = millis
        while (left > 0) {
            val step = minOf(left, 100L)
            compose.mainClock.advanceTimeBy(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(step)
            left -= step
        }
    }

    /** Advances the clocks until the condition holds, at most the given seconds of app time. */
    fun await(seconds: Int = 30, condition: () -> Boolean): Boolean {
        repeat(seconds * 10) {
            if (runCatching(condition).getOrDefault(false)) return true
            advance(100)
        }
        return condition()
    }

    fun awaitText(text: String, seconds: Int = 30) =
        check(await(seconds) { compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }) {
            "'$text' is not on screen: ${texts()}"
        }

    fun key(code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        advance(300)
    }

    /** The texts on screen, in the order of the semantics tree. */
    fun texts(): List<String> = runCatching {
        compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
            buildList {
                fun visit(node: androidx.compose.ui.semantics.SemanticsNode) {
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
                    node.children.forEach(::visit)
                }
                visit(root)
            }
        }
    }.getOrDefault(emptyList())

    /** What the phone does with the login address on screen: opens it. */
    fun openShownUrl() {
        val url = texts().first { it.startsWith(stub.base) }
        URL(url).readBytes()
    }

    fun screenshot(file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
