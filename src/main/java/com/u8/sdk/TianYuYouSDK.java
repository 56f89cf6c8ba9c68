/*
 * Bridges the U8 framework to the platform API returned by TYFactory.getTYApi() and reports each
 * outcome to U8SDK as a numeric result code. One shared instance holds the activity, the three
 * credential strings read from SDKParams, and a state that moves from default through initing and
 * inited to login and logined. login and pay compare this state by enum ordinal to decide whether
 * to initialise, refuse or go ahead. The public initSDK must run first. It stores the activity,
 * hooks the float view to activity resume and stop, starts platform initialisation and registers
 * the switch-user callback.
 */
package com.u8.sdk;

import android.app.Activity;
import android.widget.Toast;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.PaymentCallbackInfo;
import com.sdk.tysdk.bean.PaymentErrorMsg;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.bean.TYParam;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.interfaces.InitSDKListener;
import com.sdk.tysdk.interfaces.NeedLogoutCallBack;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.interfaces.OnPaymentListener;
import com.sdk.tysdk.interfaces.SwitchUserCallBack;
import com.sdk.tysdk.interfaces.UserLoginOutFinishCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class TianYuYouSDK {

	// SDK 状态
	enum SDKState {
		/**
		 * Order matters: login and isLogined compare ordinals, so reordering or inserting
		 * constants changes which states count as initialised or logged in.
		 */
		StateDefault, StateIniting, StateInited, StateLogin, StateLogined,
	}

	// SDK 初始状态
	private SDKState state = SDKState.StateDefault;
	/**
	 * Set only by the public initSDK, and every platform call and callback uses it, so initSDK
	 * must run before any other method.
	 */
	private Activity mContext;
	private static TianYuYouSDK instance;
	private String appId;// TY_APPID
	private String clientId;// TY_CLIENTID 渠道码
	private String clientKey;// TY_CLIENTKEY 密钥

	/**
	 * One TYParam object serves both initSDK and the switch-user re-initialisation, which refill
	 * it with the same three values.
	 */
	private TYParam mTyParam = new TYParam();

	/**
	 * Created on first call and reused afterwards, so all callers share one state and one context.
	 */
	public static TianYuYouSDK getInstance() {

		if (instance == null) {
			instance = new TianYuYouSDK();
		}

		return instance;
	}

	// SDK 初始化工作
	public void initSDK(Activity context, SDKParams sdkParams) {

		mContext = context;
		// The fields must be parsed first, because the private initSDK copies them into mTyParam.
		parseSDKParams(sdkParams);
		this.initSDK(context);

	}

	private void parseSDKParams(SDKParams sdkParams) {
		// Whatever getString returns for a missing key is stored unchanged and passed on to the
		// platform.
		appId = sdkParams.getString("TY_APPID");// 获取 TY_APPID
		clientId = sdkParams.getString("TY_CLIENTID");// 获取 TY_CLIENTID
		clientKey = sdkParams.getString("TY_CLIENTKEY");// 获取 TY_CLIENTKEY
	}

	// SDK 初始化工作
	private void initSDK(final Activity context) {
		// Set to initing before any call, so a failure below can roll back to default and the next
		// login retries initialisation.
		state = SDKState.StateIniting;
		try {

			// Replaces the activity callback so the floating view is shown on every resume and
			// removed on every stop.
			U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {

				@Override
				public void onResume() {
					super.onResume();
					TYFactory.getTYApi().showFloatView(mContext);
				}
	
				@Override
				public void onStop() {
					super.onStop();
					TYFactory.getTYApi().removeFloatView(mContext);
				}
			});
			
			mTyParam.TY_APPID = appId; // 游戏的 APPID 字符串
			mTyParam.TY_CLIENTID = clientId; // 游戏的渠道号 字符串
			mTyParam.TY_CLIENTKEY = clientKey; // 签名秘钥 字符串

			// 初始化SDK
			TYFactory.getTYApi().initSDK(mContext, mTyParam, false,
					new InitSDKListener() {

						@Override
						public void onSuccess() {
							// Only this asynchronous callback moves the state to inited; until it
							// fires, login sees a state below inited and starts initialisation
							// again.
							state = SDKState.StateInited;

							// 1: 初始化成功
							U8SDK.getInstance().onResult(1, "init success");

						}

					});
			// The switch-user callback is registered as soon as initialisation is requested, not
			// after it succeeds.
			switchUser();
		} catch (Exception e) {
			// Any exception from the calls above resets the state to default and reports code 2.
			state = SDKState.StateDefault;
			// 2: 初始化失败
			U8SDK.getInstance().onResult(2, "init fail");
		}
	}

	public void login() {

		try {
			// Example: while initing (ordinal 1, below 2), login only re-runs initialisation and
			// does not log in, so the caller must call login again after the init result.
			if (state.ordinal() < SDKState.StateInited.ordinal()) {
				this.initSDK(mContext);
			}else if (!SDKTools.isNetworkAvailable(mContext)) {
				// 0: 网络不可用
				U8SDK.getInstance().onResult(0,
						"The network now is unavailable");
				return;
			} else {
				// Set before the asynchronous Login call; success moves the state to logined and
				// an error moves it back to inited.
				state = SDKState.StateLogin;
				TYFactory.getTYApi().Login(mContext, new OnLoginListener() {

					@Override
					public void loginSuccess(LoginSucParam loginSucParam,
							RealNameInfo realNameInfo) {
						
						TYFactory.getTYApi().showFloatView(mContext);

						String clientToken = loginSucParam.user_token;// 获取登录的令牌
						String clientUserId = loginSucParam.mem_id;

						state = SDKState.StateLogined;

						// 4: 登录成功
						U8SDK.getInstance().onResult(4, "login success");
						// The token and member id are packed into a JSON object by
						// encodeLoginResult.
						U8SDK.getInstance().onLoginResult(
								encodeLoginResult(clientToken, clientUserId));

					}

					@Override
					public void loginError(ErrorMsg errorMsg) {
						
						// Returning to inited lets a later login go straight to the platform login
						// without initialising again.
						state = SDKState.StateInited;
						// 登录失败后提示错误信息
						Toast.makeText(mContext, errorMsg.msg,
								Toast.LENGTH_SHORT).show();
						// 5: 登录失败
						U8SDK.getInstance().onResult(5, "login fail:" + errorMsg.code + " " + errorMsg.msg);
						
					}
				}, new NeedLogoutCallBack() {

					@Override
					public void onLoginOut() {
						TYFactory.getTYApi().exit(mContext);
					}
				});

			}
		} catch (Exception e) {
			// Exceptions from the network check or from Login are reported as code 5.
			state = SDKState.StateInited;
			// 5: 登录失败
			U8SDK.getInstance().onResult(5, "login fail");
		}
	}

	// 将 token 和 memid 组合成 JSON 字符串
	private String encodeLoginResult(String token, String memId) {
		// If a put throws, the partial object is still returned, so a key may be missing.
		final JSONObject info = new JSONObject();
		try {
			info.put("token", token);
			info.put("memid", memId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info.toString();
	}

	public boolean isLogined() {
		// True only for logined, the last constant; the switch-user callback sets initing, so this
		// turns false after a switch.
		return state.ordinal() >= SDKState.StateLogined.ordinal();
	}

	public void pay(PayParams payParams) {
		try {
			if (!isLogined()) {
				U8SDK.getInstance().onResult(2,
						"The sdk is not inited.");
				return;
			}else if (!SDKTools.isNetworkAvailable(mContext)) {
				U8SDK.getInstance().onResult(0,
						"The network now is unavailable");
				return;
			} 

			TYPayParam p = new TYPayParam();
			p.roleid = payParams.getRoleId(); //角色id
			p.money = payParams.getPrice();//支付金额
			p.serverid = payParams.getServerId(); //服务器id
			p.productname = payParams.getProductName(); //商品名称
			p.productdesc = payParams.getProductDesc(); //商品描述
			// The U8 order id is sent in both attach and remark.
			p.attach = payParams.getOrderID(); //订单号
			p.remark = payParams.getOrderID(); 
			
			System.out.println("roleid==" +payParams.getRoleId());
			System.out.println("money==" +payParams.getPrice());
			System.out.println("serverid==" +payParams.getServerId());
			System.out.println("productname==" +payParams.getProductName());
			System.out.println("productdesc==" +payParams.getProductDesc());
			System.out.println("attach==" +payParams.getOrderID());
			System.out.println("remark==" +payParams.getOrderID());
			
			// 调用天娱支付接口
			TYFactory.getTYApi().Pay(mContext, p, new OnPaymentListener() {

				@Override
				public void paymentSuccess(PaymentCallbackInfo callbackInfo) {
					// 10: 支付成功
					U8SDK.getInstance().onResult(10, "pay success");
				}

				@Override
				public void paymentError(PaymentErrorMsg errorMsg) {
					// 11: 支付失败
					U8SDK.getInstance().onResult(11, "pay fail");
				}
			});
		} catch (Exception e) {
			U8SDK.getInstance().onResult(11, "pay fail");
		
		}
	}

	public void exit() {
		// The platform logout is run on the main thread.
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				// 注销后结束游戏进程
				TYFactory.getTYApi().LogOut(mContext,
						new UserLoginOutFinishCallBack() {

							@Override
							public Activity LoginOut() {
								// Once the platform logout completes, the game finishes the
								// activity and ends the process.
								mContext.finish();
								System.exit(0);
								android.os.Process
										.killProcess(android.os.Process.myPid());
								return null;
							}
						});
			}
		});
	}

	public void switchUser() {
		// 注册切换注销的回调
		TYFactory.getTYApi().switchUser(mContext, new SwitchUserCallBack() {

			@Override
			public void onSwitch() {
			
				// 切换注销后重新初始化
				state = SDKState.StateIniting;
				// The state stays initing until re-initialisation succeeds; only then does it
				// return to inited and U8 receives onLogout.
				mTyParam.TY_APPID = appId;
				mTyParam.TY_CLIENTID = clientId;
				mTyParam.TY_CLIENTKEY = clientKey;
				TYFactory.getTYApi().initSDK(mContext, mTyParam,false, new InitSDKListener() {
					
					@Override
					public void onSuccess() {
						state = SDKState.StateInited;
						U8SDK.getInstance().onLogout();
					}
				});

			}
		});
	}

	public void submitExtraData(UserExtraData extraData) {
		// 上报用户角色信息
		System.out.println("extraData==" +extraData.toString());
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("roleid", extraData.getRoleID()); // 角色id
			jsonObject.put("rolename", extraData.getRoleName());// 角色名称
			jsonObject.put("rolelevel", extraData.getRoleLevel());// 角色等级
			jsonObject.put("zoneid", extraData.getServerID());// 服务器id
			jsonObject.put("zonename", extraData.getServerName());// 服务器名称
			// Balance, vip and party name are fixed values; only the role and server fields come
			// from extraData.
			jsonObject.put("balance", 0);// 游戏货币
			jsonObject.put("vip", 1);// vip等级
			jsonObject.put("partyname", "无帮派"); // 帮派名称
			jsonObject.put("rolectime", extraData.getRoleCreateTime());// 角色创建时间
			jsonObject.put("rolelevelimtime", extraData.getRoleLevelUpTime());// 角色等级变化时间
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// setInfo is called even after a JSONException, and it then carries only the fields added
		// before the failure.
		TYFactory.getTYApi().setInfo(mContext, jsonObject);
	}

}
