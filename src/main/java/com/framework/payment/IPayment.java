/*
 * Contract for a platform SDK adapter that PaymentManager obtains through IPaymentHelp and drives
 * on the UI thread, passing raw data strings from the game code, with lifecycle hooks matching the
 * activity's.
 */
package com.framework.payment;

import android.app.Activity;
import android.content.Intent;

public interface IPayment {
    public  void    setActivity (Activity _mAct);
    /**
     * func_call identifies the Lua function that PaymentManager.lua_call invokes with a result.
     */
    public  void    getPlatFormCode(String data,int func_call);
    public  void    init(String data);
    public  void    pay (String data);
    public  void    login ();
    public  void    logout ();
    public  void    center (String data);
    public  void    close_game ();
    public  void    initDataEye(Activity mAct,String key); //初始化数据
    public  void    reportData(String data);
    public  void    submitExtData(String data); //提交数据
    public  void    payReport();
    public  void    DataEyeLogin();
    public  void    DataEyeLogout();

    public  void    on_pause ();
    public  void    on_resume ();
    public  void    on_stop ();
    public  void    on_destroy ();
    public  String  platformName ();
    public  void    onActivityResult(int requestCode, int resultCode, Intent data);
}
