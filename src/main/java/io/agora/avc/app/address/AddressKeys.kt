/*
 * Holds the argument keys and code values for the address screens. MemberSelectedFragment reads
 * the operation and data types from these two keys.
 */
package io.agora.avc.app.address

object AddressKeys {
    const val DEPT_ID_KEY = "deptId"
    const val DEPT_NAME_KEY = "deptName"

    const val OPERATION_TYPE_KEY = "key_operation_type"
    const val DATA_TYPE_KEY = "key_data_type"

    const val OPERATION_SELECT = 0X01
    const val OPERATION_MEMBER = 0X02

    const val DATA_GROUP = 0X0B
    const val DATA_MEMBER = 0X0C

    const val DEFAULT_ID = "1"
}
