/*
 * Builds address-book data from JSON and holds the member, selected-member and group caches behind
 * the AddressBook interface. parseDepartmentTree turns a department object into a tree of
 * GroupNode and MemberNode items by walking nested "children" groups and "members" arrays with
 * explicit stacks, while parseMemberList turns a flat array into MemberNode items. findNode
 * searches the first entry of addressBook for a group by deptId. The lists and the map are
 * instance state handed to callers as they are, so callers and this class see the same objects,
 * and clear empties all four.
 */
package io.agora.avc.repository.impl

import android.util.ArrayMap
import io.agora.avc.app.address.AddressItem
import io.agora.avc.app.address.GroupNode
import io.agora.avc.app.address.MemberNode
import io.agora.avc.core.AddressBook
import io.agora.avc.utils.JsonUtils2
import java.util.ArrayDeque
import java.util.Stack
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class AddressBookRepositoryImpl @Inject constructor() : AddressBook {

    /**
     * Only its first entry is searched by findNode; clear empties it.
     */
    private val addressBook: ArrayList<AddressItem> = ArrayList()

    private val members = ArrayList<MemberNode>()

    private val selectedMembers = ArrayList<MemberNode>()

    private val groupMap = ArrayMap<String, GroupNode>()

    /** get current members **/
    override fun getMembers(): ArrayList<MemberNode> {
        // Returns the backing list itself, so additions made by a caller are seen here and
        // clearMembers empties the caller's view too.
        return members
    }

    /** get all selected members **/
    override fun getSelectedMembers(): ArrayList<MemberNode> {
        return selectedMembers
    }

    /**
     * Returns null for both a null array and an empty one, never an empty list; each element goes
     * through parseMember, so its own "department" field becomes the member's department.
     */
    private fun parseMemberNodes(nodes: JSONArray?): MutableList<AddressItem>? {
        return if (nodes != null && nodes.length() > 0) {
            val results = ArrayList<AddressItem>()
            for (i in 0 until nodes.length()) {
                val currentJson = nodes.getJSONObject(i)
                results.add(parseMember(currentJson))
            }
            results
        } else {
            null
        }
    }

    /**
     * Walks the tree depth-first, popping a JSON object and its node from the two stacks together,
     * so they must always be pushed in pairs. A node's members are added before its child groups,
     * and the last child group is expanded first: {deptId:1, members:[a],
     * children:[{deptId:2},{deptId:3}]} gives root children [a, group2, group3], and group3 is
     * filled before group2. The returned list always holds just the root.
     */
    private fun parseTree(root: JSONObject): MutableList<AddressItem> {
        // Build node tree
        val rootNodes = mutableListOf<AddressItem>()
        val jsonQueue = Stack<JSONObject>()
        val groupQueue = Stack<AddressItem>()

        val current = parseNode(root)
        // Members are tagged with the name of the group that contains them. If the root is a
        // member, the tag is null.
        rootNodes.add(current)

        jsonQueue.push(root)
        groupQueue.push(current)
        while (!jsonQueue.isEmpty()) {
            val currentJson = jsonQueue.pop()
            val currentGroup = groupQueue.pop()

            val membersArray = JsonUtils2.optJSONArray(currentJson, "members", null)
            if (membersArray != null && membersArray.length() > 0) {
                val childrenNodes = mutableListOf<AddressItem>()
                for (i in 0 until membersArray.length()) {
                    val currentNode = membersArray.getJSONObject(i)
                    // buildMember is used here instead of parseMember, so any "department" value
                    // inside the member JSON is ignored.
                    val childItem = buildMember(currentNode, (currentGroup as? GroupNode)?.name)
                    childrenNodes.add(childItem)
                }
                currentGroup.children.addAll(childrenNodes)
            }

            val childrenArray = JsonUtils2.optJSONArray(currentJson, "children", null)
            if (childrenArray != null && childrenArray.length() > 0) {
                val childrenNode = mutableListOf<AddressItem>()
                for (i in 0 until childrenArray.length()) {
                    // Every entry of "children" is made a group, whether or not it carries a
                    // deptId.
                    val currentNode = parseGroup(childrenArray.getJSONObject(i))
                    childrenNode.add(currentNode)
                    jsonQueue.push(childrenArray.getJSONObject(i))
                    groupQueue.push(currentNode)
                }
                currentGroup.children.addAll(childrenNode)
            }
        }
        return rootNodes
    }

    private fun parseNode(root: JSONObject): AddressItem {
        // A missing "deptId" yields the -1 default and selects a member: {"deptId":7} becomes a
        // GroupNode, {"userid":"u1"} a MemberNode.
        val deptId = JsonUtils2.optInt(root, "deptId", -1)
        return if (deptId != -1) {
            parseGroup(root)
        } else {
            parseMember(root)
        }
    }

    /**
     * Breadth-first search below root, which is never compared itself (findNode checks it).
     * Returns the first GroupNode in level order whose deptId equals deptId, enqueueing members as
     * well; null when none matches.
     */
    private fun findGroup(root: AddressItem, deptId: String?): AddressItem? {
        val queue = ArrayDeque<AddressItem>()
        queue.offer(root)

        while (queue.isNotEmpty()) {
            val node = queue.poll()

            if (node.children.isNotEmpty()) {
                node.children.forEach { child ->
                    if (child is AddressItem) {
                        if (child is GroupNode && child.deptId == deptId) {
                            return child
                        }
                        queue.offer(child)
                    }
                }
            }
        }
        return null
    }

    private fun parseGroup(root: JSONObject): AddressItem {
        val title = JsonUtils2.optString(root, "name")
        // Stored as its decimal string, so findNode must be given the same form, e.g. 12 becomes
        // "12".
        val deptId = JsonUtils2.optInt(root, "deptId")

        return GroupNode(
            title,
            deptId.toString()
        )
    }

    private fun parseMember(root: JSONObject): MemberNode {
        val department: String? = JsonUtils2.optString(root, "department")
        return buildMember(root, department)
    }

    private fun buildMember(root: JSONObject, department: String?): MemberNode {
        val accountId = JsonUtils2.optString(root, "userid")
        val name = JsonUtils2.optString(root, "name")
        val alias = JsonUtils2.optString(root, "alias")
        val mainDepartment = JsonUtils2.optInt(root, "main_department")
        val avatar = JsonUtils2.optString(root, "avatar")

        return MemberNode(
            accountId,
            name,
            alias,
            mainDepartment,
            avatar,
            department = department
        )
    }

    /** find a group by its department id in the address book **/
    override fun findNode(deptId: String): AddressItem? {
        // Returns null when the address book is empty.
        val current = addressBook.firstOrNull() ?: return null
        if (current is GroupNode && current.deptId == deptId) {
            return current
        } else {
            return findGroup(current, deptId)
        }
    }

    /** parse a department tree from json and return its root **/
    override fun parseDepartmentTree(json: String?): AddressItem? {
        if (json != null && json.isNotEmpty()) {
            // nextValue reads only the first JSON value, and malformed text makes org.json throw
            // JSONException, which is not caught here; a top-level array or plain value gives
            // null.
            val obj = JSONTokener(json).nextValue()
            return if (obj is JSONObject) {
                return parseTree(obj)[0]
            } else {
                null
            }
        }
        return null
    }

    /** parse a member list from json **/
    override fun parseMemberList(json: String?): List<AddressItem>? {
        if (json != null && json.isNotEmpty()) {
            val obj = JSONTokener(json).nextValue()
            // Only a top-level JSON array is accepted; an empty array also gives null through
            // parseMemberNodes.
            return if (obj is JSONArray) {
                return parseMemberNodes(obj)
            } else {
                null
            }
        }
        return null
    }

    /** clear selected members **/
    override fun clearSelectedMembers() {
        selectedMembers.clear()
    }

    /** clear current members list **/
    override fun clearMembers() {
        members.clear()
    }

    /** clear all members result cache **/
    override fun clear() {
        addressBook.clear()
        members.clear()
        groupMap.clear()
        selectedMembers.clear()
    }

    override fun findGroup(index: Int, dept: String): GroupNode? {
        // Returns the group stored by putGroup under dept, or null.
        return groupMap[dept]
    }

    override fun putGroup(dept: String, data: GroupNode) {
        groupMap[dept] = data
    }

    override fun addSelectedMembers(data: ArrayList<MemberNode>) {
        // Appends without checking for duplicates, so adding the same member twice keeps both
        // entries.
        selectedMembers.addAll(data)
    }
}
