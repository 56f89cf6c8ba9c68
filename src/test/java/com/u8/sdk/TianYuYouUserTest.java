/*
 * Drives TianYuYouUser and TianYuYouSDK through U8SDK as a game would, recording each listener
 * callback as text and comparing exact lists. setUp resets the shared TYApi to account 42 and
 * unpaid, then builds a fresh Activity and user. Tests play the player's part through setAccount,
 * setPaid and switchAccount, and most of them clear results first so only the step under test
 * remains.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sdk.tysdk.TYApi;
import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.TYPayParam;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Init, login, pay, role data, user switch and exit as the game runs them: TianYuYouUser, U8SDK and
 * TianYuYouSDK over the TY SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TianYuYouUserTest {

	/**
	 * In call order: "code msg" from onResult, "login json" from onLoginResult, "logout" from
	 * onLogout.
	 */
	private final List<String> results = new ArrayList<String>();
	/**
	 * TYFactory always returns the same TYApi, so what a test sets here is what the plug-in meets.
	 */
	private final TYApi api = TYFactory.getTYApi();
	private Activity activity;
	private TianYuYouUser user;

	@Before
	public void setUp() {
		// Installed before the user is built, since U8SDK drops results while no listener is set.
		U8SDK.getInstance().setSDKListener(new IU8SDKListener() {

			@Override
			public void onResult(int code, String msg) {
				results.add(code + " " + msg);
			}

			@Override
			public void onLoginResult(String result) {
				results.add("login " + result);
			}

			@Override
			public void onLogout() {
				results.add("logout");
			}
		});
		api.setAccount("42");
		api.setPaid(false);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		user = new TianYuYouUser(activity);
	}

	@Test
	public void initReportsSuccess() {
		assertEquals(Arrays.asList("1 init success"), results);
	}

	@Test
	public void initFailsOnEmptyAppIdAndLoginStartsInitAgain() {
		Properties props = new Properties();
		props.setProperty("TY_APPID", "");
		props.setProperty("TY_CLIENTID", "20001");
		props.setProperty("TY_CLIENTKEY", "key");
		results.clear();
		// TYApi.initSDK throws on the empty TY_APPID; the test expects 2 init fail instead, and
		// the same result again from login.
		TianYuYouSDK.getInstance().initSDK(activity, new SDKParams(props));
		user.login();
		assertEquals(Arrays.asList("2 init fail", "2 init fail"), results);
	}

	@Test
	public void floatViewFollowsTheActivity() {
		// Expects the callback registered during setup to show the float view on resume and remove
		// it on stop.
		U8SDK.getInstance().onResume();
		assertTrue(api.isFloatViewShown());
		U8SDK.getInstance().onStop();
		assertFalse(api.isFloatViewShown());
	}

	@Test
	public void loginSendsTokenAndMemid() throws Exception {
		user.login();
		// Init success from setUp, then the code, then the JSON; the token is a random UUID, so
		// only its presence is checked.
		assertEquals(3, results.size());
		assertEquals("4 login success", results.get(1));
		JSONObject login = new JSONObject(results.get(2).substring("login ".length()));
		assertEquals("42", login.getString("memid"));
		assertFalse(login.getString("token").isEmpty());
		assertTrue(TianYuYouSDK.getInstance().isLogined());
	}

	@Test
	public void loginErrorReportsFiveAndLoginCanBeTriedAgain() {
		// With no account, TYApi.Login calls loginError(-1, ...), expected as "5 login fail:", the
		// code, a space and the message, plus a toast of the message.
		api.setAccount(null);
		user.login();
		assertEquals("No account was entered", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("1 init success", "5 login fail:-1 No account was entered"), results);
		assertFalse(TianYuYouSDK.getInstance().isLogined());
		// A failed login must not block the next one: the third result is expected to be 4 login
		// success.
		api.setAccount("7");
		user.login();
		assertEquals("4 login success", results.get(2));
	}

	@Test
	public void noNetworkReportsZero() {
		user.login();
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, SDKTools.isNetworkAvailable gives false; pay and login are then
		// each expected to report only code 0.
		shadowOf(cm).setActiveNetworkInfo(null);
		results.clear();
		TianYuYouSDK.getInstance().pay(payParams());
		user.login();
		assertEquals(Arrays.asList("0 The network now is unavailable", "0 The network now is unavailable"), results);
	}

	@Test
	public void payBeforeLoginReportsTwo() {
		results.clear();
		// Only init has run, so pay is expected to stop with code 2.
		TianYuYouSDK.getInstance().pay(payParams());
		assertEquals(Arrays.asList("2 The sdk is not inited."), results);
	}

	@Test
	public void payUnpaidReportsEleven() {
		user.login();
		results.clear();
		// paid is still false from setUp, so TYApi.Pay calls paymentError, expected as 11 pay
		// fail.
		TianYuYouSDK.getInstance().pay(payParams());
		assertEquals(Arrays.asList("11 pay fail"), results);
	}

	@Test
	public void paidReportsTenAndSendsThePayParam() {
		user.login();
		api.setPaid(true);
		results.clear();
		TianYuYouSDK.getInstance().pay(payParams());
		assertEquals(Arrays.asList("10 pay success"), results);
		// Price 6 must arrive as money 6.0 exactly, and the order id must appear in both attach
		// and remark.
		TYPayParam p = api.getLastPayParam();
		assertEquals(6.0, p.money, 0);
		assertEquals("role1", p.roleid);
		assertEquals("s1", p.serverid);
		assertEquals("Gems", p.productname);
		assertEquals("60 gems", p.productdesc);
		assertEquals("order-1", p.attach);
		assertEquals("order-1", p.remark);
	}

	@Test
	public void roleDataGoesToSetInfo() throws Exception {
		UserExtraData data = new UserExtraData();
		data.setRoleID("r9");
		data.setRoleName("Hero");
		data.setRoleLevel("12");
		data.setServerID("s3");
		data.setServerName("North");
		data.setRoleCreateTime(1700000000L);
		data.setRoleLevelUpTime(1700000500L);
		// Expected under the TY keys: server as zone, a fixed balance of 0, vip 1 and a fixed
		// party name, with the times unchanged in seconds.
		user.submitExtraData(data);
		JSONObject info = api.getLastInfo();
		assertEquals("r9", info.getString("roleid"));
		assertEquals("Hero", info.getString("rolename"));
		assertEquals("12", info.getString("rolelevel"));
		assertEquals("s3", info.getString("zoneid"));
		assertEquals("North", info.getString("zonename"));
		assertEquals(0, info.getInt("balance"));
		assertEquals(1, info.getInt("vip"));
		assertEquals("无帮派", info.getString("partyname"));
		assertEquals(1700000000L, info.getLong("rolectime"));
		assertEquals(1700000500L, info.getLong("rolelevelimtime"));
	}

	@Test
	public void userSwitchReachesLogout() {
		user.login();
		results.clear();
		// Fires the callback the plug-in passed to TYApi.switchUser; with none passed nothing
		// happens, so the logout result proves one was registered.
		api.switchAccount();
		assertEquals(Arrays.asList("logout"), results);
	}

	@Test
	public void exitLogsOutFinishesAndExitsWithZero() {
		user.login();
		final List<Integer> exits = new ArrayList<Integer>();
		// checkExit records the status and throws, so System.exit cannot stop the test JVM;
		// checkPermission allows everything, which lets setSecurityManager(null) succeed.
		System.setSecurityManager(new SecurityManager() {

			@Override
			public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			user.exit();
			// Right after exit() the member is still logged in; logout, finish and System.exit(0)
			// are expected only when idle() runs the queued main-looper work.
			assertEquals("42", api.getLoginMemId());
			shadowOf(Looper.getMainLooper()).idle();
			fail("System.exit was not called");
		} catch (SecurityException e) {
			assertEquals(Arrays.asList(0), exits);
		} finally {
			System.setSecurityManager(null);
		}
		assertNull(api.getLoginMemId());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void supportsLoginExitAndSubmitExtraData() {
		assertTrue(user.isSupportMethod("login"));
		assertTrue(user.isSupportMethod("exit"));
		assertTrue(user.isSupportMethod("submitExtraData"));
		assertFalse(user.isSupportMethod("pay"));
	}

	private static PayParams payParams() {
		PayParams params = new PayParams();
		params.setRoleId("role1");
		params.setPrice(6);
		params.setServerId("s1");
		params.setProductName("Gems");
		params.setProductDesc("60 gems");
		params.setOrderID("order-1");
		return params;
	}
}
