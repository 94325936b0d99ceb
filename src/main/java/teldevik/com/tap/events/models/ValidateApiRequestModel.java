/*
 * Request body pairing a payment vendor id with an amount that Utils.convertToDoublePrecision
 * turns into a string at construction.
 */
package teldevik.com.tap.events.models;

import teldevik.com.tap.commons.util.Utils;

public class ValidateApiRequestModel {
    String amount;
    Integer paymentVendorId;

    public ValidateApiRequestModel(Integer amount, Integer paymentVendorId) {
        this.amount = Utils.convertToDoublePrecision(amount);
        this.paymentVendorId = paymentVendorId;
    }
}
