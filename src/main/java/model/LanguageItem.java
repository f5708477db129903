package model;

/** One row of table `name`: the name and its meaning in Arabic, English, Turkish and Russian. */
public class LanguageItem {

    public String title;
    public String arabic;
    public String english;
    public String turkic;
    public String russian;

    public LanguageItem(String title, String arabic, String english, String turkic, String russian) {
        this.title = title;
        this.arabic = arabic;
        this.english = english;
        this.turkic = turkic;
        this.russian = russian;
    }
}
