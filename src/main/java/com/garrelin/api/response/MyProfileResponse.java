/*
 * Gson target for the login reply: the inherited message and errorCode plus a data object holding
 * a profile. Gson fills DataMyProfile's private fields by reflection from the @SerializedName
 * keys, so callers read them only through getters; new_offer is the only field with a setter.
 * Nothing here validates or converts values, so dates, age and phone numbers stay raw strings.
 */
package com.garrelin.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyProfileResponse extends BaseResponse {
    /**
     * Null when the reply has no data key; check isSuccessful and null before calling any getter.
     */
    @Expose
    @SerializedName("data")
    public DataMyProfile data;
    /**
     * An inner, not static, class with no constructor of its own; all fields start null or false
     * until Gson fills them.
     */
    public class DataMyProfile{
        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("date_key")
        private String date_key;

        /**
         * nric_no and nric_number are separate JSON keys in separate fields; login posts nric_no,
         * and nothing here links the two.
         */
        @Expose
        @SerializedName("nric_no")
        private String nric_no;

        @Expose
        @SerializedName("promoter_name")
        private String promoter_name;

        @Expose
        @SerializedName("grade")
        private String grade;

        @Expose
        @SerializedName("status")
        private String status;

        @Expose
        @SerializedName("ntuc_pass")
        private String ntuc_pass;

        @Expose
        @SerializedName("occupation")
        private String occupation;

        @Expose
        @SerializedName("nric_number")
        private String nric_number;

        @Expose
        @SerializedName("bank_account_number")
        private String bank_account_number;

        @Expose
        @SerializedName("gender")
        private String gender;

        /**
         * age is a string, so any comparison needs parsing first.
         */
        @Expose
        @SerializedName("age")
        private String age;

        @Expose
        @SerializedName("birthday")
        private String birthday;

        @Expose
        @SerializedName("address")
        private String address;

        @Expose
        @SerializedName("postal_code")
        private String postal_code;

        /**
         * Home and mobile numbers are separate keys; mobile_number is also what login posts.
         */
        @Expose
        @SerializedName("home_phone_number")
        private String home_phone_number;

        @Expose
        @SerializedName("mobile_number")
        private String mobile_number;

        @Expose
        @SerializedName("email")
        private String email;

        @Expose
        @SerializedName("race")
        private String race;

        /**
         * One of two boolean fields. A missing key leaves it false, which the getter can't tell
         * apart from an explicit false.
         */
        @Expose
        @SerializedName("food_hygiene_cert")
        private boolean food_hygiene_cert;

        @Expose
        @SerializedName("educational_qualifications")
        private String educational_qualifications;

        @Expose
        @SerializedName("working_availability")
        private String working_availability;

        @Expose
        @SerializedName("how_about_vacancy")
        private String how_about_vacancy;

        @Expose
        @SerializedName("past_sales_experience")
        private boolean past_sales_experience;

        @Expose
        @SerializedName("remarks")
        private String remarks;

        @Expose
        @SerializedName("photo")
        private String photo;

        /**
         * type_device and device_token have the same names as fields login sends, here as returned
         * in the reply.
         */
        @Expose
        @SerializedName("type_device")
        private String type_device;

        @Expose
        @SerializedName("device_token")
        private String device_token;

        @Expose
        @SerializedName("update_at")
        private String update_at;

        /**
         * The token string; every RestApi call other than login posts a token field.
         */
        @Expose
        @SerializedName("token")
        private String token;

        /**
         * Kept as a String, not a number or boolean, so callers must interpret its text
         * themselves.
         */
        @Expose
        @SerializedName("new_offer")
        private String new_offer;
        /**
         * Getters return the stored values directly without null checks, so a missing key yields
         * null.
         */
        public String getId() {
            return id;
        }

        public String getDate_key() {
            return date_key;
        }

        public String getNric_no() {
            return nric_no;
        }

        public String getPromoter_name() {
            return promoter_name;
        }

        public String getGrade() {
            return grade;
        }

        public String getStatus() {
            return status;
        }

        public String getNtuc_pass() {
            return ntuc_pass;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getNric_number() {
            return nric_number;
        }

        public String getBank_account_number() {
            return bank_account_number;
        }

        public String getGender() {
            return gender;
        }

        public String getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAddress() {
            return address;
        }

        public String getPostal_code() {
            return postal_code;
        }

        public String getHome_phone_number() {
            return home_phone_number;
        }

        public String getMobile_number() {
            return mobile_number;
        }

        public String getEmail() {
            return email;
        }

        public String getRace() {
            return race;
        }

        public boolean isFood_hygiene_cert() {
            return food_hygiene_cert;
        }

        public String getEducational_qualifications() {
            return educational_qualifications;
        }

        public String getWorking_availability() {
            return working_availability;
        }

        public String getHow_about_vacancy() {
            return how_about_vacancy;
        }

        public boolean isPast_sales_experience() {
            return past_sales_experience;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getPhoto() {
            return photo;
        }

        public String getType_device() {
            return type_device;
        }

        public String getDevice_token() {
            return device_token;
        }

        public String getUpdate_at() {
            return update_at;
        }

        public String getToken() {
            return token;
        }


        public String getNew_offer() {
            return new_offer;
        }

        /**
         * Changes only this in-memory object; nothing in this class sends the new value anywhere.
         */
        public void setNew_offer(String new_offer) {
            this.new_offer = new_offer;
        }
    }
}
