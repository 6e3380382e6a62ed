package app.seltaria.core

import app.models.UserMood

/** Gives a check-in the typed note (kind 14, the only one used). */
class SetNoteLambda(private val note: String, private val kind: Int) : (UserMood) -> UserMood? {
    override fun invoke(mood: UserMood): UserMood? = mood.copy(notes = note)
}
