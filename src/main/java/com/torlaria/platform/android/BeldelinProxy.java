/*
 * Keeps one process-wide facade that routes game calls to a single BeldelinProxyStub chosen at
 * startup. onCreate or init loads the meta-data through TorlaRia, then initStub tries a channel
 * class named by "Beldelin.channel" and falls back to BeldelinProxyStubImpl. Most calls check for
 * a non-null activity and stub, then post the stub call with runOnUiThread, so the stub runs on
 * the main thread whichever thread the game calls from. Optional stub methods are reached by
 * reflection and skipped when the stub does not declare them. Calls guarded by a null-stub check
 * do nothing until onCreate or init has run.
 */
package com.torlaria.platform.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton facade that forwards game-facing SDK calls to one BeldelinProxyStub, either a
 * channel-specific one or the default BeldelinProxyStubImpl.
 */
public class BeldelinProxy {

	/**
	 * The only gameInfo key that setGameInfo stores; every other key is ignored.
	 */
	public static final String YSDK_LOGIN_TYPE = "ysdk_login";
	private static final String TAG= "BeldelinProxy";
	/**
	 * Created eagerly when the class loads; the private constructor keeps this the only instance.
	 */
	private static final BeldelinProxy instance = new BeldelinProxy();
	/**
	 * Written only by the deprecated setRoleInfo; submitRoleInfo takes its own Bundle and does not
	 * touch this field.
	 */
	public Bundle roleInfo = new Bundle();
	/**
	 * Null until setPurchaseSuccessListener builds the wrapper; this class only assigns it and
	 * never calls it.
	 */
	public TorlaRia.PurchaseListener purchaseListener;
	/**
	 * Only stored here; nothing in this class invokes it.
	 */
	public TorlaRia.LogoutListener logoutListener;
	/**
	 * Public and assigned by initStub only while null, so a stub set before onCreate or init is
	 * kept.
	 */
	public BeldelinProxyStub stub;
    /**
     * Held weakly so the facade does not keep a destroyed activity in memory. init, doLogin,
     * reLogin, purchase and onResume refresh it, and isRunning reads it.
     */
    WeakReference<Activity> activityWeakRef;
    /**
     * Returns the shared TorlaRia.metaData bundle itself, so the clear in onDestroy is seen by
     * every caller.
     */
    public Bundle getMetaData() {
		return TorlaRia.metaData;
	}

	public boolean canChangeAccount() {
		// Defaults to true when the meta-data has no "Beldelin.canChangeAccount" key, so only an
		// explicit false disables account switching.
		if (getMetaData().containsKey("Beldelin.canChangeAccount")) {
			return getMetaData().getBoolean("Beldelin.canChangeAccount");
		}
		return true;
	}

	public static BeldelinProxy getInstance() {
		return instance;
	}

	private BeldelinProxy() {
	}
	private Long start = 0L;
	public Bundle gameInfo = new Bundle();

    public void setGameInfo(String key,Object object) {
        // The value must be an Integer: for example setGameInfo("ysdk_login", 2) stores int 2,
        // while a String value throws ClassCastException and null throws on unboxing.
        if(YSDK_LOGIN_TYPE.equals(key)){
            gameInfo.putInt(YSDK_LOGIN_TYPE,(Integer) object);
        }
    }
	/**
	 * Called from both onCreate and init; once a stub exists, the second call changes nothing.
	 */
	private void initStub(Context context) {

		String channelName = getMetaData().getString("Beldelin.channel");
		// A channel stub is loaded only once: a non-empty channel name without "beldelin" builds the
		// class name, e.g. "abc" gives
		// com.beldelin.platform.android.gamecenter.abc.BeldelinProxyStubImpl4abc.
		if(channelName!=null && !"".equals(channelName) && !channelName.contains("beldelin") && stub == null) {
            try {
                // Needs a public no-argument constructor. A missing class, a failing constructor
                // or a failed cast is logged, and the fallback below then applies.
                stub = (BeldelinProxyStub) Class.forName(
                        "com.beldelin.platform.android.gamecenter." + channelName + ".BeldelinProxyStubImpl4" + channelName).newInstance();
            } catch (Exception e) {
                BeldelinUtil.logd(TAG, "Beldelin.channel:"+e.getMessage());
            }
        }
		// fall back to the default stub when no channel stub could be loaded
		if(stub == null) {
			stub = new BeldelinProxyStubImpl();
		}

	}

	/**
	 * this should be called in the application's onCreate
	 */
	public void onCreate(Application context) {

        // Meta-data must be loaded before initStub, which reads "Beldelin.channel" from it.
        TorlaRia.initMetaData(context);
        initStub(context);

		if (stub != null) {
			stub.onCreate(context);
		}
	}

	/**
	 * init sdk
	 */
	public void init(final Activity activity, final TorlaRia.initCallback initCallback) {

		// The activity is recorded before the stub is loaded, so isRunning is already true while
		// init is in progress.
		activityWeakRef = new WeakReference<Activity>(activity);
		TorlaRia.initMetaData(activity);
		initStub(activity);
		// The wrapper passes code and object through unchanged; a null initCallback throws only
		// when the stub completes.
		stub.init(activity, new TorlaRia.initCallback() {
			@Override
			public void onComplete(int code, Object object) {
				initCallback.onComplete(code, object);
			}
		});

	}

