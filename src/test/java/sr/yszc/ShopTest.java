/*
 * Opens the shop from a level's shop button and checks that the view and the game share one
 * ShopView (view 6, gameState 6), and that leaving returns to the same GameView at view 4 with
 * gameState 0. Buttons are located from layout coordinates scaled by shop.scalex and shop.scaley.
 * Rendering is checked by matching a drawn frame against the bitmap each button should show.
 * Purchases are never completed through the UI: tests write the keys a paid purchase would store
 * into MainActivity.editor, then check what the shop and the player read back.
 */
package sr.yszc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import sr.saveprincess.element_shopView.ShopViewBiaoQianButton;
import sr.saveprincess.element_shopView.ShopViewGouMaiButton;
import sr.saveprincess.element_shopView.ShopViewXuanXiangKa;
import sr.saveprincess.player.Player;
import sr.saveprincess.view.GameView;
import sr.saveprincess.view.ShopView;

public class ShopTest extends GameHost {
	GameView game;
	ShopView shop;

	static int saved(String key) {
		// A key missing from the save reads as 0.
		return MainActivity.preferences.getInt(key, 0);
	}

	/** Starts a level without the guide and taps its shop button. */
	void openShop() {
		game = startLevel(1, 2);
		// The y coordinate is height / 2 with no offset, which reaches the button's middle only
		// while it lies at the top of the screen.
		tap(game.UI.shop.weizhix + game.UI.shop.width / 2, game.UI.shop.height / 2);
		shop = view.shopView;
	}

	/** A tap on a shop element laid out at x, y (layout units) with this size. */
	void tapLayout(float x, float y, float width, float height) {
		// Layout coordinates are scaled into screen pixels: a 100×40 element at (200, 100) with
		// scale 1.5 is tapped at (375, 180).
		tap((x + width / 2) * shop.scalex, (y + height / 2) * shop.scaley);
	}

	void tapButton(ShopViewGouMaiButton button) {
		tapLayout(button.weizhix, button.weizhiy, button.width, button.height);
	}

	void tapTab(ShopViewBiaoQianButton tab) {
		tapLayout(tab.weizhix, tab.weizhiy, tab.width, tab.height);
	}

	/** Whether the frame shows every opaque pixel of bmp drawn at x, y. */
	static boolean shows(Bitmap frame, Bitmap bmp, float x, float y) {
		// Only fully opaque pixels of bmp are compared, and each must equal the frame's pixel
		// exactly, alpha included; x and y are truncated to whole pixels, and the first mismatch
		// returns false.
		for (int i = 0; i < bmp.getWidth(); i++) {
			for (int j = 0; j < bmp.getHeight(); j++) {
				int c = bmp.getPixel(i, j);
				if (Color.alpha(c) == 255 && frame.getPixel((int) x + i, (int) y + j) != c) {
					return false;
				}
			}
		}
		return true;
	}

	static boolean shows(Bitmap frame, ShopViewGouMaiButton button, Bitmap bmp) {
		return shows(frame, bmp, button.weizhix, button.weizhiy);
	}

	@Test
	public void theShopButtonOpensTheShopOverTheGameShowingTheGoldSavedWithWhatWasPickedUp() {
		MainActivity.editor.putInt("playergold", 300).commit();
		game = startLevel(1, 2);
		// Five gold picked up in the level add to the saved 300, giving the digits 3, 0, 5 that
		// the shop shows.
		game.player.JinBiCount += 5;
		float x = game.UI.shop.weizhix + game.UI.shop.width / 2, y = game.UI.shop.height / 2;
		// On the press the level stays at view 4; the shop opens only on release.
		touch(MotionEvent.ACTION_DOWN, x, y);
		assertEquals(4, view.view_current);
		touch(MotionEvent.ACTION_UP, x, y);
		shop = view.shopView;
		assertEquals(6, view.view_current);
		assertEquals(6, game.gameState);
		// game.shop and view.shopView are the same object, and the level remains view.gameView so
		// that play can resume in place.
		assertSame(shop, game.shop);
		assertSame(game, view.gameView);

		tick(1);
		// One tick fills gold.everyNumber, and the first digit is drawn at gold's position with
		// the matching bmp_shuzi image.
		assertArrayEquals(new int[] { 3, 0, 5 }, shop.gold.everyNumber);
		assertTrue(shows(draw(), shop.bmp_shuzi[3], shop.gold.weizhix, shop.gold.weizhiy));
	}

	@Test
	public void theTabsSwitchBetweenAmuletsAndWeapons() {
		// Only the first amulet is owned, so the open tab shows in its first button.
		MainActivity.editor.putInt("xingyun", 1).commit();
		openShop();
		// ShopView.type is static, so the open tab (0 amulets, 1 weapons here) belongs to the
		// class rather than to one shop instance.
		assertEquals(0, ShopView.type);
		assertTrue(shows(draw(), shop.huShenXuanXiangKa.button01, shop.bmp_button_yijing));

		tapTab(shop.wuqiXuanXiangKa.biaoQian);
		assertEquals(1, ShopView.type);
		assertTrue(shows(draw(), shop.wuqiXuanXiangKa.button01, shop.bmp_goumai));

		tapTab(shop.huShenXuanXiangKa.biaoQian);
		assertEquals(0, ShopView.type);
		assertTrue(shows(draw(), shop.huShenXuanXiangKa.button01, shop.bmp_button_yijing));
	}

