/*
 * OrderDetails is a plain mutable holder for the choices made while an order is put together:
 * service, outlet and location ids, the preorder flag and slot, the delivery address, the cart,
 * the payment mode, minimum amounts and the order-creation response. It has no serialization
 * annotations or Parcelable support, so it lives only in memory and is filled in step by step
 * through its setters. The one link between fields is setAddressResponseDTO, which also copies the
 * address id into brandUserAddressId.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.PreOrderSlot;
import teldevik.com.tap.orderonline.models.responsemodel.CreateOrderResponseModel;

public class OrderDetails {

    int serviceId;
    int outletId;
    int locationId;
    BrandUserAddressResponseDTO addressResponseDTO;
    OutletModel outletModel;

    boolean isPreorder = false;
    /**
     * This is 0 until it is set directly or derived from the address DTO in setAddressResponseDTO.
     */
    long brandUserAddressId;
    PreOrderSlot preOrderSlot;
    Cart cart;
    /**
     * This public string starts at "0" and is separate from the Double minimumAmount. This class
     * never keeps the two in step.
     */
    public String minAmount = "0";

    /**
     * Holds -1 until setPayment_mode is called, so reading -1 means no mode has been stored.
     */
    int payment_mode = -1;

    /**
     * Starts at 0.0 rather than null, so getMinimumAmount returns a value unless a caller passes
     * null to the setter.
     */
    Double minimumAmount = 0.0;

    CreateOrderResponseModel createOrderResponseModel;

    String city;
    String suggestedLocationsModel;


    /**
     * Leaves outletModel null. Use the five-argument constructor or setOutletModel when an outlet
     * object is available.
     */
    public OrderDetails(int serviceId,
                        int outletId,
                        int locationId,
                        boolean isPreorder
    ) {
        this.serviceId = serviceId;
        this.outletId = outletId;
        this.locationId = locationId;
        this.isPreorder = isPreorder;
    }

    public OrderDetails(int serviceId,
                        int outletId,
                        int locationId,
                        boolean isPreorder,
                        OutletModel outletModel) {
        this.serviceId = serviceId;
        this.outletId = outletId;
        this.locationId = locationId;
        this.isPreorder = isPreorder;
        this.outletModel = outletModel;
    }


    public void setMinimumAmount(Double minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public Double getMinimumAmount() {
        return this.minimumAmount;
    }

    public void setPayment_mode(int payment_mode) {
        this.payment_mode = payment_mode;
    }

    public int getPayment_mode() {
        return this.payment_mode;
    }

    /**
     * The value is stored as a plain String in city. getCity returns the same reference.
     */
    public void setCity(String cityModel) {
        this.city = cityModel;
    }

    public void setSuggestedLocations(String suggestedLocationsModel) {
        this.suggestedLocationsModel = suggestedLocationsModel;
    }

    public String getCity() {
        return city;
    }

    public String getSuggestedLocations() {
        return suggestedLocationsModel;
    }

    public PreOrderSlot getPreOrderSlot() {
        return preOrderSlot;
    }

    public void setPreOrderSlot(PreOrderSlot preOrderSlot) {
        this.preOrderSlot = preOrderSlot;
    }

    public boolean isPreorder() {
        return isPreorder;
    }

    public void setPreorder(boolean preorder) {
        isPreorder = preorder;
    }

    public long getBrandUserAddressId() {
        return brandUserAddressId;
    }

    public void setBrandUserAddressId(long brandUserAddressId) {
        this.brandUserAddressId = brandUserAddressId;
    }

    public OutletModel getOutletModel() {
        return outletModel;
    }

    public void setOutletModel(OutletModel outletModel) {
        this.outletModel = outletModel;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public void setCreateOrderResponseModel(CreateOrderResponseModel createOrderResponseModel) {
        this.createOrderResponseModel = createOrderResponseModel;
    }

    public Cart getCart() {
        return this.cart;
    }

    public CreateOrderResponseModel getCreateOrderResponseModel() {
        return this.createOrderResponseModel;
    }

    /**
     * Copies the DTO's id so that getBrandUserAddressId agrees with the stored address. Passing
     * null clears the DTO but keeps the previous brandUserAddressId.
     */
    public void setAddressResponseDTO(BrandUserAddressResponseDTO addressResponseDTO) {
        this.addressResponseDTO = addressResponseDTO;
        if (addressResponseDTO != null) {
            brandUserAddressId = addressResponseDTO.getBrandUserAddressId();
        }

    }

    public BrandUserAddressResponseDTO getAddressResponseDTO() {
        return addressResponseDTO;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getOutletId() {
        return outletId;
    }

    public void setOutletId(int outletId) {
        this.outletId = outletId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }
}
