/*
 * Singleton wrapper over the telephony service that reports the SIM operator code, operator name
 * and country ISO. setContext must run first, because it creates the TelephonyManager that the
 * getters read, and until then they throw a NullPointerException.
 */
package com.om.som;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SOMActivity{

    private static SOMActivity instance = null;
    Context context;
    TelephonyManager tel;

    public SOMActivity(){
        // Each construction replaces the shared instance.
        instance = this;
    }

    public static SOMActivity instance(){
        if(instance==null)
            instance = new SOMActivity();
        return instance;
    }

    public void setContext(Context p_context){
        this.context=p_context;
        tel=(TelephonyManager)p_context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getOpreatorCode(){
        return tel.getSimOperator();
    }

    public String getSimOperatorName(){
    	return tel.getSimOperatorName();
    }

    public String getSimCountryISO(){
    	return tel.getSimCountryIso();
    }

}
