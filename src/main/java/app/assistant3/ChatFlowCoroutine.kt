/*
 * Drives one assistant chat session as a scripted dialogue: run reads the session's current step
 * once and does only that step's work. A bot turn adds a loader row, waits a random delay, removes
 * the loader and inserts bot messages through the repository. It then moves the session on with
 * processChatStep, using a step from ChatScriptBuilder.withStep or defaultStep. A user turn
 * publishes options into the view model's uiState, and each option carries the step to go to when
 * picked. Tip and quote requests go to requestDailyMessage, and Dismiss ends the chat by setting
 * isFinished in uiState.
 */
package app.assistant3

import app.data.entity.AssistantChatEntity
import app.data.entity.AssistantChatMessageEntity
import app.data.entity.AssistantStep
import app.data.entity.MessageSender
import app.telnozo.seltaria.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Runs the chat script for the session's current [AssistantStep]: posts bot
 * messages, updates the offered options, or hands off to the next step via
 * [ChatScriptBuilder] (`withStep` / `defaultStep` + `processChatStep`).
 */
class ChatFlowCoroutine(
    private val session: AssistantChatEntity,
    private val viewModel: AssistantViewModel,
) {
    /**
     * Handles a single step and then returns; it has no loop. The chat moves on only through a
     * processChatStep call, a request handed to the view model, or an option the user picks.
     */
    suspend fun run() {
        // Any step not listed falls to the empty else branch and leaves messages and options
        // untouched.
        when (session.currentStep) {
            // Daily chat coroutine
            AssistantStep.Initial -> {
                // The greeting and a loader row are inserted in one call, greeting first, so the
                // typing row sits under the first bot message during the pause below.
                viewModel.repository.insertMessages(
                    AssistantChatMessageEntity(
                        message = "Hi! Your Seltaria Assistant is here.",
                        type = MessageSender.Bot,
                        chat = session.id,
                    ),
                    AssistantChatMessageEntity(
                        message = "",
                        type = MessageSender.Loader,
                        chat = session.id,
                    ),
                )
                // randomDelayMillis sets how long the loader stays visible; sendTipsIntro removes
                // it before posting the intro.
                delay(viewModel.randomDelayMillis())
                sendTipsIntro()
            }
            AssistantStep.Started -> {
                viewModel.removeLoaderMessage()
                // The single option, "Got it.", moves the chat to MainOptionsMessages when picked.
                setOptions(
                    SimpleChatOption(
                        title = "Got it.",
                        step = AssistantStep.MainOptionsMessages,
                        sendsMessage = true
                    )
                )
            }
            AssistantStep.MainOptionsMessages -> {
                // This is a bot turn: loader, random pause, then sendToday posts the mood summary
                // and advances with defaultStep.
                viewModel.addLoaderMessage()
                delay(viewModel.randomDelayMillis())
                sendToday()
            }
            AssistantStep.MainOptions -> {
                viewModel.removeLoaderMessage()
                // Tip leads to TipRequested, quote to QuoteRequested, and "come back later" to
                // Dismiss. Each option pairs a drawable and a DailyType with its target step.
                viewModel.updateOptions(
                    ContentChatOption(R.drawable.ic_tip, "Give me my daily tip.", DailyType.Tip, AssistantStep.TipRequested),
                    ContentChatOption(R.drawable.ic_quote, "Give me my daily quote.", DailyType.Quote, AssistantStep.QuoteRequested),
                    ContentChatOption(R.drawable.ic_back, "I'll come back later.", DailyType.Back, AssistantStep.Dismiss)
                )
            }
            AssistantStep.TipRequested -> {
                // resetState is called before the loader is added and the tip is requested. There
                // is no local delay here, because the reply comes through requestDailyMessage.
                viewModel.resetState()
                // The typing row shows while the reply is on its way.
                viewModel.addLoaderMessage()
                // This branch does not change the step itself, unlike the scripted bot turns that
                // end in processChatStep.
                viewModel.requestDailyMessage(DailyType.Tip)
            }
            AssistantStep.TipFeedback -> {
                viewModel.removeLoaderMessage()
                // Like leads into the positive path and dislike into the negative path.
                viewModel.updateOptions(
                    ContentChatOption(R.drawable.ic_like, "Thank's, I'll try to follow this advice.", DailyType.Like, AssistantStep.TipPositiveFeedback),
                    ContentChatOption(R.drawable.ic_dislike, "This doesn't work for me.", DailyType.Dislike, AssistantStep.TipNegativeFeedback)
                )
            }
            // positive path
            AssistantStep.TipPositiveFeedback -> {
                // The positive path posts "Great!" and goes to TipPositiveFeedbackOptions. "Sounds
                // Good" then leads to TipPositiveFeedbackSoundsGood, which posts the reminder and
                // ends at TipLast.
                viewModel.resetState()
                viewModel.addLoaderMessage()
                delay(viewModel.randomDelayMillis())
                sendGreat()
            }
            AssistantStep.TipPositiveFeedbackOptions -> {
                viewModel.removeLoaderMessage()
                setOptions(
                    SimpleChatOption(
                        title = "Sounds Good",
                        step = AssistantStep.TipPositiveFeedbackSoundsGood,
                        sendsMessage = true
                    )
                )
            }
            AssistantStep.TipPositiveFeedbackSoundsGood -> {
                viewModel.addLoaderMessage()
                delay(viewModel.randomDelayMillis())
                sendRemember()
            }
            // negative path
            AssistantStep.TipNegativeFeedback -> {
                // The negative path asks why and offers four reasons. Three lead to
                // TipNegativeFeedbackLast and its feedback prompt. "Other" leads to
                // TipNegativeFeedbackOther, which thanks the user and goes straight to TipLast.
                viewModel.resetState()
                viewModel.addLoaderMessage()
                delay(viewModel.randomDelayMillis())
                sendWhyNotLike()
            }
            AssistantStep.TipNegativeFeedbackOptions -> {
                viewModel.removeLoaderMessage()
                // Every reason passes 0 as its icon and DailyType.Back; only the target step tells
                // the first three apart from Other.
                setOptions(
                    ContentChatOption(
                        0,
                        title = "It is not very accurate and doesn't represent my situation.",
                        dailyType = DailyType.Back,
                        step = AssistantStep.TipNegativeFeedbackLast
                    ),
                    ContentChatOption(
                        0,
                        title = "It is too abstract and hard to apply in life..",
                        dailyType = DailyType.Back,
                        step = AssistantStep.TipNegativeFeedbackLast
                    ),
                    ContentChatOption(
                        0,
                        title = "It just doesn't go with me.",
                        dailyType = DailyType.Back,
                        step = AssistantStep.TipNegativeFeedbackLast
                    ),
                    ContentChatOption(
                        0,
                        title = "Other",
                        dailyType = DailyType.Back,
                        step = AssistantStep.TipNegativeFeedbackOther
                    )
                )
            }
            AssistantStep.TipNegativeFeedbackOther -> {
                viewModel.addLoaderMessage()
                delay(viewModel.randomDelayMillis())
                sendThankYou()
            }
            AssistantStep.TipNegativeFeedbackLast -> {
                viewModel.addLoaderMessage()
                delay(viewModel.randomDelayMillis())
                sendFeedbackPrompt()
            }
            // final path
            AssistantStep.FeedbackOptions -> {
                viewModel.removeLoaderMessage()
                // "Yes" opens the feedback form (TipLastTypeform); "Not now" ends the chat.
                setOptions(
                    ContentChatOption(
                        0,
                        title = "Yes, I would like to provide more feedback.",
                        dailyType = DailyType.Back,
                        step = AssistantStep.TipLastTypeform
                    ),
                    ContentChatOption(
                        0,
                        title = "Not now",
                        dailyType = DailyType.Back,
                        step = AssistantStep.Dismiss
                    )
                )
            }
            // The tip and quote flows share one closing option, which leads to Dismiss.
            AssistantStep.TipLast, AssistantStep.QuoteLast -> {
                viewModel.removeLoaderMessage()
                setOptions(
                    SimpleChatOption(
                        title = "All clear",
                        step = AssistantStep.Dismiss,
                        sendsMessage = true
                    )
                )
            }
            AssistantStep.QuoteRequested -> {
                // Follows the same order as TipRequested (reset, loader, request), with
                // DailyType.Quote.
                viewModel.resetState()
                viewModel.addLoaderMessage()
                viewModel.requestDailyMessage(DailyType.Quote)
            }
            AssistantStep.QuoteReceived -> {
                // Reached after a quote: posts the favorites hint, then moves to QuoteLast.
                viewModel.addLoaderMessage()
                delay(viewModel.randomDelayMillis())
                sendFavoritesInfo()
            }
            AssistantStep.Reminder -> {
                viewModel.removeLoaderMessage()
                // Its single option, "Ok, thanks", ends the chat through Dismiss.
                setOptions(
                    SimpleChatOption(
                        title = "Ok, thanks",
                        step = AssistantStep.Dismiss,
                        sendsMessage = true
                    )
                )
            }
            AssistantStep.Dismiss -> {
                // Waits 500 ms and then only flags the state as finished; no message is posted and
                // no step is processed.
                delay(500)
                setFinished()
            }
            AssistantStep.TipLastTypeform -> {
                // Shows one option that leads to Reminder.
                viewModel.updateOptions(
                    SimpleChatOption(
                        title = "That's right",
                        step = AssistantStep.Reminder,
                        sendsMessage = true
                    )
                )
            }
            AssistantStep.Sumup -> {
                // Both summary messages go in with one call, with no loader and no delay, and the
                // session then moves directly to Final.
                viewModel.repository.insertMessages(
                    AssistantChatMessageEntity(
                        message = "Remember, that you can ask only for 1 daily tip/quote, no matter how many checkins you’ve done.",
                        type = MessageSender.Bot,
                        chat = session.id,
                    ),
                    AssistantChatMessageEntity(
                        message = "All your tips/quotes will be saved to your History section.",
                        type = MessageSender.Bot,
                        chat = session.id,
                    )
                )
                finish(AssistantStep.Final)
            }
            AssistantStep.Final -> {
                // Final's option leads to Dismiss and has sendsMessage set to false, while the
                // other simple options in this file set it to true.
                viewModel.updateOptions(
                    SimpleChatOption(
                        title = "Ok, it is clear",
                        step = AssistantStep.Dismiss,
                        sendsMessage = false
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Moves this session to the given step through ChatScriptBuilder.withStep and processChatStep;
     * processChatStep launches the update and returns at once.
     */
    private suspend fun finish(step: AssistantStep) {
        viewModel.processChatStep(ChatScriptBuilder.withStep(session, step))
    }

    private fun setOptions(vararg items: ChatOption) {
        // Copies the vararg array into a List, which is what the options field of the state
        // receives.
        val list = items.toList()
        // MutableStateFlow.update reruns the lambda until its compare-and-set succeeds. copy
        // replaces only options and keeps every other field of the current state.
        viewModel.uiState.update { state -> state.copy(options = list) }
    }

    private fun setFinished() {
        // Uses the same atomic update and changes only isFinished.
        viewModel.uiState.update { state -> state.copy(isFinished = true) }
    }

    // region Daily coroutine bot messages

    private suspend fun sendTipsIntro() {
        // Removes the loader added in the Initial branch before the intro message is posted.
        viewModel.removeLoaderMessage()
        viewModel.repository.insertMessages(
            AssistantChatMessageEntity(
                message = "You can get tips or quotes based on your mood for the day anytime you need them.",
                type = MessageSender.Bot,
                chat = session.id,
            )
        )
        // defaultStep derives the next step from the session itself instead of a step named here,
        // unlike the finish calls below.
        viewModel.processChatStep(ChatScriptBuilder.defaultStep(session))
    }

    private suspend fun sendToday() {
        viewModel.removeLoaderMessage()
        // userMoods is read once from the current uiState value; only its size is used.
        val userMoods = viewModel.uiState.value.userMoods
        // The plural "s" is added only when the size is above 1. Three check-ins read "3 moods",
        // one reads "1 mood", and zero also reads "0 mood".
        viewModel.repository.insertMessages(
            AssistantChatMessageEntity(
                message = "You can get a tip or a quote once a day, no matter how many mood checkins you've done",
                type = MessageSender.Bot,
                chat = session.id,
            ),
            AssistantChatMessageEntity(
                message = "Today you've checked in ${userMoods.size} mood${if (userMoods.size > 1) "s" else ""}",
                type = MessageSender.Bot,
                chat = session.id,
            )
        )
        viewModel.processChatStep(ChatScriptBuilder.defaultStep(session))
    }

    private suspend fun sendGreat() {
        viewModel.removeLoaderMessage()
        // Both messages are inserted in one call, and the History note follows "Great!".
        viewModel.repository.insertMessages(
            AssistantChatMessageEntity(
                message = "Great!",
                type = MessageSender.Bot,
                chat = session.id,
            ),
            AssistantChatMessageEntity(
                message = "This tip will be saved in your History section together with your mood check-in.",
                type = MessageSender.Bot,
                chat = session.id,
            )
        )
        // TipPositiveFeedbackOptions removes the loader and offers "Sounds Good".
        finish(AssistantStep.TipPositiveFeedbackOptions)
    }

    private suspend fun sendRemember() {
        viewModel.removeLoaderMessage()
        viewModel.repository.insertMessages(
            AssistantChatMessageEntity(
                message = "Remember to come back and check-in your mood tomorrow.",
                type = MessageSender.Bot,
                chat = session.id,
            ),
            AssistantChatMessageEntity(
                message = "If you check-in your mood regularly, you will get more advanced insights.",
                type = MessageSender.Bot,
                chat = session.id,
            )
        )
        // TipLast offers the shared "All clear" option, which leads to Dismiss.
        finish(AssistantStep.TipLast)
    }

    private suspend fun sendWhyNotLike() {
        viewModel.removeLoaderMessage()
        viewModel.repository.insertMessages(
            AssistantChatMessageEntity(
                message = "Why don't you like this tip?",
                type = MessageSender.Bot,
                chat = session.id,
            )
        )
        // TipNegativeFeedbackOptions shows the four reason options.
        finish(AssistantStep.TipNegativeFeedbackOptions)
    }

    private suspend fun sendThankYou() {
        viewModel.removeLoaderMessage()
        viewModel.repository.insertMessages(
            AssistantChatMessageEntity(
                message = "Thank you for your feedback. You'll get more precise tips the more you use the app.",
                type = MessageSender.Bot,
                chat = session.id,
            )
        )
        // The Other branch skips the feedback prompt and closes at TipLast.
        finish(AssistantStep.TipLast)
    }

    private suspend fun sendFeedbackPrompt() {
        viewModel.removeLoaderMessage()
        viewModel.repository.insertMessages(
            AssistantChatMessageEntity(
                message = "Would you like to provide us with more feedback so we can improve the quality of the tips?",
                type = MessageSender.Bot,
                chat = session.id,
            )
        )
        // FeedbackOptions offers either the feedback form or Dismiss.
        finish(AssistantStep.FeedbackOptions)
    }

    private suspend fun sendFavoritesInfo() {
        viewModel.removeLoaderMessage()
        viewModel.repository.insertMessages(
            AssistantChatMessageEntity(
                message = "You can save the quotes you like to your Favorites by tapping a heart icon below the quote.  You will be able to find them in “My favorites” section in \"Settings\"",
                type = MessageSender.Bot,
                chat = session.id,
            )
        )
        // QuoteLast is handled in the same branch as TipLast, so quotes end with the same "All
        // clear" option.
        finish(AssistantStep.QuoteLast)
    }

    // endregion Daily coroutine bot messages
}
