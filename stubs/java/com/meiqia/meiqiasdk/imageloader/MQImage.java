// Stand-in for the Meiqia customer-service SDK (not served by Maven Central): holds the image
// loader of the chat screen.
package com.meiqia.meiqiasdk.imageloader;

public class MQImage {
    private static MQImageLoader imageLoader;

    public static void setImageLoader(MQImageLoader loader) {
        imageLoader = loader;
    }
}
