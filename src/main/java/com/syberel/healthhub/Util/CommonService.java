package com.syberel.healthhub.Util;

import android.app.Activity;
import android.util.Base64;

import com.syberel.healthhub.R;

/**
 * Common code used for multiple classes
 */
public class CommonService {

    //**********************************************************************************************
    //                                    Authorization Methods
    //**********************************************************************************************
    /**
     * Builds the base64 encoded value for Basic authorization; the result is not returned
     */
    public void GetBasicAuthorization(Activity activity) {
        // Base64.DEFAULT ends its output with a line break, which is stripped so the value fits on
        // one header line; "u:p" becomes "Basic dTpw".
        String.format("Basic %s", Base64.encodeToString(String.format("%s:%s", activity.getString(R.string.authorization_userName), activity.getString(R.string.authorization_password)).getBytes(), Base64.DEFAULT)).replaceAll("\n", "");
    }
}
