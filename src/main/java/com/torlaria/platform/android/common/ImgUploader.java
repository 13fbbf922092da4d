/*
 * Lets the user pick one gallery image and uploads it as a multipart POST to the URL given to the
 * constructor, then reports the outcome through onComplete. Control runs from onCreate, through a
 * permission request when storage writing is denied on API 23+, to selectPic and then
 * onActivityResult. onActivityResult resolves the image's file path and uploads it on a new
 * thread. The server body or a JSON-like error string is handed to onComplete on the UI thread,
 * and the host activity is then finished.
 */
package com.torlaria.platform.android.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.torlaria.platform.android.BeldelinToastUtil;
import com.torlaria.platform.android.BeldelinUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * 图片上传器
 * 
 *
 */
public abstract class ImgUploader extends BeldelinActivityControl {
	
	private static final String TAG = "ImgUploader";
	
	/**
	 * Error strings share the form {retcode:<code>,errmsg:"..."}. Negative codes are client-side
	 * failures: -1 for an empty server reply, -2 for denied storage permission, -3 for a failed or
	 * cancelled pick.
	 */
	private static final String ERR_1 = "{retcode:-1,errmsg:\"Network Error. Please try again later.\"}";
	
	private static final String ERR_2 = "{retcode:-2,errmsg:\"Need Write External Storage Permission.\"}";
	
	private static final String ERR_3 = "{retcode:-3,errmsg:\"System Error. Please try again later.\"}";
	
	/**
	 * Milliseconds, used for both the connect timeout and the read timeout.
	 */
	private static final int TIME_OUT = 60000;
	private static final String CHARSET = "utf-8";
	
	/**
	 * Request codes that tell the picker result and the permission result apart in the callbacks
	 * below.
	 */
	private static final int IMAGE_FILE_SELECTED = 1001;
	private static final int REQUEST_PERMISSION = 1002;
	
	private String requestURL;
	
