// Stand-ins for the library-internal touch-handle shape, point and touch target that the copied
// app.selection.TouchHandleDefaults builds.
package app.shapes

import app.geometry.OffsetValue
import app.layout.Corner

class ShapePair(val start: Corner, val end: Corner)

class Point(val x: Float, val y: Float)

class HandleTarget(val offset: OffsetValue, val kind: Int)
