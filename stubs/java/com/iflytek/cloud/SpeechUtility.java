// Stand-in for the iFlytek speech SDK's SpeechUtility (the vendor's library is not served here):
// keeps the parameters ("appid=...") the app starts the speech service with.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility sUtility;

    private final String mParams;

    private SpeechUtility(String params) {
        mParams = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        sUtility = new SpeechUtility(params);
        return sUtility;
    }
}
