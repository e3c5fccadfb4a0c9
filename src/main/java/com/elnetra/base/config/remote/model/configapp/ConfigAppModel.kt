/*
 * Describes the remote app configuration JSON, read by Moshi into one class whose flags, counts,
 * timers and language list are all nullable, so a key that is absent or null comes through as null
 * instead of failing the parse. The same type nests inside itself, under the tier keys and under
 * many two-letter country keys, so one payload can hold a base config plus overriding blocks that
 * use the identical schema. The imports only rename Moshi's JsonClass and Json annotations, so
 * JsonModel and JsonName behave exactly as those do.
 */
package com.elnetra.base.config.remote.model.configapp

import com.squareup.moshi.JsonClass as JsonModel
import com.squareup.moshi.Json as JsonName

/**
 * With generateAdapter set to true, Moshi's code generation builds the adapter for this
 * constructor at compile time, and each JsonName value, not the Kotlin property name, is the wire
 * key: renaming a property is harmless, but changing a name string changes which JSON key is read
 * (for example, earnTranslationsPerAds reads "earn_translation_per_ads"). Nesting has no depth
 * limit in the type, since a tier or country block may itself carry tiers or countries. Keys that
 * are Kotlin keywords are kept through backticks (`is`, `in`) or a different property name
 * (doCountry for "do"). As a plain class rather than a data class, instances compare by identity
 * and have no copy.
 */
