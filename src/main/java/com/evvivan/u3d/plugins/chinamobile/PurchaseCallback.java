/*
 * Receives the purchase SDK's callbacks and turns their numeric codes into notifications on
 * MobileIapManager. Init results go to the owner passed at construction. On code 100 that owner
 * also gets its initialized flag set and its ready hooks run. Billing, query and unsubscribe
 * results go through MobileIapManager.getInstance(). The four before and after hooks do nothing.
 */
package com.evvivan.u3d.plugins.chinamobile;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

final class PurchaseCallback implements OnPurchaseListener {

	// ***************************************************************
	// Implementation of OnPurchaseListener Interfaces
	// ***************************************************************
	
	final MobileIapManager owner;
	
	/**
	 * The owner receives the init results and supplies the activity whose package name is reported
	 * with a successful purchase.
	 */
	PurchaseCallback(MobileIapManager owner){
		this.owner = owner;
	}
	
	/* 
	 * AfterApply 计费请求之后执行 
	 */
	@Override
	public void onAfterApply() {
	}
	
	/* 
	 * AfterDownload  业务下载之后执行
	 */
	@Override
	public void onAfterDownload() {
		
	}
	
	/* 
	 * BeforeApply  计费请求之前执行
	 */
	@Override
	public void onBeforeApply() {
	}
	
	/* 
	 * BeforeDownload 业务下载前执行
	 */
	@Override
	public void onBeforeDownload() {
		
	}
	
	/* 
	 * BillingFinish 计费过程完毕
	 */
	@Override
	public void onBillingFinish(int statusCode, HashMap result) {
		// A null result map is ignored, so no notification at all is sent for that status code.
		if(result!=null){
			String paycode = (String)result.get("Paycode");
			String orderID = (String)result.get("OrderId");
			String OrderType = (String)result.get("OrderType");
			String tradeID = (String)result.get("TradeID");
			String LeftDay = (String)result.get("LeftDay");
			// Missing pay code, order ID and trade ID become empty strings, so these notifications
			// never receive null for them.
			if(null==paycode) paycode="";
			if(null==orderID) orderID="";
			if(null==tradeID) tradeID="";
			// Code 104 reports authorized, and 102 or 1001 report success. Any other code reports
			// a failure carrying the code as text: for example, 1002 sends
			// notifyPurchaseFailed(paycode, "1002").
			if(statusCode==104){
				MobileIapManager.getInstance().notifyPurchaseAuthorized(paycode);
			}else if(statusCode!=102 && statusCode!=1001){
				MobileIapManager.getInstance().notifyPurchaseFailed(paycode,String.valueOf(statusCode));
			}else{
				// Amount and count are sent as zero and the last two fields as empty. Only pay
				// code, order ID, trade ID and package name carry data.
				MobileIapManager.getInstance().notifyPurchaseSucceeded(paycode, 0L, orderID, tradeID, 0, owner.activity.getPackageName(), "", "");
			}
		}
	}
	

	/* 
	 * InitFinish  初始化结束
	 */
	@Override
	public void onInitFinish(int code) {
		// Only code 100 counts as success. Both results are sent before the flag is set and the
		// ready hooks run, in that order.
		if(code==100){
			owner.notifyInitResult(true,String.valueOf(code));
			owner.notifyServiceResult(true,String.valueOf(code));
			owner.initialized = true;
			owner.onInitReady();
			owner.onServiceReady();
		}else{
			owner.notifyInitResult(false,String.valueOf(code));
			owner.notifyServiceResult(false,String.valueOf(code));
		}
		
	}

	/* 
	 * QueryFinish 查询结束
	 */
	@Override
    public void onQueryFinish(int code, HashMap result) {
		if(result!=null){
			String paycode = (String)result.get("Paycode");			
			// Codes 104 and 102 both mark the item owned. Other codes, or a missing pay code, send
			// nothing.
			if(paycode!=null){
				if(code==104){
					MobileIapManager.getInstance().notifyItemOwned(paycode);
				}else if(code==102){
					MobileIapManager.getInstance().notifyItemOwned(paycode);
				}
			}
		}
    }

	/* 
	 * UnsubscribeFinish  退订结束
	 */
	@Override
	public void onUnsubscribeFinish(int code) {
		// Only code 103 counts as unsubscribed. No pay code is available here, so an empty one is
		// sent either way.
		if(code==103){
			MobileIapManager.getInstance().notifyUnsubscribeSucceeded("");
		}else{
			MobileIapManager.getInstance().notifyUnsubscribeFailed("",String.valueOf(code));
		}
		
	}

	
	
}
