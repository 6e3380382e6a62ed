/*
 * Bundles many one-argument functions into one class, where the integer kind fixed at construction
 * picks which one invoke runs. invoke casts its argument to the type that kind expects, such as
 * View, Context, NavDestination or a navigation options builder. It then returns a lookup result,
 * or Unit after changing the builder it was given. Several kinds share helper methods that branch
 * on kind again. configureNavOptions also reaches into the companion's popUpToInclusive instance,
 * so the shared instances depend on one another.
 */
package app.onboarding

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore
import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.savedstate.SavedStateRegistryOwner
import app.telnozo.seltaria.R
import kotlin.jvm.internal.Lambda

// Small view, context and navigation functions sharing one class; [kind] selects
// which one runs.
class ViewNavFunction(@JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    fun unwrapContext(context: Context): Context? = when (kind) {
        // Returns the wrapped context, or null when the context is not a ContextWrapper, so
        // repeated calls walk a wrapper chain until it ends.
        8 -> (context as? ContextWrapper)?.baseContext
        else -> (context as? ContextWrapper)?.baseContext
    }

    fun findParentView(view: View): View? = when (kind) {
        // Gives null when the parent is not itself a View or there is no parent, which ends an
        // upward walk through the view tree.
        4 -> view.parent as? View
        6 -> view.parent as? View
        else -> view.parent as? View
    }

    fun findDestinationParent(destination: NavDestination): NavDestination? = when (kind) {
        // Returns the parent only when this destination is the parent's start destination: with
        // destination id 5, a parent whose start is 5 is returned, while a start of 7 gives null.
        11 -> destination.parent?.let { parent -> if (parent.startDestinationId == destination.id) parent else null }
        12 -> destination.parent?.let { parent -> if (parent.startDestinationId == destination.id) parent else null }
        // Kind 15 returns any parent, while every other kind, 16 among them, treats the
        // destination as a graph and returns its start node, or null when it is not a graph.
        15 -> destination.parent
        else -> (destination as? NavGraph)?.let { graph ->
            graph.findNode(graph.startDestinationId)
        }
    }

    /**
     * The cast is unchecked because kind 27 is typed (Any?) -> Any?; invoked with the
     * PopUpToBuilder as p1, it sets that builder's inclusive.
     */
    @Suppress("UNCHECKED_CAST")
    fun configureNavOptions(options: NavOptionsBuilder) {
        when (kind) {
            // Kind 28 reaches the else branch, which pops back to route "onboarding" with
            // inclusive set through kind 27.
            10 -> options.launchSingleTop = true
            17 -> options.restoreState = true
            else -> options.popUpTo("onboarding", popUpToInclusive as PopUpToBuilder.() -> Unit)
        }
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Ignores its argument and always answers false.
        0 -> false
        1 -> p1
        2 -> p1
        // Builds a new store on every call rather than sharing one.
        3 -> ViewModelStore()
        4 -> findParentView(p1 as View)
        // The safe cast gives null when the tag is missing or holds an object of another type.
        5 -> (p1 as View).getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
        6 -> findParentView(p1 as View)
        7 -> (p1 as View).getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
        8 -> unwrapContext(p1 as Context)
        9 -> unwrapContext(p1 as Context)
        10 -> {
            configureNavOptions(p1 as NavOptionsBuilder)
            Unit
        }
        11 -> findDestinationParent(p1 as NavDestination)
        12 -> findDestinationParent(p1 as NavDestination)
        13 -> {
            (p1 as AnimBuilder).apply {
                // Zero enter and exit resource ids leave the transition without animation.
                enter = 0
                exit = 0
            }
            Unit
        }
        14 -> {
            (p1 as PopUpToBuilder).apply { saveState = true }
            Unit
        }
        15 -> findDestinationParent(p1 as NavDestination)
        16 -> findDestinationParent(p1 as NavDestination)
        17 -> {
            configureNavOptions(p1 as NavOptionsBuilder)
            Unit
        }
        // Returns the destination of the given back stack entry.
        18 -> (p1 as NavBackStackEntry).destination
        // Kinds 19 to 24 read Room's SQLite wrappers through names that are not known, so they
        // give null.
        22 -> null
        25 -> findParentView(p1 as View)
        26 -> (p1 as View).getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
        27 -> {
            (p1 as PopUpToBuilder).apply { inclusive = true }
            Unit
        }
        28 -> {
            configureNavOptions(p1 as NavOptionsBuilder)
            Unit
        }
        else -> null
    }

    companion object {
        /**
         * Shared instances, one per listed kind. Kinds 1, 2 and 19 to 24 have none here, and kind
         * 29 falls to invoke's else branch, so it returns null.
         */
        @JvmField val constantFalse = ViewNavFunction(0)
        @JvmField val viewModelStoreInitializer = ViewNavFunction(3)
        @JvmField val parentViewFinder = ViewNavFunction(4)
        @JvmField val lifecycleOwnerFinder = ViewNavFunction(5)
        @JvmField val parentViewFinderAlt = ViewNavFunction(6)
        @JvmField val viewModelStoreOwnerFinder = ViewNavFunction(7)
        @JvmField val baseContextUnwrapper = ViewNavFunction(8)
        @JvmField val contextUnwrapper = ViewNavFunction(9)
        @JvmField val singleTopOptions = ViewNavFunction(10)
        @JvmField val hierarchyParentFinder = ViewNavFunction(11)
        @JvmField val matchingParentFinder = ViewNavFunction(12)
        @JvmField val animationReset = ViewNavFunction(13)
        @JvmField val popUpToSaveState = ViewNavFunction(14)
        @JvmField val parentGraphGetter = ViewNavFunction(15)
        @JvmField val startDestinationFinder = ViewNavFunction(16)
        @JvmField val restoreStateOptions = ViewNavFunction(17)
        @JvmField val destinationGetter = ViewNavFunction(18)
        @JvmField val viewParentLookup = ViewNavFunction(25)
        @JvmField val savedStateRegistryOwnerFinder = ViewNavFunction(26)
        @JvmField val popUpToInclusive = ViewNavFunction(27)
        @JvmField val popUpToOnboarding = ViewNavFunction(28)
        @JvmField val nullResult = ViewNavFunction(29)
    }
}
