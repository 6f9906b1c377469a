/*
 * Lazily created single shared instance; deviceInfoOn starts false and is a plain field that the
 * lock does not guard.
 */
package app.device;

public final class PrivacyConfig {
    private static PrivacyConfig instance;

    public boolean deviceInfoOn = false;

    public static synchronized PrivacyConfig getInstance() {
        if (instance == null) {
            instance = new PrivacyConfig();
        }
        return instance;
    }
}
