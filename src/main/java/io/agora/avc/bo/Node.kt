package io.agora.avc.bo

import java.util.ArrayList

/**
 * 节点类
 *
 * @param <T> 整体标识符的数据类型，如用字符串或库表自动生成的整型id
 * @param <B> 绑定的泛型实体
 */
open class Node<T, B> {
    /**
     * 节点的标识符
     */
    var id: T? = null

    /**
     * 节点的父标识符
     */
    var parentId: T? = null

    /**
     * 节点绑定的实体数据
     */
    var bean: B? = null//可为null

    /**
     * 节点在树状结构中的层次，从0开始
     */
    var level = 0

    /**
     * 该节点前端是否被打开，如前端的箭头或文件夹是否处于打开状态
     */
    var isExpand = false

    /**
     * 是否选中
     */
    var isChecked = false

    /**
     * 所有的子节点
     */
    var children = ArrayList<Node<*, *>>()

    /**
     * 父节点
     */
    var parent: Node<T, B>? = null
}
