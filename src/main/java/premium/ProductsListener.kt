package premium

import products.ProductDescriptor

/** Told when the offerings' products have loaded and their prices are stored. */
fun interface ProductsListener {
    fun onProductsLoaded(products: List<ProductDescriptor>)
}
