package app.ads.type

/** The format of a placement, from its model's ad_type. */
sealed interface AdType

/**
 * These are objects, so a when over AdType can be exhaustive without else.
 */
object AppOpenType : AdType

object InterstitialType : AdType

object RewardedType : AdType

object RewardedInterstitialType : AdType

object BannerType : AdType

object NativeType : AdType
