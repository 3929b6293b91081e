/*
 * Runs the logic loop on its own thread: while flag is true, it calls logic() on the view chosen
 * by mainSurfaceView.view_current, then sleeps 50 ms, so it runs at most about 20 ticks a second.
 * A view_current value with no case does nothing.
 */
package sr.saveprincess.thread;

import sr.saveprincess.view.MainSurfaceView;

/**
 * 逻辑线程
 */
public class MainLogicThread extends Thread {
	/**
	 * 标志位
	 */
	public volatile boolean flag = false;
	/**
	 * SurfaceView引用
	 */
	public MainSurfaceView mainSurfaceView;

	/**
	 * 构造函数
	 * @param mainSurfaceView 传递过来的SurfaceView类引用
	 */
	public MainLogicThread(MainSurfaceView mainSurfaceView) {
		this.mainSurfaceView = mainSurfaceView;
	}
	//重写run方法
	@Override
	public void run() {
		// flag must be set true before start(), or run returns at once. Clearing it from another
		// thread stops the loop after the current tick.
		while (flag) {//循环阶段
			super.run();
			switch (mainSurfaceView.view_current) {
			case 0:
				// Each null check skips a view that has not been created yet.
				if (mainSurfaceView.mainView != null) {
					mainSurfaceView.mainView.logic();
				}
				break;
			case 1:
				if (mainSurfaceView.storyView != null) {
					mainSurfaceView.storyView.logic();
				}
				break;
			case 2:
				if (mainSurfaceView.sceneView != null) {
					mainSurfaceView.sceneView.logic();
				}
				break;
			case 3:
				if (mainSurfaceView.checkPointsView != null) {
					mainSurfaceView.checkPointsView.logic();
				}
				break;
			case 4:
				if (mainSurfaceView.gameView != null) {
					mainSurfaceView.gameView.logic();
				}
				break;
			case 6:
				if (mainSurfaceView.shopView != null) {
					mainSurfaceView.shopView.logic();
				}
				break;
			default:
				break;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
