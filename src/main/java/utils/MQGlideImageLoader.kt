package utils

import com.meiqia.meiqiasdk.imageloader.MQImageLoader

/**
 * The image loader handed to the customer-service chat screen (MQImage.setImageLoader).
 */
class MQGlideImageLoader : MQImageLoader()
