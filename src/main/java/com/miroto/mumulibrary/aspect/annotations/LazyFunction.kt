/*
 * Declares a runtime-retained, parameterless marker that applies only to functions.
 */
package com.miroto.mumulibrary.aspect.annotations

@Retention(AnnotationRetention.RUNTIME) // 注解会在class字节码文件中存在，在运行时可以通过反射获取到
@Target(AnnotationTarget.FUNCTION)//注解修饰的对象范围
annotation class LazyFunction
