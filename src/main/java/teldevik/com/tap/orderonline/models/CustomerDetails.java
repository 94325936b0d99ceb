/*
 * Pairs a verified user with a delivery address for display. Both can be set from API models or
 * from an order-tracking OrderCustomer. The OrderCustomer overloads copy only some of the fields.
 */
package teldevik.com.tap.orderonline.models;

import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.ordertracking.models.OrderCustomer;

public class CustomerDetails {
    UserVerifiedModel userVerifiedModel;
    BrandUserAddressResponseDTO address;

    public UserVerifiedModel getUserVerifiedModel() {
        return userVerifiedModel;
    }

    public void setUserVerifiedModel(UserVerifiedModel userVerifiedModel) {
        this.userVerifiedModel = userVerifiedModel;
    }

    public BrandUserAddressResponseDTO getAddress() {
        return address;
    }

    public void setAddress(BrandUserAddressResponseDTO address) {
        this.address = address;
    }

    /**
     * A null customer leaves the current model unchanged. Only email, name and mobile are copied,
     * so the brand and user ids stay unset.
     */
    public void setUserVerifiedModel(OrderCustomer orderCustomer) {
        if (orderCustomer == null) return;
        UserVerifiedModel userVerifiedModel = new UserVerifiedModel();
        userVerifiedModel.setUserEmail(orderCustomer.getEmail());
        userVerifiedModel.setUserFullName(orderCustomer.getFullName());
        userVerifiedModel.setUserMobile(orderCustomer.getMobile());
        this.userVerifiedModel = userVerifiedModel;
    }

    /**
     * Unlike the user overload, a null customer still replaces the address, with an empty DTO.
     * showAddress then returns false for it.
     */
    public void setAddress(OrderCustomer orderCustomer) {
        BrandUserAddressResponseDTO brandUserAddressResponseDTO = new BrandUserAddressResponseDTO();
        if (orderCustomer != null) {
            brandUserAddressResponseDTO.setAddress1(orderCustomer.getAddress1());
            brandUserAddressResponseDTO.setAddress2(orderCustomer.getAddress2());
            brandUserAddressResponseDTO.setCity(orderCustomer.getCity());
            brandUserAddressResponseDTO.setLocationName(orderCustomer.getLocationName());
        }
        this.address = brandUserAddressResponseDTO;
    }

    public CustomerDetails(UserVerifiedModel userVerifiedModel, BrandUserAddressResponseDTO address) {
        this.userVerifiedModel = userVerifiedModel;
        this.address = address;
    }

    /**
     * Only address1 decides. A null address, a null address1 or an address1 of "" gives false, and
     * any non-empty address1 gives true.
     */
    public boolean showAddress() {
        return address != null && address.getAddress1() != null && !address.getAddress1().isEmpty();
    }

    public CustomerDetails() {
    }
}
