/*
 * Show listener for BottomSheetPicker; it keeps a reference to the picker, but its onShow does
 * nothing, so showing the sheet triggers no extra work.
 */
package app.dialog;

import android.content.DialogInterface;

public final class BottomSheetShowListener
    implements DialogInterface.OnShowListener
{
    public final BottomSheetPicker sheet;

    public BottomSheetShowListener(BottomSheetPicker bottomsheetpicker)
    {
        sheet = bottomsheetpicker;
    }

    @Override
    public final void onShow(DialogInterface dialoginterface)
    {
    }
}
