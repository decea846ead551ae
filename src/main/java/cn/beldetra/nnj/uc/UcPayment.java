/*
 * Bridges the UC game SDK to the Lua game layer through the IPayment interface. Lua requests
 * arrive as JSON strings and are passed to UCGameSDK; results come back through SDK listeners that
 * send HashMap messages, keyed by "valueType", to the Lua function handle stored in lua_call.
 * setActivity has to run before init, login, pay, the float-button helpers or exit, because each
 * of them hands mAc to the SDK. login does nothing until the init callback has set initCode to 1,
 * and several listeners re-run init with the saved JSON when the SDK reports it is not
 * initialised. Role fields saved by submitExtData are reused by pay and, through serverId, by any
 * later init.
 */
package cn.beldetra.nnj.uc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.framework.DataEye.DataEye;
import com.framework.payment.IPayment;
import com.framework.payment.PaymentManager;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class UcPayment implements IPayment {

	public static final String TAG = "UC Payment";

	/**
	 * platformCode is what getPlatFormCode reports to Lua, and platformName is what platformName()
	 * returns.
	 */
	private String platformCode = "100";
	private String platformName = "UC";
	private Activity mAc;
	private Context mCtx;
	/**
	 * Set by pay and read back by payResultListener for the DataEye report, so a second pay before
	 * the first callback overwrites the values being reported.
	 */
	public String mChannelOrder;
	public int mPrice = 0;
	private String initData;
	/**
	 * Lua function handle that every notification in this class is sent to; it is 0 until
	 * getPlatFormCode stores one, and on_destroy releases it.
	 */
	private int lua_call;
	private String appId;
	private String gameId;
	/**
	 * Starts as "0" so init can parse it before any role exists; submitExtData replaces it, and
	 * that value must then parse as an int for any later re-init.
	 */
	private String serverId = "0";
	private String appKey;
	private String payKey;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String serverName;
	private String vipLevel;
	private String accountBalance;
	private float sdkPlatform;

	/**
	 * 1 only after the init callback reports code 0; a failed init or a "not initialised" result
	 * from the pay or logout listeners puts it back to 0.
	 */
	private int initCode = 0;
	/**
	 * 0 means not logged in, 1 means logged in, and 2 means the login UI was closed while logged
	 * in, so the next successful login is reported as "switchAccount".
	 */
	private int loginCode = 0;
	// true:沙盒测试模式，false:正式模式
	private boolean isDebug = false;

	public UcPayment(Context ctx) {
		mCtx = ctx;
	}

	/**
	 * Stores func_call as the handle used by all later callbacks, then replies on it with the
	 * platform code.
	 */
	public void getPlatFormCode(String data, int func_call) {
		lua_call = func_call;
		Log.e(TAG,platformName + ":" + platformCode);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("valueType", "getplatformcode");
		params.put("platformcode", platformCode);
		PaymentManager.getManager().lua_call(lua_call, params);
	}

	/**
	 * The raw JSON is kept in initData so retries can reuse the same input. A missing key throws
	 * JSONException, which is caught below and skips SDK init, while a non-numeric appid, gameid
	 * or serverId makes Integer.valueOf throw a NumberFormatException that is not caught here.
	 */
	public void init(String data) {
		try {
			JSONObject joRes = new JSONObject(data);
			initData = data;
			appId = joRes.getString("appid");
			gameId = joRes.getString("gameid");
			appKey = joRes.getString("appkey");
			payKey = joRes.getString("paykey");
			sdkPlatform = joRes.getInt("platform");

			Log.e(TAG,"sdk init appid:" + appId + " gameid:" + gameId);
			// 此类用来承载需要传递的游戏数据
			GameParamInfo gpi = new GameParamInfo();
			gpi.setCpId(Integer.valueOf(appId));
			gpi.setGameId(Integer.valueOf(gameId));
			gpi.setServerId(Integer.valueOf(serverId));
			gpi.setFeatureSwitch(new FeatureSwitch(true, false));
			try {
				// 监听注销通知
				UCGameSDK.defaultSDK().setLogoutNotifyListener(logout_listener);
			} catch (UCCallbackListenerNullException e) {
				Log.e(TAG, e.toString());
			}
			try {
				// 设置SDK登录界面为横屏显示
				UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);

				// 设置SDK登录界面UI展现模式
				UCGameSDK.defaultSDK().setLoginUISwitch(
						UCLoginFaceType.USE_WIDGET);

				// Init completes asynchronously; only the callback below changes initCode.
				UCGameSDK.defaultSDK().initSDK(mAc, UCLogLevel.DEBUG, isDebug,
						gpi, new UCCallbackListener<String>() {

							@Override
							public void callback(int code, String msg) {
								Log.e(TAG,"InitSDK call back Msg:"
										+ msg + ",Code:" + code + ",Debug:"
										+ isDebug + "\n");

								 switch (code) {
								 // 初始化失败，重新初始化
								 case -100:
									 Log.e(TAG, "InitSDK fail !!!");
									 initCode = 0;
									 UcPayment.this.init(initData);
								 break;
								 // 初始化成功。
								 case 0:
									 Log.e(TAG, "InitSDK success !!!");
									 initCode = 1;
									 HashMap<String, Object> params = new HashMap<String, Object>();
									 params.put("valueType", "init");
									 PaymentManager.getManager().lua_call(lua_call, params);
								 break;
							}

							}
						});

			} catch (UCCallbackListenerNullException e) {
				Log.e(TAG, e.toString());
			}

		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	public void login() {
		Log.e(TAG, "Login initCode:" + initCode);
		// When init has not finished, the call is dropped silently and Lua gets no message.
		if (initCode == 1) {
			try {
				UCGameSDK.defaultSDK().login(mAc, login_listener);
			} catch (UCCallbackListenerNullException e) {
				Log.e(TAG, e.toString());
			}
		}
	}

	private UCCallbackListener<String> login_listener = new UCCallbackListener<String>() {

		/**
		 * @param code
		 *            : 登录回调的状态码
		 * @param msg
		 *            : 回调的详细描述
		 */
		@Override
		public void callback(int code, String msg) {
			Log.e(TAG, "Login call back code:" + code + ", msg:"
					+ msg);
			 switch (code) {
				 // SDK未初始化，重新初始化
				 case -10:
					 Log.e(TAG, "Login not init !!!");
					 init(initData);
				 break;
				 // 登录成功。
				 case 0:
					 Log.e(TAG, "Login success !!!");
					 // call_name is chosen from loginCode before it is set to 1: for example, 0
					 // gives "login" and 2 gives "switchAccount", while a success with loginCode
					 // already at 1 leaves it "".
					 String call_name = "";
					 if(loginCode == 0){
						 call_name = "login";
					 }else if(loginCode == 2){
						 call_name = "switchAccount";
					 }
					 loginCode = 1;
					// The user id sent is always the string "-1"; only the session id from getSid
					// varies between logins.
					String uid = "-1";
					String session = UCGameSDK.defaultSDK().getSid();
					HashMap<String, Object> params = new HashMap<String, Object>();
					params.put("valueType", call_name);
					params.put("userid", uid);
					params.put("sessionid", session);
					PaymentManager.getManager().lua_call(lua_call, params);
					// The float button is created and shown after each successful login; both
					// steps are posted to the UI thread.
					ucSdkCreateFloatButton();
					ucSdkShowFloatButton();
					break;
				 // 退出登录界面
				 case -600:
					 Log.e(TAG, "Login exit, code:" + loginCode);
					 //若退出时仍处于未登录状态，关闭登录
					 if(loginCode == 0){
						 closeLogin();
					 }
					 //若退出时处于登录成功状态，则认为是切换账号
					 else if(loginCode == 1){
						 loginCode = 2;
					 }
				break;
			}
		}
	};

	/**
	 * 登录界面退出
	 */
	private void closeLogin() {
		// Resets loginCode to 0 and sends "closelogin" to Lua.
		loginCode = 0;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("valueType", "closelogin");
		PaymentManager.getManager().lua_call(lua_call, params);
	}

	/**
	 * Every listed key must be present, or the JSONException skips the payment. Only productPrice,
	 * payCallUrl and OrderCode are used. The role fields come from the last submitExtData call and
	 * stay null if it never ran.
	 */
	public void pay(String data) {
		try {
			JSONObject joRes = new JSONObject(data);
			// 校验必需字段，缺失时抛出JSONException
			joRes.getString("productId");
			int productPrice = joRes.getInt("productPrice");
			joRes.getInt("productOrignalPrice");
			joRes.getString("productDes");
			joRes.getString("productName");
			joRes.getInt("productCount");
			joRes.getInt("playerId");
			joRes.getInt("serverId");
			joRes.getString("accountId");
			String serverCallbackUrl = joRes.getString("payCallUrl");
			mChannelOrder = joRes.getString("OrderCode");
			mPrice = productPrice;
			PaymentInfo pInfo = new PaymentInfo();
			pInfo.setCustomInfo(mChannelOrder);
			pInfo.setRoleId(roleId);
			pInfo.setRoleName(roleName);
			pInfo.setGrade(roleLevel);
			pInfo.setNotifyUrl(serverCallbackUrl);

			pInfo.setAmount(productPrice);
			// The payment's server id is fixed at 0, whatever serverId holds.
			pInfo.setServerId(0);
			try {
				UCGameSDK.defaultSDK().pay(mAc, pInfo,
						payResultListener);
			} catch (UCCallbackListenerNullException e) {
				Log.e(TAG, e.toString());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
		@Override
		public void callback(int statusCode, OrderInfo orderInfo) {
			Log.e(TAG, "Pay call back code:" + statusCode
					+ ", orderInfo:" + orderInfo);
			 // SDK未初始化，重新初始化
			 if (statusCode == -10) {
				 Log.e(TAG, "Pay not init !!!");
				 initCode = 0;
				 init(initData);
			 }
			// 支付成功，上报并通知Lua层
			if (statusCode == 0) {
				Log.e(TAG, "Pay success !!!");
				if (null != orderInfo) {
					String orderId = orderInfo.getOrderId();
					float orderAmount = orderInfo.getOrderAmount();
					int payWay = orderInfo.getPayWay();
					String payWayName = orderInfo.getPayWayName();
					// The float amount is truncated by the int cast: 6.5 becomes 6. The order code
					// and price are those of the latest pay call.
					DataEye.getInstance().payReport((int) orderAmount, mChannelOrder, mPrice, "CNY", "支付宝");
					Log.e(TAG,"Pay success, " + orderId + ","
							+ orderAmount + "," + payWay + ","
							+ payWayName);
				}
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("valueType", "paysucceed");
				PaymentManager.getManager().lua_call(lua_call, params);
			}
			// 用户退出充值界面
			if (statusCode == -500) {
				// A user leaving the payment screen is only logged; Lua gets no message.
				Log.e(TAG, "Pay user exit !!!");
			}
		}
	};

	public void center(String data) {
		Log.e(TAG,"Enter user center");
	}

	/**
	 * Any exception is ignored; the outcome arrives through logout_listener, which init
	 * registered.
	 */
	public void logout() {
		Log.e(TAG,"Do logout");
		try {
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {
		}
	}

	private UCCallbackListener<String> logout_listener = new UCCallbackListener<String>() {
		@Override
		public void callback(int statusCode, String s) {
			Log.e(TAG, "logout call back code:" + statusCode
					+ ", orderInfo:" + s);
			 switch (statusCode) {
				 // 用户注销成功
				 case 0:
					 Log.e(TAG, "logout success !!!");
					 loginCode = 0;
					 ucSdkDestoryFloatButton();
					 HashMap<String, Object> params = new HashMap<String, Object>();
					 params.put("valueType", "loginout");
					 PaymentManager.getManager().lua_call(lua_call, params);
				 break;
				 // 注销失败，重试
				 case -2:
					 Log.e(TAG, "logout fail !!!");
					 logout();
				 break;
				 // SDK未初始化，重新初始化
				 case -10:
					 Log.e(TAG, "logout not init !!!");
					 initCode = 0;
					 init(initData);
				 break;
				 // 未登录，重新登录
				 case -11:
					 Log.e(TAG, "logout not login !!!");
					 // Only starts a login if initCode is already 1.
					 login();
				 break;
			}
		}
	};

	private  void  ucSdkCreateFloatButton(){
		// The SDK calls are posted with runOnUiThread, so they run on the main thread whichever
		// thread the listener fired on.
		mAc.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().createFloatButton(mAc,new UCCallbackListener<String>() {

						@Override
						public void callback(int statuscode, String data) {
							Log.e(TAG, "FloatButton call back statusCode:" + statuscode + ",data:" + data);
						}
					});
				}
				catch (UCCallbackListenerNullException e)
				{
					e.printStackTrace();
				}
				catch (UCFloatButtonCreateException e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	private  void  ucSdkShowFloatButton(){
		mAc.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().showFloatButton(mAc, 100, 50, true);
				}
				catch (UCCallbackListenerNullException e)
				{
					e.printStackTrace();
				}
			}
		});
	}
	private  void  ucSdkDestoryFloatButton(){
		mAc.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UCGameSDK.defaultSDK().destoryFloatButton(mAc);
			}
		});
	}

	/**
	 * Only -702 acts: it destroys the float button, releases the Lua handle through on_destroy and
	 * ends the process; -703 and any other code leave the game running.
	 */
	private void ucSdkExit() {
		UCGameSDK.defaultSDK().exitSDK(mAc,new UCCallbackListener<String>() {
			@Override
			public void callback(int code, String msg) {
				// 仅在确认退出(-702)时结束进程
				if (-703 == code) {
				} else if (-702 == code) {
					ucSdkDestoryFloatButton();
					on_destroy();
					System.exit(0);
				}
			}
		});
	}

	/**
	 * The keys are read in order, so a missing key leaves the fields read before it updated and
	 * those after it unchanged. vipLevel and accountBalance are stored but not sent to the SDK,
	 * and any failure of the SDK submission is swallowed.
	 */
	public void submitExtData(String data) {
		try {
			JSONObject joRes = new JSONObject(data);
			roleId = joRes.getString("roleId");
			roleName = joRes.getString("roleName");
			roleLevel = joRes.getString("roleLevel");
			serverId = joRes.getString("serverId");
			serverName = joRes.getString("serverName");
			vipLevel = joRes.getString("vipLevel");
			accountBalance = joRes.getString("accountBalance");

			try {
				final JSONObject jsonExData = new JSONObject();
				jsonExData.put("roleId", roleId);
				jsonExData.put("roleName", roleName);
				jsonExData.put("roleLevel", roleLevel);
				jsonExData.put("zoneId", serverId);
				jsonExData.put("zoneName", serverName);
				UCGameSDK.defaultSDK().submitExtendData("loginGameRole",
						jsonExData);
				Log.e(TAG, "submitExtData success !!!");
			} catch (Exception e) {
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void close_game() {
		ucSdkExit();
	}

	public void on_stop() {
		Log.e(TAG,"on_stop");
	}

	public void on_pause() {
		Log.e(TAG,"on_pause");
	}

	public void on_resume() {
		Log.e(TAG,"on_resume");
	}

	public void on_destroy() {
		Log.e(TAG,"on_destroy");
		// After this, notifications still pass the released lua_call handle.
		Cocos2dxLuaJavaBridge.releaseLuaFunction(lua_call);
	}

	public void setActivity(Activity ac) {
		// Every SDK call that takes an Activity uses this field.
		mAc = ac;
	}

	/**
	 * 平台名称信息 实现必要接口
	 * 
	 * @return 平台名称信息
	 */
	public String platformName() {
		return platformName;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void DataEyeLogin() { }

	/**
	 * 运营统计 实现必要接口，本渠道不处理
	 * 
	 * @param data
	 */
	public void reportData(String data) {

	}

	/**
	 * 初始化运营统计 实现必要接口，本渠道不处理
	 * 
	 * @param ac
	 * @param channelid
	 */
	public void initDataEye(Activity ac, String channelid) {
	}

	public void payReport() {
	}

	@Override
	public void DataEyeLogout() {

	}

}
