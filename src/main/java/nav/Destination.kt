package nav

/** A navigation destination, as its route. */
typealias Destination = String
