// Stand-in for the iFlytek speech SDK's RecognizerResult: the text a session recognized.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String mText;

    public RecognizerResult(String text) {
        mText = text;
    }

    public String getResultString() {
        return mText;
    }
}
