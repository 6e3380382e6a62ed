@file:OptIn(InternalComposeApi::class)

package app.compose.composer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

// The compiled-form code calls the runtime's composer under these names (those of its compiled
// ComposerImpl), in every package.

fun Composer.g(value: Any?): Boolean = changed(value)

fun Composer.i(value: Any?): Boolean = changedInstance(value)

fun Composer.D(): Boolean = skipping

fun Composer.Z() = skipToGroupEnd()

fun Composer.f0(key: Int) = startReplaceableGroup(key)

/** Closes a group: a layout node's own group if [isNode], else a replaceable group. */
fun Composer.v(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** The same, under the name the other compiled forms call. */
fun Composer.end(isNode: Boolean) = v(isNode)

fun Composer.G(): Any? = rememberedValue()

fun Composer.s0(value: Any?) = updateRememberedValue(value)

fun <T> Composer.m(local: CompositionLocal<T>): T = consume(local)

val Composer.N: Int get() = compoundKeyHash

fun Composer.p() = currentCompositionLocalMap

fun Composer.currentCompositionLocalMap() = currentCompositionLocalMap

val Composer.a_2 get() = applier

fun Composer.i0() = startReusableNode()

val Composer.M: Boolean get() = inserting

fun Composer.o(factory: () -> Any?) = createNode(factory)

fun Composer.u0() = useNode()
