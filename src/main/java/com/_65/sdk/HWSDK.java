/*
 * Connects the game to Huawei's game services: sign-in, in-app purchases, player session events,
 * anti-addiction checks and app updates. initSDK must succeed before the rest is useful; it also
 * registers activity callbacks that route purchase and sign-in results back into this class. Login
 * leads to currentPlayerInfo, which stores mPlayerId and sends a GAMEBEGIN event; the
 * transactionId returned by that event is stored in mTransactionId, then read by the repeating
 * antiAddictionCheck and by submitExitGame. pay runs two order requests to the game server, then
 * Huawei's purchase flow; the result arrives in onActivityResult, is consumed, and is confirmed by
 * commitServerOrder.
 */
package com._65.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com._65.sdk.utils.AsynTaskDelegate;
import com._65.sdk.utils.AsynTaskDelegateBase;
import com._65.sdk.utils.OtherUtil;
import com._65.sdk.utils.ParamsUtil;
import com._65.sdk.utils.ReqTask;
import com._65.sdk.utils.SharedPreferencesHelper;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AccountAuthResult;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class HWSDK extends _65SDKAdapter2 {

	private final String TAG = getClass().getSimpleName();
	private static HWSDK instance;
	/**
	 * Request code for the Huawei ID sign-in page started in login; onActivityResult matches it to
	 * send the result to handleSignInResult.
	 */
	private static final int SIGN_IN_INTENT = 3000;
	private String extensionParams;
	private ScheduledExecutorService mService;
	/**
	 * Interval in seconds between anti-addiction checks: 15 * 60 = 900, so a check runs every 15
	 * minutes after the previous one ends.
	 */
	private long mDelay = 15 * 60;
	/**
	 * Set only when Huawei init succeeds; onPause and onResume test it before touching the
	 * floating window or sending session events.
	 */
	private boolean initState = false;
	private String appID;
	private String mPlayerId;
	private String cpId;
	/**
	 * Transaction id returned by the GAMEBEGIN event. It is needed by antiAddictionCheck, which
	 * skips its query while this is empty, and by submitExitGame to close the same session.
	 */
	private String mTransactionId;
	private Activity mActivity;
	private String mRoleID;
	private String mRoleLevel;
	private String mServerID;
	private String mServerName;
	private String mRoleName;
	/**
	 * Base address for the game server's order and payment requests, cut back to end at its last
	 * slash in parseSDKParams.
	 */
	private String hostUrl;
	private String hw_pay_pub_key;
	private UpdateCallback updateCallback;

	/**
	 * Restarts the anti-addiction loop. Any earlier executor is shut down first so repeated calls
	 * from submitStartGame leave only one loop running. The first check runs at once (delay 0),
	 * and each later one runs mDelay seconds after the previous run ends.
	 */
	public void start() {
		if (mService != null) {
			mService.shutdown();
		}
		mService = Executors.newScheduledThreadPool(1);
		mService.scheduleWithFixedDelay(antiAddictionCheck, 0, mDelay,
				TimeUnit.SECONDS);

	}

	/**
	 * Lazy singleton: the instance is created on the first call and reused after that; the private
	 * constructor keeps other classes from creating more.
	 */
	public static HWSDK getInstance() {
		if (instance == null) {
			instance = new HWSDK();
		}
		return instance;
	}

	private HWSDK() {
		super();
	}

	/**
	 * Starts Huawei JOS init with the game auth params and an anti-addiction exit callback, then
	 * registers the activity callbacks. The init result is reported asynchronously through
	 * _65SDK.onInitResult: 1 for success, 2 for failure.
	 */
	@Override
	protected void initSDK(Activity context) {
		mActivity = context;
		Log.e(TAG, "start init");
		updateCallback = new UpdateCallback(_65Application.getInstance());
		Log.e(TAG, "start init1");
		AccountAuthParams mParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
		Log.e(TAG, "start init2");
		JosAppsClient appsClient = JosApps.getJosAppsClient(context);
		Log.e(TAG, "start init3");
		Log.e(TAG, "start init4");
		ResourceLoaderUtil.setmContext(context);
		Log.e(TAG, "start init5");
		// The AntiAddictionCallback passed to init is called by the Huawei SDK when the player
		// must stop playing. The callback shows a toast and a dialog, and then ends the process.
		Task<Void> task = appsClient.init(new AppParams(mParams,
				new AntiAddictionCallback() {
					@Override
					public void onExit() {
						Log.e(TAG, "init onExit");
						Toast.makeText(mActivity, "该用户达到防沉谜管理，即将退出游戏",
								Toast.LENGTH_LONG).show();
						// Both dialog buttons do the same thing: they finish the activity and kill
						// the process.
						new AlertDialog.Builder(context)
								.setMessage("该用户达到防沉谜管理，点击确定或取消退出游戏!")
								.setNegativeButton("取消",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												mActivity.finish();
												android.os.Process
														.killProcess(android.os.Process
																.myPid());
											}
										})
								.setPositiveButton("确定",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												mActivity.finish();
												android.os.Process
														.killProcess(android.os.Process
																.myPid());
											}
										}).create().show();
						mActivity.finish();
						android.os.Process.killProcess(android.os.Process
								.myPid());

					}
				}));

		// Init succeeded: the SDK is marked ready, an update check starts, the floating window is
		// shown, and success is reported to the game.
		task.addOnSuccessListener(new OnSuccessListener<Void>() {
			@Override
			public void onSuccess(Void aVoid) {
				initState = true;
				Log.e(TAG, "init sucess");
				// checkAppUpdate uses the application context and the UpdateCallback created at
				// the start of initSDK, so that callback must already exist at this point.
				checkAppUpdate(context);
				BuoyClient mBuoyClient = Games.getBuoyClient(context);
				mBuoyClient.showFloatWindow();
				_65SDK.getInstance().onInitResult(1,
						"init success");

			}
		});

		// Failure handling depends on the ApiException status code. 7401 (privacy agreement not
		// accepted) ends the game, 7002 (network) and other codes report failure, and 907135003
		// retries init.
		task.addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				Log.e(TAG, "init failed=" + e.getMessage());
				// 7401 用户未同意 开屏隐私弹窗
				if (e instanceof ApiException) {
					ApiException apiException = (ApiException) e;
					int statusCode = apiException.getStatusCode();
					// The user did not accept the agreement, so the game cannot continue: it shows
					// a toast, finishes the activity and kills the process without reporting an
					// init result.
					if (statusCode == 7401) {
						Log.e(TAG, "init failed=" + "statusCode 用户未同意华为联运隐式协议7401");
						Toast.makeText(mActivity, "用户未同意华为联运隐式协议,即将退出游戏",
								Toast.LENGTH_LONG).show();
						mActivity.finish();
						android.os.Process.killProcess(android.os.Process
								.myPid());
					} else if (statusCode == 7002) {
						Log.e(TAG, "init failed=" + "statusCode 网络错误,请切换网络");
						Toast.makeText(mActivity, "网络错误,请切换网络",
								Toast.LENGTH_LONG).show();
						_65SDK.getInstance().onInitResult(2,
								"init fail");
					} else if (statusCode == 907135003) {

						Log.e(TAG, "cancel upgrade Hms Core");
						// Per the log, this code means the user cancelled the HMS Core upgrade.
						// Init is simply run again with the same activity. The code sets no retry
						// limit, so it can prompt again each time.
						initSDK(mActivity); // 重新初始化

					} else {
						Log.e(TAG, "Handle other error codes" + statusCode
								+ "=" + e.getMessage());
						_65SDK.getInstance().onInitResult(2,
								"init fail");
					}
				} else {
					_65SDK.getInstance().onInitResult(2, "init fail");
				}
			}
		});
		// Lifecycle hooks forwarded by _65SDK. Only onPause, onResume and onActivityResult do any
		// work; the other hooks are empty.
		_65SDK.getInstance().setActivityCallback(new IActivityCallback() {

			@Override
			public void onStart(Activity context) {

			}

			@Override
			public void onStop(Activity context) {

			}

			@Override
			public void onRestart(Activity context) {

			}

			@Override
			public void onPause(Activity context) {
				Log.e(TAG, "onPause开始前");
				// On pause, the floating window is hidden and, if a session is open (both a player
				// id and a transaction id exist), a GAMEEND event closes it.
				if (initState) {
					Log.e(TAG, "onPause开始前" + initState);
					BuoyClient mBuoyClient = Games.getBuoyClient(mActivity);
					mBuoyClient.hideFloatWindow();
					// 游戏退出数据提交
					if (!TextUtils.isEmpty(mPlayerId)
							&& !TextUtils.isEmpty(mTransactionId)) {
						submitExitGame();
					}
				}

			}

			@Override
			public void onResume(Activity context) {
				Log.e(TAG, "onResuse开始前");
				// On resume, the floating window comes back and a new GAMEBEGIN session starts.
				// That session gets a new transaction id and restarts the anti-addiction loop
				// through submitStartGame.
				if (initState) {
					Log.e(TAG, "onResuse开始前" + initState);
					BuoyClient mBuoyClient = Games.getBuoyClient(mActivity);
					mBuoyClient.showFloatWindow();
					// 游戏开始 开始记录在线时长
					if (!TextUtils.isEmpty(mPlayerId)) {
						submitStartGame(mPlayerId);
					}
				}

			}

			@Override
			public void onNewIntent(Intent intent, Activity context) {

			}
			

			@Override
			public void onDestroy(Activity context) {

			}

			@Override
			public void onBackPressed(Activity context) {
			}

			@Override
			public void onCreate(Bundle saveInstanceState, Activity context) {

			}

			@Override
			public void onConfigurationChanged(Configuration newConfig,
					Activity context) {

			}

			@Override
			public void onActivityResult(int requestCode, int resultCode,
					final Intent data, Activity activity) {

				// 6666 is the request code pay passes to startResolutionForResult, so this branch
				// handles the Huawei checkout page result.
				if (requestCode == 6666) {

					// Without data, no result can be parsed and the game gets no pay callback for
					// this attempt.
					if (data == null) {
						Log.e(TAG, "data is null");
						return;
					}
					PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(
							context).parsePurchaseResultInfoFromIntent(data);
					Log.e(TAG, "purchaseResultInfo = "
							+ purchaseResultInfo.getReturnCode());
					Log.e(TAG, "purchaseResultInfo msg= "
							+ purchaseResultInfo.getErrMsg());

					// Branches on the IAP return code. 60000 is a user cancel (pay code 33), -1 is
					// a failure (code 11), 60051 means the product is already owned, and 0 is
					// success, which must be consumed. Other codes get no pay callback.
					switch (purchaseResultInfo.getReturnCode()) {
					case 60000:
						// 用户取消支付
						_65SDK.getInstance().onPayResult(33,
								"用户取消支付");
						break;
					case -1:
						// 支付失败
						Log.e(TAG,
								"pay failed=" + purchaseResultInfo.getErrMsg());
						_65SDK.getInstance().onPayResult(11,
								"支付失败");

						break;
					case 60051:
						// 商品已拥有，调用补单接口进行补单操作
						Log.e(TAG, "pay ORDER_PRODUCT_OWNED=");
						// An owned consumable blocks a new purchase of the same product, so
						// Supplement consumes the outstanding purchases and confirms them with the
						// server.
						Supplement();
						break;
					case 0:
						String inAppPurchaseData = purchaseResultInfo
								.getInAppPurchaseData();
						String inAppPurchaseDataSignature = purchaseResultInfo
								.getInAppDataSignature();
						Log.e(TAG, "inAppPurchaseData = " + inAppPurchaseData);
						Log.e(TAG, "inAppPurchaseDataSignature= "
								+ inAppPurchaseDataSignature);
						// The token stays empty if the purchase JSON cannot be parsed; the consume
						// request is still sent with the empty token.
						String purchaseToken = "";
						try {
							InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(
									inAppPurchaseData);
							purchaseToken = inAppPurchaseDataBean
									.getPurchaseToken();
						} catch (JSONException e) {
						}
						Log.e(TAG, "purchaseToken= " + purchaseToken);

						// A consumable purchase must be consumed before it can be bought again.
						// Only after a successful consume (return code 0) is the order confirmed
						// with the game server, which sends the final pay result.
						ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
						req.setPurchaseToken(purchaseToken);
						Task<ConsumeOwnedPurchaseResult> task2 = Iap
								.getIapClient(context)
								.consumeOwnedPurchase(req);
						task2.addOnSuccessListener(
								new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
									@Override
									public void onSuccess(
											ConsumeOwnedPurchaseResult result) {
										// 消耗支付成功
										if (result.getReturnCode() == 0) {
											Log.e(TAG, "消耗操作完成="
													+ result.getReturnCode());
											commitServerOrder(result);
										}
									}
								}).addOnFailureListener(new OnFailureListener() {
							@Override
							public void onFailure(Exception e) {
								if (e instanceof IapApiException) {
									IapApiException apiException = (IapApiException) e;
									Status status = apiException.getStatus();
									Log.e(TAG, "消耗失败" + requestCode + "=="
											+ status.getErrorString());

								} else {
									Log.e(TAG, "其他消耗失败");

								}
							}

						});

						break;
					}
				}
				// 8888 only parses and logs a success code; it starts no further work.
				if (requestCode == 8888) {
					int returnCode = IapClientHelper
							.parseRespCodeFromIntent(data);
					if (returnCode == 0) {
						Log.e(TAG, "8888");

					}
				}
				// Result of the sign-in page started in login's failure path.
				if (requestCode == SIGN_IN_INTENT) {
					handleSignInResult(data);
					// 登录授权
				}
			}
		});
	}

	/**
	 * Starts Huawei's update check on the application context, not the activity passed in. The
	 * result arrives in updateCallback.onUpdateInfo.
	 */
	private void checkAppUpdate(Context context) {
		/**
		 * 检查应用更新
		 */
		AppUpdateClient appUpdateClient = JosApps
				.getAppUpdateClient(_65Application.getInstance());

		appUpdateClient.checkAppUpdate(_65Application.getInstance(),
				updateCallback);
	}

	/**
	 * 补单操作
	 */
	private void Supplement() {
		// 补单流程 消耗后 提交订单支付成功信息
		Log.e(TAG, "start Supplement");
		// Recovers unfinished purchases: it lists the owned consumables (price type 0) and calls
		// consumption on each, which confirms each one with the server. It runs after login and
		// whenever a purchase fails because the product is already owned.
		OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
		Log.e(TAG, "start Supplement11");
		ownedPurchasesReq.setPriceType(0);
		Log.e(TAG, "start Supplement22");
		Task<OwnedPurchasesResult> task = Iap.getIapClient(context)
				.obtainOwnedPurchases(ownedPurchasesReq);
		Log.e(TAG, "start Supplement33");

		task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
			@Override
			public void onSuccess(OwnedPurchasesResult result) {
				Log.e(TAG, "start Supplement44="
						+ result.getInAppPurchaseDataList());
				// A null result or null list means nothing is recovered. The signature list is
				// read at the same index, so it is expected to line up with the data list.
				if (result != null
						&& result.getInAppPurchaseDataList() != null) {
					for (int i = 0; i < result.getInAppPurchaseDataList()
							.size(); i++) {
						String inAppPurchaseData = result
								.getInAppPurchaseDataList().get(i);
						String s = result.getInAppSignature().get(i);
						Log.e(TAG, "Supplement onsucess");
						// Consumption runs before the purchase state is parsed; the state is only
						// logged, so every owned item is consumed whatever its state.
						consumption(inAppPurchaseData);
						try {
							InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(
									inAppPurchaseData);
							int purchaseState = inAppPurchaseDataBean
									.getPurchaseState();
							Log.e(TAG, "Supplement onsucess purchaseState="
									+ purchaseState);
						} catch (Exception e) {
							Log.e(TAG, "Supplement error=" + e.getMessage());
						}

					}
				}
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				if (e instanceof IapApiException) {
					IapApiException apiException = (IapApiException) e;
					Status status = apiException.getStatus();
					int returnCode = apiException.getStatusCode();
					Log.e(TAG, "Supplement failed" + returnCode);
					Log.e(TAG, "Supplement failed" + status.getErrorString());
				} else {
					Log.e(TAG, "Supplement failed");
				}
			}
		});
	}

	/**
	 * 消耗已拥有的商品
	 */
	private void consumption(String inAppPurchaseData) {
		// Consumes one owned purchase from its raw purchase JSON, using the same token extraction
		// and confirm step as the success branch of onActivityResult.
		String purchaseToken = "";

		try {
			InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(
					inAppPurchaseData);
			purchaseToken = inAppPurchaseDataBean.getPurchaseToken();

		} catch (JSONException e) {
		}

		// If parsing failed, the request goes out with an empty token and the result comes back
		// through the failure listener or a non-zero return code.
		ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
		req.setPurchaseToken(purchaseToken);
		Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(context)
				.consumeOwnedPurchase(req);
		task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
			@Override
			public void onSuccess(ConsumeOwnedPurchaseResult result) {
				Log.e(TAG, "consumption ：result=" + result.getReturnCode());
				// Only return code 0 leads to server confirmation; other codes are only logged.
				if (result.getReturnCode() == 0) {
					// 提交支付结果与 相关信息
					commitServerOrder(result);
				}

			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				if (e instanceof IapApiException) {
					IapApiException apiException = (IapApiException) e;
					Status status = apiException.getStatus();
					int returnCode = apiException.getStatusCode();
					Log.d(TAG, "consumption ：消费操作失败，status：" + status
							+ ",statusCode:" + returnCode);
				} else {
					Log.e(TAG, "consumption failed");
				}
			}
		});
	}

	/**
	 * Confirms a consumed purchase with the game server's check_order.php. It reads price,
	 * product, token, order id and developerPayload from the consume data and reports pay result
	 * 10 only when the response body is exactly SUCCESS, otherwise 11.
	 */
	private void commitServerOrder(ConsumeOwnedPurchaseResult result) {
		String consumePurchaseData = result.getConsumePurchaseData();
		try {
			Log.e(TAG, "consumePurchaseData = " + consumePurchaseData);
			JSONObject purData = new JSONObject(consumePurchaseData);

			String price = purData.optString("price");
			String productId = purData.optString("productId");
			String purchaseToken = purData.optString("purchaseToken");
			String orderId = purData.optString("orderId");
			// developerPayload holds the channel uid + "__" + extension string set in pay, so it
			// returns to the server under "other".
			String extension = purData.optString("developerPayload");
			Map<String, String> map = new HashMap<String, String>();
			map.put("c_uid", SharedPreferencesHelper.getInstance()
					.getUserChannelId(mActivity));
			map.put("orderid", orderId);
			map.put("other", extension);
			map.put("money", price);
			map.put("gid", gid);
			map.put("ctype", ctype);
			map.put("purchaseToken", purchaseToken);
			map.put("productId", productId);
			ReqTask signReqTask = new ReqTask(new AsynTaskDelegate() {
				@Override
				public void execute(String result) {
					try {
						if ("SUCCESS".equals(result)) {
							Log.e(TAG, "consumption ：消耗操作完成");
							_65SDK.getInstance().onPayResult(10,
									"支付成功");
						} else {
							_65SDK.getInstance().onPayResult(11,
									"支付失败");
						}
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					}
					return;
				}
			}, map, hostUrl + "api/hw/1.0.0/check_order.php");
			// If the consume data is not valid JSON, the catch below only prints the stack trace,
			// so the game gets no pay result.
			signReqTask.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Parses the sign-in page result. Null data, an empty result string or bad JSON report login
	 * code 5; a non-zero status reports 71; status 0 stores the account and moves on to
	 * currentPlayerInfo.
	 */
	private void handleSignInResult(Intent data) {
		if (data == null) {
			Log.e(TAG, "handle intent data is null");
			_65SDK.getInstance().onLoginResult(5, "登录失败:");
			return;
		}
		String jsonSignInResult = data.getStringExtra(
				"HUAWEIID_SIGNIN_RESULT");
		if (TextUtils.isEmpty(jsonSignInResult)) {
			Log.e(TAG, "SignIn result is empty");
			_65SDK.getInstance().onLoginResult(5, "登录失败:");
		} else {
			try {
				AccountAuthResult signInResult = new AccountAuthResult()
						.fromJson(jsonSignInResult);
				if (0 == signInResult.getStatus().getStatusCode()) {

					// The account is stored in SignInCenter before the player lookup, because
					// antiAddictionCheck and submitExitGame later read it back from there.
					SignInCenter.get()
							.updateAuthAccount(signInResult.getAccount());
					AuthAccount authAccount = signInResult.getAccount();
					currentPlayerInfo(authAccount);

					Log.e(TAG, "handleSignInResult sucess");
				} else {
					_65SDK.getInstance().onLoginResult(71,
							"登录失败:");
					Log.e(TAG, "handleSignInResult failed");
					Log.e(TAG, "login cancel");
				}

			} catch (JSONException e) {
				_65SDK.getInstance().onLoginResult(5,
						"登录失败:");
				e.printStackTrace();
			}
		}
	}

	/**
	 * Starts a purchase in stages, each running only when the previous one succeeds: check_pay.php
	 * must return code "0", create_order.php must return code "0", then the IAP environment check,
	 * the product lookup and the purchase intent. The checkout page's result arrives in
	 * onActivityResult under request code 6666.
	 */
	@Override
	public void pay(final Activity activity, PayParams params) {
		final String productID = params.getProductId();
		// Without a product id no order is built and no pay callback is sent; only a toast is
		// shown.
		if (TextUtils.isEmpty(productID)) {
			Toast.makeText(activity, "未传递商品id，请检查", Toast.LENGTH_LONG).show();
			return;
		}
		extensionParams = params.getExtension();
		Map<String, String> infoMap = new HashMap<String, String>();
		infoMap.put("ctype", ctype);
		infoMap.put("gid", gid);
		infoMap.put("orderId", params.getOrderID());
		// The channel uid and extension are joined with "__"; for example, uid u1 and extension x
		// give u1__x. The same string is sent as the purchase developerPayload.
		infoMap.put("other", SharedPreferencesHelper.getInstance()
				.getUserChannelId(context)
				+ "__" + params.getExtension());
		infoMap.put("productID", params.getProductId());
		infoMap.put("price", "" + params.getPrice());

		infoMap.put("s_uid", SharedPreferencesHelper.getInstance()
				.getUserUId(context));
		infoMap.put("uid", SharedPreferencesHelper.getInstance()
				.getUserChannelId(context));

		try {
			// Product name fallback: the product name, then the description, then a fixed default.
			// The chosen text is URL-encoded as UTF-8 and used for both productName and
			// productDesc.
			if (!TextUtils.isEmpty(params.getProductName())) {
				infoMap.put("productName",
						URLEncoder.encode(params.getProductName(), "utf-8"));
				infoMap.put("productDesc",
						URLEncoder.encode(params.getProductName(), "utf-8"));
			} else if (!TextUtils.isEmpty(params.getProductDesc())) {
				infoMap.put("productName",
						URLEncoder.encode(params.getProductDesc(), "utf-8"));
				infoMap.put("productDesc",
						URLEncoder.encode(params.getProductDesc(), "utf-8"));
			} else {
				infoMap.put("productName", URLEncoder.encode("钻石", "utf-8"));
				infoMap.put("productDesc", URLEncoder.encode("钻石", "utf-8"));
			}
			// Server and role fields come from the pay params when present, otherwise from the
			// values last stored by submitExtraData.
			if (!TextUtils.isEmpty(params.getServerId())) {
				infoMap.put("serverid", params.getServerId());
			} else {
				infoMap.put("serverid", mServerID + "");
			}
			// Names are URL-encoded only when OtherUtil.isChinese reports true; otherwise they are
			// sent unchanged.
			if (!TextUtils.isEmpty(params.getServerName())) {
				if (OtherUtil.isChinese(params.getServerName())) {
					infoMap.put("servername",
							URLEncoder.encode(params.getServerName(), "utf-8"));
				} else {
					infoMap.put("servername", params.getServerName());
				}
			} else {
				if (OtherUtil.isChinese(mServerName)) {
					infoMap.put("servername",
							URLEncoder.encode(mServerName, "utf-8"));
				} else {
					infoMap.put("servername", mServerName + "");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!TextUtils.isEmpty(params.getRoleId())) {
			infoMap.put("roleid", params.getRoleId());
		} else {
			infoMap.put("roleid", mRoleID + "");
		}
		try {

			if (!TextUtils.isEmpty(params.getRoleName())) {
				if (OtherUtil.isChinese(params.getRoleName())) {
					infoMap.put("rolename",
							URLEncoder.encode(params.getRoleName(), "utf-8"));
				} else {
					infoMap.put("rolename", params.getRoleName());
				}
			} else {
				if (OtherUtil.isChinese(mRoleName)) {
					infoMap.put("rolename",
							URLEncoder.encode(mRoleName, "utf-8"));
				} else {
					infoMap.put("rolename", mRoleName + "");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// First request: any response whose code is not "0", or that is not JSON, stops the
		// purchase. A non-"0" code shows a toast saying payment is blocked.
		ReqTask signReqTask = new ReqTask(new AsynTaskDelegate() {

			@Override
			public void execute(String result) {
				try {
					JSONObject json = new JSONObject(result);
					String code = json.optString("code");
					if (!"0".equals(code)) {
						Toast.makeText(context, "当前已经禁止支付,请联系客服", Toast.LENGTH_LONG)
								.show();
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				try {
					// Second request creates the order at a path built from hostUrl and cver,
					// sending the same infoMap.
					ReqTask signReqTask = new ReqTask(new AsynTaskDelegate() {

						@Override
						public void execute(String result) {
							try {
								JSONObject json = new JSONObject(result);
								String code = json.optString("code");
								// Only code "0" continues to Huawei IAP; any other code shows a
								// toast asking the player to order again.
								if (TextUtils.equals("0", code)) {
									// isEnvReady checks that the device and account can pay before
									// any product lookup; its failure listener handles the 60050
									// and 60054 cases.
									Task<IsEnvReadyResult> task = Iap
											.getIapClient(activity).isEnvReady();
									task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
										@Override
										public void onSuccess(
												IsEnvReadyResult result) {
											String carrierId = result
													.getCarrierId();
											Log.e(TAG, "carrierId = "
													+ carrierId);
											List<String> productIdsList = new ArrayList<String>();
											productIdsList.add(productID);
											// 获得华为支付对象信息
											ProductInfoReq req = new ProductInfoReq();
											// priceType: 0：消耗型 1：非消耗型 2：订阅型
											req.setPriceType(0);
											// Only the one requested product id is looked up, as a
											// consumable (price type 0), which matches the consume
											// step after purchase.
											req.setProductIds(productIdsList);
											// 调用obtainProductInfo接口
											Task<ProductInfoResult> task2 = Iap
													.getIapClient(activity)
														.obtainProductInfo(req);
											task2.addOnSuccessListener(
													new OnSuccessListener<ProductInfoResult>() {
														@Override
														public void onSuccess(
																ProductInfoResult result) {
															// 商品的详细信息数组，每个商品为一个ProductInfo实例，包括商品ID、价格、货币、标题、描述等详细信息。
															List<ProductInfo> productList = result
																	.getProductInfoList();
															// A null list means the product is not set up on the
															// Huawei side, so the purchase stops.
															if (productList == null) {
																Toast.makeText(
																		activity,
																		"华为后台商品信息配置为空，请检查",
																		Toast.LENGTH_LONG)
																		.show();
																return;
															}
															// A purchase intent is created for each returned
															// product; with the single requested id this is
															// normally one checkout.
															for (ProductInfo productInfo : productList) {
																Log.e(TAG,
																		"pruductInfo="
																				+ productInfo
																						.getProductId());
																Log.e(TAG,
																		"pruductInfo="
																				+ productInfo
																						.toString());
																// 把商品ID、透传信息等传递，获取支付信息。
																PurchaseIntentReq req = new PurchaseIntentReq();
																req.setProductId(
																		productInfo
																				.getProductId());
																// priceType: 0：消耗型 1：非消耗型 2：订阅型
																req.setPriceType(
																		0);
																// Sets the same uid + "__" + extension payload as
																// the "other" field so commitServerOrder can send it
																// back after the purchase.
																req.setDeveloperPayload(
																		SharedPreferencesHelper
																				.getInstance()
																				.getUserChannelId(
																						context)
																				+ "__"
																				+ params.getExtension());
																Task<PurchaseIntentResult> task3 = Iap
																		.getIapClient(
																				activity)
																		.createPurchaseIntent(
																				req);
																task3.addOnSuccessListener(
																		new OnSuccessListener<PurchaseIntentResult>() {
																			@Override
																			public void onSuccess(
																					PurchaseIntentResult result) {
																				// A null result or null status stops the flow with a
																				// toast and no pay callback.
																				if (result == null) {
																					Log.e(TAG,
																							"PurchaseIntentResult result is null");
																					Toast.makeText(
																							activity,
																							"华为支付意图为空，请检查",
																							Toast.LENGTH_LONG)
																							.show();
																					return;
																				}
																				Status status = result
																						.getStatus();
																				if (status == null) {
																					Log.e(TAG,
																							"PurchaseIntentResult status is null");
																					Toast.makeText(
																							activity,
																							"华为支付状态为空，请检查",
																							Toast.LENGTH_LONG)
																							.show();
																					return;
																				}
																				// Only a status with a resolution can open the
																				// checkout page; if it has none, nothing further
																				// happens. Exceptions from starting the page are
																				// ignored.
																				if (status
																						.hasResolution()) {
																					// 调用startResolutionForResult 方法，携带intent
																					// 拉起 支付界面。
																					try {
																						status.startResolutionForResult(
																								activity,
																								6666);

																					} catch (Exception exp) {
																					}
																				}
																			}
																		})
																		.addOnFailureListener(
																				new OnFailureListener() {
																					@Override
																					public void onFailure(
																							Exception e) {
																						Log.e(TAG,
																								"createPurchaseIntent, returnCode: "
																										+ e.getMessage());
																						// ExceptionHandle turns the failure into a return
																						// code. 60051 (already owned) starts Supplement so
																						// the next purchase can go through.
																						int returnCode = ExceptionHandle
																								.handle(mActivity,
																										e);
																						if (returnCode != 0) {
																							Log.e(TAG,
																									"createPurchaseIntent, returnCode: "
																											+ returnCode);
																							if (returnCode == 60051) {
																								Log.e(TAG,
																										"obtainProductInfo: ORDER_PRODUCT_OWNED");
																								// 商品已经拥有，需要补单
																								Supplement();
																							}
																						}
																					}
																				});

															}
														}
													})
													.addOnFailureListener(
															new OnFailureListener() {
																@Override
																public void onFailure(
																		Exception e) {
																	if (e instanceof IapApiException) {
																		IapApiException apiException = (IapApiException) e;
																		int returnCode = apiException
																				.getStatusCode();
																		Log.e(TAG,
																				"obtainProductInfo: "
																						+ e.getMessage()
																						+ "returnCode="
																						+ returnCode);
																		Toast.makeText(
																				activity,
																				"华为后台商品信息查询错误，请检查",
																				Toast.LENGTH_LONG)
																				.show();
																	} else {
																		Log.e(TAG,
																				"obtainProductInfo: "
																						+ e.getMessage());
																		Toast.makeText(
																				activity,
																				"华为后台商品信息查询错误，请检查",
																				Toast.LENGTH_LONG)
																				.show();
																	}
																}
															});
										}
									})
											.addOnFailureListener(
													new OnFailureListener() {
														@Override
														public void onFailure(
																Exception e) {
															if (e instanceof IapApiException) {
																IapApiException apiException = (IapApiException) e;
																Status status = apiException
																		.getStatus();
																// 60050：未登录华为帐号
																if (status
																		.getStatusCode() == 60050) {
																	if (status
																			.hasResolution()) {
																		Log.e(TAG,
																				"restart login");
																		login(activity);
																	}
																} else if (status
																		.getStatusCode() == 60054) {
																	Toast.makeText(
																			activity,
																			"当前游戏不支持华为支付",
																			Toast.LENGTH_LONG)
																			.show();
																	// 本接口不支持当前环境。
																}
															}

														}
													});
								} else {
									Toast.makeText(context, "创建订单失败,请重新下单",
											Toast.LENGTH_LONG).show();
								}
							} catch (Exception e) {
								e.printStackTrace();

							}
						}
					}, infoMap, hostUrl + "api/hw/" + cver
							+ "/create_order.php");
					signReqTask.execute();
				} catch (Exception e) {

				}
			}

		}, infoMap, hostUrl + "/check_pay.php");
		// Only this first request is sent here; the rest of the purchase runs from its response.
		signReqTask.execute();

	}

	/**
	 * Tries silent sign-in first. On success it stores the account and continues to
	 * currentPlayerInfo. An ApiException opens the Huawei ID sign-in page for a SIGN_IN_INTENT
	 * result; any other failure reports login code 5.
	 */
	@Override
	public void login(final Activity context) {
		Log.e(TAG, "login");
		Task<AuthAccount> authHuaweiIdTask = AccountAuthManager.getService(
				context, getHuaweiIdParamsAccount()).silentSignIn();
		authHuaweiIdTask.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
			@Override
			public void onSuccess(AuthAccount authHuaweiId) {
				Log.e(TAG, "login onSuccess");
				SignInCenter.get().updateAuthAccount(authHuaweiId);
				currentPlayerInfo(authHuaweiId);
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				Log.e(TAG, "login onFailure" + e.getMessage());
				// 静默登录失败时拉起华为帐号登录页面
				if (e instanceof ApiException) {
					// The sign-in page uses the HuaweiIdAuthParams variant, while silent sign-in
					// uses AccountAuthParams; both ask for email and an ID token.
					Intent signInIntent = HuaweiIdAuthManager.getService(
							context, getHuaweiIdParams()).getSignInIntent();
					context.startActivityForResult(signInIntent,
							SIGN_IN_INTENT);

				} else {
					_65SDK.getInstance().onLoginResult(5,
							"登录失败:");
				}
			}
		});
	}

	/**
	 * 获取当前玩家信息并提交登录校验
	 */
	@SuppressWarnings("deprecation")
	private void currentPlayerInfo(final AuthAccount authAccount) {
		// Fetches the current player. It stores mPlayerId, sends the signed player data to
		// loginUrl as JSON, then runs Supplement and starts the game session. A failed player
		// lookup reports login code 5 on the main thread.
		PlayersClient playersClient = Games.getPlayersClient(mActivity);
		Task<Player> playerTask = playersClient.getCurrentPlayer();
		playerTask.addOnSuccessListener(new OnSuccessListener<Player>() {
			@Override
			public void onSuccess(Player player) {
				JSONObject json = new JSONObject();
				// mPlayerId is set before the JSON is built, so it is in place even if encoding
				// throws below, and later calls to submitExtraData and the lifecycle hooks depend
				// on it.
				mPlayerId = player.getPlayerId();
				try {
					String id_token = authAccount.getIdToken();
					String authorizationCode = authAccount
							.getAuthorizationCode();
					String unionId = authAccount.getUnionId();
					String openId = authAccount.getOpenId();
					String uid = authAccount.getUid();
					String playerAccessToken = player.getAccessToken();
					String playerOpenId = player.getOpenId();
					String playerUnionId = player.getUnionId();
					Log.e(TAG, "authAccount.getIdToken() isEmpty="
							+ TextUtils.isEmpty(id_token));
					Log.e(TAG, "authAccount.getAuthorizationCode() isEmpty="
							+ TextUtils.isEmpty(authorizationCode));
					Log.e(TAG, "authAccount.getUnionId()=" + unionId);
					Log.e(TAG, "authAccount.getOpenId()=" + openId);
					Log.e(TAG, "authAccount.getUid()=" + uid);

					Log.e(TAG, "player.getAccessToken() isEmpty="
							+ TextUtils.isEmpty(playerAccessToken));
					Log.e(TAG, "player.getOpenId()=" + playerOpenId);
					Log.e(TAG, "player.getUnionId()=" + playerUnionId);

					// Player fields are URL-encoded as UTF-8. A null display name, sign or
					// timestamp makes encode throw, which skips the login request, Supplement and
					// the session start.
					json.putOpt("id_token", authAccount.getIdToken());
					json.putOpt("displayName",
							URLEncoder.encode(player.getDisplayName(), "utf-8"));
					json.putOpt("gameauthsign",
							URLEncoder.encode(player.getPlayerSign(), "utf-8"));
					json.putOpt("isauth", "");
					json.putOpt("playerId",
							URLEncoder.encode(player.getPlayerId(), "utf-8"));
					json.putOpt("playerLevel", URLEncoder.encode(player.getLevel() + "","utf-8"));
					json.putOpt("ts",
							URLEncoder.encode(player.getSignTs(), "utf-8"));
					json.putOpt("new_user", "");
					// AsynTaskDelegateBase handles the server response; it is not handled in this
					// class.
					ReqTask reqTask = new ReqTask(new AsynTaskDelegateBase(),
							ParamsUtil.loginMap(json.toString()), loginUrl);
					reqTask.execute();
					Log.e(TAG, "login success yes");
					// Leftover owned purchases are recovered on each login, before the GAMEBEGIN
					// event.
					Supplement();
					Log.e(TAG, "login success yes111");
					// 游戏初始化 「开始游戏」
					submitStartGame(mPlayerId);
					Log.e(TAG, "login success yes222");
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				_65SDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						_65SDK.getInstance().onLoginResult(5,
								"登录失败:");
					}
				});
			}
		});
	}

	private HuaweiIdAuthParams getHuaweiIdParams() {

		return new HuaweiIdAuthParamsHelper(
				HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).setEmail()
				.setIdToken().createParams();
	}

	private AccountAuthParams getHuaweiIdParamsAccount() {
		return new AccountAuthParamsHelper(
				AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).setEmail()
				.setIdToken().createParams();
	}

	/**
	 * 记录 开始玩游戏
	 */
	public void submitStartGame(String playerId) {
		// Opens a play session with a GAMEBEGIN event. The UUID is only the client-side request
		// id; the transactionId read from the response is what later calls use to query and end
		// the session.
		PlayersClient playersClient = Games.getPlayersClient(mActivity);
		String transactionIds = UUID.randomUUID().toString();
		Task<String> task = playersClient.submitPlayerEvent(playerId,
				transactionIds, "GAMEBEGIN");
		task.addOnSuccessListener(new OnSuccessListener<String>() {
			@Override
			public void onSuccess(String jsonRequest) {
				try {
					JSONObject json = new JSONObject(jsonRequest);
					mTransactionId = json.getString("transactionId");
					// The loop is restarted only after a transaction id exists, since
					// antiAddictionCheck does nothing without one. A JSON error leaves the old id
					// and the old loop in place.
					start();
				} catch (JSONException e) {
				}

			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
			}
		});
	}

	/**
	 * Logout makes no Huawei call; it only reports logout code 8 to the game.
	 */
	@Override
	public void logout(final Activity context) {

		Log.e(TAG, "click logout");
		_65SDK.getInstance().onLogoutResult(8, "logout");
	}

	/**
	 * Switching account runs the normal login again on the stored activity; silent sign-in may
	 * return the same account.
	 */
	@Override
	public void switchLogin() {
		// 切换用户
		Log.e(TAG, "click switchLogin");
		login(mActivity);

	}

	/**
	 * Stores the role and server data for later pay requests, then, if a player is signed in,
	 * saves the role info to Huawei.
	 */
	@Override
	public void submitExtraData(UserExtraData userExtraData) {
		subRoleMsg(userExtraData);
		mRoleID = userExtraData.getRoleID();
		mRoleName = userExtraData.getRoleName();
		mServerName = userExtraData.getServerName();
		// Server id fallback: the numeric id when it is non-zero, else the string id, else
		// mServerName's hashCode as text. For example, id 0, an empty string id and the name S1
		// give 83*31+49 = 2622.
		if (userExtraData.getServerID() != 0) {
			mServerID = "" + userExtraData.getServerID();
		} else if (!TextUtils.isEmpty(userExtraData.getServerIDStr())) {
			mServerID = userExtraData.getServerIDStr();
		} else {
			mServerID = "" + mServerName.hashCode();
		}
		mRoleLevel = userExtraData.getRoleLevel();
		// Before login there is no player id, so only local storage happens and nothing is sent to
		// Huawei.
		if (TextUtils.isEmpty(mPlayerId)) {
			return;
		}
		// 上报玩家角色信息
		PlayersClient client = Games.getPlayersClient(context);
		AppPlayerInfo appPlayerInfo = new AppPlayerInfo();
		// Area follows the same order as mServerID, so the final fallback reuses the hash-based
		// id.
		if (userExtraData.getServerID() != 0) {
			appPlayerInfo.area = "" + userExtraData.getServerID();
		} else if (!TextUtils.isEmpty(userExtraData.getServerIDStr())) {
			appPlayerInfo.area = userExtraData.getServerIDStr();
		} else {
			appPlayerInfo.area = mServerID;
		}
		appPlayerInfo.rank = userExtraData.getRoleLevel();
		appPlayerInfo.role = userExtraData.getRoleID();
		appPlayerInfo.sociaty = userExtraData.getRolePartyName();
		appPlayerInfo.playerId = mPlayerId;
		Task<Void> task = client.savePlayerInfo(appPlayerInfo);
		task.addOnSuccessListener(new OnSuccessListener<Void>() {
			@Override
			public void onSuccess(Void v) {
				Log.e(TAG, "submitExtraData onSuccess");
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				Log.e(TAG, "submitExtraData onFailure");
			}
		});
	}

	@Override
	public void showSdkFloatWindow() {

	}

	@Override
	public void hideSdkFloatWindow() {

	}

	/**
	 * Reads optional keys; a missing key leaves the field unchanged.
	 */
	@Override
	protected void parseSDKParams(SDKParams params) {
		if (params.contains("CpID")) {
			cpId = params.getString("CpID");
		}
		if (params.contains("hw_pay_pub_key")) {
			hw_pay_pub_key = params.getString("hw_pay_pub_key");
		}
		if (params.contains("AppID")) {
			appID = params.getString("AppID");
		}
		if (params.contains("activeUrl")) {
			hostUrl = params.getString("activeUrl");
			hostUrl = hostUrl.substring(0, hostUrl.lastIndexOf("/") + 1);
		}
	}

	public String getUid() {
		return _65SDK.getInstance().getUid();

	}

	/**
	 * Exit always asks for confirmation through the custom dialog instead of closing directly.
	 */
	@Override
	public void exit() {
		showExitGameAlert();
	}

	@Override
	public void onAntiAddiction() {
	}

	/**
	 * exit game alert.
	 */
	private void showExitGameAlert() {
		// The dialog cannot be dismissed with back or an outside tap; only its two buttons close
		// it.
		AlertDialog dlg = new AlertDialog.Builder(mActivity).create();
		dlg.setCancelable(false);
		dlg.show();
		Window window = dlg.getWindow();
		// The custom layout is set after show because AlertDialog puts in its own content when
		// first shown, which would replace a layout set earlier.
		window.setContentView(ResourceUtil.getLayoutId(mActivity,
				"xy_exitg_ame_dialog"));

		Button ok = window.findViewById(ResourceUtil.getId(mActivity,
				"btn_ok"));
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Closes the open session if there is one, then finishes the activity and kills
				// the process.
				if (!TextUtils.isEmpty(mPlayerId)
						&& !TextUtils.isEmpty(mTransactionId)) {
					submitExitGame();
				}
				// 退出游戏
				mActivity.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		Button cancel = window.findViewById(ResourceUtil.getId(
				mActivity, "btn_cancel"));
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dlg.cancel();
			}
		});
	}

	/**
	 * Runs anti-addiction results on the main thread, because the checks start on the scheduler
	 * thread and the resulting calls into _65SDK and the activity run from here.
	 */
	@SuppressLint("HandlerLeak")
	private final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case REAL_NAME_AND_AGE_UP:
				_65SDK.getInstance().onAntiAddiction(40,
						"已成年");
				break;
			// The minor's time is up: the session is closed if open, then the game is ended. This
			// message arrives 60 seconds after the warning toast.
			case REAL_NAME_AND_AGE_DOWN:
				if (!TextUtils.isEmpty(mPlayerId)
						&& !TextUtils.isEmpty(mTransactionId)) {
					submitExitGame();
				}
				mActivity.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				break;
			case NO_REAL_NAME:
				_65SDK.getInstance().onAntiAddiction(
						47, "未实名");
				break;
			case REAL_NAME_AND_AGE_DOWN_IN_TIME:
				_65SDK.getInstance().onAntiAddiction(
						41, "未成年");
				break;

			default:
				break;
			}
		}
	};
	// 已实名，已成年
	private static final int REAL_NAME_AND_AGE_UP = 0;
	// 已实名，未成年，达到游戏时长，退出应用
	private static final int REAL_NAME_AND_AGE_DOWN = 1;
	// 未实名
	private static final int NO_REAL_NAME = 2;
	// 已经实名未成年
	private static final int REAL_NAME_AND_AGE_DOWN_IN_TIME = 3;

	/**
	 * One anti-addiction check: it queries Huawei for the session's player info and sends one
	 * handler message based on real-name status, adult status and play duration. Failures and null
	 * info are ignored until the next run.
	 */
	private Runnable antiAddictionCheck = new Runnable() {
		@SuppressWarnings("deprecation")
		@Override
		public void run() {
			if (!TextUtils.isEmpty(mTransactionId)) {
				// Uses the account stored by SignInCenter at sign-in, so the check needs both a
				// completed login and a GAMEBEGIN transaction id.
				PlayersClient playersClient = Games.getPlayersClient(mActivity,
						SignInCenter.get().getAuthHuaweiId());
				Task<PlayerExtraInfo> task = playersClient
						.getPlayerExtraInfo(mTransactionId);
				task.addOnSuccessListener(
						new OnSuccessListener<PlayerExtraInfo>() {
							@Override
							public void onSuccess(PlayerExtraInfo extra) {
								if (extra != null) {
									// 已经实名
									if (extra.getIsRealName()) {
										// 成年
										if (extra.getIsAdult()) {
											mHandler.sendEmptyMessage(REAL_NAME_AND_AGE_UP);
										} else if (extra.getPlayerDuration() >= 90) {
											Toast.makeText(mActivity,
															"您当前为未成年账号，游戏将于1分钟后自动退出游戏",
															Toast.LENGTH_LONG)
													.show();
											// 60 * 1000 ms = 60 seconds, matching the one-minute
											// warning in the toast.
											mHandler.sendEmptyMessageDelayed(
													REAL_NAME_AND_AGE_DOWN,
													60 * 1000);
										} else {
											mHandler.sendEmptyMessage(REAL_NAME_AND_AGE_DOWN_IN_TIME);
										}
									} else {
										mHandler.sendEmptyMessage(NO_REAL_NAME);
									}
								}
							}
						}).addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(Exception e) {
					}
				});
			}

		}
	};

	/**
	 * 提交 结束游戏
	 */
	private void submitExitGame() {
		// Closes the session opened by submitStartGame with a GAMEEND event under the same player
		// and transaction ids. Callers check that both are non-empty first; the result is ignored.
		PlayersClient playersClient = Games.getPlayersClient(mActivity,
				SignInCenter.get().getAuthHuaweiId());
		Task<String> task = playersClient.submitPlayerEvent(mPlayerId,
				mTransactionId, "GAMEEND");
		task.addOnSuccessListener(new OnSuccessListener<String>() {
			@Override
			public void onSuccess(String s) {
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
			}
		});
	}

	/**
	 * Handles the update check result. It holds its context weakly, so this long-lived callback
	 * does not keep the context from being collected; the dialog is skipped if the context has
	 * been freed.
	 */
	private static class UpdateCallback implements CheckUpdateCallBack {

		private WeakReference<Context> mContextWeakReference;

		public UpdateCallback(Context context) {
			mContextWeakReference = new WeakReference<>(context);
		}

		@Override
		public void onUpdateInfo(Intent intent) {
			if (intent != null) {
				// -99 is the default when the extra is missing; these values are only logged.
				int status = intent.getIntExtra("status", -99);
				Log.e("HWSDK", "check update status is:" + status);
				int rtnCode = intent.getIntExtra("failcause", -99);
				String rtnMessage = intent.getStringExtra("failreason");
				boolean isExit = intent
						.getBooleanExtra("compulsoryUpdateCancel", false);
				Log.e("HWSDK", "rtnCode = " + rtnCode + "rtnMessage = "
						+ rtnMessage);
				Serializable info = intent
						.getSerializableExtra("updatesdk_update_info");
				// An ApkUpgradeInfo extra means a newer version exists, so Huawei's update dialog
				// is shown, with the last argument set to true.
				if (info instanceof ApkUpgradeInfo) {
					Context context = mContextWeakReference.get();
					if (null != context) {
						JosApps.getAppUpdateClient(context)
								.showUpdateDialog(context,
										(ApkUpgradeInfo) info, true);
					}
					Log.e("HWSDK",
							"check update success and there is a new update");
				}
				Log.e("HWSDK", "check update isExit=" + isExit);
				// compulsoryUpdateCancel is true when the player declined a forced update, so the
				// process ends.
				if (isExit) {
					Log.e("HWSDK", "Exit game=");
					System.exit(0);
					android.os.Process.killProcess(android.os.Process.myPid());

				}
			}
		}

		@Override
		public void onMarketInstallInfo(Intent intent) {

		}

		@Override
		public void onMarketStoreError(int i) {

		}

		@Override
		public void onUpdateStoreError(int i) {

		}
	}

}
