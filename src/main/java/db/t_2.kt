package db

/** The empty annotation list, under the name compiled code reads it by. */
object t_2 : List<Annotation> by emptyList() {
    val e: t_2 get() = this
}
