package app.seltaria.core

import premium.ProductsListener
import products.ProductDescriptor

/** Kind 21: hands the loaded products to their listener. */
class ProductsLoadedCallback(
    private val kind: Int,
    private val listener: ProductsListener,
    private val products: List<ProductDescriptor>,
) : () -> Unit {
    override fun invoke() {
        listener.onProductsLoaded(products)
    }
}
