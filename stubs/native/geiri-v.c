/* Stand-in for the app's native library libgeiri-v.so (not in the first commit): an empty shared
 * library, so that System.loadLibrary("geiri-v") in SgccApplication loads. The methods that were
 * native have Java bodies now; this library exports nothing. */
int geiri_v_stand_in;
