package app.mood.edit

/** The mood edit's pages: the check-in itself, or the emotion or trigger picker. */
enum class EditMoodStep { Mood, AddEmotion, AddTrigger }
