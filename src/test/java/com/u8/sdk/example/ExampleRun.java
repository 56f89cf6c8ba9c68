/*
 * Plays the game's side once: GameActivity sets the listener, builds TianYuYouUser and forwards
 * resume and stop to U8SDK, then the test logs in, reports a role and pays. It asserts nothing and
 * only prints every result, so it shows the call order a game needs rather than checking outcomes.
 */
package com.u8.sdk.example;

import android.app.Activity;
import android.os.Bundle;

import com.sdk.tysdk.TYFactory;
import com.u8.sdk.IU8SDKListener;
import com.u8.sdk.PayParams;
import com.u8.sdk.TianYuYouSDK;
import com.u8.sdk.TianYuYouUser;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's part, as a short example run under Robolectric (see README):
 * mvn -q test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	public static class GameActivity extends Activity {

		TianYuYouUser user;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Set before new TianYuYouUser(this) so the init result is printed; U8SDK drops
			// results while no listener is set.
			U8SDK.getInstance().setSDKListener(new IU8SDKListener() {

				@Override
				public void onResult(int code, String msg) {
					System.out.println("result: " + code + " " + msg);
				}

				@Override
				public void onLoginResult(String result) {
					System.out.println("login result: " + result);
				}

				@Override
				public void onLogout() {
					System.out.println("logout");
				}
			});
			user = new TianYuYouUser(this);
		}

		@Override
		protected void onResume() {
			super.onResume();
			U8SDK.getInstance().onResume();
		}

		@Override
		protected void onStop() {
			super.onStop();
			U8SDK.getInstance().onStop();
		}
	}

	@Test
	public void run() {
		// the account a player would type into the TY SDK's login window
		TYFactory.getTYApi().setAccount("10086");
		// setup() runs onCreate, onStart and onResume, so init has reported and the resume hook
		// has run before login.
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

		game.user.login();

		UserExtraData role = new UserExtraData();
		role.setRoleID("1001");
		role.setRoleName("Hero");
		role.setRoleLevel("10");
		role.setServerID("1");
		role.setServerName("S1");
		role.setRoleCreateTime(1700000000L);
		role.setRoleLevelUpTime(1700003600L);
		game.user.submitExtraData(role);
		System.out.println("role data sent: " + TYFactory.getTYApi().getLastInfo());

		PayParams pay = new PayParams();
		pay.setRoleId("1001");
		pay.setPrice(6);
		pay.setServerId("1");
		pay.setProductName("60 gems");
		pay.setProductDesc("60 gems for 6");
		pay.setOrderID("order-0001");
		// Nothing here calls setPaid, so the printed pay result follows whatever paid flag TYApi
		// holds, which is false on a new instance.
		TianYuYouSDK.getInstance().pay(pay);
	}
}
