package j0

import androidx.compose.runtime.Composer

/** The composer under the name compiled-form code declares it by. */
typealias j_2 = Composer
