package app.annotation

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.PROPERTY

/**
 * 可重复使用的Annotation
 */
@Repeatable
@Retention(SOURCE)
@Target(CLASS, PROPERTY)
annotation class RepeatableTag
