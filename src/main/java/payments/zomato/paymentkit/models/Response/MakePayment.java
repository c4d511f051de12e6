package payments.zomato.paymentkit.models.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The envelope that the make-payment answer arrives in, under "response".
 */
public class MakePayment implements Serializable {

    @SerializedName("response")
    @Expose
    private MakePaymentResponse response;

    public MakePaymentResponse getResponse() {
        return response;
    }
}
