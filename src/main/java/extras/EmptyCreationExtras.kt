package extras

import androidx.lifecycle.viewmodel.CreationExtras

/** No creation extras, under the name compiled-form code reads. */
val EmptyCreationExtras: CreationExtras get() = CreationExtras.Empty
