/*
 * Shares an image through the system chooser. shareWebImg and shareLocalImg each start a new
 * thread to get a bitmap, with web images cached as <md5>.png in the image directory. They may
 * draw centered text on it, then call shareImage. shareImage writes the bitmap as img.png and
 * starts ShareActivity, which sends an ACTION_SEND intent for that file and reports the outcome to
 * the listener. dumpFileDir on the single instance is shared state that getFileDir must set before
 * any save.
 */
package com.torlaria.platform.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.torlaria.platform.android.common.BeldelinActivityControl;
import com.torlaria.platform.android.common.BeldelinActivityUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BeldelinShare {
	
	/**
	 * Created eagerly; the private constructor leaves getInstance as the only way to reach it.
	 */
	private final static BeldelinShare instance = new BeldelinShare();
	
	/**
	 * Empty until getFileDir runs; all saved files go under this directory.
	 */
	String dumpFileDir = "";
	
	private BeldelinShare() {
		
	}
	
	public static BeldelinShare getInstance() {
		return instance;
	}
	

	/**
	 * The md5 of the URL is the cache file name. The directory is resolved on the calling thread
	 * before the worker starts, and the listener gets -1 when no bitmap can be obtained.
	 */
	public void shareWebImg(final Activity activity, final String title, final String pre, final String imgUrl, final int size, final int x, final int y, final int hex,final TorlaRia.DialogListener listener) {
		final String imageName = BeldelinUtil.md5(imgUrl);
		getFileDir(activity);
		new Thread() {
			public void run() {
				Bitmap bitmap = null;
				// A cache hit decodes the saved file; a miss downloads the image and saves it for
				// later calls.
				if (new File(dumpFileDir+"/"+imageName + ".png").exists()) {
					bitmap = decodeFile(dumpFileDir+"/"+imageName + ".png");
				} else {
					bitmap = BeldelinShare.getImageBitmap(imgUrl);
					if (bitmap != null)
						saveImg(activity, bitmap, dumpFileDir, imageName);
				}
				if (bitmap != null){
					// Text is drawn only when pre is non-empty.
					if (!TextUtils.isEmpty(pre)) {
						bitmap = printStrInBitmap(bitmap, pre, size, x, y, hex);
					}
					shareImage(activity, bitmap, title,listener);
				}else if (listener != null)
					listener.onComplete(-1, "share pic error");
			}
		}.start();

	}

	/**
	 * 分享本地图片
	 * @param activity
	 * @param title
	 * @param path
	 */
	public void shareLocalImg(final Activity activity, final String title, final String pre, final String path, final int size, final int x, final int y, final int hex,final TorlaRia.DialogListener listener) {
		// When path does not exist, the thread ends without sharing and without calling the
		// listener.
		getFileDir(activity);
		new Thread() {
			public void run() {
				Bitmap bitmap = null;
				if (new File(path).exists()) {
					bitmap = decodeFile(path);
					if (bitmap != null) {
						if (!TextUtils.isEmpty(pre)) {
							bitmap = printStrInBitmap(bitmap, pre, size, x, y, hex);
						}
						shareImage(activity, bitmap, title, listener);
					}else if (listener != null)
						listener.onComplete(-1, "share pic error");
				}
			}
		}.start();

	}

	/**
	 * 从网络地址下载图片
	 */
	public static Bitmap getImageBitmap(String srcPath) {
		// Blocks on the network and returns null when the connection fails or the stream cannot be
		// decoded.
		Bitmap bitmap = null;
		try {
			URL url = new URL(srcPath);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
			// 关闭相应的流
		} catch (Exception e) {

			BeldelinUtil.logd("beldelinShare", e.getMessage());
		}
		return bitmap;
	}


	/**
	 * Returns the path it tried to write, even if the save failed, because saveImg only logs
	 * errors.
	 */
	public String saveImgInGameDir(Context context,Bitmap bitmap, String fileName){
		getFileDir(context);
		saveImg(context, bitmap, dumpFileDir, fileName);
		return dumpFileDir +"/"+ fileName + ".png";
	}
	/**
	 * 获取存储路径
	 *
	 */
	private void getFileDir(Context context){
		// Uses the external app files folder "Images". When that is null, it falls back to an
		// "Images" folder under internal storage and creates it.
		File dir = context.getExternalFilesDir("Images");
		if (dir == null) {
			File path = context.getFilesDir();
			dir = new File(path.getPath() + "/Images");
			dir.mkdirs();
		}
		dumpFileDir = dir.getAbsolutePath();
	}

	/**
	 * 保存为png并通知媒体库扫描
	 * @param context
	 * @param bitmap
	 * @param dirName
	 * @param fileName
	 */
	private void saveImg(Context context,Bitmap bitmap, String dirName, String fileName) {
		// Overwrites any file with the same name; for PNG the quality value is ignored, since the
		// format is lossless.
		try {
			File imgFile = new File(dirName + "/" + fileName + ".png");
			FileOutputStream out = new FileOutputStream(imgFile);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
			} finally {
				out.close();
			}
			Uri localUri = null;
			// From API 24 a FileProvider uri is used, whose authority must match the provider
			// declared for "com.beldelin.fileprovider".
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
				localUri = FileProvider.getUriForFile(context, "com.beldelin.fileprovider", imgFile);
			}else{
				localUri = Uri.fromFile(imgFile);
			}
			// Asks the media scanner to pick up the new file; any failure here is logged, not
			// thrown.
			Intent localIntent = new Intent(
					"android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
			context.sendBroadcast(localIntent);
			
		} catch (Exception e) {

			BeldelinUtil.logd("beldelinShare", e.getMessage());
		}
	}
	
	/**
	 * Copies src into a new ARGB_8888 bitmap of the same size, then draws bold text centered at
	 * positionX. The baseline is shifted down by a quarter of the line height: with top -40 and
	 * bottom 10 the height is 50, so the baseline sits at positonY + 12.5.
	 */
	private Bitmap printStrInBitmap(Bitmap src, String gText,int textSize,int positionX,int positonY,int Colors) {
		int w = src.getWidth();
		int h = src.getHeight();
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bmp);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setDither(true); // 获取跟清晰的图像采样
		paint.setFilterBitmap(true);// 过滤一些
		Rect src2 = new Rect(0, 0, w, h);
		Rect dst2 = new Rect(0, 0, w, h);
		canvas.drawBitmap(src, src2, dst2, paint);

		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setColor(Colors);
		paint.setTextSize(textSize);
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		
		canvas.drawText(String.valueOf(gText),
				positionX,
				positonY+(fontMetrics.bottom - fontMetrics.top)/4 , paint);
	
		canvas.save();

		// Tells the framework to treat every pixel of the result as opaque.
		bmp.setHasAlpha(false);
		bmp.prepareToDraw();

		return bmp;
	}
	
	/**
	 * Shows a progress dialog and writes the bitmap as img.png, the name ShareActivity reads back.
	 * The dialog is hidden in ShareActivity's error path or in onActivityResult.
	 */
	private void shareImage(Context context ,Bitmap drawable,String title,
			TorlaRia.DialogListener listener){		
		BeldelinToastUtil.showProgressDialog(context, "", "loading");
		saveImg(context, drawable, dumpFileDir, "img");
		BeldelinActivityUtil.start(context, new ShareActivity(drawable,title, listener,dumpFileDir));
	}

	/**
	 * Hosted through BeldelinActivityUtil.start; it keeps the bitmap, title, listener and the
	 * directory of img.png.
	 */
	class ShareActivity extends BeldelinActivityControl{
		Bitmap drawable;
		TorlaRia.DialogListener listener;
		String title ="";
		String path ="";
		ShareActivity(Bitmap drawable,String title,
				TorlaRia.DialogListener listener,String path){
			this.drawable = drawable;
			this.title = title;
			this.listener = listener;
			this.path = path;
		}
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			try{
				final Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("image/*");
				File imgFile = new File(path,"img" + ".png");
				Uri uri = null;
				// On API 24 and up, a content URI with a read grant is used instead of a file URI.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
					uri = FileProvider.getUriForFile(activity, "com.beldelin.fileprovider",imgFile);
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				}else{
					uri = Uri.fromFile(imgFile);
				}
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				intent.putExtra(Intent.EXTRA_SUBJECT, title);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Request code 115 is what onActivityResult matches to report the result.
				activity.startActivityForResult(Intent.createChooser(intent, title),115);
			}catch (Exception e) {
				activity.finish();
				BeldelinToastUtil.hideProgressDialog();
				System.out.println(e.getMessage());
				if(null != listener)
					listener.onComplete(-1, "分享失败");
				BeldelinUtil.logd("beldelinShare", e.getMessage());
				if(drawable == null){
					BeldelinUtil.logd("beldelinShare", "drawable is null");
				}
				if(activity == null){
					BeldelinUtil.logd("beldelinShare", "activity is null");
				}
			}
		}
		
		@Override
		public void onResume() {
			super.onResume();
		}
		
		@Override
		public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// The listener gets the chooser's resultCode as its code.
			if (requestCode == 115) {
				if(listener!=null){
					listener.onComplete(resultCode,"share complete");
					activity.finish();
				}
			}
			BeldelinToastUtil.hideProgressDialog();
		}

	}
	/**
	 * Returns null for a missing file or any read error. The first pass only reads dimensions into
	 * options1, and the second decodes at full size with inSampleSize 1.
	 */
	private Bitmap decodeFile(String pathName) {
		Bitmap bm = null;
		try {
			File file = new File(pathName);
			if(!file.exists()) return null;

			// 读取原图尺寸
			BitmapFactory.Options options1 = new BitmapFactory.Options();
			options1.inJustDecodeBounds = true;
			FileInputStream stream = new FileInputStream(file);
			BitmapFactory.decodeStream(stream, null, options1);
			stream.close();

			// 按原尺寸解码
			BitmapFactory.Options options2 = new BitmapFactory.Options();
			options2.inSampleSize = 1;
			FileInputStream stream1 = new FileInputStream(file);
			bm = BitmapFactory.decodeStream(stream1, null, options2);
			stream1.close();
		} catch (Exception e) {
			BeldelinUtil.logd("BeldelinShare", e.getMessage());
		}
		return bm;
	}
}
