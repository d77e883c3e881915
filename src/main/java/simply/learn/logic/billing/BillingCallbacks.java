package simply.learn.logic.billing;

/**
 * Told when the app's data is ready.
 */
public interface BillingCallbacks {
    void onDataReady(boolean newGlobalData);
}
