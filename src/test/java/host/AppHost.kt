package host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.telnozo.seltaria.R
import com.telnozo.seltaria.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import standin.assistant.AssistantServer
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import kotlin.system.exitProcess

/**
 * The host of the README's start command, not a test: Robolectric plays the device. It opens the app
 * (SeltariaApp + MainActivity, as the manifest declares them) and reads commands from the file given
 * on the command line, or from standard input: `tap TEXT`, `type TEXT`, `back`, `wait MS`,
 * `leave` (leave the app, and come back 2 s later), `prompt yes|cancel` (answer the biometric
 * prompt), `shot FILE`, `quit`. After each command it prints the texts on screen.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test fun run() {
        // The assistant's reply server runs on this machine (stubs/standin); ASSISTANT_SERVER=off leaves
        // it stopped, so the chat falls back to the local tips and quotes.
        if (System.getenv("ASSISTANT_SERVER") != "off") {
            AssistantServer.start(compose.activity.getString(R.string.assistant_server_url))
        }
        val script = System.getProperty("host.script")
        val input = if (script != null) File(script).bufferedReader() else System.`in`.bufferedReader()
        settle(500)
        printScreen()
        for (raw in input.lineSequence()) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            val command = line.substringBefore(' ')
            val arg = line.substringAfter(' ', "")
            println("> $line")
            if (command == "quit") break
            try {
                when (command) {
                    "tap" -> tap(arg)
                    "type" -> {
                        val focused = compose.onAllNodes(hasSetTextAction() and isFocused())
                        (if (focused.fetchSemanticsNodes().isNotEmpty()) focused else compose.onAllNodes(hasSetTextAction()))
                            .onFirst().performTextInput(arg)
                    }
                    "back" -> compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
                    "wait" -> settle(arg.toLong())
                    "leave" -> {
                        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
                        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
                    }
                    "prompt" -> if (arg == "yes") ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
                        else ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel")
                    "shot" -> shot(File(arg))
                    else -> println("unknown command: $command")
                }
            } catch (e: Throwable) {
                println("failed: ${e.message?.lineSequence()?.first()}")
            }
            settle(300)
            printScreen()
        }
    }

    /**
     * Taps the first element showing [text] (else containing it; "switch": the first switch), brought
     * into view when it is in a scrolling list. A page still coming in may show it a moment later (its
     * content loads on a background thread): one that is not there is looked for again for up to a
     * second of real time, and then fails; one that is there but takes no input yet is tried again
     * once the app has settled.
     */
    private fun tap(text: String) {
        val start = System.currentTimeMillis()
        var tries = 0
        while (true) {
            val exact = compose.onAllNodes(if (text == "switch") switch else hasText(text) or hasContentDescription(text), true)
            val nodes = if (exact.fetchSemanticsNodes().isNotEmpty()) exact else compose.onAllNodes(hasText(text, substring = true, ignoreCase = true), true)
            val there = nodes === exact || nodes.fetchSemanticsNodes().isNotEmpty()
            try {
                nodes.onFirst().run { runCatching { performScrollTo() }; performClick() }
                return
            } catch (e: AssertionError) {
                if (there) {
                    if (++tries == 10) throw e
                    settle(200)
                } else {
                    if (System.currentTimeMillis() - start > 1000) throw e
                    Thread.sleep(50)
                    compose.waitForIdle()
                }
            }
        }
    }

    /** Lets the app's clocks and background work move on by [ms]. */
    private fun settle(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 100)
            Thread.sleep(step / 4)
            compose.mainClock.advanceTimeBy(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            compose.waitForIdle()
            left -= step
        }
    }

    private val switch = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch)

    private var toasts = 0

    private fun printScreen() {
        val lines = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.let { if (it.isNotBlank()) lines += it }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { lines += "[field] $it" }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { lines += "[icon] ${it.joinToString(" ")}" }
            if (switch.matches(node)) lines += "[switch] ${if (node.config[SemanticsProperties.ToggleableState] == ToggleableState.On) "on" else "off"}"
            node.children.forEach(::walk)
        }
        compose.onAllNodes(isRoot(), true).fetchSemanticsNodes().forEach(::walk)
        ShadowBiometricPrompt.getCurrentPrompt()?.let { lines += "[prompt] ${it.title}" }
        if (ShadowToast.shownToastCount() > toasts) lines += "[toast] ${ShadowToast.getTextOfLatestToast()}"
        toasts = ShadowToast.shownToastCount()
        println(lines.joinToString("\n") { "  $it" })
    }

    private fun shot(file: File) {
        compose.waitForIdle()
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(Canvas(bitmap)) }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path}")
    }

    companion object {
        @JvmStatic fun main(args: Array<String>) {
            args.firstOrNull()?.let { System.setProperty("host.script", File(it).absolutePath) }
            val result = JUnitCore.runClasses(AppHost::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
