// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library.utils;

/** A description page of a simulation, in one locale. */
public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String title;
  private final String resource;

  public HtmlPageInfo(LocaleItem localeItem, String title, String resource) {
    this.localeItem = localeItem;
    this.title = title;
    this.resource = resource;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
