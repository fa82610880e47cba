/*
 * Orders DonateProduct items ascending by their time field with Integer.compare, which cannot
 * overflow the way subtraction could; ActionFunction sorts by it before building option views.
 */
package app.startup;

import com.welnedor.android.app.activity.PacketActivity;

import app.billing2.DonateProduct;

import java.util.Comparator;

public final class ItemOrderComparator
    implements Comparator
{

    public ItemOrderComparator()
    {
    }

    @Override
    public final int compare(Object i, Object obj)
    {
        DonateProduct sopproduct = (DonateProduct) i;
        DonateProduct sopproduct1 = (DonateProduct) obj;
        // value unused
        int flag = PacketActivity.initFlag;
        int i1 = Integer.compare(sopproduct.time, sopproduct1.time);
        return i1;
    }


}
