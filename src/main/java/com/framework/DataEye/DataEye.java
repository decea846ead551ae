/*
 * Wraps the DataEye analytics SDK (DCAgent, DCAccount, DCTask, DCItem, DCLevels, DCCoin,
 * DCVirtualCurrency) behind a lazily created singleton. reportData takes a JSON string whose
 * integer "reportType" selects a branch and whose "detail" string carries the task id, level,
 * stage name or coin amount; each branch reads further keys and emits the matching SDK event. The
 * remaining methods forward activity lifecycle, login, logout, payment and version data straight
 * to the SDK, and initDataEye passes the app key and channel to DCAgent.initConfig.
 */
package com.framework.DataEye;

import android.app.Activity;
import android.util.Log;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCItem;
import com.dataeye.DCTask;
import com.dataeye.DCTaskType;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCLevels;

import org.json.JSONException;
import org.json.JSONObject;

public class DataEye {

	/**
	 * Values matched against reportType in reportData; no tag uses 4 or 5, so those values fall to
	 * the default case and record nothing.
	 */
	private class  EnumReportTAG
	{
		public static final int kDailyFinish=1;	                //日常任务完成
		public static final int kUpdateLevel=2;	                //升级 
		public static final int kDaoju=3;	                    //经营（道具，及财富变化）
		public static final int kJingYingFuben=7;	            //精英副本完成
		public static final int kPuTongFuben=6;	                //普通副本完成
		public static final int kWuZhuQian=8;	                //五铢钱购买获取
		public static final int kGolden=9;	                    //元宝购买
		public static final int kTongBi=10;	                    //通币购买     
		public static final int kLongYu=11;	                    //荣誉购买
		public static final int kRandomShop=12;                 //随机商店购买
	}
	 /**
	  * Created on the first getInstance call and returned by every later one.
	  */
	 private static DataEye mEye=null;
	 private DataEye()
	 {
		
	 }
	 public static DataEye getInstance()
	 {
		if (mEye==null)
		{
			mEye=new DataEye();
		}
		
		return mEye;
	 }
	 public void payReport(int coin,String ordid,double currencyAmount,String currencyType,String paymentType)
	 {
		  // Passes the order id, amount, currency type and payment type to paymentSuccess, with an
		  // empty string as the second argument.
		  DCVirtualCurrency.paymentSuccess(ordid, "",currencyAmount, currencyType,paymentType);
	 }
	 
      public  void initDataEye(Activity act,String key,String channelId)
      {    
    	    // The key is only logged when non-null; initConfig is called either way.
    	    if (key!=null)
    	    {
    	    	Log.e("dateeye", key);
    	    }
    	    DCAgent.initConfig(act, key, channelId);
      }
      
