package adapters;

/**
 * A list page that loads its items once the first row is bound (ItemListFragment, when the picker
 * searches); BaseTemplateAdapter hands it the load and then forgets it.
 */
public interface Searchable {
}
