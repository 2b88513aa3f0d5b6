package cn.com.soltenia.android.furniture.model

/**
 * One deposit choice of a service (ServiceBean.bond_data), shown by its name in a picker.
 */
class CommonEnum {
    var id: Int = 0
    var name: String = ""

    override fun toString() = name
}
