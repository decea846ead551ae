/*
 * Bridges Lua game code and the current IPayment adapter. Static calls forward to mPay through
 * mAct.runOnUiThread, and results return to Lua through lua_call, which turns a map into JSON and
 * invokes the Lua function on the GL thread. setActivity must run first, and mPay is only assigned
 * by getPlatFormCode or getPlatformName, so init, pay, login, submitExtData and reportData assume
 * one of those ran. All state lives in static fields shared by the static and instance methods.
 */
package com.framework.payment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.beatles.sanguosha.help.PaymentHelp;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class PaymentManager {
	private static PaymentManager paymentManager;
	private static Activity mAct;
	/**
	 * Reassigned from PaymentHelp on each getPlatFormCode or getPlatformName call.
	 */
	private static IPayment mPay;

	private PaymentManager(){}
	public static PaymentManager getManager(){
		if (paymentManager == null){
			paymentManager = new PaymentManager();
		}
		return paymentManager;
	}
	public void setActivity(Activity _mAct) {
		mAct = _mAct;
	}
    
	public void lua_call(final int func_call, final HashMap<String,Object> map){
		((Cocos2dxActivity) mAct).runOnGLThread(new Runnable(){
			@Override
			public void run() {
				String strMsg = JsonUtilForSdk.createJSON(map).toString();
				Log.e("PaymentManager","Lua call:"+strMsg);
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_call, strMsg);
			}
		});
	}
	public static void getPlatFormCode(final String data,final int func_call){
		 mAct.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// Fetches the adapter from PaymentHelp and binds it to the activity before asking
				// for the platform code.
				mPay = PaymentHelp.getHelp().getPayment();
                mPay.setActivity(mAct);
                mPay.getPlatFormCode(data, func_call);
			}
		});
	}
	public static void init(final String data){
		mAct.runOnUiThread(new Runnable(){
			@Override
			public void run() {
                mPay.init(data);
			}
		});
	}
	public static void pay(final String data) {
		mAct.runOnUiThread(new Runnable(){
			@Override
			public void run() {
                mPay.pay(data);
			}
		});
	}
	public static void login(final String data) {
		mAct.runOnUiThread(new Runnable(){
			@Override
			public void run() {
                // The data argument is not passed to the adapter's login.
                mPay.login();
			}
		});
	}
	public static void submitExtData(final String data){
		mAct.runOnUiThread(new Runnable() {
			public void run() {
				mPay.submitExtData(data);
			}
		});
	}
	public static void reportData(final String data){
		mAct.runOnUiThread(new Runnable() {
			public void run() {
				mPay.reportData(data);
			}
		});
	}
	public static void logout(){
		// These three check mPay on the calling thread and post nothing when no adapter is set.
		if (mPay != null){
			mAct.runOnUiThread(new Runnable(){
				@Override
				public void run() {
                    mPay.logout();
				}
			});
		}
	}
	public static void center(final String data) {
		if (mPay != null){
			mAct.runOnUiThread(new Runnable(){
				@Override
				public void run() {
                    mPay.center(data);
				}
			});
		}
	}
	public static void close_game(){
		if (mPay != null){
			mAct.runOnUiThread(new Runnable(){
				@Override
				public void run() {
                    mPay.close_game();
				}
			});
		}
	}
	public static void forceGc(){
		
	}
	public void onPause(){
		mAct.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// The lifecycle methods post unconditionally and check mPay inside the runnable
				// instead.
				if (mPay != null){
					mPay.on_pause();
				}
			}
		});
	}
	public void onResume(){
		mAct.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				if (mPay != null){
					mPay.on_resume();
				}
			}
		});
	}
	public void onStop(){
		mAct.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				if (mPay != null){
					mPay.on_stop();
				}
			}
		});
	}
	public void onDestroy(){
		mAct.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				if (mPay != null){
					mPay.on_destroy();
				}
			}
		});
	}
	public String getPlatformName(){
		String ret = "android";
		// Also replaces mPay as a side effect; returns "android" when the helper yields no
		// adapter.
		mPay = PaymentHelp.getHelp().getPayment();
		if (mPay != null){
			ret = mPay.platformName();
		}
		return ret;
	}
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data){
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                 if(mPay!=null){
                     mPay.onActivityResult(requestCode, resultCode, data);
                 }
            }
        });
	}
}
