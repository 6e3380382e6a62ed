package ac

import kotlinx.serialization.SerializationException as i_2

open class l_2 : i_2 {

    /**
     * Index-only form: the message names the unknown field index.
     */
    constructor(i: Int) : this("An unknown field for index $i", 0)

    constructor(str: String?, i: Int) : super(str)
}
