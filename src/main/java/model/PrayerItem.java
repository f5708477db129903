package model;

/** One dhikr row: its text (column `prayer`) and how many times to say it, as text. */
public class PrayerItem {

    public String text;
    public String number;

    public PrayerItem(String text, String number) {
        this.text = text;
        this.number = number;
    }
}
