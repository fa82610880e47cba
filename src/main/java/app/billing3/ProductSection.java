/*
 * Pairs one product with its index, position and selection flag. Its ChoiceOption entries are
 * stored in a map keyed by each option's key id. Adding an option whose id is already present
 * replaces the earlier one.
 */
package app.billing3;

import app.billing2.DonateProduct;

import java.util.HashMap;

public final class ProductSection {
    public DonateProduct product;
    public int position;
    public boolean isSelected;
    public final HashMap optionsByKey;
    public int index;
    public int count;

    public ProductSection() {
        this.optionsByKey = new HashMap();
    }

    public final void addOption(ChoiceOption option) {
        this.optionsByKey.put(option.key.id, option);
    }
}
