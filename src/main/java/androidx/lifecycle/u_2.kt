package androidx.lifecycle

/** A lifecycle owner, under the name compiled-form code imports (not a class of the library). */
typealias u_2 = LifecycleOwner
