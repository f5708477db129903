package model;

/** The floating-window screen's name for a ListItem row. */
public class SettingItem extends ListItem {

    public SettingItem(String title) {
        super(title);
    }

    public SettingItem(String title, int res) {
        super(title, res);
    }

    public SettingItem(String title, String key) {
        super(title, key);
    }
}
