/*
 * Declares a parameterless marker with source retention, so the compiler drops it and it cannot be
 * read from class files or at runtime.
 */
package com.miroto.mumulibrary.aspect.annotations

import androidx.annotation.Keep

/**
 * 异常忽略标记,作用到函数前
 */
@Keep
@Retention(AnnotationRetention.SOURCE) // 注解仅存在于编译期
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FILE,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.CONSTRUCTOR
)  //注解修饰的对象范围
annotation class IgnoreException
