package aistudio.aiphotoenhance.aiheadshot.model;

/**
 * A Play purchase, parsed with Gson from the purchase JSON, plus the display name and expiry the
 * app adds. Saved as JSON in preferences; a saved one means the user is premium.
 */
public class Premium {
    private String productId;
    private long purchaseTime;
    private String purchaseToken;
    private boolean acknowledged;
    private String name;
    private long expireTime;

    public String getProductId() {
        return productId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean getAcknowledged() {
        return acknowledged;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