      public void reportData(String data)
      {
    	  try {
    		  JSONObject  joRes = new JSONObject(data);
    		  int reportType=joRes.getInt("reportType");
    		  String detail=joRes.getString("detail");
    		  switch (reportType) {
    		  // A daily task is reported as begin followed at once by complete, using detail as
    		  // the task id.
    		  case EnumReportTAG.kDailyFinish:
    			  DCTask.begin(detail, DCTaskType.DC_MainLine);
    	    	  DCTask.complete(detail);
    			  break;
    		  case EnumReportTAG.kUpdateLevel:
    			  // detail must be a decimal integer string, e.g. "15" sets level 15.
    			  DCAccount.setLevel(Integer.valueOf(detail));
    			  break;
    		  case EnumReportTAG.kDaoju:
    			  // All four keys are read before statisticsType is checked, so a missing key
    			  // throws JSONException and drops the report even for an unmatched type.
    			  String statisticsType=joRes.getString("statisticsType");//统计消费类型
    			  String itemType=joRes.getString("itemType");//道具名称
    			  String itemId=joRes.getString("itemId");//品质id
    			  String itemCnt=joRes.getString("itemCnt");//道具数量
    			  // "1" records a buy, "2" a gain and "3" a consumption; any other value records
    			  // nothing. E.g. statisticsType "1", itemCnt "2", vituralCurrency "100" gives
    			  // DCItem.buy(itemId, itemType, 2, 100L, currencyType, "").
    			  if (statisticsType.equals("1"))
    			  {
					String vituralCurrency=joRes.getString("vituralCurrency");//虚拟货币数量
					String currencyType=joRes.getString("currencyType");
					DCItem.buy(itemId, itemType, Integer.valueOf(itemCnt),Long.valueOf(vituralCurrency), currencyType, "");
				   }else if(statisticsType.equals("2"))
				   {
					  DCItem.get(itemId, itemType, Integer.valueOf(itemCnt),"");
				   }
				   else if(statisticsType.equals("3"))
				   {
					   DCItem.consume(itemId, itemType, Integer.valueOf(itemCnt),"");
				   }
    			  break;
    		  case EnumReportTAG.kPuTongFuben:
    			  // The stage is begun and then ended in the same call: state "0" records a
    			  // failure with a message built from detail, any other state completes it.
    			  DCLevels.begin(detail);
    			  String puTongSucceed=joRes.getString("state");
    			  if (puTongSucceed.equals("0")) {
    				  DCLevels.fail(detail, detail+" 关卡挑战失败");
				  } else {
					  DCLevels.complete(detail);
				 } 
    			  break;
    		  case  EnumReportTAG.kJingYingFuben:
    							DCLevels.begin(detail);
    			  String succeed=joRes.getString("state");
    			  if (succeed.equals("0")) {
    				  DCLevels.fail(detail, "挑战 "+detail+"  失败");
				  } else {
					  DCLevels.complete(detail);
				  }
    			 break;
    		  case EnumReportTAG.kWuZhuQian:
    			  String lostGain=joRes.getString("state");//获取
    			  String reason=joRes.getString("where");
    			  // state "0" records a loss and any other value a gain, both with "where" as the
    			  // reason and detail parsed as the amount.
    			  if (lostGain.equals("0")) {
					 DCCoin.lost(reason, "五铢钱", Long.valueOf(detail), 0);
				  }else {
					  DCCoin.gain(reason, "五铢钱", Long.valueOf(detail), 0);
				 } 
    			  break;
    		  case EnumReportTAG.kGolden:
    			  String goldlostGain=joRes.getString("state");//获取元宝
    			  String goldreason=joRes.getString("where");
    			  if (goldlostGain.equals("0")) {
					 DCCoin.lost(goldreason, "元宝", Long.valueOf(detail), 0);
				  }else {
					  DCCoin.gain(goldreason, "元宝", Long.valueOf(detail), 0);
				 } 
    			  break;
    		  case EnumReportTAG.kTongBi:
    			  String tagreason=joRes.getString("where");//获取铜币
    			  String taglostGain=joRes.getString("state");
    			  if (taglostGain.equals("0")) {
    				  // The configId value is discarded, but a missing key still throws and drops
    				  // the report. The loss reason joins where, name and count, e.g. "shop",
    				  // "sword", "3" gives "shopswordx3".
    				  joRes.getString("configId");
    				  String name=joRes.getString("name");
    				  String count=joRes.getString("count");
					 DCCoin.lost(tagreason+name+"x"+count, "通币", Long.valueOf(detail), 0);
				  }else {
					  DCCoin.gain(tagreason, "通币", Long.valueOf(detail), 0); 
				 } 
    			  break;
    		  case EnumReportTAG.kLongYu:
    			  String longyulostGain=joRes.getString("state");//获取荣誉
    			  // Losses use a fixed prefix plus name and count as the reason; "where" is read
    			  // only on the gain path.
    			  if (longyulostGain.equals("0")) { 
        			  joRes.getString("configId");
    				  String name=joRes.getString("name");
    				  String count=joRes.getString("count"); 
					 DCCoin.lost("演武场购买"+name+"x"+count, "荣誉", Long.valueOf(detail), 0);
				  }else {
					  String longyusreason=joRes.getString("where");
					  DCCoin.gain(longyusreason, "荣誉", Long.valueOf(detail), 0); 
				 } 
    			  break;
    		  case EnumReportTAG.kRandomShop:
    			  // state and configId are discarded after being read. consume "203" is charged as
    			  // 元宝 and "202" as 五铢钱; any other code records nothing.
    			  joRes.getString("state");
    			  joRes.getString("configId");
				  String name=joRes.getString("name");
				  String count=joRes.getString("count");
				  String consume=joRes.getString("consume");
    			  if (consume.equals("203")) {
    				  DCCoin.lost("随机商店购买"+name+"x"+count, "元宝", Long.valueOf(detail), 0);
				  }else if (consume.equals("202")) {
					  DCCoin.lost("随机商店购买"+name+"x"+count, "五铢钱", Long.valueOf(detail), 0);
				  }
    			  break;
    		  default:
    			  break;
    		  }	  	  
		} catch (JSONException e) {
			// Malformed JSON or a missing key only prints the stack trace, so the report is
			// dropped.
			e.printStackTrace();
		}
      }
      
      public void onPause(Activity mAct) {
    	  DCAgent.onPause(mAct);
      }
      
      public void onResume(Activity mAct) {
    	  DCAgent.onResume(mAct);
      }
      
      public void onDestroy() {
    	  // Uploads immediately before signalling process exit to the SDK.
    	  DCAgent.uploadNow();
    	  DCAgent.onKillProcessOrExit();
      }
      
      public void logout()
      {
    	  DCAccount.logout();
      }
  	
      public String getUDID()
      {
    	  return DCAgent.getUID();
      }
      
      public void close_game()
      {
   
    	  // Unlike onDestroy, no uploadNow call precedes the exit signal.
    	  DCAgent.onKillProcessOrExit();
      }
      
      public void submitExtData(Activity mAct,String serverCode,String serverName,String user_level)
      {
    	  DCAccount.login(serverCode, serverName);
   		  // user_level must parse as an integer; the version string passed on may be null if the
   		  // package lookup failed.
   		  DCAccount.setLevel( Integer.valueOf(user_level));
   	 	  DCAgent.setVersion(getVersionNameAndCode(mAct));
      }
      
      /**
       * Returns e.g. "versionName: 1.2 versionCode: 12", or null when the package info lookup
       * throws.
       */
      private String getVersionNameAndCode(Activity mAct) {
  		String versions = null;
  		try {
  			String versionName = mAct.getPackageManager().getPackageInfo(mAct.getPackageName(), 0).versionName;
  			int versionCode = mAct.getPackageManager().getPackageInfo(mAct.getPackageName(), 0).versionCode;
  			versions = "versionName: " + versionName + " versionCode: " + versionCode;
  		} catch (Exception e) {
  			e.printStackTrace();
  		}
  		return versions;
     }
}
