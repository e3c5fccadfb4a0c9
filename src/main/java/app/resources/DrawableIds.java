/*
 * Gives the drawable resource ids short, stable names in one class. Each constant holds the same
 * int as the R.drawable field it is set from, so it can be passed wherever a drawable resource id
 * is expected. The constants fall into groups by prefix: play and pause controls, practice icons,
 * translate icons in from and to pairs, and cat and dog template icons. The class declares only
 * static fields and has a private constructor, so it is never instantiated.
 */
package app.resources;

import com.elnetra.android.R;

/**
 * Drawable resource ids, as the loaders and screens read them.
 */
public final class DrawableIds {
    /**
     * Each constant is named exactly like the drawable it points to. Renaming or deleting a
     * drawable removes its R field and stops this class from compiling, which shows every id that
     * has to move with it.
     */
    public static final int ic_pause_circle = R.drawable.ic_pause_circle;
    public static final int ic_play_circle = R.drawable.ic_play_circle;
    /**
     * Twelve ic_practice_ ids follow; they share the prefix and no order among them is relied on
     * here.
     */
    public static final int ic_practice_ball_of_treats = R.drawable.ic_practice_ball_of_treats;
    public static final int ic_practice_clicker = R.drawable.ic_practice_clicker;
    public static final int ic_practice_cookies_box = R.drawable.ic_practice_cookies_box;
    public static final int ic_practice_destroy_boxes = R.drawable.ic_practice_destroy_boxes;
    public static final int ic_practice_fishing = R.drawable.ic_practice_fishing;
    public static final int ic_practice_in_which_hand = R.drawable.ic_practice_in_which_hand;
    public static final int ic_practice_magic_pipe = R.drawable.ic_practice_magic_pipe;
    public static final int ic_practice_matryoshka = R.drawable.ic_practice_matryoshka;
    public static final int ic_practice_pull_to_win = R.drawable.ic_practice_pull_to_win;
    public static final int ic_practice_speedy_obedience = R.drawable.ic_practice_speedy_obedience;
    public static final int ic_practice_spin_the_bottle = R.drawable.ic_practice_spin_the_bottle;
    public static final int ic_practice_unwrap = R.drawable.ic_practice_unwrap;
    /**
     * The translate icons come in from and to pairs for cat, dog and human, six in all. A caller
     * that shows a direction needs both halves of a pair, so they are added or removed together.
     */
    public static final int ic_translate_cat_from = R.drawable.ic_translate_cat_from;
    public static final int ic_translate_cat_to = R.drawable.ic_translate_cat_to;
    public static final int ic_translate_dog_from = R.drawable.ic_translate_dog_from;
    public static final int ic_translate_dog_to = R.drawable.ic_translate_dog_to;
    public static final int ic_translate_human_from = R.drawable.ic_translate_human_from;
    public static final int ic_translate_human_to = R.drawable.ic_translate_human_to;
    /**
     * A separate drawable from ic_pause_circle, with its own id; the two are not interchangeable.
     */
    public static final int ic_pause = R.drawable.ic_pause;
    /**
     * Eighteen cat template ids follow, kept in alphabetical order of their names; a new entry can
     * keep to that order.
     */
    public static final int ic_template_cat_bang_play_dead = R.drawable.ic_template_cat_bang_play_dead;
    public static final int ic_template_cat_come_here_got_creamy_treats = R.drawable.ic_template_cat_come_here_got_creamy_treats;
    public static final int ic_template_cat_come_sit_on_lap = R.drawable.ic_template_cat_come_sit_on_lap;
    public static final int ic_template_cat_curl_up_in_lap = R.drawable.ic_template_cat_curl_up_in_lap;
    public static final int ic_template_cat_give_me_a_loving_purr = R.drawable.ic_template_cat_give_me_a_loving_purr;
    public static final int ic_template_cat_give_me_your_paw = R.drawable.ic_template_cat_give_me_your_paw;
    public static final int ic_template_cat_headbutt_if_love_me = R.drawable.ic_template_cat_headbutt_if_love_me;
    public static final int ic_template_cat_meow_if_want_attention = R.drawable.ic_template_cat_meow_if_want_attention;
    public static final int ic_template_cat_nuzzle_me_if_feeling_affectionate = R.drawable.ic_template_cat_nuzzle_me_if_feeling_affectionate;
    public static final int ic_template_cat_purr_if_happy = R.drawable.ic_template_cat_purr_if_happy;
    public static final int ic_template_cat_roll_over_if_feeling_playful = R.drawable.ic_template_cat_roll_over_if_feeling_playful;
    public static final int ic_template_cat_rub_head_if_need_love = R.drawable.ic_template_cat_rub_head_if_need_love;
    public static final int ic_template_cat_show_belly_if_comfortable = R.drawable.ic_template_cat_show_belly_if_comfortable;
    /**
     * The name is kept exactly as the drawable's resource name, like every other constant here, so
     * the pairing with R stays one-to-one.
     */
    public static final int ic_template_cat_show_tail_flic_template_catk_if_excited = R.drawable.ic_template_cat_show_tail_flic_template_catk_if_excited;
    public static final int ic_template_cat_time_bath = R.drawable.ic_template_cat_time_bath;
    public static final int ic_template_cat_touch_hand_with_paw = R.drawable.ic_template_cat_touch_hand_with_paw;
    public static final int ic_template_cat_touch_hand_with_whiskers = R.drawable.ic_template_cat_touch_hand_with_whiskers;
    public static final int ic_template_cat_turn_around = R.drawable.ic_template_cat_turn_around;
    /**
     * Twenty dog template ids follow, also in alphabetical order of their names.
     */
    public static final int ic_template_dog_can_you_bark = R.drawable.ic_template_dog_can_you_bark;
    public static final int ic_template_dog_can_you_find_your_favorite_toy = R.drawable.ic_template_dog_can_you_find_your_favorite_toy;
    public static final int ic_template_dog_can_you_show_me_how_you_roll = R.drawable.ic_template_dog_can_you_show_me_how_you_roll;
    public static final int ic_template_dog_come_and_get_your_tasty_meal = R.drawable.ic_template_dog_come_and_get_your_tasty_meal;
    public static final int ic_template_dog_come_here_buddy = R.drawable.ic_template_dog_come_here_buddy;
    public static final int ic_template_dog_do_a_spin_for_a_snack = R.drawable.ic_template_dog_do_a_spin_for_a_snack;
    public static final int ic_template_dog_do_you_want_a_hug = R.drawable.ic_template_dog_do_you_want_a_hug;
    public static final int ic_template_dog_give_me_a_big_sloppy_kiss = R.drawable.ic_template_dog_give_me_a_big_sloppy_kiss;
    public static final int ic_template_dog_give_me_a_paw_buddy = R.drawable.ic_template_dog_give_me_a_paw_buddy;
    public static final int ic_template_dog_howl_if_you_love_me = R.drawable.ic_template_dog_howl_if_you_love_me;
    public static final int ic_template_dog_it_is_bath_time_my_furry_friend = R.drawable.ic_template_dog_it_is_bath_time_my_furry_friend;
    public static final int ic_template_dog_jump_up_if_you_are_excited = R.drawable.ic_template_dog_jump_up_if_you_are_excited;
    public static final int ic_template_dog_lie_down_if_you_like_beef = R.drawable.ic_template_dog_lie_down_if_you_like_beef;
    public static final int ic_template_dog_ready_to_catch_the_ball = R.drawable.ic_template_dog_ready_to_catch_the_ball;
    public static final int ic_template_dog_take_a_seat_buddy = R.drawable.ic_template_dog_take_a_seat_buddy;
    public static final int ic_template_dog_wag_your_tail_if_you_are_happy = R.drawable.ic_template_dog_wag_your_tail_if_you_are_happy;
    public static final int ic_template_dog_wanna_go_for_a_walk = R.drawable.ic_template_dog_wanna_go_for_a_walk;
    public static final int ic_template_dog_want_a_tasty_treat = R.drawable.ic_template_dog_want_a_tasty_treat;
    public static final int ic_template_dog_who_is_the_best_dog_in_the_world = R.drawable.ic_template_dog_who_is_the_best_dog_in_the_world;
    public static final int ic_template_dog_you_are_hit = R.drawable.ic_template_dog_you_are_hit;

    /**
     * Private and empty: the class holds only constants, and no code outside it can create an
     * instance.
     */
    private DrawableIds() {
    }
}
