// Stand-ins for material3's internal design tokens that the copied app.ui lambdas read:
// the time picker's dial container and selector sizes in dp, and a shared default.
package tokens

object TimePickerTokens {
    val containerSize = 256f

    val selectorSize = 48f
}

object SharedDefaults {
    val value = Any()
}
