package callbacks;

// Host of the sound list (OptionAdapter mode 1); row 0 adds a sound of the user's own.
public interface ReminderSource {
    void onDefaultSoundSelected(int position);

    void onSoundSelected(int position);
}
