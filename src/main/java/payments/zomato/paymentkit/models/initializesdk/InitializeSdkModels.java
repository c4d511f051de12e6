package payments.zomato.paymentkit.models.initializesdk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answers of the payment SDK's initialize calls.
 */
public class InitializeSdkModels implements Serializable {

    /** The user's country: its flag and dialling code, and the phone and email on file. */
    public static class CountryDetails implements Serializable {

        @SerializedName("flag")
        @Expose
        private String flag;

        @SerializedName("code")
        @Expose
        private String code;

        @SerializedName("phone")
        @Expose
        private String phone;

        @SerializedName("email")
        @Expose
        private String email;

        public String getFlag() {
            return flag;
        }

        public String getCode() {
            return code;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }
    }

    /** The answer of the country details call, its details under "data". */
    public static class CountryDetailsResponse implements Serializable {

        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("data")
        @Expose
        private CountryDetails data;

        public String getStatus() {
            return status;
        }

        public CountryDetails getData() {
            return data;
        }
    }
}
