/*
 * Routes each touch event to the game according to gameView.gameState, and ignores all touches
 * while gameView.isAbleTouch is false. State 0 is play: the direction pad is tested on every event
 * and action buttons on presses, while releases clear all pressed controls and make the player
 * stand. A second finger is handled through the pointer-2 actions. State 1 drives the pause panel,
 * state 5 the tutorial confirm button held by GameViewNewPlayer, and state 6 passes the event to
 * the shop.
 */
package sr.saveprincess.element_gameView;

import android.view.MotionEvent;

import sr.saveprincess.view.GameView;
import sr.yszc.MainActivity;

/**
 * 游戏中关于触屏事件检测的类
 */

public class GameViewOnTouchEvent {
    GameView gameView;

    public GameViewOnTouchEvent(GameView gameView) {
        this.gameView = gameView;
    }

    public void OnToucheEnvent(MotionEvent event) {
        if (gameView.isAbleTouch) {
            // x and y are the first pointer's coordinates; the pointer-2 branches overwrite them
            // with the second pointer's.
            float x = event.getX();
            float y = event.getY();
            switch (gameView.gameState) {
                case 0:
                    // 1个点枚举
                    if (gameView.UI.dir_up.isBeTouch(x, y)) {
                        gameView.player.toMoveUp();
                    } else if (gameView.UI.dir_down.isBeTouch(x, y)) {
                        gameView.player.toMoveDown();
                    } else if (gameView.UI.dir_left.isBeTouch(x, y)) {
                        gameView.player.toMoveLeft();
                    } else if (gameView.UI.dir_right.isBeTouch(x, y)) {
                        gameView.player.toMoveRight();
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Action buttons act only when the first finger presses, and the chain
                            // stops at the first button hit, in this priority.
                            if (gameView.UI.button_jineng_gongji.isBeTouch(x, y)) {
                                gameView.player.toAttack();
                            } else if (gameView.UI.button_jineng_01.isBeTouch(x, y)) {
                                gameView.player.toJiNeng1();
                            } else if (gameView.UI.button_jineng_02.isBeTouch(x, y)) {
                                gameView.player.toJiNeng2();
                            } else if (gameView.UI.button_jineng_03.isBeTouch(x, y)) {
                                gameView.player.toJiNeng3();
                            } else if (gameView.UI.button_jineng_04.isBeTouch(x, y)) {
                                gameView.player.toJiNeng4();
                            } else if (gameView.UI.button_tizi.isBeTouch(x, y)) {
                                gameView.player.toPutLadder();
                            } else if (gameView.UI.button_wadi.isBeTouch(x, y)) {
                                gameView.player.toDig();
                            } else if (gameView.UI.hongButton.isBeTouched(x, y)) {
                                gameView.player.useXueping();
                            } else if (gameView.UI.lanButton.isBeTouched(x, y)) {
                                gameView.player.useLanping();
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // Lifting the last finger clears the pressed state of every pad and
                            // skill button and makes the player stand; the potion buttons are not
                            // in this list.
                            gameView.UI.button_jineng_gongji.notBeTouch();
                            gameView.UI.button_jineng_01.notBeTouch();
                            gameView.UI.button_jineng_02.notBeTouch();
                            gameView.UI.button_jineng_03.notBeTouch();
                            gameView.UI.button_jineng_04.notBeTouch();
                            gameView.UI.dir_up.notBeTouch();
                            gameView.UI.dir_down.notBeTouch();
                            gameView.UI.dir_left.notBeTouch();
                            gameView.UI.dir_right.notBeTouch();
                            gameView.UI.button_tizi.notBeTouch();
                            gameView.UI.button_wadi.notBeTouch();

                            gameView.player.toStand();
                            // Pause and shop open on release, not on press, after the controls are
                            // reset.
                            if (gameView.UI.zanting.isBeTouch(x, y)) {
                                gameView.playSound(0);
                                gameView.gotoPause();
                            }
                            if (gameView.UI.shop.isBeTouch(x, y)) {
                                gameView.playSound(0);
                                gameView.gotoShopView();
                            }
                            break;
                        // getAction() carries the pointer index, so this case matches only when
                        // the pointer at index 1 goes down; that finger is tested against the
                        // action buttons first and the pad last.
                        case MotionEvent.ACTION_POINTER_2_DOWN:
                            x = event.getX(event.getPointerId(1));
                            y = event.getY(event.getPointerId(1));
                            if (gameView.UI.button_jineng_gongji.isBeTouch(x, y)) {
                                gameView.player.toAttack();
                            } else if (gameView.UI.button_jineng_01.isBeTouch(x, y)) {
                                gameView.player.toJiNeng1();
                            } else if (gameView.UI.button_jineng_02.isBeTouch(x, y)) {
                                gameView.player.toJiNeng2();
                            } else if (gameView.UI.button_jineng_03.isBeTouch(x, y)) {
                                gameView.player.toJiNeng3();
                            } else if (gameView.UI.button_jineng_04.isBeTouch(x, y)) {
                                gameView.player.toJiNeng4();
                            } else if (gameView.UI.button_tizi.isBeTouch(x, y)) {
                                gameView.player.toPutLadder();
                            } else if (gameView.UI.button_wadi.isBeTouch(x, y)) {
                                gameView.player.toDig();
                            } else if (gameView.UI.hongButton.isBeTouched(x, y)) {
                                gameView.player.useXueping();
                            } else if (gameView.UI.lanButton.isBeTouched(x, y)) {
                                gameView.player.useLanping();
                            } else if (gameView.UI.dir_up.isBeTouch(x, y)) {
                                gameView.player.toMoveUp();
                            } else if (gameView.UI.dir_down.isBeTouch(x, y)) {
                                gameView.player.toMoveDown();
                            } else if (gameView.UI.dir_left.isBeTouch(x, y)) {
                                gameView.player.toMoveLeft();
                            } else if (gameView.UI.dir_right.isBeTouch(x, y)) {
                                gameView.player.toMoveRight();
                            }
                            break;
                        // Lifting the second finger clears every control and makes the player
                        // stand, including a direction held by the first finger; that direction is
                        // tested again at the top on the first finger's next event.
                        case MotionEvent.ACTION_POINTER_2_UP:
                            gameView.UI.button_jineng_gongji.notBeTouch();
                            gameView.UI.button_jineng_01.notBeTouch();
                            gameView.UI.button_jineng_02.notBeTouch();
                            gameView.UI.button_jineng_03.notBeTouch();
                            gameView.UI.button_jineng_04.notBeTouch();
                            gameView.UI.dir_up.notBeTouch();
                            gameView.UI.dir_down.notBeTouch();
                            gameView.UI.dir_left.notBeTouch();
                            gameView.UI.dir_right.notBeTouch();
                            gameView.UI.button_tizi.notBeTouch();
                            gameView.UI.button_wadi.notBeTouch();

                            gameView.player.toStand();
                            break;
                    }
                    break;
                case 1:
                    // In the pause state the isXxxDown tests also switch the hit button to its
                    // pressed image, so a press only lights the button and plays a sound.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (gameView.gamePause.isChongWanDown(x, y)) {
                            gameView.playSound(0);
                        } else if (gameView.gamePause.isJiXueDown(x, y)) {
                            gameView.playSound(0);
                        } else if (gameView.gamePause.isXuanGuanDown(x, y)) {
                            gameView.playSound(0);
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The action runs on release over a button: restart through
                        // gameView.init(), resume through gotoNormal(), or save ladder data and go
                        // to view 2 in the SCENE_DI_JING_CHAO_XUE scene, otherwise view 3.
                        if (gameView.gamePause.isChongWanDown(x, y)) {
                            gameView.init();
                        } else if (gameView.gamePause.isJiXueDown(x, y)) {
                            gameView.gotoNormal();
                        } else if (gameView.gamePause.isXuanGuanDown(x, y)) {
                            gameView.player.saveDataTizi();
                            if (MainActivity.current_scene == MainActivity.SCENE_DI_JING_CHAO_XUE) {
                                gameView.mainSurfaceView.gotoNextView(2);
                            } else {
                                gameView.mainSurfaceView.gotoNextView(3);
                            }
                        }

                        // 松手后所有按钮恢复为未按下状态
                        if (gameView != null && gameView.gamePause != null) {
                            // This runs after the hit tests because those tests mark the released
                            // button as pressed again.
                            gameView.gamePause.allButtonUp();
                        }
                    }
                    break;
                case 5:
                    // While a tutorial panel is up, every event clears the pad and skill buttons,
                    // so no control held from play stays pressed.
                    gameView.UI.button_jineng_gongji.notBeTouch();
                    gameView.UI.button_jineng_01.notBeTouch();
                    gameView.UI.button_jineng_02.notBeTouch();
                    gameView.UI.button_jineng_03.notBeTouch();
                    gameView.UI.button_jineng_04.notBeTouch();
                    gameView.UI.dir_up.notBeTouch();
                    gameView.UI.dir_down.notBeTouch();
                    gameView.UI.dir_left.notBeTouch();
                    gameView.UI.dir_right.notBeTouch();
                    gameView.UI.button_tizi.notBeTouch();
                    gameView.UI.button_wadi.notBeTouch();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The confirm button is tested on release only, with inclusive bounds,
                        // against the rectangle computed in GameViewNewPlayer.init().
                        if (x >= gameView.newPlayer.weizhix_button && x <= gameView.newPlayer.weizhix_button + gameView.newPlayer.width_button
                                && y >= gameView.newPlayer.weizhiy_button && y <= gameView.newPlayer.weizhiy_button + gameView.newPlayer.height_button) {
                            gameView.playSound(0);
                            switch (gameView.newPlayer.currentIndex) {
                                case 1:
                                    // Steps 1, 3 and 4 hide their panel and return to play;
                                    // GameViewNewPlayer.logic() brings back state 5 when the
                                    // step's condition is met.
                                    gameView.newPlayer.isDraw = false;
                                    gameView.gameState = 0;

                                    break;
                                case 2:
                                    // Step 2 has no play condition: the button goes straight to
                                    // step 3, and since isDraw stays true and the state stays 5,
                                    // that panel shows next.
                                    gameView.newPlayer.currentIndex++;
                                    break;
                                case 3:
                                    gameView.newPlayer.isDraw = false;
                                    gameView.gameState = 0;
                                    break;
                                case 4:
                                    gameView.newPlayer.isDraw = false;
                                    gameView.gameState = 0;
                                    break;
                                case 5:
                                    gameView.newPlayer.isDraw = false;
                                    gameView.gameState = 0;
                                    break;
                            }
                        }
                    }
                    break;
                case 6:
                    // The shop gets the raw event and does its own hit testing; nothing happens
                    // when no shop exists.
                    if (gameView.shop != null) {
                        gameView.shop.onToucheEvent(event);
                    }

                    break;
            }
        }
    }
}
