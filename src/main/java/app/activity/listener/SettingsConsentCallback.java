package app.activity.listener;

public final class SettingsConsentCallback implements g5.a_2 {

    /**
     * Left empty, so the settings screen takes no further step when this callback fires.
     */
    @Override
    public void a() {

    }
}
