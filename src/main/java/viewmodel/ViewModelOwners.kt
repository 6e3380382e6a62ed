package viewmodel

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.compose.composeValue

/** The view-model store owner in scope, for compiled-form callers. */
object ViewModelOwners {
    fun current(composer: Composer): ViewModelStoreOwner? = composer.composeValue { LocalViewModelStoreOwner.current }
}
