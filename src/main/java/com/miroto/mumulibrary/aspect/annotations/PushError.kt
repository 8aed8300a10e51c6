/*
 * Declares a runtime-retained marker whose optional msg String falls back to a fixed default text
 * when omitted, placeable on classes, functions, accessors and constructors.
 */
package com.miroto.mumulibrary.aspect.annotations

import androidx.annotation.Keep

/**
 * 指定异常形式
 */
@Keep
@Retention(AnnotationRetention.RUNTIME) //注解类型被保留时间
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FILE,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.CONSTRUCTOR
)  //注解修饰的对象范围
annotation class PushError(val msg: String = "非崩溃型异常")
