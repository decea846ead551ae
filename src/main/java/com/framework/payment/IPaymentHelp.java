/*
 * Supplies the payment adapter plus app name and icon values as ints.
 */
package com.framework.payment;

public interface IPaymentHelp {
	public IPayment getPayment();
	public int get_app_name();
	public int get_app_icon();
}
