package bean

import java.io.File

/**
 * A log file that can be picked for upload.
 */
data class LogInfoBean(var file: File?) : SelectBean()
