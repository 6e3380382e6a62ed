package analytics

/**
 * One part of an event name (screen, control, action...); [Analytics] joins the parts' keys with
 * spaces. A part's key is its name, unless it says otherwise.
 */
enum class AnalyticsEvent(private val text: String? = null) {
    // Screens
    AddNoteScreen, AssistantScreen, DailyRemindersScreen, EmotionalGoalScreen, HistoryScreen,
    MainPremiumScreen, MainScreen, ManageSubscriptionPremiumScreen, ManageSubscriptionScreen,
    MyFavoritesScreen, MyOwnTriggersScreen, OnboardingAppHelpScreen, OnboardingEmotionalTrendScreen,
    OnboardingEmotionsScreen, OnboardingMoodScreen, OnboardingNoteScreen, OnboardingPremiumScreen,
    OnboardingRemindersScreen, OnboardingTriggersScreen, OnboardingUserGenderScreen,
    OnboardingUserNameScreen, OnboardingWelcomeScreen, OnboardingWidgetsScreen, PersonalDataScreen,
    SelectEmotionsScreen, SelectMoodScreen, SelectTriggersScreen, SettingsScreen, StatsPremiumScreen,
    StatsScreen, TrackingRecapScreen,

    // Between the screen and the rest: "MainScreen - Add Mood Button Tapped"
    Separator("-"),
    // A field's default event: no words
    Empty(""),

    // Words
    Add, AddNew("Add New"), Available, Button, Calendar,
    CancelOrChangeSubscription("Cancel Or Change Subscription"), Chat, ChatGPT, Close, Continue, Date,
    Delete, Done, Edit, Edited, Emotion, Error, FaceId("Face ID"), Gender, Generated, GetProductsOk,
    GoPremium("Go Premium"), GotIt("Got It"), History, Left, LightBall("Light Ball"), List, Lottie,
    Mood, Name, Next, Option, Picker, Premium, Previous, Quote, Received, Reminder, RestoreFailed,
    RestoreOk, Right, Save, SearchBar("Search Bar"), Selected, Skip, Stats, Tapped,
    TextField("Text Field"), Time, Tip, Toggle, Trigger, UserGoal("User Goal"), UserNeed("User Need"),

    // Onboarding welcome pages
    One, Two, Three, Four;

    val key: String get() = text ?: name
}
