/*
 * Runs the shop screen with an amulet tab and a weapon tab, whose elements are laid out in an
 * 800x480 design space and scaled to the screen when drawn. The constructor loads the bitmaps and
 * then builds the elements, each handed this view; logic animates only the background and the
 * gold, while myDraw and onToucheEvent branch on currentState. In state 0 touches go to the two
 * tabs and the exit button, state 1 hands them to the purchase prompt, and state 2 waits for a tap
 * that closes the gold notice. Purchases go through buyWithGold, which reads and writes gold and
 * owned flags in MainActivity.preferences; every item after the first of its chain needs the one
 * before it owned.
 */
package sr.saveprincess.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import sr.saveprincess.content.GameValue;
import sr.saveprincess.content.LoadImage;
import sr.saveprincess.element_shopView.ShopViewBackground;
import sr.saveprincess.element_shopView.ShopViewGold;
import sr.saveprincess.element_shopView.ShopViewJinBiBuZu;
import sr.saveprincess.element_shopView.ShopViewTiShiGouMai;
import sr.saveprincess.element_shopView.ShopViewTuichuButton;
import sr.saveprincess.element_shopView.ShopViewXuanXiangKa;
import sr.yszc.MainActivity;
import sr.yszc.R;

/**
 * 商店：护身符和武器两个选项卡，布局按800x480设计再缩放到屏幕
 */
public class ShopView {
	/** 打开的选项卡：0护身符 1武器 */
	public static int type = 0;

	public MainSurfaceView mainSurfaceView;
	public Bitmap bmp_backgroud, bmp_goumai, bmp_bunenggoumai, bmp_button_yijing, bmp_button_hushenfu,
			bmp_button_wuqi, bmp_button_xuanze, bmp_hushenfu, bmp_wuqi, bmp_tuichu, bmp_jinbibuzu;
	public Bitmap[] bmp_shuzi;
	/** 设计布局到屏幕的缩放 */
	public float scalex, scaley;

	public ShopViewBackground background;
	public ShopViewXuanXiangKa huShenXuanXiangKa, wuqiXuanXiangKa;
	public ShopViewGold gold;
	public ShopViewTuichuButton tuichu;
	/** 0商店 1提示购买 2金币不足 */
	public int currentState = 0;
	public ShopViewTiShiGouMai tishiGouMai;
	public ShopViewJinBiBuZu jinbibuzu;
	/** 金币不足提示上按下过：松开才关掉它 */
	boolean isJinbibuzuDown = false;

	/**
	 * loadRes runs before init so the bitmaps are already loaded when the elements that receive
	 * this view are built.
	 */
	public ShopView(MainSurfaceView mainSurfaceView) {
		this.mainSurfaceView = mainSurfaceView;
		loadRes();
		init();
	}

	public void loadRes() {
		MainActivity mainActivity = mainSurfaceView.mainActivity;
		bmp_backgroud = LoadImage.createImageById(mainActivity, R.drawable.shopview_background);
		bmp_goumai = LoadImage.createImageById(mainActivity, R.drawable.shopview_goumai);
		bmp_bunenggoumai = LoadImage.createImageById(mainActivity, R.drawable.shopview_bunenggoumai);
		bmp_button_yijing = LoadImage.createImageById(mainActivity, R.drawable.shopview_yijing);
		bmp_button_hushenfu = LoadImage.createImageById(mainActivity, R.drawable.shopview_button_hushenfu);
		bmp_button_wuqi = LoadImage.createImageById(mainActivity, R.drawable.shopview_button_wuqi);
		bmp_button_xuanze = LoadImage.createImageById(mainActivity, R.drawable.shopview_button_xuanze);
		bmp_hushenfu = LoadImage.createImageById(mainActivity, R.drawable.shopview_hushenfu);
		bmp_wuqi = LoadImage.createImageById(mainActivity, R.drawable.shopview_wuqi);
		bmp_tuichu = LoadImage.createImageById(mainActivity, R.drawable.shopview_tuichu);
		bmp_jinbibuzu = LoadImage.createImageById(mainActivity, R.drawable.shopview_jinbibuzu);
		bmp_shuzi = GameView.cutBitmap(LoadImage.createImageById(mainActivity, R.drawable.shopview_shuzi), 10);
	}

	public void init() {
		// The factors turn design coordinates into screen pixels; on a 1600x960 screen both are 2,
		// so a design point at 400,240 lands at 800,480.
		scalex = MainActivity.screenW / 800;
		scaley = MainActivity.screenH / 480;
		// The other elements read the background's place, so it is set first.
		background = new ShopViewBackground(this);
		// Centring in the design space: a background 600 wide sits at x 400 - 300 = 100.
		background.weizhix = 400 - background.width / 2;
		background.weizhiy = 240 - background.height / 2;
		huShenXuanXiangKa = new ShopViewXuanXiangKa(this, 0);
		wuqiXuanXiangKa = new ShopViewXuanXiangKa(this, 1);
		gold = new ShopViewGold(this);
		tuichu = new ShopViewTuichuButton(this);
	}

