/*
 * Base type for the language singletons: each subclass supplies its code, display name and flag
 * id, while text direction comes from one shared default unless a subclass overrides getDirection,
 * as the Urdu and Yiddish entries do with RightToLeft. The static languages list gathers each
 * supported language's singleton in one fixed order for callers to iterate. The per-instance
 * enabled flag starts false.
 */
package app.language;

import kotlin.collections.CollectionsKt;
import java.util.List;

public abstract class Language {
    public static final LanguageSentinel sentinel = new LanguageSentinel(0);
    public boolean enabled;
    /**
     * Order here is the order any caller walking the list sees; entries are singletons, so
     * identity and equals agree.
     */
    public static final List<Language> languages = CollectionsKt.listOf(new Language[]{EnglishLanguage.instance, EnglishAustraliaLanguage.instance, EnglishCanadaLanguage.instance, EnglishUnitedKingdomLanguage.instance, EnglishIndiaLanguage.instance, Spanish.INSTANCE, SpanishUs.INSTANCE, FrenchLanguage.instance, FrenchCanadaLanguage.instance, Portuguese.INSTANCE, PortugueseBrazil.INSTANCE, GermanLanguage.instance, TurkishLanguage.instance, HindiLanguage.instance, Bengali.INSTANCE, TeluguLanguage.INSTANCE, TamilLanguage.INSTANCE, GujaratiLanguage.instance, Kannada.INSTANCE, Marathi.INSTANCE, Punjabi.INSTANCE, Arabic.INSTANCE, Indonesian.INSTANCE, ThaiLanguage.INSTANCE, Japanese.INSTANCE, UrduLanguage.instance, Persian.INSTANCE, YiddishLanguage.instance, Korean.INSTANCE, Russian.INSTANCE, CatalanLanguage.INSTANCE, CzechLanguage.instance, DanishLanguage.instance, GreekLanguage.instance, EstonianLanguage.instance, FinnishLanguage.instance, FilipinoLanguage.instance, CroatianLanguage.instance, HungarianLanguage.instance, IcelandicLanguage.instance, Italian.INSTANCE, Lithuanian.INSTANCE, Latvian.INSTANCE, Malay.INSTANCE, DutchLanguage.instance, Norwegian.INSTANCE, Polish.INSTANCE, Romanian.INSTANCE, Slovak.INSTANCE, Slovenian.INSTANCE, Serbian.INSTANCE, Swedish.INSTANCE, UkrainianLanguage.instance, Azerbaijani.INSTANCE, VietnameseLanguage.instance, ChineseLanguage.INSTANCE, TaiwanChineseLanguage.INSTANCE, HongKongChineseLanguage.INSTANCE, UzbekLanguage.instance, GuaraniLanguage.instance, Bulgarian.INSTANCE});
    public final TextDirection defaultDirection = TextDirection.INSTANCE;

    private Language() {
    }

    /**
     * The marker argument is not used; it only routes subclass construction to the private
     * no-argument constructor.
     */
    public Language(int marker) {
        this();
    }

    public abstract String getCode();

    public abstract String getDisplayName();

    public abstract int getFlag();

    public DirectionBase getDirection() {
        return this.defaultDirection;
    }
}
