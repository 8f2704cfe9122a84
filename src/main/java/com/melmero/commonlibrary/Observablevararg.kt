/*
 * An event payload with a type tag, PARCEL by default, and four untyped parameters; isNotNull
 * checks all four parameters but not the type.
 */
package com.melmero.commonlibrary

data class Observablevararg(var type: TYPE? = TYPE.PARCEL, var param: Any? = null, var param2: Any? = null , var param3: Any? = null, var param4: Any? = null){
    enum class TYPE { PARCEL, PARCEL_FAILD, PURCHASE }

    fun isNotNull():Boolean{
        return param != null && param2 != null && param3 != null && param4 != null
    }
}
