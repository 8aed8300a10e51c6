/*
 * Declares a runtime-retained marker carrying a Long interval that defaults to 400, placeable on
 * classes, files, functions, property accessors and constructors.
 */
package com.miroto.mumulibrary.aspect.annotations

import androidx.annotation.Keep

/**
 * [value] 毫秒间隔, 默认 400ms
 */
@Keep
@Retention(AnnotationRetention.RUNTIME) // 注解会在class字节码文件中存在，在运行时可以通过反射获取到
@Target(//注解修饰的对象范围
        AnnotationTarget.CLASS,
        AnnotationTarget.FILE,
        AnnotationTarget.FUNCTION,        //类或方法
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.CONSTRUCTOR        //构造方法
)
annotation class Debounce(val value: Long = 400)
