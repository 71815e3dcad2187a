// Stand-in for the Meiqia customer-service SDK (not served by Maven Central): the image loader
// the chat screen would use for pictures.
package com.meiqia.meiqiasdk.imageloader;

public abstract class MQImageLoader {
}
