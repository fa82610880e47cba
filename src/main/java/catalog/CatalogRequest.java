package catalog;

/**
 * One load of the offline model list; the catalog is dropped once the list is applied to it.
 */
public final class CatalogRequest {
    public LanguageCatalog catalog;
}
