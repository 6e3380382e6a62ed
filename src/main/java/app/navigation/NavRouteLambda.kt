package app.navigation

import f4.f0_2
import f4.g_2
import f4.n0_2
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import app.animation.Transitions

/**
 * Navigation lambdas sharing one class; [id] selects the body that [invoke] runs.
 */
class NavRouteLambda(private val id: Int) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * Every id returns the offset unchanged, so a call with 40 yields 40.
     */
    fun sameOffset(offset: Int): Int {
        return when (id) {
            7 -> offset
            9 -> offset
            13 -> offset
            15 -> offset
            17 -> offset
            18 -> offset
            20 -> offset
            23 -> offset
            25 -> offset
            27 -> offset
            else -> offset
        }
    }

    /**
     * Passes the paired offset lambda to Transitions.slideIn: ids 8, 14, 19 and 22 use ids 7, 13, 18 and 17,
     * and any other id uses 25.
     */
    fun enterTransition(scope: AnimatedContentTransitionScope<*>): EnterTransition {
        return when (id) {
            8 -> Transitions.slideIn(enterOffsetFirst)
            14 -> Transitions.slideIn(enterOffsetSecond)
            19 -> Transitions.slideIn(enterOffsetThird)
            22 -> Transitions.slideIn(enterOffsetFourth)
            else -> Transitions.slideIn(enterOffsetFifth)
        }
    }

    /**
     * Passes the paired offset lambda to Transitions.slideOut: ids 10, 16, 21 and 24 use ids 9, 15, 20 and 23,
     * and any other id uses 27.
     */
    fun exitTransition(scope: AnimatedContentTransitionScope<*>): ExitTransition {
        return when (id) {
            10 -> Transitions.slideOut(exitOffsetFirst)
            16 -> Transitions.slideOut(exitOffsetSecond)
            21 -> Transitions.slideOut(exitOffsetThird)
            24 -> Transitions.slideOut(exitOffsetFourth)
            else -> Transitions.slideOut(exitOffsetFifth)
        }
    }

    /**
     * Every id sets the argument's c to n0_2.j, so the id only changes which branch runs.
     */
    fun argumentType(builder: g_2) {
        val type = n0_2.j
        when (id) {
            6 -> {
                val argument = builder.a
                argument.c = type
            }
            11 -> {
                val argument = builder.a
                argument.c = type
            }
            else -> {
                val argument = builder.a
                argument.c = type
            }
        }
    }

    /**
     * Id 1 targets "welcome" with popUpToWelcome; id 3 and any other id target "onboarding", with
     * popUpToOnboarding or popUpToOnboardingAgain.
     */
    fun navigateOptions(builder: f0_2) {
        when (id) {
            1 -> builder.a("welcome", popUpToWelcome)
            3 -> builder.a("onboarding", popUpToOnboarding)
            else -> builder.a("onboarding", popUpToOnboardingAgain)
        }
    }

    /**
     * The result is the same for every id.
     */
    fun popUpToOptions(builder: f4.s0_2) {
        // marks the pop-up as inclusive
        when (id) {
            0 -> builder.a = true
            2 -> builder.a = true
            else -> builder.a = true
        }
    }

    /**
     * The id fixes the expected argument type, and a mismatched p1 throws ClassCastException.
     * Builder ids return Unit, offset ids an Int, and transition ids an EnterTransition or ExitTransition.
     */
    override fun invoke(p1: Any?): Any {
        val unit = Unit
        return when (id) {
            0 -> {
                popUpToOptions(p1 as f4.s0_2)
                unit
            }
            1 -> {
                navigateOptions(p1 as f0_2)
                unit
            }
            2 -> {
                popUpToOptions(p1 as f4.s0_2)
                unit
            }
            3 -> {
                navigateOptions(p1 as f0_2)
                unit
            }
            4 -> {
                popUpToOptions(p1 as f4.s0_2)
                unit
            }
            5 -> {
                navigateOptions(p1 as f0_2)
                unit
            }
            6 -> {
                argumentType(p1 as g_2)
                unit
            }
            // Number.toInt truncates, so an offset of 40.7 becomes 40.
            7 -> sameOffset((p1 as Number).toInt())
            8 -> enterTransition(p1 as AnimatedContentTransitionScope<*>)
            9 -> sameOffset((p1 as Number).toInt())
            10 -> exitTransition(p1 as AnimatedContentTransitionScope<*>)
            11 -> {
                argumentType(p1 as g_2)
                unit
            }
            12 -> {
                argumentType(p1 as g_2)
                unit
            }
            13 -> sameOffset((p1 as Number).toInt())
            14 -> enterTransition(p1 as AnimatedContentTransitionScope<*>)
            15 -> sameOffset((p1 as Number).toInt())
            16 -> exitTransition(p1 as AnimatedContentTransitionScope<*>)
            17 -> sameOffset((p1 as Number).toInt())
            18 -> sameOffset((p1 as Number).toInt())
            19 -> enterTransition(p1 as AnimatedContentTransitionScope<*>)
            20 -> sameOffset((p1 as Number).toInt())
            21 -> exitTransition(p1 as AnimatedContentTransitionScope<*>)
            22 -> enterTransition(p1 as AnimatedContentTransitionScope<*>)
            23 -> sameOffset((p1 as Number).toInt())
            24 -> exitTransition(p1 as AnimatedContentTransitionScope<*>)
            25 -> sameOffset((p1 as Number).toInt())
            26 -> enterTransition(p1 as AnimatedContentTransitionScope<*>)
            27 -> sameOffset((p1 as Number).toInt())
            28 -> exitTransition(p1 as AnimatedContentTransitionScope<*>)
            else -> sameOffset((p1 as Number).toInt())
        }
    }

    /**
     * Each id is wired to one branch in every when above; ids 29 and up, like plainOffset, fall
     * through to sameOffset.
     */
    companion object {
        @JvmField val popUpToWelcome = NavRouteLambda(0)
        @JvmField val clearWelcome = NavRouteLambda(1)
        @JvmField val popUpToOnboarding = NavRouteLambda(2)
        @JvmField val clearOnboarding = NavRouteLambda(3)
        @JvmField val popUpToOnboardingAgain = NavRouteLambda(4)
        @JvmField val clearOnboardingAgain = NavRouteLambda(5)
        @JvmField val navArgumentType = NavRouteLambda(6)
        @JvmField val enterOffsetFirst = NavRouteLambda(7)
        @JvmField val enterTransitionFirst = NavRouteLambda(8)
        @JvmField val exitOffsetFirst = NavRouteLambda(9)
        @JvmField val exitTransitionFirst = NavRouteLambda(10)
        @JvmField val navArgumentTypeSecond = NavRouteLambda(11)
        @JvmField val navArgumentTypeThird = NavRouteLambda(12)
        @JvmField val enterOffsetSecond = NavRouteLambda(13)
        @JvmField val enterTransitionSecond = NavRouteLambda(14)
        @JvmField val exitOffsetSecond = NavRouteLambda(15)
        @JvmField val exitTransitionSecond = NavRouteLambda(16)
        @JvmField val enterOffsetFourth = NavRouteLambda(17)
        @JvmField val enterOffsetThird = NavRouteLambda(18)
        @JvmField val enterTransitionThird = NavRouteLambda(19)
        @JvmField val exitOffsetThird = NavRouteLambda(20)
        @JvmField val exitTransitionThird = NavRouteLambda(21)
        @JvmField val enterTransitionFourth = NavRouteLambda(22)
        @JvmField val exitOffsetFourth = NavRouteLambda(23)
        @JvmField val exitTransitionFourth = NavRouteLambda(24)
        @JvmField val enterOffsetFifth = NavRouteLambda(25)
        @JvmField val enterTransitionFifth = NavRouteLambda(26)
        @JvmField val exitOffsetFifth = NavRouteLambda(27)
        @JvmField val exitTransitionFifth = NavRouteLambda(28)
        @JvmField val plainOffset = NavRouteLambda(29)
    }
}
