/*
 * Keeps one lazily created shared helper that wraps a UcPayment for an Android activity and
 * returns two fixed int ids for the app name and icon.
 */
package com.beatles.sanguosha.help;

import android.app.Activity;

import cn.beldetra.nnj.uc.R;
import cn.beldetra.nnj.uc.UcPayment;

import com.framework.payment.IPayment;
import com.framework.payment.IPaymentHelp;

public class PaymentHelp implements IPaymentHelp {
	private static PaymentHelp paymentHelp;
	private IPayment mPay;

	private PaymentHelp(){}
	public static PaymentHelp getHelp(){
		if (paymentHelp == null){
			paymentHelp = new PaymentHelp();
		}
		return paymentHelp;
	}
	/**
	 * Each call replaces the held payment with a new one for this activity; getPayment returns
	 * null until the first call.
	 */
	public void setActivity(Activity _mAct) {
		mPay = new UcPayment(_mAct);
	}
	public IPayment getPayment() {
		return mPay;
	}
	public int get_app_name() {
		return R.string.app_name;
	}
	public int get_app_icon() {
		return R.drawable.icon;
	}
}
