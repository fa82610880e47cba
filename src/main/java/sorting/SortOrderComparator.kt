package sorting

import app.billing2.DonateProduct

/**
 * Orders the products of one product-details answer; kind 1 (SkuDetailsListener) is by price,
 * cheapest first.
 */
class SortOrderComparator(@JvmField val kind: Int) : Comparator<DonateProduct> {
    override fun compare(o1: DonateProduct, o2: DonateProduct): Int = o1.priceMicros.compareTo(o2.priceMicros)
}
