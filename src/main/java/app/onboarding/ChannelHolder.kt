/*
 * Holds one conflated channel, so each new send replaces any unreceived value.
 */
package app.onboarding

import kotlinx.coroutines.channels.Channel

class ChannelHolder {
    @JvmField
    val channel = Channel<Any>(Channel.CONFLATED)
}
