package app.calendar

object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
