/* Stand-in for the billing SDK's native library megjb: an empty library, so that
 * CmgameApplication's System.loadLibrary("megjb") succeeds. */
int megjb_stand_in(void) { return 0; }
