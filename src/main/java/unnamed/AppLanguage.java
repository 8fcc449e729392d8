package unnamed;

import java.util.List;

/**
 * The app language choice. languageTag is the tag handed to LocaleManager; null follows the
 * system language.
 */
public enum AppLanguage {
    SYSTEM(null),
    FRENCH("fr"),
    ENGLISH("en");

    public static final List<AppLanguage> OPTIONS = List.of(values());

    public final String languageTag;

    AppLanguage(String languageTag) {
        this.languageTag = languageTag;
    }
}
