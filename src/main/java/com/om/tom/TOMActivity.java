/*
 * Singleton bridge from Unity to the Egame pay SDK. setContext stores the context and reports a
 * resume to EgameAgent, Initialize sets up EgamePay and the debug flag, and BuyItem or Pay starts
 * a purchase. Every pay outcome sends a Buy message to the Unity object TOMCallback: the item
 * alias followed by true or false. Initialize, MoreGames and Pay all use the stored context, so
 * setContext has to run before them.
 */
package com.om.tom;

import android.content.Context;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class TOMActivity {
	private static TOMActivity instance = null;
	Context context;
	/**
	 * When true, each pay outcome also shows an alert dialog describing the result, in addition to
	 * the Unity message.
	 */
	boolean DEBUG = false;

	public void showMessage(final String p_message){
		Toast.makeText(this.context, p_message, Toast.LENGTH_LONG).show();
	}

	public TOMActivity(){
        // The most recently constructed object becomes the shared instance.
        instance = this;
	}
	
	public static TOMActivity instance(){
        if(instance==null)
            instance = new TOMActivity();
        return instance;
	}
	
	public void setContext(Context p_context){
		this.context=p_context;
		EgameAgent.onResume(context);
	}
	
	public void Initialize(boolean isDebug){
	    EgamePay.init(context);
	    DEBUG = isDebug;
	}
	
	public void MoreGames(){
		CheckTool.more(context);
	}
	
	public void BuyItem(String p_itemAlias, String p_itemDesc){
		// toolsAlias and toolsDesc are also the keys the pay listener reads to build its Unity
		// message and dialog text.
		HashMap payParams = new HashMap();
		payParams.put("toolsAlias", p_itemAlias);
		payParams.put("toolsDesc", p_itemDesc);
		
		Pay(payParams);
	}
	
	public void Pay(HashMap params){
		final android.app.AlertDialog.Builder dialog = 
				new android.app.AlertDialog.Builder(context);
			dialog.setTitle("SDK PAY TEST");
			 // Cancel and failure both send the same text, so alias "gem" gives "gem false" either
			 // way and Unity cannot tell them apart. Only the debug dialog for a failure shows the
			 // error code.
			 EgamePay.pay(context, params, new EgamePayListener() {
				@Override
				public void payCancel(Map params) {
					if (DEBUG) {
					UnityPlayer.UnitySendMessage("TOMCallback", "Buy", params.get("toolsAlias") + " false");
					dialog.setMessage("道具: " + params.get("toolsDesc") + " 支付已取消");
					dialog.show();} 
					else 
					UnityPlayer.UnitySendMessage("TOMCallback", "Buy", params.get("toolsAlias") + " false");
				}

				@Override
				public void payFailed(Map params, int errorInt) {
					if (DEBUG) {
					UnityPlayer.UnitySendMessage("TOMCallback", "Buy", params.get("toolsAlias") + " false");
					dialog.setMessage("道具: " + params.get("toolsDesc") + " 支付失败：错误代码： " + errorInt);
					dialog.show();} 
					else UnityPlayer.UnitySendMessage("TOMCallback", "Buy", params.get("toolsAlias") + " false");
				}

				@Override
				public void paySuccess(Map params) {
					if (DEBUG) {
						UnityPlayer.UnitySendMessage("TOMCallback", "Buy", params.get("toolsAlias") + " true");
						dialog.setMessage("道具: " + params.get("toolsAlias") + " 支付成功");
						dialog.show();
					} else
						UnityPlayer.UnitySendMessage("TOMCallback", "Buy", params.get("toolsAlias") + " true");
				}
			});
	}
}
