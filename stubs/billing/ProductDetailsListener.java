/*
 * Stand-in for the Play billing product-details callback: told the answer to a product query.
 */
package billing;

public interface ProductDetailsListener {
    /**
     * Play passes BillingResult and ProductDetails.
     */
    void onProductDetailsResponse(int responseCode, String productId, String price);
}
