package utils

import java.io.File

/**
 * Mutable holder for a nullable File, private to this file.
 */
private class FileHolder(var file: File? = null)
