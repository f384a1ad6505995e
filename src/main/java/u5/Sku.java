/*
 * Read-only product bean with private fields and getters only, so its values come from
 * deserialization, such as Gson setting the fields directly.
 */
package u5;

/** A product of the pay backend (sku/skuAll); prices in fen. payType: 0 WeChat, 1 Alipay, 5 Huawei, 7 Honor. */
public class Sku {
    /**
     * The id that PayApi.createOrder sends as skuId.
     */
    private long skuId;
    private String title = "";
    /**
     * payType follows the numbering in the class comment; channel is a separate field.
     */
    private int payType;
    private int channel;
    private int skuType;
    private int period;
    private int showPrice;
    private int subscribePrice;
    private int originalPrice;
    private int trialDays;
    private boolean isTrial;
    private boolean isDefault;
    /**
     * extraData has no default, so it stays null when absent, while title defaults to empty.
     */
    private String extraData;

    public long getSkuId() { return skuId; }
    public String getTitle() { return title; }
    public int getPayType() { return payType; }
    public int getChannel() { return channel; }
    public int getSkuType() { return skuType; }
    public int getPeriod() { return period; }
    public int getShowPrice() { return showPrice; }
    public int getSubscribePrice() { return subscribePrice; }
    public int getOriginalPrice() { return originalPrice; }
    public int getTrialDays() { return trialDays; }
    public boolean isTrial() { return isTrial; }
    public boolean isDefault() { return isDefault; }
    public String getExtraData() { return extraData; }
}
