// Stand-in for the MDToast library (com.valdesekamdem.library:md-toast), which no Maven
// repository serves. Only the members the app calls; each call shows a plain android Toast.
package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.widget.Toast;

public class MDToast {

    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    private final Toast toast;

    private MDToast(Toast toast) {
        this.toast = toast;
    }

    public static MDToast makeText(Context context, String message) {
        return makeText(context, message, Toast.LENGTH_SHORT);
    }

    // The app passes either LENGTH_LONG or a message type (0 info, 2 warning, 3 error); only
    // LENGTH_LONG makes the toast long.
    public static MDToast makeText(Context context, String message, int duration) {
        return new MDToast(Toast.makeText(context, message,
                duration == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
    }

    public void show() {
        toast.show();
    }
}
