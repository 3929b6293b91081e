/*
 * Hosts the game. onCreate stores the screen size, the shared "save" preferences and the mute
 * flags in static fields, then installs MainSurfaceView as the content. Pause and back-key events
 * are routed by mainSurfaceView.view_current to the matching view or to a view switch. Every
 * purchase calls GameInterface.doBilling with a fixed billing code. The callback changes game
 * state on result code 1 by adding items to the player, or by committing a preference flag and
 * marking a shop button as owned. The revive prompt also handles the other result codes.
 */
package sr.yszc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.cmgame.billing.api.GameInterface.IPayCallback;

import sr.saveprincess.content.GameValue;
import sr.saveprincess.view.CheckpointsView;
import sr.saveprincess.view.MainSurfaceView;

public class MainActivity extends Activity {

	public static final int playergold=1000000;

	
	/**
	 * Static so that other classes can read and write saves without a reference to the activity;
	 * both stay null until onCreate runs.
	 */
	public static SharedPreferences preferences;
	public static SharedPreferences.Editor editor;
	/**
	 * Set in onCreate; MoreGame and every doBilling and exit call pass it.
	 */
	static MainActivity context;
	public static int MAX_CHICKPOINT=6;
	/**
	 * Message code that handleMessage maps to tiShiFuHuo.
	 */
	public static final int handleMessage_fuhuo=1;

	/**
	 * Music and sound-effect mutes. onCreate sets both when GameInterface.isMusicEnabled returns
	 * false, and StoryView.startSound checks the music flag.
	 */
	public static boolean isMuteYinYue=false;
	public static boolean isMuteYinXiao=false;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, which is
	 * the main thread. Any thread can therefore send a message with handleMessage_fuhuo, and the
	 * revive prompt still runs on the UI thread. Other codes are ignored.
	 */
	public Handler myHandle=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case handleMessage_fuhuo:
				tiShiFuHuo();
				break;

