// Stand-in for skin-support 4.x (not served by Maven Central): only app resources (package 0x7f)
// can be skinned; any other id counts as none (0).
package skin.support.widget;

public class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    public static int checkResourceId(int resId) {
        return (resId >>> 24) == 0x7f ? resId : INVALID_ID;
    }
}
