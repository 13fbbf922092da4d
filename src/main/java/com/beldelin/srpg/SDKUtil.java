/*
 * Static helpers called from the Lua side, most of which reach Android through
 * MobpalActivity.currentActivity and so need that activity to exist first. LuaCallJavaFunction
 * reads a JSON description of a class, a static method and typed arguments, invokes it by
 * reflection, and the typed wrappers cast its Object result. Other helpers exit the process, check
 * whether a class can be loaded, read an object's fields through getters, and copy an image file
 * into the system gallery by a route that depends on the Android version.
 */
package com.beldelin.srpg;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.easytools.tools.CloseUtils;
import com.easytools.tools.SDCardUtils;
import com.torlaria.platform.android.BeldelinUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKUtil {
	private static final String TAG = "SDKUtil";

	/**
	 * Finishes the current activity and then kills this process; param1 is not read.
	 */
	public static void ExitGame(String param1){
		 MobpalActivity.currentActivity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	/**
	 * An empty name gives false without a lookup. Class.forName also initialises a class it finds,
	 * so its static initialisers run.
	 */
	public static boolean IsClassPresent(String classPath){
		if(classPath.isEmpty()) {
			return false;
		}
		try {
			Class.forName(classPath);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	/**
	 * Echo helpers for testing the Lua-to-Java bridge; they log at error level so the output shows
	 * under default log filters.
	 */
	public static String TestLuaCallJavaFunction(String msg)
	{
		Log.e(TAG, "TestLuaCallJavaFunction:" + msg);
		return msg;
	}

	public static void TestLuaCallJavaFunctionVoid()
	{
		Log.e(TAG, "TestLuaCallJavaFunctionVoid:");
	}

	public static void LuaCallJavaFunctionVoid(String param)
	{
		LuaCallJavaFunction(param);
	}

	/**
	 * A null result, including one from a failed call, becomes "".
	 */
	public static String LuaCallJavaFunctionString(String param)
	{
		Object res = LuaCallJavaFunction(param);
		return res != null ? res.toString() : "";
	}

	/**
	 * The numeric and boolean wrappers cast the Object result, so the method must return the
	 * matching boxed type. A null result makes the unboxing cast throw NullPointerException.
	 */
	public static int LuaCallJavaFunctionInt(String param)
	{
		return (int)LuaCallJavaFunction(param);
	}

	public static boolean LuaCallJavaFunctionBool(String param)
	{
		return (boolean)LuaCallJavaFunction(param);
	}

	public static long LuaCallJavaFunctionLong(String param)
	{
		return (long)LuaCallJavaFunction(param);
	}

	public static float LuaCallJavaFunctionFloat(String param)
	{
		return (float)LuaCallJavaFunction(param);
	}

	public static double LuaCallJavaFunctionDouble(String param)
	{
		return (double)LuaCallJavaFunction(param);
	}

	/**
	 * Expects
	 * {"class":"pkg.Cls","function":"name","arguments":[{"java.lang.String":"abc"},{"android.content.Context":0}]}.
	 * It invokes the named static method and returns its result, or null after logging any
	 * failure.
	 */
	public static Object LuaCallJavaFunction(String json)
	{
		Object res = null;
		try {
			final JSONObject jsonObject = BeldelinUtil.parseJson(json);

			String className = jsonObject.getString("class");
			String funcName = jsonObject.getString("function");

			List<Class> paramsTypeList = new ArrayList<Class>();
			List<Object> arguments = new ArrayList<Object>();
			// Each argument object should hold exactly one key, because the iteration order of
			// keys inside one JSONObject is not fixed and would scramble the parameter order.
			JSONArray argumentsJson = jsonObject.getJSONArray("arguments");
			if(argumentsJson != null) {
				for (int i = 0; i < argumentsJson.length(); i++) {
					JSONObject argumentJson = argumentsJson.getJSONObject(i);
					if (argumentJson != null) {
						Iterator<String> iter = argumentJson.keys();
						while (iter.hasNext()) {
							String key = iter.next();
							// The key is a class name that gives the exact parameter type.
							// Primitive names such as "int" cannot be loaded by Class.forName, so
							// only methods whose parameters are reference types can be matched.
							paramsTypeList.add(Class.forName(key));
							// Context parameters take the current activity, so their JSON value is
							// ignored.
							if (key.equals("android.content.Context")) {
								arguments.add(MobpalActivity.currentActivity);
							} else {
								arguments.add(argumentJson.get(key));
							}
						}
					}
				}
			}

			Class[] paramsType = new Class[paramsTypeList.size()];
			Object[] paramsVal = new Object[arguments.size()];
			paramsTypeList.toArray(paramsType);
			arguments.toArray(paramsVal);
			// getDeclaredMethod needs the types to match the declaration exactly and looks only at
			// methods declared on that class itself.
			Method method = Class.forName(className).getDeclaredMethod(funcName, paramsType);
			// The null receiver means only static methods can be called this way.
			res = method.invoke(null, paramsVal);

			Log.d(TAG, "LuaCallJavaFunction OK");
		}catch (Exception e){
			Log.e(TAG, "LuaCallJavaFunction Error");
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * Maps a field name to a public getter: "level" becomes "getLevel". If there is no such getter
	 * or it throws, the method logs and returns null.
	 */
	private Object getFieldValueByName( String fieldName, Object o){
		try {
			// An empty field name makes substring throw; that is caught below and gives null.
			String firstLetter = fieldName.substring(0, 1).toUpperCase();
			String getter = "get" + firstLetter + fieldName.substring(1);
			Method method = o.getClass().getMethod(getter);
			return method.invoke(o);
		}catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
			return null;
		}
	}

	//获取属性名数组
	private String[] getFiledName(Object o){
		Field[] fields = o.getClass().getDeclaredFields();
		String[] fieldNames=new String[fields.length];
		for(int i = 0; i< fields.length; i++){
			fieldNames[i]=fields[i].getName();
		}
		return fieldNames;
	}

	//获取属性的类型、名称和值
	private List getFiledsInfo(Object o){
		// Builds one map per declared field with its type string, name and getter value, where
		// value is null if no public getter exists.
		Field[] fields = o.getClass().getDeclaredFields();
		String[] fieldNames=new String[fields.length];
		List list = new ArrayList();

		for(int i = 0; i< fields.length; i++){
			Map infoMap=new HashMap();
			infoMap.put("type",fields[i].getType().toString());
			infoMap.put("name",fields[i].getName());
			infoMap.put("value",getFieldValueByName(fields[i].getName(), o));
			list.add(infoMap);
		}
		return list;
	}

	//获取属性值
	public Object[] getFiledValues(Object o){
		// The values come in getDeclaredFields order, each read through the getter built from the
		// field name.
		String[] fieldNames= this.getFiledName(o);
		Object[] value = new Object[fieldNames.length];
		for(int i=0;i<fieldNames.length;i++){
			value[i] = this.getFieldValueByName(fieldNames[i], o);
		}
		return value;
	}

	/**
	 * Takes {"fileDir","fileName","imageType"}; an imageType of "jpg" means JPEG and anything else
	 * means PNG.
	 */
	public static void SaveBitmap2Gallery(String param){
		try {
			Log.d("SDKUTIL", "SaveBitmap2Gallery");
			//插入图库
			final JSONObject jsonObject = BeldelinUtil.parseJson(param);
			String fileDir = jsonObject.getString("fileDir");
			String fileName = jsonObject.getString("fileName");
			String imageType = jsonObject.getString("imageType");
			// Below Android 10 the file stays where it is: a MediaStore row points at its path via
			// DATA, and a scan broadcast is sent for the new URI.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
				Log.d("SDKUTIL", "SaveBitmap2Gallery < VERSION_CODES.Q");
				String picFullPath = fileDir + File.separator + fileName;
				Log.d("SDKUTIL", "filePath:" + picFullPath);
				//Android10之前直接发送广播刷新相册即可
				ContentValues values = new ContentValues();
				values.put(MediaStore.MediaColumns.DATA, picFullPath);
				if(imageType.equals("jpg")){
					values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
				}else{
					values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
				}
				Uri uri = MobpalActivity.currentActivity.getContentResolver()
						.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				intent.setData(uri);
				MobpalActivity.currentActivity.sendBroadcast(intent);
			}else{
				Log.d("SDKUTIL", "SaveBitmap2Gallery >= VERSION_CODES.Q");
				// From Android 10 the bytes are copied into a new MediaStore item under Pictures/,
				// and the source file is deleted afterwards.
				File appDir = new File(fileDir + File.separator + fileName);
				//android 10 插入相册并指定目录流程
				//1.指定的是相对路径名，DISPLAY_NAME需要和实际的文件名对应
				String relativeLocation = Environment.DIRECTORY_PICTURES;
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "This is an qr image");
				values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
				values.put(MediaStore.MediaColumns.MIME_TYPE, imageType.equals("jpg") ? "image/jpeg" : "image/png");
				values.put(MediaStore.MediaColumns.TITLE, fileName);
				// RELATIVE_PATH places the item in the shared Pictures folder, and DISPLAY_NAME
				// sets the file name it gets there.
				values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation + "/");

				//保存图片到系统相册中
				Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				ContentResolver resolver = MobpalActivity.currentActivity.getContentResolver();
				Uri insertUri = resolver.insert(external, values); // 提前创建了文件，这里返回的是创建好的文件
				//插入文件
				BufferedInputStream bis = null;
				OutputStream outputStream = null;
				try {
					// If insert returned null, the source is still opened but nothing is written.
					bis = new BufferedInputStream(new FileInputStream(appDir));
					if (insertUri != null) {
						outputStream = resolver.openOutputStream(insertUri);
					}
					if (outputStream != null) {
						// Copies in 4 KB chunks until read returns -1 at end of file.
						byte[] buffer = new byte[4096];
						int len;
						while ((len = bis.read(buffer)) != -1) {
							outputStream.write(buffer,0,len);
						}
						outputStream.flush();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}finally {
					// This runs on success and failure alike, so the source file is deleted even
					// when the copy did not happen.
					CloseUtils.closeIO(outputStream,bis);
					appDir.delete();  //删掉缓存文件
				}
			}
		}
		catch (JSONException e){
			Log.e(TAG, "SaveBitmap2Gallery Error");
		}
	}

	static boolean isAndroid11(String path) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
	}

	/**
	 * External storage root followed by "DCIM/Camera/", ending in a separator; param is not read.
	 */
	static String GetGalleryPath(String param){
		return SDCardUtils.getSDCardPath() + (Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);
	}
}
