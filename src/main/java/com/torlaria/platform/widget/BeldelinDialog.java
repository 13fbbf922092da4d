/*
 * Builds a dialog entirely in code: a dimmed full-screen backdrop centres a 300dp white card
 * holding three rows, for the title, the content and the buttons. Every view change is sent as a
 * message to a main-thread Handler, so the title, message and buttons can be set from any thread.
 * The constructor queues INIT first, so the rows exist before later updates arrive. Button clicks
 * also go through the Handler, which re-enables the button and calls the listener with this
 * dialog.
 */
package com.torlaria.platform.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlaria.platform.android.BeldelinUtil;

import java.lang.ref.WeakReference;

public class BeldelinDialog  extends BaseDialog implements DialogInterface{

	private static final String TAG = "BeldelinDialog";
	/**
	 * Message code for building the views, distinct from the row indexes 0 to 2 and from the
	 * negative DialogInterface button constants.
	 */
	private static final int INIT = -100;

	protected BeldelinDialog dialog = this;//用于在handler中返回
	protected Context mContext;
	/**
	 * Row slots: index 0 holds the title, 1 the content and 2 the button bar; each stays GONE
	 * until a view is posted to it.
	 */
	protected LinearLayout[] layout = new LinearLayout[3];
	/**
	 * Button views are keyed by their DialogInterface BUTTON_ constant, and an entry is removed
	 * when its text is empty.
	 */
	protected SparseArray<TextView> array = new SparseArray<TextView>();
	protected int btnOrientation = LinearLayout.HORIZONTAL;
	