	/**
	 * The URL is parsed only when an upload starts, so a malformed one surfaces later as a -10
	 * result.
	 */
	protected ImgUploader(String requestURL) {
		this.requestURL = requestURL;
		BeldelinUtil.logd(TAG, "requestURL:" + requestURL);
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Permission is requested only when the runtime check denies it on API 23+. Otherwise,
		// including below M, the picker opens at once.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& activity.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_DENIED){
			CompatUtil.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
		}
		else{
			selectPic();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first grant result is checked because exactly one permission was requested.
		if(requestCode == REQUEST_PERMISSION){
			if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
				selectPic();
			}
			else{
				onComplete(ERR_2);	//Need Write External Storage Permission.
				
				activity.finish();
			}
		}
	}

	/**
	 * 选择照片
	 */
	private void selectPic(){
		// ACTION_PICK on the external images collection returns a content URI, which
		// onActivityResult maps back to a file path.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, IMAGE_FILE_SELECTED);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		BeldelinUtil.logd(TAG, "onActivityResult:" + requestCode + "|" + resultCode + "|" + data);
		
		// Any other request code, a cancelled pick or a null intent goes to the else branch, which
		// reports ERR_3.
		if(requestCode == IMAGE_FILE_SELECTED && resultCode == Activity.RESULT_OK && data != null){
			Uri selectedImage = data.getData();
			
			BeldelinUtil.logd(TAG, "selectedImage:" + selectedImage);
			
			// The DATA column holds the image's file-system path, which uploadFile opens with a
			// FileInputStream.
			String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor c = activity.getContentResolver().query(selectedImage, filePathColumns, null, null, null);
            if(c == null){
            	activity.finish();
            	onComplete(ERR_3);	//System Error. Please try again later.
            	return;
            }
            c.moveToFirst();
            final String picturePath = c.getString(c.getColumnIndex(filePathColumns[0]));
            
            BeldelinUtil.logd(TAG, "picturePath:" + picturePath);
            
            c.close();
                    
    		BeldelinToastUtil.showProgressDialog(activity, "",
    				"");
    		
    		// The upload runs off the UI thread because Android forbids network I/O on the main
    		// thread.
    		new Thread(){
    			@Override
    			public void run() {
    				final String result = uploadFile(picturePath);
    				activity.runOnUiThread(new Runnable() {
    					@Override
    					public void run() {
    						// An empty body counts as a network failure and is reported as ERR_1.
    						if(!TextUtils.isEmpty(result)){
    							onComplete(result);
    						}
    						else{	//出现网络错误
    							onComplete(ERR_1);	//Network Error. Please try again later.
    						}
    					}
    				});
    				BeldelinToastUtil.hideProgressDialog();
    				
    				activity.finish();
    			};
    		}.start();
		}
		else{
			BeldelinToastUtil.hideProgressDialog();
			
			activity.finish();	//取消选择后结束Activity
			onComplete(ERR_3);	//System Error. Please try again later.
		}
	}
	
	/**
	 * 上传文件到服务器
	 * 
	 * @param filePath
	 */
	private String uploadFile(String filePath) {
		BeldelinUtil.logd(TAG, "uploadFile:" + filePath);
		
		// A random boundary makes a clash with the file's bytes very unlikely.
		String BOUNDARY = UUID.randomUUID().toString();  // 边界标识 随机生成
		String result;
		HttpURLConnection conn = null;

		try{
			URL url = new URL(requestURL);
			conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(TIME_OUT);
			conn.setConnectTimeout(TIME_OUT);
			conn.setDoInput(true);	// 允许输入流
			conn.setDoOutput(true);	// 允许输出流
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");	// 请求方式
			conn.setRequestProperty("Charset", CHARSET);	// 设置编码
			conn.setRequestProperty("connection", "keep-alive");
			// The boundary declared here must match the delimiters written into the body below.
			conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);

			File file = new File(filePath);
			
			DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
			StringBuilder sb = new StringBuilder();
			// Part header: delimiter line, a form field named "file" with the file's base name,
			// the content type, then a blank line before the raw bytes.
			sb.append("--").append(BOUNDARY);
			sb.append("\r\n").append("Content-Disposition: form-data; name=\"file\"; filename=\"")
					.append(file.getName()).append("\"").append("\r\n");
			sb.append("Content-Type: application/octet-stream; charset=").append(CHARSET)
					.append("\r\n").append("\r\n");
			dos.write(sb.toString().getBytes());
			
			InputStream is = new FileInputStream(file);
			int b = 0;
			try {
				// Copies the file one byte at a time; the finally closes the file even if a
				// network write throws.
				while ((b = is.read()) != -1) {
					dos.write(b);
				}
			} finally {
				is.close();
			}
			
			// CRLF ends the file data, and the closing delimiter ends with "--" to close the
			// multipart body.
			dos.write("\r\n".getBytes());

			// 请求结束标志
			dos.write(("--" + BOUNDARY + "--\r\n").getBytes());
			dos.flush();

			// 读取返回数据
			int res = conn.getResponseCode();
			BeldelinUtil.logd(TAG, "response code:" + res);
			
			InputStream in;
			// Any 2xx status is read from the input stream; other statuses from the error stream.
			if(res >= 200 && res < 300)
				in = conn.getInputStream();
			else
				in = conn.getErrorStream();

			StringBuffer info = new StringBuffer();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// A null stream leaves the body empty.
			if(in != null){
				try {
					while ((b = in.read()) != -1) {
						bos.write(b);
					}
				} finally {
					in.close();
				}
			}
			info.append(bos.toString());
			conn.disconnect();
			
			result = info.toString();
			
			// Non-2xx replies are wrapped into the error form. For example, a 500 with body Server
			// "busy" plus a newline becomes {retcode:500,errmsg:"Server 'busy'"}.
			if(res < 200 || res >= 300){
				result = result.replace("\n", "").replace("\"", "'");	//JSON格式不要换行,双引号处理
				
				result = "{retcode:" + res + ",errmsg:\"" + result + "\"}";
			}

			BeldelinUtil.logd(TAG, "result:" + result);
			
			return result;
		}
		catch(Exception e){
			// conn is still null if the URL could not be parsed or opened.
			if(conn != null)
				conn.disconnect();
			Log.e(TAG, "uploadFile Exception:" + e.getMessage());
			
			// Any exception, such as a timeout or a missing file, becomes retcode -10 with its
			// message, and a null message appears as the text null.
			result = "{retcode:-10,errmsg:\"" + e.getMessage() + "\"}";
			
			return result;
		}
	}
	
	/**
	 * 结束图片上传，并给出结果
	 * 
	 * @param result	图片上传结果；出错时格式类似于：{retcode:-1,errmsg:"..."}.其中retcode<0表示客户端错误,>0表示服务器错误(retcode为HTTP的状态码)
	 */
	public abstract void onComplete(String result);
}
