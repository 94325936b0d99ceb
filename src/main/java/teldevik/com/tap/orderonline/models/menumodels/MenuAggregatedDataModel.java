/*
 * Bundles one menu response, mapped from JSON by Gson and carried between Android components as a
 * Parcel. It holds the Menu category list, MenuOffers, an outlet, a cart, a loyalty menu card, an
 * OOMVegNonVegAndTnc settings object and a loyalty configuration. writeToParcel and the Parcel
 * constructor share the order menu, outlet, offers, cart, followed by the remaining three objects.
 * This order differs from declaration order. Both lists use typed-list calls tied to Menu.CREATOR
 * and MenuOffers.CREATOR, and the single objects go through writeParcelable and readParcelable.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.loyalty.models.LoyaltyConfig;
import teldevik.com.tap.loyalty.models.LoyaltyMenuCard;
import teldevik.com.tap.orderonline.models.OutletModel;

@SuppressWarnings("ALL")
public class MenuAggregatedDataModel implements Parcelable {

    @SerializedName("menu")
    @Expose
    private List<Menu> menu = null;
    @SerializedName("offers")
    @Expose
    private List<MenuOffers> offers = null;
    @SerializedName("outlet")
    @Expose
    private OutletModel outlet;
    @SerializedName("cart")
    @Expose
    private Cart cart;
    @SerializedName("menu_card")
    private LoyaltyMenuCard loyaltyMenuCard;
    @SerializedName("OOMVegNonVegAndTnc")
    private OOMVegNonVegAndTnc oomVegNonVegAndTnc;
    @SerializedName("loyalty_config")
    @Expose
    private LoyaltyConfig loyaltyConfig;

    /**
     * No setter exists for this field, so its value comes from Gson or from the Parcel
     * constructor.
     */
    public OOMVegNonVegAndTnc getOomVegNonVegAndTnc() {
        return oomVegNonVegAndTnc;
    }

    public LoyaltyMenuCard getLoyaltyMenuCard() {
        return loyaltyMenuCard;
    }

    public void setLoyaltyMenuCard(LoyaltyMenuCard loyaltyMenuCard) {
        this.loyaltyMenuCard = loyaltyMenuCard;
    }

    public LoyaltyConfig getLoyaltyConfig() {
        return loyaltyConfig;
    }

    public void setLoyaltyConfig(LoyaltyConfig loyaltyConfig) {
        this.loyaltyConfig = loyaltyConfig;
    }

    public MenuAggregatedDataModel() {
    }

    /**
     * writeTypedList and createTypedArrayList store no class name per element, so Menu.CREATOR or
     * MenuOffers.CREATOR rebuilds each element, and a null list comes back null. Each
     * readParcelable is given the class loader of the expected type so it can find the class name
     * that writeParcelable recorded.
     */
    protected MenuAggregatedDataModel(Parcel in) {
        menu = in.createTypedArrayList(Menu.CREATOR);
        outlet = in.readParcelable(OutletModel.class.getClassLoader());
        offers = in.createTypedArrayList(MenuOffers.CREATOR);
        cart = in.readParcelable(Cart.class.getClassLoader());

        loyaltyMenuCard = in.readParcelable(LoyaltyMenuCard.class.getClassLoader());
        oomVegNonVegAndTnc = in.readParcelable(OOMVegNonVegAndTnc.class.getClassLoader());
        loyaltyConfig = in.readParcelable(LoyaltyConfig.class.getClassLoader());
    }

    public static final Creator<MenuAggregatedDataModel> CREATOR = new Creator<MenuAggregatedDataModel>() {
        @Override
        public MenuAggregatedDataModel createFromParcel(Parcel in) {
            return new MenuAggregatedDataModel(in);
        }

        @Override
        public MenuAggregatedDataModel[] newArray(int size) {
            return new MenuAggregatedDataModel[size];
        }
    };

    public List<Menu> getMenu() {
        return menu;
    }

    public void setMenu(List<Menu> menu) {
        this.menu = menu;
    }

    public OutletModel getOutlet() {
        return outlet;
    }

    public void setOutlet(OutletModel outlet) {
        this.outlet = outlet;
    }

    public List<MenuOffers> getOffers() {
        return offers;
    }

    public void setOffers(List<MenuOffers> offers) {
        this.offers = offers;
    }

    public Cart getCart() {
        return cart;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    /**
     * Covers only menu, outlet, offers and cart. The loyalty fields and oomVegNonVegAndTnc do not
     * appear in the text.
     */
    @Override
    public String toString() {
        return "MenuAggregatedDataModel{" +
                "menu=" + menu +
                ", outlet=" + outlet +
                ", offers=" + offers +
                ", cart=" + cart +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor exactly: menu, outlet, offers, cart, then the
     * last three objects. writeParcelable accepts null and records the class name that
     * readParcelable later uses to pick the matching CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(menu);
        dest.writeParcelable(outlet, flags);
        dest.writeTypedList(offers);
        dest.writeParcelable(cart, flags);
        dest.writeParcelable(loyaltyMenuCard, flags);
        dest.writeParcelable(oomVegNonVegAndTnc, flags);
        dest.writeParcelable(loyaltyConfig, flags);
    }


}
