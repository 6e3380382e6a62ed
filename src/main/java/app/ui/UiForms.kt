package app.ui

import androidx.activity.OnBackPressedCallback

/** A back-press callback, under the name the copied ToggleAction casts to. */
typealias BackCallback = OnBackPressedCallback
