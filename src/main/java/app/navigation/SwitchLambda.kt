/*
 * Packs many small one-argument callbacks into one class, with kind choosing the behaviour. The
 * behaviours are transition factories, integer offset mapping, key and label extractors, a JSON
 * configuration step, a mood text summary, semantics setters and two draw routines. The companion
 * holds one shared instance for each kind from 0 to 29, and the mood summary reuses the emotion
 * and trigger label instances. Each branch casts arg to the type it expects, so a mismatched
 * argument throws ClassCastException; any kind above 28 falls to the else branch.
 */
package app.navigation

import android.widget.VideoView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import app.animation.TransitionScope
import app.animation.Transitions
import app.calendar.HistoryMoodItems
import app.compose.SemanticsSetters
import app.compose.field.MoodCardState
import app.data.entity.AssistantChatMessageEntity
import app.models.Emotion
import app.models.Trigger
import app.models.UserMood
import analytics.AnalyticsEvent
import app.theme.AppColors
import kotlinx.serialization.json.JsonBuilder

class SwitchLambda(val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                arg as TransitionScope
                Transitions.slideIn(NavLambdas.ENTER_OFFSET)
            }
            // Number.toInt truncates, so 2.7 becomes 2 before signedValue applies this kind's
            // sign.
            1 -> signedValue((arg as Number).toInt())
            2 -> {
                arg as TransitionScope
                // The exit slide uses kind 1, which passes the value through unchanged.
                Transitions.slideOut(IDENTITY_OFFSET)
            }
            3 -> (arg as AnalyticsEvent).key
            4 -> {
                val entry = arg as Pair<*, *>
                "${entry.first}=${entry.second}"
            }
            5 -> {
                (arg as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            6 -> (arg as Emotion).name
            7 -> (arg as Trigger).name
            8 -> {
                val mood = arg as UserMood
                val header = "Time:" + mood.trackedAt.epochSecond + "."
                // With emotions A and B, trigger T, notes n and epoch second 100, the result is
                // Time:100.\nEmotions:A,B\nTriggers:T. Note:n\n, and an empty list leaves nothing
                // after its colon.
                header + "\n" +
                    "Emotions:" + mood.emotions.joinToString(",", transform = EMOTION_LABEL as (Emotion) -> CharSequence) + "\n" +
                    "Triggers:" + mood.triggers.joinToString(",", transform = TRIGGER_LABEL as (Trigger) -> CharSequence) +
                    ". Note:" + mood.notes + "\n"
            }
            9 -> {
                applySemantics(arg as SemanticsPropertyReceiver)
                Unit
            }
            10 -> {
                applySemantics(arg as SemanticsPropertyReceiver)
                Unit
            }
            11 -> {
                // Two horizontal stripes, each half of the canvas height thick
                val scope = arg as DrawScope
                // Strokes are centred on their line, so at height 40 the first stripe covers y -10
                // to 10 and the second covers 10 to 30.
                val half = scope.size.height / 2.0f
                scope.drawLine(AppColors.stripeTop, Offset(0.0f, 0.0f), Offset(scope.size.width, 0.0f), half)
                scope.drawLine(AppColors.stripeBottom, Offset(0.0f, half), Offset(scope.size.width, half), half)
                Unit
            }
            12 -> null
            13 -> {
                arg as VideoView
                Unit
            }
            14 -> (arg as AssistantChatMessageEntity).id
            15 -> (arg as AssistantChatMessageEntity).message
            16 -> {
                // Draws the content, then a glow circle through a shadow layer
                val scope = arg as ContentDrawScope
                scope.drawContent()
                val paint = Paint()
                val frameworkPaint = paint.asFrameworkPaint()
                // The fill is transparent, so the circle adds no colour of its own; the visible
                // part comes from the shadow layer, with a 20 dp blur, no offset and the glow
                // colour at half alpha.
                frameworkPaint.color = Color.Transparent.toArgb()
                with(scope) {
                    frameworkPaint.setShadowLayer(
                        20.dp.toPx(),
                        0.dp.toPx(),
                        0.dp.toPx(),
                        AppColors.glow.copy(alpha = 0.5f).toArgb(),
                    )
                    val canvas = drawContext.canvas
                    val center = Offset(size.width / 2.0f, size.height / 2.0f)
                    val radius = size.width / 2.0f
                    // The radius reaches 10 dp past half the width: at width 100 px and density 1
                    // it is 60 px.
                    canvas.drawCircle(center, 10.dp.toPx() + radius, paint)
                }
                Unit
            }
            17 -> (arg as HistoryMoodItems).key
            18 -> null
            19 -> (arg as MoodCardState).key
            20 -> null
            21 -> (arg as Emotion).name
            22 -> signedValue((arg as Number).toInt())
            23 -> signedValue((arg as Number).toInt())
            24 -> signedValue((arg as Number).toInt())
            25 -> signedValue((arg as Number).toInt())
            26 -> (arg as Trigger).name
            27 -> (arg as Emotion).name
            28 -> signedValue((arg as Number).toInt())
            else -> signedValue((arg as Number).toInt())
        }
    }

    /**
     * Kinds 23, 24 and 28 negate, so 50 becomes -50, while Int.MIN_VALUE stays itself because its
     * negation overflows. Every other kind returns the value unchanged.
     */
    fun signedValue(value: Int): Int = when (kind) {
        1, 22, 25 -> value
        23, 24, 28 -> -value
        else -> value
    }

    fun applySemantics(receiver: SemanticsPropertyReceiver) {
        // Kind 9 selects mode 0, and every other kind, including 10, selects mode 1.
        when (kind) {
            9 -> SemanticsSetters.setMode(receiver, 0)
            else -> SemanticsSetters.setMode(receiver, 1)
        }
    }

    /**
     * Several kinds share behaviour: 6, 21 and 27 return the emotion name, and 7 and 26 return the
     * trigger name. Kinds 12, 18 and 20 return null, and 1, 22, 25 and 29 pass the number through.
     */
    companion object {
        @JvmField val ENTER_TRANSITION = SwitchLambda(0)
        @JvmField val IDENTITY_OFFSET = SwitchLambda(1)
        @JvmField val EXIT_TRANSITION = SwitchLambda(2)
        @JvmField val EVENT_KEY = SwitchLambda(3)
        @JvmField val PAIR_TO_ENTRY = SwitchLambda(4)
        @JvmField val JSON_CONFIG = SwitchLambda(5)
        @JvmField val EMOTION_LABEL = SwitchLambda(6)
        @JvmField val TRIGGER_LABEL = SwitchLambda(7)
        @JvmField val MOOD_SUMMARY = SwitchLambda(8)
        @JvmField val SEMANTICS_PRIMARY = SwitchLambda(9)
        @JvmField val SEMANTICS_SECONDARY = SwitchLambda(10)
        @JvmField val STRIPES_DRAW = SwitchLambda(11)
        @JvmField val EMPTY_RESULT = SwitchLambda(12)
        @JvmField val VIDEO_VIEW_UPDATE = SwitchLambda(13)
        @JvmField val MESSAGE_ID = SwitchLambda(14)
        @JvmField val MESSAGE_CONTENT = SwitchLambda(15)
        @JvmField val GLOW_DRAW = SwitchLambda(16)
        @JvmField val HISTORY_KEY = SwitchLambda(17)
        @JvmField val HISTORY_CONTENT_TYPE = SwitchLambda(18)
        @JvmField val CARD_KEY = SwitchLambda(19)
        @JvmField val EMPTY_RESULT_3 = SwitchLambda(20)
        @JvmField val EMOTION_LABEL_2 = SwitchLambda(21)
        @JvmField val HISTORY_ENTER_OFFSET = SwitchLambda(22)
        @JvmField val NEGATED_OFFSET = SwitchLambda(23)
        @JvmField val NEGATED_OFFSET_2 = SwitchLambda(24)
        @JvmField val IDENTITY_OFFSET_3 = SwitchLambda(25)
        @JvmField val TRIGGER_LABEL_2 = SwitchLambda(26)
        @JvmField val EMOTION_LABEL_3 = SwitchLambda(27)
        @JvmField val NEGATED_OFFSET_3 = SwitchLambda(28)
        @JvmField val IDENTITY_OFFSET_4 = SwitchLambda(29)
    }
}
