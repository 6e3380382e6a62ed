/*
 * Reads mood tag lines from raw resources. With a filter, it returns the lines of the first file
 * whose key contains that filter; without one, it returns the lines of all three files joined in
 * list order.
 */
package app.assistant

import app.telnozo.seltaria.R

class MoodTagLoader(private val tagFilter: String?) {
    fun load(): Any {
        val files = listOf(
            "bad_terrible" to R.raw.tag_mood_bad_terrible,
            "good_awesome" to R.raw.tag_mood_good_awesome,
            "neutral" to R.raw.tag_mood_neutral
        )

        return if (tagFilter != null) {
            // For example, "good" selects good_awesome. A filter that matches no key makes !!
            // throw a NullPointerException.
            val resId = files.find { it.first.contains(tagFilter) }?.second!!
            AppContextHolder.context.resources.openRawResource(resId).bufferedReader().readLines()
        } else {
            // Concatenate the lines of all tag files
            val allLines = ArrayList<String>()

            for ((_, resId) in files) {
                val input = AppContextHolder.context.resources.openRawResource(resId)
                val content = input.use { it.readBytes() }.toString(Charsets.UTF_8)

                val lines = content.split("\n")
                allLines +=  lines

            }
            allLines
        }
    }
}