	public void myDraw(Canvas canvas, Paint paint) {
		canvas.save();
		// Scaling about the origin lets every element draw in design coordinates; restore removes
		// the scale before the overlays are drawn.
		canvas.scale(scalex, scaley, 0, 0);
		background.myDraw(canvas, paint);
		huShenXuanXiangKa.myDraw(canvas, paint);
		wuqiXuanXiangKa.myDraw(canvas, paint);
		gold.myDraw(canvas, paint);
		tuichu.myDraw(canvas, paint);
		canvas.restore();
		// The prompt and the notice are laid out on the screen itself.
		if (currentState == 1) {
			tishiGouMai.myDraw(canvas, paint);
		} else if (currentState == 2) {
			jinbibuzu.myDraw(canvas, paint);
		}
	}

	public void logic() {
		background.logic();
		gold.logic();
	}

	public void onToucheEvent(MotionEvent event) {
		switch (currentState) {
		case 0:
			huShenXuanXiangKa.onToucheEvent(event);
			wuqiXuanXiangKa.onToucheEvent(event);
			tuichu.onTouchEvent(event);
			break;
		case 1:
			// In this class jinbibuzu is set only by buyWithGold when gold is short, so a non-null
			// value after the prompt's handler means the notice is to be shown now.
			tishiGouMai.onToucheEvent(event);
			// A purchase refused for want of gold left its notice.
			if (jinbibuzu != null) {
				currentState = 2;
				// Cleared so the notice waits for a fresh press.
				isJinbibuzuDown = false;
			}
			break;
		case 2:
			// A tap closes the notice; the release of the press that opened it does not.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				isJinbibuzuDown = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP && isJinbibuzuDown) {
				// The notice must be dropped: a leftover value would send the next prompt straight
				// to state 2 after any touch.
				jinbibuzu = null;
				currentState = 0;
			}
			break;
		}
	}

	/** 按存档重新设定每个购买按钮的状态 */
	public void updata_button() {
		huShenXuanXiangKa.init();
		wuqiXuanXiangKa.init();
	}

	/**
	 * Buys key with the saved gold when its prerequisite is owned. Too little gold leaves the
	 * notice and answers false.
	 */
	public boolean buyWithGold(String key, String qianzhi, int price) {
		// No purchase and no notice when the prerequisite's flag is not 1 or key is already 1;
		// getFuHeiAn before xingyun is owned returns false at once.
		if ((qianzhi != null && MainActivity.preferences.getInt(qianzhi, 0) != 1)
				|| MainActivity.preferences.getInt(key, 0) == 1) {
			return false;
		}
		int playergold = MainActivity.preferences.getInt("playergold", 0);
		// Gold equal to the price is enough: 100 gold buys a 100-gold item and leaves 0.
		if (playergold < price) {
			jinbibuzu = new ShopViewJinBiBuZu(this);
			return false;
		}
		// The lowered gold and the owned flag go into one commit, so they are saved together.
		MainActivity.editor.putInt("playergold", playergold - price);
		MainActivity.editor.putInt(key, 1);
		MainActivity.editor.commit();
		return true;
	}

	/**
	 * Amulet chain: xingyun, then heian, shouhu, moli and shenlong, each needing the previous one.
	 */
	public boolean getFuXinYun() {
		return buyWithGold("xingyun", null, GameValue.gold_xingyun);
	}

	public boolean getFuHeiAn() {
		return buyWithGold("heian", "xingyun", GameValue.gold_heian);
	}

	public boolean getFuShouhu() {
		return buyWithGold("shouhu", "heian", GameValue.gold_shouhu);
	}

	public boolean getFuMoli() {
		return buyWithGold("moli", "shouhu", GameValue.gold_moli);
	}

	public boolean getFuShenlong() {
		return buyWithGold("shenlong", "moli", GameValue.gold_shenlong);
	}

	/**
	 * Weapon chain: dadi, then jingling, zhuoyue, zhanhun and yongzhe, each needing the previous
	 * one.
	 */
	public boolean getJianDadi() {
		return buyWithGold("dadi", null, GameValue.gold_dadi);
	}

	public boolean getJianJingling() {
		return buyWithGold("jingling", "dadi", GameValue.gold_jingling);
	}

	public boolean getJianZhuoyue() {
		return buyWithGold("zhuoyue", "jingling", GameValue.gold_zhuoyue);
	}

	public boolean getJianZhanHun() {
		return buyWithGold("zhanhun", "zhuoyue", GameValue.gold_zhanhun);
	}

	public boolean getJianYongZhe() {
		return buyWithGold("yongzhe", "zhanhun", GameValue.gold_yongzhe);
	}
}
