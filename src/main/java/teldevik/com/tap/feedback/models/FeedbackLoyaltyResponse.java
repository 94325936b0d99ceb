/*
 * Gson-mapped record of one loyalty transaction, with a getter and setter for each JSON key and a
 * toString that prints every field. FeedbackLoyaltyGivenResponse holds a list of these. No value
 * is checked or converted here, so whatever Gson reads is stored as it is.
 */
package teldevik.com.tap.feedback.models;

import com.google.gson.annotations.SerializedName;

public class FeedbackLoyaltyResponse {

        @SerializedName("transactionSource")
        private String transactionSource;

        @SerializedName("brandUserId")
        private String brandUserId;

        /**
         * The numeric fields are primitives, so a key missing from the JSON leaves them at 0
         * rather than null, and a caller cannot tell an absent amount from a zero one.
         */
        @SerializedName("amount")
        private int amount;

        @SerializedName("productId")
        private int productId;

        @SerializedName("point")
        private int point;

        @SerializedName("referenceId")
        private String referenceId;

        @SerializedName("transactionType")
        private String transactionType;

        /**
         * createdAt and updatedAt keep the raw long values from the JSON; this class does no unit
         * or time zone conversion.
         */
        @SerializedName("createdAt")
        private long createdAt;

        @SerializedName("brandId")
        private int brandId;

        @SerializedName("id")
        private int id;

        /**
         * state and transactionType are free strings; this class enforces no set of allowed
         * values.
         */
        @SerializedName("state")
        private String state;

        /**
         * status is a primitive boolean that defaults to false when the key is absent. Its getter
         * follows the isX pattern, so it is isStatus rather than getStatus.
         */
        @SerializedName("status")
        private boolean status;

        @SerializedName("updatedAt")
        private long updatedAt;

        public void setTransactionSource(String transactionSource){
            this.transactionSource = transactionSource;
        }

        public String getTransactionSource(){
            return transactionSource;
        }

        public void setBrandUserId(String brandUserId){
            this.brandUserId = brandUserId;
        }

        public String getBrandUserId(){
            return brandUserId;
        }

        public void setAmount(int amount){
            this.amount = amount;
        }

        public int getAmount(){
            return amount;
        }

        public void setProductId(int productId){
            this.productId = productId;
        }

        public int getProductId(){
            return productId;
        }

        public void setPoint(int point){
            this.point = point;
        }

        public int getPoint(){
            return point;
        }

        public void setReferenceId(String referenceId){
            this.referenceId = referenceId;
        }

        public String getReferenceId(){
            return referenceId;
        }

        public void setTransactionType(String transactionType){
            this.transactionType = transactionType;
        }

        public String getTransactionType(){
            return transactionType;
        }

        public void setCreatedAt(long createdAt){
            this.createdAt = createdAt;
        }

        public long getCreatedAt(){
            return createdAt;
        }

        public void setBrandId(int brandId){
            this.brandId = brandId;
        }

        public int getBrandId(){
            return brandId;
        }

        public void setId(int id){
            this.id = id;
        }

        public int getId(){
            return id;
        }

        public void setState(String state){
            this.state = state;

        }

        public String getState(){
            return state;
        }

        public void setStatus(boolean status){
            this.status = status;
        }

        public boolean isStatus(){
            return status;
        }

        public void setUpdatedAt(long updatedAt){
            this.updatedAt = updatedAt;
        }

        public long getUpdatedAt(){
            return updatedAt;
        }

        /**
         * Every value, numbers and booleans included, is wrapped in single quotes, and a null
         * string prints as null. For example, id 7 with state missing gives id = '7',state =
         * 'null'. There is no space after each comma separator.
         */
        @Override
        public String toString(){
            return
                    "FeedbackLoyaltyResponse{" +
                            "transactionSource = '" + transactionSource + '\'' +
                            ",brandUserId = '" + brandUserId + '\'' +
                            ",amount = '" + amount + '\'' +
                            ",productId = '" + productId + '\'' +
                            ",point = '" + point + '\'' +
                            ",referenceId = '" + referenceId + '\'' +
                            ",transactionType = '" + transactionType + '\'' +
                            ",createdAt = '" + createdAt + '\'' +
                            ",brandId = '" + brandId + '\'' +
                            ",id = '" + id + '\'' +
                            ",state = '" + state + '\'' +
                            ",status = '" + status + '\'' +
                            ",updatedAt = '" + updatedAt + '\'' +
                            "}";
        }
    }
