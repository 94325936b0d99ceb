/*
 * Builds the payment request as a write-only tree of plain objects. PayserveModel at the top holds
 * the signature, token and a Data. Data holds the amount, ids, URLs and the UserInfo and
 * RestaurantInfo blocks. Callers fill each level through setters, since there are no getters, and
 * then call toString() on the top object, which turns the whole tree into JSON in one pass.
 * Nothing is validated, so a value that was never set simply goes out as an absent key.
 */
package teldevik.com.tap.orderonline.models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What PayserveActivity posts to the payment page: the payment signature, the session token and
 * the order data. toString() is the posted body, this model as JSON.
 */
public class PayserveModel {

    /**
     * The createOrder response header x_payserv_signature (or the booking's hash for events).
     */
    @SerializedName("xPayServSignature")
    @Expose
    private String xPayServSignature;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Every field starts null, so toString of a fresh model gives {}.
     */
    public PayserveModel() {
    }

    public void setxPayServSignature(String xPayServSignature) {
        this.xPayServSignature = xPayServSignature;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The JSON of this model; null fields are left out.
     */
    @Override
    public String toString() {
        // Builds a new Gson on every call. A plain Gson ignores @Expose, so every field is written
        // under its @SerializedName key and nested objects are written recursively. For example,
        // token "t" plus a Data holding only amount "10.00" gives
        // {"token":"t","data":{"amount":"10.00","channel":0,"productId":0}}.
        return new Gson().toJson(this);
    }

    /**
     * The payment itself: amount, where it comes from and the URLs the payment page returns to.
     */
    public static class Data {

        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("locationId")
        @Expose
        private Integer locationId;
        /**
         * The page the WebView is sent to when the payment ends; PayserveActivity reads the result
         * from it.
         */
        @SerializedName("callbackUrl")
        @Expose
        private String callbackUrl;
        @SerializedName("serverCallbackUrl")
        @Expose
        private String serverCallbackUrl;
        /**
         * channel and productId are ints, so they are always sent, as 0 when never set. The
         * Integer fields around them are dropped while null.
         */
        @SerializedName("channel")
        @Expose
        private int channel;
        @SerializedName("productId")
        @Expose
        private int productId;
        @SerializedName("subChannel")
        @Expose
        private Integer subChannel;
        @SerializedName("cloudSiteId")
        @Expose
        private String cloudSiteId;
        @SerializedName("currency")
        @Expose
        private String currency;
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        @SerializedName("orderDate")
        @Expose
        private String orderDate;
        @SerializedName("requestId")
        @Expose
        private String requestId;
        @SerializedName("referenceNo")
        @Expose
        private String referenceNo;
        @SerializedName("vendorId")
        @Expose
        private Integer vendorId;
        @SerializedName("userInfo")
        @Expose
        private UserInfo userInfo;
        /**
         * userInfo and restaurantInfo are written as nested objects. Left null, the whole block is
         * omitted from the JSON.
         */
        @SerializedName("restaurantInfo")
        @Expose
        private RestaurantInfo restaurantInfo;

        /**
         * amount is a String, so whatever formatting the caller applies, such as decimal places,
         * goes out unchanged.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setLocationId(Integer locationId) {
            this.locationId = locationId;
        }

        public void setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
        }

        public void setServerCallbackUrl(String serverCallbackUrl) {
            this.serverCallbackUrl = serverCallbackUrl;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setSubChannel(Integer subChannel) {
            this.subChannel = subChannel;
        }

        public void setCloudSiteId(String cloudSiteId) {
            this.cloudSiteId = cloudSiteId;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        /**
         * The string is passed through as given; nothing here checks it against the format noted
         * on the field.
         */
        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setReferenceNo(String referenceNo) {
            this.referenceNo = referenceNo;
        }

        public void setVendorId(Integer vendorId) {
            this.vendorId = vendorId;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public void setRestaurantInfo(RestaurantInfo restaurantInfo) {
            this.restaurantInfo = restaurantInfo;
        }
    }

    /**
     * The paying user, from the logged-in user's data.
     */
    public static class UserInfo {

        /**
         * All four are Strings, userId included, so a numeric id has to be turned into text by the
         * caller. Any one left null is dropped from the block.
         */
        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("userEmail")
        @Expose
        private String userEmail;
        @SerializedName("userPhoneNumber")
        @Expose
        private String userPhoneNumber;
        @SerializedName("userName")
        @Expose
        private String userName;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public void setUserPhoneNumber(String userPhoneNumber) {
            this.userPhoneNumber = userPhoneNumber;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * The brand shown on the payment page.
     */
    public static class RestaurantInfo {

        /**
         * Either field left null is dropped from the JSON, so a brand without a logo sends only
         * "name".
         */
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("logo")
        @Expose
        private String logo;

        public void setName(String name) {
            this.name = name;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
