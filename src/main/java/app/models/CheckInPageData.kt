package app.models

/** The gender, as the onboarding's gender page and the chips that offer it name it. */
typealias CheckInPageData = Gender
