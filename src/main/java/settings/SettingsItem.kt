package settings

/** The settings rows that open something, in the order of their ordinals (see NavRouteBuilder). */
enum class SettingsItem {
    ManageSubscription,
    PersonalData,
    EmotionalGoal,
    DailyReminders,
    MyFavorites,
    OwnTriggers,
    BecomeTester,
    ShareApp,
    LeaveReview,
    NextFeatures,
    MoreApps,
    GiveFeedback,
    Help,
    TermsOfUse,
    PrivacyPolicy,
}
