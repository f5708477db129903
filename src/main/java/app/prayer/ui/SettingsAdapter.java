/*
 * Serves four settings lists from one class, chosen by the mode kept in position. Mode 0 puts all
 * items into a single row whose nested two-column grid is driven by a SettingsItemAdapter. Mode 1
 * shows the prayer-service row with a switch, title and play or pause icon. Mode 2 lists theme
 * choices with a color swatch and a radio icon. Mode 3 shows one row of four buttons for the
 * window function. Modes 1 to 3 read their state from a PreferenceStore on each bind, so rows
 * reflect stored values when rebound. Binding casts the holder to the type that onCreateViewHolder
 * made for the same mode.
 */
package app.prayer.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nordemex.mahammad.xxx.nordemex.R;

public final class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * The mode, not a row index: 0 body, 1 service, 2 theme, 3 window. It is fixed at
     * construction.
     */
    public final int position;
    public final Context context;
    public final LayoutInflater inflater;
    public final List items;
    /**
     * Typed as Object because the host type depends on the constructor used; mode 0 casts it to
     * BodyHost when building the nested adapter.
     */
    public final Object callback;
    /**
     * Holds a PreferenceStore in modes 1 to 3. In mode 0 it holds the SettingsItemAdapter built in
     * onCreateViewHolder, so binding in mode 0 depends on onCreateViewHolder having run first.
     */
    public Object preferences;

    @Override
    public final int getItemCount() {
        // Example: with 6 items, mode 0 reports 1 row and modes 1 to 3 report 6; null items give 0
        // in every mode.
        switch (position) {
            case 0: {
                if (items != null) {
                    return 1;
                } else {
                    return 0;
                }
            }
            case 1: {
                if (items != null) {
                    return items.size();
                } else {
                    return 0;
                }
            }
            case 2: {
                if (items != null) {
                    return items.size();
                } else {
                    return 0;
                }
            }
            default: {
                if (items != null) {
                    return items.size();
                } else {
                    return 0;
                }
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the mode field; the position parameter shadows it and is not used for the
        // choice.
        switch (this.position) {
            case 0: {
                viewholders.BodyViewHolder bodyHolder = (viewholders.BodyViewHolder) holder;
                if (bodyHolder.getAdapterPosition() != -1) {
                    // Uses the SettingsItemAdapter from the most recent f call, because each new holder
                    // replaces it.
                    bodyHolder.bodyRecycler.setAdapter((SettingsItemAdapter) preferences);
                }
                return;
            }
            case 1: {
                // Mode 1 expects the ServiceViewHolder made in onCreateViewHolder.
                viewholders.ServiceViewHolder serviceHolder = (viewholders.ServiceViewHolder) holder;
                if (serviceHolder.getAdapterPosition() != -1) {
                    // The switch, the title and the icon all read the same key with default
                    // true, so they agree when it is unset.
                    serviceHolder.enabledSwitch.setChecked(((app.connection.PreferenceStore) preferences).getBoolean("enabled_prayer_service_key", true));
                    // Set after setChecked, so binding does not fire the toggle.
                    serviceHolder.enabledSwitch.setOnCheckedChangeListener(new PrayerSwitchListener(this, serviceHolder, new app.prayer.PrayerHelper()));
                    // The title follows the stored flag: service_on_text when enabled,
                    // service_off_text otherwise.
                    String serviceText = context.getResources().getString(((app.connection.PreferenceStore) preferences).getBoolean("enabled_prayer_service_key", true) ? R.string.service_on_text : R.string.service_off_text);
                    serviceHolder.serviceTitle.setText(serviceText);
                    serviceHolder.serviceIcon.setBackground(playPauseIcon(((app.connection.PreferenceStore) preferences).getBoolean("enabled_prayer_service_key", true)));
                }
                return;
            }
            case 2: {
                viewholders.ThemeItemViewHolder themeHolder = (viewholders.ThemeItemViewHolder) holder;
                int adapterPosition = themeHolder.getAdapterPosition();
                if (adapterPosition != -1) {
                    // The adapter position indexes items directly. A position of -1 skips binding.
                    String title = ((model.ListItem) items.get(adapterPosition)).title;
                    themeHolder.themeItemTitle.setText(title);
                    int colorRes = ((model.ListItem) items.get(adapterPosition)).iconRes;
                    // The item's iconRes is read as a color resource, with no theme, and painted
                    // as the swatch.
                    int color = context.getResources().getColor(colorRes, (Resources.Theme) null);
                    themeHolder.themeItemIcon.setBackgroundColor(color);
                    int radioIcon;
                    // The radio is checked when the stored theme position equals this row's
                    // position, and 0 checks the first row when nothing is stored. Example: a
                    // stored 2 checks the third row and leaves the rest unchecked.
                    if (((app.connection.PreferenceStore) preferences).getInt("theme_position_key", 0) == adapterPosition) {
                        radioIcon = R.drawable.ic_baseline_radio_button_checked_24;
                    } else {
                        radioIcon = R.drawable.ic_baseline_radio_button_unchecked_24;
                    }

                    Resources resources = context.getResources();
                    ThreadLocal cache = app.prayer.ThreadLocalHolder.local;
                    Drawable icon = ResourcesCompat.getDrawable(resources, radioIcon, null);
                    themeHolder.themeItemRadio.setBackground(icon);
                }

                return;
            }
            default: {
                viewholders.ChooseViewHolder chooseHolder = (viewholders.ChooseViewHolder) holder;
                if (chooseHolder.getAdapterPosition() != -1) {
                    // The stored value is a view id compared with each button's id. When nothing
                    // is stored, highButton shows as selected; an id matching no button leaves all
                    // four unselected.
                    int selectedId = ((app.connection.PreferenceStore) preferences).getInt("choose_window_function_key", R.id.choose_view_high);
                    // Every button gets both its background and text color on each bind, so the
                    // previously selected button is reset when the choice changes.
                    chooseHolder.rareButton.setBackground(selectedId == chooseHolder.rareButton.getId() ? selectedBackground() : unselectedBackground());
                    chooseHolder.rareButton.setTextColor(selectedId == chooseHolder.rareButton.getId() ? selectedTextColor() : unselectedTextColor());
                    chooseHolder.middleButton.setBackground(selectedId == chooseHolder.middleButton.getId() ? selectedBackground() : unselectedBackground());
                    chooseHolder.middleButton.setTextColor(selectedId == chooseHolder.middleButton.getId() ? selectedTextColor() : unselectedTextColor());
                    chooseHolder.highButton.setBackground(selectedId == chooseHolder.highButton.getId() ? selectedBackground() : unselectedBackground());
                    chooseHolder.highButton.setTextColor(selectedId == chooseHolder.highButton.getId() ? selectedTextColor() : unselectedTextColor());
                    chooseHolder.veryHighButton.setBackground(selectedId == chooseHolder.veryHighButton.getId() ? selectedBackground() : unselectedBackground());
                    chooseHolder.veryHighButton.setTextColor(selectedId == chooseHolder.veryHighButton.getId() ? selectedTextColor() : unselectedTextColor());
                }

            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Each mode has a single row type, so viewType is not consulted.
        switch (this.position) {
            case 0: {
                View view = inflater.inflate(R.layout.layout_body, recyclerView, false);
                // Two columns for the nested grid of settings items.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
                viewholders.BodyViewHolder viewHolder = new viewholders.BodyViewHolder(view);
                viewHolder.bodyRecycler.setLayoutManager(layoutManager);
                // A new SettingsItemAdapter replaces preferences every time a mode-0 holder is created.
                preferences = new SettingsItemAdapter(context, this.items, (callbacks.BodyHost) callback);
                return viewHolder;
            }
            case 1: {
                View headView = inflater.inflate(R.layout.layout_head, recyclerView, false);
                viewholders.ServiceViewHolder serviceViewHolder = new viewholders.ServiceViewHolder(headView);
                app.activity.listener.IndexedClickListener indexedClickListener = new app.activity.listener.IndexedClickListener(this, 5, serviceViewHolder);
                // In the service row only the clock view gets a click listener here; the switch
                // listener is attached during binding.
                serviceViewHolder.clockView.setOnClickListener(indexedClickListener);
                return serviceViewHolder;
            }
            case 2: {
                View view1 = inflater.inflate(R.layout.layout_theme, recyclerView, false);
                viewholders.ThemeItemViewHolder themeItemViewHolder = new viewholders.ThemeItemViewHolder(view1);
                // The whole theme row is the click target, with index 13 and its holder.
                view1.setOnClickListener(new app.activity.listener.IndexedClickListener(this, 13, themeItemViewHolder));
                return themeItemViewHolder;
            }
            default: {
                View view2 = inflater.inflate(R.layout.layout_window, recyclerView, false);
                viewholders.ChooseViewHolder chooseViewholder = new viewholders.ChooseViewHolder(view2);
                // Indexes 0 to 3 follow the button order rare, middle, high, very high, the same
                // order binding uses.
                FunctionClickListener functionClickListener = new FunctionClickListener(this, chooseViewholder, 0);
                chooseViewholder.rareButton.setOnClickListener(functionClickListener);
                FunctionClickListener functionClickListener1 = new FunctionClickListener(this, chooseViewholder, 1);
                chooseViewholder.middleButton.setOnClickListener(functionClickListener1);
                FunctionClickListener functionClickListener2 = new FunctionClickListener(this, chooseViewholder, 2);
                chooseViewholder.highButton.setOnClickListener(functionClickListener2);
                FunctionClickListener functionClickListener3 = new FunctionClickListener(this, chooseViewholder, 3);
                chooseViewholder.veryHighButton.setOnClickListener(functionClickListener3);
                return chooseViewholder;
            }
        }
    }

    /**
     * White text marks a button that is not selected.
     */
    public final int unselectedTextColor() {
        return context.getResources().getColor(R.color.white, (Resources.Theme) null);
    }

    /**
     * Text of the selected button uses the blueBackground color.
     */
    public final int selectedTextColor() {
        return context.getResources().getColor(R.color.blueBackground, (Resources.Theme) null);
    }

    public final Drawable unselectedBackground() {
        Resources resources = context.getResources();
        ThreadLocal cache = app.prayer.ThreadLocalHolder.local;
        // A color resource loaded as a drawable, giving a transparent background for unselected
        // buttons.
        return ResourcesCompat.getDrawable(resources, R.color.transparent, null);
    }

    public final Drawable selectedBackground() {
        Resources resources = context.getResources();
        ThreadLocal cache = app.prayer.ThreadLocalHolder.local;
        // The background_question drawable marks the selected button.
        return ResourcesCompat.getDrawable(resources, R.drawable.background_question, null);
    }

    /**
     * Shows pause while the service is enabled, and play otherwise.
     */
    public final Drawable playPauseIcon(boolean enabled) {
        Resources resources;
        int iconRes;
        if (enabled) {
            resources = context.getResources();
            ThreadLocal cache = app.prayer.ThreadLocalHolder.local;
            iconRes = R.drawable.ic_baseline_pause_circle_24;
        } else {
            resources = context.getResources();
            ThreadLocal cache = app.prayer.ThreadLocalHolder.local;
            iconRes = R.drawable.icon_play_arrow;
        }

        return ResourcesCompat.getDrawable(resources, iconRes, null);
    }

    /**
     * The mode comes from the caller. Only mode 1 gets a PreferenceStore here; mode 0 fills
     * preferences later in onCreateViewHolder.
     */
    public SettingsAdapter(Context context, ArrayList list, callbacks.BodyHost host, int mode) {
        // The mode is stored before the branch, so it is set in both cases.
        this.position = mode;
        if (mode == 1) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.items = list;
            this.callback = host;
            this.preferences = new app.connection.PreferenceStore(context);
        } else {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.items = list;
            this.callback = host;
        }
    }

    /**
     * A WindowHost always gives mode 3 with its own PreferenceStore.
     */
    public SettingsAdapter(Context context, ArrayList list, callbacks.WindowHost host) {
        this.position = 3;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = list;
        this.callback = host;
        this.preferences = new app.connection.PreferenceStore(context);
    }

    /**
     * A SettingsHost always gives mode 2 with its own PreferenceStore.
     */
    public SettingsAdapter(Context context, ArrayList list, callbacks.SettingsHost host) {
        this.position = 2;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = list;
        this.callback = host;
        this.preferences = new app.connection.PreferenceStore(context);
    }
}
