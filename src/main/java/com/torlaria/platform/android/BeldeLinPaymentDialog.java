/*
 * Shows a web payment page full screen inside a dialog and turns what the page does into native
 * actions. onCreate writes cookies for the configured domain, then builds a JavaScript-enabled
 * WebView that stays hidden behind a progress dialog until the first page finishes. Navigation,
 * alerts and load errors go through the two inner client classes, and the page calls the methods
 * exposed as "js2java" to hand off to a store or pay channel. Closes driven by the user or by
 * errors call dismiss and then TorlaRia.purchaseClose with a reason string, while the pay hand-off
 * methods call only dismiss.
 */
package com.torlaria.platform.android;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.torlaria.platform.android.common.CompatUtil;
import com.torlaria.platform.android.common.JavaScriptInterface;
import com.torlaria.platform.widget.BaseDialog;
import com.torlaria.platform.widget.BeldelinDialog;
import com.torlaria.platform.widget.BeldelinProgressDialog;

/**
 * 支付页面对话框
 *
 */
public class BeldeLinPaymentDialog extends BaseDialog {
	private final static String TAG = "com.beldelin.platform.android.BeldeLinDialog";

	private WebView mWebView;
	private String mUrl;
	private Context mContext;
	private boolean showBackPressedDialog = true;
	private BeldelinProgressDialog kpd;
	private ViewGroup.LayoutParams FILE = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);
	private BeldelinLang lang;

	/**
	 * Handler() binds to the looper of the thread that builds the dialog, so the teardown posted
	 * by dismiss runs after super.dismiss() has returned; it clears both clients, destroys the
	 * WebView and nulls mWebView.
	 */
	Handler handler = new Handler() {
		@Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
    };

	/**
	 * Keeps the back-key confirmation on; the theme gives a translucent, title-less, full-screen
	 * window.
	 */
	public BeldeLinPaymentDialog(Context context, String url) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.mUrl = url;
		this.mContext = context;
		this.showBackPressedDialog = true;
		this.lang = BeldelinLang.getInstance();
	}

	/**
	 * Passing false for showBackPressedDialog makes the back key close the payment at once,
	 * without asking.
	 */
	public BeldeLinPaymentDialog(Context context, String url, boolean showBackPressedDialog) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.mUrl = url;
		this.mContext = context;
		this.showBackPressedDialog = showBackPressedDialog;
		this.lang = BeldelinLang.getInstance();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BeldelinUtil.logd(TAG, "BeldelinPayment onCreate");
		// Shown on every page start and hidden at 100% progress or page finish; cancelling it ends
		// the payment only while the WebView is null or still hidden, that is before the first
		// page has finished.
		kpd = new BeldelinProgressDialog(mContext, BeldelinLang.getInstance().loading());
		kpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (mWebView==null || !mWebView.isShown()) {
					dismiss();
					TorlaRia.purchaseClose("BeldelinDialog Cancel");
				}
			}
		});

		// Window features must be requested before content is set, so this stays ahead of
		// setUpWebView, which calls setContentView; cookies are written first so the first loadUrl
		// already carries them.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		synCookies(mContext, mUrl);
		setUpWebView();
	}

	/**
	 * Copies the cookies the WebView holds for url onto the host in the "domain" config param,
	 * then adds FB_APPID, FB_ACCESSTOKEN, WIDTH, HEIGHT and DENSITY from BeldelinConf, each with
	 * path=/ and that domain. Example: "a=1; b=2" splits into "a=1" and " b=2" (leading space
	 * kept), giving two copies before the five fixed cookies.
	 */
	private void synCookies(Context context, String url) {
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		String oldCookieStr = cookieManager.getCookie(url);
		BeldelinUtil.logd(TAG, "CookieStr1:" + oldCookieStr);

		String domain = BeldelinConf.getParam("domain");

		if (oldCookieStr != null && !oldCookieStr.equals("")) {
			String[] cookies = oldCookieStr.split(";");

			if (cookies.length > 0) {
				// Runs once, before the copy loop; a string of only semicolons such as ";" splits
				// into zero parts and skips it.
				cookieManager.setCookie(domain, null);
			}
			for (String cookie : cookies) {
				cookieManager.setCookie(domain, cookie + "; path=/; domain="
						+ domain);
			}
		}

		cookieManager.setCookie(domain, "FB_APPID="
				+ BeldelinConf.getParam("fbappid") + "; path=/; domain="
				+ domain);
		cookieManager.setCookie(domain, "FB_ACCESSTOKEN="
				+ BeldelinConf.getParam("fbtoken") + "; path=/; domain="
				+ domain);
		cookieManager.setCookie(domain, "WIDTH="
				+ BeldelinConf.getParam("width") + "; path=/; domain=" + domain);
		cookieManager.setCookie(domain, "HEIGHT="
				+ BeldelinConf.getParam("height") + "; path=/; domain=" + domain);
		cookieManager.setCookie(domain, "DENSITY="
				+ BeldelinConf.getParam("density") + "; path=/; domain="
				+ domain);
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * Every close path in this class ends here: it hides the progress dialog if it is showing,
	 * queues the WebView teardown through handler, then closes the dialog.
	 */
	public void dismiss() {
		if(kpd != null && kpd.isShowing()){
			kpd.dismiss();
		}
		handler.sendEmptyMessage(1);
        super.dismiss();
	}

	private void setUpWebView() {
		LinearLayout webParent = new LinearLayout(mContext);
		mWebView = new WebView(mContext);
		mWebView.setVerticalScrollBarEnabled(true);
		mWebView.setHorizontalScrollBarEnabled(true);
		mWebView.setWebChromeClient(new KlWebChromeClient());
		mWebView.setWebViewClient(new KlWebViewClient());
		mWebView.getSettings().setJavaScriptEnabled(true);
		// The bridge's constructor reads mWebView and mUrl, so it must be created after mWebView
		// is assigned above.
		mWebView.addJavascriptInterface(new PaymentJavaScriptInterface(), "js2java");
		mWebView.setVisibility(View.INVISIBLE);
		mWebView.getSettings().setSavePassword(false);
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
        //允许第三方cookie在5.0及以上版本被访问
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			CompatUtil.setAcceptThirdPartyCookies(CookieManager.getInstance(), mWebView ,true);
		}
		// The view is still INVISIBLE here; onPageFinished makes it visible.
		mWebView.loadUrl(mUrl);
		webParent.addView(mWebView, FILE);
		setContentView(webParent, FILE);

	}

	/**
	 * With showBackPressedDialog set, a BeldelinDialog asks first: OK closes and reports, Cancel
	 * does nothing; otherwise it closes and reports at once.
	 */
	public void onBackPressed() {

		if(showBackPressedDialog) {
			BeldelinDialog dialog = new BeldelinDialog(mContext);
			dialog.setTitle(lang.closePaymentPage());
			dialog.setPositiveButton(lang.ok(),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dismiss();
							TorlaRia.purchaseClose("BeldelinDialog onBackPressed");
						}
					});
			dialog.setNegativeButton(lang.cancel(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			dialog.show();
		}else{
			dismiss();
			TorlaRia.purchaseClose("BeldelinDialog onBackPressed");
		}
	}

	private void pageGoBack(){
		// Steps back only while history exists and the current URL does not contain mUrl; if the
		// page sits at mUrl plus a query string, contains() is true, so the payment closes even
		// with history left.
		if (mWebView.canGoBack() && !mWebView.getUrl().contains(mUrl)) {
			mWebView.goBack();
		} else {
			dismiss();
			TorlaRia.purchaseClose("BeldelinDialog goBack");
		}
	}

	private class KlWebChromeClient extends WebChromeClient {
		@Override
		public boolean onJsAlert(WebView view, String url, String message,
								 JsResult result) {
			// A non-empty alert() is shown as a toast and its JsResult cancelled so the script
			// goes on; true marks it handled, while empty or null text returns false for default
			// handling.
			if (message != null && !"".equals(message)) {
				BeldelinToastUtil.showMessage(mContext, message);
				result.cancel();
				return true;
			}else{
				return false;
			}
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (newProgress == 100) {
				kpd.dismiss();
			}
		}
	}

	private class KlWebViewClient extends WebViewClient {


		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			BeldelinUtil.logd(TAG, "dfp:" + url);
			// Any URL starting with "http" stays in the WebView by returning false; other schemes
			// go to the system as an ACTION_VIEW intent in a new task.
			if (url.startsWith("https") || url.startsWith("http")) {
				return false;
			} else {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					mContext.startActivity(intent);
					if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
						dismiss();
						TorlaRia.purchaseClose("BeldelinDialog beldelinClose");
					}

					if (url.startsWith("gojek://")) {
						Intent gojekIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						mContext.startActivity(gojekIntent);
						dismiss();
						TorlaRia.purchaseClose("BeldelinDialog beldelinClose");
						return true;
					}
				} catch (Exception e) {
					BeldelinUtil.logd(TAG, e.getMessage());
				}
				return true;
			}

		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description,String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);

			// Any error delivered here ends the payment and reports a network-error close.
			dismiss();
			TorlaRia.purchaseClose("BeldelinDialog Network received error");
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			kpd.show();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			kpd.dismiss();
			mWebView.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Exposed to the page as window.js2java. Each pay hand-off method sets BeldelinConf "fromweb"
	 * to "true", in some cases starts a TorlaRia purchase, then calls dismiss without calling
	 * purchaseClose.
	 */
	final class PaymentJavaScriptInterface extends JavaScriptInterface {

		PaymentJavaScriptInterface() {
			super(mContext, BeldeLinPaymentDialog.this, mWebView, mUrl);
		}

		@Override
		@JavascriptInterface
		public void goBack() {
			pageGoBack();
		}

		@Override
		@JavascriptInterface
		public void beldelinClose() {
			BeldelinUtil.logd("beldelinPaymentDialog", "beldelin close");
			dismiss();
			TorlaRia.purchaseClose("BeldelinDialog beldelinClose");
		}

		@JavascriptInterface
		public void beldelinShowMessage(String msg) {
			BeldelinToastUtil.showMessage(mContext, msg);
		}

		@JavascriptInterface
		public void beldelinGooglePlay(String productInfo) {
			BeldelinUtil.logd(TAG, ":beldelinGooglePlay:" + productInfo);
			BeldelinConf.setParam("fromweb", "true");
			dismiss();
		}

		@JavascriptInterface
		public void beldelinGooglePlayV3(String productInfo) {
			BeldelinUtil.logd(TAG, ":beldelinGooglePlayV3:" + productInfo);
			BeldelinConf.setParam("fromweb", "true");
			dismiss();
		}

		@JavascriptInterface
		public void beldelinHwpay(String productName, int amount) {
			BeldelinUtil.logd(TAG, ":beldelinHwpay:itemName:" + productName + " price:" + amount);
			BeldelinConf.setParam("fromweb", "true");
			TorlaRia.hwPayPurchase((Activity) mContext, productName, amount);
			dismiss();
		}

		/**
		 * Tstore
		 */
		@JavascriptInterface
        public void beldelinTStore(String productId, String orderInfo) {
			BeldelinUtil.logd(TAG, ":beldelinTStore:" + productId + ":" + orderInfo);
			BeldelinConf.setParam("fromweb", "true");
            dismiss();
        }

		/**
		 * Tstore V13
		 */
		@JavascriptInterface
        public void beldelinTStoreV13(String productId, String orderInfo) {
			BeldelinUtil.logd(TAG, ":beldelinTStore:" + productId + ":" + orderInfo);
			BeldelinConf.setParam("fromweb", "true");
            dismiss();
        }

		/**
		 * 台湾移动
		 * @param productInfo
		 */
		@JavascriptInterface
        public void beldelinTaiWanMobile(String productInfo) {
			BeldelinUtil.logd(TAG, ":beldelinTaiWanMobile:" + productInfo);
			BeldelinConf.setParam("fromweb", "true");
			TorlaRia.twMobilePurchase(mContext, productInfo);
            dismiss();
        }

		@JavascriptInterface
		public void beldelinKT(String productId, String orderInfo) {
			BeldelinUtil.logd(TAG, ":beldelinKT:" + productId + ":"
					+ orderInfo);
			BeldelinConf.setParam("fromweb", "true");
			dismiss();
		}

		@JavascriptInterface
		public void beldelinAlipay(String name, String price) {
			BeldelinUtil.logd(TAG, ":beldelinAliPay:" + name + ":" + price);
			BeldelinConf.setParam("fromweb", "true");
			TorlaRia.alipayPurchase(mContext, name, price);
			dismiss();
		}

		@JavascriptInterface
		public void alipayGateway(String gateway, String billno) {
			BeldelinUtil.logd(TAG, ":alipayGateway:" + gateway + ":"
					+ billno);
			BeldelinConf.setParam("fromweb", "true");
			dismiss();
		}

		@JavascriptInterface
		public void beldelinAmazon(String sku) {
			BeldelinUtil.logd(TAG, ":beldelinAmazon:" + sku);
			BeldelinConf.setParam("fromweb", "true");
			TorlaRia.amazonPurchase((Activity) mContext, sku);

			dismiss();
		}

		/**
		 * 直接接入bluepay的渠道
		 */
		@JavascriptInterface
		public void beldelinBluePay(String productInfo, String cardInfo, String card_currency, String amount, String serialNo, String platName) {
			BeldelinUtil.logd(TAG, ":beldelinBluePay:" + productInfo + ":payType:" + platName
			+ ":currency:" + card_currency + ":serialNo:" + serialNo);
			BeldelinConf.setParam("fromweb", "true");
			TorlaRia.bluePayPurchase((Activity)mContext ,productInfo,cardInfo,card_currency,amount,serialNo,platName);
			dismiss();
		}

		@JavascriptInterface
		public void beldelinQQPay(String total_fee, String desc, String attach)
		{
			BeldelinUtil.logd(TAG, ":beldelinQQPay::total_fee:" + total_fee + ":desc:" + desc + ":attach:" + attach);
			BeldelinConf.setParam("fromweb", "true");
			TorlaRia.qqPurchase((Activity)mContext, total_fee, desc, attach);
			dismiss();
		}

		@JavascriptInterface
		public void beldelinWeixinPay(int total_fee, String desc, String attach)
		{
			BeldelinUtil.logd(TAG, ":beldelinWeixinPay::total_fee:" + total_fee + ":desc:" + desc);
			BeldelinConf.setParam("fromweb", "true");
			TorlaRia.weixinPurchase(mContext ,desc,total_fee);
			dismiss();
		}

		@JavascriptInterface
		public void beldelinTiantianzhuanPay(String contentId)
		{
			BeldelinUtil.logd(TAG, ":beldelinTiantianzhuanPay::contentId:" + contentId);
			BeldelinConf.setParam("fromweb", "true");
			TorlaRia.tiantianzhuanPurchase((Activity)mContext, contentId);
			dismiss();
		}

		@JavascriptInterface
		public void beldelinUpay(String mode)
		{
			BeldelinUtil.logd(TAG, ":beldelinUpay:" + mode);
			BeldelinConf.setParam("fromweb", "true");
			dismiss();
		}

		@JavascriptInterface
		public void doUnFinishedPurchase(String message) {
			BeldelinUtil.logd(TAG, ":doUnFinishedPurchase:" + message);
			// Unlike the pay methods, this leaves the dialog open; the toast appears only for
			// non-empty text.
			BeldelinOrderListUtil.getInstance(mContext).doUnFinishedPurchase();
			//提示消息
			if(!TextUtils.isEmpty(message)) {
				BeldelinToastUtil.showMessage(mContext, message);
			}
		}
	}
}
