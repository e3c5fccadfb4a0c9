/*
 * Builds the fixed catalogue of twelve practices and marks which ones the user has unlocked. The
 * list is filled on the IO dispatcher, then the stored unlocked-keys string is read once from
 * AppPreferences and each item's isUnlocked is set by a substring check on its key plus the '+'
 * separator. loadPractices publishes the returned list through PracticeViewModel's state flow.
 */
package app.practice

import app.util2.AppPreferences
import app.resources.DrawableIds
import app.resources.PhraseResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call builds a new list, so every load yields fresh PracticeItem objects whose isUnlocked
 * reflects the preferences at the time of the call.
 */
internal suspend fun loadPracticeList(prefs: AppPreferences): ArrayList<PracticeItem> {
    val list = ArrayList<PracticeItem>()

    // Both the list building and the preferences read run on IO; the function then resumes in the
    // caller's context and returns the filled list.
    withContext(Dispatchers.IO) {
        // The order of these add calls is the display order, and the ids run from 1 to 12 in that
        // same order.
        list.run {
            add(
                PracticeItem(
                    id = 1,
                    iconRes = DrawableIds.ic_practice_clicker,
                    titleRes = PhraseResources.practice_title_clicker,
                    key = "clicker",
                )
            )

            add(
                PracticeItem(
                    id = 2,
                    iconRes = DrawableIds.ic_practice_unwrap,
                    titleRes = PhraseResources.practice_title_unwrap,
                    key = "unwrap",
                )
            )

            add(
                PracticeItem(
                    id = 3,
                    iconRes = DrawableIds.ic_practice_spin_the_bottle,
                    titleRes = PhraseResources.practice_title_spin_the_bottle,
                    key = "spin_the_bottle",
                )
            )

            add(
                PracticeItem(
                    id = 4,
                    iconRes = DrawableIds.ic_practice_cookies_box,
                    titleRes = PhraseResources.practice_title_cookie_box,
                    key = "cookie_box",
                )
            )

            add(
                PracticeItem(
                    id = 5,
                    iconRes = DrawableIds.ic_practice_matryoshka,
                    titleRes = PhraseResources.practice_title_matryoshka,
                    key = "matryoshka",
                )
            )

            add(
                PracticeItem(
                    id = 6,
                    iconRes = DrawableIds.ic_practice_pull_to_win,
                    titleRes = PhraseResources.practice_title_pull_to_win,
                    key = "pull_to_win",
                )
            )

            add(
                PracticeItem(
                    id = 7,
                    iconRes = DrawableIds.ic_practice_fishing,
                    titleRes = PhraseResources.practice_title_fishing,
                    key = "fishing",
                )
            )

            add(
                PracticeItem(
                    id = 8,
                    iconRes = DrawableIds.ic_practice_ball_of_treats,
                    titleRes = PhraseResources.practice_title_ball_of_treats,
                    key = "ball_of_treats",
                )
            )

            add(
                PracticeItem(
                    id = 9,
                    iconRes = DrawableIds.ic_practice_in_which_hand,
                    titleRes = PhraseResources.practice_title_in_which_hand,
                    key = "in_which_hand",
                )
            )

            add(
                PracticeItem(
                    id = 10,
                    iconRes = DrawableIds.ic_practice_destroy_boxes,
                    titleRes = PhraseResources.practice_title_destroy_boxes,
                    key = "destroy_boxes",
                )
            )

            add(
                PracticeItem(
                    id = 11,
                    iconRes = DrawableIds.ic_practice_speedy_obedience,
                    titleRes = PhraseResources.practice_title_speedy_obedience,
                    key = "speedy_obedience",
                )
            )

            add(
                PracticeItem(
                    id = 12,
                    iconRes = DrawableIds.ic_practice_magic_pipe,
                    titleRes = PhraseResources.practice_title_magic_pipe,
                    key = "magic_pipe",
                )
            )
        }

        // Read once and reused for all twelve checks.
        val unlocked = prefs.unlockedPractices
        for (practice in list) {
            // Matching on key + '+' checks the stored string for a whole entry end. For example,
            // with stored "unwrap+clicker+", "clicker+" is found and "fishing+" is not. A key that
            // is the tail of another key would also match, so new keys must not end with an
            // existing key; none of the twelve here does.
            val token = practice.key + "+"
            // An empty stored string leaves every item locked, and a key stored twice still just
            // yields true.
            practice.isUnlocked = unlocked.contains(token)
        }
    }

    return list
}
