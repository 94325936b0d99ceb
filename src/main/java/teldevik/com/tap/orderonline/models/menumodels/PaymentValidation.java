/*
 * Three constants with no fields or methods. Because matching is by name, renaming a constant
 * changes which offers it matches.
 */
package teldevik.com.tap.orderonline.models.menumodels;

/**
 * Payment modes an offer allows, compared by name with the offer's "offerPaymentMode": ONLINE
 * allows only online payments (payment type 1), OFFLINE only the others, ALL every mode.
 */
public enum PaymentValidation {
    ALL,
    ONLINE,
    OFFLINE
}
