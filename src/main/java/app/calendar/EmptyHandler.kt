package app.calendar

object EmptyHandler : () -> Unit {
    override fun invoke() {
    }
}
