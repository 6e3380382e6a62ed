// Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.components

/** A part of a chart that can be switched off. */
open class ComponentBase {
    var isEnabled: Boolean = true
}

/** The chart's legend; this stand-in draws none. */
class Legend : ComponentBase()

/** The chart's description text; this stand-in draws none. */
class Description : ComponentBase()
