/*
 * Returns, by kind, a side effect, a constant, a new theme or cache object, or a serializer
 * descriptor. Kinds 0 to 6 and 8 return Unit, yet only kind 8 sends the tap event, because
 * sendTapEvent returns early for 0 to 6. Kinds 9 to 11 build a fresh object on every call.
 */
package app.compose.field

import kotlinx.serialization.descriptors.SerialDescriptor
import app.serial.elements.ArrayElementSerializer
import app.serial.elements.LiteralElementSerializer
import app.serial.elements.NullElementSerializer
import app.serial.elements.ObjectElementSerializer
import app.serial.elements.PrimitiveElementSerializer
import app.theme.AppColorScheme
import app.theme.AppTypography
import analytics.Analytics
import analytics.AnalyticsEvent
import app.util.concurrent.MapCache

class DestinationLambda(private val kind: Int) : () -> Any {
    /**
     * Kinds 12 to 15 pick element descriptors; any other kind, including those above 15, gets the
     * array descriptor.
     */
    fun getDescriptor(): SerialDescriptor {
        return when (kind) {
            12 -> PrimitiveElementSerializer.descriptor
            13 -> NullElementSerializer.descriptor
            14 -> LiteralElementSerializer.descriptor
            15 -> ObjectElementSerializer.descriptor
            else -> ArrayElementSerializer.descriptor
        }
    }

    override fun invoke(): Any {
        return when (kind) {
            0, 1, 2, 3, 4, 5, 6, 8 -> { sendTapEvent(); Unit }
            7 -> 4
            9 -> AppColorScheme()
            10 -> AppTypography()
            11 -> MapCache()
            else -> getDescriptor()
        }
    }

    fun sendTapEvent() {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6 -> return
            else -> Analytics.send(AnalyticsEvent.MainScreen, AnalyticsEvent.Separator, AnalyticsEvent.LightBall, AnalyticsEvent.Lottie, AnalyticsEvent.Tapped)
        }
    }
}
