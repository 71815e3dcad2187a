// Stand-in for PatternLocker 2.5.x (com.github.ihsg:PatternLocker, not served by Maven Central):
// the library's resource names. The stand-in has no resources of its own: the attribute ids below
// name no attribute (package 0x7e does not exist), so reading them always gives the caller's
// default.
package com.github.ihsg.patternlocker;

public final class R {
    public static final class styleable {
        public static final int[] PatternLockerView = {0x7e010000, 0x7e010001, 0x7e010002, 0x7e010003, 0x7e010004};
        public static final int PatternLockerView_plv_color = 0;
        public static final int PatternLockerView_plv_hitColor = 1;
        public static final int PatternLockerView_plv_fillColor = 2;
        public static final int PatternLockerView_plv_errorColor = 3;
        public static final int PatternLockerView_plv_lineWidth = 4;
    }
}
