/*
 * Lists languages with two texts per row: the item's title, and its name in the language of the
 * device's first system locale. Arabic, Russian and English pick their own name fields. Turkish
 * and Azerbaijani share the turkic field. Any other locale, or a missing one, falls back to
 * english. The share button of each row is wired to IndexedClickListener with code 7, and the row
 * count follows the items list.
 */
package app.prayer.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.listener.IndexedClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.core.os.LocaleListCompat;

import model.LanguageItem;

import host.LanguageHost;

import nordemex.mahammad.xxx.nordemex.R;

import viewholders.NameViewHolder;

public final class LanguageAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    /**
     * Elements are read as LanguageItem. A null list means zero rows.
     */
    public final List items;
    public final LanguageHost listener;

    public LanguageAdapter(Context context, ArrayList items, LanguageHost listener) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View itemView = inflater.inflate(R.layout.layout_name, recyclerView, false);
        NameViewHolder holder = new NameViewHolder(itemView);
        final IndexedClickListener clickListener = new IndexedClickListener(this, 7, holder);
        // Only the share button gets a click listener; the rest of the row gets none here.
        holder.nameShareButton.setOnClickListener(clickListener);

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NameViewHolder myHolder = (NameViewHolder) holder;
        // Uses the holder's live position. At -1 neither text is updated.
        final int index = myHolder.getAdapterPosition();
        if (index != -1) {
            final String title = ((LanguageItem) this.items.get(index)).title;
            myHolder.nameTitle.setText(title);

            // The shown name follows the first system locale
            final Configuration systemConfiguration = Resources.getSystem().getConfiguration();
            final LocaleListCompat locales;
            // LocaleList exists from API 24, so from 24 on the whole list is wrapped and its first
            // entry is used. Below that, the single locale field becomes a one-entry list.
            if (Build.VERSION.SDK_INT >= 24) {
                final LocaleList localeList = systemConfiguration.getLocales();
                locales = LocaleListCompat.wrap(localeList);
            } else {
                locales = LocaleListCompat.create(systemConfiguration.locale);
            }
            final Locale systemLocal = locales.get(0);
            final String activeName;
            if (systemLocal != null) {
                final String localTitle = systemLocal.getLanguage();
                // Each code goes through Locale so it is normalized the same way as the system
                // language. For example, a system locale of az-AZ gives "az" and picks turkic,
                // while fr-FR matches nothing and falls to english.
                if (localTitle.equals(new Locale("ar").getLanguage())) {
                    activeName = ((LanguageItem) this.items.get(index)).arabic;
                } else if (localTitle.equals(new Locale("tr").getLanguage())) {
                    activeName = ((LanguageItem) this.items.get(index)).turkic;
                } else if (localTitle.equals(new Locale("en").getLanguage())) {
                    activeName = ((LanguageItem) this.items.get(index)).english;
                } else if (localTitle.equals(new Locale("az").getLanguage())) {
                    activeName = ((LanguageItem) this.items.get(index)).turkic;
                } else if (localTitle.equals(new Locale("ru").getLanguage())) {
                    activeName = ((LanguageItem) this.items.get(index)).russian;
                } else {
                    activeName = ((LanguageItem) this.items.get(index)).english;
                }
            } else {
                // An empty locale list gives null from get(0) and ends here with the english name.
                activeName = ((LanguageItem) this.items.get(index)).english;
            }

            // The lookup runs on every bind, so a change of system language shows up as rows are
            // bound again.
            myHolder.nameText.setText(activeName);
        }

    }

    @Override
    public final int getItemCount() {
        return (this.items != null) ? this.items.size() : 0;
    }

}