	public BeldelinDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mContext = context;
		// initView runs later on the main looper, so the row slots are still null right after
		// construction.
		mHandler.sendEmptyMessage(INIT);//通过Handler初始化视图
	}
	
	public BeldelinDialog(Context context,boolean isVerticalBtn){
		this(context); 
		if(isVerticalBtn)
			btnOrientation = LinearLayout.VERTICAL ;
	}
	
	private void initView() {
		RelativeLayout rootLayout = new RelativeLayout(mContext);
		rootLayout.setGravity(Gravity.CENTER);
		rootLayout.setBackgroundColor(Color.BLACK);
		rootLayout.getBackground().setAlpha(40);
		setContentView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		LinearLayout cardLayout = new LinearLayout(mContext);
		cardLayout.setOrientation(LinearLayout.VERTICAL);
		cardLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewUtil.dip2px(mContext, 300), 
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// The 15dp side padding leaves a 270dp interior, which the button width formula in
		// setButton fills exactly.
		cardLayout.setPadding(ViewUtil.dip2px(mContext, 15), ViewUtil.dip2px(mContext, 12), ViewUtil.dip2px(mContext, 15), 0);
		ViewUtil.setBackground(cardLayout, ViewUtil.dip2px(mContext, 3), Color.TRANSPARENT, Color.TRANSPARENT, Color.WHITE);
		rootLayout.addView(cardLayout);
		ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < 3; i++) {
			layout[i] = new LinearLayout(mContext);
			layout[i].setLayoutParams(p);
			layout[i].setGravity(Gravity.CENTER);
			layout[i].setPadding(0,0,0, ViewUtil.dip2px(mContext, 12));
			layout[i].setVisibility(View.GONE);
			cardLayout.addView(layout[i]);
		}
	}
	@Override
	public void setTitle(CharSequence title) {
		setTitleView(ViewUtil.getTextView(mContext, title, "#567ea8", 24));
	}

	public void setMessage(CharSequence message) {
		// This goes through the overridden one-argument setContentView and lands in row 1, not in
		// Dialog's own content.
		setContentView(ViewUtil.getTextView(mContext, message, "#537fa8", 18));
	}
	

	public void setTitleView(View view) {
		// what selects the row index handled by the Handler; posting a null view hides that row.
		Message msg = new Message();
		msg.what = 0;
		msg.obj = view;
		mHandler.sendMessage(msg);		
	}
	@Override
	public void setContentView(View view) {
		Message msg = new Message();
		msg.what = 1;
		msg.obj = view;
		mHandler.sendMessage(msg);
	}
	public void setBottomView(View view) {
		Message msg = new Message();
		msg.what = 2;
		msg.obj = view;
		mHandler.sendMessage(msg);
	}
	public void setPositiveButton(CharSequence text, OnClickListener listener) {
		setButton(BUTTON_POSITIVE, text, true, listener);
	}
	public void setPositiveButton(CharSequence text, boolean autoDismiss, OnClickListener listener) {
		setButton(BUTTON_POSITIVE, text, autoDismiss, listener);
	}
	public void setNeutralButton(CharSequence text,OnClickListener listener) {
		setButton(BUTTON_NEUTRAL, text, true, listener);
	}
	public void setNegativeButton(CharSequence text,OnClickListener listener) {
		setButton(BUTTON_NEGATIVE, text, true, listener);
	}
	public void setNegativeButton(CharSequence text, boolean autoDismiss, OnClickListener listener) {
		setButton(BUTTON_NEGATIVE, text, autoDismiss, listener);
	}
	
	protected void setButton(int which,CharSequence text,boolean autoDismiss,final OnClickListener listener){
		// Off the main thread the whole call is re-posted to the main Handler, so setButton
		// touches the SparseArray and the views only on the main thread.
		if(Looper.myLooper() != Looper.getMainLooper()){
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					setButton(which, text, autoDismiss, listener);
				}
			});
			return;
		}
		// Empty or null text removes that button; either way the bar below is rebuilt from the
		// buttons that remain.
		if(TextUtils.isEmpty(text))
			array.remove(which);
		else {
			int width = isVertical()?ViewGroup.LayoutParams.MATCH_PARENT:ViewGroup.LayoutParams.WRAP_CONTENT;
			TextView tv = ViewUtil.getTextButton(mContext,text,"#5d86b1",18,width,42);
			final int w = which;
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The button stays unclickable until the Handler re-enables it, so a double
					// tap cannot queue the listener twice.
					view.setClickable(false);
					Message msg = new Message();
					msg.what = w;
					msg.obj = listener;
					mHandler.sendMessage(msg);
					// With autoDismiss the dialog is dismissed here, before the queued listener
					// runs.
					if(autoDismiss)
						dialog.dismiss();
				}
			});
			array.put(which,tv);
		}
		LinearLayout llayout = new LinearLayout(mContext);
		llayout.setOrientation(btnOrientation);
		if(isVertical()){
			llayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		int len = array.size();
		// Horizontal buttons share one width with 10dp gaps between them. For 2 buttons,
		// (280-20)/2 = 130dp each, and 2×130 + 10 = 270dp fills the card interior. For 3 buttons,
		// integer division gives 250/3 = 83dp.
		int w = ViewUtil.dip2px(mContext, len > 0 ? (280 - 10*len)/len : 90);
		// Buttons are always laid out positive, neutral, negative, whatever order they were set
		// in.
		int[] buttonOrder = new int []{BUTTON_POSITIVE,BUTTON_NEUTRAL,BUTTON_NEGATIVE};
		int i = 0;
		for (int j = 0; j < buttonOrder.length; j++) {
			int n = buttonOrder[j];
			if(array.get(n) != null){
				i++;
				if(isVertical()){
					if(i > 1)
						((LinearLayout.LayoutParams)array.get(n).getLayoutParams())
						.topMargin = ViewUtil.dip2px(mContext, 10);
				}else
				{
					array.get(n).setWidth(w);//设置控件宽度以保证按钮宽度一致
					if(i > 1)
						((LinearLayout.LayoutParams)array.get(n).getLayoutParams())
						.leftMargin = ViewUtil.dip2px(mContext, 10);
				}
				// A view can have only one parent, so the previous bar holding it is emptied
				// before the view joins the new bar.
				if(array.get(n).getParent() != null)
					((LinearLayout)array.get(n).getParent()).removeAllViews();
				llayout.addView(array.get(n));
			}
		}
		setBottomView(llayout);
	}
	private boolean isVertical(){
		return this.btnOrientation == LinearLayout.VERTICAL;
	}
	private Handler mHandler = new Handler(Looper.getMainLooper()){
		WeakReference<DialogInterface> dialogRef = new WeakReference<DialogInterface>(dialog);
	    @Override
	    public void handleMessage(Message msg) {
			switch (msg.what) {
			case INIT:
				initView();
				break;
			case BUTTON_POSITIVE:
			case BUTTON_NEGATIVE:
			case BUTTON_NEUTRAL:
				BeldelinUtil.logd(TAG, "handleMessage:"+msg);
				// First re-enables the button that was disabled in its click handler, then passes
				// this dialog and the button constant to the listener.
				array.get(msg.what).setClickable(true);
				if(msg.obj != null)
					((OnClickListener)msg.obj).onClick(dialogRef.get(), msg.what);
				break;
			case 0:
			case 1:
			case 2:
				LinearLayout l = layout[msg.what];
				// l is null only if INIT has not run yet. A non-null view refills and shows the
				// row, and a null view hides it.
				if(l != null && msg.obj != null){
					View view = (View)msg.obj;
					l.removeAllViews();
					l.addView(view);
					l.setVisibility(View.VISIBLE);
				}else if(l != null){
					l.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}
	        
	    }
	};
	/**
	 * Rounds to the nearest pixel, so 10dp at density 2.75 gives (int)(27.5 + 0.5) = 28.
	 */
	public int dip2px(Activity activity,int dp) {
        final float scale = activity.getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);
    }
}
