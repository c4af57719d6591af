// Stand-in for Google Play Billing's AcknowledgePurchaseParams, under the name the app writes (billing.AcknowledgeParams);
// Builder field purchaseToken, as the app fills it.
package billing;

public class AcknowledgeParams {
    public final String purchaseToken;

    private AcknowledgeParams(Builder builder) {
        this.purchaseToken = builder.purchaseToken;
    }

    public static class Builder {
        public String purchaseToken;

        public AcknowledgeParams build() {
            return new AcknowledgeParams(this);
        }
    }
}
