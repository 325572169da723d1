// Stand-in for airsaid PickerView (com.airsaid.library:pickerview): the option picker dialog. AddressActivity
// only constructs it (its address choice goes through BottomDialog), so the stand-in is the bare dialog.
package com.airsaid.pickerviewlibrary;

import android.app.Dialog;
import android.content.Context;

public class OptionsPickerView extends Dialog {

    public OptionsPickerView(Context context) {
        super(context);
    }
}
