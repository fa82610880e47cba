/*
 * Carries out one of three actions on a target object fixed at construction, picked by kind. Kind
 * 0 fills a PacketActivity with one inflated option view per DonateProduct in the given list. Kind
 * 1 shows an Integer as a percentage on a FileSttFragment's helper. Any other kind formats one
 * EnumValues entry as a string. Only the last branch returns a value; the first two return null.
 */
package app.startup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnedor.android.app.activity.PacketActivity;
import com.solvavan.superrecorder.App;

import app.billing2.DonateProduct;
import app.dialog.MessageItem;
import app.recorder.ui.FileSttFragment;
import enums.EnumValues;
import functions.OneArgFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActionFunction
    implements OneArgFunction
{

    /**
     * kind picks the branch in invoke; target must be of the type that branch casts to, or invoke
     * throws ClassCastException.
     */
    public ActionFunction(Object obj, int i)
    {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke(Object obj)
    {

        // Any kind other than 0 or 1 goes to the default branch, so it expects an EnumValues
        // target.
        switch(kind){
            case 0:
                PacketActivity packetActivity = (PacketActivity)target;
                List list = (List)obj;
                Object item;
                // value unused
                int flag = PacketActivity.initFlag;
                // Views are built only while the activity is alive and selectedIndex is still -1;
                // otherwise the list is ignored and null is returned.
                if (!packetActivity.isFinishing() && !packetActivity.isDestroyed() && packetActivity.selectedIndex == -1) {
                    // Sorts the list in place, ascending by time, before storing it, so item
                    // indexes refer to the sorted pendingItems order; times 12, 1, 6 become 1, 6,
                    // 12.
                    Collections.sort(list, new ItemOrderComparator());
                    packetActivity.pendingItems = list;
                    packetActivity.subscribeButton.setEnabled(true);
                    LayoutInflater layoutinflater = LayoutInflater.from(packetActivity);
                    // Items with time 0 get no view, so an index in optionViews can differ from
                    // the item's index in pendingItems.
                    packetActivity.optionViews = new ArrayList(list.size());
                    int i = 0;
                    // This loop acts as a plain for loop over every index of the sorted list.
                    do {
                        if (i >= list.size())
                            break;
                        item = list.get(i);
                        DonateProduct sopproduct=              (DonateProduct)       item;
                        int msgResId=                  sopproduct.time;
                        // A product whose time is zero is skipped entirely: no view, no tag, no
                        // selection.
                        if (msgResId != 0) {
                            View optionView =                  layoutinflater.inflate(
                                            2131558613,
                                            packetActivity.containerLayout,
                                            false);
                            TextView priceText =                  (TextView)optionView.
                                              findViewById(2131363172);
                            TextView periodText =                  (TextView)optionView.
                                              findViewById(2131363127);
                            TextView descText =                  (TextView)optionView.
                                              findViewById(2131363133);
                            String price =                  sopproduct.price;
                            priceText.setText(price);
                            // The period text is the time, a space, then a string resource; time 6
                            // gives "6 " followed by that resource text.
                            String period =                  sopproduct.time + " " + App.appContext.getString(2131952138);
                            periodText.setText(period);
                            String desc =                  sopproduct.description;
                            descText.setText(desc);
                            Integer value =                  Integer.valueOf(i);
                            // The tag holds the item's index in the sorted pendingItems list, and
                            // every option view shares the activity's clickListener.
                            optionView.setTag(value);
                            View.OnClickListener onclicklistener =                  packetActivity.clickListener;
                            optionView.setOnClickListener(onclicklistener);
                            ViewGroup containerLayout =                  packetActivity.containerLayout;
                            // Each view is inserted at child index 1, so a later item lands before
                            // an earlier one: adding A then B gives [child0, B, A].
                            containerLayout.addView(optionView, 1);
                            List optionViews =                  packetActivity.optionViews;
                            optionViews.add(optionView);
                            boolean hottest =                  sopproduct.hottest;
                            // A hottest product gets its badge view shown and selectOption called
                            // with its index; if several are hottest, selectOption is called for
                            // each in sorted order.
                            if (hottest) {
                                View minView =                      optionView.findViewById(2131362329);
                                minView.setVisibility(View.VISIBLE);
                                int targetI =                      i;
                                packetActivity.selectOption(targetI);
                            }
                        }
                        i++;
                    } while (true);
                }
                return null;
            case 1:
                FileSttFragment fssttaskresult = (FileSttFragment)target;
                // Here obj must be an Integer. When helper is null nothing is shown; 42 becomes
                // "42%".
                Integer integer=                 (Integer)obj;
                MessageItem helper=              fssttaskresult.helper;
                if (helper != null) {
                    String value;
                    value =                  (new StringBuilder()).append(integer).append("%").toString();
                    helper.setValueText(value);
                }
                return null;
            default:
                EnumValues enumvalues = (EnumValues)target;
                // The same index reads both the values array and valueAt. Index 2 gives values[2]
                // + ": " + valueAt(2).text(), and an index out of range throws.
                int intValue = ((Integer)obj).intValue();
                String s = enumvalues.values[intValue] + ": " + enumvalues.valueAt(intValue).text();
                return s;
        }
    }

    public final int kind;
    public final Object target;
}
