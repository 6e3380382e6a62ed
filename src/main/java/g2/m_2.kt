package g2

import androidx.compose.runtime.Composer

/** The composer's empty-slot marker, under the name compiled-form code reads. */
object m_2 {
    val u: Any = Composer.Empty
}
