/*
 * Shows a message through the MDToast library; the four methods differ only in the integer passed
 * as the third argument to makeText.
 */
package com.dalvazo.gismapper.utility;

import android.content.Context;

import com.valdesekamdem.library.mdtoast.MDToast;

public class CommonToast {

    public void mdToast(Context context,String errString)
    {
        // Uses the library's LENGTH_LONG constant, while the other methods pass bare integer
        // literals in that position.
        MDToast.makeText(context, errString, MDToast.LENGTH_LONG).show();
    }

    public void mdToastWarning(Context context,String errString)
    {
        MDToast.makeText(context, errString, 2).show();
    }

    public void mdToastInfo(Context context,String errString)
    {
        MDToast.makeText(context, errString, 0).show();
    }

    public void mdToastError(Context context,String errString)
    {
        MDToast.makeText(context, errString, 3).show();
    }
}
