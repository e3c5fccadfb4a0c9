/*
 * Re-exports the app module's layout resource ids as static int fields, so code can name a layout
 * through this holder instead of R.layout. The class is only a namespace for these fields.
 */
package app.resources;

import com.elnetra.android.R;

/**
 * Layout resource ids, as the bindings and screens read them.
 */
public final class LayoutIds {
    /**
     * Each field holds the same int as its R.layout entry, so both names inflate the same layout.
     */
    public static final int activity_home = R.layout.activity_home;
    public static final int fragment_breed_detail = R.layout.fragment_breed_detail;
    public static final int fragment_breeds = R.layout.fragment_breeds;
    public static final int fragment_main_pager = R.layout.fragment_main_pager;
    public static final int fragment_practices = R.layout.fragment_practices;
    public static final int fragment_sound_pager = R.layout.fragment_sound_pager;
    public static final int dialog_select_timer = R.layout.dialog_select_timer;
    public static final int fragment_setting = R.layout.fragment_setting;
    public static final int fragment_translate_result = R.layout.fragment_translate_result;
    public static final int fragment_translate_record = R.layout.fragment_translate_record;
    public static final int item_bottom_navigation = R.layout.item_bottom_navigation;
    public static final int item_breed = R.layout.item_breed;
    public static final int item_sound_ads = R.layout.item_sound_ads;
    public static final int layout_loading_view_transparent = R.layout.layout_loading_view_transparent;
    public static final int layout_toolbar = R.layout.layout_toolbar;

    /**
     * Private, so no instance is made; only the static ids are used.
     */
    private LayoutIds() {
    }
}
