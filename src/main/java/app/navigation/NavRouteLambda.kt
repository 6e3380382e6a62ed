/*
 * Holds navigation callbacks in one function class, where the constructor id decides which branch
 * invoke runs, and the companion keeps one shared instance for each id from 0 to 29. Builder ids
 * set popUpTo, inclusive or argument-type options and return Unit. Offset ids return their Int
 * input. Transition ids hand a paired offset instance to Transitions.slideIn or slideOut. The
 * pairs are fixed through the companion fields: navigateOptions passes the popUpTo instances (ids
 * 0, 2 and 4), and the transition methods pass the offset instances.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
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
     * Every id, listed or not, returns offset unchanged; for example, invoke(300) on id 7 returns
     * 300.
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
        // The field names do not follow id order: enterOffsetThird is id 18 and enterOffsetFourth
        // is id 17, so changing the numbering in the companion changes which offset instance each
        // transition receives.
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
        // invoke reaches this method for ids 10, 16, 21, 24 and 28, and id 28 falls to the else
        // branch.
        return when (id) {
            10 -> Transitions.slideOut(exitOffsetFirst)
            16 -> Transitions.slideOut(exitOffsetSecond)
            21 -> Transitions.slideOut(exitOffsetThird)
            24 -> Transitions.slideOut(exitOffsetFourth)
            else -> Transitions.slideOut(exitOffsetFifth)
        }
    }

    /**
     * Every id sets the argument's type to NavType.StringType, so the id only changes which branch runs.
     */
    fun argumentType(builder: NavArgumentBuilder) {
        // invoke sends ids 6, 11 and 12 here, and id 12 takes the else branch.
        val type = NavType.StringType
        when (id) {
            6 -> {
                builder.type = type
            }
            11 -> {
                builder.type = type
            }
            else -> {
                builder.type = type
            }
        }
    }

    /**
     * Each route is paired with a companion instance whose invoke runs popUpToOptions on the
     * PopUpToBuilder. Id 1 pops to "welcome" with id 0, and ids 3 and 5 pop to "onboarding" with
     * ids 2 and 4; id 5 gets there through else.
     */
    fun navigateOptions(builder: NavOptionsBuilder) {
        when (id) {
            1 -> builder.popUpTo("welcome", popUpToWelcome)
            3 -> builder.popUpTo("onboarding", popUpToOnboarding)
            else -> builder.popUpTo("onboarding", popUpToOnboardingAgain)
        }
    }

    /**
     * Ids 0, 2 and 4 arrive here. With inclusive set to true, the named destination itself is also
     * removed from the back stack, not only the entries above it.
     */
    fun popUpToOptions(builder: PopUpToBuilder) {
        // marks the pop-up as inclusive
        when (id) {
            0 -> builder.inclusive = true
            2 -> builder.inclusive = true
            else -> builder.inclusive = true
        }
    }

    /**
     * The id fixes the expected argument type, and a mismatched argument throws ClassCastException.
     * Builder ids return Unit, offset ids an Int, and transition ids an EnterTransition or ExitTransition.
     */
    override fun invoke(arg: Any?): Any {
        // Builder branches end in Unit so that every branch yields a non-null Any. Any id without
        // a branch of its own, such as 29, is treated as an offset id and needs a Number argument.
        return when (id) {
            0 -> {
                popUpToOptions(arg as PopUpToBuilder)
                Unit
            }
            1 -> {
                navigateOptions(arg as NavOptionsBuilder)
                Unit
            }
            2 -> {
                popUpToOptions(arg as PopUpToBuilder)
                Unit
            }
            3 -> {
                navigateOptions(arg as NavOptionsBuilder)
                Unit
            }
            4 -> {
                popUpToOptions(arg as PopUpToBuilder)
                Unit
            }
            5 -> {
                navigateOptions(arg as NavOptionsBuilder)
                Unit
            }
            6 -> {
                argumentType(arg as NavArgumentBuilder)
                Unit
            }
            // The cast accepts any Number, and toInt truncates, so a Double 12.9 becomes 12 and a
            // Long outside the Int range wraps.
            7 -> sameOffset((arg as Number).toInt())
            8 -> enterTransition(arg as AnimatedContentTransitionScope<*>)
            9 -> sameOffset((arg as Number).toInt())
            10 -> exitTransition(arg as AnimatedContentTransitionScope<*>)
            11 -> {
                argumentType(arg as NavArgumentBuilder)
                Unit
            }
            12 -> {
                argumentType(arg as NavArgumentBuilder)
                Unit
            }
            13 -> sameOffset((arg as Number).toInt())
            14 -> enterTransition(arg as AnimatedContentTransitionScope<*>)
            15 -> sameOffset((arg as Number).toInt())
            16 -> exitTransition(arg as AnimatedContentTransitionScope<*>)
            17 -> sameOffset((arg as Number).toInt())
            18 -> sameOffset((arg as Number).toInt())
            19 -> enterTransition(arg as AnimatedContentTransitionScope<*>)
            20 -> sameOffset((arg as Number).toInt())
            21 -> exitTransition(arg as AnimatedContentTransitionScope<*>)
            22 -> enterTransition(arg as AnimatedContentTransitionScope<*>)
            23 -> sameOffset((arg as Number).toInt())
            24 -> exitTransition(arg as AnimatedContentTransitionScope<*>)
            25 -> sameOffset((arg as Number).toInt())
            26 -> enterTransition(arg as AnimatedContentTransitionScope<*>)
            27 -> sameOffset((arg as Number).toInt())
            28 -> exitTransition(arg as AnimatedContentTransitionScope<*>)
            else -> sameOffset((arg as Number).toInt())
        }
    }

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
        /**
         * Id 29 reaches sameOffset only through the else branch of invoke.
         */
        @JvmField val plainOffset = NavRouteLambda(29)
    }
}
