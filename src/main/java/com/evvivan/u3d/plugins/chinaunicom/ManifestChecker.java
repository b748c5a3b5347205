/*
 * Checks at runtime whether the app's manifest grants permissions and declares activities,
 * receivers, services and metadata, and reads metadata and version values. Each checker logs a
 * message under TAG when an entry is missing. If the caller marks the check fatal, it also shows
 * that message as a long toast. Toasts are posted to the UI thread and can be switched off with
 * showToasts. Every lookup goes through UnityPlayer.currentActivity, so that activity must exist
 * before any call.
 */
package com.evvivan.u3d.plugins.chinaunicom;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

class ManifestChecker {
	static final String TAG = "EvviVan-Chinaunicom-IAP";

	/**
	 * Global switch for every toast this class shows; log lines are written regardless of it.
	 */
	static boolean showToasts = true;
	
	/**
	 * Always logs, and shows the message as a long toast unless toasts are off.
	 */
	static void logInfo(String msg){
		Log.i(TAG,msg);
		showToast(msg, Toast.LENGTH_LONG);
	}
	
	/**
	 * Unlike checkPermission, this reports nothing when the permission is missing.
	 */
	static boolean hasPermission(String name){
		int exist = UnityPlayer.currentActivity.checkCallingOrSelfPermission(name);
		return exist == PackageManager.PERMISSION_GRANTED;
	}
	
	static boolean checkPermission(String permission,boolean fatal,String err) {
		boolean exist = (UnityPlayer.currentActivity.checkCallingOrSelfPermission(permission)==PackageManager.PERMISSION_GRANTED);
		if(! exist){
			// For example, a missing SEND_SMS with fatal true and err "x" yields TAG Error:
			// Permission "android.permission.SEND_SMS" is not declared in AndroidManifest.xml, x.
			// followed by the hint sentence.
			String msg = TAG+" "+(fatal?"Error":"Warning")+": Permission \"" + permission + "\" is not declared in AndroidManifest.xml";
			if (err!=null) {
				msg += ", "+err+".";
			}else{
				msg += ".";
			}
			msg += " Did you forget to run \"Patch Android Configuration\" from EvviVan Unity menu?";			
			Log.i(TAG, msg);
			// Non-fatal misses are only logged.
			if (fatal) {
				showToast(msg, Toast.LENGTH_LONG);
			}
		}
		return exist;
	}
	
	static boolean isActivityRegistered(String name,boolean fatal,String err) {
		PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
		 try {
			 // The lookup throws NameNotFoundException when the component is not in the manifest,
			 // and that is the only way this returns false.
			 pm.getActivityInfo(new ComponentName(UnityPlayer.currentActivity, name), PackageManager.GET_META_DATA);
			 return true;

		 } catch (PackageManager.NameNotFoundException e) {
			 String msg = TAG+" "+(fatal?"Error":"Warning")+": Permission \""+ name + "\" is not declared in AndroidManifest.xml";
			 if (err!=null) {
				 msg += ", "+err+".";					
			 }else{
				 msg += ".";
			 }
			 msg += " Did you forget to run \"Patch Android Configuration\" from EvviVan Unity menu?";
			 Log.i(TAG, msg);
			 if (fatal) {
				 showToast(msg, Toast.LENGTH_LONG);
			 }
			 return false;
		}//end catch
	}
	
	static boolean isActivityDeclared(String name,boolean fatal,String err) {
		PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
		 try {
			 pm.getActivityInfo(new ComponentName(UnityPlayer.currentActivity, name), PackageManager.GET_META_DATA);
			 return true;
		 } catch (PackageManager.NameNotFoundException e) {
			 String msg = TAG+" "+(fatal?"Error":"Warning")+": Activity \""+ name + "\" is not declared in AndroidManifest.xml";
			 if (err!=null) {
				 msg += ", "+err+".";					
			 }else{
				 msg += ".";
			 }
			 msg += " Did you forget to run \"Patch Android Configuration\" from EvviVan Unity menu?";
			 Log.i(TAG, msg);
			 if (fatal) {
				 showToast(msg, Toast.LENGTH_LONG);
			 }
			 return false;
		}//end catch
	}
	