			default:
				break;
			}
		}
	};
	public static int current_scene=0;
	public static int current_chickPoint=0;

    private RelativeLayout mLayout;
	/**
	 * Screen size in pixels; StoryView.init positions its skip button from these values.
	 */
	public static float screenW;
	public static float screenH;
	public MainSurfaceView mainSurfaceView;
    
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only views 0, 1, 2 and 4 (main, story, scene and game) are paused. The null checks skip
		// a view that has not been created.
		switch (mainSurfaceView.view_current) {
		case 0:
			if(mainSurfaceView.mainView!=null){
				mainSurfaceView.mainView.gotoPause();
			}
			break;
		case 1:
			if(mainSurfaceView.storyView!=null){
				mainSurfaceView.storyView.gotoPause();
			}
			break;
		case 2:
			if(mainSurfaceView.sceneView!=null){
				mainSurfaceView.sceneView.gotoPause();
			}
			break;
		case 4:
			if(mainSurfaceView.gameView!=null){
				mainSurfaceView.gameView.gotoPause();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameInterface.initializeApp(this);
		context=this;
		// Read before GameValue.adapScreen and before MainSurfaceView is built, so the static size
		// is ready for them.
		screenW=getWindowManager().getDefaultDisplay().getWidth();
		screenH=getWindowManager().getDefaultDisplay().getHeight();
		GameValue.adapScreen();

		preferences=getSharedPreferences("save",MODE_PRIVATE);
		editor=preferences.edit();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持灯光常亮
		
		// A disabled setting mutes both music and sound effects. Otherwise the static flags keep
		// whatever values they already hold.
		boolean config = GameInterface.isMusicEnabled();
		if (!config) {
        	isMuteYinYue=true;
        	isMuteYinXiao=true;
		}
		
		// Built last, so every static field above is already set when its constructor runs.
		mainSurfaceView=new MainSurfaceView(this);
		setContentView(mainSurfaceView);
	}
	
	public void unLock(){
		// Writes 5 under each key from scene1 to scene5 and saves them in a single commit.
		editor.putInt("scene1", 5);
		editor.putInt("scene2", 5);
		editor.putInt("scene3", 5);
		editor.putInt("scene4", 5);
		editor.putInt("scene5", 5);
		editor.commit();		
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Menu returns true. Back returns false after acting on view_current: views 0 and 4 open
		// the exit dialog, view 3 goes to view 2, view 6 to view 4, and views 1, 2, 5 and 7 to
		// view 0.
		boolean isKeyDown = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				switch (mainSurfaceView.view_current) {
				case 0:
					tuiChuYouXi();
					break;
				case 1:
					mainSurfaceView.gotoNextView(0);
					break;
				case 2:
					mainSurfaceView.gotoNextView(0);
					break;
				case 3:
					mainSurfaceView.gotoNextView(2);
					break;
				case 4:
					tuiChuYouXi();
					break;
				case 5:
					mainSurfaceView.gotoNextView(0);
					break;
				case 6:
					mainSurfaceView.gotoNextView(4);
					break;
				case 7:
					mainSurfaceView.gotoNextView(0);
					break;

				default:
					break;
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			isKeyDown = true;
		}
		return isKeyDown;
	}
	
	public void tuiChuYouXi(){
		// Confirming finishes the activity; cancelling only shows a toast.
		GameInterface.exit(context, new GameInterface.GameExitCallback(){  

            @Override  
            public void onConfirmExit() {  
            	finish();
            }  
  
            @Override  
            public void onCancelExit() {  
                Toast.makeText(MainActivity.this,"onCancelExit",Toast.LENGTH_SHORT).show();  
            }  
        });
	}
	
	
	public static void MoreGame(){
		// Uses the static context, so onCreate must already have run.
		GameInterface.viewMoreGames(context);
	}
	
	public static final int SCENE_LV_DI=1;
	public static final int SCENE_HEI_AN_CONG_LIN=2;
	public static final int SCENE_SI_WNAG_ZHI_DI=3;
	public static final int SCENE_RONG_YAN_ZHI_XIN=4;
	public static final int SCENE_DI_JING_CHAO_XUE=5;

	public void buyZhengShiBan(){
		// On code 1, a new CheckpointsView is built, its player animation is started, it switches
		// to view 4, and zhengban=true is committed. The toast below appears as soon as billing
		// starts, whatever the result.
		GameInterface.doBilling(context, true, true, "000", null, new IPayCallback() {  
			 public void onResult(int resultCode, String billingIndex, Object obj) {  
		        switch (resultCode) {
		        case 1:
				  CheckpointsView ch=new CheckpointsView(mainSurfaceView);
				  ch.player.startAnimation();
				  ch.toNextView(4);
				  System.out.println("====成功激活正式版====");
				  editor.putBoolean("zhengban", true);
				  editor.commit();
                  break;
		          }  
		        }  
		    });
		 Toast.makeText(MainActivity.this,"提示激活正式版",3000).show();  
	}
	public void buyHongYaoShui(){
		// Pauses the game before billing. On code 1, ten red potions are added and
		// setPlayerHongData is called.
		mainSurfaceView.gameView.gotoPause();
		GameInterface.doBilling(context, true, true, "003", null, new IPayCallback() {  
			 public void onResult(int resultCode, String billingIndex, Object obj) {  
		        switch (resultCode) {
		        case 1:
		        		mainSurfaceView.gameView.player.hongyaoshuiCount+=10;
		        		mainSurfaceView.gameView.player.setPlayerHongData();
                  break;
		          }  
		        }  
		    }); 
		  Toast.makeText(this,"购买红药水",3000).show();  
	}
	public void buyLanYaoShui(){
		// Same pattern with the blue-potion count and setPlayerLanData.
		mainSurfaceView.gameView.gotoPause();
		GameInterface.doBilling(context, true, true, "004", null, new IPayCallback() {  
			 public void onResult(int resultCode, String billingIndex, Object obj) {  
		        switch (resultCode) {
		        case 1:
		         	mainSurfaceView.gameView.player.lanyaoshuiCount+=10;
		        		mainSurfaceView.gameView.player.setPlayerLanData();
                  break;
		          }  
		        }  
		    }); 
		  Toast.makeText(this,"购买蓝药水",3000).show();  
	}
	public void buyTiZi(){
		// On code 1, three ladders are added and isBuyTizi is set before setPlayerTiZi runs.
		mainSurfaceView.gameView.gotoPause();
		GameInterface.doBilling(context, true, true, "002", null, new IPayCallback() {  
			 public void onResult(int resultCode, String billingIndex, Object obj) {  
		        switch (resultCode) {  
		        case 1:
		        		mainSurfaceView.gameView.player.TiZiCount+=3;
		        		mainSurfaceView.gameView.player.isBuyTizi=true;
		        		mainSurfaceView.gameView.player.setPlayerTiZi();
                  break;
		        }  
		        }  
		    }); 
		  Toast.makeText(context,"提示购买梯子",3000).show();  
	}
	public void buyBuJia(){
		GameInterface.doBilling(context, true, true, "010", null, new IPayCallback() {  
			 public void onResult(int resultCode, String billingIndex, Object obj) {  
		        switch (resultCode) {  
		        case 1:
		         	// First link of the armour chain, recorded only while xingyun is still 0.
		         	// buyJinLouYi, buyQingGangDun, buyHanYanDun and buyShenLongHuShenFu each need
		         	// the previous key (xingyun, heian, shouhu, moli) equal to 1. Otherwise a
		         	// code-1 result writes nothing. For example, a paid buyQingGangDun while heian
		         	// is 0 changes no flag and no button.
		         	if(preferences.getInt("xingyun", 0)==0){
		         		editor.putInt("xingyun", 1);
		         		editor.commit();
		    			// The flag is committed before the card's button takes its bmp_yijing
		    			// image and the card's init is called.
		    			mainSurfaceView.gameView.shop.huShenXuanXiangKa.button01.bmp
		    				=mainSurfaceView.gameView.shop.huShenXuanXiangKa.button01.bmp_yijing;
		    			mainSurfaceView.gameView.shop.huShenXuanXiangKa.init();
		         	}
                   break;
		          }  
		        }  
		    }); 
		  Toast.makeText(this,"购买布甲",3000).show();  
	}
	public void buyJinLouYi(){
		GameInterface.doBilling(context, true, true, "011", null, new IPayCallback() {  
			 public void onResult(int resultCode, String billingIndex, Object obj) {  
		        switch (resultCode) {  
		        case 1:
		        		if(preferences.getInt("xingyun", 0)==1){
		        		editor.putInt("heian", 1);
		        		editor.commit();
		    			mainSurfaceView.gameView.shop.huShenXuanXiangKa.button02.bmp
		    		 	=mainSurfaceView.gameView.shop.huShenXuanXiangKa.button02.bmp_yijing;
		    			mainSurfaceView.gameView.shop.huShenXuanXiangKa.init();
		        		}
                  break;
		        }  
		        }  
		    }); 
		  Toast.makeText(this,"购买金缕衣",3000).show();  
	}
	public void buyQingGangDun(){
		GameInterface.doBilling(context, true, true, "012", null, new IPayCallback() {  
			 public void onResult(int resultCode, String billingIndex, Object obj) {  
		        switch (resultCode) {  
		        case 1:
		        		if(preferences.getInt("heian", 0)==1){
		        		editor.putInt("shouhu", 1);
		        		editor.commit();
		    			mainSurfaceView.gameView.shop.huShenXuanXiangKa.button03.bmp
		    		 	=mainSurfaceView.gameView.shop.huShenXuanXiangKa.button03.bmp_yijing;
		    			mainSurfaceView.gameView.shop.huShenXuanXiangKa.init();
		        		}
                  break;
		        }  
		        }  
		    }); 
		  Toast.makeText(this,"购买青钢盾",3000).show();  
	}
	public void buyHanYanDun(){
		GameInterface.doBilling(context, true, true, "013", null, new IPayCallback() {  
			 public void onResult(int resultCode, String billingIndex, Object obj) {  
		        switch (resultCode) {  
		        case 1:
		        		if(preferences.getInt("shouhu", 0)==1){
		        		editor.putInt("moli", 1);
		        		editor.commit();
		    			mainSurfaceView.gameView.shop.huShenXuanXiangKa.button04.bmp
		    		 	=mainSurfaceView.gameView.shop.huShenXuanXiangKa.button04.bmp_yijing;
		    			mainSurfaceView.gameView.shop.huShenXuanXiangKa.init();
		        		}
                  break;
		        }  
		        }  
		    }); 
		  Toast.makeText(this,"购买寒炎盾",3000).show();  
	}
	public void buyShenLongHuShenFu(){
		GameInterface.doBilling(context, true, true, "014", null, new IPayCallback() {  
			 public void onResult(int resultCode, String billingIndex, Object obj) {  
		        switch (resultCode) {  
		        case 1:
		        		if(preferences.getInt("moli", 0)==1){
		        		editor.putInt("shenlong", 1);
		        		editor.commit();
		    			mainSurfaceView.gameView.shop.huShenXuanXiangKa.button05.bmp
		    		 	=mainSurfaceView.gameView.shop.huShenXuanXiangKa.button05.bmp_yijing;
		    			mainSurfaceView.gameView.shop.huShenXuanXiangKa.init();
		        		}
                  break;
		        } 
		        }  
		    }); 
		  Toast.makeText(this,"购买金刚伏魔甲",3000).show();  
	}
	public void buyYongZheZhiJian(){
		GameInterface.doBilling(context, true, true, "009", null, new IPayCallback() {  
			 public void onResult(int resultCode, String billingIndex, Object obj) {  
		        switch (resultCode) {  
		        case 1:
		        		// Last link of the weapon chain; needs zhanhun, which buyXingYueWanDao
		        		// sets.
		        		if(preferences.getInt("zhanhun", 0)==1){
		        		editor.putInt("yongzhe", 1);
		        		editor.commit();
		    			mainSurfaceView.gameView.shop.wuqiXuanXiangKa.button05.bmp
		    			 =mainSurfaceView.gameView.shop.wuqiXuanXiangKa.button05.bmp_yijing;
		    			mainSurfaceView.gameView.shop.wuqiXuanXiangKa.init();
		        		}
                  break;
		        }  
		        }  
		    }); 
		  Toast.makeText(this,"购买邪影剑",3000).show();  
	}
	public void buyQingTongJian(){
		GameInterface.doBilling(context, true, true, "005", null, new IPayCallback() {  
			 public void onResult(int resultCode, String billingIndex, Object obj) {  
		        switch (resultCode) {  
		        case 1:
		         		// The first weapon writes dadi with no precondition. buyDuanHunJian,
		         		// buyWanDao and buyXingYueWanDao then need dadi, jingling and zhuoyue in
		         		// turn.
		         		editor.putInt("dadi", 1);
		         		editor.commit();
		    			mainSurfaceView.gameView.shop.wuqiXuanXiangKa.button01.bmp
		    			=mainSurfaceView.gameView.shop.wuqiXuanXiangKa.button01.bmp_yijing;
		    			mainSurfaceView.gameView.shop.wuqiXuanXiangKa.init();
                  break;
		        }  
		        }  
		    }); 
		  Toast.makeText(this,"购买青铜剑",3000).show();  
	}
	public void buyDuanHunJian(){
		GameInterface.doBilling(context, true, true, "006", null, new IPayCallback() {  
			 public void onResult(int resultCode, String billingIndex, Object obj) {  
		        switch (resultCode) {  
		        case 1:
		        		if(preferences.getInt("dadi", 0)==1){
		        		editor.putInt("jingling", 1);
		        		editor.commit();
		    			mainSurfaceView.gameView.shop.wuqiXuanXiangKa.button02.bmp
		    			 =mainSurfaceView.gameView.shop.wuqiXuanXiangKa.button02.bmp_yijing;
		    			mainSurfaceView.gameView.shop.wuqiXuanXiangKa.init();
		        		}
                  break;
		        }  
		        }  
		    }); 
		  Toast.makeText(this,"购买断魂剑",3000).show();  
	}
	public void buyWanDao(){
		GameInterface.doBilling(context, true, true, "007", null, new IPayCallback() {  
			 public void onResult(int resultCode, String billingIndex, Object obj) {  
		        switch (resultCode) {  
		        case 1:
		        		if(preferences.getInt("jingling", 0)==1){
		        		editor.putInt("zhuoyue", 1);
		        		editor.commit();
		    			mainSurfaceView.gameView.shop.wuqiXuanXiangKa.button03.bmp
		    			 =mainSurfaceView.gameView.shop.wuqiXuanXiangKa.button03.bmp_yijing;
		    			mainSurfaceView.gameView.shop.wuqiXuanXiangKa.init();
		        		}
                  break;
		        }  
		        }  
		    }); 
		  Toast.makeText(this,"购买弯刀",3000).show();  
	}
	public void buyXingYueWanDao(){
		GameInterface.doBilling(context, true, true, "008", null, new IPayCallback() {  
			 public void onResult(int resultCode, String billingIndex, Object obj) {  
		        switch (resultCode) {  
		        case 1:
		        		if(preferences.getInt("zhuoyue", 0)==1){
		        		editor.putInt("zhanhun", 1);
		        		editor.commit();
		    			mainSurfaceView.gameView.shop.wuqiXuanXiangKa.button04.bmp
		    			 =mainSurfaceView.gameView.shop.wuqiXuanXiangKa.button04.bmp_yijing;
		    			mainSurfaceView.gameView.shop.wuqiXuanXiangKa.init();
		        		}
                 break;
		        }  
		        }  
		    }); 
		  Toast.makeText(this,"购买星月弯刀",3000).show();  
	}
	protected void tiShiFuHuo() {
		// The game is paused before billing. Code 1 refills HP and MP to their maximums and leaves
		// the game paused. Code 2 and every other code resume the game and kill the player. All
		// three branches clear isSendFuHuoMassage.
		mainSurfaceView.gameView.gotoPause();
		GameInterface.doBilling(context, true, true, "001", null, new IPayCallback() {  
			 public void onResult(int resultCode, String billingIndex, Object obj) {  
		        switch(resultCode) {  
		        case 1:
		        	mainSurfaceView.gameView.player.HP=mainSurfaceView.gameView.player.HPmax;
		        	mainSurfaceView.gameView.player.MP=mainSurfaceView.gameView.player.MPmax;
		        	mainSurfaceView.gameView.player.isSendFuHuoMassage=false;
				break;
		        case 2:
		        	mainSurfaceView.gameView.gotoNormal();
		        	mainSurfaceView.gameView.player.toDeath();
		        	mainSurfaceView.gameView.player.isSendFuHuoMassage=false;
				break;
				default:
		        	mainSurfaceView.gameView.gotoNormal();
		        	mainSurfaceView.gameView.player.toDeath();
		        	mainSurfaceView.gameView.player.isSendFuHuoMassage=false;
				break;
		        }  
		    }  
		    }  );  
		  Toast.makeText(this,"提示复活",3000).show();  
	}

}
