/*
 * Maps a remote configuration JSON object onto a tree of nullable ad identifier entries, one per
 * ad format, plus nested copies of the same shape under tier keys and two-letter country keys.
 * Each nested value is parsed by the same generated adapter, so a tier or country object can
 * itself hold format entries, further tiers and further countries. The type puts no limit on that
 * depth. Any key that is absent or set to JSON null leaves its property null, and a caller reading
 * the public properties must handle every one of them being null. For example,
 * {"banner":{...},"t1":{"interstitial":{...}},"us":{"native":{...}}} yields a non-null banner, a
 * tier1 whose interstitial is set, and a private us entry whose native is set, with everything
 * else null.
 */
package com.elnetra.base.config.remote.model.formatadid

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfigFormatAdIdModel(
    // Public
    @Json(name = "banner")
    val banner: ConfigAdIdModel?,

    @Json(name = "native")
    val native: ConfigAdIdModel?,

    @Json(name = "app_open")
    val appOpen: ConfigAdIdModel?,

    @Json(name = "interstitial")
    val interstitial: ConfigAdIdModel?,

    @Json(name = "rewarded")
    val rewarded: ConfigAdIdModel?,

    @Json(name = "rewarded_interstitial")
    val rewardedInterstitial: ConfigAdIdModel?,

    @Json(name = "t1")
    val tier1: ConfigFormatAdIdModel?,

    @Json(name = "t2")
    val tier2: ConfigFormatAdIdModel?,

    @Json(name = "t3")
    val tier3: ConfigFormatAdIdModel?,

    // Countries
    @Json(name = "au")
    private val au: ConfigFormatAdIdModel?,

    @Json(name = "at")
    private val at: ConfigFormatAdIdModel?,

    @Json(name = "be")
    private val be: ConfigFormatAdIdModel?,

    @Json(name = "ca")
    private val ca: ConfigFormatAdIdModel?,

    @Json(name = "dk")
    private val dk: ConfigFormatAdIdModel?,

    @Json(name = "fi")
    private val fi: ConfigFormatAdIdModel?,

    @Json(name = "fr")
    private val fr: ConfigFormatAdIdModel?,

    @Json(name = "de")
    private val de: ConfigFormatAdIdModel?,

    @Json(name = "ie")
    private val ie: ConfigFormatAdIdModel?,

    @Json(name = "it")
    private val it: ConfigFormatAdIdModel?,

    @Json(name = "lu")
    private val lu: ConfigFormatAdIdModel?,

    @Json(name = "nl")
    private val nl: ConfigFormatAdIdModel?,

    @Json(name = "nz")
    private val nz: ConfigFormatAdIdModel?,

    @Json(name = "no")
    private val no: ConfigFormatAdIdModel?,

    @Json(name = "es")
    private val es: ConfigFormatAdIdModel?,

    @Json(name = "se")
    private val se: ConfigFormatAdIdModel?,

    @Json(name = "ch")
    private val ch: ConfigFormatAdIdModel?,

    @Json(name = "gb")
    private val gb: ConfigFormatAdIdModel?,

    @Json(name = "us")
    private val us: ConfigFormatAdIdModel?,

    @Json(name = "ad")
    private val ad: ConfigFormatAdIdModel?,

    @Json(name = "ar")
    private val ar: ConfigFormatAdIdModel?,

    @Json(name = "bs")
    private val bs: ConfigFormatAdIdModel?,

    @Json(name = "by")
    private val by: ConfigFormatAdIdModel?,

    @Json(name = "bo")
    private val bo: ConfigFormatAdIdModel?,

    @Json(name = "ba")
    private val ba: ConfigFormatAdIdModel?,

    @Json(name = "br")
    private val br: ConfigFormatAdIdModel?,

    @Json(name = "bn")
    private val bn: ConfigFormatAdIdModel?,

    @Json(name = "bg")
    private val bg: ConfigFormatAdIdModel?,

    @Json(name = "cl")
    private val cl: ConfigFormatAdIdModel?,

    @Json(name = "cn")
    private val cn: ConfigFormatAdIdModel?,

    @Json(name = "co")
    private val co: ConfigFormatAdIdModel?,

    @Json(name = "cr")
    private val cr: ConfigFormatAdIdModel?,

    @Json(name = "hr")
    private val hr: ConfigFormatAdIdModel?,

    @Json(name = "cy")
    private val cy: ConfigFormatAdIdModel?,

    @Json(name = "cz")
    private val cz: ConfigFormatAdIdModel?,

    @Json(name = "do")
    private val `do`: ConfigFormatAdIdModel?,

    @Json(name = "ec")
    private val ec: ConfigFormatAdIdModel?,

    @Json(name = "eg")
    private val eg: ConfigFormatAdIdModel?,

    @Json(name = "ee")
    private val ee: ConfigFormatAdIdModel?,

    @Json(name = "fj")
    private val fj: ConfigFormatAdIdModel?,

    @Json(name = "gr")
    private val gr: ConfigFormatAdIdModel?,

    @Json(name = "gy")
    private val gy: ConfigFormatAdIdModel?,

    @Json(name = "hk")
    private val hk: ConfigFormatAdIdModel?,

    @Json(name = "hu")
    private val hu: ConfigFormatAdIdModel?,

    @Json(name = "is")
    private val `is`: ConfigFormatAdIdModel?,

    @Json(name = "id")
    private val id: ConfigFormatAdIdModel?,

    @Json(name = "il")
    private val il: ConfigFormatAdIdModel?,

    @Json(name = "jp")
    private val jp: ConfigFormatAdIdModel?,

    @Json(name = "kz")
    private val kz: ConfigFormatAdIdModel?,

    @Json(name = "lv")
    private val lv: ConfigFormatAdIdModel?,

    @Json(name = "lt")
    private val lt: ConfigFormatAdIdModel?,

    @Json(name = "mo")
    private val mo: ConfigFormatAdIdModel?,

    @Json(name = "my")
    private val my: ConfigFormatAdIdModel?,

    @Json(name = "mt")
    private val mt: ConfigFormatAdIdModel?,

    @Json(name = "mx")
    private val mx: ConfigFormatAdIdModel?,

    @Json(name = "me")
    private val me: ConfigFormatAdIdModel?,

    @Json(name = "ma")
    private val ma: ConfigFormatAdIdModel?,

    @Json(name = "np")
    private val np: ConfigFormatAdIdModel?,

    @Json(name = "om")
    private val om: ConfigFormatAdIdModel?,

    @Json(name = "pa")
    private val pa: ConfigFormatAdIdModel?,

    @Json(name = "py")
    private val py: ConfigFormatAdIdModel?,

    @Json(name = "pe")
    private val pe: ConfigFormatAdIdModel?,

    @Json(name = "ph")
    private val ph: ConfigFormatAdIdModel?,

    @Json(name = "pl")
    private val pl: ConfigFormatAdIdModel?,

    @Json(name = "pt")
    private val pt: ConfigFormatAdIdModel?,

    @Json(name = "pr")
    private val pr: ConfigFormatAdIdModel?,

    @Json(name = "qa")
    private val qa: ConfigFormatAdIdModel?,

    @Json(name = "kr")
    private val kr: ConfigFormatAdIdModel?,

    @Json(name = "ro")
    private val ro: ConfigFormatAdIdModel?,

    @Json(name = "ru")
    private val ru: ConfigFormatAdIdModel?,

    @Json(name = "sa")
    private val sa: ConfigFormatAdIdModel?,

    @Json(name = "rs")
    private val rs: ConfigFormatAdIdModel?,

    @Json(name = "sg")
    private val sg: ConfigFormatAdIdModel?,

    @Json(name = "sk")
    private val sk: ConfigFormatAdIdModel?,

    @Json(name = "si")
    private val si: ConfigFormatAdIdModel?,

    @Json(name = "za")
    private val za: ConfigFormatAdIdModel?,

    @Json(name = "th")
    private val th: ConfigFormatAdIdModel?,

    @Json(name = "tr")
    private val tr: ConfigFormatAdIdModel?,

    @Json(name = "ua")
    private val ua: ConfigFormatAdIdModel?,

    @Json(name = "ae")
    private val ae: ConfigFormatAdIdModel?,

    @Json(name = "uy")
    private val uy: ConfigFormatAdIdModel?,

    @Json(name = "vu")
    private val vu: ConfigFormatAdIdModel?,

    @Json(name = "al")
    private val al: ConfigFormatAdIdModel?,

    @Json(name = "dz")
    private val dz: ConfigFormatAdIdModel?,

    @Json(name = "ao")
    private val ao: ConfigFormatAdIdModel?,

    @Json(name = "am")
    private val am: ConfigFormatAdIdModel?,

    @Json(name = "az")
    private val az: ConfigFormatAdIdModel?,

    @Json(name = "bh")
    private val bh: ConfigFormatAdIdModel?,

    @Json(name = "bd")
    private val bd: ConfigFormatAdIdModel?,

    @Json(name = "bb")
    private val bb: ConfigFormatAdIdModel?,

    @Json(name = "bz")
    private val bz: ConfigFormatAdIdModel?,

    @Json(name = "bj")
    private val bj: ConfigFormatAdIdModel?,

    @Json(name = "bw")
    private val bw: ConfigFormatAdIdModel?,

    @Json(name = "bf")
    private val bf: ConfigFormatAdIdModel?,

    @Json(name = "bi")
    private val bi: ConfigFormatAdIdModel?,

    @Json(name = "kh")
    private val kh: ConfigFormatAdIdModel?,

    @Json(name = "cm")
    private val cm: ConfigFormatAdIdModel?,

    @Json(name = "cv")
    private val cv: ConfigFormatAdIdModel?,

    @Json(name = "td")
    private val td: ConfigFormatAdIdModel?,

    @Json(name = "km")
    private val km: ConfigFormatAdIdModel?,

    @Json(name = "cd")
    private val cd: ConfigFormatAdIdModel?,

    @Json(name = "cg")
    private val cg: ConfigFormatAdIdModel?,

    @Json(name = "sv")
    private val sv: ConfigFormatAdIdModel?,

    @Json(name = "et")
    private val et: ConfigFormatAdIdModel?,

    @Json(name = "ga")
    private val ga: ConfigFormatAdIdModel?,

    @Json(name = "ge")
    private val ge: ConfigFormatAdIdModel?,

    @Json(name = "gt")
    private val gt: ConfigFormatAdIdModel?,

    @Json(name = "gn")
    private val gn: ConfigFormatAdIdModel?,

    @Json(name = "gw")
    private val gw: ConfigFormatAdIdModel?,

    @Json(name = "ht")
    private val ht: ConfigFormatAdIdModel?,

    @Json(name = "hn")
    private val hn: ConfigFormatAdIdModel?,

    @Json(name = "in")
    private val `in`: ConfigFormatAdIdModel?,

    @Json(name = "jm")
    private val jm: ConfigFormatAdIdModel?,

    @Json(name = "jo")
    private val jo: ConfigFormatAdIdModel?,

    @Json(name = "ke")
    private val ke: ConfigFormatAdIdModel?,

    @Json(name = "kw")
    private val kw: ConfigFormatAdIdModel?,

    @Json(name = "kg")
    private val kg: ConfigFormatAdIdModel?,

    @Json(name = "la")
    private val la: ConfigFormatAdIdModel?,

    @Json(name = "lb")
    private val lb: ConfigFormatAdIdModel?,

    @Json(name = "ls")
    private val ls: ConfigFormatAdIdModel?,

    @Json(name = "mk")
    private val mk: ConfigFormatAdIdModel?,

    @Json(name = "mg")
    private val mg: ConfigFormatAdIdModel?,

    @Json(name = "ml")
    private val ml: ConfigFormatAdIdModel?,

    @Json(name = "mr")
    private val mr: ConfigFormatAdIdModel?,

    @Json(name = "mu")
    private val mu: ConfigFormatAdIdModel?,

    @Json(name = "md")
    private val md: ConfigFormatAdIdModel?,

    @Json(name = "mn")
    private val mn: ConfigFormatAdIdModel?,

    @Json(name = "mz")
    private val mz: ConfigFormatAdIdModel?,

    @Json(name = "na")
    private val na: ConfigFormatAdIdModel?,

    @Json(name = "ni")
    private val ni: ConfigFormatAdIdModel?,

    @Json(name = "ne")
    private val ne: ConfigFormatAdIdModel?,

    @Json(name = "ng")
    private val ng: ConfigFormatAdIdModel?,

    @Json(name = "pk")
    private val pk: ConfigFormatAdIdModel?,

    @Json(name = "sn")
    private val sn: ConfigFormatAdIdModel?,

    @Json(name = "lk")
    private val lk: ConfigFormatAdIdModel?,

    @Json(name = "sr")
    private val sr: ConfigFormatAdIdModel?,

    @Json(name = "sz")
    private val sz: ConfigFormatAdIdModel?,

    @Json(name = "tj")
    private val tj: ConfigFormatAdIdModel?,

    @Json(name = "tz")
    private val tz: ConfigFormatAdIdModel?,

    @Json(name = "tg")
    private val tg: ConfigFormatAdIdModel?,

    @Json(name = "tt")
    private val tt: ConfigFormatAdIdModel?,

    @Json(name = "tn")
    private val tn: ConfigFormatAdIdModel?,

    @Json(name = "tm")
    private val tm: ConfigFormatAdIdModel?,

    @Json(name = "ug")
    private val ug: ConfigFormatAdIdModel?,

    @Json(name = "uz")
    private val uz: ConfigFormatAdIdModel?,

    @Json(name = "vn")
    private val vn: ConfigFormatAdIdModel?,

    @Json(name = "zm")
    private val zm: ConfigFormatAdIdModel?,
)