@JsonModel(generateAdapter = true)
class ConfigAppModel(
    @JsonName(name = "is_hide_navigation_bar")
    val isHideNavigationBar: Boolean?,
    @JsonName(name = "is_enable_avoid_crash")
    val isEnableAvoidCrash: Boolean?,
    @JsonName(name = "is_force_update")
    val isForceUpdate: Boolean?,
    @JsonName(name = "is_use_in_app_review")
    val isUseInAppReview: Boolean?,
    @JsonName(name = "earn_translation_per_ads")
    val earnTranslationsPerAds: Int?,
    @JsonName(name = "notification_schedule_daily_scenario_version")
    val notificationScheduleDailyScenarioVersion: Int?,
    @JsonName(name = "is_enable_permission_screen")
    val isEnablePermissionScreen: Boolean?,
    @JsonName(name = "is_show_splash_after_app_go_to_background")
    val isShowSplashAfterAppGotoBackground: Boolean?,
    @JsonName(name = "timer_in_second_show_splash_after_app_go_to_background")
    val timerInSecondShowSplashAfterAppGoToBackground: Long?,
    @JsonName(name = "breed_supported_language_codes")
    val breedSupportedLanguageCodes: List<String>?,
    @JsonName(name = "is_show_template")
    val isShowTemplate: Boolean?,
    @JsonName(name = "is_show_dog_breeds")
    val isShowDogBreeds: Boolean?,
    @JsonName(name = "t1")
    val tier1: ConfigAppModel?,
    @JsonName(name = "t2")
    val tier2: ConfigAppModel?,
    @JsonName(name = "t3")
    val tier3: ConfigAppModel?,

    // Nested configs keyed by country code
    @JsonName(name = "au")
    private val au: ConfigAppModel?,
    @JsonName(name = "at")
    private val at: ConfigAppModel?,
    @JsonName(name = "be")
    private val be: ConfigAppModel?,
    @JsonName(name = "ca")
    private val ca: ConfigAppModel?,
    @JsonName(name = "dk")
    private val dk: ConfigAppModel?,
    @JsonName(name = "fi")
    private val fi: ConfigAppModel?,
    @JsonName(name = "fr")
    private val fr: ConfigAppModel?,
    @JsonName(name = "de")
    private val de: ConfigAppModel?,
    @JsonName(name = "ie")
    private val ie: ConfigAppModel?,
    @JsonName(name = "it")
    private val it: ConfigAppModel?,
    @JsonName(name = "lu")
    private val lu: ConfigAppModel?,
    @JsonName(name = "nl")
    private val nl: ConfigAppModel?,
    @JsonName(name = "nz")
    private val nz: ConfigAppModel?,
    @JsonName(name = "no")
    private val no: ConfigAppModel?,
    @JsonName(name = "es")
    private val es: ConfigAppModel?,
    @JsonName(name = "se")
    private val se: ConfigAppModel?,
    @JsonName(name = "ch")
    private val ch: ConfigAppModel?,
    @JsonName(name = "gb")
    private val gb: ConfigAppModel?,
    @JsonName(name = "us")
    private val us: ConfigAppModel?,
    @JsonName(name = "ad")
    private val ad: ConfigAppModel?,
    @JsonName(name = "ar")
    private val ar: ConfigAppModel?,
    @JsonName(name = "bs")
    private val bs: ConfigAppModel?,
    @JsonName(name = "by")
    private val by: ConfigAppModel?,
    @JsonName(name = "bo")
    private val bo: ConfigAppModel?,
    @JsonName(name = "ba")
    private val ba: ConfigAppModel?,
    @JsonName(name = "br")
    private val br: ConfigAppModel?,
    @JsonName(name = "bn")
    private val bn: ConfigAppModel?,
    @JsonName(name = "bg")
    private val bg: ConfigAppModel?,
    @JsonName(name = "cl")
    private val cl: ConfigAppModel?,
    @JsonName(name = "cn")
    private val cn: ConfigAppModel?,
    @JsonName(name = "co")
    private val co: ConfigAppModel?,
    @JsonName(name = "cr")
    private val cr: ConfigAppModel?,
    @JsonName(name = "hr")
    private val hr: ConfigAppModel?,
    @JsonName(name = "cy")
    private val cy: ConfigAppModel?,
    @JsonName(name = "cz")
    private val cz: ConfigAppModel?,
    @JsonName(name = "do")
    private val doCountry: ConfigAppModel?,
    @JsonName(name = "ec")
    private val ec: ConfigAppModel?,
    @JsonName(name = "eg")
    private val eg: ConfigAppModel?,
    @JsonName(name = "ee")
    private val ee: ConfigAppModel?,
    @JsonName(name = "fj")
    private val fj: ConfigAppModel?,
    @JsonName(name = "gr")
    private val gr: ConfigAppModel?,
    @JsonName(name = "gy")
    private val gy: ConfigAppModel?,
    @JsonName(name = "hk")
    private val hk: ConfigAppModel?,
    @JsonName(name = "hu")
    private val hu: ConfigAppModel?,
    @JsonName(name = "is")
    private val `is`: ConfigAppModel?,
    @JsonName(name = "id")
    private val id: ConfigAppModel?,
    @JsonName(name = "il")
    private val il: ConfigAppModel?,
    @JsonName(name = "jp")
    private val jp: ConfigAppModel?,
    @JsonName(name = "kz")
    private val kz: ConfigAppModel?,
    @JsonName(name = "lv")
    private val lv: ConfigAppModel?,
    @JsonName(name = "lt")
    private val lt: ConfigAppModel?,
    @JsonName(name = "mo")
    private val mo: ConfigAppModel?,
    @JsonName(name = "my")
    private val my: ConfigAppModel?,
    @JsonName(name = "mt")
    private val mt: ConfigAppModel?,
    @JsonName(name = "mx")
    private val mx: ConfigAppModel?,
    @JsonName(name = "me")
    private val me: ConfigAppModel?,
    @JsonName(name = "ma")
    private val ma: ConfigAppModel?,
    @JsonName(name = "np")
    private val np: ConfigAppModel?,
    @JsonName(name = "om")
    private val om: ConfigAppModel?,
    @JsonName(name = "pa")
    private val pa: ConfigAppModel?,
    @JsonName(name = "py")
    private val py: ConfigAppModel?,
    @JsonName(name = "pe")
    private val pe: ConfigAppModel?,
    @JsonName(name = "ph")
    private val ph: ConfigAppModel?,
    @JsonName(name = "pl")
    private val pl: ConfigAppModel?,
    @JsonName(name = "pt")
    private val pt: ConfigAppModel?,
    @JsonName(name = "pr")
    private val pr: ConfigAppModel?,
    @JsonName(name = "qa")
    private val qa: ConfigAppModel?,
    @JsonName(name = "kr")
    private val kr: ConfigAppModel?,
    @JsonName(name = "ro")
    private val ro: ConfigAppModel?,
    @JsonName(name = "ru")
    private val ru: ConfigAppModel?,
    @JsonName(name = "sa")
    private val sa: ConfigAppModel?,
    @JsonName(name = "rs")
    private val rs: ConfigAppModel?,
    @JsonName(name = "sg")
    private val sg: ConfigAppModel?,
    @JsonName(name = "sk")
    private val sk: ConfigAppModel?,
    @JsonName(name = "si")
    private val si: ConfigAppModel?,
    @JsonName(name = "za")
    private val za: ConfigAppModel?,
    @JsonName(name = "th")
    private val th: ConfigAppModel?,
    @JsonName(name = "tr")
    private val tr: ConfigAppModel?,
    @JsonName(name = "ua")
    private val ua: ConfigAppModel?,
    @JsonName(name = "ae")
    private val ae: ConfigAppModel?,
    @JsonName(name = "uy")
    private val uy: ConfigAppModel?,
    @JsonName(name = "vu")
    private val vu: ConfigAppModel?,
    @JsonName(name = "al")
    private val al: ConfigAppModel?,
    @JsonName(name = "dz")
    private val dz: ConfigAppModel?,
    @JsonName(name = "ao")
    private val ao: ConfigAppModel?,
    @JsonName(name = "am")
    private val am: ConfigAppModel?,
    @JsonName(name = "az")
    private val az: ConfigAppModel?,
    @JsonName(name = "bh")
    private val bh: ConfigAppModel?,
    @JsonName(name = "bd")
    private val bd: ConfigAppModel?,
    @JsonName(name = "bb")
    private val bb: ConfigAppModel?,
    @JsonName(name = "bz")
    private val bz: ConfigAppModel?,
    @JsonName(name = "bj")
    private val bj: ConfigAppModel?,
    @JsonName(name = "bw")
    private val bw: ConfigAppModel?,
    @JsonName(name = "bf")
    private val bf: ConfigAppModel?,
    @JsonName(name = "bi")
    private val bi: ConfigAppModel?,
    @JsonName(name = "kh")
    private val kh: ConfigAppModel?,
    @JsonName(name = "cm")
    private val cm: ConfigAppModel?,
    @JsonName(name = "cv")
    private val cv: ConfigAppModel?,
    @JsonName(name = "td")
    private val td: ConfigAppModel?,
    @JsonName(name = "km")
    private val km: ConfigAppModel?,
    @JsonName(name = "cd")
    private val cd: ConfigAppModel?,
    @JsonName(name = "cg")
    private val cg: ConfigAppModel?,
    @JsonName(name = "sv")
    private val sv: ConfigAppModel?,
    @JsonName(name = "et")
    private val et: ConfigAppModel?,
    @JsonName(name = "ga")
    private val ga: ConfigAppModel?,
    @JsonName(name = "ge")
    private val ge: ConfigAppModel?,
    @JsonName(name = "gt")
    private val gt: ConfigAppModel?,
    @JsonName(name = "gn")
    private val gn: ConfigAppModel?,
    @JsonName(name = "gw")
    private val gw: ConfigAppModel?,
    @JsonName(name = "ht")
    private val ht: ConfigAppModel?,
    @JsonName(name = "hn")
    private val hn: ConfigAppModel?,
    @JsonName(name = "in")
    private val `in`: ConfigAppModel?,
    @JsonName(name = "jm")
    private val jm: ConfigAppModel?,
    @JsonName(name = "jo")
    private val jo: ConfigAppModel?,
    @JsonName(name = "ke")
    private val ke: ConfigAppModel?,
    @JsonName(name = "kw")
    private val kw: ConfigAppModel?,
    @JsonName(name = "kg")
    private val kg: ConfigAppModel?,
    @JsonName(name = "la")
    private val la: ConfigAppModel?,
    @JsonName(name = "lb")
    private val lb: ConfigAppModel?,
    @JsonName(name = "ls")
    private val ls: ConfigAppModel?,
    @JsonName(name = "mk")
    private val mk: ConfigAppModel?,
    @JsonName(name = "mg")
    private val mg: ConfigAppModel?,
    @JsonName(name = "ml")
    private val ml: ConfigAppModel?,
    @JsonName(name = "mr")
    private val mr: ConfigAppModel?,
    @JsonName(name = "mu")
    private val mu: ConfigAppModel?,
    @JsonName(name = "md")
    private val md: ConfigAppModel?,
    @JsonName(name = "mn")
    private val mn: ConfigAppModel?,
    @JsonName(name = "mz")
    private val mz: ConfigAppModel?,
    @JsonName(name = "na")
    private val na: ConfigAppModel?,
    @JsonName(name = "ni")
    private val ni: ConfigAppModel?,
    @JsonName(name = "ne")
    private val ne: ConfigAppModel?,
    @JsonName(name = "ng")
    private val ng: ConfigAppModel?,
    @JsonName(name = "pk")
    private val pk: ConfigAppModel?,
    @JsonName(name = "sn")
    private val sn: ConfigAppModel?,
    @JsonName(name = "lk")
    private val lk: ConfigAppModel?,
    @JsonName(name = "sr")
    private val sr: ConfigAppModel?,
    @JsonName(name = "sz")
    private val sz: ConfigAppModel?,
    @JsonName(name = "tj")
    private val tj: ConfigAppModel?,
    @JsonName(name = "tz")
    private val tz: ConfigAppModel?,
    @JsonName(name = "tg")
    private val tg: ConfigAppModel?,
    @JsonName(name = "tt")
    private val tt: ConfigAppModel?,
    @JsonName(name = "tn")
    private val tn: ConfigAppModel?,
    @JsonName(name = "tm")
    private val tm: ConfigAppModel?,
    @JsonName(name = "ug")
    private val ug: ConfigAppModel?,
    @JsonName(name = "uz")
    private val uz: ConfigAppModel?,
    @JsonName(name = "vn")
    private val vn: ConfigAppModel?,
    @JsonName(name = "zm")
    private val zm: ConfigAppModel?,
)
