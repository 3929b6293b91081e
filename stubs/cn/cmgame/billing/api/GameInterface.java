/*
 * Stand-in for the billing SDK's GameInterface, which can't be had here: only the members that
 * MainActivity calls. Billing is not rebuilt: doBilling always answers unpaid (result 2, never 1).
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class GameInterface {
	/** The answer every purchase gets here: not paid. */
	public static final int RESULT_UNPAID = 2;

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void initializeApp(Activity activity) {
	}

	/** Music and sound are on. */
	public static boolean isMusicEnabled() {
		return true;
	}

	/** Asks the user to confirm leaving the game and calls the matching method. */
	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	/** There is no catalogue of other games here. */
	public static void viewMoreGames(Context context) {
	}

	public static void doBilling(Context context, boolean isRepeated, boolean isUseSms,
			String billingIndex, String cpParam, IPayCallback callback) {
		callback.onResult(RESULT_UNPAID, billingIndex, null);
	}
}
