package app.language;

import kotlin.collections.CollectionsKt;
import java.util.List;

/**
 * Base type for every language entry. Each subclass is a singleton that supplies its code, display
 * name and flag resource. Text direction is left to right unless a subclass overrides
 * getDirection.
 */
public abstract class Language {
    public static final LanguageSentinel sentinel = new LanguageSentinel(0);
    public boolean enabled;
    /**
     * Built during class initialization from each subclass's shared instance. The list order is
     * exactly the array order, so moving an entry here changes its position for every consumer of
     * the list.
     */
    public static final List<Language> languages = CollectionsKt.listOf(new Language[]{EnglishLanguage.instance, EnglishAustraliaLanguage.instance, EnglishCanadaLanguage.instance, EnglishUnitedKingdomLanguage.instance, EnglishIndiaLanguage.instance, SixthListedLanguage.instance, SeventhListedLanguage.instance, FrenchLanguage.instance, FrenchCanadaLanguage.instance, TenthListedLanguage.instance, EleventhListedLanguage.instance, GermanLanguage.instance, TurkishLanguage.instance, HindiLanguage.instance, FifteenthListedLanguage.instance, TeluguLanguage.instance, TamilLanguage.instance, GujaratiLanguage.instance, NineteenthListedLanguage.instance, TwentiethListedLanguage.instance, TwentyFirstListedLanguage.instance, TwentySecondListedLanguage.instance, TwentyThirdListedLanguage.instance, ThaiLanguage.instance, TwentyFifthListedLanguage.instance, UrduLanguage.instance, TwentySeventhListedLanguage.instance, YiddishLanguage.instance, TwentyNinthListedLanguage.instance, ThirtiethListedLanguage.instance, CatalanLanguage.instance, CzechLanguage.instance, DanishLanguage.instance, GreekLanguage.instance, EstonianLanguage.instance, FinnishLanguage.instance, FilipinoLanguage.instance, CroatianLanguage.instance, HungarianLanguage.instance, IcelandicLanguage.instance, FortyFirstListedLanguage.instance, FortySecondListedLanguage.instance, FortyThirdListedLanguage.instance, FortyFourthListedLanguage.instance, DutchLanguage.instance, FortySixthListedLanguage.instance, FortySeventhListedLanguage.instance, FortyEighthListedLanguage.instance, FortyNinthListedLanguage.instance, FiftiethListedLanguage.instance, FiftyFirstListedLanguage.instance, FiftySecondListedLanguage.instance, UkrainianLanguage.instance, FiftyFourthListedLanguage.instance, VietnameseLanguage.instance, ChineseLanguage.instance, TaiwanChineseLanguage.instance, HongKongChineseLanguage.instance, UzbekLanguage.instance, GuaraniLanguage.instance, SixtyFirstListedLanguage.instance});
    /**
     * This is an instance field, so every entry holds the same left-to-right instance unless a
     * subclass overrides getDirection.
     */
    public final LeftToRight defaultDirection = LeftToRight.instance;

    private Language() {
    }

    /**
     * The int is ignored. Subclasses pass 0 only to reach the private no-argument constructor.
     */
    public Language(int marker) {
        this();
    }

    public abstract String getCode();

    public abstract String getDisplayName();

    public abstract int getFlag();

    /**
     * Defaults to left to right. Right-to-left languages override this method.
     */
    public DirectionBase getDirection() {
        return this.defaultDirection;
    }
}
