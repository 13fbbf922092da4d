package com.torlaria.platform.widget.usercenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.torlaria.platform.android.BeldelinEntity;
import com.torlaria.platform.android.SwiftLang;
import com.torlaria.platform.android.TorlaRia;
import com.torlaria.platform.android.TorlaRia.DialogListener;
import com.torlaria.platform.widget.view.BeldelinBindDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The native user center: a list of the logged-in account's actions. Each opens the bind dialog
 * (marked as opened from the user center) on its page: bind the phone or e-mail while it is not
 * bound, unbind it while it is bound and its unbind switch (TorlaRia.UNBIND_MOBILE,
 * UNBIND_EMAIL) is on. The listener hears onComplete once: the bind dialog's result when it
 * closes, 0 "close" when the list is closed, -10 when nobody is logged in and -1 without an
 * activity.
 */
public class UserCenterUtil {

	private static final int BIND_PHONE = 1;
	private static final int UNBIND_PHONE = 2;
	private static final int BIND_EMAIL = 3;
	private static final int UNBIND_EMAIL = 4;

	private static UserCenterUtil instance;

	public static synchronized UserCenterUtil getInstance() {
		if (instance == null)
			instance = new UserCenterUtil();
		return instance;
	}

	public void openUserCenter(Context context, final DialogListener listener) {
		if (!(context instanceof Activity)) {
			report(listener, -1, "User center needs an activity");
			return;
		}
		if (TextUtils.isEmpty(TorlaRia.getAccessToken())) {
			report(listener, -10, "Please login first");
			return;
		}
		final Activity activity = (Activity) context;
		final SwiftLang lang = SwiftLang.getInstance();
		final List<Integer> actions = new ArrayList<Integer>();
		List<String> names = new ArrayList<String>();
		if (!TorlaRia.getMobileBindState()) {
			actions.add(BIND_PHONE);
			names.add(lang.messageBindTxt());
		} else if (TorlaRia.UNBIND_MOBILE) {
			actions.add(UNBIND_PHONE);
			names.add(lang.unbindTitle() + " " + lang.mobileTxt());
		}
		if (!TorlaRia.getEmailBindState()) {
			actions.add(BIND_EMAIL);
			names.add(lang.emailBindTxt());
		} else if (TorlaRia.UNBIND_EMAIL) {
			actions.add(UNBIND_EMAIL);
			names.add(lang.unbindTitle() + " " + lang.emailTxt());
		}

		new AlertDialog.Builder(activity)
				.setTitle(lang.userNameTxt() + ": " + TorlaRia.getUname())
				.setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						openBindPage(activity, actions.get(which), listener);
					}
				})
				.setNegativeButton(lang.cancelTxt(), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						report(listener, 0, "close");
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						report(listener, 0, "close");
					}
				})
				.show();
	}

	private void openBindPage(Activity activity, int action, final DialogListener listener) {
		BeldelinBindDialog bind = new BeldelinBindDialog(activity, new TorlaRia.LoginListener() {
			@Override
			public void onComplete(int retCode, String retMsg, BeldelinEntity userInfo) {
				report(listener, retCode, retMsg);
			}
		});
		bind.setFromUserCenter(true);
		bind.show();
		switch (action) {
		case BIND_PHONE:
			bind.showPhoneBindView();
			break;
		case UNBIND_PHONE:
			bind.showPhoneUnbindView();
			break;
		case BIND_EMAIL:
			bind.showEmailBindView();
			break;
		case UNBIND_EMAIL:
			bind.showEmailUnbindView();
			break;
		}
	}

	private static void report(DialogListener listener, int code, String msg) {
		if (listener != null)
			listener.onComplete(code, msg);
	}
}
