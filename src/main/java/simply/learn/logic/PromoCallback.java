package simply.learn.logic;

/**
 * The screen a promotion starts from.
 */
public interface PromoCallback {
    RemoteConfigManager getRemoteConfig();

    void onPromoSkipped();
}
