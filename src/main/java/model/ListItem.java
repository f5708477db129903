package model;

/**
 * One row of a list: a title, an int resource (an icon, or a colour in the theme list) and a
 * string (a preference key, or the uri/path of a sound).
 */
public class ListItem {

    public String title;
    public int iconRes;
    public String key;

    public ListItem(String title) {
        this.title = title;
    }

    public ListItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public ListItem(String title, String key) {
        this.title = title;
        this.key = key;
    }
}
