// Stand-in for the Kotlin runtime's internal KotlinNothingValueException, which the copied
// b6.WebViewLoadCoroutine throws where a call that returns Nothing came back.
package b6

class NothingValueException(message: String?) : RuntimeException(message)
