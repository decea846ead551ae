/*
 * Wraps the TalkingData game analytics SDK. setActivity initializes the SDK with the activity, app
 * id and the platform name from PaymentManager, after which the static methods record events,
 * levels, rewards and purchases.
 */
package com.framework.analytics;

import android.app.Activity;

import com.framework.payment.PaymentManager;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

public class TalkingDataAnalytics {
    
    // Analytics account setup
    private static TDGAAccount account;

    /**
     * Static, so the activity set through any instance is shared by all.
     */
    private static Activity mAc;
    private String platformName = "android";
    private String TdgaAppId = "YOUR_TALKINGDATA_APP_ID";

    public void setActivity(Activity activity){
        mAc = activity;
        // Besides returning the name, this call also replaces PaymentManager's current payment
        // adapter.
        platformName = PaymentManager.getManager().getPlatformName();
        TalkingDataGA.init(mAc, TdgaAppId, platformName);
    }
    
    public void setTDGAAccount(TDGAAccount act)
    {
        account = act;
    }
    
    /**
     * Splits "id;value", e.g. "login;3" sends event "login" with {value: "3"}; without ";" the map
     * is empty, and parts after the second are ignored.
     */
    public static void trackEvent(String str){
        if (str != null)
        {
            Map<String, Object> m = new HashMap<String, Object>();
            String[] strs = str.split(";");
            String eventId = strs[0];
            if (strs.length > 1){
                String valueTag = strs[1];
                m.put("value", valueTag);
            }
            TalkingDataGA.onEvent(eventId, m);
        }
    }
    
    public static void trackUserLevel(int level){
        // Requires setTDGAAccount to have been called first, since account starts null.
        account.setLevel(level);
    }
    
    public static void trackVirtualCurrency(int currencyAmount, String reason){
        TDGAVirtualCurrency.onReward(currencyAmount, reason);
    }
    
    public static void trackPurchase(String item, int itemNumber, float priceInVirtualCurrency){
        TDGAItem.onPurchase(item, itemNumber, priceInVirtualCurrency);
    }
    
    /**
     * The argument is ignored; it only forwards to PaymentManager.close_game.
     */
    public static void closeGame(int i)
    {
        PaymentManager.close_game();
    }
}
