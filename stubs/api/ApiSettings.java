// Stand-in for play-services GoogleApi.Settings (library), called members only.
package api;

public class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}