	/**
	 * set logout listener
	 * 
	 * @param logoutListener
	 */
	public void setLogoutListener(final TorlaRia.LogoutListener logoutListener) {
		this.logoutListener = logoutListener;
	}

	/**
	 * do login
	 * 
	 * @param activity
	 *            current application current activity
	 * @param loginListener
	 *            login listener
	 */
	public void doLogin(final Activity activity, final TorlaRia.LoginListener loginListener) {
		// With a null activity or stub the call returns silently, and loginListener is never
		// called.
		if (activity != null && stub != null) {
			activityWeakRef = new WeakReference<Activity>(activity);
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					stub.doLogin(activity, new TorlaRia.LoginListener() {
						@Override
						public void onComplete(int retCode, String msg, BeldelinEntity userEntity) {
							loginListener.onComplete(retCode, msg, userEntity);

						}
					});
				}
			});

		}

	}

	public void setBeldelinServerId(String beldelinServerId,Context context) {
		BeldelinUtil.logd(TAG, "setBeldelinServerId:"+beldelinServerId);
		// The server id reaches TorlaRia first, so it is set even when the stub has no hook.
		TorlaRia.initServer(beldelinServerId,context);
		// getDeclaredMethod looks only at the stub's own class, so a hook inherited from a
		// superclass is not found.
		try {
			// Optional hook: only stubs that declare setBeldelinServerId get it; getDeclaredMethod
			// throws when it is absent and the exception is swallowed, so the null check never
			// decides anything.
			Method method = stub.getClass().getDeclaredMethod("setBeldelinServerId", String.class);
			method.setAccessible(true);
			if(method != null) {
				method.invoke(stub, beldelinServerId);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * change account by user
	 * 
	 * @param activity
	 *            current application current activity
	 * @param loginListener
	 *            login listener
	 */
	public void reLogin(final Activity activity, final TorlaRia.LoginListener loginListener) {
		if (activity != null && stub != null) {
			// Checked here so the missing listener is reported now, not later from inside the
			// UI-thread callback.
			if (loginListener == null ){
				BeldelinUtil.logd(TAG, "relogin error loginListener is null");
				return;
			}
			activityWeakRef = new WeakReference<Activity>(activity);
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					stub.reLogin(activity, new TorlaRia.LoginListener() {
						@Override
						public void onComplete(final int retCode, final String msg,
                                               final BeldelinEntity userEntity) {
							// The login result is held until the update check calls back.
							// updateCode and updateDesc are discarded, and the game receives the
							// stub's original retCode, msg and entity.
							BeldelinUpdater.getInstance().checkUpdate(activity, new BeldelinUpdater.Callback() {
								@Override
								public void onComplete(int updateCode, String updateDesc) {
									loginListener.onComplete(retCode, msg, userEntity);
								}
							});
							
						}
					});
				}
			});

		}
	}

	/**
	 * 
	 * @param roleInfo
	 *            info of the role the current user entered
	 */

	@Deprecated
	public void setRoleInfo(Bundle roleInfo) {
		BeldelinUtil.logd(TAG, "setRoleInfo");
		// Keeps the caller's Bundle itself, so later changes the caller makes to it show up here.
		this.roleInfo = roleInfo;
	}
	
	public void submitRoleInfo(Activity activity, Bundle roleInfo) {
		BeldelinUtil.logd(TAG, "submitRoleInfo:" + roleInfo);
		// TorlaRia receives the role info even when the stub lacks the optional hook. A stub
		// without it only logs the NoSuchMethodException message.
		TorlaRia.sendRoleInfo(activity, roleInfo);
		try {
			Method method = stub.getClass().getDeclaredMethod("submitRoleInfo", Activity.class, Bundle.class);
			if(method != null) {
				method.setAccessible(true);
				method.invoke(stub, activity, roleInfo);
			}
		} catch (Exception e) {
			BeldelinUtil.logd(TAG, "submitRoleInfo error:" + e.getMessage());
		}
	}

    /**
     *
     * @param activity
     * @param purchaseDialogListener
     */
    public void purchase(final Activity activity, final String itemName, final String goods_id, final String goods_type, final int amount, final int ratio, final String partnersOrderId,final TorlaRia.PurchaseDialogListener purchaseDialogListener) {
        if (activity != null && stub != null) {
            activityWeakRef = new WeakReference<Activity>(activity);
			List<String> infoList = new ArrayList<String>();
			// Builds a bare fragment with no braces or outer quotes; for example, amount 600 gives
			// price":"600. It is set before the UI post, so it is in place when the stub's
			// purchase runs.
			infoList.add("price\":\"" + amount);
			TorlaRia.setPayOrderExt(infoList);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
					stub.purchase(activity, itemName, goods_id, goods_type, amount, ratio, partnersOrderId, purchaseDialogListener);
                }
            });
        }
    }
	/**
	 *
	 * set purchase success listener ,
	 * @param purchaseSuccessListener
	 */
	public void setPurchaseSuccessListener(final TorlaRia.PurchaseListener purchaseSuccessListener) {

		// TorlaRia gets the game's raw listener, while the wrapper stored in purchaseListener
		// applies the code mapping below.
		TorlaRia.setPurchaseSuccessListener(purchaseSuccessListener);

        purchaseListener=new TorlaRia.PurchaseListener() {
			@Override
			public void onComplete(int resultCode, String msg) {
				// Code 0 reports the order to orderListUtil, with msg as "oid" and the
				// "payChannel" conf param as "channel", and does not reach the game listener.
				if(resultCode==0&&TorlaRia.orderListUtil != null){
					Bundle bundle=new Bundle();
					bundle.putString("channel", BeldelinConf.getParam("payChannel"));
					bundle.putString("oid", msg);
					TorlaRia.orderListUtil.platFormPurchase(bundle, null);
				}
				// Only codes of 100 and above reach the game, shifted down by 100: 100 gives 0 and
				// 105 gives 5. Codes from 1 to 99 and negative codes are not forwarded.
				if(resultCode>=100){
					purchaseSuccessListener.onComplete(resultCode-100,msg);
				}
			}
		};

	}

    /**
     * Does not use the stub, so it works before init; an exception while building or showing the
     * dialog is swallowed and the listener is not called.
     */
    public void showWeb(final Activity activity, final String url,final TorlaRia.DialogListener listener) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    BeldeLinLoginDialog dialog = new BeldeLinLoginDialog(activity, url);
                    dialog.showWeb(listener);
                }catch (Exception e){

                }
            }
        });
    }


	/**
	 * do exit action when user back press or game require
	 * 
	 * @param activity
	 *            current activity
	 * 
	 */
	public void exit(final Activity activity, final TorlaRia.ExitCallback exitCallback) {
		// A null activity returns without calling exitCallback at all.
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
			    // Checked inside the UI task, so the stub state at run time decides the path, not
			    // the state at call time.
			    if(stub == null){
                    exitCallback.onNodialog();
                }else{
					stub.exit(activity, exitCallback);
				}
			}
		});
		
	}
	public void onNewIntent(final Activity activity, final Intent intent) {
		if (activity != null && stub != null) {			
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						// onNewIntent and onStart are optional hooks; when one is absent or
						// throws, the exception is swallowed without a log.
						Method method = stub.getClass().getDeclaredMethod("onNewIntent", Activity.class, Intent.class);
						method.setAccessible(true);
						if (method != null) {
							method.invoke(stub, activity, intent);
						}
					} catch (Exception e) {
					}
				}
			});
		}
	}

	public void onStart(final Activity activity) {
        if (activity != null && stub != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						Method method = stub.getClass().getDeclaredMethod("onStart", Activity.class);
						method.setAccessible(true);
						if (method != null) {
							method.invoke(stub, activity);
						}
					} catch (Exception e) {
					}
				}
			});
		}
	}

	public void onStop(final Activity activity) {
        if (activity != null && stub != null) {		
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					stub.onStop(activity);
				}
			});
		}
	}
	
	public void onResume(final Activity activity) {
		if (activity != null && stub != null) {
			// Only onResume among the lifecycle calls refreshes the weak reference, so the last
			// resumed activity is the one isRunning checks.
			activityWeakRef = new WeakReference<Activity>(activity);
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					stub.onResume(activity);
				}
			});
		}
	}

	public void onPause(final Activity activity) {
		if (activity != null && stub != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					stub.onPause(activity);
				}
			});
		}
	}

	public void onRestart(final Activity activity) {
		if (activity != null && stub != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					stub.onRestart(activity);
				}
			});
		}
	}

	public void onDestroy(final Activity activity) {
		if (activity != null && stub != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					stub.onDestroy(activity);
					// Runs after the stub's own onDestroy has returned.
					BeldelinToastUtil.hideProgressDialog();
					// Meta-data and config are wiped on destroy unless "Beldelin.notClearInfo" is
					// set; that flag is one-shot and reset to false so the next destroy clears.
					if(!getMetaData().getBoolean("Beldelin.notClearInfo")){
						getMetaData().clear();
						BeldelinConf.getBundle("").clear();
					}else{
						getMetaData().putBoolean("Beldelin.notClearInfo",false);
					}
				}
			});
		}
	}

	public void onActivityResult(final Activity activity, final int requestCode, final int resultCode,
			final Intent data) {
		if (activity != null && stub != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					stub.onActivityResult(activity, requestCode, resultCode, data);
				}
			});
		}
	}

	boolean isRunning() {
		// True only when an activity was recorded, has not been garbage-collected and is not
		// finishing; before init or any login call it returns false.
		if (activityWeakRef != null && activityWeakRef.get() != null && !activityWeakRef.get().isFinishing()) {
			return true;
		} else {
			return false;
		}
	}

}
