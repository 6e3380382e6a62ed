package app.models

/** A check-in, under the name the check-in's entry pager uses. */
typealias MoodEntry = UserMood
