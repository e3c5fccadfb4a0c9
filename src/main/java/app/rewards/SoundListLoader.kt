/*
 * Builds the fixed catalogue of 38 AnimalTemplate entries, with ids 1 through 38, and appends them
 * to a list supplied by the caller. It then marks each entry locked or unlocked from the
 * comma-separated id string in AppPreferences.unlockedSound. The loader keeps no state of its own:
 * it writes into the list it was given and reads preferences once, after every entry has been
 * added. loadSounds creates a fresh list, runs load on the IO dispatcher and returns the filled
 * list, which SoundViewModel publishes through its state flow.
 */
package app.rewards

import app.resources.DrawableIds
import app.resources.PhraseResources
import app.util2.AppPreferences

/**
 * Holds only the target list and the preferences source, both supplied by the caller. load changes
 * the list in place instead of returning a new one, so whoever passed the list sees the entries
 * once load returns.
 */
class SoundListLoader(
    private val sounds: ArrayList<AnimalTemplate>,
    private val appPreferences: AppPreferences
) {
    /**
     * Adds entries in ascending templateId order. When the list starts empty, as it does from
     * loadSounds, list position equals templateId minus one; otherwise entries land after whatever
     * the list already holds. Unlock flags are set only after the last add, so every entry gets
     * its flag from the same preference read.
     */
    fun load() {
        // with makes the list the receiver, so the bare add and forEach calls below act on sounds.
        with(sounds) {
            // Each entry pairs an audio file name, a numeric id, an image resource, a title
            // resource and a loadCount. templateId is the only field the unlock step compares, so
            // it must stay unique and unchanged; otherwise saved unlock ids stop matching their
            // entries. loadCount values in this list run from 1 to 5.
            add(
                AnimalTemplate(
                    folderUrl = "dog_overjoyed_screech.wav",
                    templateId = 1,
                    imageRes = DrawableIds.ic_template_dog_howl_if_you_love_me,
                    actualTitle = PhraseResources.template_dog_howf_if_you_love_me,
                    loadCount = 3
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "template_dog_2.mp3",
                    templateId = 2,
                    imageRes = DrawableIds.ic_template_dog_who_is_the_best_dog_in_the_world,
                    actualTitle = PhraseResources.template_dog_who_the_best_dog,
                    loadCount = 2
                )
            )
            // templateId values are written as literals, not computed from position, so inserting
            // an entry in the middle does not renumber the entries after it.
            add(
                AnimalTemplate(
                    folderUrl = "template_dog_3.mp3",
                    templateId = 3,
                    imageRes = DrawableIds.ic_template_dog_it_is_bath_time_my_furry_friend,
                    actualTitle = PhraseResources.template_dog_it_bath_time,
                    loadCount = 2
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "template_dog_4.mp3",
                    templateId = 4,
                    imageRes = DrawableIds.ic_template_dog_want_a_tasty_treat,
                    actualTitle = PhraseResources.template_dog_want_tasty_treat,
                    loadCount = 3
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "template_dog_5.mp3",
                    templateId = 5,
                    imageRes = DrawableIds.ic_template_dog_lie_down_if_you_like_beef,
                    actualTitle = PhraseResources.template_dog_lie_down_if_like_beef,
                    loadCount = 1
                )
            )
            // The folderUrl values mix .mp3, .wav and .m4a names. The loader passes them through
            // as plain strings, without checking that a file exists or what format it has.
            add(
                AnimalTemplate(
                    folderUrl = "dog_happy_dance.wav",
                    templateId = 6,
                    imageRes = DrawableIds.ic_template_dog_do_you_want_a_hug,
                    actualTitle = PhraseResources.template_dog_do_you_want_hug,
                    loadCount = 3
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "template_dog_7.mp3",
                    templateId = 7,
                    imageRes = DrawableIds.ic_template_dog_give_me_a_paw_buddy,
                    actualTitle = PhraseResources.template_dog_give_me_a_paw,
                    loadCount = 1
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "template_dog_8.mp3",
                    templateId = 8,
                    imageRes = DrawableIds.ic_template_dog_can_you_find_your_favorite_toy,
                    actualTitle = PhraseResources.template_dog_can_you_find_favorite_toy,
                    loadCount = 1
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "dog_mournful_sob.wav",
                    templateId = 9,
                    imageRes = DrawableIds.ic_template_dog_give_me_a_big_sloppy_kiss,
                    actualTitle = PhraseResources.template_dog__give_me_bug_kiss,
                    loadCount = 2
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "dog_joyful_howl.wav",
                    templateId = 10,
                    imageRes = DrawableIds.ic_template_dog_wag_your_tail_if_you_are_happy,
                    actualTitle = PhraseResources.template_dog_wag_tail_if_happy,
                    loadCount = 3
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "template_dog_11.mp3",
                    templateId = 11,
                    imageRes = DrawableIds.ic_template_dog_do_a_spin_for_a_snack,
                    actualTitle = PhraseResources.template_dog_do_a_spin_for_snack,
                    loadCount = 1
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "dog_pleased_hiss.wav",
                    templateId = 12,
                    imageRes = DrawableIds.ic_template_dog_jump_up_if_you_are_excited,
                    actualTitle = PhraseResources.template_dog_jump_up_if_you_excited,
                    loadCount = 3
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "dog_satisfied_grunt.wav",
                    templateId = 13,
                    imageRes = DrawableIds.ic_template_dog_can_you_bark,
                    actualTitle = PhraseResources.template_dog_can_you_bark_alphabet,
                    loadCount = 4
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "dog_startle.m4a",
                    templateId = 14,
                    imageRes = DrawableIds.ic_template_dog_can_you_show_me_how_you_roll,
                    actualTitle = PhraseResources.template_dog_can_you_show_roll,
                    loadCount = 3
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "dog_super_angry.m4a",
                    templateId = 15,
                    imageRes = DrawableIds.ic_template_dog_wanna_go_for_a_walk,
                    actualTitle = PhraseResources.template_dog_want_to_walk,
                    loadCount = 4
                )
            )
            // This is the highest loadCount in the list, 5; no value here is zero or negative.
            add(
                AnimalTemplate(
                    folderUrl = "dog_trusting_whiff.wav",
                    templateId = 16,
                    imageRes = DrawableIds.ic_template_dog_ready_to_catch_the_ball,
                    actualTitle = PhraseResources.template_dog_ready_catch_ball,
                    loadCount = 5
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "dog_sleepy_sign.wav",
                    templateId = 17,
                    imageRes = DrawableIds.ic_template_dog_come_here_buddy,
                    actualTitle = PhraseResources.template_dog_come_here_buddy,
                    loadCount = 4
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "dog_thankful_whistle.wav",
                    templateId = 18,
                    imageRes = DrawableIds.ic_template_dog_you_are_hit,
                    actualTitle = PhraseResources.template_dog_bang_play_dead,
                    loadCount = 3
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "dog_affectionate_howl.wav",
                    templateId = 19,
                    imageRes = DrawableIds.ic_template_dog_take_a_seat_buddy,
                    actualTitle = PhraseResources.template_dog_take_a_seat,
                    loadCount = 4
                )
            )
            // This is the last entry of the first run of ids, 20. The entries up to here and those
            // from 21 onward use different image and title resource groups, but the loader treats
            // all 38 the same way.
            add(
                AnimalTemplate(
                    folderUrl = "dog_anxious_howl.wav",
                    templateId = 20,
                    imageRes = DrawableIds.ic_template_dog_come_and_get_your_tasty_meal,
                    actualTitle = PhraseResources.template_dog_come_get_tasty_meal,
                    loadCount = 3
                )
            )

            // Ids continue here at 21 with no gap, so they stay unique across the whole list. A
            // new entry needs the next unused id, 39, rather than a reused one.
            add(
                AnimalTemplate(
                    folderUrl = "cat_bass_meow.wav",
                    templateId = 21,
                    imageRes = DrawableIds.ic_template_cat_headbutt_if_love_me,
                    actualTitle = PhraseResources.template_cat_headbutt_if_you_love_me,
                    loadCount = 3
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "cat_cheery_yowl.wav",
                    templateId = 22,
                    imageRes = DrawableIds.ic_template_cat_purr_if_happy,
                    actualTitle = PhraseResources.template_cat_purr_if_you_happy,
                    loadCount = 4
                )
            )


            // This entry and id 24 below share the same file name. Unlock state is keyed by
            // templateId, not folderUrl, so the two are locked and unlocked independently.
            add(
                AnimalTemplate(
                    folderUrl = "cat_come_here.mp3",
                    templateId = 23,
                    imageRes = DrawableIds.ic_template_cat_touch_hand_with_paw,
                    actualTitle = PhraseResources.template_cat_touch_my_hand_with_paw,
                    loadCount = 3
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "cat_come_here.mp3",
                    templateId = 24,
                    imageRes = DrawableIds.ic_template_cat_meow_if_want_attention,
                    actualTitle = PhraseResources.template_cat_meow_if_want_attention,
                    loadCount = 3
                )
            )

            add(
                AnimalTemplate(
                    folderUrl = "cat_good_cat.mp3",
                    templateId = 25,
                    imageRes = DrawableIds.ic_template_cat_show_tail_flic_template_catk_if_excited,
                    actualTitle = PhraseResources.template_cat_show_me_tail_flick,
                    loadCount = 2
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "cat_hateful_yowl.wav",
                    templateId = 26,
                    imageRes = DrawableIds.ic_template_cat_come_sit_on_lap,
                    actualTitle = PhraseResources.template_cat_come_sit_on_my_lap,
                    loadCount = 3
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "cat_leave_me_alone.mp3",
                    templateId = 27,
                    imageRes = DrawableIds.ic_template_cat_nuzzle_me_if_feeling_affectionate,
                    actualTitle = PhraseResources.template_cat_nuzzle_if_feeling_affectonate,
                    loadCount = 4
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "cat_no_no.mp3",
                    templateId = 28,
                    imageRes = DrawableIds.ic_template_cat_show_belly_if_comfortable,
                    actualTitle = PhraseResources.template_cat_show_belly,
                    loadCount = 2
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "cat_orotund_meow.wav",
                    templateId = 29,
                    imageRes = DrawableIds.ic_template_cat_roll_over_if_feeling_playful,
                    actualTitle = PhraseResources.template_cat_roll_over_if_feel_playful,
                    loadCount = 3
                )
            )
            // This entry reuses the file name of id 26. Ids 29 and 38, 32 and 37, and 34 and 36
            // also share names, and each entry in a pair is still unlocked separately by its id.
            add(
                AnimalTemplate(
                    folderUrl = "cat_hateful_yowl.wav",
                    templateId = 30,
                    imageRes = DrawableIds.ic_template_cat_rub_head_if_need_love,
                    actualTitle = PhraseResources.template_cat_rub_head_on_me,
                    loadCount = 2
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "cat_yes.mp3",
                    templateId = 31,
                    imageRes = DrawableIds.ic_template_cat_curl_up_in_lap,
                    actualTitle = PhraseResources.template_cat_curl_up_in_my_lap,
                    loadCount = 3
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "cat_what_have_you_done.mp3",
                    templateId = 32,
                    imageRes = DrawableIds.ic_template_cat_touch_hand_with_whiskers,
                    actualTitle = PhraseResources.template_cat_touch_my_hand_with_whiskers,
                    loadCount = 4
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "cat_should_not.mp3",
                    templateId = 33,
                    imageRes = DrawableIds.ic_template_cat_give_me_a_loving_purr,
                    actualTitle = PhraseResources.template_cat_give_me_loving_purr,
                    loadCount = 4
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "cat_shrill_meow.wav",
                    templateId = 34,
                    imageRes = DrawableIds.ic_template_cat_time_bath,
                    actualTitle = PhraseResources.template_cat_time_for_bath,
                    loadCount = 3
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "cat_trembling_mew.wav",
                    templateId = 35,
                    imageRes = DrawableIds.ic_template_cat_come_here_got_creamy_treats,
                    actualTitle = PhraseResources.template_cat_come_here_got_creamy_treats,
                    loadCount = 4
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "cat_shrill_meow.wav",
                    templateId = 36,
                    imageRes = DrawableIds.ic_template_cat_turn_around,
                    actualTitle = PhraseResources.template_cat_turn_around_kitty,
                    loadCount = 4
                )
            )
            add(
                AnimalTemplate(
                    folderUrl = "cat_what_have_you_done.mp3",
                    templateId = 37,
                    imageRes = DrawableIds.ic_template_cat_bang_play_dead,
                    actualTitle = PhraseResources.template_dog_bang_play_dead,
                    loadCount = 4
                )
            )
            // This is the final entry, id 38. Nothing is added after it, so the unlock pass below
            // covers the complete catalogue.
            add(
                AnimalTemplate(
                    folderUrl = "cat_orotund_meow.wav",
                    templateId = 38,
                    imageRes = DrawableIds.ic_template_cat_give_me_your_paw,
                    actualTitle = PhraseResources.template_cat_give_me_paw_let_shake,
                    loadCount = 2
                )
            )


            // Parses the saved unlock list by splitting on commas and dropping blank pieces, so
            // empty segments never count as ids. For example, "3,,17" splits to ["3", "", "17"]
            // and filters to ["3", "17"]. An empty preference splits to [""] and filters to
            // nothing, which leaves every entry locked. Pieces are not trimmed, so " 17" with a
            // leading space survives the filter yet matches no id.
            val unlockedIds = appPreferences.unlockedSound.split(",").filter { it.isNotBlank() }

            // Runs over the whole list, not just the entries added above, and always assigns the
            // flag. An entry that was already marked unlocked is therefore reset to false if its
            // id is missing from the preference.
            forEach {
                // Compares exact strings: templateId 17 becomes "17", which matches "17" but not
                // "017". A duplicated id in the preference changes nothing, because contains only
                // asks whether the id appears. unlockedIds is scanned once per entry, so the cost
                // grows as 38 times the number of saved ids.
                it.isUnlocked = unlockedIds.contains(it.templateId.toString())
            }
        }
    }
}
