/*
 * Wraps one private SharedPreferences file named by CONFIG_NAME with typed setters and getters,
 * and each getter returns the supplied default when a key is absent.
 */
package com.galsavel.gameapp.uitls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

/**
 * 本地存储工具类
 */
public class ConfigUtils {
	public static final String CONFIG_NAME = "galsavelAPP";
	private SharedPreferences mSp = null;
	
	@SuppressLint("CommitPrefEdits") 
	public ConfigUtils(Context context){
		try{
			mSp = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void clear(){
		// clear and remove write asynchronously with apply, while each put uses commit, which
		// blocks and returns whether the write succeeded.
		mSp.edit().clear().apply();
	}

	public void remove(String key){
		try {
			mSp.edit().remove(key).apply();
			mSp.edit().commit();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	public boolean put(String key,boolean value){
		return mSp.edit().putBoolean(key,value).commit();
	}
	
	public boolean put(String key,int value){
		return mSp.edit().putInt(key,value).commit();
	}
	
	public boolean put(String key,long value){
		return mSp.edit().putLong(key,value).commit();
	}
	
	public boolean put(String key,float value){
		return mSp.edit().putFloat(key,value).commit();
	}
	
	public boolean put(String key,String value){
		return mSp.edit().putString(key,value).commit();
	}
	
	/**
	 * Reading a key stored under a different type throws ClassCastException from
	 * SharedPreferences.
	 */
	public boolean getBoolean(String key,boolean value){
		return mSp.getBoolean(key, value);
	}
	
	public int getInt(String key,int value){
		return mSp.getInt(key, value);
	}
	
	public long getLong(String key,long value){
		return mSp.getLong(key, value);
	}
	
	public float getFloat(String key,float value){
		return mSp.getFloat(key, value);
	}
	
	public String getString(String key,String value){
		return mSp.getString(key, value);
	}
	
	private String getSPFilePathNoSuffix(Context context){
		ApplicationInfo appInfo = context.getApplicationInfo();
		return appInfo.dataDir+"/shared_prefs/"+CONFIG_NAME;
	}
}
