/*
 * Holds a single named int constant; the private constructor blocks instances.
 */
package cm.pass.sdk;

public final class R$anim {
    private R$anim() {}

    public static final int umcsdk_anim_loading = 2130772056;
}
