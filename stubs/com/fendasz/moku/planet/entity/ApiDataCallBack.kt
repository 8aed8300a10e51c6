// Stand-in for the Moku offer-wall SDK's data callback (not served by Maven Central).
package com.fendasz.moku.planet.entity

abstract class ApiDataCallBack<T> {
    abstract fun success(code: Int, res: T)

    abstract fun error(code: Int, msg: String?)
}
