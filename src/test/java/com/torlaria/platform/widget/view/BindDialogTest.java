package com.torlaria.platform.widget.view;

import static com.torlaria.platform.widget.view.LoginDialogTest.click;
import static com.torlaria.platform.widget.view.LoginDialogTest.type;
import static com.torlaria.platform.widget.view.LoginDialogTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.beldelin.TestSupport;
import com.beldelin.sdk.R;
import com.beldelin.spark.SparkSDK;
import com.beldelin.stub.PlatformServer;
import com.torlaria.platform.android.SwiftLang;
import com.torlaria.platform.android.TorlaRia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The bind dialog: its list, an official bind through it, and an unbind page of the user center. */
@RunWith(RobolectricTestRunner.class)
public class BindDialogTest {

	private final SwiftLang s = SwiftLang.getInstance();

	@Test
	public void bindListBindsAnOfficialAccount() throws Exception {
		Activity a = TestSupport.launch();
		SparkSDK.Login("");
		TestSupport.awaitUnity("OnLoginSuccess");
		TorlaRia.BeldelinAppBind(a, new LoginDialogTest.Result());
		ShadowLooper.idleMainLooper();
		View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertNotNull(withText(root, "UID:" + TorlaRia.getUserEntity().getUserId()));
		click((View) withText(root, s.accountBindTxt()).getParent());
		List<EditText> fields = edits(root);
		final String name = "b" + (System.nanoTime() % 1000000000L);
		type(fields.get(0), name);
		type(fields.get(1), "secret1");
		click(root.findViewWithTag("OKBTN"));
		TestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return name.equals(TorlaRia.getUserEntity().getOfficialName());
			}
		});
	}

	@Test
	public void phoneUnbindPageUnbindsThePhone() throws Exception {
		Activity a = TestSupport.launch();
		LoginDialogTest.Result r = new LoginDialogTest.Result();
		TorlaRia.BeldelinAppLogin(a, r);
		ShadowLooper.idleMainLooper();
		BeldelinLoginDialog4new d = (BeldelinLoginDialog4new) ShadowDialog.getLatestDialog();
		String pic = PlatformServer.lastPictureCode();
		click((View) withText(d.mainLayout, s.messageLoginTxt()).getParent());
		LoginDialogTest.awaitPictureAfter(pic);
		final String to = d.countryCodeStr + "-" + LoginDialogTest.phoneFor(a, d.countryCodeStr);
		type(d.findViewById(R.id.pic_code), PlatformServer.lastPictureCode());
		type(d.findViewById(R.id.phone_tv), to.substring(to.indexOf('-') + 1));
		click(d.findViewById(R.id.send_btn));
		type(d.findViewById(R.id.phone_code_tv), awaitCode(to));
		click(d.findViewById(R.id.enter_bt));
		assertEquals(0, r.await());
		assertEquals(true, TorlaRia.getMobileBindState());

		TorlaRia.setUnbindSwitch(true);
		try {
			TorlaRia.showAppUserCenter(a, null);
			ShadowLooper.idleMainLooper();
			pic = PlatformServer.lastPictureCode();
			Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
			ShadowLooper.idleMainLooper();
			View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
			LoginDialogTest.awaitPictureAfter(pic);
			List<EditText> fields = edits(root);
			type(fields.get(1), PlatformServer.lastPictureCode());
			click(root.findViewWithTag("buttonTag"));
			type(fields.get(0), awaitCode(to));
			click(root.findViewWithTag("OKBTN"));
			TestSupport.await(new Callable<Boolean>() {
				public Boolean call() {
					return !TorlaRia.getMobileBindState();
				}
			});
		} finally {
			TorlaRia.setUnbindSwitch(false);
		}
	}

	private static String awaitCode(final String to) throws Exception {
		TestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return PlatformServer.lastCodeFor(to) != null;
			}
		});
		return PlatformServer.lastCodeFor(to);
	}

	private static List<EditText> edits(View v) {
		List<EditText> out = new ArrayList<EditText>();
		if (v instanceof EditText) out.add((EditText) v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(edits(((ViewGroup) v).getChildAt(i)));
		}
		return out;
	}
}