	static boolean isReceiverDeclared(String name,boolean fatal,String err) {
		PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
		 try {
			 // Receivers are looked up with getReceiverInfo, so an activity of the same name does
			 // not count.
			 pm.getReceiverInfo(new ComponentName(UnityPlayer.currentActivity, name), PackageManager.GET_META_DATA);
			 return true;
		 } catch (PackageManager.NameNotFoundException e) {
			 String msg = TAG+" "+(fatal?"Error":"Warning")+": Receiver \""+ name + "\" is not declared in AndroidManifest.xml";
			 if (err!=null) {
				 msg += ", "+err+".";					
			 }else{
				 msg += ".";
			 }
			 msg += " Did you forget to run \"Patch Android Configuration\" from EvviVan Unity menu?";
			 Log.i(TAG, msg);
			 if (fatal) {
				 showToast(msg, Toast.LENGTH_LONG);
			 }
			 return false;
		}//end catch
	}
	
	static boolean isServiceDeclared(String name,boolean fatal,String err) {
		PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
		 try {
			 // Only a declared service satisfies this lookup; other component kinds with the same
			 // name do not.
			 pm.getServiceInfo(new ComponentName(UnityPlayer.currentActivity, name), PackageManager.GET_META_DATA);
			 return true;
		 } catch (PackageManager.NameNotFoundException e) {
			 String msg = TAG+" "+(fatal?"Error":"Warning")+": Service \""+ name + "\" is not declared in AndroidManifest.xml";
			 if (err!=null) {
				 msg += ", "+err+".";					
			 }else{
				 msg += ".";
			 }
			 msg += " Did you forget to run \"Patch Android Configuration\" from EvviVan Unity menu?";
			 Log.i(TAG, msg);
			 if (fatal) {
				 showToast(msg, Toast.LENGTH_LONG);
			 }
			 return false;
		}//end catch
	}

	/**
	 * Returns null when there is no metadata bundle, when the key is absent, or when any lookup
	 * throws. Errors are only printed.
	 */
	static String getMetaDataString(String name) {
		String value = null;
		PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
		try {
			ApplicationInfo ai = pm.getApplicationInfo(UnityPlayer.currentActivity.getPackageName(), PackageManager.GET_META_DATA);
			if ((null==ai)||(null==ai.metaData)) {
				value = null;
			}else{
				value = ai.metaData.getString(name);
			}
		} catch (PackageManager.NameNotFoundException ex) {
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * Returns 0 when there is no metadata or the lookup fails. Bundle.getInt also gives 0 for a
	 * missing key or a non-integer value.
	 */
	static int getMetaDataInt(String name) {
		int value = 0;
		PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
		try {
			ApplicationInfo ai = pm.getApplicationInfo(UnityPlayer.currentActivity.getPackageName(), PackageManager.GET_META_DATA);
			if ((null==ai)||(null==ai.metaData)) {
				value = 0;
			}else{
				value = ai.metaData.getInt(name);
			}
		} catch (PackageManager.NameNotFoundException ex) {
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
		
	
	static boolean isMetaDataDeclared(String name,boolean fatal,String err) {
		int value = getMetaDataInt(name);
		// Only a positive integer counts as declared, so 0, a negative number or a string entry
		// are all reported as missing.
		boolean found = value>0;
		if (!found) {
			String msg = TAG+" "+(fatal?"Error":"Warning")+": MetaData \""+ name + "\" is not declared in AndroidManifest.xml";
			 if (err!=null) {
				 msg += ", "+err+".";					
			 }else{
				 msg += ".";
			 }
			 msg += " Did you forget to run \"Patch Android Configuration\" from EvviVan Unity menu?";
			 Log.i(TAG, msg);
			 if (fatal) {
				 showToast(msg, Toast.LENGTH_LONG);
			 }
		}
		return found;
	}	

	/**
	 * Any Exception, such as ClassNotFoundException, means the class is not available. Errors such
	 * as NoClassDefFoundError are not caught.
	 */
	static boolean isClassAvailable(String name){
		boolean found = false;
		try {
			Class.forName(name);
			found = true;
		} catch (Exception e) {
			found = false;
		}
		return found;
	}
	
	/**
	 * A toast must be shown on the UI thread, so it is posted there; callers may be on any thread.
	 */
	private static void showToast(String msg,int duration){
		if(showToasts){
			UnityPlayer.currentActivity.runOnUiThread(new ToastTask(msg,duration));
		}
	}
	
	/**
	 * Returns an empty string if the package cannot be found, and null if the manifest sets no
	 * versionName.
	 */
	static String getVersionName(){
		String versionName = "";
		try {
			PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
			PackageInfo pInfo = pm.getPackageInfo(UnityPlayer.currentActivity.getPackageName(), 0);
			versionName =  pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	/**
	 * Returns 0 when the package lookup fails.
	 */
	static int getVersionCode(){
		int versionCode = 0;
		try {
			PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
			PackageInfo pInfo = pm.getPackageInfo(UnityPlayer.currentActivity.getPackageName(), 0);
			versionCode =  pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

}
