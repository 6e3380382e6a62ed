package app.data.entity

/**
 * The step a day's assistant chat is at. Stored by name in assistant_chat.currentStep.
 */
enum class AssistantStep {
    Initial,
    Started,
    MainOptionsMessages,
    MainOptions,
    TipRequested,
    TipFeedback,
    TipPositiveFeedback,
    TipPositiveFeedbackOptions,
    TipPositiveFeedbackSoundsGood,
    TipNegativeFeedback,
    TipNegativeFeedbackOptions,
    TipNegativeFeedbackLast,
    TipNegativeFeedbackOther,
    FeedbackOptions,
    TipLast,
    TipLastTypeform,
    QuoteRequested,
    QuoteReceived,
    QuoteLast,
    Dismiss,
    Sumup,
    Reminder,
    Final,
}
