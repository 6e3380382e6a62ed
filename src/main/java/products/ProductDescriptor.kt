package products

/** One store product loaded from the offerings, by its id. */
data class ProductDescriptor(val id: String)
