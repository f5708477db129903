package host;

import viewholders.NameViewHolder;

// Host of LanguageAdapter rows: the share button.
public interface LanguageHost {
    void shareItem(NameViewHolder holder);
}