	@Test
	public void aBuyableItemsButtonAsksForThePurchaseAndUnpaidNothingIsGranted() {
		MainActivity.editor.putInt("playergold", 500).commit();
		openShop();
		ShopViewGouMaiButton xingyun = shop.huShenXuanXiangKa.button01;
		// Tapping a buyable item only shows the purchase toast: the save, the gold, the button
		// bitmap, the view and currentState all stay as they were.
		tapButton(xingyun);
		assertEquals("购买布甲", ShadowToast.getTextOfLatestToast());
		assertEquals(0, saved("xingyun"));
		assertEquals(500, saved("playergold"));
		assertSame(xingyun.bmp_goumai, xingyun.bmp);
		assertEquals(6, view.view_current);
		assertEquals(0, shop.currentState);
	}

	@Test
	public void boughtAndNotYetBuyableItemsShowAsSuchAndTheirButtonsDoNothing() {
		MainActivity.editor.putInt("xingyun", 1).putInt("heian", 1).commit();
		openShop();
		ShopViewXuanXiangKa hushen = shop.huShenXuanXiangKa;
		Bitmap frame = draw();
		// With the first two amulets saved, buttons 1–2 show owned, 3 buyable and 4–5 not yet
		// buyable; on the weapon tab, 1 is buyable and 2 is not.
		assertTrue(shows(frame, hushen.button01, shop.bmp_button_yijing));
		assertTrue(shows(frame, hushen.button02, shop.bmp_button_yijing));
		assertTrue(shows(frame, hushen.button03, shop.bmp_goumai));
		assertTrue(shows(frame, hushen.button04, shop.bmp_bunenggoumai));
		assertTrue(shows(frame, hushen.button05, shop.bmp_bunenggoumai));
		tapButton(hushen.button01);
		tapButton(hushen.button04);
		// Taps on an owned button and an unavailable one raise no toast at all.
		assertNull(ShadowToast.getTextOfLatestToast());

		tapTab(shop.wuqiXuanXiangKa.biaoQian);
		frame = draw();
		assertTrue(shows(frame, shop.wuqiXuanXiangKa.button01, shop.bmp_goumai));
		assertTrue(shows(frame, shop.wuqiXuanXiangKa.button02, shop.bmp_bunenggoumai));

		// The save changes (as a paid purchase writes it): the buttons follow once rebuilt.
		MainActivity.editor.putInt("shouhu", 1).commit();
		// updata_button rereads the save; the tab is then selected again before drawing, so amulet
		// 3 shows owned and 4 becomes buyable.
		shop.updata_button();
		tapTab(shop.huShenXuanXiangKa.biaoQian);
		frame = draw();
		assertTrue(shows(frame, shop.huShenXuanXiangKa.button03, shop.bmp_button_yijing));
		assertTrue(shows(frame, shop.huShenXuanXiangKa.button04, shop.bmp_goumai));
	}

	@Test
	public void theExitButtonReturnsToPlayWithTheBoughtGearAndTheGoldLeft() {
		MainActivity.editor.putInt("playergold", 300).commit();
		openShop();
		Player player = game.player;
		int atk = player.atk_normal, hujia = player.hujia;
		float hpMax = player.HPmax;
		// What paid purchases of the first amulet and weapon write.
		MainActivity.editor.putInt("xingyun", 1).putInt("dadi", 1).putInt("playergold", 100).commit();

		// Leaving through tuichu applies the gear saved while the shop was open to the same Player
		// and takes JinBiCount from the saved playergold of 100.
		tapLayout(shop.tuichu.weizhix, shop.tuichu.weizhiy, shop.tuichu.width, shop.tuichu.height);
		assertEquals(4, view.view_current);
		assertEquals(0, game.gameState);
		assertSame(game, view.gameView);
		assertEquals(atk + Player.WUQI_ATK, player.atk_normal);
		assertEquals(hujia + Player.HUSHENFU_HUJIA, player.hujia);
		assertEquals(hpMax + Player.HUSHENFU_HP, player.HPmax, 0);
		assertEquals(100, player.JinBiCount);
		// The spent gold stays spent when the level saves again.
		player.saveData();
		assertEquals(100, saved("playergold"));
	}

	@Test
	public void theLevelsMusicWaitsInTheShopWhenTheAppIsPausedThereAndComesBackOnLeaving() {
		openShop();
		// Pausing the app in the shop stops the level's music; after resume, leaving the shop is
		// what restarts it.
		controller.pause();
		assertFalse(game.mediaPlayer.isPlaying());
		controller.resume();
		tapLayout(shop.tuichu.weizhix, shop.tuichu.weizhiy, shop.tuichu.width, shop.tuichu.height);
		assertTrue(game.mediaPlayer.isPlaying());
	}

	@Test
	public void theBackKeyInTheShopReturnsToPlayWithTheGearApplied() {
		openShop();
		int atk = game.player.atk_normal;
		// Both saved keys are expected to add WUQI_ATK each, so back raises atk_normal by 2 ×
		// WUQI_ATK; the extra tick shows the level then stays at view 4.
		MainActivity.editor.putInt("dadi", 1).putInt("jingling", 1).commit();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(4, view.view_current);
		assertEquals(0, game.gameState);
		assertSame(game, view.gameView);
		assertEquals(atk + 2 * Player.WUQI_ATK, game.player.atk_normal);
		tick(1);
		assertEquals(4, view.view_current);
	}
}
