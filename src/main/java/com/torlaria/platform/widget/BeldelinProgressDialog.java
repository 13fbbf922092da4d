/*
 * Shows a modal busy indicator: a translucent full-screen dialog with a faint black overlay,
 * centring a rounded dark panel that holds a small spinner and, unless the message is the empty
 * string, a white label. onCreate builds the overlay root and then calls setupContent to fill it,
 * and every size passes through dip2px so it scales with screen density.
 */
package com.torlaria.platform.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BeldelinProgressDialog extends BaseDialog{
	private String msg;
	private Context mContext;
	public BeldelinProgressDialog(Context context, String msg) {
		// The translucent full-screen theme lets the dim overlay built in onCreate show the screen
		// beneath it.
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.msg=msg;
		this.mContext=context;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);  
        requestWindowFeature(Window.FEATURE_NO_TITLE);  
        RelativeLayout mLayout = new RelativeLayout(mContext);
        mLayout.setGravity(Gravity.CENTER);
        mLayout.setBackgroundColor(Color.BLACK); 
        // An alpha of 40 out of 255 makes the black overlay about 16% opaque, so it dims the
        // screen rather than hiding it.
        mLayout.getBackground().setAlpha(40); 
        setContentView(mLayout,new android.view.ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        setupContent(mLayout);
	}
	private void setupContent(RelativeLayout mLayout) {
		LinearLayout mContentLayout = new LinearLayout(mContext);
		mContentLayout.setOrientation(LinearLayout.HORIZONTAL);
		mContentLayout.setGravity(Gravity.CENTER_VERTICAL);
		mContentLayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		mContentLayout.setPadding(dip2px(5), dip2px(5), dip2px(5), dip2px(5));
		GradientDrawable background=new GradientDrawable();
		background.setColor(Color.parseColor("#424242"));
		background.setCornerRadius(dip2px(6));
		mContentLayout.setBackgroundDrawable(background);
        ProgressBar mProgressBar = new ProgressBar(mContext);
        mProgressBar.setLayoutParams(new LinearLayout.LayoutParams(dip2px(20),dip2px(20)));
        mContentLayout.addView(mProgressBar);
        // Only an exactly empty message drops the label; a null msg is not equal to "" and still
        // gets a TextView.
        if(!"".equals(msg)){
        	TextView mTextView = new TextView(mContext);
            mTextView.setText(msg);  
            mTextView.setHeight(dip2px(24));
            mTextView.setTextSize(14);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setPadding(dip2px(5), 0, 0, 0);
            mTextView.setTextColor(Color.WHITE);
            mContentLayout.addView(mTextView);
        }
        mLayout.addView(mContentLayout);
	}
	/**
	 * Rounds to the nearest pixel: 5 dip at density 2.75 gives 13.75 + 0.5 = 14.25, which the cast
	 * turns into 14.
	 */
	private int dip2px(int dip){
		float density = getContext().getResources().getDisplayMetrics().density;
		return (int)(dip * density + 0.5f);
	}
}
