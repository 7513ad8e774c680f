// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library.utils;

import java.util.Arrays;

/** A locale that a simulation can show its texts and pages in. */
public class LocaleItem {
  /** The name of the default item: the texts as the program was written. */
  public static final String DEFAULT_NAME = "_default_";
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  /**
   * The item for the default name, or for a name such as "es" or "en_US" whose language part is an
   * ISO 639 code; null for any other name.
   */
  public static LocaleItem getLocaleItem(String name) {
    if (name == null) return null;
    if (name.equals(DEFAULT_NAME)) return new LocaleItem(name);
    String language = name.split("[_-]", 2)[0];
    return Arrays.asList(java.util.Locale.getISOLanguages()).contains(language) ? new LocaleItem(name) : null;
  }

  public boolean isDefaultItem() { return name.equals(DEFAULT_NAME); }

  @Override
  public boolean equals(Object other) {
    return other instanceof LocaleItem && ((LocaleItem) other).name.equals(name);
  }

  @Override
  public int hashCode() { return name.hashCode(); }
}
