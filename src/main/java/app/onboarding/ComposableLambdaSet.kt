package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.telnozo.seltaria.R
import app.subscription.BillingManager
import app.subscription.state.ErrorCodeState
import app.util.Helpers as Logger
import app.ui.assistant.AssistantContent
import app.ui.assistant.MessageSide
import app.components.RawLottie
import app.theme.AppColors
import app.theme.LocalAppTypography
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.assistant3.ChatBubble
import app.assistant3.QuoteCard
import app.assistant3.TipCard
import com.revenuecat.purchases.PurchasesError
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size

/**
 * One two-argument function object whose behaviour is chosen by kind, so each companion instance
 * is a separate shared callback. Kinds 0 to 4 are fold steps, 5 to 12 set node properties, 13
 * merges lists, 14 saves navigation state, 15 reports a billing error, and 16 and up are
 * composable content.
 */
class ComposableLambdaSet(@JvmField val kind: Int) :
    Lambda<Any?>(2),
    (Any?, Any?) -> Any? {
    @Composable
    fun renderContent() {
        // Kind 27 draws nothing, and 29 and every higher kind fall through to the secondary
        // section.
        when (kind) {
            17 ->
                TipCard(
                    "Do Something Creative",
                    "Engage in a creative activity to stimulate the mind.",
                    true,
                    f1_2.T,
                )

            18 -> {
                // The composition is null until the raw resource has loaded, so the first frames
                // show nothing.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_assistant_typing))
                // With default arguments the animation plays once and then holds its last frame.
                val progress by animateLottieCompositionAsState(composition)
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier.width(48.dp).height(24.dp),
                )
            }

            19 ->
                ChatBubble(
                    "Hello Alex",
                    MessageSide.Left,
                )

            20 ->
                ChatBubble(
                    "Hello Alex, how are you?",
                    MessageSide.Right,
                )

            21 ->
                ChatBubble(
                    "Im fine, thank you, what an amazing app we have here bro",
                    MessageSide.Left,
                )

            22 ->
                QuoteCard(
                    "When you finally decide that you deserve more, the Universe will give it to you.",
                    false,
                    f1_2.U,
                )

            23 ->
                QuoteCard(
                    "Focus on the positive.",
                    true,
                    f1_2.V,
                )

            24 ->
                TipCard(
                    "Take a Break",
                    "Get some rest and relaxation.",
                    false,
                    AssistantContent.breakIcon,
                )

            25 -> {
                RawLottie(R.raw.lottie_premium_button)

                // Lock icon and unlock label side by side
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    modifier = Modifier.fillMaxSize(),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_lock),
                        contentDescription = "Icon",
                        modifier = Modifier.size(16.dp),
                        tint = AppColors.premiumContent,
                    )
                    Text(
                        text = stringResource(R.string.stats_blurred_unlock_button),
                        color = AppColors.premiumContent,
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.buttonText,
                    )
                }
            }

            26 ->
                Icon(
                    painter = painterResource(id = R.drawable.ic_trash),
                    contentDescription = "Delete",
                    tint = AppColors.destructive,
                )

            27 -> Unit

        }
    }

    // Composable entry for kinds 16 and up; invoked with the composer passed to invoke.
    private val composableContent: @Composable () -> Unit = { renderContent() }

    /**
     * Kinds 16 and up expect a Compose caller, with p1 as the Composer and p2 as the Int of change
     * flags. An argument of the wrong type throws ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (kind) {
            // Builds a new list and leaves the first one untouched: [a, b] and [c] give [a, b, c].
            // A null first list returns the second as is, which may itself be null. A null second
            // list with a non-null first one throws.
            13 -> (p1 as List<*>?)?.toMutableList()?.apply { addAll(p2 as List<*>) } ?: (p2 as List<*>?)
            // The first argument is ignored. The result is the controller's saved-state bundle,
            // which may be null.
            14 -> (p2 as NavHostController).saveState()
            15 -> {
                val error = p1 as PurchasesError
                // Logged once per error, before any listener runs, so the line appears even when
                // there are no listeners.
                Logger.log("BillingManager", "onError name-> " + error.code.name)
                for (listener in BillingManager.listeners) {
                    val name = error.code.name
                    // Each listener gets its own ErrorCodeState carrying the error code's name.
                    listener.onBillingState(ErrorCodeState(name))
                }
                Unit
            }
            else -> {
                // This cast relies on the Compose compiler lowering a composable no-argument
                // lambda to a function that also takes the Composer and the Int of change flags.
                @Suppress("UNCHECKED_CAST")
                (composableContent as (Composer, Int) -> Unit)(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
        }

    companion object {
        /**
         * Fold step that always keeps the accumulator.
         */
        @JvmField
        val PassThroughFilter = ComposableLambdaSet(0)

        /**
         * Fold step that keeps the latest [FilterItem], otherwise the accumulator.
         */
        @JvmField
        val ComposableFilter = ComposableLambdaSet(1)

        /**
         * Fold step that keeps the latest [MessageItem], otherwise the accumulator.
         */
        @JvmField
        val MessageFilter = ComposableLambdaSet(2)

        /**
         * Fold step that keeps the latest [FilterItem], otherwise the accumulator.
         */
        @JvmField
        val TextFilter = ComposableLambdaSet(3)

        /**
         * Fold step that keeps the latest [MessageItem], otherwise the accumulator.
         */
        @JvmField
        val ScrollFilter = ComposableLambdaSet(4)

        /**
         * Sets the modifier of a [BoxNode].
         */
        @JvmField
        val SettingsWriter = ComposableLambdaSet(5)

        /**
         * Sets the content alignment of a [BoxNode].
         */
        @JvmField
        val ProfileWriter = ComposableLambdaSet(6)

        /**
         * Sets the modifier of a [ColumnNode].
         */
        @JvmField
        val FilterStateWriter = ComposableLambdaSet(7)

        /**
         * Sets the horizontal alignment of a [ColumnNode].
         */
        @JvmField
        val ThemeSelectionWriter = ComposableLambdaSet(8)

        /**
         * Sets the vertical alignment of a [ColumnNode].
         */
        @JvmField
        val ToggleWriter = ComposableLambdaSet(9)

        /**
         * Sets the modifier of a [RowNode].
         */
        @JvmField
        val ListStateWriter = ComposableLambdaSet(10)

        /**
         * Sets the vertical alignment of a [RowNode].
         */
        @JvmField
        val SheetStateWriter = ComposableLambdaSet(11)

        /**
         * Sets the horizontal alignment of a [RowNode].
         */
        @JvmField
        val DialogStateWriter = ComposableLambdaSet(12)

        /**
         * Saves the state of a [NavHostController].
         */
        @JvmField
        val NavStateSaver = ComposableLambdaSet(14)

        /**
         * Logs a purchase error and forwards its code name to the billing listeners.
         */
        @JvmField
        val TypingIndicatorContent = ComposableLambdaSet(15)

        @JvmField
        val GreetingLeftMessage = ComposableLambdaSet(16)

        @JvmField
        val CreativeActivityCard = ComposableLambdaSet(17)

        @JvmField
        val TypingAnimation = ComposableLambdaSet(18)

        @JvmField
        val GreetingLeftBubble = ComposableLambdaSet(19)

        @JvmField
        val GreetingRightBubble = ComposableLambdaSet(20)

        @JvmField
        val LeftReplyBubble = ComposableLambdaSet(21)

        @JvmField
        val QuoteText = ComposableLambdaSet(22)

        @JvmField
        val PositiveText = ComposableLambdaSet(23)

        @JvmField
        val BreakCard = ComposableLambdaSet(24)

        /**
         * Content of the premium unlock button.
         */
        @JvmField
        val PremiumUnlockButton = ComposableLambdaSet(25)

        @JvmField
        val DeleteIcon = ComposableLambdaSet(26)

        @JvmField
        val EmptyContent = ComposableLambdaSet(27)

        @JvmField
        val SectionContentU = ComposableLambdaSet(28)

        @JvmField
        val SectionContentV = ComposableLambdaSet(29)
    }
}
