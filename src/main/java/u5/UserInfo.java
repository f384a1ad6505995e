/*
 * Read-only bean whose strings default to empty and whose numbers default to 0, so an absent field
 * reads as null only when the answer sets it to null.
 */
package u5;

/** The pay user as the backend answers it (user/info, login); vipStatus 1 = VIP; coin = coin balance. */
public class UserInfo {
    private String userId = "";
    private String nickname = "";
    private String avatar = "";
    private String token = "";
    private int vipStatus;
    private boolean isForever;
    private String expireDate = "";
    private int coin;

    public String getUserId() { return userId; }
    public String getNickname() { return nickname; }
    public String getAvatar() { return avatar; }
    public String getToken() { return token; }
    public int getVipStatus() { return vipStatus; }
    /**
     * Only a vipStatus of exactly 1 counts as VIP; the default of 0 does not.
     */
    public boolean isVip() { return vipStatus == 1; }
    public boolean isForever() { return isForever; }
    public String getExpireDate() { return expireDate; }
    public int getCoin() { return coin; }
}
