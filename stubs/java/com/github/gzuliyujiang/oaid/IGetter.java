// Stand-in for Android_CN_OAID (com.github.gzuliyujiang:oaid, not served by Maven Central): the
// result of an OAID lookup.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
