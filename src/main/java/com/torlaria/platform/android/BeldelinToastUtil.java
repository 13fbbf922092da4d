/*
 * Shows toasts and progress dialogs from any thread by posting the work to a Handler on the main
 * looper, with at most one toast, one titled ProgressDialog and one BeldelinProgressDialog held in
 * static fields. The toast is reused, so each new message replaces the one on screen. Showing a
 * dialog first dismisses the earlier one of the same kind. hideProgressDialog dismisses both kinds
 * at once on the calling thread, then again in a posted runnable. That second pass also catches a
 * show that was posted earlier but has not yet run.
 */
package com.torlaria.platform.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.torlaria.platform.widget.BeldelinProgressDialog;

/**
 * ToastUtils
 */
public class BeldelinToastUtil {
	/**
	 * Bound to the main looper, so every posted runnable runs on the UI thread whatever thread
	 * calls in; being public and non-final, it can be replaced or nulled, which is why each method
	 * recreates it when null.
	 */
	public static Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast=null;
    private static ProgressDialog pd=null;
    private static BeldelinProgressDialog kpd=null;
    /**
     * Guards toast, pd and kpd inside posted runnables and in the first pass of hideProgressDialog.
     */
    private static Object synObj=new Object();

    /**
     * Uses Toast.LENGTH_LONG as the duration.
     */
    public static void showMessage(final Context act, final String msg){
    	showMessage(act,msg, Toast.LENGTH_LONG);
    }

    /**
     * Toast
     *
     * @param act
     * @param msg
     */
    public static void showMessage(final Context act, final String msg,
        final int len) {
    	if(handler == null){
    		handler = new Handler(Looper.getMainLooper());
    	}
    	handler.post(new Runnable() {
            @Override
            public void run() {
            	// A null context or message drops the request without any feedback, and any
            	// exception from building or showing the toast is swallowed.
            	if (act != null && msg != null) {
                    try{
                    	synchronized(synObj){
                    		// The reused toast is built on the application context of the first
                    		// caller; later calls only change its text and duration.
                    		if(toast==null){
                        		toast=Toast.makeText(act.getApplicationContext(), msg, len);
                        	}else{
                        		toast.setText(msg);
                        		toast.setDuration(len);
                        	}
                        	toast.show();
                    	}
                    }catch(Exception e){
                    }
                }
            }
        });
       
    }

    /**
     * 弹出等待框
     *
     * @param msg
     */
    public static void showProgressDialog(final Context act, final String title,
        final String msg) {
    	if(handler == null){
    		handler = new Handler(Looper.getMainLooper());
    	}
    	handler.post(new Runnable() {
            @Override
            public void run() {
            	 if (act != null && title != null && msg != null) {
                     try{
                    	 synchronized(synObj){
                    		 // An empty title selects BeldelinProgressDialog, which takes only the
                    		 // message; any other title uses a titled ProgressDialog.
                    		 if("".equals(title)){
                    			 // Dismissing the old dialog before creating the new one keeps one
                    			 // of each kind on screen; showing one kind leaves any dialog of
                    			 // the other kind untouched.
                    			 if(kpd!=null){
                    				 kpd.dismiss();
                    				 kpd=null;
                    			 }
                    			 kpd=new BeldelinProgressDialog(act,msg);
                    			 kpd.show();
                    		 }else{
                    			 if(pd!=null){
                            		 pd.dismiss();
                            		 pd=null;
                            	 }
                        		 // Unlike the toast, the dialog is built on the passed context
                        		 // itself, not its application context.
                        		 pd=new ProgressDialog(act);//再次创建对话框
                            	 pd.setTitle(title);
                            	 pd.setMessage(msg);
                            	 pd.setCanceledOnTouchOutside(false);
                            	 pd.show();//然后显示创建的对话框
                    		 }
                    	 }
                         
                     }catch(Exception e){
                     }
                 }
            }
        });

    }

    /**
     * 隐藏等待框
     */
    public static void hideProgressDialog() {
        // This first dismissal runs on the caller's thread under the lock; exceptions from it
        // are swallowed.
        synchronized (synObj) {
            if (pd != null) {
                try {
                    pd.dismiss();
                    pd = null;
                } catch (Exception e) {
                }
            }
            if (kpd != null) {
                try {
                	kpd.dismiss();
                	kpd = null;
                } catch (Exception e) {
                }
            }
        }
        if(handler == null){
    		handler = new Handler(Looper.getMainLooper());
    	}
    	// showProgressDialog only posts its work, so a show called just before this hide may not
    	// have run yet; this runnable queues behind it on the same looper and dismisses what it
    	// created.
    	handler.post(new Runnable() {
            @Override
            public void run() {
            	try{
            		synchronized(synObj){
            			// Here the field is cleared even when dismiss throws, whereas in the first
            			// pass a throwing dismiss leaves the field set, and this pass retries it.
            			if(pd!=null){
                			try{
                				pd.dismiss();
                			}catch(Exception e){
                			}
                			pd=null;
                		}
                		if(kpd!=null){
                			try{
                				kpd.dismiss();
                			}catch(Exception e){
                			}
                			kpd=null;
                		}
            		}
            	}catch(Exception e){
            	}
            	
            }
        });
       
    }
}
