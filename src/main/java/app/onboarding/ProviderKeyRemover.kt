package app.onboarding

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

// Drops every provider that is not in [excluded] from the provider set, together
// with its "provider:<name>" entry. The preferences come back unchanged when there
// is no provider set or nothing to drop.
class ProviderKeyRemover(val excluded: Set<String>) {
    suspend operator fun invoke(preferences: Preferences): Preferences {
        // No stored provider set means nothing to drop, so the same instance comes back.
        val current = preferences[PreferenceKeys.providers] ?: return preferences
        // Example: providers {a, b, c} with excluded {a} drop b and c, along with their
        // "provider:" entries.
        val removed = current.filterTo(mutableListOf()) { it !in excluded }
        if (removed.isEmpty()) return preferences
        val mutablePreferences = preferences.toMutablePreferences()
        mutablePreferences.set(PreferenceKeys.providers, current - removed)
        for (provider in removed) {
            mutablePreferences.remove(stringPreferencesKey("provider:$provider"))
        }
        return mutablePreferences.toPreferences()
    }
}
