package app.home

/** Raised by the week load when today has no check-in yet; each load raises a new one. */
class EmptyTodayEvent : HomeEvent()
