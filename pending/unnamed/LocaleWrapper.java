/*
 * Wraps an Android LocaleList in a holder. Equality is delegated to the holder, while hashing and
 * text come straight from the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleWrapper {
    public LocaleListHolder holder;

    static {
        // Builds a wrapper for the empty locale list when the class loads.
        Locale[] localeArr = new Locale[0];
        of(new LocaleList(localeArr));
    }

    /**
     * Each call allocates a fresh holder and wrapper, so two wrappers of the same list are
     * distinct objects that compare equal only through the holder's equality.
     */
    public static LocaleWrapper of(LocaleList localeList) {
        LocaleListHolder listHolder = new LocaleListHolder();
        listHolder.locales = localeList;
        LocaleWrapper localeWrapper = new LocaleWrapper();
        localeWrapper.holder = listHolder;
        return localeWrapper;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof LocaleWrapper) && this.holder.equals(((LocaleWrapper) obj).holder);
    }

    @Override
    public final int hashCode() {
        return this.holder.locales.hashCode();
    }

    @Override
    public final String toString() {
        return this.holder.locales.toString();
    }
}
