package app.onboarding2

/** Which way the check-in pages move: forward after a choice, backward from the back button. */
enum class NavDirection { Forward, Backward }
