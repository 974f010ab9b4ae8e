// The start: runs the app under Robolectric, its host here, against the stub server. It reads
// steps from its input, one a line, and after each prints the texts on screen:
//   up | down | left | right | enter | back   a D-pad key
//   text WORD                                 the keys of the typed characters
//   wait SECONDS                              lets time pass
//   phone                                     opens the login address on screen, as a phone would
//   png FILE                                  saves the screen as a PNG
// Arguments: [--program ID] starts VideoPlayerProgram with that id; [--route ROUTE] starts
// MainActivity at that route (play_ground).
package runner

import android.view.KeyCharacterMap
import android.view.KeyEvent
import com.lorrovik.tv30nama.MainActivity
import com.lorrovik.tv30nama.VideoPlayerProgram
import java.io.File
import kotlin.system.exitProcess
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

object Start {
    // The host runs in Robolectric's class loader, so the arguments reach it as a system property.
    private val args: List<String> get() = System.getProperty("runner.args").orEmpty().split("\u0000")

    @JvmStatic
    fun main(args: Array<String>) {
        // NUL joins the arguments because it cannot occur inside one, so values with spaces
        // survive the trip and split back unchanged.
        System.setProperty("runner.args", args.joinToString("\u0000"))
        val result = JUnitCore().run(Request.method(StartHost::class.java, "run"))
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    /**
     * Null when the name is absent or is the last argument.
     */
    fun option(name: String) = args.indexOf(name).takeIf { it >= 0 }?.let { args.getOrNull(it + 1) }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartHost {
    @get:Rule
    val app = AppHost()

    private val keys = mapOf(
        "up" to KeyEvent.KEYCODE_DPAD_UP, "down" to KeyEvent.KEYCODE_DPAD_DOWN, "left" to KeyEvent.KEYCODE_DPAD_LEFT,
        "right" to KeyEvent.KEYCODE_DPAD_RIGHT, "enter" to KeyEvent.KEYCODE_DPAD_CENTER, "back" to KeyEvent.KEYCODE_BACK
    )

    @Test
    fun run() {
        val program = Start.option("--program")
        if (program != null) {
            app.launch(VideoPlayerProgram::class.java) { putExtra("id", program) }
        } else {
            app.launch(MainActivity::class.java) { Start.option("--route")?.let { putExtra("route", it) } }
        }
        app.advance(2000)
        show("start")
        generateSequence(::readLine).map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            val word = step.substringBefore(' ')
            val rest = step.substringAfter(' ', "")
            when {
                word in keys -> app.key(keys.getValue(word))
                // getEvents gives null when some character has no key sequence on the virtual
                // keyboard, and then nothing of the word is typed.
                word == "text" -> KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(rest.toCharArray())
                    ?.forEach { app.activity.dispatchKeyEvent(it) }
                // Seconds may be fractional: "wait 1.5" advances 1500 ms. A value that is not a
                // number throws, failing the run with exit code 1.
                word == "wait" -> app.advance((rest.toDouble() * 1000).toLong())
                word == "phone" -> app.openShownUrl()
                word == "png" -> app.screenshot(File(rest))
                else -> println("unknown step: $step")
            }
            // Half a second after every step lets the screen settle before it is printed.
            app.advance(500)
            show(step)
        }
    }

    private fun show(step: String) {
        println("== $step")
        val focused = app.focusedTexts()
        // Texts are matched by equal content, so every line equal to a focused text gets the " > "
        // mark.
        app.texts().forEach { println(if (it in focused) " > $it" else "   $it") }
    }
}
